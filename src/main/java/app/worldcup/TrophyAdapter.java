/*
 * List adapter that shows one row per aggregated TournamentTrophy. Places 1 to 3 choose their own
 * label and medal from CupInfo, and any other place uses the top-scorer label and common medal.
 * Each row also shows the team's image and how many times that entry was earned.
 */
package app.worldcup;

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

    private List<TournamentTrophy> trophies;
    private Activity activity;
    private LayoutInflater inflater;
    private CupInfo cupInfo;

    public TrophyAdapter(List<TournamentTrophy> trophies, Activity activity, LayoutInflater inflater, CupInfo cupInfo) {
        this.trophies = trophies;
        this.activity = activity;
        this.inflater = inflater;
        this.cupInfo = cupInfo;
    }

    @Override
    public int getCount() {
        return trophies.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup row = (ViewGroup) convertView;
        // A recycled row is reused as is; a new one is inflated only when there is none.
        if (row == null) {
            final LayoutInflater layoutInflater = inflater;
            row = (ViewGroup) layoutInflater.inflate(R.layout.wc_thropy_elem, parent, false);
        }

        ResourceHelper resourceHelper = new ResourceHelper(activity);
        final TournamentTrophy bean = trophies.get(position);
        final View viewById = row.findViewById(R.id.tournament_image);
        final ImageView viewById2 = (ImageView) row.findViewById(R.id.flag);
        final TextView viewById3 = (TextView) row.findViewById(R.id.cnt);
        final String s;

        final int n;
        // For example, place 2 gives second_place with secondMedal, while place 4 or 0 falls
        // through to top_scorer with commonMedal.
        if (bean.place == 1) {
            s = activity.getString(R.string.winner);
            n = cupInfo.firstMedal;
        } else if (bean.place == 2) {
            s = activity.getString(R.string.second_place);
            n = cupInfo.secondMedal;
        } else if (bean.place == 3) {
            s = activity.getString(R.string.third_place);
            n = cupInfo.thirdMedal;
        } else {
            s = activity.getString(R.string.top_scorer);
            n = cupInfo.commonMedal;
        }

        viewById.setBackgroundResource(n);

        // National-team cups show a flag by team index; club cups use getHerbOrFlagDrawable for
        // the same index.
        if (cupInfo.nationalTeams) {
            viewById2.setImageDrawable(resourceHelper.getFlagDrawable(bean.teamIndex));
        } else {
            viewById2.setImageDrawable(resourceHelper.getHerbOrFlagDrawable(bean.teamIndex));
        }

        ((TextView) row.findViewById(R.id.tournament_name)).setText(s);
        // Opacity, count visibility and text are set on every bind, so a recycled row always ends
        // in the same state.
        row.setAlpha(1f);
        viewById3.setVisibility(View.VISIBLE);
        viewById3.setText(String.valueOf(bean.count));

        return row;
    }
}
