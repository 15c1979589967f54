/*
 * Navigation page that opens a formation picker fragment and reports the picked grid position as a
 * ball id. It hands itself to the fragment as listener. It keeps the grid's scroll state in a
 * class-wide field. On a pick it notifies the optional ValueListener and then pops itself off the
 * host's stack.
 */
package com.solvenix.smoqgames24.match;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class BallPickPage implements NavigationPresenter, FormationPickerFragment.FormationListener {
    private MainActivity host;

    public BallPickPage(MainActivity host) {
        this.host = host;
    }

    /**
     * Static, so the scroll state outlives each page object; StadiumController builds a new
     * BallPickPage on every openBallPicker, and this lets it reopen at the old position.
     */
    private static Parcelable savedState;

    private ValueListener listener;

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
    public Fragment createFragment() {
        return FormationPickerFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void saveState(Parcelable state) {
        savedState = state;
    }

    @Override
    public Parcelable restoreState() {
        return savedState;
    }


    @Override
    public void selectFormation(int ballId) {
        if (this.listener != null) {
            this.listener.onValueSelected(ballId);
        }
        this.host.popFragment();
    }

    public interface ValueListener {
        void onValueSelected(Integer value);
    }

    public void setListener(ValueListener listener) {
        this.listener = listener;
    }
}
