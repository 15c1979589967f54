/*
 * RecyclerView adapter for level cells. Each view holder looks up its child views once. Filling a
 * cell is left entirely to OnLevelClickListener.bindLevel, and a tap on a whole cell is reported
 * with the index the cell was bound at. Every cell is sized from the display width rather than
 * from the layout.
 */
package com.solvenix.smoqgames24.logoquiz;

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

public class LogoLevelAdapter extends RecyclerView.Adapter<LogoLevelAdapter.LevelViewHolder> {
    private List<LogoBonus> levels;
    private Activity activity;
    private OnLevelClickListener clickListener;

    public LogoLevelAdapter(List<LogoBonus> levels, Activity activity, OnLevelClickListener onLevelClickListener) {
        this.levels=levels;
        this.activity=activity;
        this.clickListener =onLevelClickListener;
    }

    /**
     * Public fields so the listener's bindLevel can set every part of a cell directly.
     */
    public static class LevelViewHolder extends RecyclerView.ViewHolder {
        public TextView levelText;
        public TextView progressText;
        public ProgressBar progressBar;
        public ImageView levelImage;
        public TextView descriptionText;

        /**
         * The five child lookups happen once per inflated cell and are reused each time the cell
         * is rebound.
         */
        public LevelViewHolder(ViewGroup v) {
            super(v);

            levelText = (TextView)v.findViewById(R.id.level);
            progressText = (TextView)v.findViewById(R.id.progress_text);
            progressBar = (ProgressBar)v.findViewById(R.id.progress_bar);
            levelImage = (ImageView)v.findViewById(R.id.image);
            descriptionText = (TextView)v.findViewById(R.id.description);
        }
    }

    @Override
    public void onBindViewHolder(final LevelViewHolder viewHolder, final int i) {
        final LogoBonus levelState=levels.get(i);

        // The adapter sets no content of its own; all text, images and visibility come from the
        // listener.
        clickListener.bindLevel(viewHolder, levelState, i);

        if (clickListener!=null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // i is captured when the cell is bound, so the index reported is the one the
                    // cell was last bound with.
                    clickListener.onLevelClick(view, i);
                }
            });
        }
    }

    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.dbc_cell_level, viewGroup, false);
        // Reads the full display metrics from the activity's window, not the width of the parent
        // view.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Height is a quarter of the screen width whatever the span count, so a 1080-pixel-wide
        // screen gives cells 270 pixels tall.
        v.getLayoutParams().height=width/4;
        return new LevelViewHolder(v);

    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    /**
     * A single callback object for both drawing a cell and reacting to a tap on it.
     */
    public interface OnLevelClickListener {
        void onLevelClick(View view, int position);
        void bindLevel(LevelViewHolder holder, LogoBonus logoBonus, int position);
    }
}
