/*
 * Binds a list of objective progress entries to RecyclerView rows, one cell per entry, each sized
 * from the screen width. The adapter only inflates and sizes cells. What each cell shows and what
 * a tap does are both handed to the DetailListener, so the owning fragment keeps all display and
 * click rules.
 */
package com.solvenix.smoqgames24.seasonsobjectives;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import seasons.ObjectiveProgress;

import java.util.List;

public class SeasonObjectiveDetailAdapter extends RecyclerView.Adapter<SeasonObjectiveDetailAdapter.DetailViewHolder> {

    private List<ObjectiveProgress> items;
    private Activity activity;
    /**
     * Required, not optional: onBindViewHolder calls bindCell on it for every row.
     */
    private DetailListener listener;

    public SeasonObjectiveDetailAdapter(List<ObjectiveProgress> items, Activity activity, DetailListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }

    public interface DetailListener {
        void onItemClick(View v, int position);

        void bindCell(DetailViewHolder holder, ObjectiveProgress item);
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.season_objective_detail_cell, parent, false);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        // Row height is twice the screen width divided by 14, which is width / 7. A 1080 px wide
        // screen gives 2160 / 14 = 154 px per row, since integer division drops the remainder.
        int height = width * 2;
        v.getLayoutParams().height = height / 14;
        return new DetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, final int position) {
        ObjectiveProgress item = items.get(position);
        listener.bindCell(holder, item);

        if (listener != null) {
            // The click handler captures the position from this bind. Rows are bound again after
            // notifyDataSetChanged, so the captured index matches the list as last bound.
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
     * Caches the name text and the three status icons, looked up once per cell so that binding it
     * again skips findViewById.
     */
    public static class DetailViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView finishedIcon;
        public ImageView claimIcon;
        public ImageView inProgressIcon;

        public DetailViewHolder(ViewGroup v) {
            super(v);
            nameText = (TextView) v.findViewById(R.id.name);
            finishedIcon = (ImageView) v.findViewById(R.id.finished);
            claimIcon = (ImageView) v.findViewById(R.id.claim_reward);
            inProgressIcon = (ImageView) v.findViewById(R.id.in_progress);
        }
    }
}
