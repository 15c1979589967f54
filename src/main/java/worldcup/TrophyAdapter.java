/*
 * List adapter that turns each TournamentTrophy into a row showing a medal image and label for its
 * place, the team's flag or crest, and the trophy count. Images and labels come from the CupInfo
 * given at construction. Rows are reached only by position.
 */
package worldcup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class TrophyAdapter extends BaseAdapter {
    private CupInfo cup;
    private Activity activity;
    private LayoutInflater inflater;
    private List<TournamentTrophy> trophies;

    public TrophyAdapter( List<TournamentTrophy> trophies, Activity activity, LayoutInflater inflater, CupInfo cup) {
        this.trophies = trophies;
        this.activity = activity;
        this.inflater = inflater;
        this.cup = cup;
    }

    @Override
    public int getCount() {
        return trophies.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is offered; rows are addressed by position only.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one, else inflates a new row.
        ViewGroup panelView = convertView == null
                ? (ViewGroup) inflater.inflate(R.layout.wc_thropy_elem, parent, false)
                :(ViewGroup) convertView;
        ResourceHelper drawableFactory = new ResourceHelper(activity);

        TournamentTrophy elem = trophies.get(position);

        View tournamentImage = panelView.findViewById(R.id.tournament_image);
        ImageView flag = (ImageView) panelView.findViewById(R.id.flag);
        TextView cnt = (TextView) panelView.findViewById(R.id.cnt);

        int trophyLabelId;
        int backgroundId;
        // Places 1, 2 and 3 get their own medal and label; any other value, such as 0 or 4, gets
        // the common medal and the top-scorer label.
        if (elem.place == 1) {
            backgroundId = cup.firstMedal;
            trophyLabelId = R.string.winner;
        } else if (elem.place == 2) {
            backgroundId = cup.secondMedal;
            trophyLabelId = R.string.second_place;
        } else if (elem.place == 3) {
            backgroundId = cup.thirdMedal;
            trophyLabelId = R.string.third_place;
        } else {
            backgroundId = cup.commonMedal;
            trophyLabelId = R.string.top_scorer;
        }
        String trophyLabel = activity.getString(trophyLabelId);

        tournamentImage.setBackgroundResource(backgroundId);
        // National-team cups always use the flag; otherwise getHerbOrFlagDrawable picks the image.
        flag.setImageDrawable(cup.nationalTeams ? drawableFactory.getFlagDrawable(elem.teamIndex) : drawableFactory.getHerbOrFlagDrawable(elem.teamIndex));

        ((TextView) panelView.findViewById(R.id.tournament_name)).setText(trophyLabel);

        // Alpha and count visibility are set on every bind, so a recycled row shows fully whatever
        // its earlier state.
        panelView.setAlpha(1f);

        cnt.setVisibility(View.VISIBLE);
        cnt.setText(String.valueOf(elem.count));

        return panelView;
    }
}
