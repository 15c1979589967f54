/*
 * Acts as the navigation presenter for picking one kit part type and its colors. createFragment
 * builds a ColorPickerFragment and makes this object its host. The picker then reads the current
 * colors from the kit and the part list from KitPartRegistry, and sends choices back through the
 * CustomKitFragment listener. The remaining navigation answers come from PresenterDefaults.
 */
package app.kit;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.kitcreator.CustomKit;
import com.solvenix.smoqgames24.kitcreator.KitPartOnMyKit;
import com.solvenix.smoqgames24.kitcreator.KitPartType;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import java.util.List;
import java.util.Map;

public class KitPartPickerPresenter implements ColorPickerFragment.ColorPickerHost, NavigationPresenter {

    private KitPartType partType;
    private MainActivity activity;
    private CustomKitFragment.KitChangeListener listener;
    private CustomKit kit;

    public KitPartPickerPresenter(MainActivity activity, CustomKitFragment.KitChangeListener listener, int partTypeInt, CustomKit kit) {
        this.activity = activity;
        this.listener = listener;
        // partTypeInt is an ordinal of KitPartType; a value outside 0 to values().length-1 throws
        // ArrayIndexOutOfBoundsException.
        this.partType = KitPartType.values()[partTypeInt];
        this.kit = kit;
    }

    @Override
    public Fragment createFragment() {
        ColorPickerFragment colorPickerFragment = new ColorPickerFragment();
        colorPickerFragment.host = this;
        return colorPickerFragment;
    }

    /**
     * The picker's selected tab is the listener's background color value.
     */
    @Override
    public int getSelectedTab() {
        return listener.getBackgroundColor();
    }

    @Override
    public List<Integer> getColors() {
        return colorsOf(partType);
    }

    /**
     * Forwards the part type the picker passes in, which can differ from this presenter's own
     * partType.
     */
    @Override
    public void onColorsChanged(KitPartType partType, List<Integer> colors) {
        listener.onKitPartColorsChanged(partType, colors);
    }

    @Override
    public KitPartType getPartType() {
        return partType;
    }

    @Override
    public List<KitPartOption> getParts(KitPartType partType) {
        return KitPartRegistry.getPartsOfType(partType);
    }

    @Override
    public void onPartSelected(KitPartOption part, List<Integer> colors) {
        listener.onKitPartChanged(part, colors);
    }

    /**
     * Returns null when the kit has no entry for the type, so the picker must handle a missing
     * color list.
     */
    private List<Integer> colorsOf(KitPartType partType) {
        Map<KitPartType, KitPartOnMyKit> kitMap = kit.kitPartsOnMyKit;
        return kitMap.containsKey(partType) ? kitMap.get(partType).colors : null;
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
