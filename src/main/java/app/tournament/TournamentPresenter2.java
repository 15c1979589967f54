/*
 * Backs the tournament screen, reading bracket, slots, stage and queued reward names from the room
 * that host.lifecycleHelper holds, so every getter assumes a current room exists. play() checks
 * that the opponent's cards are known, builds both lineups, and replays the stored score of the
 * current match through the simulator. It then opens the match page, whose result listener
 * advances the tournament status and queues and stores the reward cases when the run ends.
 * onClaim() later turns those queued names into pack rewards on the reward screen.
 */
package app.tournament;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.Formation;
import app.cards.NameIndex;
import app.draft.Lineup;
import app.game.AchievementManager;
import app.game.CardViews;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.MatchStatsRecorder;
import app.game.PlayerPrefs;
import app.invite.MatchSerializer;
import app.kit.KitFactory;
import app.kit.KitValues;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.objectives.ObjectiveEvents;
import app.pack.SquadManager;
import app.util.ListUtils;
import match.SimulatedTeam;
import com.solvenix.smoqgames24.match.MatchStartPage;
import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.solvenix.smoqgames24.match.TeamPair;
import com.solvenix.smoqgames24.match.TeamState;
import com.solvenix.smoqgames24.proPlayer.ProPlayerCard;
import com.solvenix.smoqgames24.seasonsobjectives.ShowRewardPresenter;
import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;
import com.solvenix.smoqgames24.tournaments.TournamentStatus;
import com.solvenix.smoqgames24.updatechecker.UpdateCheckerService;
import com.smoqgames.belvelin24.R;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import match.MatchResult;
import match.MatchSimulator;
import app.reward.PackReward;
import app.reward.Reward;

public class TournamentPresenter2 implements NavigationPresenter, TournamentFragment.TournamentHost {

    private MainActivity host;
    private PlayerPrefs deckProvider;
    private boolean enabled = true;

    public TournamentPresenter2(MainActivity host) {
        this.host = host;
        deckProvider = host.getAppComponent().getDatabase();
    }

    /**
     * Builds a Lineup from a slot: the formation is looked up by name and slot.players must hold
     * at least eleven ids, read in order into positions 0 to 10. Id -1 means a generated card
     * built from the slot's pro fields rather than a catalog entry.
     */
    private Lineup buildTeam(NameIndex nameIndex, SquadManager squad, CardCatalog catalog, BracketSlot slot) {
        Formation test = nameIndex.getByName(slot.formation);

        Lineup lineup = new Lineup(test, false);

        int cardIdx = 0;

        for (int i = 0; i < 11; i++) {
            Integer cardId = slot.players.get(i);

            Card card = null;
            if(cardId == -1) {
                card = ProPlayerCard.createOpponent(squad.getPlayerSource(), squad.getClubs(), slot.proOverall, slot.proSho, Long.valueOf(slot.proColors), Long.valueOf(slot.proParts1), Long.valueOf(slot.proParts2), Long.valueOf(slot.proInfos));
            } else {
               card = catalog.getCard(cardId);
               if(card == null) {
                   // A catalog miss is only logged here; play() shows the unknown-card dialog only
                   // for the opponent's slot.
                   Log.e("smok", "Card not found: cardid: " + cardId);
               }
            }
            lineup.setPlayer( cardIdx, CardViews.createCardDataWithIndex(squad, card, 0, false));
            cardIdx++;
        }
        // Extra card data in slot.evolutionBuffer is applied after the eleven players are set, so it works on
        // the finished lineup.
        if(slot.evolutionBuffer != null) {
            MatchSerializer.applyCardsFromBuffer(catalog, IntBuffer.wrap(ListUtils.toIntArray(slot.evolutionBuffer)), lineup);
        }




        return lineup;

    }

    /**
     * Maps the tournament status to the round name for the title, for example WATCHED1 gives the
     * quarterfinal string; any status not listed, including the end, falls to the finished string.
     */
    private String getStatusText(Activity context, TournamentStatus tournamentStatus) {
        int resId = 0;
        switch (tournamentStatus) {
            case READY_TO_ADD:
                resId = R.string.add_your_team;
                break;
            case WAIT_FOR_PLAYERS:
                resId = R.string.final_1_8;
                break;
            case WATCHED1:
                resId = R.string.quarterfinal;
                break;
            case WATCHED2:
                resId = R.string.semi_final;
                break;
            case WATCHED3:
                resId = R.string.final_final;
                break;
            default:
                resId = R.string.finished;
        }
        return context.getString(resId);
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        // Always hides the main top bar instead of asking PresenterDefaults, unlike the other
        // flags.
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
        return TournamentFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter presenter) {
        return PresenterDefaults.isSameKind(this, presenter);
    }

    /**
     * Spreads up to three queued names over v2, v3 and v4 from the back, so the last name always
     * lands in v4: two names ["a","b"] give v3="a", v4="b". Rewards keep queue order. An empty
     * queue or more than three names leaves all three null and the reward screen opens with no
     * rewards.
     */
    @Override
    public void onClaim() {
        List<String> queuedPlayers = host.lifecycleHelper.getQueuedPlayers();
        String v2 = null;
        String v3 = null;
        String v4 = null;
        if (queuedPlayers.size() == 1) {
           v4 = queuedPlayers.get(0);
        } else if (queuedPlayers.size() == 2) {
            v3 = queuedPlayers.get(0);
            v4 = queuedPlayers.get(1);
        } else if (queuedPlayers.size() == 3) {
            v2 = queuedPlayers.get(0);
            v3 = queuedPlayers.get(1);
            v4 = queuedPlayers.get(2);

        }

        List<Reward> rewards = new ArrayList<Reward>();
        if(v2 != null) rewards.add(new PackReward(v2));
        if(v3 != null) rewards.add(new PackReward(v3));
        if(v4 != null) rewards.add(new PackReward(v4));

        host.replaceScreen( new ShowRewardPresenter(host, rewards, ShowRewardPresenter.RewardSource.TOURNAMENT ));
    }

    @Override
    public BracketSlot getMyTeam() {
        // Assumes a current room; the result listener in play() is the only place that checks for
        // null.
        return host.lifecycleHelper.getCurrentRoom().getUserSlot();
    }


    @Override
    public TournamentBracket getTournament() {
        return host.lifecycleHelper.getCurrentRoom();
    }

    @Override
    public String getTitle() {
        return getStatusText(host, host.lifecycleHelper.getCurrentRoom().getStage().status);
    }

    @Override
    public TournamentService.HookHandle subscribe(TournamentService.HookCallback callback) {
        return host.lifecycleHelper.watchRoom(callback);
    }

    @Override
    public BracketSlot getNextOpponent() {
        return host.lifecycleHelper.getCurrentRoom().getOpponent();
    }

    @Override
    public void play() {
        // Order matters: the opponent check runs first so nothing is built or shown when a card is
        // unknown.
        GameSession appComponent = host.getAppComponent();
        SquadManager gameEngine = appComponent.getGameEngine();
        CardCatalog playerCollection = appComponent.getPlayerCollection();

        BracketSlot opponent = getNextOpponent();

        for (int i = 0; i < 11; i++) {
            Integer cardId = opponent.players.get(i);
            // Only catalog ids are checked; -1 entries are generated later in buildTeam and need
            // no lookup.
            if(cardId != -1) {
                Card card = playerCollection.getCard(cardId);
                if(card == null) {
                    Log.e("smok", "CardId not found: " + cardId);
                    // One unknown card stops the whole match and shows the unknown-card dialog
                    // instead.
                    new UpdateCheckerService(host, true).showUnknownCardDialog();
                    return;
                }
            }
        }

        BracketSlot myTeam = getMyTeam();
        TeamState dto1 = new TeamState();
        dto1.name = myTeam.teamName;
        try {
            // The flag string doubles as the team rating; anything that isn't an integer, such as
            // an empty string, gives 0.
            dto1.rating = Integer.parseInt(myTeam.flag);
        } catch (NumberFormatException ignored) {
            dto1.rating = 0;
        }
        dto1.team = buildTeam(appComponent.getSbs(), gameEngine, appComponent.getPlayerCollection(), myTeam);
        // The user's own kit values come from local settings, while the opponent's come from its
        // slot fields kitId and kitCdId.
        KitValues coinsToLong = KitFactory.kitToLongsForUser(host);
        dto1.cost = coinsToLong.part1;
        dto1.value = coinsToLong.part2;

        TeamState dto2 = new TeamState();
        dto2.name = opponent.teamName;
        try {
            dto2.rating = Integer.parseInt(opponent.flag);
        } catch (NumberFormatException ignored) {
            dto2.rating = 0;
        }
        dto2.team = buildTeam(appComponent.getSbs(), gameEngine, appComponent.getPlayerCollection(), opponent);
        dto2.cost = opponent.kitId;
        dto2.value = opponent.kitCdId;


        // The cached score is stored from the active side's view, so when the user isn't active it
        // is swapped to keep score1 as the user's goals: stored 2-1 becomes 1-2.
        boolean isAway = !host.lifecycleHelper.getCurrentRoom().isUserActive();

        MatchScore cachedMatch = host.lifecycleHelper.getCurrentRoom().getCurrentMatch();
        if(isAway) {
            cachedMatch = new MatchScore(cachedMatch.score2, cachedMatch.score1);
        }

        // Summing the two seeds gives both sides the same seed whichever of them plays it.
        long seed = myTeam.seed + opponent.seed;

        TeamPair tp = new TeamPair(dto1, dto2);
        SimulatedTeam firstTeam = new SimulatedTeam(appComponent, dto1.team);
        SimulatedTeam secondTeam = new SimulatedTeam(appComponent, dto2.team);

        MatchSimulator matchSimulator = new MatchSimulator(firstTeam, secondTeam, seed, myTeam.uid, opponent.uid, true);
        // The result is replayed from the cached score rather than drawn freely, so the shown
        // match ends with that score.
        MatchResult matchResult = matchSimulator.simulateFromPlan(cachedMatch);

        int stageLevel = host.lifecycleHelper.getCurrentRoom().getStageLevel();
        int myGoals = cachedMatch.score1;

        MatchStartPage matchStartPage  = new MatchStartPage(host, tp, matchResult, false, TournamentAdapter.statusLabel(host, host.lifecycleHelper.getCurrentRoom().getStage().status), seed);
        matchStartPage.setResultListener(new MatchStartPage.ResultListener(){

            @Override
            public void onResult(MatchResult matchResult, int seed, int players) {
                // The room may be gone by the time the match page reports back, so the result is
                // dropped.
                if(host.lifecycleHelper.getCurrentRoom() == null) {
                    return;
                }

                // stageLevel is taken before updateStatus runs, and the reward lookup below is
                // keyed on that value.
                int stageLevel = host.lifecycleHelper.getCurrentRoom().getStageLevel();
                host.lifecycleHelper.updateStatus();

                // A draw is not a win, since the comparison is strict.
                boolean won = matchResult.homeGoals > matchResult.awayGoals;
                // the run ends on a loss or after the final
                if(!won || stageLevel == 3) {
                    // A final win moves the level past the final (3 gives 4); a loss keeps the
                    // level reached, so losing at level 1 pays the level-1 rewards.
                    int newLevel = won ? stageLevel + 1: stageLevel;
                    TournamentItem stage = host.lifecycleHelper.getCurrentRoom().getStage();

                    List<String> names = ChallengeFactory.getCardNames(newLevel, stage.number);
                    // The names are queued for onClaim and also stored as cases right away.
                    host.lifecycleHelper.setQueuedPlayers(names);

                    for (String name : names) {
                        appComponent.getStore().insertCase(name);
                    }

                    // Only winning the final marks the tournament won, stops its achievement
                    // tracking and reports the win.
                    if(stageLevel == 3 && won) {
                        host.lifecycleHelper.watchRoomCount();
                        host.getAppComponent().getAchievements().getTournamentProgress().setActive(false);
                        new AchievementManager(host).onWinTournament();
                    }
                    ObjectiveEvents.reportLevel(host, newLevel);
                }

                // Stats and the objective result are recorded for every match, won or lost, from
                // the user's team.
                new MatchStatsRecorder(host).recordMatch(dto1.team, matchResult);
                ObjectiveEvents.reportMatchResult(host, dto1.team, MatchType.TOURNAMENT, matchResult);



            }
        });

        host.navigateTo(matchStartPage);
    }

    @Override
    public void setStandings(List<MatchScore> standings) {
        getTournament().loadRounds(standings);
    }
}
