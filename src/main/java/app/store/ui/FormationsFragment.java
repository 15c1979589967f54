/*
 * Shows the formations its host offers in a three-column grid with equal spacing round every cell,
 * and hands the tapped formation's name back to the host. The host supplies the list, receives the
 * selection and stores the grid's scroll state: setupViews restores any saved state after the
 * adapter is attached, and onStop saves it again. newInstance must set the host before the views
 * are built, because setupViews and onStop call it without a null check.
 */
package app.store.ui;

import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.game.BaseFragment;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class FormationsFragment extends BaseFragment {
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    public static class FormationItem {
        public String name;

        public int imageResId;

        public FormationItem(String name, int imageResId) {
            this.name = name;
            this.imageResId = imageResId;
        }
    };

    /**
     * Spacing is 1.5 percent of the display width, truncated to whole pixels: 1080 / 100 * 1.5 =
     * 16.2, giving 16.
     */
    public static int computeSpacing(FragmentActivity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = ((int)  (dm.widthPixels / 100f * 1.5f));
        return (int) (width);
    }

    public interface FormationsHost {
        List<FormationItem> getFormations();

        void onFormationSelected(String name);

        void saveLayoutState(Parcelable state);

        Parcelable getSavedLayoutState();
    }

    protected FormationsHost host;

    /**
     * Looks up the name in the same list the adapter shows, so the position maps to the tapped
     * cell.
     */
    private void onFormationClicked(List<FormationItem> fi, View v, int pos) {
        host.onFormationSelected(fi.get(pos).name);
    }

    public static FormationsFragment newInstance(FormationsHost host) {
        FormationsFragment f = new FormationsFragment();
        f.host = host;
        return f;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup)inflater.inflate(R.layout.fragment_sb_formations, container, false);
    }

    @Override
    public void setupViews() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        layoutManager = new GridLayoutManager(hostActivity, 3);
        recyclerView.setLayoutManager(layoutManager);

        // The list is fetched once and captured by the click lambda, so clicks index the exact
        // list the adapter displays.
        final List<FormationItem> fi = host.getFormations();
        adapter = new FormationsAdapter(fi, hostActivity, (v, position) -> onFormationClicked(fi, v, position));

        recyclerView.setAdapter(adapter);

        // One spacing value sets both gaps, and includeEdge gives the outer cells the same spacing
        // against the grid's borders.
        RecyclerView.ItemDecoration itemDecoration = GridSpacingDecoration.builder()
                .setSpacing(computeSpacing(hostActivity))
                .setIncludeEdge(true)
                .build();
        recyclerView.addItemDecoration(itemDecoration);

        // Restoring after the adapter is set lets the layout manager apply the saved scroll
        // position to the loaded items; null means nothing has been saved yet.
        Parcelable state = host.getSavedLayoutState();
        if (state != null)
            layoutManager.onRestoreInstanceState(state);
    }

    @Override
    public void onStop() {
       // recyclerView is null when setupViews never ran, and then layoutManager is null too, so
       // nothing is saved.
       if (recyclerView != null)
            host.saveLayoutState(layoutManager.onSaveInstanceState());
        super.onStop();
    }
}
