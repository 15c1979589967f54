/*
 * Binds recently gained cards into a grid in the same way as the card grid adapter, and can mark
 * each card with a circle. Two id sets, passed in once, decide the marker: a card in circleSbIds
 * gets the sbc circle, otherwise a card in circleObjIds gets the obj circle, and any other card
 * gets none. getItem returns the card and every id is 0.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.smoqgames.belvelin24.R;

import app.game.GridHeights;
import app.game.CardViews;
import app.cards.Card;
import app.pack.SquadManager;

import java.util.List;
import java.util.Set;

public class LatestCardAdapter extends BaseAdapter {

    private SquadManager context;
    private List<Card> cards;
    private Activity activity;
    private GridView gridView;
    /**
     * Both id sets are kept by reference, so the caller can change them and the new contents take
     * effect on the next redraw.
     */
    private Set<Integer> circleSbIds;
    private Set<Integer> circleObjIds;

    public LatestCardAdapter(List<Card> cards, Set<Integer> circleSbIds, Set<Integer> circleObjIds, Activity activity, SquadManager context, GridView gridView) {
        this.context = context;
        this.cards = cards;
        this.activity = activity;
        this.gridView = gridView;
        this.circleSbIds = circleSbIds;
        this.circleObjIds = circleObjIds;
    }

    public Card getItem(int i) {
        return cards.get(i);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewGroup view1 = (ViewGroup) view;
        if (view1 == null) {
            view1 = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sb_latest_card_grid, parent, false);
        }

        GridHeights.setHeightSmall(view1, gridView);

        Card card = cards.get(position);
        CardViews.bindSbCardFromCoreCard(activity, context, card, view1);

        // There is no null check here, so the sb_latest_card_grid layout must contain a circle
        // view.
        ImageView circle = (ImageView) view1.findViewById(R.id.circle);

        // The sb set is tested first, so a card whose id is in both sets shows the sbc circle.
        if (circleSbIds.contains(card.id)) {
            circle.setVisibility(View.VISIBLE);
            circle.setImageResource(R.drawable.sbc_circle);
        } else if (circleObjIds.contains(card.id)) {
            circle.setVisibility(View.VISIBLE);
            circle.setImageResource(R.drawable.obj_circle);
        } else {
            // Recycled cells may still carry a circle from another card, so it is hidden
            // explicitly.
            circle.setVisibility(View.GONE);
        }


        return view1;
    }
}
