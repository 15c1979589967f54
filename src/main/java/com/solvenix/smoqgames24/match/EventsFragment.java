/*
 * Drives the live match screen: a header with team names, ratings, chemistry and stars, a pitch of
 * player dots laid out from formations, and an event board that fades in for each match event. A
 * Host supplies teams, score, minute, seed and match state, and the fragment only reads it and
 * reports back. onEvent sends each event through showEventBoard, whose callback wraps
 * showGoalOrEvent, so the caller's callback fires only after the board, any goal replay or
 * interactive chance, and the goal banner have finished. pause and resume toggle a flag that
 * collapses animation timings to zero.
 */
package com.solvenix.smoqgames24.match;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvenix.smoqgames24.simulation.engine.MatchEventType;
import com.solvenix.smoqgames24.simulation.engine.MatchGoalType;
import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.CardViews;
import app.game.MainActivity;
import app.navigation.AnimationEndListener;
import app.dots.ConstantCurve;
import app.dots.Curve3;
import app.dots.MatchGoalRegistry;
import app.dots.PenaltyPitchAnimator;
import app.dots.Scene;
import formation.Formation;
import formation.FormationRegistry;
import formation.Position;
import formation.SquadView;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import match.EventRecord;
import match.MatchEvent;
import app.util.ResourceHelper;
import app.tournament.MatchScore;
import penalty.PenaltyRound;
import penalty.ShootoutScore;
import worldcup.WorldCupSquadFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class EventsFragment extends BaseFragment {

    /**
     * Source of all match data and target of the reveal notice; assigned only in newInstance, and
     * setupViews and every event method read it.
     */
    Host host;

    private TeamPair teams;

    private ViewGroup team1TopPlayer;
    private ViewGroup team2TopPlayer;
    private TextView eventScoreText;
    private ResourceHelper resourceHelper;

    private TextView myNameText;
    private TextView opponentNameText;
    private TextView matchNameText;
    private ImageView myAvatar;
    private ImageView opponentAvatar;
    private TextView minuteText;
    private TextView scoreText;
    private ViewGroup pitchContainer;
    private MainActivity mainActivity;
    /**
     * When true, board and banner animations get zero duration and delay, and a goal replay is
     * only placed and drawn instead of started.
     */
    private boolean paused = false;
    /**
     * Goal replay that was last started, kept so pause() can stop it; only pause() clears it.
     */
    private PenaltyPitchAnimator pendingPitch;

    /**
     * Picks one of three formats in order: any penalty goal shows only the shootout score;
     * otherwise, if both aggregates exist, the match score and the running totals on a second line
     * (score 1:2 with aggregates 2:0 gives "1:2\n(3:2)"); otherwise the plain match score.
     */
    private void showScore(MatchScore score) {
        TextView textView;
        StringBuilder stringBuilder;
        // A shootout still at 0:0 fails this test and falls through to the match score.
        if (score.penalty1 > 0 || score.penalty2 > 0) {
            textView = scoreText;
            stringBuilder = new StringBuilder();
            stringBuilder.append(score.penalty1);
            stringBuilder.append(":");
            stringBuilder.append(score.penalty2);
        } else if (score.aggregate1 != null && score.aggregate2 != null) {
            textView = scoreText;
            stringBuilder = new StringBuilder();
            stringBuilder.append(score.score1);
            stringBuilder.append(":");
            stringBuilder.append(score.score2);
            stringBuilder.append("\n(");
            stringBuilder.append(score.aggregate1 + score.score1);
            stringBuilder.append(":");
            stringBuilder.append(score.aggregate2 + score.score2);
            stringBuilder.append(")");
        } else {
            textView = scoreText;
            stringBuilder = new StringBuilder();
            stringBuilder.append(score.score1);
            stringBuilder.append(":");
            stringBuilder.append(score.score2);
        }
        textView.setText(stringBuilder.toString());
    }

    /**
     * Fills one of the five slots in a team's penalty row; the selected state carries success to
     * the view, and nr is the round number shown as its label.
     */
    private void setPenaltyDot(int team, boolean success, int position, int nr) {
        TextView view = getPenaltyView(team, position);
        view.setSelected(success);
        view.setVisibility(View.VISIBLE);
        view.setText(String.valueOf(nr));
    }

    private TextView getPenaltyView(int team, int position) {
        // Team 0 is home and 1 is away; position is 1-based, so only 1 to 5 are valid and anything
        // else throws ArrayIndexOutOfBoundsException.
        return (TextView) rootView.findViewById(penaltyIds[team][position - 1]);
    }

    /**
     * Builds a still scene for kickoff or the restart after the break: formation positions for
     * both teams, the ball at the centre, and each team's eligible players at minute 0 or 45
     * mapped to lineup slots. It has no completion callback; callers only call initPositions on
     * it.
     */
    private PenaltyPitchAnimator buildPitchAnimator(boolean secondHalf) {
        List<Curve3> team1Curves = buildCurves(host.getTeams().home, secondHalf, true);
        List<Curve3> team2Curves = buildCurves(host.getTeams().away, secondHalf, false);

        List<Integer> team1Numbers = Arrays.asList(11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1);
        List<Integer> team2Numbers = Arrays.asList(11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1);

        // The minute passed is 45 for the second half and 0 otherwise, so eligibility reflects the
        // state at that restart.
        List<Integer> team1Slots = host.getTeams().home.team.findMatchingSlots(host.getMatchState().getEligiblePlayers(true, null, secondHalf ? 45 : 0));
        List<Integer> team2Slots = host.getTeams().away.team.findMatchingSlots(host.getMatchState().getEligiblePlayers(false, null, secondHalf ? 45 : 0));

        // The slot lists themselves go to the animator, while these copies, with slot 1
        // renumbered, go into the scene.
        List<Integer> team1Numbers2 = resolveKeeperNumbers(team1Slots);
        List<Integer> team2Numbers2 = resolveKeeperNumbers(team2Slots);

        Scene scene = new Scene(
                1,
                new ConstantCurve(0.5f, 0.5f),
                team1Curves, team2Curves,
                team1Numbers, team2Numbers,
                team1Numbers2, team2Numbers2,
                -1, -1);
        return new PenaltyPitchAnimator(hostActivity, rootView, scene, true, false, false, -1, -1, team1Slots, team2Slots, null);
    }

    // Maps formation positions (in percent) onto the team's half of the pitch.
    private List<Curve3> buildCurves(TeamState teamState, boolean secondHalf, boolean isTeam1) {
        Formation formation = FormationRegistry.find(teamState.team.getSquadName());
        Position[] positions = formation.getPositions();
        List<Curve3> curves = new ArrayList<>();
        for (Position position : positions) {
            float x = (float) (position.x / 100f);
            float y;
            // True for home before the break and away after it, so the teams swap halves at
            // halftime.
            if (isTeam1 && !secondHalf || !isTeam1 && secondHalf) {
                y = (float) ((position.y / 100f) / 2f + 0.5f);
            } else {
                y = (float) ((1 - (position.y / 100f)) / 2f);
            }
            curves.add(new ConstantCurve(x, y));
        }
        return curves;
    }

    // Slot 1 is replaced by the first number from 2 to 11 that is not in use.
    private List<Integer> resolveKeeperNumbers(List<Integer> slotNumbers) {
        List<Integer> numbers = new ArrayList<>();
        for (int i = 0; i < slotNumbers.size(); i++) {
            int slot = slotNumbers.get(i);
            if (slot == 1) {
                List<Integer> numbersToPick = new ArrayList<>();
                for (int number = 2; number <= 11; number++) {
                    if (!slotNumbers.contains(number)) {
                        numbersToPick.add(number);
                    }
                }
                slot = numbersToPick.get(0);
            }
            numbers.add(slot);
        }
        return numbers;
    }

    /**
     * Each star view gets its 1-based index plus the team value; setupViews passes the team rating
     * here.
     */
    private void setStarRow(ViewGroup container, int teamStars, int[] starIds) {
        for (int index = 0; index < starIds.length; index++) {
            ImageView star = (ImageView) container.findViewById(starIds[index]);
            SquadView.setStarImage(star, index + 1, teamStars);
        }
    }

    /**
     * Places the first-half dots, styles the tifo image and sets the ball (host ball once the
     * match is finished, else the stadium ball), then, after 500 ms, zooms the stadium to 1.4x
     * over one second. The listener is added after start(), which still works because the set ends
     * later on the UI thread, and it fades in the header and notifies the host.
     */
    private void revealTifo(PenaltyPitchAnimator animator, StadiumStyle tifoStyle, ViewGroup stadium, ViewGroup matchSmiTop) {
        animator.initPositions();
        tifoStyle.applyTo(hostActivity, pitchContainer, stadium.findViewById(R.id.tifo_image));
        ImageView ball = (ImageView) rootView.findViewById(R.id.stadium).findViewById(R.id.ball);
        ball.setImageResource(host.getMatchState().isFinished() ? host.getBallRes() : MyStadiumFragment.resolveBallId(mainActivity));
        ObjectAnimator animation1 = ObjectAnimator.ofFloat(stadium, "scaleX", 1f, 1.4f);
        animation1.setDuration(1000);
        ObjectAnimator animation2 = ObjectAnimator.ofFloat(stadium, "scaleY", 1f, 1.4f);
        animation2.setDuration(1000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(500);
        animatorSet.playTogether(animation1, animation2);
        animatorSet.start();
        animatorSet.addListener(new TifoRevealListener(this, matchSmiTop));
    }

    /**
     * Second stage after the event board. When the event is a goal or the flag is set, the big
     * goal image (home or opponent drawable) scales and fades in over 1 s, holds 1 s and fades out
     * over 0.5 s, and then EventDoneListener passes the flag on; any other event calls back at
     * once. When paused, all three timings are zero.
     */
    private void showGoalOrEvent(MatchEvent event, MatchPresenter.EventDoneCallback scoreCallback, boolean failedToScore) {
        if (event.type == MatchEventType.GOAL || failedToScore) {
            ImageView goalImage = (ImageView) rootView.findViewById(R.id.goalImage);
            goalImage.setImageResource(event.home ? R.drawable.goal_event_big : R.drawable.goal_event_big_opponent);
            AnimatorSet showAnimatorSet = new AnimatorSet();
            showAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(goalImage, "scaleX", 0.0f, 1.0f),
                    ObjectAnimator.ofFloat(goalImage, "scaleY", 0.0f, 1.0f),
                    ObjectAnimator.ofFloat(goalImage, "alpha", 0.0f, 1.0f));
            showAnimatorSet.setDuration(paused ? 0 : 1000);

            AnimatorSet hideAnimatorSet = new AnimatorSet();
            hideAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(goalImage, "alpha", 1.0f, 0.0f));
            hideAnimatorSet.setStartDelay(paused ? 0 : 1000);
            hideAnimatorSet.setDuration(paused ? 0 : 500);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(
                    showAnimatorSet,
                    hideAnimatorSet);
            animatorSet.addListener(new EventDoneListener(this, scoreCallback, failedToScore));
            animatorSet.start();
        } else {
            scoreCallback.onDone(failedToScore);
        }
    }

    /**
     * Completion of a goal replay: the crowd sound plays only for a real goal and only when a
     * dialog could be shown. It always reports false, so showGoalOrEvent then shows the banner
     * only if the event type is GOAL.
     */
    private void finishGoal(boolean failedToScore, MatchPresenter.EventDoneCallback scoreCallback) {
        if (!failedToScore) {
            if (canShowDialogNow()) {
                playEffect(R.raw.goal_crowd);
            }
        }
        scoreCallback.onDone(false);
    }

    /**
     * Everything the fragment reads from the running match; onRevealFinished is called once the
     * opening stadium zoom ends.
     */
    public interface Host {
        String getMatchName();

        TeamPair getTeams();

        StadiumStyle getStadium();

        int getMinute();

        MatchScore getScore();

        ShootoutScore getShootout();

        void stopMusic();

        Integer getBallRes();

        long getSeed();

        void onRevealFinished();

        MatchState getMatchState();
    }

    /**
     * The host is kept in a field, not in fragment arguments, so only instances created here have
     * one, and it must be set before setupViews runs.
     */
    public static EventsFragment newInstance(Host host) {
        EventsFragment fragment = new EventsFragment();
        fragment.host = host;
        return fragment;
    }

    /**
     * round is used as the 1-based slot position, as in getPenaltyView.
     */
    private void hidePenaltyView(int team, int round) {
        TextView view = getPenaltyView(team, round);
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Fills the board for the event's side, chooses title and icon by event type, then fades it in
     * over 0.5 s, holds 1.5 s and fades it out over 0.5 s. After that, one of four paths follows:
     * an interactive chance layout, an own goal that reports true, a goal replay on the pitch, or
     * a plain call back with false.
     */
    private void showEventBoard(MatchEvent matchEventData, MatchPresenter.EventDoneCallback scoreCallback) {
        boolean halftime = matchEventData.type == MatchEventType.HALFTIME;
        EventRecord event = new EventRecord(matchEventData, getMinute(), halftime);
        ViewGroup eventBoardAnimationContainer = (ViewGroup) rootView.findViewById(R.id.match_event_board_container);
        ViewGroup eventBoard = (ViewGroup) eventBoardAnimationContainer.findViewById(R.id.match_event_board);
        TextView eventName = (TextView) eventBoard.findViewById(R.id.event_name);
        // Home events fill the plain views and away events the *_opponent views; the block below
        // hides the other set so only one side shows.
        TextView playerName = matchEventData.home ? (TextView) eventBoard.findViewById(R.id.player_name) : (TextView) eventBoard.findViewById(R.id.player_name_opponent);
        ImageView playerBadge = matchEventData.home ? (ImageView) eventBoard.findViewById(R.id.player_badge) : (ImageView) eventBoard.findViewById(R.id.player_badge_opponent);
        ViewGroup cardView = matchEventData.home ? (ViewGroup) eventBoard.findViewById(R.id.card_view) : (ViewGroup) eventBoard.findViewById(R.id.card_view_opponent);
        ImageView eventImage = matchEventData.home ? (ImageView) eventBoard.findViewById(R.id.event_image) : (ImageView) eventBoard.findViewById(R.id.event_image_opponent);

        if (matchEventData.home) {
            eventBoard.findViewById(R.id.card_view).setVisibility(View.VISIBLE);
            eventBoard.findViewById(R.id.event_image).setVisibility(View.VISIBLE);
            eventBoard.findViewById(R.id.card_view_opponent).setVisibility(View.INVISIBLE);
            eventBoard.findViewById(R.id.event_image_opponent).setVisibility(View.INVISIBLE);
            eventBoard.findViewById(R.id.player_name).setVisibility(View.VISIBLE);
            eventBoard.findViewById(R.id.player_badge).setVisibility(View.VISIBLE);
            eventBoard.findViewById(R.id.player_name_opponent).setVisibility(View.INVISIBLE);
            eventBoard.findViewById(R.id.player_badge_opponent).setVisibility(View.INVISIBLE);
        } else {
            eventBoard.findViewById(R.id.card_view).setVisibility(View.INVISIBLE);
            eventBoard.findViewById(R.id.event_image).setVisibility(View.INVISIBLE);
            eventBoard.findViewById(R.id.card_view_opponent).setVisibility(View.VISIBLE);
            eventBoard.findViewById(R.id.event_image_opponent).setVisibility(View.VISIBLE);
            eventBoard.findViewById(R.id.player_name).setVisibility(View.INVISIBLE);
            eventBoard.findViewById(R.id.player_badge).setVisibility(View.INVISIBLE);
            eventBoard.findViewById(R.id.player_name_opponent).setVisibility(View.VISIBLE);
            eventBoard.findViewById(R.id.player_badge_opponent).setVisibility(View.VISIBLE);
        }

        if (matchEventData.type == MatchEventType.HALFTIME) {
            // A halftime at minute 90 is labelled as extra time; other halftimes use the type's
            // own text.
            eventName.setText(getMinute() == 90 ? hostActivity.getString(R.string.extra_time) : hostActivity.getString(event.getEvent().type.getTextResId()));
            eventImage.setImageResource(0);
        } else if (matchEventData.type == MatchEventType.YELLOW_CARD) {

            // A second yellow shows the red-yellow icon and the red card text; a first yellow uses
            // the type's icon.
            int iconResId = event.getEvent().type == MatchEventType.YELLOW_CARD && event.getEvent().secondYellow ? R.drawable.redyellow : event.getEvent().type.getResId();
            int textResId = event.getEvent().type == MatchEventType.YELLOW_CARD && event.getEvent().secondYellow ? R.string.red_card : R.string.yellow_card;
            eventImage.setImageResource(iconResId);
            eventName.setText(textResId);
        } else if (matchEventData.type == MatchEventType.GOAL || matchEventData.type == MatchEventType.FAILED_GOAL) {
            eventName.setText(hostActivity.getString(event.getEvent().goalType.getTextResId()));
            // Own goals get their own icon instead of the goal type's.
            eventImage.setImageResource(matchEventData.goalType == MatchGoalType.OWN_GOAL ? R.drawable.goal_icon_situation_own_goal : matchEventData.goalType.getResId());
        } else {
            eventName.setText(hostActivity.getString(event.getEvent().type.getTextResId()));
            eventImage.setImageResource(matchEventData.type.getResId());
        }

        // Halftime shows the current score in place of the player card; every other event binds
        // the primary player's card and the side's badge and name.
        if (matchEventData.type != MatchEventType.HALFTIME) {
            cardView.setVisibility(View.VISIBLE);
            playerBadge.setVisibility(View.VISIBLE);
            playerName.setVisibility(View.VISIBLE);
            CardViews.bindSbCardData(hostActivity, matchEventData.primaryPlayer, cardView, false);
            playerBadge.setImageDrawable(resourceHelper.getHerbOrFlagDrawable(matchEventData.home ? teams.home.rating : teams.away.rating));
            playerName.setText(matchEventData.home ? teams.home.name : teams.away.name);
            eventScoreText.setVisibility(View.INVISIBLE);
        } else {
            cardView.setVisibility(View.INVISIBLE);
            playerBadge.setVisibility(View.INVISIBLE);
            playerName.setVisibility(View.INVISIBLE);
            eventScoreText.setVisibility(View.VISIBLE);
            MatchScore score = host.getScore();
            eventScoreText.setText(score.score1 + ":" + score.score2);
        }

        // Total board time is 2.5 s, or zero when paused; listeners added below rely on this set
        // ending.
        ObjectAnimator alphaShowAnimator = ObjectAnimator.ofFloat(eventBoardAnimationContainer, "alpha", 0f, 1f);
        alphaShowAnimator.setDuration(paused ? 0 : 500);
        ObjectAnimator alphaHideAnimator = ObjectAnimator.ofFloat(eventBoardAnimationContainer, "alpha", 1f, 0f);
        alphaHideAnimator.setStartDelay(paused ? 0 : 1500);
        alphaHideAnimator.setDuration(paused ? 0 : 500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(alphaShowAnimator, alphaHideAnimator);
        // For interactive situations the board is never started, so the chance layout is the only
        // thing shown.
        if (matchEventData.type != MatchEventType.INTERACTIVE_SITUATION) {
            animatorSet.start();
        }
        // Once the board is fully visible, the dots are re-laid for the second half. Halftime also
        // takes the final else branch below, so the callback still fires when the board fades out.
        if (matchEventData.type == MatchEventType.HALFTIME) {
            alphaShowAnimator.addListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    PenaltyPitchAnimator animator = buildPitchAnimator(true);
                    animator.initPositions();
                }
            });
        }
        // Shows the chance layout with its progress bar hidden and the host ball if there is one;
        // the attribute values are shown only while the event is not yet processed.
        if (matchEventData.type == MatchEventType.INTERACTIVE_SITUATION) {
            ViewGroup chanceLayout = (ViewGroup) rootView.findViewById(R.id.chance_layout);
            chanceLayout.findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
            Integer ballRes = host.getBallRes();
            if (ballRes != null) {
                ((ImageView) chanceLayout.findViewById(R.id.ball))
                        .setImageResource(ballRes);
            }
            chanceLayout.setVisibility(View.VISIBLE);


            ViewGroup attributeContainer = (ViewGroup) chanceLayout.findViewById(R.id.attribute_container);
            if (matchEventData.processed) {
                attributeContainer.setVisibility(View.GONE);
            } else {
                attributeContainer.setVisibility(View.VISIBLE);

                TextView attribute1 = (TextView) chanceLayout.findViewById(R.id.team1_attribute);
                TextView attribute2 = (TextView) chanceLayout.findViewById(R.id.team2_attribute);
                TextView attribute = (TextView) chanceLayout.findViewById(R.id.attribute);
                // Always one decimal place, so 7 becomes "7.0" and 6.66 becomes "6.7" in an
                // English locale.
                DecimalFormat decimalFormat = new DecimalFormat();
                decimalFormat.setMaximumFractionDigits(1);
                decimalFormat.setMinimumFractionDigits(1);
                float chance = matchEventData.chance;
                float impact = matchEventData.impact;
                // index is passed to getString, so it must hold a string resource id.
                attribute.setText(hostActivity.getString(matchEventData.index));
                attribute1.setText(decimalFormat.format(chance));
                attribute2.setText(decimalFormat.format(impact));
                // Each value is coloured against the other, with the arguments swapped for the
                // second view.
                WorldCupSquadFragment.setRatingColor(hostActivity, chance, impact, attribute1);
                WorldCupSquadFragment.setRatingColor(hostActivity, impact, chance, attribute2);
            }

            PlayerInfo opponentCard = host.getMatchState().getSquad(matchEventData.home);
            PenaltyRound penaltyRound = new PenaltyRound(mainActivity, chanceLayout, opponentCard, matchEventData.primaryPlayer, matchEventData.home, matchEventData.weight, new PenaltyRound.Listener() {
                @Override
                public void onResult(boolean success) {
                    // The callback here is the wrapped one from onEvent, so success reaches
                    // showGoalOrEvent as its flag argument.
                    if (success) {
                        playEffect(R.raw.goal_crowd);
                        // Rewriting the type makes showGoalOrEvent treat the converted chance as a
                        // goal and show the banner.
                        matchEventData.type = MatchEventType.GOAL;
                    }
                    chanceLayout.setVisibility(View.GONE);
                    scoreCallback.onDone(success);
                }
            });
            // Starts the interactive round; its result comes back only through the listener above.
            penaltyRound.setupRound(matchEventData.goalType);
        } else if (matchEventData.type == MatchEventType.GOAL && matchEventData.goalType == MatchGoalType.OWN_GOAL) {
            // The crowd sound plays at once; reporting true after the board makes showGoalOrEvent
            // show the banner for this GOAL event.
            if (canShowDialogNow()) {
                playEffect(R.raw.goal_crowd);
            }

            animatorSet.addListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    scoreCallback.onDone(true);
                }
            });
        } else if (matchEventData.type == MatchEventType.GOAL || matchEventData.type == MatchEventType.FAILED_GOAL) {
            boolean failedToScore = matchEventData.type == MatchEventType.FAILED_GOAL;
            // Seeding with seed + minute * 1000 repeats the same replay for the same match and
            // minute; seed 42 at minute 30 gives 30042.
            Random random = new Random(host.getSeed() + host.getMinute() * 1000);
            Scene scene = MatchGoalRegistry.instance.pick(hostActivity, matchEventData.goalType, random, failedToScore);

            List<Integer> team1Slots = host.getMatchState().getEligiblePlayers(true, matchEventData, null);
            List<Integer> team2Slots = host.getMatchState().getEligiblePlayers(false, matchEventData, null);
            Lineup team1Lineup = host.getTeams().home.team;
            Lineup team2Lineup = host.getTeams().away.team;
            int computerStartSlot = -1;
            // Finds the primary player's lineup index on the event's side and turns it into the
            // descending numbering: index 0 gives 11 and index 10 gives 1. It stays -1 if no
            // player matches, and if more than one matches, the last wins.
            for (int index = 0; index < 11; index++) {
                if (matchEventData.home && team1Lineup.getPlayerAt(index).getId() == matchEventData.primaryPlayer.getId()
                        || !matchEventData.home && team2Lineup.getPlayerAt(index).getId() == matchEventData.primaryPlayer.getId()) {
                    computerStartSlot = 11 - index;
                }
            }
            // Drawn after pick() from the same Random, so moving this call before it would change
            // which scene is chosen.
            boolean randomShooter = random.nextBoolean();
            List<Integer> team1Field = host.getTeams().home.team.findMatchingSlots(team1Slots);
            List<Integer> team2Field = host.getTeams().away.team.findMatchingSlots(team2Slots);
            // Minutes 46 to 90 and above 105 count as second halves; minute 100, in the first
            // period of extra time, keeps the first-half orientation.
            boolean secondHalf = getMinute() > 45 && getMinute() <= 90 || getMinute() > 105;
            PenaltyPitchAnimator animator = new PenaltyPitchAnimator(hostActivity, rootView, scene,
                    matchEventData.home, randomShooter, secondHalf, computerStartSlot, -1,
                    team1Field, team2Field, () -> finishGoal(failedToScore, scoreCallback));

            // Dots are placed as soon as the board is fully visible, before the replay starts.
            alphaShowAnimator.addListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animator.initPositions();
                }
            });

            animatorSet.addListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // When paused, the replay is only placed and drawn; otherwise it starts and is
                    // kept in pendingPitch so pause() can stop it.
                    if (paused) {
                        animator.initPositions();
                        animator.draw();
                    } else {
                        animator.start();
                        pendingPitch = animator;
                    }
                }
            });
        } else {
            // Every remaining type, halftime included, reports false once the board has faded out.
            animatorSet.addListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    scoreCallback.onDone(false);
                }
            });
        }

    }

    /**
     * Scrolls both penalty rows one slot left over one second: slots 2 to 5 each move by the
     * distance to their left neighbour, and slot 1 by the last measured step. At the end, offsets
     * are reset and slots 1 to 4 are rebound to the latest four rounds, with slot 5 hidden for the
     * next shot; at 6 rounds the slots show rounds 3, 4, 5 and 6.
     */
    private void animatePenaltyRow(int numberOfRounds) {
        List<Animator> animators = new ArrayList<>();
        for (int team = 0; team < 2; team++) {
            int stepWidth = 0;
            for (int position = 1; position < 5; position++) {
                TextView previousTextView = getPenaltyView(team, position);
                TextView nextTextView = getPenaltyView(team, position + 1);
                // Uses on-screen x positions, so the row must already be laid out.
                stepWidth = (int) (nextTextView.getX() - previousTextView.getX());
                animators.add(ObjectAnimator.ofFloat(nextTextView, "translationX", -stepWidth));
            }
            // Reuses the step between slots 4 and 5, which assumes even spacing.
            animators.add(ObjectAnimator.ofFloat(getPenaltyView(team, 1), "translationX", -stepWidth));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(1000);
        animatorSet.start();
        animatorSet.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (int team = 0; team < 2; team++) {
                    for (int position = 1; position < 5; position++) {
                        getPenaltyView(team, position).setTranslationX(0f);
                        // Round for a slot: with 5 rounds, slot 1 gives 5 + 1 - 5 + 1 = 2.
                        int round = numberOfRounds + position - 5 + 1;
                        setPenaltyDot(team, host.getShootout().isGoal(team, round), position, round);
                    }
                    getPenaltyView(team, 5).setTranslationX(0f);
                    hidePenaltyView(team, 5);
                }
            }
        });
    }

    public int getMinute() {
        return host.getMinute();
    }

    /**
     * Hides all player views and builds the result from the home side's view, using totals that
     * include aggregates and penalties only to break a tie. For example, 1:1 with aggregates 2:1
     * gives 3:2 and "winner", and 1:1 with penalties 4:3 shows "(4)1:1(3)". The runnable runs
     * about four seconds after the start.
     */
    public void showFinalResult(Runnable runnable) {
        ViewGroup eventBoardAnimationContainer = (ViewGroup) rootView.findViewById(R.id.match_event_board_container);
        ViewGroup eventBoard = (ViewGroup) eventBoardAnimationContainer.findViewById(R.id.match_event_board);
        eventBoard.findViewById(R.id.card_view).setVisibility(View.INVISIBLE);
        eventBoard.findViewById(R.id.event_image).setVisibility(View.INVISIBLE);
        eventBoard.findViewById(R.id.card_view_opponent).setVisibility(View.INVISIBLE);
        eventBoard.findViewById(R.id.event_image_opponent).setVisibility(View.INVISIBLE);
        eventBoard.findViewById(R.id.player_name).setVisibility(View.INVISIBLE);
        eventBoard.findViewById(R.id.player_badge).setVisibility(View.INVISIBLE);
        eventBoard.findViewById(R.id.player_name_opponent).setVisibility(View.INVISIBLE);
        eventBoard.findViewById(R.id.player_badge_opponent).setVisibility(View.INVISIBLE);

        MatchScore score = host.getScore();
        int penalty1 = score.penalty1;
        int penalty2 = score.penalty2;
        int team1Score = score.score1 + (score.aggregate1 != null ? score.aggregate1 : 0);
        int team2Score = score.score2 + (score.aggregate2 != null ? score.aggregate2 : 0);

        String result;
        if (team1Score > team2Score || team1Score == team2Score && penalty1 > penalty2) {
            result = hostActivity.getString(R.string.winner);
        } else if (team1Score < team2Score || team1Score == team2Score && penalty1 < penalty2) {
            result = hostActivity.getString(R.string.match_end);
        } else {
            result = hostActivity.getString(R.string.draw);
        }
        TextView eventName = (TextView) eventBoard.findViewById(R.id.event_name);
        eventName.setText(result);
        eventScoreText.setVisibility(View.VISIBLE);
        eventScoreText.setText(penalty1 > 0 || penalty2 > 0 ? "(" + penalty1 + ")" + team1Score + ":" + team2Score + "(" + penalty2 + ")"
                : team1Score + ":" + team2Score
        );


        ObjectAnimator alphaShowAnimator = ObjectAnimator.ofFloat(eventBoardAnimationContainer, "alpha", 0f, 1f);
        alphaShowAnimator.setDuration(1000);
        // Going from alpha 1 to 1 acts as a hold, so the board stays visible when the runnable
        // runs.
        ObjectAnimator alphaHideAnimator = ObjectAnimator.ofFloat(eventBoardAnimationContainer, "alpha", 1f, 1f);
        alphaHideAnimator.setStartDelay(2000);
        alphaHideAnimator.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(alphaShowAnimator, alphaHideAnimator);
        animatorSet.start();
        animatorSet.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                runnable.run();
            }
        });
    }

    /**
     * Must be called after the shot is counted, so the shot count is at least 1; the dot goes to
     * slot min(shots, 5) labelled with that count, so from the fifth shot on slot 5 is reused. The
     * row scrolls only when both teams have the same count, of at least 5, and the shootout is not
     * over; a home 6th shot waits at slot 5 until the away side also reaches 6.
     */
    public void updatePenaltyRound(boolean team1, boolean success, ShootoutScore shootoutScore) {
        int team = team1 ? 0 : 1;
        int numberOfRounds = shootoutScore.getShots(team);
        setPenaltyDot(team, success, Math.min(numberOfRounds, 5), numberOfRounds);

        if (numberOfRounds == shootoutScore.getShots(team1 ? 1 : 0) && numberOfRounds >= 5 && !shootoutScore.isOver()) {
            animatePenaltyRow(numberOfRounds);
        }
    }

    public void updateScore(MatchScore score) {
        showScore(score);
    }

    /**
     * Also stops any running replay; resume() does not restart it.
     */
    public void pause() {
        paused = true;
        if (pendingPitch != null) {
            pendingPitch.stopAnimation();
            pendingPitch = null;
        }
    }

    public void resume() {
        paused = false;
    }

    /**
     * Substitutions skip the board and report false at once; every other event goes board first,
     * then showGoalOrEvent, then the caller's callback.
     */
    public void onEvent(int swapPositions, MatchEvent matchEventData, MatchPresenter.EventDoneCallback scoreCallback) {
        final MatchPresenter.EventDoneCallback scoreCallback2 = (failedToScore) -> {
            showGoalOrEvent(matchEventData, scoreCallback, failedToScore);
        };
        if (matchEventData.type != MatchEventType.SUBSTITUTION) {
            showEventBoard(
                    matchEventData,
                    scoreCallback2);
        } else {
            scoreCallback.onDone(false);
        }
    }

    public void updateMinute(int minute) {
        // Minutes up to 120 show on the clock. From 121 the clock is frozen, the score text is
        // reset to 0:0 for the shootout count, and the penalty rows appear.
        if (minute < 121) {
            minuteText.setText(minute + "'");
        }
        if (minute == 121) {
            scoreText.setText("0:0");
        }
        if (minute > 120) {
            ((ViewGroup) rootView.findViewById(R.id.penalty_layout)).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Row 0 holds the home team's five slot ids and row 1 the away team's.
     */
    private int[][] penaltyIds = new int[][]{
            new int[]{R.id.penalty_1, R.id.penalty_2, R.id.penalty_3, R.id.penalty_4, R.id.penalty_5},
            new int[]{R.id.penalty2_1, R.id.penalty2_2, R.id.penalty2_3, R.id.penalty2_4, R.id.penalty2_5}
    };

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        // Kept for revealTifo and PenaltyRound, which need the MainActivity type.
        mainActivity = (MainActivity) getActivity();
        return (ViewGroup) inflater.inflate(R.layout.fragment_pitch, container, false);
    }

    /**
     * Fixed colours for the two header player markers, applied in setupViews.
     */
    int team1ShirtColor = Color.BLUE;
    int team2ShirtColor = Color.RED;

    int team1OutlineColor = Color.WHITE;
    int team2OutlineColor = Color.YELLOW;

    int team1NumberColor = Color.WHITE;
    int team2NumberColor = Color.BLACK;

    /**
     * Needs host set and reads it for every header value. The first-half pitch is built now, but
     * the tifo reveal waits for onRootLayout so that the views have their measured sizes first.
     */
    @Override
    protected void setupViews() {
        teams = host.getTeams();

        ViewGroup matchSmiTop = (ViewGroup) rootView.findViewById(R.id.match_smi_top);
        ViewGroup matchSmiTopContainer = (ViewGroup) rootView.findViewById(R.id.match_smi_top_container);
        eventScoreText = (TextView) rootView.findViewById(R.id.event_score_view);
        team1TopPlayer = (ViewGroup) matchSmiTop.findViewById(R.id.top_plater_team1);

        ((ImageView) team1TopPlayer.findViewById(R.id.shirt_circle)).setColorFilter(team1ShirtColor);
        ((ImageView) team1TopPlayer.findViewById(R.id.shirt_circle_outline)).setColorFilter(team1OutlineColor);
        ((TextView) team1TopPlayer.findViewById(R.id.number)).setTextColor(team1NumberColor);

        team2TopPlayer = (ViewGroup) matchSmiTop.findViewById(R.id.top_plater_team2);

        ((ImageView) team2TopPlayer.findViewById(R.id.shirt_circle)).setColorFilter(team2ShirtColor);
        ((ImageView) team2TopPlayer.findViewById(R.id.shirt_circle_outline)).setColorFilter(team2OutlineColor);
        ((TextView) team2TopPlayer.findViewById(R.id.number)).setTextColor(team2NumberColor);


        myAvatar = matchSmiTop.findViewById(R.id.my_avatar);
        opponentAvatar = matchSmiTop.findViewById(R.id.second_avatar);

        View myChemView = matchSmiTop.findViewById(R.id.myChemAndRating);
        View opponentChemView = matchSmiTop.findViewById(R.id.opponentChemAndRating);

        myOverallText = myChemView.findViewById(R.id.overall_rating);
        opponentOverallText = opponentChemView.findViewById(R.id.overall_rating);

        myChemText = myChemView.findViewById(R.id.chem_rating);
        opponentChemText = opponentChemView.findViewById(R.id.chem_rating);

        myProgressBar = myChemView.findViewById(R.id.progress_bar);
        opponentProgressBar = opponentChemView.findViewById(R.id.progress_bar);

        myStarsContainer = myChemView.findViewById(R.id.stars_container);
        opponentStarsContainer = opponentChemView.findViewById(R.id.stars_container);

        matchNameText = matchSmiTop.findViewById(R.id.match_name);
        opponentNameText = matchSmiTop.findViewById(R.id.second_name);
        myNameText = matchSmiTop.findViewById(R.id.my_name);
        minuteText = matchSmiTop.findViewById(R.id.minute_view);
        scoreText = rootView.findViewById(R.id.score_view);

        View matchScoreView = rootView.findViewById(R.id.match_smi_top).findViewById(R.id.match_score_view);
        matchScoreView.setVisibility(View.VISIBLE);

        int[] starIds = new int[]{R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};

        StadiumStyle stadiumStyle = host.getStadium();
        ViewGroup stadium = (ViewGroup) rootView.findViewById(R.id.stadium);
        pitchContainer = (ViewGroup) rootView.findViewById(R.id.pitch);

        TeamState opponentTeam = host.getTeams().away;
        // This local holds the team rating and shadows the field of the same name, so the field is
        // reached through this on the lines below.
        int opponentChemText = opponentTeam.team.getTeamRating();
        int opponentChem = opponentTeam.team.getClubChemistryTotal();

        this.opponentOverallText.setText(String.valueOf(opponentChemText));
        this.opponentChemText.setText(String.valueOf(opponentChem));
        opponentProgressBar.setProgress(opponentChem);
        setStarRow(opponentStarsContainer, opponentChemText, starIds);

        TeamState myTeam = host.getTeams().home;
        int myTeamRating = myTeam.team.getTeamRating();
        int myChem = myTeam.team.getClubChemistryTotal();
        myOverallText.setText(String.valueOf(myTeamRating));
        myChemText.setText(String.valueOf(myChem));
        myProgressBar.setProgress(myChem);
        setStarRow(myStarsContainer, myTeamRating, starIds);

        resourceHelper = new ResourceHelper(hostActivity);
        MatchStartFragment.bindAvatar(hostActivity, myTeam, myAvatar);
        MatchStartFragment.bindAvatar(hostActivity, opponentTeam, opponentAvatar);

        matchNameText.setText(host.getMatchName());

        opponentNameText.setText(teams.away.name);
        myNameText.setText(teams.home.name);

        showScore(host.getScore());

        // Built before layout, but placed only inside revealTifo once layout has run.
        PenaltyPitchAnimator animator = buildPitchAnimator(false);
        onRootLayout(() -> {
            revealTifo(animator, stadiumStyle, stadium, matchSmiTopContainer);
        });
    }

    /**
     * Header views bound in setupViews from the two rating panels.
     */
    private TextView myOverallText;
    private TextView opponentOverallText;
    private TextView myChemText;
    private TextView opponentChemText;
    private ProgressBar myProgressBar;
    private ProgressBar opponentProgressBar;
    private ViewGroup myStarsContainer;
    private ViewGroup opponentStarsContainer;

    @Override
    public void onPause() {
        // Music stops whenever the fragment pauses, not only when the match ends.
        host.stopMusic();
        super.onPause();
    }
}
