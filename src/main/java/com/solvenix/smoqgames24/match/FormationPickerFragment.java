/*
 * Shows every ball-type part from the registry in a five-column grid with spacing on all sides,
 * and reports a tapped item to the listener passed to newInstance. The listener also keeps the
 * grid's scroll state: onStop hands it the layout manager's saved state, and the next setupViews
 * asks for it and restores it, so the position outlives this fragment instance. Build the fragment
 * through newInstance, because the listener is only set there and every callback dereferences it.
 */
package com.solvenix.smoqgames24.match;

import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bonus.PlayerPartRegistry;
import com.solvenix.smoqgames24.proPlayer.ProPlayerPartType;
import com.smoqgames.belvelin24.R;
import app.game.BaseFragment;
import app.store.ui.GridSpacingDecoration;

import java.util.List;

public class FormationPickerFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    protected FormationListener listener;


    /**
     * The gap is 1.5% of the display width in pixels, truncated. A 1080 px wide screen gives 1080
     * / 100 * 1.5 = 16.2, so 16.
     */
    public static int computeSpacing(FragmentActivity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return (int) (displayMetrics.widthPixels / 100f * 1.5f);
    }

    /**
     * Forwards the value that the adapter's click callback reports, as the chosen id.
     */
    private void onFormationSelected(View view, int formationId) {
        listener.selectFormation(formationId);
    }

    public static FormationPickerFragment newInstance(FormationListener listener) {
        FormationPickerFragment fragment = new FormationPickerFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_sb_formations, container, false);
    }

    @Override
    public void setupViews() {
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerView);
        ((TextView) this.rootView.findViewById(R.id.upper_name)).setText(hostActivity.getString(R.string.choose_ball));
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new GridLayoutManager(hostActivity, 5);
        this.recyclerView.setLayoutManager(this.layoutManager);
        List formationIds = PlayerPartRegistry.listPartsByType(ProPlayerPartType.BALL);

        this.adapter = new BallChooserAdapter(formationIds, hostActivity, (view, pos) -> onFormationSelected(view, pos));
        this.recyclerView.setAdapter(this.adapter);
        GridSpacingDecoration itemDecoration = GridSpacingDecoration.builder()
                .setHorizontalSpacing(computeSpacing(hostActivity))
                .setIncludeEdge(true)
                .build();
        this.recyclerView.addItemDecoration(itemDecoration);
        // Scroll position is restored only when the listener kept one from an earlier onStop. On
        // first open it returns null and the grid keeps its default position.
        Parcelable oldState = this.listener.restoreState();
        if (oldState != null) {
            this.layoutManager.onRestoreInstanceState(oldState);
        }

    }

    @Override
    public void onStop() {
        // recyclerView is only assigned in setupViews, so saving is skipped when the views were
        // never built.
        if (this.recyclerView != null) {
            this.listener.saveState(this.layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    public interface FormationListener {
        void selectFormation(int formationId);

        Parcelable restoreState();

        void saveState(Parcelable parcelable);
    }
}
