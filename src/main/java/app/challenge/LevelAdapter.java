/*
 * RecyclerView adapter for the season level grid. It inflates the same cell layout as
 * ChallengeAdapter and sets each row's height to a quarter of the display width. Filling the views
 * is left to the listener's bindItem, and a tap reports the bound position through onItemClick.
 * The SeasonLevel list is shared with the caller by reference.
 */
package app.challenge;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {

    private Activity activity;

    private List<SeasonLevel> items;

    private LevelAdapterListener callback;

    /**
     * Implemented by the levels screen; bindItem fills a holder for one level, and onItemClick
     * gets an index into the same list.
     */
    public interface LevelAdapterListener {
        void onItemClick(View v, int position);

        void bindItem(LevelViewHolder holder,SeasonLevel level);
    }

    /**
     * Looks up the cell's five views once per inflated row, so recycled rows reuse them.
     */
    public static class LevelViewHolder extends RecyclerView.ViewHolder {

        public TextView levelText;
        public TextView progressText;
        public ProgressBar progressBar;
        public ImageView image;
        public TextView description;

        public LevelViewHolder(ViewGroup view) {
            super(view);

            levelText = view.findViewById(R.id.level);
            progressText = view.findViewById(R.id.progress_text);
            progressBar = view.findViewById(R.id.progress_bar);
            image = view.findViewById(R.id.image);
            description = view.findViewById(R.id.description);
        }
    }

    public LevelAdapter(List<SeasonLevel> items, Activity activity, LevelAdapterListener callback) {
        this.items = items;
        this.activity = activity;
        this.callback = callback;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup v = (ViewGroup) inflater
                .inflate(R.layout.dbc_cell_level, parent, false);

        // Metrics
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int minValue = metrics.widthPixels;

        // Height is width / 4, e.g. a 720 px wide display gives 180 px rows; layout params exist
        // because inflate was given the parent.
        v.getLayoutParams().height = minValue / 4;

        LevelViewHolder vh = new LevelViewHolder(v);

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(LevelViewHolder holder, final int position) {
        SeasonLevel level = items.get(position);

        callback.bindItem(holder, level);

        if (callback != null) {
            // The listener keeps the position from bind time, so each row reports the index it was
            // last bound with.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    callback.onItemClick(v, position);
                }
            });
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The count follows the shared list, so changes to it must be notified before they show.
        return items.size();
    }
}
