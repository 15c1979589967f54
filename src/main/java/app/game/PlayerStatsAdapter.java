/*
 * RecyclerView adapter for a list of CardPosition items that leaves binding to a caller-supplied
 * ViewBinder. Each row is inflated from cell_player_stats, and PlayerStatsHolder looks up its name
 * and count text views once. onBindViewHolder passes the holder and the item at that position to
 * the binder.
 */
package app.game;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class PlayerStatsAdapter extends RecyclerView.Adapter<PlayerStatsAdapter.PlayerStatsHolder> {

    private Activity activity;
    private ViewBinder viewBinder;
    /**
     * The list is held as given, so getItemCount and binding read its current contents.
     */
    private List<CardPosition> items;

    public PlayerStatsAdapter(List<CardPosition> items, Activity activity, ViewBinder viewBinder) {
        this.items = items;
        this.activity = activity;
        this.viewBinder = viewBinder;
    }

    @Override
    public void onBindViewHolder(PlayerStatsHolder holder, int position) {
        CardPosition item = items.get(position);
        viewBinder.bind(holder, item);
    }

    @Override
    public PlayerStatsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_player_stats, parent, false);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        // Row height is one eighth of the screen width in pixels, whatever the parent's size; for
        // example, a screen 1080 px wide gives 135 px rows.
        v.getLayoutParams().height = width / 8;

        return new PlayerStatsHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static interface ViewBinder {
        void bind(PlayerStatsHolder holder, CardPosition item);
    }

    public static class PlayerStatsHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView countView;

        public PlayerStatsHolder(ViewGroup group) {
            super(group);
            nameView = (TextView) group.findViewById(R.id.name);
            countView = (TextView) group.findViewById(R.id.count);
        }
    }
}
