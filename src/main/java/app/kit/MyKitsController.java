/*
 * Acts as the navigation presenter and data source for the "my kits" screen. createFragment hands
 * this object to MyKitsFragment as its callbacks. getKits rebuilds every stored kit from the
 * database, getCurrentKitId reads the chosen kit from the player's progress, and onCreateKit moves
 * to the kit editor state.
 */
package app.kit;

import com.google.gson.Gson;
import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.kitcreator.CustomKit;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import java.util.ArrayList;
import java.util.List;

public class MyKitsController implements NavigationPresenter, MyKitsFragment.MyKitsCallbacks {

    private MainActivity activity;

    public MyKitsController(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Fragment createFragment() {
        return MyKitsFragment.newInstance(this);
    }

    @Override
    public int getCurrentKitId() {
        return activity.getProgress().getKit();
    }

    /**
     * Rows arrive in ascending id order. Each row's label is parsed as CustomKit JSON and its
     * value becomes kit.id, because the id is not taken from the JSON.
     */
    @Override
    public List<CustomKit> getKits() {
        KitDao kitDao = new KitDao(activity);
        List<CustomKit> kits = new ArrayList<>();
        for (LabeledValue labeledValue : kitDao.findAll()) {
            CustomKit kit = new Gson().fromJson(labeledValue.getLabel(), CustomKit.class);
            kit.id = labeledValue.getValue();
            kits.add(kit);
        }
        return kits;
    }

    @Override
    public void onCreateKit() {
        // Opens the kit host state without a kit.
        activity.navigateTo(new KitHostState(activity, null));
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
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }
}
