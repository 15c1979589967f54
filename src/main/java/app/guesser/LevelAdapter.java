/*
 * Shows each LogoBonus as a grid cell in a RecyclerView and leaves all cell content to a
 * LevelListener supplied by the caller. onCreateViewHolder inflates the cell and sets its height
 * from the screen width, and LevelViewHolder looks up the cell's views once. onBindViewHolder then
 * hands the holder, item and position to the listener's bindLevel and routes taps to its
 * onLevelClick. The list is used as given, so the item count and content follow whatever the
 * caller put in it.
 */
package app.guesser;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.smoqgames24.logoquiz.LogoBonus;
import com.smoqgames.belvelin24.R;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {

    private List<LogoBonus> levels;
    /**
     * Used only to read the display metrics when sizing new cells.
     */
    private Activity activity;
    private LevelListener listener;

    public LevelAdapter(List<LogoBonus> levels, Activity activity, LevelListener listener) {
        this.levels = levels;
        this.activity = activity;
        this.listener = listener;
    }

    public static  class LevelViewHolder extends RecyclerView.ViewHolder {
        public TextView levelText;
        public TextView progressText;
        public ProgressBar progressBar;
        public ImageView image;
        public TextView description;

        /**
         * Caches the child views so bindLevel can set them without a fresh lookup on every bind.
         */
        public LevelViewHolder(ViewGroup v) {
            super(v);

            levelText = (TextView) v.findViewById(R.id.level);
            progressText = (TextView) v.findViewById(R.id.progress_text);
            progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
            image = v.findViewById(R.id.image);
            description = v.findViewById(R.id.description);
        }
    }


    @Override
    public void onBindViewHolder(final LevelViewHolder holder, final int position) {
        LogoBonus logoBonus = levels.get(position);

        listener.bindLevel(holder, logoBonus, position);

        if (listener != null) {

            // The handler captures the position passed at bind time, so onLevelClick receives the
            // index into levels that this cell was bound for.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLevelClick(v, position);
                }
            });
        }
    }

    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dbc_cell_level, parent, false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Cell height is a quarter of the screen width in pixels; for example, a 1080-pixel-wide
        // display gives 270-pixel-tall cells. Width is left to the layout and the grid.
        int width = displayMetrics.widthPixels / 4;

        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = width;
        return new LevelViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    public interface LevelListener {
        public void bindLevel(LevelViewHolder holder, LogoBonus levelModel, int i);

        public void onLevelClick(View v, int position);
    }
}
