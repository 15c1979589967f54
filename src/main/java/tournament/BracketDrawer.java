/*
 * Draws a 16-team knockout bracket onto a view tree that has already been laid out. drawBracket
 * writes match scores into the match views of each round that the progress value has reached. It
 * then measures those views to build a list of line segments and hands the list to a
 * LinesDrawerView for painting. The three line helpers each append to that one list, putting a
 * segment's start point in first/second and its end point in third/fourth. Every coordinate comes
 * from getX, getY, getWidth and getHeight, so the lines only land in the right place after the
 * views have been measured and positioned.
 */
package tournament;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.tournament.BracketRounds;
import app.tournament.MatchScore;
import app.draft.TeamStats;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.tournaments.LinesDrawerView;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state. The id arrays map bracket positions to match views, and the fragment also reads
 * them to place teams.
 */
public class BracketDrawer {


    /**
     * Eight first-round match views. Position i holds the two teams at slot indices 2i and 2i+1,
     * and drawBracket reads at most eight entries from roundOf16.
     */
    public static final int[] round1MatchIds = new int[]{
            R.id.match1, R.id.match2, R.id.match3, R.id.match4,
            R.id.match5, R.id.match6, R.id.match7, R.id.match8
    };

    /**
     * Four second-round views, each fed by two consecutive first-round views; for example match1
     * and match2 feed match9.
     */
    public static final int[] round2MatchIds = new int[]{
            R.id.match9,
            R.id.match10,
            R.id.match11,
            R.id.match12
    };

    /**
     * Two third-round views: match9 and match10 feed match13, and match11 and match12 feed
     * match14.
     */
    public static final int[] round3MatchIds = new int[]{
            R.id.match13,
            R.id.match14
    };


    /**
     * Progress works as a threshold: above 0 writes first-round scores, above 1 second-round,
     * above 2 third-round, and above 3 the final and third-place scores. A score is written only
     * when its list has an entry at that index, so short lists leave later views untouched. The
     * lines are rebuilt whatever the progress is, and revertDraw shifts where second-round
     * connectors meet their target.
     */
    public static void drawBracket(LinesDrawerView linesView, ViewGroup rootView, BracketRounds rounds, int currentProgress, boolean revertDraw) {


        // A new list is built on each call and passed to setLinks at the end.
        ArrayList<TeamStats> lines = new ArrayList<>();

        for(int i=0;i<round1MatchIds.length;i++) {

            boolean fl = currentProgress > 0;

            // The index check lets roundOf16 hold fewer than eight results.
            if(fl && i<rounds.roundOf16.size()) {
                setScoreText(rootView, rounds.roundOf16.get(i), round1MatchIds[i], revertDraw);
            }
        }

        for(int i=0;i<round2MatchIds.length;i++) {
            if(currentProgress>1 && i < rounds.quarterFinals.size()) {
                setScoreText(rootView, rounds.quarterFinals.get(i), round2MatchIds[i], revertDraw);
            }
        }

        for(int i=0;i<round3MatchIds.length;i++) {
            if(currentProgress>2 && i < rounds.semiFinals.size()) {
                setScoreText(rootView, rounds.semiFinals.get(i), round3MatchIds[i], revertDraw);
            }
        }

        // The winner of the final is coloured CopaColorPrimary and the loser white. On a level
        // score, penalties decide, and if penalties are also level the else branch highlights the
        // second team. Example: 2–2 with penalties 5–4 highlights the first team.
        if(currentProgress>3 && rounds.finalMatch!=null) {
            TextView score1View = rootView.findViewById(R.id.champion1_score);
            TextView score2View = rootView.findViewById(R.id.champion2_score);

            TextView scoreMiddleView = rootView.findViewById(R.id.scoreMiddle);

            boolean draw = false;

            if(rounds.finalMatch.score1 > rounds.finalMatch.score2) {
                score1View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.CopaColorPrimary));
                score2View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.white));
            } else if(rounds.finalMatch.score2 > rounds.finalMatch.score1) {
                score1View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.white));
                score2View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.CopaColorPrimary));
            } else {
                draw = true;
                if(rounds.finalMatch.penalty1 > rounds.finalMatch.penalty2) {
                    score1View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.CopaColorPrimary));
                    score2View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.white));
                } else {
                    score1View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.white));
                    score2View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.CopaColorPrimary));
                }
            }

            // Parentheses appear here only when the regular score is level, so 2–2 with penalties
            // 5–4 reads "2 (5)" and "2 (4)", while 3–1 shows plain "3" and "1".
            if(draw) {
                score1View.setText(String.valueOf(rounds.finalMatch.score1)+ " (" + rounds.finalMatch.penalty1 +")");

                score2View.setText(String.valueOf(rounds.finalMatch.score2)+ " (" + rounds.finalMatch.penalty2 +")");
            } else {
                score1View.setText(String.valueOf(rounds.finalMatch.score1));
                score2View.setText(String.valueOf(rounds.finalMatch.score2));
            }
        }


        // The third-place match follows the same colour and text rules, written to the champion3
        // and champion4 score views under the same progress > 3 gate.
        if(currentProgress>3 && rounds.thirdPlaceMatch!=null) {
            TextView score1View = rootView.findViewById(R.id.champion3_score);
            TextView score2View = rootView.findViewById(R.id.champion4_score);

            boolean draw = false;

            if(rounds.thirdPlaceMatch.score1 > rounds.thirdPlaceMatch.score2) {
                score1View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.CopaColorPrimary));
                score2View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.white));
            } else if(rounds.thirdPlaceMatch.score2 > rounds.thirdPlaceMatch.score1) {
                score1View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.white));
                score2View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.CopaColorPrimary));
            } else {
                draw = true;
                if(rounds.thirdPlaceMatch.penalty1 > rounds.thirdPlaceMatch.penalty2) {
                    score1View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.CopaColorPrimary));
                    score2View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.white));
                } else {
                    score1View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.white));
                    score2View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.CopaColorPrimary));
                }
            }

            if(draw) {
                score1View.setText(String.valueOf(rounds.thirdPlaceMatch.score1)+ " (" + rounds.thirdPlaceMatch.penalty1 +")");

                score2View.setText(String.valueOf(rounds.thirdPlaceMatch.score2)+ " (" + rounds.thirdPlaceMatch.penalty2 +")");
            } else {
                score1View.setText(String.valueOf(rounds.thirdPlaceMatch.score1));
                score2View.setText(String.valueOf(rounds.thirdPlaceMatch.score2));
            }
        }

        // Each call joins a pair of first-round views to the second-round view they feed,
        // following the array order.
        drawMatchLinks(rootView, R.id.match1, R.id.match2, R.id.match9, lines);
        drawMatchLinks(rootView, R.id.match3, R.id.match4, R.id.match10, lines);
        drawMatchLinks(rootView, R.id.match5, R.id.match6, R.id.match11, lines);
        drawMatchLinks(rootView, R.id.match7, R.id.match8, R.id.match12, lines);

        // When revertDraw is set, the horizontal leg meets match13 at 0.7 of its height and
        // match14 at 0.3; otherwise both meet at the middle.
        drawConnector(rootView, R.id.match9, R.id.match13, lines, revertDraw ? 0.7f : 0.5f);
        drawConnector(rootView, R.id.match10, R.id.match13, lines, revertDraw ? 0.7f : 0.5f);

        drawConnector(rootView, R.id.match11, R.id.match14, lines, revertDraw ? 0.3f : 0.5f);
        drawConnector(rootView, R.id.match12, R.id.match14, lines, revertDraw ? 0.3f : 0.5f);

        // Each third-round view gets one straight segment to vs_image.
        drawVerticalLink(rootView, R.id.match13, R.id.vs_image, lines);
        drawVerticalLink(rootView, R.id.match14, R.id.vs_image, lines);

        // invalidate schedules a redraw so the new segments show without waiting for another
        // layout pass.
        linesView.setLinks(lines);
        linesView.invalidate();
    }

    // Joins two matches to the match of the next round with a bracket of five lines.
    private static void drawMatchLinks(ViewGroup rootView, int match1, int match2, int match9, List<TeamStats> lines) {


        // match1, match2 and match9 are resource ids; the third one is the target the pair feeds.
        ViewGroup match1View = (ViewGroup)rootView.findViewById(match1);
        ViewGroup match2View = (ViewGroup)rootView.findViewById(match2);

        // When the first feeder view is not VISIBLE, the pair adds no segments at all.
        if(match1View.getVisibility()!= View.VISIBLE) {
            return;
        }

        ViewGroup match9View = (ViewGroup)rootView.findViewById(match9);

        int startX;
        int startY;
        int secondStartX;
        int secondStartY;
        int endX;
        int endY;


        // A feeder above its target leaves from the bottom-edge centres and arrives at the
        // target's top edge; otherwise the segments leave from the top edges and arrive at the
        // target's bottom. Example: feeder y=100 with height 40 and target y=300 gives startY 140
        // and endY 300.
        if(match1View.getY() < match9View.getY()) {
            startX = Math.round(match1View.getX() + (match1View.getWidth() / 2));
            startY = Math.round(match1View.getY() + match1View.getHeight());

            secondStartX = Math.round(match2View.getX() + (match2View.getWidth() / 2));
            secondStartY = Math.round(match2View.getY() + match2View.getHeight());

            endX = Math.round(match9View.getX() + (match9View.getWidth() / 2));
            endY = Math.round(match9View.getY());
        } else {
            startX = Math.round(match1View.getX() + (match1View.getWidth() / 2));
            startY = Math.round(match1View.getY());

            secondStartX = Math.round(match2View.getX() + (match2View.getWidth() / 2));
            secondStartY = Math.round(match2View.getY());

            endX = Math.round(match9View.getX() + (match9View.getWidth() / 2));
            endY = Math.round(match9View.getY() + match9View.getHeight());
        }

        // Continuing the example, middleY = 140 + (300 - 140) / 2 = 220, and integer division
        // drops the half pixel on odd gaps.
        int middleY = startY + ((endY - startY)/2);

        TeamStats firstTeamStats = new TeamStats();

        firstTeamStats.first = startX;
        firstTeamStats.second = startY;
        firstTeamStats.third = startX;
        firstTeamStats.fourth = middleY;
        firstTeamStats.fifth = -1;
        lines.add(firstTeamStats);

        TeamStats secondTeamStats = new TeamStats();

        secondTeamStats.first = secondStartX;
        secondTeamStats.second = secondStartY;
        secondTeamStats.third = secondStartX;
        // The second feeder's vertical stops halfway between its own start and endY, while its
        // horizontal step is drawn at middleY, so the two meet only when both feeders share the
        // same edge Y.
        secondTeamStats.fourth = secondStartY + ((endY - secondStartY)/2);
        secondTeamStats.fifth = -1;
        lines.add(secondTeamStats);

        // middleX is midway between the two feeder centres, for example 50 and 250 give 150. The
        // last vertical runs at middleX rather than at the target's centre X.
        int middleX = startX + ((secondStartX - startX)/2);

        // The two horizontal steps run at middleY from each feeder's centre X inward to middleX.
        TeamStats firstStepTeamStats = new TeamStats();
        firstStepTeamStats.first = startX;
        firstStepTeamStats.second = middleY;
        firstStepTeamStats.third = middleX;
        firstStepTeamStats.fourth = middleY;
        firstStepTeamStats.fifth = -1;
        lines.add(firstStepTeamStats);

        TeamStats secondStepTeamStats = new TeamStats();
        secondStepTeamStats.first = secondStartX;
        secondStepTeamStats.second = middleY;
        secondStepTeamStats.third = middleX;
        secondStepTeamStats.fourth = middleY;
        secondStepTeamStats.fifth = -1;
        lines.add(secondStepTeamStats);

        // The last step drops from the meeting point to the target's facing edge at endY.
        TeamStats thirdStepTeamStats = new TeamStats();
        thirdStepTeamStats.first = middleX;
        thirdStepTeamStats.second = middleY;
        thirdStepTeamStats.third = middleX;
        thirdStepTeamStats.fourth = endY;
        thirdStepTeamStats.fifth = -1;
        lines.add(thirdStepTeamStats);
    }

    /**
     * Adds one segment from the facing edge centre of the third-round view to the facing edge
     * centre of the target. If the two centre X values differ, the segment is diagonal.
     */
    private static void drawVerticalLink(ViewGroup rootView, int match1, int match13, List<TeamStats> lines) {
        ViewGroup match1View = (ViewGroup)rootView.findViewById(match1);
        View match13View = rootView.findViewById(match13);

        int startX;
        int startY;
        int endY;
        int endX;

        // Uses the same above-or-below test as drawMatchLinks to choose which edges face each
        // other.
        if(match1View.getY() < match13View.getY()) {
            startX = Math.round(match1View.getX() + (match1View.getWidth() / 2));
            startY = Math.round(match1View.getY() + match1View.getHeight());
            endY = Math.round(match13View.getY());
            endX = Math.round(match13View.getX() + (match13View.getWidth() / 2));
        } else {
            startX = Math.round(match1View.getX() + (match1View.getWidth() / 2));
            startY = Math.round(match1View.getY());
            endY = Math.round(match13View.getY() + match13View.getHeight());
            endX = Math.round(match13View.getX() + (match13View.getWidth() / 2));
        }

        TeamStats firstTeamStats = new TeamStats();
        firstTeamStats.first = startX;
        firstTeamStats.second = startY;
        firstTeamStats.third = endX;
        firstTeamStats.fourth = endY;
        firstTeamStats.fifth = -1;
        lines.add(firstTeamStats);
    }

    /**
     * Builds an L shape: a vertical from the feeder's facing edge at its centre X down to a height
     * inside the target set by yMultiplier, then a horizontal to the target's near side. Example:
     * target y=400 with height 100 gives endY 470 at 0.7 and 450 at 0.5.
     */
    private static void drawConnector(ViewGroup rootView, int match9, int match13, List<TeamStats> lines, float yMultiplier) {
        ViewGroup match9View = (ViewGroup)rootView.findViewById(match9);
        ViewGroup match13View = (ViewGroup)rootView.findViewById(match13);

        int startY;
        int endY = Math.round(match13View.getY() + (match13View.getHeight() * yMultiplier));
        int startX = Math.round(match9View.getX() + (match9View.getWidth() / 2));
        int endX;

        if(match9View.getY() < match13View.getY()) {
            startY = Math.round(match9View.getY() + match9View.getHeight());
        } else {
            startY = Math.round(match9View.getY());
        }

        // A feeder left of the target meets the target's left edge; otherwise it meets the right
        // edge.
        if(match9View.getX() < match13View.getX()) {
            endX = Math.round(match13View.getX());
        } else {
            endX = Math.round(match13View.getX() + match13View.getWidth());
        }


        TeamStats firstTeamStats = new TeamStats();
        firstTeamStats.first = startX;
        firstTeamStats.second = startY;
        firstTeamStats.third = startX;
        firstTeamStats.fourth = endY;
        firstTeamStats.fifth = -1;
        lines.add(firstTeamStats);


        TeamStats secondStepTeamStats = new TeamStats();
        secondStepTeamStats.first = startX;
        secondStepTeamStats.second = endY;
        secondStepTeamStats.third = endX;
        secondStepTeamStats.fourth = endY;
        secondStepTeamStats.fifth = -1;
        lines.add(secondStepTeamStats);
    }

    /**
     * Looks up the score views inside the given match view, so every match layout must contain
     * score1, score2 and scoreMiddle. scoreMiddle is made visible and white only here, so it
     * appears just for matches that have a score.
     */
    private static void setScoreText(ViewGroup rootView, MatchScore matchScore, int matchId, boolean reversedHalf) {
        TextView score1View = rootView.findViewById(matchId).findViewById(R.id.score1);
        TextView score2View = rootView.findViewById(matchId).findViewById(R.id.score2);

        TextView scoreMiddleView = rootView.findViewById(matchId).findViewById(R.id.scoreMiddle);

        scoreMiddleView.setVisibility(View.VISIBLE);
        scoreMiddleView.setTextColor(rootView.getResources().getColor(R.color.white));


        // Team one is highlighted when it wins outright or draws and has more penalties. Every
        // other case, including equal scores with equal penalties, highlights team two; for
        // example 1–1 with penalties 3–4 highlights team two.
        if(matchScore.score1 > matchScore.score2 || (matchScore.score1 == matchScore.score2 && matchScore.penalty1>matchScore.penalty2)) {
            score1View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.CopaColorPrimary));
            score2View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.white));
        } else {
            score1View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.white));
            score2View.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.CopaColorPrimary));
        }

        // Penalty results are shown in parentheses when a shootout decided the match.
        if(matchScore.penalty1 != matchScore.penalty2) {
            score1View.setText(String.valueOf(matchScore.score1) + " (" + matchScore.penalty1 +")");

            score2View.setText(String.valueOf(matchScore.score2) + " (" + matchScore.penalty2 +")");
        } else {
            // Equal penalties, including both zero, show the plain scores.
            score1View.setText(String.valueOf(matchScore.score1));
            score2View.setText(String.valueOf(matchScore.score2));
        }
    }
}
