/*
 * Shows offers as badge cells in a grid. Each cell is sized to the grid and overlaid with its
 * count, a tick when flagged, and a not-found note when the offer has no price.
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

import app.cards.ChallengeIndex;
import app.cards.ClubTier;
import app.game.CardViews;
import app.game.GridHeights;
import app.util.ResourceHelper;

import java.util.List;

public class MarketGridAdapter extends BaseAdapter {


    private List<OfferInfo> cells;
    private ChallengeIndex market;
    private Activity activity;
    private LayoutInflater inflater;
    private GridView grid;

    public MarketGridAdapter(List<OfferInfo> cells, Activity activity, ChallengeIndex market, GridView grid) {
        this.market = market;
        this.cells = cells;
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.grid = grid;
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    /**
     * Returns null and 0, so the offer behind a cell is reachable only through the cells list.
     */
    @Override
    public Object getItem(int position) { return null; }

    @Override
    public long getItemId(int position) { return 0; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        if (convertView == null) {
            v = inflater.inflate(R.layout.cell_my_sale_badge, parent, false);
        } else {
            v = convertView;
        }
        GridHeights.setHeightLarge((ViewGroup)v, grid);
        int height = v.getLayoutParams().height;


        TextView priceInfo = ((TextView)v.findViewById(R.id.price_info));
        // Text size is one fifteenth of the cell height in pixels, with integer division: a 300 px
        // cell gives 20 px, and so does a 310 px cell.
        priceInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 15);


        OfferInfo offerInfo = cells.get(position);
        ClubTier card = offerInfo.card;
        CardViews.bindBadgeAlt(activity, (ViewGroup)v, card);

        // The count field, not price, supplies the number shown; a zero count leaves the label's
        // visibility as it was.
        int price = offerInfo.count;
        if (price != 0) {
            priceInfo.setVisibility(View.VISIBLE);
            priceInfo.setText(ResourceHelper.formatIntCount(price));
        }

        TextView marketInfo = ((TextView)v.findViewById(R.id.market_info));
        ImageView circle = (ImageView) v.findViewById(R.id.circle);

        if (circle != null) {
            if (offerInfo.flagged) {
                circle.setVisibility(View.VISIBLE);
                circle.setImageResource(R.drawable.tick_circle);
            } else {
                circle.setVisibility(View.GONE);
            }
        }


        // price is only tested for null here; null shows the not-found label.
        if (offerInfo.price == null) {
            marketInfo.setText(R.string.not_found);
            marketInfo.setVisibility(View.VISIBLE);
        } else {
            marketInfo.setVisibility(View.GONE);
        }

        return v;
    }
}
