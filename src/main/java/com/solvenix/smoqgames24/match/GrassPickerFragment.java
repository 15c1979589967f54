/*
 * Three-column grid of the options in GrassOptions.instance, built on the formations layout with
 * the choose_grass title. A tap passes the item's adapter position to the listener. The listener
 * also keeps the layout manager's state: setupViews restores it and onPause hands back the current
 * one, so a reopened picker keeps its scroll position.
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

import app.game.BaseFragment;
import app.store.ui.GridSpacingDecoration;

import java.util.List;

import com.smoqgames.belvelin24.R;

public class GrassPickerFragment extends BaseFragment {

    private RecyclerView recyclerView;
    protected GrassPickerListener listener;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;


    /**
     * Cell spacing is 1.5 percent of the display width in pixels, truncated to int; for a
     * 1080-pixel-wide screen, 1080 / 100 * 1.5 = 16.2, giving 16.
     */
    public static int computeSpacing(FragmentActivity a) {
        int spacing = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        a.getWindowManager().
                getDefaultDisplay().getMetrics(metrics);

        //Change the number here
        float width = (metrics.widthPixels / 100.0f) * 1.5f;
        spacing = (int) width;
        return spacing;
    }

    /**
     * The list position itself, not any field of the option, becomes the selected grass id.
     */
    private void onItemPicked(View v, int position) {
        this.listener.onSelectionMade(position);
    }

    /**
     * The listener is assigned to a field, not passed in arguments, so the fragment must come from
     * this factory; setupViews and onPause call the listener without a null check.
     */
    public static GrassPickerFragment newInstance(GrassPickerListener positionPickerListener) {
        GrassPickerFragment positionPickerFragment = new GrassPickerFragment();
        positionPickerFragment.listener = positionPickerListener;
        return positionPickerFragment;
    }


    public interface GrassPickerListener {
        void saveState(Parcelable state);

        Parcelable restoreState();

        void onSelectionMade(int selectedPosition);

    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_sb_formations, parent, false);
    }


    @Override
    public void setupViews() {
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        ((TextView) rootView.findViewById(R.id.upper_name)).setText(this.hostActivity.getString(R.string.choose_grass));
        recyclerView.setHasFixedSize(true);

        // Fixed at three columns; the spacing decoration below includes the outer edges.
        layoutManager = new GridLayoutManager(hostActivity, 3);
        recyclerView.setLayoutManager(layoutManager);

        List<GrassOption> options = GrassOptions.instance.options;
        adapter = new GrassChoiceAdapter(options, this.hostActivity, this::onItemPicked);
        recyclerView.setAdapter(adapter);

        GridSpacingDecoration s = GridSpacingDecoration.builder()
                .setSpacing(computeSpacing(this.hostActivity))
                .setIncludeEdge(true).build();
        recyclerView.addItemDecoration(s);

        // On first open the shared saved state is still null, so the grid starts at the top.
        Parcelable parcelable = listener.restoreState();
        if (parcelable != null) {
            layoutManager.onRestoreInstanceState(parcelable);
        }
    }

    @Override
    public void onPause() {
        // recyclerView is set only in setupViews, so this skips saving when the views were never
        // built.
        if (recyclerView != null) {
            Parcelable parcelable = layoutManager.onSaveInstanceState();
            listener.saveState(parcelable);
        }
        super.onPause();
    }


}
