/*
 * RecyclerView adapter that shows a list of SbcBuildResult entries in cells inflated from
 * cell_sbc_new, with each cell's height set from the screen width. It binds nothing itself.
 * onBindViewHolder hands each holder and its entry to the SbcCellListener, which fills the
 * holder's public views, and sends taps with their position back to that same listener. The items
 * list is held by reference, so the caller decides when the shown data changes.
 */
package app.sbc;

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

import app.util.ResourceHelper;

import java.util.List;

public class SbcListAdapter extends RecyclerView.Adapter<SbcListAdapter.SbcViewHolder> {

    /**
     * Callbacks the adapter depends on for both cell content and taps; one object supplies both.
     */
    public interface SbcCellListener {

        void onItemClick(View view, int position);

        void bindCell(SbcListAdapter.SbcViewHolder viewHolder, SbcBuildResult sbcBuildResult);
    }

    /**
     * Holds the child views of one cell, looked up once at creation so binding code can set them
     * directly; an id that is absent from the layout leaves its field null.
     */
    public static class SbcViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ConstraintLayout rewardView;
        public TextView completedText;
        public View bottomContainer;
        public ProgressBar progressBar;
        public ImageView adView;

        public SbcViewHolder(ViewGroup itemView) {
            super(itemView);

            this.nameText = itemView.findViewById(R.id.name);
            this.rewardView = itemView.findViewById(R.id.rewardSbc);
            this.completedText = itemView.findViewById(R.id.completedTextSbc);
            this.bottomContainer = itemView.findViewById(R.id.bottomGreyContainer);
            this.progressBar = itemView.findViewById(R.id.progress_bar);
            this.adView = itemView.findViewById(R.id.sbc_ad);
        }
    }

    private List<SbcBuildResult> items;
    private Activity activity;
    private ResourceHelper cardHelper;
    private SbcCellListener listener;

    /**
     * The activity is kept so display metrics can be read when cells are created.
     */
    public SbcListAdapter(List<SbcBuildResult> items, Activity activity, SbcCellListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
        this.cardHelper = new ResourceHelper(activity);
    }

    @Override
    public void onBindViewHolder(SbcListAdapter.SbcViewHolder holder, final int position) {
        SbcBuildResult item = this.items.get(position);

        // All cell content comes from the listener's bindCell on every bind, so it must reset
        // every view it may have changed for an earlier entry, because holders are reused.
        this.listener.bindCell(holder, item);
        if (listener != null) {
            // A new click listener is set on each bind. It captures the position given at bind
            // time and passes it to onItemClick, where the fragment uses it to index its list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SbcListAdapter.this.listener.onItemClick(view, position);
                }
            });
        }
    }

    @Override
    public SbcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup cellView = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_sbc_new, parent, false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // Cell height is two fifths of the screen width in pixels, in integer arithmetic: a 1080
        // px wide screen gives 2 * 1080 / 5 = 432 px. The layout params exist because inflate was
        // given the parent with attachToRoot false.
        cellView.getLayoutParams().height = 2 * width / 5;


        return new SbcViewHolder(cellView);
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed at construction; this class never adds to it or
        // removes from it.
        return items.size();
    }
}
