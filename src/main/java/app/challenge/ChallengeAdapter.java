/*
 * RecyclerView adapter that shows a list of DraftChallenge rows in the level cell layout and sizes
 * each row from the display width. It fills no views itself: onBindViewHolder passes each holder
 * and its challenge to the listener's bindItem, and attaches a click handler that reports the
 * row's position through onItemClick. The list is held by reference, so the caller owns its
 * contents and order.
 */
package app.challenge;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class ChallengeAdapter extends RecyclerView.Adapter<ChallengeAdapter.ChallengeViewHolder> {

    private Activity activity;

    private List<DraftChallenge> items;

    private ChallengeAdapter.ChallengeAdapterListener callback;

    /**
     * Supplied by the screen; bindItem fills one holder for one challenge, and onItemClick
     * receives an index into the same list the adapter was given.
     */
    public interface ChallengeAdapterListener {
        void onItemClick(View v, int position);

        void bindItem(ChallengeAdapter.ChallengeViewHolder holder, DraftChallenge level);
    }

    /**
     * Looks up the cell's child views once per inflated row, so rebinding a recycled row does not
     * repeat the findViewById calls.
     */
    public static class ChallengeViewHolder extends RecyclerView.ViewHolder {

        public TextView levelText;
        public TextView progressText;
        public ProgressBar progressBar;
        public ImageView image;
        public TextView description;
        public ConstraintLayout rewardLayout;
        public TextView rewardDescription;

        public ChallengeViewHolder(ViewGroup view) {
            super(view);

            levelText = view.findViewById(R.id.level);
            progressText = view.findViewById(R.id.progress_text);
            progressBar = view.findViewById(R.id.progress_bar);
            image = view.findViewById(R.id.image);
            description = view.findViewById(R.id.description);
            rewardLayout = view.findViewById(R.id.reward);
            rewardDescription = view.findViewById(R.id.reward_description);
        }
    }

    public ChallengeAdapter(List<DraftChallenge> items, Activity activity, ChallengeAdapter.ChallengeAdapterListener callback) {
        this.items = items;
        this.activity = activity;
        this.callback = callback;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public ChallengeAdapter.ChallengeViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup v = (ViewGroup) inflater
                .inflate(R.layout.dbc_cell_level, parent, false);

        // Metrics
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int minValue = metrics.widthPixels;

        // Row height is a quarter of the display width, e.g. a 1080 px wide display gives 270 px
        // rows; layout params are present because inflate was given the parent with attachToRoot
        // false.
        v.getLayoutParams().height = minValue / 4;

        ChallengeViewHolder vh = new ChallengeViewHolder(v);

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ChallengeViewHolder holder, final int position) {
        DraftChallenge level = items.get(position);

        callback.bindItem(holder, level);

        if (callback != null) {
            // The listener captures the position from bind time, so a tap reports the index the
            // row was bound with.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    callback.onItemClick(v, position);
                }
            });
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The count reads the shared list directly, so any change to that list needs a notify call
        // before the rows show it.
        return items.size();
    }
}
