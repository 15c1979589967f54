/*
 * Shows one collection category as a four-column grid of progress cells, with a header reporting
 * how many items are fully collected. All data comes from a CollectionHost. setupViews pulls the
 * item list, builds a CollectionAdapter whose callbacks forward to the host, and restores the
 * scroll state the host kept. onStop hands the layout manager's state back to the host, so the
 * host must be set through newInstance before views are set up.
 */
package app.collection2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.game.BaseFragment;
import app.store.ui.GridSpacingDecoration;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class CollectionListFragment extends BaseFragment {
    /**
     * Set only by newInstance; view setup and onStop both read it.
     */
    protected CollectionHost callbacks;

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * One grid cell: count is what has been collected and total is what is needed, and the cell is
     * complete only when the two are equal. The host uses id to look up images, names and filters.
     */
    public static class CollectionItem {
        public String name;
        public int id;
        public int count;
        public int total;

        public CollectionItem(String name, int id, int count, int total) {
            this.name = name;
            this.id = id;
            this.count = count;
            this.total = total;
        }
    }

    // progress in per-mille; an empty set counts as complete
    public static int computePercent(int ownedCount, int totalCount) {
        // Integer division truncates, so 3 of 8 gives 375 and 2 of 3 gives 666; a count above
        // total yields more than 1000.
        return totalCount != 0 ? ownedCount * 1000 / totalCount : 1000;
    }

    public static int computeSpacing(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 1.5% of the screen width, truncated; a 1080 px screen gives 16 px.
        final float gc_spacing = (float) 1.5;
        return (int) ((displayMetrics.widthPixels / 100f) * gc_spacing);
    }

    /**
     * The host is stored straight into a field rather than passed through fragment arguments.
     */
    public static CollectionListFragment newInstance(CollectionHost callbacks) {
        CollectionListFragment v = new CollectionListFragment();
        v.callbacks = callbacks;
        return v;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_collections_generic, container, false);
    }

    @Override
    public void setupViews() {
        final List<CollectionItem> items = callbacks.getCards();
        int cCount = 0;
        for(CollectionItem item : items) {
            // An item counts as complete only when count equals total exactly.
            cCount += item.count == item.total ? 1 : 0;

        }

        int progressAmount = items.size();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        int overallProgressAmount = computePercent(cCount, progressAmount);
        TextView overallInfo = (TextView) rootView.findViewById(R.id.info);
        // The header reports complete items against the number listed, for example 2 of 5.
        CardCollectionFragment.setProgressText(overallInfo, cCount, progressAmount, callbacks.getTitle());
        recyclerView.setHasFixedSize(true);

        // Four columns, matching the quarter-width cell height the adapter computes.
        layoutManager = new GridLayoutManager(hostActivity, 4);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CollectionAdapter(items, hostActivity, new CollectionAdapter.CellCallbacks() {
            @Override
            public void onItemClick(View v, int position) {
                // The adapter hands back a list position, so it is resolved against this same
                // items list before reaching the host.
                callbacks.onCardClick(items.get(position));
            }

            @Override
            public Drawable getDrawable(int position) {
                // The parameter actually holds the item id from the adapter, and is forwarded as
                // the host's serial number.
                return callbacks.getDrawable(position);
            }

            @Override
            public String getText(int position) {
                return callbacks.getText(position);
            }

            @Override
            public boolean isOverall() { return callbacks.isOverall(); }

            @Override
            public String getName(int position) {
                return callbacks.getName(position);
            }
        });
        recyclerView.setAdapter(adapter);

        GridSpacingDecoration gridSpacingDecoration = GridSpacingDecoration.builder()
                .setSpacing(computeSpacing(hostActivity))
                .setIncludeEdge(true)
                .build();
        recyclerView.addItemDecoration(gridSpacingDecoration);

        // This runs after the adapter is attached, so the saved position applies to the filled
        // list; a null state leaves the grid at its default position.
        Parcelable state = callbacks.restoreState();
        if (state != null) {
            layoutManager.onRestoreInstanceState(state);
        }
    }

    @Override
    public void onStop() {
        // recyclerView stays null if setupViews never ran, and layoutManager is assigned in that
        // same method, so this check covers both.
        if (recyclerView != null) {
            callbacks.saveState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    /**
     * serialNumber is the CollectionItem id; restoreState returns null when nothing has been saved
     * for this screen.
     */
    public interface CollectionHost {
        void saveState(Parcelable state);
        Parcelable restoreState();
        List<CollectionListFragment.CollectionItem> getCards();
        Drawable getDrawable(int serialNumber);
        String getText(int serialNumber);
        boolean isOverall();
        String getTitle();
        String getName(int serialNumber);

        void onCardClick(CollectionItem collectionItem);
    }
}
