/*
 * Presenter behind the squad screens: it keeps the current formation name and the slot id list in
 * PlayerPrefs under a team key taken from the SbcBuildResult. It answers the SquadCallbacks
 * queries that SquadBenchFragment makes while building and editing a Lineup. Edits flow back
 * through saveSquadState, which rewrites the stored slot list, while named saves, loads and
 * deletes go through a separate SquadStore built from the player collection. Subclasses decide
 * isBenchMode, which picks both the stored id list and the LineupBuilder path, and they supply the
 * remaining callbacks.
 */
package app.draft;

import android.widget.Toast;

import app.cards.Formation;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.PlayerPrefs;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.sbc.SbcBuildResult;
import app.store.ui.FormationsScreen;
import app.dialog.Toaster;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSquadPresenter implements SquadBenchFragment.SquadCallbacks, NavigationPresenter {
    protected PlayerPrefs squadStore;
    protected String formationName;
    protected MainActivity activity;

    protected GameSession config;


    protected SbcBuildResult formation;
    private boolean subPanelOpen = false;
    /**
     * Starts true, and while it is true the fragment plays its intro animation on the next layout
     * and then resets it to false. A formation change sets it true again, so the intro replays.
     */
    private boolean squadSaved = true;
    private int scrollPosition;

    public BaseSquadPresenter(MainActivity activity, SbcBuildResult formation) {
        this.activity = activity;
        this.formation = formation;
        this.squadStore = activity.getProgress();
        config = activity.getAppComponent();

        // formation and squadStore must already be assigned here, because getDefaultFormation and
        // getTeamKey read both.
        formationName = getDefaultFormation();
        // With nothing stored yet, the fallback is written back at once so later getFormation
        // reads under the same key return it.
        if (formationName == null) {
            formationName = "3-4-1-2";
            squadStore.setFormation(getTeamKey(), formationName);
        }
    }

    /**
     * Selection callback from FormationsScreen; the name is persisted before the field changes,
     * and raising squadSaved makes the next layout replay the intro.
     */
    private void setFormationName(String name) {
        squadStore.setFormation(getTeamKey(), name);
        squadSaved = true;
        formationName = name;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public SbcBuildResult getFormation() {
        return formation;
    }

    @Override
    public void changeFormation() {
        // A null formation means there is no build result, so the change is allowed; only an
        // existing but invalid result blocks it with a toast.
        if (formation != null && !formation.isValid()) {
            Toaster.fromResource(activity, R.string.cant_change_formation, Toast.LENGTH_SHORT).show();
        } else {
            FormationsScreen screen = new FormationsScreen(activity);
            screen.setSelectionListener(this::setFormationName);
            activity.navigateTo(screen);
        }
    }

    @Override
    public void saveSquad(String club, Lineup squad) {
        // This local SquadStore shadows the PlayerPrefs field of the same name; named squads live
        // there, separate from the working slot list.
        SquadStore squadStore = new SquadStore(activity, config.getPlayerCollection());
        squadStore.saveSquad(getTeamKey(), club, squad.getTotalChemistry(),
                isBenchMode() ? squad.getPlayerIdsWithBench() : squad.getStartingEntryIds(), squad.getSquad().name);
    }

    @Override
    public void setSquadSaved(boolean b) {
        squadSaved = b;
    }

    @Override
    public void saveSquadState(Lineup squad) {
        // The id list chosen here must match the one buildSquad expects for the same isBenchMode
        // value.
        if (isBenchMode()) {
            squadStore.saveBigSquad(getTeamKey(), squad.getPlayerIdsWithBench());
        } else {
            squadStore.saveBigSquad(getTeamKey(), squad.getPlayerIdsWithCards());
        }
    }

    @Override
    public void setSubPanelOpen(boolean state) {
        this.subPanelOpen = state;
    }

    @Override
    public int getScrollPosition() {
        return scrollPosition;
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
    public boolean isSubPanelOpen() {
        return subPanelOpen;
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void setScrollPosition(int x) {
        scrollPosition = x;
    }

    public String getDefaultFormation() {
        return (formation == null || formation.isValid()) ?
                squadStore.getFormation(getTeamKey()) : formation.error;
    }

    public String getTeamKey() {
        // Every presenter without a build result or id gets the empty key, so they all read and
        // write the same stored formation and slots.
        return (formation == null || formation.id == null) ?
                "" : formation.id;
    }

    public abstract boolean isBenchMode();


    @Override
    public List<SavedDraft> getPlayers() {
        SquadStore squadStore = new SquadStore(activity, config.getPlayerCollection());
        return squadStore.loadSquads(getTeamKey());
    }

    @Override
    public void reloadSquad() {
        activity.showAdBanner();
    }

    @Override
    public void applyPlayer(SavedDraft item) {
        // The saved entry's club value becomes the formation name and its playerIds the working
        // slot list; replaceScreen then shows this presenter again, reading both back from
        // PlayerPrefs.
        formationName = item.club;
        squadStore.setFormation(getTeamKey(), item.club);
        squadStore.saveBigSquad(getTeamKey(), item.playerIds);
        activity.replaceScreen(this);
    }

    @Override
    public void clearSquad() {
        // 11 * 2 + 1 gives 23 zero ids, the same length that buildSlotTypeMap indexes through.
        List<Integer> newIds = new ArrayList<>();
        for (int i = 0; i < 11 * 2 + 1; i++) {
            newIds.add(0);
        }

        squadStore.saveBigSquad(getTeamKey(), newIds);
        activity.replaceScreen(this);
    }

    @Override
    public void removePlayer(int position) {
        new SquadStore(activity, config.getPlayerCollection()).deleteSquad(position);
    }

    @Override
    public Lineup buildSquad() {
        // This local Formation shadows the SbcBuildResult field; the lookup uses the current
        // formation name.
        Formation formation = config.getSbs().getByName(formationName);

        List<Integer> slotIds = getSlotIds();
        return isBenchMode() ? LineupBuilder.fromPlayerIdsWithCustom(formation, slotIds,
                config.getGameEngine(), true, false, null, 0)
                :
                LineupBuilder.fromSquadItems(formation, slotIds, config.getGameEngine()
                        , true, false);
    }

    @Override
    public boolean hasFilterPanel() {
        return false;
    }

    @Override
    public List<Integer> getSlotIds() {
        // Read from PlayerPrefs on each call, so writes from saveSquadState, applyPlayer or
        // clearSquad are seen at once.
        return squadStore.getBigSquad(getTeamKey());
    }

    @Override
    public boolean isSquadSaved() {
        return squadSaved;
    }

    @Override
    public String getFormationName() {
        return formationName;
    }
}
