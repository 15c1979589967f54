/*
 * Shows season entries as cells in a RecyclerView grid. The adapter only inflates each cell, sizes
 * it and finds its views. Filling the cell is left to the listener's onBindItem, and taps are
 * reported back to the listener with the bound position. The listener's owner therefore decides
 * both the cell's content and what a click does.
 */
package seasons;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.seasons.objectives.SeasonObjectiveSource;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder> {
    private Activity activity;
    private List<SeasonObjectiveSource> items;
    private int columns;
    private SeasonClickListener clickListener;

    /**
     * Caches the cell's text, progress bar and player container, found once when the cell is
     * created.
     */
    public static class SeasonViewHolder extends RecyclerView.ViewHolder {
        TextView seasonText;
        TextView levelsText;
        ProgressBar progressBar;
        ViewGroup seasonPlayer;

        public SeasonViewHolder(ViewGroup itemView) {
            super(itemView);

            levelsText = (TextView) itemView.findViewById(R.id.levels_text);
            seasonText = (TextView) itemView.findViewById(R.id.season_text);
            progressBar = itemView.findViewById(R.id.progress_bar);
            seasonPlayer = itemView.findViewById(R.id.season_player);

        }
    }

    /**
     * onBindItem fills a holder for one season, and onItemClick receives the tapped view and its
     * adapter position.
     */
    public interface SeasonClickListener {
        void onItemClick(View v, int position);

        void onBindItem(SeasonViewHolder holder, SeasonObjectiveSource season);
    }

    public SeasonAdapter(int columns, List<SeasonObjectiveSource> items, Activity activity, SeasonClickListener clickListener) {
        this.items = items;
        this.activity = activity;
        this.columns = columns;

        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(SeasonViewHolder holder, final int position) {
        SeasonObjectiveSource objectiveItem = items.get(position);

        clickListener.onBindItem(holder, objectiveItem);

        if (clickListener != null) {
            // A new click listener is set on every bind, replacing any listener left on the
            // recycled holder by an earlier bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public SeasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.season_cell, parent, false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Cell height is a third of the screen width, using integer division, so a 1080-pixel-wide
        // screen gives 360-pixel cells.
        int width = displayMetrics.widthPixels / 3;
        view.getLayoutParams().height = width;

        SeasonViewHolder sviewHolder = new SeasonViewHolder(view);

        return sviewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
