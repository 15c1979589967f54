/*
 * Shows tournament trophies as cells, each with a background loaded from the "tournaments" asset
 * folder, a name split over two lines and a count badge. A trophy with a count of zero is dimmed
 * and its badge hidden; any other count shows the number. getItem returns null and every id is 0.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.util.ResourceHelper;

import java.util.List;

public class TrophyAdapter extends BaseAdapter {


    private List<TrophyItem> trophies;
    private Activity activity;
    private LayoutInflater inflater;

    public TrophyAdapter(List<TrophyItem> trophies, Activity activity, LayoutInflater inflater) {
        this.trophies = trophies;
        this.activity = activity;
        this.inflater = inflater;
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
        ViewGroup elem = (ViewGroup) convertView;

        if (elem == null) {
            elem = (ViewGroup) inflater.inflate(R.layout.tournament_thropy_elem,
                    parent, false);
        }
        ResourceHelper resHelper = new ResourceHelper(activity);

        TrophyItem trophy = trophies.get(position);

        View tournamentImage = elem.findViewById(R.id.tournament_image);
        TextView tournamentCount = (TextView) elem.findViewById(R.id.count);
        View countCircle = elem.findViewById(R.id.count_circle);

        // The image is set as the view's background, not as an image source, so the
        // tournament_image view does not need to be an ImageView.
        tournamentImage.setBackground(resHelper.loadAssetDrawable("tournaments", trophy.imageName));

        TextView textView = (TextView) elem.findViewById(R.id.tournament_name);
        // Only the first space before "Tournament" becomes a line break: "Spring Tournament"
        // becomes "Spring" over "Tournament". Names without " Tournament" are left as they are.
        String name = trophy.name.replace(" Tournament", "\nTournament");
        textView.setText(name);

        // A count of 0 marks the trophy as not won yet, so the cell is drawn at 40% opacity and
        // has no badge.
        if (trophy.count == 0) {
            elem.setAlpha(0.4f);
            tournamentCount.setVisibility(View.GONE);
            countCircle.setVisibility(View.GONE);
        } else {
            // Alpha is reset to 1 because a recycled cell may still be dimmed from a trophy with a
            // count of zero.
            elem.setAlpha(1f);
            tournamentCount.setVisibility(View.VISIBLE);
            countCircle.setVisibility(View.VISIBLE);
            tournamentCount.setText(String.valueOf(trophy.count));
        }





        return elem;
    }


}
