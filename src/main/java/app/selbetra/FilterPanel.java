/*
 * Slides a choice panel in and out beside the card grid and fills it with the choices of whichever
 * filter was tapped. bindFilter wires a filter's container so that a tap first runs onFilterClick
 * and then onFilterTapped, which either clears a chosen filter or opens, closes or swaps the
 * panel's contents. The expanded and animating flags and gridState, the grid state of the filter
 * whose choices are loaded, are shared by every bound filter. Picking a choice selects the value,
 * runs onFilterChanged, marks the filter CHOSEN and slides the panel away.
 */
package app.selbetra;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;

import app.navigation.AnimationEndListener;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.mycards.FilterGridState;
import com.solvenix.smoqgames24.mycards.FilterState;
import com.smoqgames.belvelin24.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterPanel {

    private Runnable onFilterChanged;
    private Runnable onFilterClick;

    private View rootView;
    private GridView gridView;
    private ViewGroup filterContainer;
    private GridView filterGridView;
    private ViewGroup positionsView;
    /**
     * Set when a slide starts and cleared only by animatorListener, so for a swap it stays true
     * until the second slide ends.
     */
    private boolean animating;
    private boolean expanded;
    /**
     * Compared with a tapped filter's getGridState to decide whether the panel must be rebuilt;
     * resetGridState and closeFilter put it back to EMPTY.
     */
    private FilterGridState gridState = FilterGridState.EMPTY;
    private Activity activity;

    /**
     * Shared end listener for ordinary slides; its only job is to clear animating.
     */
    private Animator.AnimatorListener animatorListener = new AnimationEndListener(){
        @Override
        public void onAnimationEnd(Animator animator) {
            FilterPanel.this.animating = false;
        }
    };

    public FilterPanel(Activity activity, View rootView, Runnable onFilterChanged, Runnable onFilterClick) {
        this.activity = activity;
        this.gridView = rootView.findViewById(R.id.gridview);
        this.filterGridView = rootView.findViewById(R.id.grid_view_filter);
        this.filterContainer = rootView.findViewById(R.id.grid_container_filters);
        this.rootView = rootView;
        this.onFilterChanged = onFilterChanged;
        this.onFilterClick = onFilterClick;
        this.positionsView = rootView.findViewById(R.id.positions_view);
    }

    private void slideTo(boolean show) {
        runSlideAnimation(show, animatorListener);
    }

    // moves the card grid and the filter container side by side by one width
    private void runSlideAnimation(boolean show, Animator.AnimatorListener listener) {
        // expanded records the target state as soon as the slide starts, not when it ends.
        expanded = show;
        animating = true;
        int begin = 0;
        int end = rootView.getWidth();
        // Example with a width of 1080: showing moves the grid from 0 to -1080 and the container
        // from 1080 to 0; hiding runs both the other way.
        int rightFrom = show ? begin : -end;
        int rightTo = show ? -end : begin;
        ObjectAnimator left = ObjectAnimator.ofFloat(gridView, "translationX", rightFrom, rightTo);
        ObjectAnimator right = ObjectAnimator.ofFloat(filterContainer, "translationX", end + rightFrom, end + rightTo);
        AnimatorSet animatorSet = new AnimatorSet();
        left.setDuration(500);
        right.setDuration(500);
        if (show) {
            animatorSet.playTogether(left, right);
        } else {
            animatorSet.playTogether(right, left);
        }
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // The listener fires when the whole set ends, which clears animating or, during a swap,
        // refills the panel.
        animatorSet.addListener(listener);
        animatorSet.start();
    }

    private void slideAfterLayout(boolean show) {
        // Waits for the next layout pass so the container has laid out its new contents before
        // sliding in; the done flag and the removal make it run once.
        this.filterContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean done = false;
            @Override
            public void onGlobalLayout() {
                if (!done) {
                    done = true;
                    filterContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    slideTo(show);
                }
            }
        });
    }

    private <T> void populateChoices(FilterViewBase<T> filter, CellSource<T> source) {
        // Recorded first, so later taps on the same filter only toggle the panel instead of
        // rebuilding it.
        gridState = filter.getGridState();
        // Position choices use a fixed view of buttons keyed by view id, not the grid.
        if (filter instanceof PositionFilter) {
            this.filterGridView.setVisibility(View.GONE);
            this.positionsView.setVisibility(View.VISIBLE);
            positionsView.requestLayout();
            Map<Integer, String> labels = PositionFilter.getPositionLabels();

            Set<Integer> ids = labels.keySet();
            for (int id : ids) {
                // Each key of the label map must be a view id inside positionsView; a click
                // selects the mapped label string as T.
                positionsView.findViewById(id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        filter.select((T) labels.get(id));
                        onFilterChanged.run();
                        // CHOSEN makes the next tap on this filter clear it instead of opening the
                        // panel.
                        filter.state = FilterState.CHOSEN;
                        FilterPanel.this.slideTo(false);
                    }
                });
            }
        } else {
            this.positionsView.setVisibility(View.GONE);
            this.filterGridView.setVisibility(View.VISIBLE);
            ResourceHelper resourceHelper = new ResourceHelper(activity);
            resourceHelper.pxToDp(activity, rootView.getWidth());
            // The choice grid gets one column more than the count ResourceHelper reports.
            int columnCount = resourceHelper.getGridColumnCount() + 1;
            this.filterGridView.setNumColumns(columnCount);
            List<FilterOption<T>> list = source.getCells();
            // A new adapter is built on each populate from the list the source returns at that
            // moment.
            this.filterGridView.setAdapter(new FilterCellAdapter<>(activity, list, filterGridView, filter));

            this.filterGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FilterOption<T> t = (FilterOption<T>) parent.getItemAtPosition(position);
                    filter.select(t.item);
                    onFilterChanged.run();
                    filter.state = FilterState.CHOSEN;
                    FilterPanel.this.slideTo(false);
                }
            });
        }
    }

    // a chosen filter is cleared on tap; an empty one opens or toggles its choices
    private <T> void onFilterTapped(FilterViewBase<T> filter, CellSource<T> source) {
        // Taps during any slide are dropped, including the gap between the two slides of a swap.
        if (animating) {
            return;
        }
        if (filter.state == FilterState.EMPTY) {
            if (expanded) {
                // The panel shows another filter's choices: slide it out, refill it once hidden,
                // then slide it back in after layout.
                if (gridState != filter.getGridState()) {
                    runSlideAnimation(false, new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            populateChoices(filter, source);
                            slideAfterLayout(true);
                        }
                    });
                } else {
                    slideTo(false);
                }
            } else {
                // The panel is closed: rebuild only if it holds a different filter's choices,
                // otherwise slide the existing contents in.
                if (gridState != filter.getGridState()) {
                    populateChoices(filter, source);
                    slideAfterLayout(true);
                } else {
                    slideTo(true);
                }
            }
        } else {
            // Tapping a CHOSEN filter clears it; reset styles it as unselected and passes null to
            // its listener before the host refreshes.
            filter.state = FilterState.EMPTY;
            filter.reset();
            onFilterChanged.run();
            if (expanded) {
                slideTo(false);
            }
        }
    }

    /**
     * onFilterClick runs before the tap is handled, even when onFilterTapped then ignores the tap
     * during a slide.
     */
    public <T> void bindFilter(FilterViewBase<T> filter, CellSource<T> source) {
        filter.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterClick.run();
                onFilterTapped(filter, source);
            }
        });
    }

    public interface CellSource<T> {
        List<FilterOption<T>> getCells();
    }

    public void resetGridState() {
        this.gridState = FilterGridState.EMPTY;
    }

    /**
     * Does nothing while collapsed; clearing gridState makes the next tap of any filter rebuild
     * its choices.
     */
    public void closeFilter() {
        if (expanded) {
            runSlideAnimation(false, animatorListener);
            this.gridState = FilterGridState.EMPTY;
        }
    }

    public void moveOffscreen() {
        // Places the panel one root width to the right without animation, where a hide slide ends;
        // expanded is left as it was.
        filterContainer.setTranslationX(rootView.getWidth());
    }
}
