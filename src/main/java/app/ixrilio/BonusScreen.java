/*
 * Serves as the navigation presenter for the skill-tree screen and as the host that each
 * SkillTreeFragment tab calls back into. createFragment builds the tabs fragment and keeps a
 * reference to it, so updateSkillPoints and refreshTree only work after it has run. Player data
 * comes from the activity's game engine, the points balance from ScoreConverter and saved node
 * levels from the local NodeProgressDao store. Purchases go to ProPlayerCloudFunDao, whose result
 * is passed straight back to the caller's BuyCallback.
 */
package app.ixrilio;

import androidx.fragment.app.Fragment;

import app.bonus.ScoreConverter;
import app.draft.Lineup;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import com.solvenix.smoqgames24.proPlayer.ProPlayerCard;
import com.solvenix.smoqgames24.proPlayer.ProPlayerCloudFunDao;

import java.util.Map;

public class BonusScreen implements NavigationPresenter, SkillTreeFragment.SkillTreeHost {
    private MainActivity activity;
    private SkillCategory category;
    private SkillTreeTabsFragment fragment;

    public BonusScreen(MainActivity activity, SkillCategory category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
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
        // The instance is kept so that later point and refresh calls reach the live tabs view
        // rather than a new one.
        fragment = SkillTreeTabsFragment.newInstance(this);
        return fragment;
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public ProPlayerCard getPlayer() {
        return activity.getAppComponent().getGameEngine().getProPlayerProfile();
    }

    @Override
    public int getSkillPoints() {
        return ScoreConverter.getSkillPoints(activity);
    }

    @Override
    public Map<Integer, Integer> getProgress(int treeNum) {
        // A fresh DAO is opened on each call; the map goes from node id to bought level for the
        // given tree number, and is empty if nothing has been bought.
        return new NodeProgressDao(activity).loadNodeCounts(treeNum);
    }

    @Override
    public boolean canBuy() {
        // Buying depends on whether Lineup treats the player's position as a goalkeeper slot;
        // SkillTreeFragment also passes this flag to the tree view and the node dialog as their
        // goalkeeper switch.
        return Lineup.isGoalkeeperSlot(getPlayer().position);
    }

    @Override
    public void updateSkillPoints(int points) {
        fragment.setSkillPoints(String.valueOf(points));
    }


    /**
     * The result is null on a network failure, as SkillTreeFragment reads it, and newSkillPoints
     * is the balance to show afterwards.
     */
    public interface BuyCallback {
        void onBuyResult(Integer result, int newSkillPoints);
    }

    @Override
    public void buySkill(int treeNum, int skillId, BuyCallback callback) {
        ProPlayerCloudFunDao dao = new ProPlayerCloudFunDao(activity);
        // The DAO callback is forwarded one-to-one, and no local state changes here;
        // SkillTreeFragment.buyNode does that on success.
        dao.requestBuyProPlayerSkillNode(treeNum, skillId, new ProPlayerCloudFunDao.BuySkillNodeCallback() {
            @Override
            public void onSkillNodeResult(Integer result, int newSkillPoints) {
                callback.onBuyResult(result, newSkillPoints);
            }
        });
    }

    @Override
    public void refreshTree() {
        fragment.refresh();
    }
}
