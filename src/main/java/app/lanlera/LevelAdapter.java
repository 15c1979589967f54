/*
 * Binds a list of LogoBonus entries into fixed-height RecyclerView rows and leaves all cell
 * content to a CellListener. onCreateViewHolder inflates dbc_cell_level and sizes each row from
 * the screen width. onBindViewHolder looks up the entry, then passes both filling the cell and
 * click handling to the listener, so the adapter itself holds no display rules. The list is used
 * as given, so the row count and the bound values follow whatever the caller's list holds.
 */
package app.lanlera;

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

    /**
     * Callbacks supplied by the owning screen. onBindLevel receives the holder's public views to
     * fill, and onItemClick gets the position captured when the cell was bound.
     */
    public interface CellListener {
        void onItemClick(View view, int position);

        void onBindLevel(LevelViewHolder holder, LogoBonus level, int position);
    }

    private List<LogoBonus> items;
    private Activity activity;
    private CellListener listener;

    public static class LevelViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView description;
        public TextView progressText;
        public TextView levelText;
        public ImageView icon;

        /**
         * Looks up the five views once per inflated cell, so binding does not repeat findViewById.
         */
        public LevelViewHolder(ViewGroup mLayout) {
            super(mLayout);

            levelText = mLayout.findViewById(R.id.level);
            progressText = (TextView) mLayout.findViewById(R.id.progress_text);

            progressBar = mLayout.findViewById(R.id.progress_bar);

            icon = mLayout.findViewById(R.id.image);
            description = mLayout.findViewById(R.id.description);
        }
    }

    public LevelAdapter(List<LogoBonus> items, Activity mActivity, CellListener listener) {
        this.items = items;
        this.activity = mActivity;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(LevelViewHolder holder, final int position) {
        LogoBonus level = items.get(position);

        listener.onBindLevel(holder, level, position);

        if (listener != null) {
            // The click listener is replaced on each bind, so a recycled cell reports the position
            // it was last bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });

        }
    }

    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dbc_cell_level, parent, false);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        // Row height is a quarter of the screen width in pixels, e.g. 1080 px wide gives 270 px
        // rows, overriding the height in the layout file.
        int height = width / 4;
        v.getLayoutParams().height = height;
        return new LevelViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
