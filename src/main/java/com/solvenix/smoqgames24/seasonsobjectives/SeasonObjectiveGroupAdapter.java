/*
 * Binds season objective groups to RecyclerView rows, each sized from the screen width. Cell
 * content and tap handling both go through the GroupListener, which the owning fragment
 * implements. So this adapter holds no rules about progress or rewards.
 */
package com.solvenix.smoqgames24.seasonsobjectives;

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

import seasons.SeasonItem;

import java.util.List;

public class SeasonObjectiveGroupAdapter extends RecyclerView.Adapter<SeasonObjectiveGroupAdapter.GroupViewHolder> {

    private List<SeasonItem> items;
    private Activity activity;
    /**
     * Must be non-null: onBindViewHolder calls bindItem on it for each row.
     */
    private GroupListener listener;

    public SeasonObjectiveGroupAdapter(List<SeasonItem> items, Activity activity, GroupListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }

    public interface GroupListener {
        void onItemClick(View v, int position);

        void bindItem(GroupViewHolder holder, SeasonItem item);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.season_objective_group_cell, parent, false);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        // Row height is twice the screen width divided by 7, twice as tall as a detail row. A 1080
        // px screen gives 2160 / 7 = 308 px after integer division.
        int height = width * 2;
        v.getLayoutParams().height = height / 7;
        return new GroupViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, final int position) {
        SeasonItem item = items.get(position);
        listener.bindItem(holder, item);

        if (listener != null) {
            // The handler captures this bind's position, which the fragment uses to index the same
            // list it passed in.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the name, progress text, progress bar and two status icons, found once when the cell
     * is created.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView progressText;
        public ImageView finishedIcon;
        public ImageView claimIcon;
        public ProgressBar progressBar;

        public GroupViewHolder(ViewGroup v) {
            super(v);
            nameText = (TextView) v.findViewById(R.id.name);
            progressText = (TextView) v.findViewById(R.id.progress_text);
            finishedIcon = (ImageView) v.findViewById(R.id.finished);
            claimIcon = (ImageView) v.findViewById(R.id.claim_reward);
            progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        }
    }
}
