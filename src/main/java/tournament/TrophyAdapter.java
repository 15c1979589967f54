/*
 * Adapts a list of TournamentTrophy entries to list rows. Each row shows a medal image and title
 * chosen by the trophy's place, the team's flag or badge depending on the cup type, and the trophy
 * count.
 */
package tournament;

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

import worldcup.CupInfo;
import worldcup.TournamentTrophy;

public class TrophyAdapter extends BaseAdapter {
    private List<TournamentTrophy> entries;
    private Activity activity;
    private LayoutInflater inflater;
    private CupInfo cupInfo;

    public TrophyAdapter(List<TournamentTrophy> entries, Activity activity, LayoutInflater inflater, CupInfo config) {
        this.entries = entries;
        this.activity = activity;
        this.inflater = inflater;
        this.cupInfo = config;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows are not exposed as items; getView reads entries by position directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup viewGroup = (ViewGroup) convertView;
        // A recycled row is reused as is; a new one is inflated only when none is given.
        if (convertView == null) {
            viewGroup = (ViewGroup) inflater.inflate(R.layout.wc_thropy_elem, parent, false);
        }

        ResourceHelper resourceHelper = new ResourceHelper(activity);

        TournamentTrophy trophy = entries.get(position);
        View trophyImage = viewGroup.findViewById(R.id.tournament_image);
        ImageView flagLeft = (ImageView) viewGroup.findViewById(R.id.flag);
        TextView cntTextView = viewGroup.findViewById(R.id.cnt);

        String title;

        // Places 1 to 3 get their own title and medal; any other value, such as 4 or 0, shows
        // top_scorer with commonMedal.
        if (trophy.place == 1) {
            title = activity.getString(R.string.winner);
            trophyImage.setBackgroundResource(cupInfo.firstMedal);
        } else if (trophy.place == 2) {
            title = activity.getString(R.string.second_place);
            trophyImage.setBackgroundResource(cupInfo.secondMedal);
        } else if (trophy.place == 3) {
            title = activity.getString(R.string.third_place);
            trophyImage.setBackgroundResource(cupInfo.thirdMedal);
        } else {
            title = activity.getString(R.string.top_scorer);
            trophyImage.setBackgroundResource(cupInfo.commonMedal);
        }

        // National-team cups look up a flag by team index, club cups a herb-or-flag drawable.
        flagLeft.setImageDrawable(cupInfo.nationalTeams ? resourceHelper.getFlagDrawable(trophy.teamIndex) : resourceHelper.getHerbOrFlagDrawable(trophy.teamIndex));
        ((TextView) viewGroup.findViewById(R.id.tournament_name)).setText(title);
        // Alpha and count visibility are set on every bind, so a reused row always ends fully
        // opaque with the count shown.
        viewGroup.setAlpha(1.0f);
        cntTextView.setVisibility(View.VISIBLE);
        cntTextView.setText(String.valueOf(trophy.count));

        return viewGroup;
    }
}
