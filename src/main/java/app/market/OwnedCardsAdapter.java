/*
 * Shows wishlist ids in a grid, drawing each as a card or a badge and adding its price from an
 * offers map. Ids that resolve through the market's card source are cards; the rest are looked up
 * as badges through the player source. setOffers must be called before the grid draws, since
 * getView reads the map without a null check.
 */
package app.market;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.cards.Card;
import app.cards.ClubTier;
import app.game.CardViews;
import app.game.GridHeights;
import app.pack.SquadManager;
import app.util.ResourceHelper;

import java.util.List;
import java.util.Map;

public class OwnedCardsAdapter extends BaseAdapter {
    private SquadManager market;
    private List<Integer> ids;
    private Activity activity;
    private GridView gridView;
    private Map<Integer, Integer> offers;

    public OwnedCardsAdapter(List<Integer> ids, Activity activity, SquadManager market, GridView gv) {
        this.market = market;
        this.ids = ids;
        this.activity = activity;
        gridView = gv;
    }

    /**
     * Returns the wishlist id at the position; the fragment's click listener uses it to open the
     * matching dialog.
     */
    @Override
    public Integer getItem(int i) {
        return ids.get(i);
    }

    public void setOffers(Map<Integer, Integer> o) {
        offers = o;
    }
    @Override
    public int getCount() {
        return ids.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int id = ids.get(i);
        Card card = market.getCardSource().getCard(id);
        boolean isCard = card != null;
        // A fresh cell is inflated on every call, since the card and badge layouts differ and a
        // recycled view could be of the other kind.
        view = activity.getLayoutInflater().inflate(
                        isCard ? R.layout.cell_my_sale_card : R.layout.cell_my_sale_badge,
                        viewGroup, false);
        ViewGroup cell = (ViewGroup) view;
        GridHeights.setHeightLarge(cell, gridView);
        int height = cell.getLayoutParams().height;
        View points = cell.findViewById(R.id.points);
        TextView priceInfo = (TextView) cell.findViewById(R.id.price_info);
        // Price text is sized in pixels to a fifteenth of the cell height, using integer division:
        // a 300 px cell gives 20 px.
        priceInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 15);
        if (isCard) {
            CardViews.bindSbCardFromCoreCard(activity, market, card, cell);
        } else {
            ClubTier clubTier = market.getPlayerSource().getById(id);
            CardViews.bindBadgeAlt(activity, cell, clubTier);
        }
        // Three cases: a price shows formatted with points; a key mapped to null shows "NO OFFERS"
        // and hides points; an absent key shows "?".
        Integer p = offers.get(id);
        if (p != null) {
            priceInfo.setText(ResourceHelper.formatIntCount(p));
        } else if (offers.containsKey(id)) {
            priceInfo.setText("NO OFFERS");
            points.setVisibility(View.GONE);
            return view;
        } else {
            priceInfo.setText("?");
        }
        points.setVisibility(View.VISIBLE);
        return view;
    }
}
