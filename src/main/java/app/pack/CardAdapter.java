/*
 * Feeds a list of CardItem objects to a RecyclerView, one cell per item. Each cell is inflated
 * from one layout and given a height derived from the activity's screen width. Drawing a cell's
 * contents and handling its taps are both handed to the CardAdapterListener given at construction,
 * which receives the holder, the item and its adapter position.
 */
package app.pack;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
    private List<CardItem> cards;
    private Activity activity;
    private CardAdapterListener listener;

    public CardAdapter(List<CardItem> cards, Activity activity, CardAdapterListener listener) {
        this.cards = cards;
        this.activity = activity;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(final CardViewHolder holder, final int position) {
        CardItem cardItem = cards.get(position);
        listener.onBindCard(holder, cardItem, position);
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position value captured when this cell was bound, not one looked
                    // up at click time.
                    listener.onCardClick(v, position);
                }
            });
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_card_filler, parent, false);
        // The display size is read through the activity passed to the constructor, not through
        // parent, so that activity must be non-null here.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Example: a 1080-pixel-wide display gives cells 360 pixels tall, since the division below
        // is integer division.
        int screenWidth = metrics.widthPixels;

        // each cell is a third of the screen width tall
        rowView.getLayoutParams().height = screenWidth / 3;
        // The cast requires the root of cell_card_filler to be a ViewGroup; any other root type
        // throws ClassCastException.
        return new CardViewHolder((ViewGroup) rowView);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public interface CardAdapterListener {
        void onBindCard(CardViewHolder holder, CardItem cardItem, int position);

        void onCardClick(View v, int position);
    }


    /**
     * Keeps the inflated root as cellView so onBindCard implementations can reach the cell's child
     * views.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup cellView;

        public CardViewHolder(ViewGroup v) {
            super(v);
            cellView = v;
        }
    }
}
