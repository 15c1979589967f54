/*
 * Renders one grid cell per card entry for the card collection screen, inflating a cell only when
 * the grid passes no recycled view. Each cell is sized through GridHeights and filled by CardViews
 * from the card and the squad manager. It is then styled by owned count: half opacity when
 * unowned, and a count bubble for two or more copies, capped at "99+".
 */
package app.collection2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import app.cards.Card;
import app.game.CardViews;
import app.game.GridHeights;
import app.pack.SquadManager;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class CardAdapter extends BaseAdapter {
    private final List<CardEntry> entries;
    private final LayoutInflater inflater;
    /**
     * Passed to the card binder on every getView call.
     */
    private final SquadManager repository;
    private final Activity activity;
    private final GridView gridView;

    public CardAdapter(List<CardEntry> entries, Activity activity,
                       SquadManager repository, GridView gridView) {
        this.repository = repository;
        this.entries = entries;
        this.activity = activity;
        this.gridView = gridView;
        // The inflater is taken from the activity, so callers do not pass one in.
        this.inflater = activity.getLayoutInflater();

    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewGroup viewItem;
        if(view == null) {
            viewItem = (ViewGroup) inflater.inflate(R.layout.sb_card_collection_book, viewGroup, false);
        } else {
            viewItem = (ViewGroup) view;
        }
        GridHeights.setHeightSmall(viewItem, gridView);
        CardEntry entry = entries.get(i);
        Card card = entry.card;
        CardViews.bindSbCardFromCoreCard(activity, repository, card, viewItem);
        TextView textView  = viewItem.findViewById(R.id.count);
        View viewCircle = viewItem.findViewById(R.id.count_circle);
        // Thresholds are checked from the top: count 150 shows "99+", 12 shows "12", 1 shows no
        // bubble and 0 dims the cell. Every branch sets alpha and both visibilities so a recycled
        // cell never keeps a previous card's bubble.
        if(entry.count != 0) {
            viewItem.setAlpha(1f);
            if(entry.count > 99) {
                textView.setVisibility(View.VISIBLE);
                viewCircle.setVisibility(View.VISIBLE);
                textView.setText("99+");
            } else if(entry.count > 1) {
                textView.setVisibility(View.VISIBLE);
                viewCircle.setVisibility(View.VISIBLE);
                textView.setText(String.valueOf(entry.count));
            } else {
                textView.setVisibility(View.GONE);
                viewCircle.setVisibility(View.GONE);
            }
        } else {
            viewItem.setAlpha(0.5f);
            textView.setVisibility(View.GONE);
            viewCircle.setVisibility(View.GONE);
        }

        return viewItem;
    }
}
