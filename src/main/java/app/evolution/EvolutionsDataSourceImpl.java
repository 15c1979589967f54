/*
 * Supplies the evolutions list screen with its items, remembered search text, scroll state and
 * presenter defaults. filterItems keeps evolutions whose localized title contains the query,
 * ignoring case. It attaches stored progress only while the progressed card is still in the squad,
 * and deletes the progress otherwise. It then sorts in-progress items first, not-started next and
 * completed last. The query is static, so it outlives any one instance, while the scroll state
 * belongs to this instance until the fragment asks for it back.
 */
package app.evolution;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.SquadManager;
import app.util.ListUtils;

import com.solvenix.smoqgames24.evolutions.EvolutionsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class EvolutionsDataSourceImpl implements EvolutionsGroupsFragment.EvolutionsDataSource, NavigationPresenter {

    /**
     * Static, so it is shared by all instances and survives the presenter being recreated; it
     * changes only through filterItems with saveQuery true.
     */
    private static String lastQuery = "";

    /**
     * Null until the fragment first saves its layout state in onStop.
     */
    private Parcelable savedState;

    private MainActivity host;

    public EvolutionsDataSourceImpl(MainActivity host) {
        this.host = host;
    }

    @Override
    public String getQuery() {
        return lastQuery;
    }

    @Override
    public Fragment createFragment() {
        return EvolutionsGroupsFragment.newInstance(this);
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
        this.savedState = state;
    }

    @Override
    public Parcelable restoreState() {
        return savedState;
    }

    @Override
    public void onEvolutionSelected(EvolutionItem item) {
        host.navigateTo(new EvolutionLevelsPresenter(host, item.evolutionId));
    }

    // 2 = in progress, 1 = not started, 0 = completed
    private int getSortRank(EvolutionItem evolutionItem) {
        // No stored progress means the evolution has not been started.
        if (evolutionItem.progress == null)
            return 1;

        // progress.level counts levels reached, so with 4 levels a level of 2 gives rank 2 (in
        // progress), and a level of 4 or more gives 0 (completed).
        if (evolutionItem.levels.size() > evolutionItem.progress.level)
            return 2;
        else
            return 0;
    }

    @Override
    public List<EvolutionItem> filterItems(String query, boolean saveQuery) {
        // The fragment passes false when building the first list and the suggestions, so only real
        // query changes and resets overwrite the remembered text.
        if (saveQuery)
            lastQuery = query;

        List<EvolutionItem> result = new ArrayList<EvolutionItem>();
        EvolutionDao evolutionDao = new EvolutionDao(host);
        // Progress rows keyed by evolution id, read fresh on every call.
        Map<Integer, EvolutionProgress> evolutionProgressMap = evolutionDao.getAll();

        SquadManager squadManager = host.getAppComponent().getGameEngine();

        for (EvolutionItem evolutionItem : EvolutionsManager.sharedInstance.getItems().values()) {
            // An empty query matches every title, because contains("") is always true.
            if (host.getString(evolutionItem.titleResId).toLowerCase().contains(query.toLowerCase())) {
                if (evolutionProgressMap.containsKey(evolutionItem.evolutionId)) {
                    EvolutionProgress progress = evolutionProgressMap.get(evolutionItem.evolutionId);
                    int cardId = progress.cardId;
                    // Progress counts only while its card is still owned; otherwise the row is
                    // deleted so later calls no longer see it.
                    if (squadManager.containsId(cardId)) {
                        evolutionItem.progress = evolutionProgressMap.get(evolutionItem.evolutionId);
                    } else {
                        // The evolved card is gone, drop its stale progress
                        evolutionDao.deleteByCard(cardId);
                        evolutionItem.progress = null;
                    }
                } else {
                    // Resetting to null clears any progress value left on the item by an earlier
                    // call.
                    evolutionItem.progress = null;
                }

                result.add(evolutionItem);
            }
        }

        // Both comparisons are negated, so higher ranks and higher ids come first: ranks run 2, 1,
        // 0, and two not-started items with ids 5 and 9 are ordered 9 then 5.
        Collections.sort(result, new Comparator<EvolutionItem>() {
            @Override
            public int compare(EvolutionItem o1, EvolutionItem o2) {
                int i = getSortRank(o1);
                int i2 = getSortRank(o2);
                if (i == i2)
                    return -ListUtils.compareInts(o1.evolutionId, o2.evolutionId);
                else
                    return -ListUtils.compareInts(i, i2);
            }
        });

        return result;
    }
}
