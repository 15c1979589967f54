/*
 * Adapter for the champions reward ladder list. It sizes each row from the screen width and passes
 * every bind to the supplied RankBinder, which fills the row for its item and position.
 */
package app.champions2;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import java.util.List;

import drareno.ChampionRanksAdapter;

/**
 * Rows of the champions reward ladder, each drawn by the supplied binder on the ranks list row.
 */
public class RanksAdapter extends RecyclerView.Adapter<RanksAdapter.RankViewHolder> {
    private List<RankItem> items;
    private Activity activity;
    /**
     * Does all of a row's filling, so the adapter itself sets no content on the views.
     */
    private RankBinder binder;

    public interface RankBinder {
        void bind(RankViewHolder holder, RankItem item, int position);
    }

    /**
     * Adds the upper half progress bar view to the base holder's views.
     */
    public static class RankViewHolder extends ChampionRanksAdapter.RankViewHolder {
        public View xpBarUpperProgressHalf;

        public RankViewHolder(ViewGroup itemView) {
            super(itemView);
            xpBarUpperProgressHalf = itemView.findViewById(R.id.xp_bar_upper_progress_half);
        }
    }

    public RanksAdapter(List<RankItem> items, Activity activity, RankBinder binder) {
        this.items = items;
        this.activity = activity;
        this.binder = binder;
    }

    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(
                R.layout.cell_fut_champions_ranks_list, parent, false);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Row height is 0.33 of the display width, truncated: a 1080 px wide display gives rows
        // 356 px tall. The row height does not depend on the list's own size.
        itemView.getLayoutParams().height = (int) (metrics.widthPixels * 0.33f);
        return new RankViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RankViewHolder holder, int position) {
        // Position is passed along so the binder can style a row by its place on the ladder.
        binder.bind(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
