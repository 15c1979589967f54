/*
 * Binds card collections into square store cells: name, cover, a price or label badge, and three
 * info blocks read from fields of each pack. Each cell side is 43 percent of the display width, so
 * two fit in a row. An optional owned-count list, indexed like the pack list, shows a count badge
 * where it has a non-null entry. Taps pass the view and position to the optional listener.
 */
package app.store.ui;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pack.CardCollection;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class PackStoreAdapter extends RecyclerView.Adapter<PackStoreAdapter.PackViewHolder> {

    public interface PackClickListener {
        public void onItemClick(View view, int position);
    }

    private List<CardCollection> packs;

    private ResourceHelper imageLoader;
    private Activity activity;
    private PackClickListener clickListener;
    /**
     * May be null or shorter than the pack list; positions past its end or holding null get no
     * badge.
     */
    private List<Integer> ownedCounts;

    public PackStoreAdapter(List<CardCollection> packs, List<Integer> ownedCounts, Activity activity, PackClickListener listener) {
        this.packs = packs;
        this.activity = activity;
        clickListener = listener;
        imageLoader = new ResourceHelper(activity);
        this.ownedCounts = ownedCounts;
    }

    @Override
    public void onBindViewHolder(PackViewHolder holder, final int position) {
        // The size check guards the get call when the counts list is shorter than the pack list.
        boolean owned = ownedCounts != null && ownedCounts.size() > position &&
                ownedCounts.get(position) != null;
        // Visibility is set in both branches because recycled holders keep the state of their last
        // bind.
        if (owned) {
            holder.circleView.setVisibility(View.VISIBLE);
            holder.packCountView.setText(String.valueOf(ownedCounts.get(position)));
        } else
            holder.circleView.setVisibility(View.GONE);

        final CardCollection pack = packs.get(position);

        holder.nameView.setText(pack.name);
        holder.coverView.setImageResource(pack.imageResId);

        // True when the pack's count is zero; it is only consulted for packs that are neither full
        // nor ready.
        boolean initlal = pack.getCount() == 0;

        // The badge depends on the pack state: full or ready packs show a fixed word in the free
        // view, and other packs show the layout's own free label when the count is 0 or the coin
        // view with the formatted count otherwise. For example, a pack that is not full, not ready
        // and has a count of 250 shows the coin view with 250 formatted.
        if (pack.isFull()) {
            holder.freeView.setText("ADS");
            holder.freeView.setVisibility(View.VISIBLE);
            holder.coinsView.setVisibility(View.GONE);
        } else if (!pack.isReady()) {
            if (initlal == true) {
                // freeText was read from the layout before any bind, so it restores the original
                // label after a recycled holder showed one of the fixed words.
                holder.freeView.setText(holder.freeText);
                holder.freeView.setVisibility(View.VISIBLE);
                holder.coinsView.setVisibility(View.GONE);
            } else {
                holder.freeView.setVisibility(View.GONE);
                holder.coinsView.setVisibility(View.VISIBLE);
                holder.valueView.setText(ResourceHelper.formatIntCount(pack.getCount()));
            }
        } else {
            holder.freeView.setText("INSTAGRAM");
            holder.freeView.setVisibility(View.VISIBLE);
            holder.coinsView.setVisibility(View.GONE);
        }

        // The second info block takes its shield image, label and colour from the source of
        // pack.percent; parseColor throws IllegalArgumentException if the hex string is not a
        // colour it recognises.
        holder.card2ShieldView.setImageResource(pack.percent.getSource().getCellResId());
        holder.card2NumView.setText(pack.percent.toText());
        holder.card2TextView.setText(pack.percent.getSource().getLabelResId());
        holder.card2TextView.setTextColor(Color.parseColor(pack.percent.getSource().getColorHex()));
        holder.card2NumView.setTextColor(Color.parseColor(pack.percent.getSource().getColorHex()));
        // END 2 card info

        int items_count = pack.low;
        int rares = pack.rank;

        holder.card3NumView.setText(String.valueOf(rares));

        holder.card1NumView.setText(String.valueOf(items_count));
        // getQuantityString picks the plural form from the count, so 1 and 5 can use different
        // wording.
        holder.card1TextView.setText(activity.getResources().getQuantityString(R.plurals.items_text, items_count));
        holder.card3TextView.setText(activity.getResources().getQuantityString(R.plurals.rares_text, rares));

        // The listener reports the position this holder was bound to.
        if (null != clickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    clickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public PackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_pack_store_new, parent, false);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a 1080-pixel-wide display gives 1080 * 0.86 / 2 = 464.4, cast to 464 pixels
        // for both sides.
        int width = (int) (dm.widthPixels * 0.86f / 2);
        v.getLayoutParams().height = width;
        v.getLayoutParams().width = width;
        return new PackViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    /**
     * Looks up every view the bind step writes to once per inflated cell, along with the free
     * view's starting text.
     */
    public static class PackViewHolder extends RecyclerView.ViewHolder {
        public TextView descriptionView;

        public TextView nameView;
        public ImageView coverView;
        public View coinsView;
        public TextView freeView;
        private CharSequence freeText;

        public View circleView;
        public TextView packCountView;

        public TextView valueView;

        public ImageView card2ShieldView;
        public TextView card2NumView;
        public TextView card2TextView;

        public TextView card3NumView;

        public TextView card1NumView;
        public TextView card1TextView;
        public TextView card3TextView;

        public PackViewHolder(ViewGroup v) {
            super(v);
            descriptionView = v.findViewById(R.id.description);

            nameView = v.findViewById(R.id.name);
            coverView = v.findViewById(R.id.cover);
            coinsView = v.findViewById(R.id.coins);
            freeView = v.findViewById(R.id.free);
            // Read before any bind changes the text, so it keeps the layout's own label for later
            // restoring.
            freeText = freeView.getText();

            circleView = v.findViewById(R.id.circle);
            packCountView = v.findViewById(R.id.packCount);

            valueView = v.findViewById(R.id.value);

            card2ShieldView = v.findViewById(R.id.card2_shield);
            card2NumView = v.findViewById(R.id.card2_num);
            card2TextView = v.findViewById(R.id.card2_text);

            card3NumView = v.findViewById(R.id.card3_num);

            card1NumView = v.findViewById(R.id.card1_num);
            card1TextView = v.findViewById(R.id.card1_text);
            card3TextView = v.findViewById(R.id.card3_text);
        }
    }
}
