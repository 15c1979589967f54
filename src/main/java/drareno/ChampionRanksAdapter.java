/*
 * Shows a list of rank entries in a RecyclerView. Each row is inflated from the ranks cell layout
 * and sized to a third of the screen width, and its sub-views are looked up once into a holder.
 * All per-row content comes from the RankBinder callback, which receives the holder, the entry at
 * that position and the position. The adapter reads entries by position from the list it was given
 * and fills nothing itself.
 */
package drareno;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class ChampionRanksAdapter extends RecyclerView.Adapter<ChampionRanksAdapter.RankViewHolder> {
    /**
     * The list handed to the constructor, kept by reference; adapter positions index straight into
     * it.
     */
    private List<RankEntry> items;
    /**
     * Used only to read the display width when sizing new rows.
     */
    private Activity activity;
    private RankBinder binder;


    /**
     * Fills a cached holder from one entry. The adapter sets no row content itself, so everything
     * a row shows has to be applied here, including views that a recycled holder may still show
     * from an earlier entry.
     */
    public interface RankBinder {
        void bind(RankViewHolder holder, RankEntry entry, int position);
    }

    /**
     * Looks up each row sub-view once when the holder is made, so binding reuses the fields
     * instead of searching the view tree.
     */
    public static class RankViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public View xpBarUpperProgress;
        public View xpBarUpperPrev;
        public View xpBarLower;
        public View xpBarUpper;
        public TextView levelCircleText;
        public ImageView xpIcon;
        public View xpImage;
        public TextView xpLeftText;
        public TextView winsNeededText;
        public ImageView shieldImage;
        public ViewGroup rewardContainer;
        public ViewGroup rewardContainer1;
        public ViewGroup rewardContainer2;
        public ViewGroup rewardContainer3;

        public RankViewHolder(ViewGroup itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.name);
            xpBarUpperProgress = itemView.findViewById(R.id.xp_bar_upper_progress);
            xpBarUpperPrev = itemView.findViewById(R.id.xp_bar_upper_prev);
            xpBarLower = itemView.findViewById(R.id.xp_bar_lower);
            xpBarUpper = itemView.findViewById(R.id.xp_bar_upper);
            levelCircleText = (TextView) itemView.findViewById(R.id.level_circle_text);
            xpIcon = (ImageView) itemView.findViewById(R.id.xp_icon);
            // The icon is set once per holder, not on every bind. The layout must contain xp_icon,
            // because this call throws if that view is missing.
            xpIcon.setImageResource(R.drawable.draft_mini);
            xpImage = itemView.findViewById(R.id.xp_img);
            xpLeftText = (TextView) itemView.findViewById(R.id.xpleft);
            winsNeededText = (TextView) itemView.findViewById(R.id.wins_needed);
            shieldImage = (ImageView) itemView.findViewById(R.id.shield2);

            rewardContainer = (ViewGroup) itemView.findViewById(R.id.reward_container);
            rewardContainer1 = (ViewGroup) itemView.findViewById(R.id.reward_container1);
            rewardContainer2 = (ViewGroup) itemView.findViewById(R.id.reward_container2);
            rewardContainer3 = (ViewGroup) itemView.findViewById(R.id.reward_container3);
        }
    }

    public ChampionRanksAdapter(List<RankEntry> items, Activity activity, RankBinder binder) {
        this.items = items;
        this.activity = activity;
        this.binder = binder;
    }

    @Override
    public void onBindViewHolder(RankViewHolder holder, int position) {
        RankEntry level = items.get(position);
        binder.bind(holder, level, position);
    }

    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so that layout params exist, but not attached, because the
        // RecyclerView adds the row itself.
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(
                R.layout.cell_fut_champions_ranks_list, parent, false);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Row height is a third of the display width, for example 1080 px wide gives (int) 356.4 =
        // 356 px. The width is read again each time a holder is created.
        itemView.getLayoutParams().height = (int)(width * 0.33f);

        return new RankViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
