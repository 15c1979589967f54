/*
 * Navigation presenter that runs one draft challenge as a DraftFragment session and decides
 * whether it is won. createFragment builds the formation state with a pool decoded from the
 * challenge's int deck through toDeck, and the fragment then calls back through DraftHost. Both
 * submitting the draft and pressing back lead to tryComplete, which compares the draft's total
 * chemistry with the challenge target. At or above the target, the pass is stored, the reward
 * granted and a reward screen shown; below it, the player is asked whether to quit. The finished
 * flag makes the win or exit happen only once.
 */
package app.challenge;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.achievements.AchievementType;
import com.solvenix.smoqgames24.app.SquadShieldType;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonObjectiveReward;
import com.smoqgames.belvelin24.R;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import app.draft.DraftFragment;
import app.draft.Lineup;

import app.game.AchievementManager;
import app.game.GameSession;
import app.game.MainActivity;

import drareno.DraftData;
import drareno.DraftMatchDataSource;

import app.store.LogoLevelDao;

import java.util.ArrayList;
import java.util.Arrays;

public class DraftChallengeGame implements NavigationPresenter, DraftFragment.DraftHost {

    private GameSession dataStore;
    private DraftChallenge challenge;
    private MainActivity host;
    private int challengeIndex;
    private DraftFragment fragment;
    /**
     * Shared with the fragment through getDraftConfig; createFragment replaces it, and cancelling
     * the exit prompt clears its locked flag.
     */
    private DraftFragment.FormationState state = new DraftFragment.FormationState();
    /**
     * Set once the challenge is won or abandoned; after that, back presses pass through and
     * further submits do nothing.
     */
    private boolean finished = false;

    public DraftChallengeGame(MainActivity hostActivity, int challengeIndex, DraftChallenge challenge) {
        this.challenge = challenge;
        this.host = hostActivity;
        this.dataStore = this.host.getAppComponent();
        this.challengeIndex = challengeIndex;
    }

    // deck layout: 5 formations, 5 side bonuses, then a 23x5 rating table
    public static DraftData toDeck(int[] deck) {
        DraftData data = new DraftData();

        data.formations = new int[5];

        for(int i= 0; i<5;i++) {
            data.formations[i] = deck[i];
        }

        data.sideBonuses = new int[5];

        for(int i= 0; i<5;i++) {
            // Side bonuses take indices 5 to 9, straight after the five formations.
            data.sideBonuses[i] = deck[5+i];
        }

        // Row i of the rating table starts at 10 + i*5, so row 2 reads deck[20..24] and the deck
        // needs at least 10 + 23*5 = 125 ints.
        data.playerRatingTable = new int[23][5];
        for(int i= 0; i<23;i++) {

            for(int j =0; j<5;j++) {
                data.playerRatingTable[i][j] = deck[i*5+10+j];
            }

        }

        return data;
    }

    /**
     * Setting finished first makes consumesBack let later back presses through and keeps
     * tryComplete from running again.
     */
    private void finish() {
        finished = true;
        host.popFragment();
    }

    private void tryComplete() {
        if(finished) {
            return;
        }
        // Total chemistry is the score checked against the target, and equal counts as a pass,
        // e.g. 80 chemistry against a target of 80 wins.
        int points = fragment.getDraft().getTotalChemistry();
        int target = challenge.target;

        if(points >= target) {
            finished = true;
            // Stored under the page index with the challenge position, matching what
            // getPassedLogos and getCompletedEntries read.
            new LogoLevelDao(this.host).setPassed(challenge.position, challengeIndex);

            // The reward is granted after the pass is stored, and then the reward screen replaces
            // this one.
            challenge.reward.grant(host);
            new AchievementManager(host).checkAndUnlock(AchievementType.DRAFT_CHALLENGE);

            host.replaceScreen(new SeasonObjectiveReward(host, Arrays.asList(challenge.reward), host.getString(R.string.drareno_congratulations), host.getString(R.string.draft_challenge_completed), host.getString(R.string.reward_bottom_text_one_reward)));
        } else {
            // Below target, asks whether to quit; only Yes leaves, Cancel unlocks the draft to go on.
            fragment.showConfirmWithListener(host.getString(R.string.draft_challenge_exit, target), host.getString(R.string.yes), host.getString(R.string.cancel), () -> finish(), () -> state.locked = false, null);
        }
    }

    @Override
    public boolean consumesBack() {
        // While the session is live, back never leaves directly; it runs the completion check,
        // which ends in either a win or the quit prompt.
        if(!finished) {
            tryComplete();
            return true;
        }

        return false;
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
        // Each time the fragment is created it gets fresh state: unlocked, past the formation
        // phase, no players picked, and the challenge description as the formation name.
        state = new DraftFragment.FormationState();
        state.locked = false;
        state.formationPhase = false;
        state.playerIds = new ArrayList<>();
        state.pool = getFormationPool(challenge.description);
        state.formationName = challenge.description;
        state.pool.clear();
        fragment = DraftFragment.newInstance(this);


        return fragment;
    }

    @Override
    public boolean isSameKind(NavigationPresenter otherPresenter) {
        return PresenterDefaults.isSameKind(this, otherPresenter);
    }

    @Override
    public GameSession getRepository() {
        return this.dataStore;
    }

    @Override
    public void setTeamRating(int teamRating) {

        // Posts whatever team rating the fragment reports to the best draft leaderboard, whether
        // or not the target was reached.
        host.submitScore2(host.getString(R.string.leaderboard_best_draft), teamRating);
    }

    @Override
    public void persistDraft(Lineup lineup) {
        //do not persist
    }

    @Override
    public void onPlayerSelected(int i) {

    }

    @Override
    public void onFormationChosen(String formation) {

    }

    @Override
    public void onDraftFinished() {

    }

    @Override
    public DraftFragment.FormationState getDraftConfig() {
        return state;
    }

    @Override
    public void submitDraft(Lineup draft) {
        // A submit is handled like back: it runs the completion check unless the session has
        // already finished.
        onAction(draft);
    }

    @Override
    public SquadShieldType getShieldType() {
        return SquadShieldType.DRAFT_MINIGAME;
    }

    @Override
    public void saveDraft(Lineup lineup) {

        //disabled
    }

    @Override
    public boolean isManagerAvailable() {
        return false;
    }

    @Override
    public void loadDraft() {
        // Shows the chemistry target in the fragment's challenge info line when the fragment loads
        // its draft.
        fragment.setChallengeInfo(host.getString(R.string.draft_challenge_needed, challenge.target));
    }

    @Override
    public DraftMatchDataSource getFormationPool(String formationName) {
        // formationName is ignored; the pool is always built from this challenge's deck and the
        // player collection, and cleared before it is returned.
        DraftData draftData = toDeck(challenge.deck);

        DraftMatchDataSource dataSource = new DraftMatchDataSource(draftData, dataStore.getPlayerCollection());
        dataSource.clear();
        return dataSource;
    }

    private void onAction(Lineup draft) {
        if(!finished) {
            tryComplete();
        }
    }
}
