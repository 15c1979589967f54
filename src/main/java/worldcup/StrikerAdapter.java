/*
 * Fills a ListView with top-scorer rows. Each row shows the place, the card's rating and artwork,
 * the name, the goal count, and a flag or a club crest. Rows alternate background colours, and
 * every row tied with the first row's goal count shows a crown.
 */
package worldcup;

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

import java.util.List;

import app.util.ResourceHelper;

public class StrikerAdapter extends BaseAdapter {
    private List<StrikerRow> rows;
    private MainActivity context;
    private LayoutInflater inflater;
    private boolean byCountry;
    private ResourceHelper cardHelper;

    public StrikerAdapter(List<StrikerRow> rows, MainActivity context, LayoutInflater inflater, boolean byCountry) {
        this.rows = rows;
        this.context = context;
        this.inflater = inflater;
        this.byCountry = byCountry;

        this.cardHelper = new ResourceHelper(context);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    /**
     * getItem and getItemId expose no data, so list callbacks cannot identify a row through them.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused as is, and every field below is set again, so no value from an
        // earlier row stays visible.
        if (view == null) {
            view = (ViewGroup) inflater.inflate(R.layout.best_striker_one_row, viewGroup, false);
        }

        // Even and odd positions get different background colours, which gives the list a striped
        // look.
        if (i % 2 == 0) {
            view.setBackgroundColor(context.getResources().getColor(R.color.ucl_even_row));
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.ucl_odd_row));
        }

        StrikerRow strikerRow = rows.get(i);
        // The first row is taken as the maximum, so the rows must already be sorted by goals in
        // descending order. With goals 5, 5 and 3, the first two rows get the crown. An empty list
        // never reaches this line because getCount returns 0.
        int maxGoals = rows.get(0).goals;

        TextView place = view.findViewById(R.id.place);
        TextView goals = view.findViewById(R.id.goals_num);
        ImageView cardImage = view.findViewById(R.id.card);
        ImageView crown = view.findViewById(R.id.crown);
        TextView rating = view.findViewById(R.id.overall);
        TextView name = view.findViewById(R.id.name);
        ImageView flag = view.findViewById(R.id.flag);

        // The place shown is the position plus one and does not account for ties, so two players
        // with 5 goals appear as 1 and 2.
        place.setText(String.valueOf(i + 1));
        rating.setText(String.valueOf(strikerRow.card.rating));
        rating.setTextColor(CardViews.getCardNameColor(strikerRow.card.cardType));
        goals.setText(String.valueOf(strikerRow.goals));
        CardType.setSBCardImage(context, cardImage, strikerRow.card.cardType);

        name.setText(strikerRow.card.getDisplayName(true));
        // Highlighted rows draw the name in black and all others in white.
        if (strikerRow.highlighted) {
            name.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            name.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        // When byCountry is set, imageId selects a national flag; otherwise version selects a club
        // crest.
        flag.setImageDrawable(byCountry ? cardHelper.getFlagDrawable(strikerRow.card.imageId) : cardHelper.getHerbDrawable((strikerRow.card.version)));

        if (strikerRow.goals == maxGoals) {
            crown.setVisibility(View.VISIBLE);
        } else {
            crown.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}
