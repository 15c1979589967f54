/*
 * Shows the list of voting groups and switches between loading, error and list states. It gets its
 * data only through the WhoWinView presenter passed to newInstance, and must be built that way,
 * because setupViews calls presenter.loadData at once. The callback routes null, maintenance or
 * wrong-version results to one error panel and good data to a list adapter. The presenter also
 * stores the layout manager's scroll state in onStop and hands it back when the list is rebuilt.
 */
package com.solvenix.smoqgames24.matchPredictor;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import achievement.store.AchievementListFragment;
import app.game.BaseFragment;
import app.dialog.Toaster;
import app.store.ui.ListSpacingDecoration;
import app.util.ResourceHelper;

public class WhoWinFragment extends BaseFragment {

    private View progressLayout;
    private View errorLayout;
    private TextView errorText;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private View titleContainer;
    private RecyclerView recyclerView;
    private WhoWinView presenter;

    /**
     * Contract the fragment relies on for loading data, keeping list state across fragment
     * instances and opening a group.
     */
    public interface WhoWinView {
        void saveState(Parcelable savedState);

        Parcelable getSavedState();

        void loadData(WhoWinPresenter.DataCallback callback);

        void openGroup(WhoWinGroup selectedGroup);

        void openFinishedGroup(WhoWinGroup group);
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_whowin_predictor, container, false);
    }

    /**
     * Starts in the loading state, with the title and list visible, the progress spinner animating
     * and the error panel hidden. It then asks the presenter for data, and the result decides the
     * final state.
     */
    @Override
    public void setupViews() {
        ((TextView) rootView.findViewById(R.id.upper_name)).setText(R.string.who_will_win);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);

        titleContainer = rootView.findViewById(R.id.title_container);
        progressLayout = rootView.findViewById(R.id.progress_layout);
        errorLayout = rootView.findViewById(R.id.error_layout);
        errorText = (TextView) rootView.findViewById(R.id.error_text);
        ResourceHelper.startProgressAnimation((ImageView) progressLayout.findViewById(R.id.progress));

        titleContainer.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(hostActivity);
        recyclerView.setLayoutManager(layoutManager);
        int decorationWidth = AchievementListFragment.percentOfScreenWidth(hostActivity);
        ListSpacingDecoration itemDecoration = new ListSpacingDecoration(decorationWidth);
        recyclerView.addItemDecoration(itemDecoration);

        presenter.loadData(data -> {
            onDataLoaded(data);
        });
    }

    /**
     * Checks run in order, so if the server sets both flags, maintenance wins over wrong version.
     * Only data that passes all three checks leaves the error path; the progress panel is then
     * hidden and the list is filled.
     */
    private void onDataLoaded(WhoWinData data) {
        int errorTextRes = 0;
        if (data == null) {
            errorTextRes = R.string.request_error;
        } else if (data.maintenance) {
            errorTextRes = R.string.drareno_maintenance;
        } else if (data.wrongVersion) {
            errorTextRes = R.string.please_update;
        } else {
            titleContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            showGroups(data);
            return;
        }

        showError(errorTextRes);
    }

    /**
     * Hides everything except the error panel, including the title, so no stale list stays on
     * screen behind the message.
     */
    private void showError(int errorTextRes) {
        errorText.setText(errorTextRes);

        titleContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter is set only here, so a fragment built any other way has a null presenter and
     * fails in setupViews.
     */
    public static WhoWinFragment newInstance(WhoWinView presenter) {
        WhoWinFragment fragment = new WhoWinFragment();
        fragment.presenter = presenter;
        return fragment;
    }

    /**
     * The null check skips saving when setupViews never ran. When it did run, layoutManager was
     * set in the same call, so it is safe to read.
     */
    @Override
    public void onStop() {
        if (recyclerView != null) {
            presenter.saveState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    /**
     * Builds a new adapter each time data arrives, then restores any saved scroll position. The
     * restore has to come after setAdapter, because the layout manager needs items before it can
     * scroll to them.
     */
    public void showGroups(WhoWinData whoWinData) {
        adapter = new WhoWinGroupAdapter(whoWinData.groups, whoWinData.serverTime, hostActivity, new WhoWinGroupAdapter.GroupClickListener() {
            @Override
            public void onGroupClick(View v, WhoWinGroup selectedGroup) {
                if (selectedGroup.isOpened()){
                    presenter.openGroup(selectedGroup);
                } else if (selectedGroup.hasScore()) {
                    presenter.openFinishedGroup(selectedGroup);
                } else if (selectedGroup.winnersAdded()) {
                    presenter.openGroup(selectedGroup);
                } else {
                    Toaster.fromText(hostActivity, "You didn't send vote for this group", Toast.LENGTH_SHORT).show();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        Parcelable savedState = presenter.getSavedState();
        if (savedState != null) {
            layoutManager.onRestoreInstanceState(savedState);
        }
    }
}
