/*
 * Recycler adapter for a list of matches that leaves row binding and tap handling to a
 * MatchActionListener supplied by the owning fragment. It inflates each row, sizes it to the
 * screen width and forwards binding and clicks to the listener, passing the row's adapter
 * position.
 */
package app.worldcup;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.List;

import worldcup.Match;

public class MatchListAdapter extends RecyclerView.Adapter<MatchListAdapter.MatchViewHolder> {

    private List<Match> matches;
    private Activity activity;
    private MatchActionListener listener;
    private ResourceHelper imageLoader;

    public static class MatchViewHolder extends RecyclerView.ViewHolder {

        public MatchViewHolder(ViewGroup itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks through which the owning fragment decides how a match row looks and what a tap
     * does.
     */
    public interface MatchActionListener {
        void onItemClick(View v, int position);

        void bindItem(MatchViewHolder viewHolder, Match match);
    }

    public MatchListAdapter(List<Match> matches, Activity activity, MatchActionListener listener) {
        this.matches = matches;
        this.activity = activity;
        this.listener = listener;

        imageLoader = new ResourceHelper(activity);
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wc_one_match_new, parent, false);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        // Row height is one fifth of the display width in pixels: a 1080-pixel-wide display gives
        // 216-pixel rows.
        layout.getLayoutParams().height = (w / 5);
        return new MatchViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(MatchViewHolder viewHolder, int position) {
        Match match = matches.get(position);
        this.listener.bindItem(viewHolder, match);
        if (this.listener != null) {
            // The click listener captures the position at bind time, so it reports the position
            // the row had when it was last bound.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchListAdapter.this.listener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }
}
