/*
 * Grid adapter that draws MarketCell entries as sale cards. Each cell is inflated or recycled,
 * sized through GridHeights, filled from its Card by CardViews, and overlaid with a price, a
 * selection tick and a not-found label. getCount and getView read the given list on every call, so
 * the grid shows whatever the list holds when it next redraws.
 */
package app.market;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.cards.Card;
import app.game.CardViews;
import app.game.GridHeights;
import app.pack.SquadManager;
import app.util.ResourceHelper;

import java.util.List;

public class MySaleCardAdapter extends BaseAdapter {

    private List<MarketCell> cards;

    private SquadManager imageLoader;

    private GridView gridView;

    private LayoutInflater inflater;
    private Activity activity;

    public MySaleCardAdapter(List<MarketCell> cards, Activity activity, SquadManager imageLoader, GridView gridView) {
        super();
        this.imageLoader = imageLoader;
        this.cards = cards;
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    /**
     * Returns null here and 0 from getItemId, so click handlers must look items up by position in
     * their own list.
     */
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
        ViewGroup cellView;
        if (convertView == null) {
            ViewGroup group = (ViewGroup) this.inflater.inflate(R.layout.cell_my_sale_card, parent, false);
            cellView = group;
        } else {
            cellView = (ViewGroup) convertView;
        }

        // The height is applied before it is read back, so the price text size follows it: a 300
        // px cell gives 300 / 15 = 20 px text, using integer division.
        GridHeights.setHeightLarge(cellView, gridView);
        int height = cellView.getLayoutParams().height;

        TextView itemPrice = cellView.findViewById(R.id.price_info);

        itemPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 15);

        final MarketCell cell = cards.get(position);
        Card card = cell.player;

        CardViews.bindSbCardFromCoreCard(this.activity, this.imageLoader, card, cellView);

        // Only a non-zero price is written and made visible.
        if (cell.price != 0) {
            itemPrice.setVisibility(View.VISIBLE);
            itemPrice.setText(ResourceHelper.formatIntCount(cell.price));
        }

        // The tick view may be absent from the layout; when present, it shows only for selected
        // cells.
        ImageView circle = cellView.findViewById(R.id.circle);
        if (circle != null) {
            if (cell.isSelected) {
                circle.setVisibility(View.VISIBLE);
                circle.setImageResource(R.drawable.tick_circle);
            } else {
                circle.setVisibility(View.GONE);
            }
        }

        final TextView marketInfo = cellView.findViewById(R.id.market_info);
        // A null marketInfo shows the not-found label; any other value hides the label, and that
        // value itself is not displayed.
        if (cell.marketInfo == null) {
            marketInfo.setText(R.string.not_found);
            marketInfo.setVisibility(View.VISIBLE);
        } else {
            marketInfo.setVisibility(View.GONE);
        }


        return cellView;
    }
}
