/*
 * Navigation presenter for the formation picker: it creates the formations fragment with itself as
 * host and builds the formation list from the squad view's drawable map. It keeps the grid's
 * scroll state in a static field. On a selection it informs the optional listener and then pops
 * the fragment from the activity. Its navigation flags all come from PresenterDefaults.
 */
package app.store.ui;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import formation.SquadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FormationsScreen implements NavigationPresenter, FormationsFragment.FormationsHost {

    // shared by all instances so the scroll position survives a new fragment
    private static Parcelable savedLayoutState;

    public interface FormationSelectListener {
        void onFormationPicked(String name);
    }

    private FormationSelectListener listener;

    /**
     * The activity is kept so a selection can pop this screen's fragment.
     */
    public FormationsScreen(MainActivity p) {
        navigator = p;
    }

    private MainActivity navigator;

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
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
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
    }

    @Override
    public Fragment createFragment() {
        return FormationsFragment.newInstance(this);
    }

    /**
     * This writes the static field, so the latest save from any instance is the one the next
     * fragment restores.
     */
    public void saveLayoutState(Parcelable state) {
        savedLayoutState = state;
    }

    public Parcelable getSavedLayoutState() {
        return savedLayoutState;
    }

    /**
     * Builds a new list on each call from the formation drawable map; the map value, a drawable
     * resource, goes into the imageResId field.
     */
    public List<FormationsFragment.FormationItem> getFormations() {
        List<FormationsFragment.FormationItem> fi = new ArrayList<>();

        // Item order is whatever order the map's entry set iterates in.
        for (Map.Entry<String, Integer> e : SquadView.getFormationDrawables().entrySet())
            fi.add(new FormationsFragment.FormationItem(e.getKey(), e.getValue()));
        return fi;
    }

    /**
     * The listener runs before popFragment; with no listener set, the screen still closes.
     */
    public void onFormationSelected(String name) {
        if (listener != null)
            listener.onFormationPicked(name);
        navigator.popFragment();
    }

    /**
     * A later call replaces the earlier listener, and passing null stops notifications.
     */
    public void setSelectionListener(FormationSelectListener listener) {
        this.listener = listener;
    }
}
