/*
 * Builds the rows of a striker ranking list, one per StrikerRow in list order, reusing recycled
 * row views when the ListView supplies them. Each row shows its place, goal count, card rating and
 * artwork, the name and a badge, and a crown is drawn by comparing the row's goals with the first
 * entry's. The list is therefore assumed to be ranked, leader first. The showFlags choice, fixed
 * at construction, picks a flag drawable from card.imageId or a crest drawable from card.version
 * for every row.
 */
package tournament;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import app.game.CardViews;
import app.game.MainActivity;
import app.util.ResourceHelper;
import worldcup.StrikerRow;

import java.util.List;

public class BestStrikerAdapter extends BaseAdapter {

    /**
     * Created once in the constructor from the activity and reused for every row's badge drawable.
     */
    private ResourceHelper imageLoader;
    private List<StrikerRow> entries;
    private MainActivity activity;
    private LayoutInflater inflater;
    private boolean showFlags;

    public BestStrikerAdapter(List<StrikerRow> entries, MainActivity activity, LayoutInflater inflater, boolean showFlags) {
        this.entries = entries;
        this.activity = activity;
        this.inflater = inflater;
        this.showFlags = showFlags;
        imageLoader = new ResourceHelper(activity);
    }

    @Override
    public int getCount() {
        // An empty list yields zero rows, so getView, which always reads entries.get(0), is never
        // reached with an empty list.
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView reads its data straight from entries instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewGroup view;

        // A new row is inflated only when there is no recycled view; the cast assumes the layout's
        // root is a ViewGroup.
        if (convertView == null) {
            view = (ViewGroup) inflater.inflate(R.layout.best_striker_one_row, parent, false);
        } else {
            view = (ViewGroup) convertView;
        }

        // Even positions use the even colour and odd positions the odd one, so position 0 (first
        // place) is even. Both branches are needed because a recycled view keeps its previous
        // background.
        if (position % 2 == 0) {
            view.setBackgroundColor(activity.getResources().getColor(R.color.ucl_even_row));
        } else {
            view.setBackgroundColor(activity.getResources().getColor(R.color.ucl_odd_row));
        }

        final StrikerRow strikerRow = entries.get(position);

        // The leader's total is read again for every row. With goals 5, 5, 3, rows 0 and 1 match
        // it and row 2 does not.
        final int topValue = entries.get(0).goals;

        TextView placeTextView = (TextView) view.findViewById(R.id.place);
        TextView valueTextView = (TextView) view.findViewById(R.id.goals_num);
        ImageView cardImageView = (ImageView) view.findViewById(R.id.card);
        ImageView crownImageView = (ImageView) view.findViewById(R.id.crown);
        TextView overallTextView = (TextView) view.findViewById(R.id.overall);
        TextView cardNameTextView = (TextView) view.findViewById(R.id.name);
        ImageView flagImageView = (ImageView) view.findViewById(R.id.flag);

        // Place comes from position alone, so tied scorers still get distinct places: with goals
        // 5, 5, 3 the rows read 1, 2 and 3.
        placeTextView.setText((position + 1) + "");
        overallTextView.setText(strikerRow.card.rating + "");
        overallTextView.setTextColor(CardViews.getOverallColor(strikerRow.card.cardType));

        // Both branches set a colour because a recycled row would otherwise keep the previous
        // row's highlight.
        if (strikerRow.highlighted) {
            cardNameTextView.setTextColor(ContextCompat.getColor(activity, R.color.CopaColorPrimary));
        } else {
            cardNameTextView.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }

        valueTextView.setText(strikerRow.goals + "");
        CardType.setSBCardImage(activity, cardImageView, strikerRow.card.cardType);

        cardNameTextView.setText(strikerRow.card.getDisplayName(true));
        Drawable drawable = showFlags ? imageLoader.getFlagDrawable(strikerRow.card.imageId) : imageLoader.getHerbDrawable(strikerRow.card.version);
        flagImageView.setImageDrawable(drawable);

        // every row sharing the leader's goal count gets the crown
        if (strikerRow.goals == topValue) {
            crownImageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the crown's layout space. It must also be reset
            // here because recycled rows may have shown a crown.
            crownImageView.setVisibility(View.INVISIBLE);
        }

        return view;
    }
}
