/*
 * Holds the screen logic for editing a squad tied to one formation key. It loads and stores the
 * formation name, saves squad layouts, and opens the card picker for a slot, then writes the pick
 * back into the lineup. The key is the build result's id, or empty when there is none, and every
 * value here is stored under it through PlayerPrefs. The locked flag decides whether the full
 * player list with bench or only the starting entries is saved, and whether the squad rating
 * achievement check runs. Subclasses supply the fragment.
 */
package app.draft;

import android.widget.Toast;

import app.selbetra.FilterCriteria;
import app.selbetra.MyCardsProvider;
import app.selbetra.ResultCallback;
import app.cards.PlayerInfo;
import app.game.AchievementManager;
import app.game.CardViews;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.PlayerPrefs;
import app.game.SharedRegistry;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.PackOverrides;
import app.sbc.Requirement;
import app.sbc.SbcBuildResult;
import app.store.ui.FormationsScreen;
import app.dialog.Toaster;

import com.smoqgames.belvelin24.R;

import java.util.Arrays;
import java.util.List;

public abstract class FormationScreenBase implements SbcSquadFragment.ChemistryCallbacks,
        NavigationPresenter {

    protected MainActivity activity;
    protected SbcBuildResult formation;
    protected PlayerPrefs squadData;
    protected GameSession dataProvider;

    protected String formationName;
    /**
     * Also reported as usesDynamicChemistry, and set only through setLocked.
     */
    private boolean locked = false;
    private boolean formationSaved = true;

    public FormationScreenBase(MainActivity activity, SbcBuildResult formation) {
        this.activity = activity;
        this.formation = formation;
        this.squadData = activity.getProgress();
        this.dataProvider = activity.getAppComponent();

        // formation and squadData must be set before this call, since loading the name reads both
        // through getFormationKey.
        this.formationName = loadFormationName();

        // A missing name is replaced by the default and stored at once, so later reads under the
        // same key find it.
        if(this.formationName == null) {
            this.formationName = "3-4-1-2";
            squadData.setFormation(getFormationKey(), formationName);
        }
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    public boolean isDraftMode() {
        return false;
    }

    /**
     * True only when no build result was passed in.
     */
    @Override
    public boolean hasFilterPanel() {
        return formation == null;
    }

    @Override
    public SbcBuildResult getFormation() {
        return formation;
    }

    @Override
    public void changeFormation() {
        // An invalid build result blocks formation changes and shows a toast; otherwise the name
        // chosen in the picker is stored through saveFormationName.
        if (formation == null || formation.isValid()) {
            FormationsScreen fragment = new FormationsScreen(activity);
            fragment.setSelectionListener(name -> saveFormationName(name));
            activity.navigateTo(fragment);
        } else {
            Toaster.fromResource(activity, R.string.cant_change_formation, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves a named copy: when locked (dynamic chemistry) the bench ids are included, otherwise
     * only the starting entries.
     */
    @Override
    public void saveSquad(String name, Lineup currentTeam) {
        SquadStore squadStore = new SquadStore(activity, dataProvider.getPlayerCollection());
        List<Integer> playerIdsWithBench;
        if(usesDynamicChemistry()) {
            playerIdsWithBench = currentTeam.getPlayerIdsWithBench();
        } else {
            playerIdsWithBench = currentTeam.getStartingEntryIds();
        }
        squadStore.saveSquad(getFormationKey(), name, currentTeam.getTotalChemistry(),
                playerIdsWithBench,
                currentTeam.getSquad().name);
    }

    @Override
    public void setSquadSaved(boolean squadSaved) {
        this.formationSaved = squadSaved;
    }

    /**
     * Stores the current layout under the key, the full id list when locked and the starting
     * entries otherwise, then runs the rating check for the unlocked case.
     */
    @Override
    public void saveSquadState(Lineup currentTeam) {
        if(locked) {
            squadData.saveSquad(getFormationKey(), currentTeam.getPlayerIdList());
        } else {
            squadData.saveSquad(getFormationKey(), currentTeam.getStartingEntryIds());
        }
        saveIfUnlocked(currentTeam);
    }

    /**
     * Runs the squad rating achievement only when unlocked and only for the empty key, which means
     * no build result id is set.
     */
    private void saveIfUnlocked(Lineup currentTeam) {
        if(locked) {
            return;
        }

        if("".equals(getFormationKey())) {
            AchievementManager achievementManager = new AchievementManager(activity);
            achievementManager.onSquadRating(currentTeam);
        }
    }

    private String loadFormationName() {
        // For a build result that is not valid, its error text is returned in place of a stored
        // name.
        if(formation != null && !formation.isValid()) {
            return formation.error;
        } else {
            return squadData.getFormation(getFormationKey());
        }
    }

    private void saveFormationName(String formationName) {
        squadData.setFormation(getFormationKey(), formationName);
        this.formationSaved = true;
        this.formationName = formationName;
    }

    @Override
    public void onPlayersChanged() {
    }

    /**
     * The filter is shared per key, so the name filter set here and the cleared search stay on it;
     * each requirement of the build result then narrows it. Players already in the lineup are
     * excluded, and in draft mode only owned cards are offered.
     */
    @Override
    public void onPlayerPicked(Lineup currentTeam, int i, String pickedPlayer) {
        MyCardsProvider myCardsProvider = new MyCardsProvider(activity);
        FilterCriteria f = SharedRegistry.shared.getOrCreate(getFormationKey());
        f.setNameFilter(pickedPlayer);
        f.setSearchText(null);

        if(formation != null && formation.requirements != null && !formation.requirements.isEmpty()) {
            for(Requirement r: formation.requirements) {
                r.apply(f, activity);
            }
        }

        myCardsProvider.setExcludedIds(currentTeam.getPlayerIds());
        myCardsProvider.setShowOwnedOnly(isDraftMode());
        myCardsProvider.setSortWithListener(f, new ResultCallback<PackOverrides>() {
            @Override
            public void accept(PackOverrides result) {
                // A null result leaves the slot as it was; otherwise the picked count is stored
                // for slot i, the card is rebuilt from pack and count, and the rating check runs.
                if (result != null) {
                    squadData.setSquadValue(getFormationKey(), i, result.count);
                    PlayerInfo playerInfo = CardViews.createCardDataWithIndex(
                            activity.getAppComponent().getGameEngine(), result.pack, result.count, false);
                    currentTeam.setPlayer(i, playerInfo);
                    saveIfUnlocked(currentTeam);
                }
            }
        });
        activity.navigateTo(myCardsProvider);
    }

    @Override
    public GameSession getSquadConfig() {
        return dataProvider;
    }

    @Override
    public void persistSquad(Lineup currentTeam) {
    }

    @Override
    public List<SavedDraft> getPlayers() {
        SquadStore squadStore = new SquadStore(activity, dataProvider.getPlayerCollection());
        return squadStore.loadSquads(getFormationKey());
    }

    @Override
    public void reloadSquad() {
        activity.showAdBanner();
    }

    /**
     * Overwrites the formation name and squad under the current key with the saved copy and
     * replaces the screen, so it is rebuilt from them.
     */
    @Override
    public void applyPlayer(SavedDraft squad) {
        formationName = squad.club;
        squadData.setFormation(getFormationKey(), squad.club);
        squadData.saveSquad(getFormationKey(), squad.playerIds);
        activity.replaceScreen(this);
    }

    @Override
    public void clearSquad() {
        // Eleven zero ids replace the stored squad; the navigation reset then rebuilds the screen.
        squadData.saveSquad(getFormationKey(),
                Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        activity.resetAndNavigateTo(this);
    }

    @Override
    public void removePlayer(int i) {
        SquadStore squadStore = new SquadStore(activity, dataProvider.getPlayerCollection());
        squadStore.deleteSquad(i);
    }

    public String getFormationKey() {
        // A missing build result and a null id both give the empty key, so such screens share
        // their stored data.
        if(formation != null && formation.id != null) {
            return formation.id;
        }

        return "";
    }

    public void refresh() {
        activity.popFragment();
    }

    @Override
    public boolean usesDynamicChemistry() {
        return locked;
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
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public List<Integer> getSlotIds() {
        return dataProvider.getDatabase().getSquad(getFormationKey());
    }

    @Override
    public boolean isSquadSaved() {
        return formationSaved;
    }

    @Override
    public String getFormationName() {
        return formationName;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
