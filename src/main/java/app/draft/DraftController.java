/*
 * Runs the draft prize screen: it passes the fragment the draft state and the per-round scores
 * from the draft store, builds the team states for a bot or online match, and grants the reward
 * packs. The fragment calls back into it through DraftPrizeProgressFragment.Callbacks. The state
 * number returned here decides which buttons the fragment shows. Starting a match builds the
 * player's side with buildDraftMatch; a bot match also builds a random opponent with buildMatch.
 */
package app.draft;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.champions2.DraftMatchLauncher;
import app.cards.Formation;
import app.game.DraftStore;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.PlayerPrefs;
import app.kit.KitFactory;
import app.kit.KitValues;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.PackType2;

import com.solvenix.smoqgames24.kitcreator.CustomKit;
import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.solvenix.smoqgames24.match.TeamState;
import com.solvenix.smoqgames24.seasonsobjectives.ShowRewardPresenter;
import com.solvenix.smoqgames24.simulationmatch.DraftSearchOpponentPresenter;
import com.smoqgames.belvelin24.R;

import app.reward.PackReward;
import app.reward.Reward;

import java.util.Arrays;
import java.util.List;

public class DraftController
        implements NavigationPresenter, DraftPrizeProgressFragment.Callbacks {


    private MainActivity activity;
    private DraftStore teamData;
    private GameSession gameData;

    /**
     * Gets the draft store once; every later call goes through this same instance.
     */
    public DraftController(MainActivity activity) {
        this.activity = activity;
        this.teamData = activity.getAppComponent().getAchievements().getDrStore();
        this.gameData = activity.getAppComponent();
    }

    /**
     * Builds the player's side from the stored formation name, squad ids and manager id, with
     * bench rating on. The name falls back to the my_club string when no display name is set, and
     * the user's kit is packed into the cost and value fields.
     */
    public static TeamState buildDraftMatch(MainActivity activity) {
        PlayerPrefs prefs = activity.getProgress();
        GameSession dataProvider = activity.getAppComponent();
        DraftStore draftStore = dataProvider.getAchievements().getDrStore();
        Formation squad = dataProvider.getSbs().getByName(draftStore.getFormation());
        Lineup lineup = LineupBuilder.fromPlayerIdsWithCustom(squad, draftStore.getSquad(),
                dataProvider.getGameEngine(), true, false, dataProvider.getGameEngine().getSelectedCard(),
                draftStore.getManagerId());
        lineup.setUseBenchRating(true);
        TeamState teamState = new TeamState();
        teamState.rating = prefs.getBadge();
        teamState.avatar = null;
        teamState.name = prefs.getPlayerDisplayName();
        if (teamState.name == null) {
            teamState.name = activity.getString(R.string.my_club);
        }
        teamState.team = lineup;

        KitValues kitValues = KitFactory.kitToLongsForUser(activity);

        teamState.cost = kitValues.part1;
        teamState.value = kitValues.part2;

        return teamState;
    }

    /**
     * Builds the bot opponent from a random squad drawn from all cards. The first player's
     * defending value is used as the rating and as the club id whose title names the team, and the
     * default kit fills cost and value.
     */
    private TeamState buildMatch() {
        Lineup highestTeam = SquadBuilder.pickRandomSquad(gameData.getGameEngine(), gameData.getPlayerCollection().getAllCards()
                , gameData.getSbs().getMap(), false, activity.random);
        highestTeam.setUseBenchRating(true);
        TeamState teamState = new TeamState();
        int rating = highestTeam.getPlayerAt(0).getDefending();
        teamState.rating = rating;
        teamState.avatar = null;
        teamState.name = gameData.getClubs().getById(rating).title;
        teamState.team = highestTeam;
        CustomKit customKit = KitFactory.defaultKit();
        teamState.cost = customKit.kitPartsToLong();
        teamState.value = customKit.kitColorsToLong();
        return teamState;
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

    @Override
    public Fragment createFragment() {
        return DraftPrizeProgressFragment.newInstance(this);
    }

    @Override
    public int getDraftState() {
        return teamData.getState();
    }

    @Override
    public boolean isFinished() {
        return teamData.isBotEnabled();
    }

    /**
     * Disables the button first, so further taps do nothing while the grant runs. The pack list
     * must hold at least three entries. The packs go into the store before navigation. State 4 is
     * neither 2 nor 3, so the fragment hides both buttons when it is shown again.
     */
    @Override
    public void onRewardClicked(Button cancelButton) {
        cancelButton.setEnabled(false);

        List<PackType2> packs = ChallengeFactory.getCardsForIndex(teamData.getCurrentPickIndex(), teamData.isBotEnabled());
        PackType2 pack0 = packs.get(0);
        PackType2 pack1 = packs.get(1);
        PackType2 pack2 = packs.get(2);

        PackReward packReward0 = new PackReward(pack0);
        PackReward packReward1 = new PackReward(pack1);
        PackReward packReward2 = new PackReward(pack2);

        gameData.getStore().insertFromModel(pack0);
        gameData.getStore().insertFromModel(pack1);
        gameData.getStore().insertFromModel(pack2);

        teamData.setState(4);
        activity.navigateTo(
                new ShowRewardPresenter(activity,
                        Arrays.asList(new Reward[] {packReward0, packReward1, packReward2}),
                ShowRewardPresenter.RewardSource.DRAFT));
        cancelButton.setVisibility(View.GONE);
    }

    /**
     * Always returns true, so the fragment ignores any later match taps.
     */
    @Override
    public boolean startBotMatch() {
        TeamState draftMatchState = buildDraftMatch(activity);
        TeamState highestTeam = buildMatch();
        DraftMatchLauncher.launchDraftFromState(activity, draftMatchState, highestTeam);
        return true;
    }

    /**
     * Returns false after showing the sign-in dialog, so the fragment keeps accepting taps and the
     * user can try again once signed in.
     */
    @Override
    public boolean startOnlineMatch() {
        if(!activity.isSignedIn()) {
            activity.showSignInDialog();
            return false;
        }

        TeamState playerTeamState = buildDraftMatch(activity);

        activity.navigateTo(new DraftSearchOpponentPresenter(activity, playerTeamState.team));
        return true;
    }

    /**
     * The fragment reads this list and the opponent list side by side by round index, so it
     * expects them to be the same length.
     */
    @Override
    public List<Integer> getPlayerScores() {
        return teamData.getList1();
    }

    @Override
    public List<Integer> getOpponentScores() {
        return teamData.getList2();
    }
}
