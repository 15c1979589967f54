/*
 * Turns the finish signal of a draft match into a scored result for the score screen. loadMatch
 * registers a finish listener on the shared DraftManager. When that listener fires, it rebuilds
 * the opponent lineup from card codes and compares total chemistry, with time as the tie-break. It
 * then records the outcome and hands the result to the fragment's listener. The stored result
 * later backs openSquads, while the other presenter methods read Elo, points and the timeout from
 * the same DraftManager.
 */
package drareno;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.drareno.model.FinishMatchInfo;

import app.cards.Card;
import app.cards.Formation;
import app.draft.Lineup;
import app.draft.ManagerRegistry;
import app.game.CardViews;
import app.game.GameSession;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.objectives.ObjectiveEvents;

import java.util.List;

public class DraftMatchController2 implements NavigationPresenter, DrareNoScoreFragment.ScoreCallbacks {

    /**
     * Filled only inside the finish listener of loadMatch; openSquads reads both lineups from it,
     * so it relies on that listener having run first.
     */
    private MatchResult matchResult;
    private Lineup ownDeck;
    private DraftManager matchService;
    private MainActivity host;
    /**
     * The player's own time in the tie-break; it also shortens the score screen's timeout in
     * getTimeoutSeconds.
     */
    private int startTime;
    private DraftMatchInfo draftSquad;

    public DraftMatchController2(MainActivity host, DraftMatchInfo draftSquad, Lineup ownDeck, int startTime) {
        this.host = host;
        this.ownDeck = ownDeck;
        this.draftSquad = draftSquad;
        this.matchService = host.sessionManager;
        this.startTime = startTime;
    }

    /**
     * Builds a lineup in the named formation with one slot per list entry, in list order. A code
     * of 0 leaves that slot empty but still advances the slot index, so [12, 0, 40] fills slots 0
     * and 2. A code the player collection cannot resolve throws, which aborts the finish callback
     * before any score is added.
     */
    private Lineup buildOpponentDeck(List<Integer> opponentCardCodes, String formationName) {
        GameSession component = host.getAppComponent();

        Formation formation1 = component.getSbs().getByName(formationName);
        Lineup deck = new Lineup(formation1, true);


        int playerSlot = 0;

        for (Integer cardCode : opponentCardCodes) {
            if (cardCode != 0) {
                Card card = component.getPlayerCollection().getCard(cardCode);

                if (card == null) {
                    throw new RuntimeException("Card not found:" + cardCode);
                }

                deck.setPlayer(playerSlot, CardViews.createCardData(component.getGameEngine(), card));
            }
            playerSlot++;
        }
        // Bench rating and bench awareness are switched on here for the opponent lineup; the
        // player's own lineup is used as it was passed in.
        deck.setUseBenchRating(true);
        deck.setBenchAware(true);
        return deck;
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
        return DrareNoScoreFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void loadMatch(MatchResultListener matchResultListener) {
        // Only registers the listener; nothing is computed or scored until DraftManager calls
        // onFinish.
        matchService.setFinishListener(new DraftManager.FinishMatchListener() {
            @Override
            public void onFinish(FinishMatchInfo matchFinishInfo) {
                matchResult = new MatchResult();
                matchResult.myRating = matchService.getElo();
                matchResult.myTime = startTime;
                // The player's display name is set in OpponentSearchController.
                matchResult.myName = draftSquad.playerName;
                matchResult.myBadgeId = draftSquad.myAvatar;
                matchResult.opponentName = draftSquad.opponentName;
                matchResult.opponentBadgeId = draftSquad.opponentAvatar;
                matchResult.opponentTime = matchFinishInfo.opponentTime;
                // The deck passed into the constructor is the player's own.
                matchResult.myDeck = ownDeck;
                // beforeChe is the player's own total chemistry and afterChe the opponent's, read
                // after its manager bonus is applied, so that bonus counts in the comparison.
                int beforeChe = matchResult.myDeck.getTotalChemistry();
                // The opponent lineup uses the formation looked up by the name of the player's own
                // squad, not one sent with the finish info.
                matchResult.opponentDeck = buildOpponentDeck(matchFinishInfo.opponentPlayers, ownDeck.getSquad().name);
                matchResult.opponentDeck.setChemistryBonus(ManagerRegistry.getManager(matchFinishInfo.opponentManagerId));
                int afterChe = matchResult.opponentDeck.getTotalChemistry();


                // equal scores are decided by the faster time
                if (beforeChe > afterChe) {
                    // The score screen reads outcome 3 as a win, 1 as a loss and 2 as a draw;
                    // higher own chemistry wins outright, so 30 against 28 gives 3 whatever the
                    // times.
                    matchResult.outcome = 3;
                } else if (beforeChe < afterChe) {
                    matchResult.outcome = 1;
                } else {
                    // Equal chemistry falls back to time, where lower is better: own 45 against 50
                    // gives 3, own 50 against 45 gives 1, and equal times give the draw 2.
                    if (matchResult.myTime < matchResult.opponentTime) {
                        matchResult.outcome = 3;
                    } else if (matchResult.myTime > matchResult.opponentTime) {
                        matchResult.outcome = 1;
                    } else {
                        matchResult.outcome = 2;
                    }
                }

                // The score is recorded before the listener runs, so the points the finish dialog
                // later reads through getPoints come after this addScore call.
                matchService.addScore(matchResult.outcome);
                ObjectiveEvents.reportIntValue(host, matchResult.outcome);

                matchResultListener.onMatchResult(matchResult);
            }
        });
    }

    @Override
    public int getTimeoutSeconds() {
        // For startTime 30 this gives 100 seconds; from startTime 130 on it is 0 or less, and the
        // score screen then arms no timeout.
        return 120 - startTime + 10;
    }

    @Override
    public int getPoints() {
        return matchService.getScore();
    }

    @Override
    public void openSquads() {
        // Reads both lineups and their chemistry bonus ids from matchResult, so it needs the
        // finish callback to have run; the score screen offers it from the finish dialog shown
        // after the result.
        host.replaceScreen(new TeamTabsModel(host,
                matchResult.myDeck.getSquad().name,
                matchResult.myDeck.getPlayers(), matchResult.opponentDeck.getPlayers(),
                matchResult.myDeck.getChemistryBonusId(),
                matchResult.opponentDeck.getChemistryBonusId()));
    }

    @Override
    public void forfeitMatch() {
        // Records the same outcome code 1 that a lost match records, then leaves the screen.
        matchService.addScore(1);
        host.popFragment();
    }

    @Override
    public void returnToMenu() {
        host.popFragment();
    }

    @Override
    public int getEloChange() {
        return matchService.getEloChange();
    }

    @Override
    public void release() {
        // Called from the score fragment's onDestroy, so leaving the screen cancels the search on
        // the shared DraftManager.
        matchService.cancelSearch();
    }

    @Override
    public int getEloRating() {
        return matchService.getElo();
    }

    /**
     * Receives the result only after the finish listener has computed and recorded it.
     */
    interface MatchResultListener {
        void onMatchResult(MatchResult result);
    }

    /**
     * Holder read field by field by the score fragment; outcome uses the 1, 2 and 3 codes set in
     * loadMatch.
     */
    public static class MatchResult {
        String myName;
        String opponentName;
        int myBadgeId;
        int opponentBadgeId;

        int outcome;


        Lineup myDeck;
        Lineup opponentDeck;

        int myTime;
        int opponentTime;

        /**
         * Elo read when the match finished; the finish dialog asks the callbacks for the Elo again
         * instead of using this field.
         */
        int myRating;

    }
}
