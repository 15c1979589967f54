/*
 * RecyclerView adapter for a group's matches that leaves the row content to its listener. Each row
 * is inflated at a height of one fifth of the screen width. On bind, the adapter calls onItemBound
 * to fill the row, then attaches a click handler that reports the bound position through
 * onItemClick. GroupFragment provides the listener and reads the same matches list in its click
 * callback.
 */
package tournament;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import java.util.List;

import app.util.ResourceHelper;

import worldcup.Match;

public class MatchListAdapter extends RecyclerView.Adapter<MatchListAdapter.MatchViewHolder> {

    private List<Match> matches;
    private Activity activity;
    private OnMatchClickListener listener;
    private ResourceHelper imageLoader;

    public MatchListAdapter(List<Match> matches,
                            Activity activity, OnMatchClickListener listener) {
        this.matches = matches;
        this.activity = activity;
        this.listener = listener;
        this.imageLoader = new ResourceHelper(activity);
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, final int position) {
        Match match = matches.get(position);

        // onItemBound fills the row first, and the click handler is attached after it.
        listener.onItemBound(holder, match);

        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, which the listener uses as an
                    // index into its own list.
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.wc_one_match_new, parent, false);

        // For example, a screen 1080 pixels wide gives rows 216 pixels tall.
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;

        // Each row is a fifth of the screen width tall
        v.getLayoutParams().height = screenWidth / 5;

        return new MatchViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * A plain holder: views are looked up by id when the row is bound, so it keeps no view
     * references.
     */
    public static class MatchViewHolder extends RecyclerView.ViewHolder {

        public MatchViewHolder(ViewGroup itemView) {
            super(itemView);
        }

    }

    /**
     * Callbacks from the adapter: onItemBound fills the row for a match, and onItemClick reports a
     * tap with the row's position.
     */
    public interface OnMatchClickListener {
        void onItemClick(View v, int position);

        void onItemBound(MatchViewHolder holder, Match match);
    }
}
