/*
 * Binds a list of collection items to RecyclerView cells, each showing a logo, a progress ring, an
 * owned/total count and optional labels. Everything that depends on the mode comes through
 * CellCallbacks: the drawable, the texts, the layout choice via isOverall, and click handling. The
 * adapter itself only compares counts with totals. Cell heights are set from the screen width when
 * each holder is created, and each bound cell sends taps back with its position.
 */
package app.collection2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class CollectionAdapter
        extends RecyclerView.Adapter<CollectionAdapter.CellViewHolder> {
    private ResourceHelper imageLoader;
    /**
     * Held by reference: getItemCount and onBindViewHolder read the caller's list directly.
     */
    private List<CollectionListFragment.CollectionItem> items;
    private Activity activity;
    private CellCallbacks callbacks;

    public CollectionAdapter(List<CollectionListFragment.CollectionItem> items,
                             Activity activity,
                             CellCallbacks callbacks) {
        this.items = items;
        this.activity = activity;
        this.callbacks = callbacks;
        imageLoader = new ResourceHelper(activity);
    }

    /**
     * onItemClick receives the adapter position, but getDrawable, getText and getName are called
     * with the item's id, not its place in the list.
     */
    public interface CellCallbacks {
        void onItemClick(View v, int position);
        Drawable getDrawable(int position);
        String getText(int position);
        boolean isOverall();
        String getName(int position);
    }

    /**
     * Looks up the child views once so that binding only sets values; name is written only for
     * non-overall cells.
     */
    public static class CellViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progress;
        public ImageView logo;
        public ImageView background;
        public TextView optionalName;
        public TextView count;
        public TextView name;

        public CellViewHolder(ViewGroup v) {
            super(v);

            progress = v.findViewById(R.id.progressRing);
            logo = v.findViewById(R.id.logo);
            background = v.findViewById(R.id.backgroundImage);
            optionalName = v.findViewById(R.id.optionalName);
            count = v.findViewById(R.id.count);
            name = v.findViewById(R.id.name);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CollectionAdapter.CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false so the RecyclerView attaches the view itself; passing the parent
        // still creates layout params, which the height change below depends on.
        ViewGroup itemView = (ViewGroup) inflater.inflate(
                callbacks.isOverall() ? R.layout.cell_collection_filter_overall : R.layout.cell_collection_filter_new,
                parent, false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int w = displayMetrics.widthPixels;
        // Height is a quarter of the screen width times 36/30 for overall cells or 40/30
        // otherwise. On a 1080 px screen, w/4 is 270, giving 324 or 360 px. The quarter matches
        // the four-column grid the list fragment sets up.
        double f = (float) (callbacks.isOverall() ? 36 : 40) / (float) 30;
        itemView.getLayoutParams().height = (int) ((w/4) * f);

        return new CollectionAdapter.CellViewHolder(itemView);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final CellViewHolder holder, final int position) {
        final CollectionListFragment.CollectionItem collectionItem = items.get(position);

        // The ring shows only while count is below total; exact completion instead gets the
        // primary circle background further down.
        if (collectionItem.count < collectionItem.total) {
            holder.progress.setVisibility(View.VISIBLE);
        } else {
            holder.progress.setVisibility(View.GONE);
        }
        // For example, 3 of 8 gives 375.
        holder.progress.setProgress(CollectionListFragment.computePercent(collectionItem.count, collectionItem.total));
        // Looked up by item id; some modes return a null drawable, which leaves the logo empty.
        holder.logo.setImageDrawable(callbacks.getDrawable(collectionItem.id));
        holder.optionalName.setText(callbacks.getText(collectionItem.id));

        if (!callbacks.isOverall()) {
            holder.name.setText(callbacks.getName(collectionItem.id));
        }
        // Label is white on incomplete cells and black on complete ones, which have the primary
        // circle behind them.
        holder.optionalName.setTextColor(ResourcesCompat.getColor(activity.getResources(), collectionItem.count < collectionItem.total ? R.color.white : R.color.black, null));
        holder.count.setText(collectionItem.count + "/" + collectionItem.total);
        // Resource 0 clears the image, so a recycled holder doesn't keep the circle from a
        // complete item.
        holder.background.setImageResource(collectionItem.count == collectionItem.total ? R.drawable.circle_primary : 0);

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // position is the value captured at bind time; the fragment resolves it against
                // its own item list.
                callbacks.onItemClick(view, position);
            }
        });
    }
}
