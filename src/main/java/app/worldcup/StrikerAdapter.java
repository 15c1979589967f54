/*
 * Adapts a ranked list of StrikerRow entries to ListView rows. getView fills each row with its
 * place, rating, goal count, card frame, name and a flag or crest. It alternates the background
 * colour by position, colours highlighted names, and shows a crown on every row that ties the
 * first row's goal count. Only getCount and getView carry data, while getItem and getItemId return
 * fixed values.
 */
package app.worldcup;

import android.content.res.Resources;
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

public class StrikerAdapter extends BaseAdapter
{

    private MainActivity activity;
    private ResourceHelper imageLoader;
    private List<StrikerRow> items;
    /**
     * Picks the image source for every row: true uses getFlagDrawable with the card's imageId, and
     * false uses getHerbDrawable with its version.
     */
    private boolean useLargeImages;
    private LayoutInflater inflater;

    public StrikerAdapter(List<StrikerRow> items, MainActivity activity, LayoutInflater inflater, boolean useLargeImages)
    {
        this.items = items;
        this.activity = activity;
        this.inflater = inflater;
        this.useLargeImages = useLargeImages;
        imageLoader = new ResourceHelper(activity);
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int i)
    {
        return null;
    }

    public long getItemId(int i)
    {
        return 0;
    }

    public View getView(final int position, View view, ViewGroup viewgroup)
    {
        // Rows are recycled, so every view property below is set on each call, including both
        // crown states, to clear values left over from an earlier row.
        if (view == null)
        {
            view = (ViewGroup) inflater.inflate(R.layout.best_striker_one_row, viewgroup, false);
        }
        // Even positions get the even colour, and position 0 is the first row.
        int color = position % 2 == 0 ? activity.getResources().getColor(R.color.ucl_even_row) :
                activity.getResources().getColor(R.color.ucl_odd_row);

        view.setBackgroundColor(color);
        StrikerRow striker = items.get(position);
        // The first row is taken as the top score; getView runs only when the list has rows, so
        // index 0 exists.
        final int n1 = items.get(0).goals;
        TextView text = (TextView) view.findViewById(R.id.place);
        TextView goals_num = (TextView) view.findViewById(R.id.goals_num);
        ImageView card = (ImageView) view.findViewById(R.id.card);
        ImageView crown = (ImageView) view.findViewById(R.id.crown);
        TextView overall = (TextView) view.findViewById(R.id.overall);
        TextView name = (TextView) view.findViewById(R.id.name);
        ImageView flag = (ImageView) view.findViewById(R.id.flag);

        // The place is the 1-based position, not a tie-aware rank, so two players on 5 goals show
        // as 1 and 2.
        text.setText(String.valueOf(position + 1));

        overall.setText(String.valueOf(striker.card.rating));
        int colorId = CardViews.getCardNameColor(striker.card.cardType);
        overall.setTextColor(colorId);

        goals_num.setText(String.valueOf(striker.goals));
        CardType.setSBCardImage(activity, card, striker.card.cardType);

        name.setText(striker.card.getDisplayName(true));

        int textColorId = striker.highlighted ? R.color.EuroColorPrimary : R.color.white;

        name.setTextColor(ContextCompat.getColor(activity, textColorId));

        flag.setImageDrawable(useLargeImages ? imageLoader.getFlagDrawable(striker.card.imageId) : imageLoader.getHerbDrawable(striker.card.version));

        // For example, goals 5, 5, 3 crown the first two rows only.
        if (striker.goals == n1)
        {
            crown.setVisibility(View.VISIBLE);
        }
        else
        {
            crown.setVisibility(View.INVISIBLE);
        }

        return view;
    }

}
