/*
 * Hosts the offline draft. Each createFragment starts a fresh FormationState in the formation
 * phase with a manager pending, and the fragment calls back here as picks happen. Choosing a
 * formation resets the DraftStore and draws a seeded pool, and every pick saves the squad ids.
 * Finishing submits the best-draft score, opens the summary, saves formation, manager and squad,
 * and sets the store state to 2.
 */
package app.draft;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.app.SquadShieldType;

import java.util.ArrayList;
import java.util.List;

import app.cards.PlayerInfo;
import app.game.DraftStore;
import app.game.GameSession;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

/**
 * The offline draft from the packs menu: the squad is drafted with a fresh seed, kept in the
 * DraftStore as it grows, and shown in the draft summary when complete.
 */
public class DraftPresenter implements NavigationPresenter, DraftFragment.DraftHost {
    private final MainActivity activity;
    private final GameSession session;
    private final DraftStore store;
    private DraftFragment.FormationState state = new DraftFragment.FormationState();

    public DraftPresenter(MainActivity activity) {
        this.activity = activity;
        this.session = activity.getAppComponent();
        this.store = session.getAchievements().getDrStore();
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
        return false;
    }

    @Override
    public Fragment createFragment() {
        // A fresh state for each fragment, so opening the screen starts at the formation choice
        // rather than resuming an earlier draft.
        state = new DraftFragment.FormationState();
        state.locked = false;
        state.formationPhase = true;
        state.managerPending = true;
        state.playerIds = new ArrayList<>();
        return DraftFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void setTeamRating(int rating) {
        // The team rating is submitted as a score on the best-draft leaderboard.
        activity.submitScore2(activity.getString(R.string.leaderboard_best_draft), rating);
    }

    @Override
    public GameSession getRepository() {
        return session;
    }

    @Override
    public void persistDraft(Lineup draft) {
        store.setFormation(draft.getSquadName());
        store.setManagerId(draft.getChemistryBonusId());
        // Formation and manager id are stored first, then the squad ids through saveDraft.
        saveDraft(draft);
    }

    @Override
    public void saveDraft(Lineup draft) {
        List<Integer> ids = new ArrayList<>();
        // Always stores 23 entries, one per slot index from 0 to 22, with 0 for an empty slot so
        // positions stay aligned; a single pick in slot 3 stores 0, 0, 0, its id and then 19
        // zeros.
        for (int i = 0; i < 23; i++) {
            PlayerInfo player = draft.getPlayerAt(i);
            ids.add(player == null ? 0 : player.getId());
        }
        store.setSquad(ids);
    }

    @Override
    public void loadDraft() {
    }

    @Override
    public void onPlayerSelected(int slot) {
    }

    @Override
    public void onFormationChosen(String formation) {
        // A chosen formation starts a new draft: the picks and results of the last one go.
        store.reset();
        // Set after the reset, so the new formation is the one kept.
        store.setFormation(formation);
    }

    @Override
    public boolean isManagerAvailable() {
        // Always true here, so the manager choice always follows the captain in this draft.
        return true;
    }

    @Override
    public SquadSource getFormationPool(String formationName) {
        // The seed is recorded in the store before the pool is built from it, so the stored seed
        // is the one behind this draft's pool.
        int seed = activity.random.nextInt();
        store.setSeed(seed);
        SquadSource pool = new DefaultSquadFactory(session.getPlayerCollection().getAllCards(), session.getSbs())
                .createSquadGenerator(seed, session.getSbs().getByName(formationName));
        // Cleared before the pool is returned to the fragment, which then reads the captain
        // options from it.
        pool.clear();
        return pool;
    }

    @Override
    public DraftFragment.FormationState getDraftConfig() {
        return state;
    }

    @Override
    public void submitDraft(Lineup draft) {
        // Navigates during finishDraft, before persistDraft and onDraftFinished; those later calls
        // still reach the store.
        activity.navigateTo(new DraftSummaryPresenter(activity, draft));
    }

    @Override
    public void onDraftFinished() {
        // A full squad opens the prize matches (state 2); four results or a loss end them (state 3).
        store.setState(2);
    }

    @Override
    public SquadShieldType getShieldType() {
        return SquadShieldType.DRAFT;
    }
}
