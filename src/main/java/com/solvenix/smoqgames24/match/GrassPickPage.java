/*
 * Navigation page that opens the grass picker grid and reports the tapped position as a grass id.
 * The page is the fragment's listener, so GrassPickerFragment reads and writes scroll state
 * through saveState and restoreState. A selection is passed to the optional ColorValueListener
 * before the page pops itself from the host.
 */
package com.solvenix.smoqgames24.match;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class GrassPickPage implements NavigationPresenter, GrassPickerFragment.GrassPickerListener {
    private MainActivity host;

    public GrassPickPage(MainActivity host) {
        this.host = host;
    }

    /**
     * Static, so every GrassPickPage shares one saved state; openGrassPicker makes a new page each
     * time, and the grid still returns to its last scroll position.
     */
    private static Parcelable savedState;

    private ColorValueListener listener;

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
        return GrassPickerFragment.newInstance(this);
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
    public void onSelectionMade(int grassId) {
        if (this.listener != null) {
            this.listener.onValueSelected(grassId);
        }
        this.host.popFragment();
    }

    public interface ColorValueListener {
        void onValueSelected(Integer value);
    }

    public void setListener(ColorValueListener listener) {
        this.listener = listener;
    }
}
