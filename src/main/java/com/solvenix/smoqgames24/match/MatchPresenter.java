/*
 * Plays a match minute by minute on a Handler and feeds each event to the events and squad
 * screens, whose weak references come from MatchPagerFragment. advanceMinute bumps the minute and
 * posts tickRunnable after 110 ms. The tick queues that minute's events, and processNextEvent
 * hands them to the views one at a time. Each view callback lands in processEvent, which updates
 * goals or the shootout and pulls the next event. When the queue is empty, checkMatchEnd either
 * reports the result or schedules the next minute, unless a pause was requested.
 */
package com.solvenix.smoqgames24.match;

import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;

import audio.SoundManager;
import com.solvenix.smoqgames24.simulation.engine.MatchEventType;
import com.solvenix.smoqgames24.ucl.CupController;
import com.smoqgames.belvelin24.R;
import match.EventRecord;
import match.MatchEvent;
import match.MatchPeriod;
import match.MatchResult;
import app.game.MainActivity;
import app.worldcup.CupSquad;
import app.worldcup.WorldCupLineupFragment;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import penalty.ShootoutScore;
import app.tournament.MatchScore;
import app.draft.SquadBenchFragment;
import tournament.WorldCupSquadScreen;
import tournament.WorldCupTeamFragment;
import app.store.ui.FragmentProvider;
import worldcup.CupInfo;
import worldcup.CupSquadSetup;
import worldcup.MatchStep;
import worldcup.WorldCupSquadFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MatchPresenter implements NavigationPresenter, MatchPagerFragment.MatchPagerView {
    /**
     * All three lists are indexed by tab position: 0 for the pitch tab and 1 for the events tab.
     */
    private static final List<Integer> tabIcons = Arrays.asList(
            R.drawable.icon_pitch, R.drawable.icon_ball);
    private static final List<Integer> tabIconsSelected = Arrays.asList(
            R.drawable.icon_pitch_filled, R.drawable.icon_ball_filled);
    private static final List<Integer> tabTitles = Arrays.asList(
            R.string.match_pitch, R.string.match_events);
    /**
     * Static, so the last tab chosen through onTabSelected is the one getInitialTab opens for any
     * later presenter in the process.
     */
    public static int difficulty = 0;
    private CupController gameContext;
    private boolean substitutionPending = false;
    private MatchInfo matchState;
    private WeakReference<EventsFragment> eventsFragmentRef;
    private WeakReference<MatchScreenFragment> squadFragmentRef;
    private MatchState minuteMaker;
    private SoundManager soundPlayer;
    private MainActivity hostActivity;
    private MatchPagerFragment matchFragment;
    private boolean pauseRequested = false;
    /**
     * Set when checkMatchEnd would have advanced the minute during a requested pause;
     * resumeAfterPause then advances it.
     */
    private boolean tickDeferred = false;
    /**
     * True from advanceMinute until the tick runs, so resumeMatch can move a pending tick onto its
     * new Handler.
     */
    private boolean tickPosted = false;
    /**
     * Side 0 is the home team and side 1 the away team throughout.
     */
    private ShootoutScore penaltyShootout = new ShootoutScore();

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, and
     * ticks run there.
     */
    private Handler tickHandler = new Handler();
    /**
     * FIFO queue of events still to be shown; processNextEvent takes from the front.
     */
    private List<MatchEvent> pendingEvents = new ArrayList<>();
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            tickPosted = false;
            int minuteIndex = matchState.minute;
            List<MatchEvent> eventsForMinute = new ArrayList<>();

            MatchPeriod scheduled = null;
            // Past 120 minutes every tick is a single penalty kick, alternating between the sides.
            if (minuteIndex > 120) {
                // Minute 121 is odd, so home kicks first, then away at 122, then home at 123.
                // shootIndex is how many shots that side has already taken, so each side's slots
                // are used in order.
                boolean isHomeKicking = (minuteIndex % 2 == 1);
                int shootIndex = penaltyShootout.getShots(isHomeKicking ? 0 : 1);
                scheduled = minuteMaker.getPlayerInSlot(isHomeKicking, shootIndex);
            } else {
                scheduled = minuteMaker.getPlayerAt(minuteIndex);
            }

            if (scheduled != null) {
                for (MatchEvent e : scheduled.events) {
                    eventsForMinute.add(e);
                }
            }

            // Minute 45 always gets a half-time marker after its scheduled events. Minute 90 gets
            // one only when extra time follows.
            if (minuteIndex == 45) {
                eventsForMinute.add(new MatchEvent(MatchEventType.HALFTIME));
            }

            if (minuteIndex == 90 && minuteMaker.isExtraTime()) {
                eventsForMinute.add(new MatchEvent(MatchEventType.HALFTIME));
            }

            // New events go behind any that are still queued. A minute with no events falls
            // straight through to checkMatchEnd.
            pendingEvents.addAll(eventsForMinute);
            processNextEvent();
        }
    };

    public MatchPresenter(MatchSlot slot, MainActivity activity, TeamPair teams,
                          MatchResult result, boolean isHome, String tip, long seed,
                          MatchStartPage.ResultListener listener) {
        this.hostActivity = activity;

        // With extra time, the cup controller comes from the slot, and minutes are generated from
        // both teams' score maps, looked up by absolute rating. Otherwise the minutes replay the
        // given result. gameContext is assigned only in this branch.
        if (result.extraTime) {
            this.gameContext = slot.club;
            this.minuteMaker = new ChangeableMatchMinuteMaker(
                    teams.home.team, teams.away.team,
                    gameContext.getScoreMap(Math.abs(teams.home.rating)),
                    gameContext.getScoreMap(Math.abs(teams.away.rating)),
                    activity.random,
                    slot.isHome, slot.startIndex, slot.endIndex, slot.isActive
            );
        } else {
            this.minuteMaker = new MatchPlayerSource(result);
        }

        this.matchState = new MatchInfo(0, teams, this.minuteMaker, isHome, tip, seed, listener);

        // The slot range is applied only when both ends are present.
        if (slot != null && slot.startIndex != null && slot.endIndex != null) {
            matchState.setSlotRange(slot.startIndex, slot.endIndex);
        }
    }

    private static void noOp() {
    }

    @Override
    public boolean consumesBack() {
        // After the final whistle, the back key is consumed only if an interstitial is shown,
        // which also clears awaitingContinue. Otherwise it is left to the caller.
        if (this.matchState.finished) {

            if(hostActivity.showInterstitialIfDue()){
                this.matchState.awaitingContinue = false;
                return true;
            }
            return false;
        }

        // During play, back is always consumed. With the substitution panel open it closes the
        // panel and resumes the clock; otherwise it shows a wait-until-the-end message.
        if (substitutionPending) {
            substitutionPending = false;
            matchFragment.hideSquad();
            resumeAfterPause();
        } else {
            String warningText = hostActivity.getString(R.string.wait_until_match_ends);
            matchFragment.showMessage2(warningText);
        }
        return true;
    }

    public void resumeMatch() {
        // Returns early until the pager fragment has handed over a sound player, and again after
        // stopMusic has dropped it.
        if (soundPlayer == null) {
            return;
        }

        soundPlayer.playLooped(R.raw.background_match, false, true);

        // The session is attached again here, and the Handler is replaced before a posted tick is
        // moved to it or checkMatchEnd either ends the match or schedules the next minute.
        if (minuteMaker.isFinished()) {
            startMatchSession();
        }
        this.tickHandler.removeCallbacks(tickRunnable);
        this.tickHandler = new Handler();

        if (tickPosted) {
            tickHandler.postDelayed(tickRunnable, 110);
        } else {
            checkMatchEnd();
        }
    }

    private boolean isPenaltyTime() {
        return minuteMaker.isInjured(matchState.minute);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public Fragment createFragment() {
        return matchFragment = MatchPagerFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
    }

    @Override
    public int getCurrentTab() {
        // Returns the tab count, which is 2.
        return tabTitles.size();
    }

    @Override
    public void onTabSelected(int tabIndex) {
        difficulty = tabIndex;
    }

    @Override
    public int getIconRes(int tabIndex) {
        return tabIcons.get(tabIndex);
    }

    @Override
    public int getMinute() {
        return this.matchState.minute;
    }

    @Override
    public String getTabLabel(int tabIndex) {
        return hostActivity.getString(tabTitles.get(tabIndex));
    }

    @Override
    public int getSelectedIconRes(int tabIndex) {
        return tabIconsSelected.get(tabIndex);
    }

    @Override
    public void stopMusic() {
        if (soundPlayer != null) {
            soundPlayer.pauseAll();
            soundPlayer.releaseAll();
            soundPlayer = null;
        }
    }

    /**
     * True when the minute source reports isFinished. The pager uses this to decide whether the
     * tactics button starts visible.
     */
    @Override
    public boolean canSubstitute() {
        return minuteMaker.isFinished();
    }

    @Override
    public boolean hidesChevronTopBar() {
        return true;
    }

    @Override
    public List<FragmentProvider> getItems() {
        return Arrays.asList(new FragmentProvider(new MatchPresenter2(this.hostActivity, this.matchState, this)),
                new FragmentProvider(new MatchScreenData(this.hostActivity, this.matchState)));
    }

    @Override
    public SquadBenchFragment createMatchPanel() {
        CupInfo config = this.gameContext.getConfig();
        SquadBenchFragment fragment;

        // Picks the substitution screen by cup code; a null or unknown code falls to the last
        // branch. All three screens get the current team, the same minute source and the
        // SUBSTITUTIONS step.
        if ("copa".equals(config.code)) {
            WorldCupSquadScreen cupScreen = new WorldCupSquadScreen(this.hostActivity, this.gameContext.getCurrentTeamId(), MatchStep.SUBSTITUTIONS, this.minuteMaker, config.code, config.nationalTeams, config.gender);
            cupScreen.setCup(this.gameContext);
            fragment = WorldCupTeamFragment.newInstance(cupScreen);
        } else if ("euro".equals(config.code)) {
            CupSquad cupSquad = new CupSquad(this.hostActivity, this.gameContext.getCurrentTeamId(), MatchStep.SUBSTITUTIONS, this.minuteMaker, config.code, config.nationalTeams, config.gender);
            cupSquad.setCup(this.gameContext);
            fragment = WorldCupLineupFragment.newInstance(cupSquad);
        } else {
            CupSquadSetup setupScreen = new CupSquadSetup(this.hostActivity, this.gameContext.getCurrentTeamId(), MatchStep.SUBSTITUTIONS, this.minuteMaker, config.code, config.nationalTeams, config.gender);
            setupScreen.setCup(this.gameContext);
            fragment = WorldCupSquadFragment.newInstance(setupScreen);
        }
        return fragment;
    }

    /**
     * Each call advances exactly one minute and schedules one tick 110 ms later, so the views see
     * the new minute before its events arrive.
     */
    public void advanceMinute() {
        this.matchState.minute++;
        this.updateMinuteViews();
        tickPosted = true;
        tickHandler.postDelayed(tickRunnable, 110);
    }

    @Override
    public int getInitialTab() {
        return difficulty;
    }

    @Override
    public void setSquadRef(WeakReference<MatchScreenFragment> squadRef) {
        this.squadFragmentRef = squadRef;
    }

    @Override
    public void setSubstitutionPending(boolean pending) {
        this.substitutionPending = pending;
    }

    public ShootoutScore getPenaltyShootout() {
        return penaltyShootout;
    }

    @Override
    public void setSoundPlayer(SoundManager player) {
        this.soundPlayer = player;
    }

    @Override
    public void pushSquadUpdate() {
        if (squadFragmentRef != null && squadFragmentRef.get() != null) {
            MatchScreenFragment squad = squadFragmentRef.get();
            squad.updateMinute(matchState.minute);
            squad.updateScore(this.buildMatchSnapshot());
        }
    }

    @Override
    public void requestPause() {
        this.pauseRequested = true;
    }

    @Override
    public void setEventsRef(WeakReference<EventsFragment> eventsRef) {
        this.eventsFragmentRef = eventsRef;
    }

    /**
     * Counterpart of requestPause. A minute deferred during the pause is advanced now; otherwise
     * only the flag is cleared, and the next checkMatchEnd advances as normal.
     */
    public void resumeAfterPause() {
        this.pauseRequested = false;
        if (this.tickDeferred) {
            this.tickDeferred = false;
            this.advanceMinute();
        }
    }

    private void checkMatchEnd() {
        MatchInfo s = this.matchState;
        // The shootout test comes first. At minute 120, a match whose minute source reports
        // isInjured keeps going until the shootout is over. Any other match ends at 120, or at 90
        // when there is no extra time.
        boolean inPenalties = s.minuteMaker.isInjured(s.minute);

        boolean matchFinished = false;
        if (inPenalties) {
            matchFinished = penaltyShootout.isOver();
        } else {
            if (s.minute >= 120) {
                matchFinished = true;
            } else if (s.minute == 90 && !s.minuteMaker.isExtraTime()) {
                matchFinished = true;
            }
        }

        if (matchFinished) {
            // The cup is reset and the tactics button hidden only when the minute source reports
            // isFinished.
            if (minuteMaker.isFinished()) {
                this.releaseMatch();
                matchFragment.hideTacticsButton();
            }

            s.finished = true;

            if (matchFragment.canShowDialogNow()) {
                matchFragment.playEffect(R.raw.whistle_end_match);
            }

            if (this.soundPlayer != null) {
                this.soundPlayer.pauseAll();
                this.soundPlayer.releaseAll();
                this.soundPlayer = null;
            }

            // Hands both views a no-op, so the events screen shows its final result and the squad
            // screen runs it after its pending events.
            this.postToViews(() -> noOp());

            // The listener gets the minute source's tactic and the shootout goals for sides 0 and
            // 1.
            if (s.resultListener != null) {
                s.resultListener.onResult(s.minuteMaker.getTactic(),
                        penaltyShootout.getGoals(0),
                        penaltyShootout.getGoals(1));
            }
        } else {
            // A requested pause stops the clock here, between minutes, not in the middle of an
            // event.
            if (this.pauseRequested) {
                this.tickDeferred = true;
            } else {
                this.advanceMinute();
            }
        }
    }

    private void processEvent(MatchEvent event, boolean endImmediately) {
        // When the minute source reports isFinished, the button that processNextEvent hid comes
        // back after each event, except in penalty time.
        if (minuteMaker.isFinished() && !minuteMaker.isInjured(matchState.minute)) {
            matchFragment.showTacticsButton();
        }
        // An interactive situation removes the record that processNextEvent just put at the front,
        // except in penalty time. It also stops the squad screen's events.
        if (event.type == MatchEventType.INTERACTIVE_SITUATION) {
            if (!isPenaltyTime()) {
                matchState.eventRecords.remove(0);
            }
            this.refreshSquadView();
        }

        if (endImmediately) {
            this.refreshSquadView();
        }

        // endImmediately counts as a goal. In penalty time it scores a kick for the shooter's side
        // and refreshes matchState's copy of the tally; otherwise it adds to the regular goals.
        if (event.type == MatchEventType.GOAL || endImmediately) {

            if (isPenaltyTime()) {
                Log.i("smokpenalty", "Penalty goal!");
                penaltyShootout.recordGoal(event.home ? 0 : 1);

                matchState.penalty1 = penaltyShootout.getGoals(0);
                matchState.penalty2 = penaltyShootout.getGoals(1);

                showShotResult(event.home, true);
            } else {
                if (event.home) {
                    matchState.homeGoals++;
                } else {
                    matchState.awayGoals++;
                }
            }

            this.pushStateToViews();

        } else if (this.getMinute() > 120) {
            Log.i("smokpenalty", "Miss!");
            penaltyShootout.recordMiss(event.home ? 0 : 1);

            showShotResult(event.home, false);
        }
        // Every event, scored or not, moves on to the next queued one, so the chain runs on from
        // inside the view callback.
        processNextEvent();
    }

    private void refreshSquadView() {
        if (this.squadFragmentRef != null && this.squadFragmentRef.get() != null) {
            this.squadFragmentRef.get().stopEvents();
        }
    }

    private void playEventSound(MatchEvent event) {
        // Sounds play only while the pager fragment can show dialogs; other event types are
        // silent.
        if (!matchFragment.canShowDialogNow()) return;
        switch (event.type) {
            case INJURY:
                matchFragment.playEffect(R.raw.injury);
                break;
            case YELLOW_CARD:
            case RED_CARD:
                matchFragment.playEffect(R.raw.whistle_foul);
                break;
        }
    }

    private void releaseMatch() {
        gameContext.resetCup(hostActivity);
    }

    private void postToViews(Runnable action) {
        if (this.eventsFragmentRef != null && this.eventsFragmentRef.get() != null) {
            this.eventsFragmentRef.get().showFinalResult(action);
        }
        if (this.squadFragmentRef != null && this.squadFragmentRef.get() != null) {
            this.squadFragmentRef.get().runAfterEvents(action);
        }
    }

    private void pushStateToViews() {
        MatchScore snapshot = this.buildMatchSnapshot();
        if (this.eventsFragmentRef != null && this.eventsFragmentRef.get() != null) {
            this.eventsFragmentRef.get().updateScore(snapshot);
        }
        if (this.squadFragmentRef != null && this.squadFragmentRef.get() != null) {
            this.squadFragmentRef.get().updateScore(snapshot);
        }
    }

    private void showShotResult(boolean home, boolean scored) {
        if (this.eventsFragmentRef != null && this.eventsFragmentRef.get() != null) {
            this.eventsFragmentRef.get().updatePenaltyRound(home, scored, penaltyShootout);
        }
    }

    /**
     * Both live views get the same callback. Processing resumes only when a view calls it.
     */
    private void notifyEventListeners(MatchEvent event, EventDoneCallback callback) {
        if (this.eventsFragmentRef != null && this.eventsFragmentRef.get() != null) {
            this.eventsFragmentRef.get().onEvent(this.matchState.minute, event, callback);
        }
        if (this.squadFragmentRef != null && this.squadFragmentRef.get() != null) {
            this.squadFragmentRef.get().onMatchEvent(this.matchState.minute, event, callback);
        }
    }

    private void updateMinuteViews() {
        if (this.eventsFragmentRef != null && this.eventsFragmentRef.get() != null) {
            this.eventsFragmentRef.get().updateMinute(this.matchState.minute);
        }
        if (this.squadFragmentRef != null && this.squadFragmentRef.get() != null) {
            this.squadFragmentRef.get().updateMinute(this.matchState.minute);
        }
    }

    private void startMatchSession() {
        gameContext.resumeSimulation(hostActivity);
    }

    private void processNextEvent() {
        if (pendingEvents.isEmpty()) {
            this.checkMatchEnd();
            return;
        }

        if (minuteMaker.isFinished()) {
            matchFragment.hideTacticsButton();
        }

        MatchEvent event = pendingEvents.remove(0);
        MatchEventType type = event.type;

        // Events past minute 120 and failed goals get no record. New records go to the front, so
        // index 0 is always the newest.
        if (type != MatchEventType.FAILED_GOAL && matchState.minute <= 120) {
            matchState.eventRecords.add(0,
                    new EventRecord(event, matchState.minute, type == MatchEventType.HALFTIME));
        }

        this.playEventSound(event);

        this.notifyEventListeners(event, endImmediately -> processEvent(event, endImmediately));
    }

    /**
     * Combines the regular goals with the shootout tally. Aggregates are copied only when both
     * values are set.
     */
    private MatchScore buildMatchSnapshot() {
        MatchInfo s = this.matchState;
        MatchScore result = new MatchScore(s.homeGoals, s.awayGoals,
                penaltyShootout.getGoals(0), penaltyShootout.getGoals(1));
        if (s.aggregate1 != null && s.aggregate2 != null) {
            result.aggregate1 = s.aggregate1;
            result.aggregate2 = s.aggregate2;
        }
        return result;
    }

    public Integer getHighlightedTeamId() {
        // Returns null when there is no cup controller, as for a match replayed from a result.
        if (this.gameContext != null) {
            // The cup's ball while the context is in progress, otherwise its final's ball.
            return this.gameContext.isInProgress() ?
                    this.gameContext.getConfig().ball :
                    this.gameContext.getConfig().finalBall;
        }
        return null;
    }

    public interface EventDoneCallback {
        void onDone(boolean endImmediately);
    }
}
