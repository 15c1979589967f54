/*
 * Connects the group list screen to navigation and data. It builds the fragment with itself as the
 * view contract, keeps its scroll state between fragment instances, and caches the last good load.
 * Loads go through WhoWinRequests, and group clicks open either the predictor or the top-100 view.
 */
package com.solvenix.smoqgames24.matchPredictor;

import android.os.Parcelable;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.dialog.Toaster;

import java.util.ArrayList;

public class WhoWinPresenter implements NavigationPresenter, WhoWinFragment.WhoWinView {

    private MainActivity activity;
    /**
     * Holds only results that passed every check in handleData. Failed loads never replace it.
     */
    private WhoWinData cachedData = null;

    public interface DataCallback {
        void onResult(WhoWinData data);
    }
    /**
     * Scroll state that the fragment saves in onStop and reads back after its list is rebuilt.
     */
    private Parcelable savedState;

    public WhoWinPresenter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Fragment createFragment() {
        return WhoWinFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public void saveState(Parcelable state) {
        savedState = state;
    }

    @Override
    public Parcelable getSavedState() {
        return savedState;
    }

    /**
     * Cached data is delivered at once, and a fresh request still follows when the user is signed
     * in, so the callback can fire twice. When not signed in, the sign-in prompt is shown and only
     * the cached result, if any, reaches the callback.
     */
    @Override
    public void loadData(DataCallback callback) {
        if (cachedData != null) {
            callback.onResult(cachedData);
        }
        if (!this.activity.isSignedIn()) {
            Toaster.fromResource(this.activity, R.string.not_logged, Toast.LENGTH_LONG).show();
            this.activity.showSignInDialog();
        } else {
            new WhoWinRequests(activity, activity.getProgress(), activity.getAppComponent().getClubs(), activity.getAppComponent().getNations())
                .getAllVoting(data -> {
                    handleData(callback, data);
                });
        }
    }

    /**
     * Valid data is cached after its groups are replaced with an empty list when
     * shouldShowDraftPrompt is false. Every result, including null or flagged ones, still reaches
     * the callback.
     */
    private void handleData(DataCallback callback, WhoWinData data) {
        if (data != null && !data.wrongVersion && !data.maintenance) {
            if (!activity.shouldShowDraftPrompt()) data.groups = new ArrayList<>();
            cachedData = data;
        }

        callback.onResult(data);
    }

    @Override
    public void openGroup(WhoWinGroup selectedGroup) {
        this.activity.navigateTo(new MatchPredictorController(this.activity, selectedGroup));
    }

    @Override
    public void openFinishedGroup(WhoWinGroup group) {
        this.activity.navigateTo(new WhoWinTop100Presenter(this.activity, group));
    }
}
