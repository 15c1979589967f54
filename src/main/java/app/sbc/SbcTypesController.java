/*
 * Backs the challenge category screen: it creates SbcTypesFragment and answers its Callbacks from
 * the app component's market and database. It holds no state besides the activity, and queries
 * getChallengesOf(null) again on each call.
 */
package app.sbc;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.sbc.SBCSubType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.cards.Card;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.reward.SbcSetId;

public class SbcTypesController implements NavigationPresenter, SbcTypesFragment.Callbacks {
    private MainActivity activity;

    public SbcTypesController(MainActivity activity) {
        this.activity = activity;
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
        return SbcTypesFragment.newInstance(this);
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
    public boolean isCompleted(String id) {
        // A result counts as completed when its id is recorded in the database.
        return activity.getAppComponent().getDatabase().hasSbc(id);
    }

    @Override
    public Card getSubTypeCard(SBCSubType type) {
        // Returns the card of the first result of this subType whose reward is a card, in the
        // map's iteration order; results with other rewards are skipped, and null means none was
        // found.
        Map<String, SbcBuildResult> results = activity.getAppComponent().getMarket().getChallengesOf(null);
        for (SbcBuildResult result : results.values()) {
            if (result.subType == type) {
                if (result.source instanceof SbcSetId) {
                    return ((SbcSetId) result.source).toCard(activity);
                }
            }
        }
        return null;
    }

    @Override
    public void openSubType(SBCSubType subType) {
        activity.navigateTo(new SbcSlotPickerModel(activity, subType, null));
    }

    @Override
    public List<SbcBuildResult> getResults() {
        // Copies the values into a new list on each call, so the caller's list is separate from
        // the map.
        return new ArrayList<SbcBuildResult>(activity.getAppComponent().getMarket().getChallengesOf(null).values());
    }
}
