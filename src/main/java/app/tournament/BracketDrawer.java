/*
 * Fills in the score labels of a 16-team knockout bracket layout and builds the line segments that
 * join each match box to the box it feeds, then hands them to a LinesDrawerView and asks it to
 * redraw. drawLinks is the entry point: it writes scores for every round that bracketStage has
 * reached, then calls drawMatchConnectors for the four round-one pairs, drawSemiConnector for the
 * four second-round boxes and drawConnector for the two third-round boxes. Each segment is a
 * TeamStats with start x,y in first/second, end x,y in third/fourth and fifth set to -1. All
 * coordinates come from the views' current positions and sizes.
 */
package app.tournament;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.draft.TeamStats;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.tournaments.LinesDrawerView;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.List;

public class BracketDrawer {

    /**
     * Round-one box ids in bracket order. Entries 2k and 2k+1 feed roundTwoMatchIds[k], and index
     * i lines up with roundOf16.get(i).
     */
    public final static int[] roundOneMatchIds = {
            R.id.match1, R.id.match2,
            R.id.match3, R.id.match4,
            R.id.match5, R.id.match6,
            R.id.match7, R.id.match8};
    /**
     * Second-round box ids. Entries 0 and 1 feed roundThreeMatchIds[0], and entries 2 and 3 feed
     * roundThreeMatchIds[1].
     */
    public final static int[] roundTwoMatchIds = {
            R.id.match9, R.id.match10,
            R.id.match11, R.id.match12};
    /**
     * Third-round box ids, both joined to the vs image and matched with semiFinals by index.
     */
    public final static int[] roundThreeMatchIds = {
            R.id.match13, R.id.match14};

    /**
     * Adds five segments forming a fork from two sibling matches to the box they feed: a vertical
     * drop from each source's centre to a middle height, a horizontal run from each source toward
     * the midpoint between them, and one vertical line from that midpoint to the target's facing
     * edge. Example: sources at x 0 and 200, width 100, y 100, height 50, and a target top at y
     * 300 give x1 50, x2 250, y1 150, y3 300, midY 225 and midX1 150, so the fork meets at
     * (150,225) and drops to (150,300).
     */
    private static void drawMatchConnectors(ViewGroup parentView, int id1, int id2, int id3, List<TeamStats> links) {

        ViewGroup matchView1 = parentView.findViewById(id1);
        ViewGroup matchView2 = parentView.findViewById(id2);

        // Only the first source's visibility is checked; when it is hidden or gone, this pair adds
        // no segments at all.
        if (matchView1.getVisibility() != View.VISIBLE) {
            return;
        }

        ViewGroup nextMatchView = parentView.findViewById(id3);

        int y1;
        int x1;
        int y2;
        int x2;
        int y3;
        // Edges are chosen by vertical direction. When the target lies lower, lines leave the
        // sources' bottom edges and reach the target's top; otherwise they leave the sources' tops
        // and reach its bottom.
        if (matchView1.getY() < nextMatchView.getY()) {
            // getWidth() / 2 is integer division done before the float x is added, so an odd width
            // such as 101 contributes 50.
            x1 = Math.round(matchView1.getX() + matchView1.getWidth() / 2);
            y1 = Math.round(matchView1.getY() + matchView1.getHeight());

            x2 = Math.round(matchView2.getX() + matchView2.getWidth() / 2);
            y2 = Math.round(matchView2.getY() + matchView2.getHeight());

            int x3 = Math.round(nextMatchView.getX() + nextMatchView.getWidth() / 2);
            y3 = Math.round(nextMatchView.getY());
        } else {
            x1 = Math.round(matchView1.getX() + matchView1.getWidth() / 2);
            y1 = Math.round(matchView1.getY());

            x2 = Math.round(matchView2.getX() + matchView2.getWidth() / 2);
            y2 = Math.round(matchView2.getY());

            int x3 = Math.round(nextMatchView.getX() + nextMatchView.getWidth() / 2);
            y3 = Math.round(nextMatchView.getY() + nextMatchView.getHeight());
        }

        // Integer halfway heights between each source edge and the target edge; for example, y1
        // 150 and y3 300 give 225.
        int midY = y1 + (y3 - y1) / 2;
        int midY2 = y2 + (y3 - y2) / 2;

        TeamStats teamStats = new TeamStats();
        teamStats.first = x1;
        teamStats.second = y1;
        teamStats.third = x1;
        teamStats.fourth = midY;
        teamStats.fifth = -1;
        links.add(teamStats);

        teamStats = new TeamStats();
        teamStats.first = x2;
        teamStats.second = y2;
        teamStats.third = x2;
        teamStats.fourth = midY2;
        teamStats.fifth = -1;
        links.add(teamStats);

        // Horizontal midpoint between the two sources; the junction and the final vertical segment
        // both sit on this x.
        int midX1 = x1 + (x2 - x1) / 2;
        TeamStats teamStats2 = new TeamStats();
        teamStats2.first = x1;
        teamStats2.second = midY;
        teamStats2.third = midX1;
        teamStats2.fourth = midY;
        teamStats2.fifth = -1;
        links.add(teamStats2);

        teamStats2 = new TeamStats();
        teamStats2.first = x2;
        teamStats2.second = midY;
        teamStats2.third = midX1;
        teamStats2.fourth = midY;
        teamStats2.fifth = -1;
        links.add(teamStats2);

        TeamStats teamStats3 = new TeamStats();
        teamStats3.first = midX1;
        teamStats3.second = midY;
        teamStats3.third = midX1;
        teamStats3.fourth = y3;
        teamStats3.fifth = -1;
        links.add(teamStats3);
    }


    /**
     * Adds one straight segment from the centre of the source's facing edge to the centre of the
     * target's facing edge; the segment is diagonal whenever the two centres differ in x.
     */
    private static void drawConnector(ViewGroup parentView, int id1, int id2, List<TeamStats> links) {

        ViewGroup matchView1 = parentView.findViewById(id1);
        // the target may be any view (e.g. the vs image), so it is not cast to ViewGroup
        View nextMatchView = parentView.findViewById(id2);

        int y1;
        int y2;
        // Uses the same edge choice as drawMatchConnectors: bottom-to-top when the target is
        // lower, top-to-bottom otherwise.
        if (matchView1.getY() < nextMatchView.getY()) {
            y1 = Math.round(matchView1.getY() + matchView1.getHeight());
            y2 = Math.round(nextMatchView.getY());
        } else {
            y1 = Math.round(matchView1.getY());
            y2 = Math.round(nextMatchView.getY() + nextMatchView.getHeight());
        }

        int x1 = Math.round(matchView1.getX() + matchView1.getWidth() / 2);
        int x2 = Math.round(nextMatchView.getX() + nextMatchView.getWidth() / 2);

        TeamStats teamStats = new TeamStats();
        teamStats.first = x1;
        teamStats.second = y1;
        teamStats.third = x2;
        teamStats.fourth = y2;
        teamStats.fifth = -1;
        links.add(teamStats);
    }

    /**
     * Adds an L-shaped pair of segments: a vertical line from the source's centre down or up to a
     * height inside the target, then a horizontal line into the target's nearer side. anchor is
     * the fraction of the target's height where the horizontal line enters; for a target at y 400
     * with height 100, anchor 0.7 gives y2 470.
     */
    private static void drawSemiConnector(ViewGroup parentView, int id1, int id2, List<TeamStats> links, float anchor) {

        ViewGroup matchView1 = parentView.findViewById(id1);
        ViewGroup nextMatchView = parentView.findViewById(id2);

        int y1;
        if (matchView1.getY() < nextMatchView.getY()) {
            y1 = Math.round(matchView1.getY() + matchView1.getHeight());
        } else {
            y1 = Math.round(matchView1.getY());
        }

        int x1 = Math.round(matchView1.getX() + matchView1.getWidth() / 2);
        int y2 = Math.round(nextMatchView.getY() + (nextMatchView.getHeight() * anchor));
        int x2;
        // A target to the right is entered at its left edge; a target to the left or at the same x
        // is entered at its right edge.
        if (matchView1.getX() < nextMatchView.getX()) {
            x2 = Math.round(nextMatchView.getX());
        } else {
            x2 = Math.round(nextMatchView.getX() + nextMatchView.getWidth());
        }

        TeamStats teamStats = new TeamStats();
        teamStats.first = x1;
        teamStats.second = y1;
        teamStats.third = x1;
        teamStats.fourth = y2;
        teamStats.fifth = -1;
        links.add(teamStats);

        TeamStats teamStats2 = new TeamStats();
        teamStats2.first = x1;
        teamStats2.second = y2;
        teamStats2.third = x2;
        teamStats2.fourth = y2;
        teamStats2.fifth = -1;
        links.add(teamStats2);
    }

    /**
     * Scores are shown only for rounds bracketStage has passed: above 0 the round of 16, above 1
     * round two, above 2 round three, above 3 the final and third-place match. The i < size()
     * checks let round lists be shorter than the id arrays, and boxes without a match stay
     * untouched. Scores are written before connectors are measured, into a links list that is new
     * on each call.
     */
    public static void drawLinks(LinesDrawerView linesDrawerView, ViewGroup parentView, BracketRounds bracketRounds, int bracketStage, boolean fourInRows) {

        ArrayList<TeamStats> links = new ArrayList<>();

        for (int i = 0; i < roundOneMatchIds.length; i++) {
            if (bracketStage > 0 && i < bracketRounds.roundOf16.size()) {
                setMatchScores(parentView, bracketRounds.roundOf16.get(i), roundOneMatchIds[i], fourInRows);
            }
        }

        for (int i = 0; i < roundTwoMatchIds.length; i++) {
            if (bracketStage > 1 && i < bracketRounds.quarterFinals.size()) {
                setMatchScores(parentView, bracketRounds.quarterFinals.get(i), roundTwoMatchIds[i], fourInRows);
            }
        }

        for (int i = 0; i < roundThreeMatchIds.length; i++) {
            if (bracketStage > 2 && i < bracketRounds.semiFinals.size()) {
                setMatchScores(parentView, bracketRounds.semiFinals.get(i), roundThreeMatchIds[i], fourInRows);
            }
        }

        // score1 is team one. A drawn score goes to team one only when penalty1 is strictly
        // greater, so equal penalties count as a team-two win.
        if (bracketStage > 3 && bracketRounds.finalMatch != null) {
            TextView winnerScore = parentView.findViewById(R.id.champion1_score);
            TextView loserScore = parentView.findViewById(R.id.champion2_score);
            TextView scoreMiddle = parentView.findViewById(R.id.scoreMiddle);

            int championScore = bracketRounds.finalMatch.score1;
            int runnerUpScore = bracketRounds.finalMatch.score2;
            // With fourInRows, the winning label turns WCColorPrimary and the other white.
            // Otherwise only the losing label is recoloured black, and the winner keeps its
            // current color.
            if (fourInRows) {
                if (championScore > runnerUpScore || (championScore == runnerUpScore && bracketRounds.finalMatch.penalty1 > bracketRounds.finalMatch.penalty2)) {
                    winnerScore.setTextColor(ResourceHelper.getColor(parentView.getResources(), R.color.WCColorPrimary));
                    loserScore.setTextColor(ResourceHelper.getColor(parentView.getResources(), R.color.white));
                } else {
                    loserScore.setTextColor(ResourceHelper.getColor(parentView.getResources(), R.color.WCColorPrimary));
                    winnerScore.setTextColor(ResourceHelper.getColor(parentView.getResources(), R.color.white));
                }
            }
            else if (championScore > runnerUpScore || (championScore == runnerUpScore && bracketRounds.finalMatch.penalty1 > bracketRounds.finalMatch.penalty2)) {
                    loserScore.setTextColor(ResourceHelper.getColor(parentView.getResources(), R.color.black));
                } else {
                    winnerScore.setTextColor(ResourceHelper.getColor(parentView.getResources(), R.color.black));
                }

            // Penalties are appended only on a drawn score; for example, 1-1 with penalties 4-3
            // shows 1 (4) and 1 (3).
            if (bracketRounds.finalMatch.score1 == bracketRounds.finalMatch.score2) {
                winnerScore.setText(String.valueOf(bracketRounds.finalMatch.score1) + " (" + bracketRounds.finalMatch.penalty1 + ")");
                loserScore.setText(String.valueOf(bracketRounds.finalMatch.score2) + " (" + bracketRounds.finalMatch.penalty2 + ")");
            } else {
                winnerScore.setText(String.valueOf(bracketRounds.finalMatch.score1));
                loserScore.setText(String.valueOf(bracketRounds.finalMatch.score2));
            }
        }

        // The third-place match uses the same winner rule, colors and penalty format as the final,
        // on the champion3 and champion4 labels.
        if (bracketStage > 3 && bracketRounds.thirdPlaceMatch != null) {
            TextView winnerScore = parentView.findViewById(R.id.champion3_score);
            TextView loserScore = parentView.findViewById(R.id.champion4_score);
            int championScore = bracketRounds.thirdPlaceMatch.score1;
            int runnerUpScore = bracketRounds.thirdPlaceMatch.score2;
            if (fourInRows) {
                if (championScore > runnerUpScore || (championScore == runnerUpScore && bracketRounds.thirdPlaceMatch.penalty1 > bracketRounds.thirdPlaceMatch.penalty2)) {
                    winnerScore.setTextColor(ResourceHelper.getColor(parentView.getResources(), R.color.WCColorPrimary));
                    loserScore.setTextColor(ResourceHelper.getColor(parentView.getResources(), R.color.white));
                } else {
                    loserScore.setTextColor(ResourceHelper.getColor(parentView.getResources(), R.color.WCColorPrimary));
                    winnerScore.setTextColor(ResourceHelper.getColor(parentView.getResources(), R.color.white));
                }
            }
            else if (championScore > runnerUpScore || (championScore == runnerUpScore && bracketRounds.thirdPlaceMatch.penalty1 > bracketRounds.thirdPlaceMatch.penalty2)) {
                    loserScore.setTextColor(ResourceHelper.getColor(parentView.getResources(), R.color.black));
                } else {
                    winnerScore.setTextColor(ResourceHelper.getColor(parentView.getResources(), R.color.black));
                }

            if (bracketRounds.thirdPlaceMatch.score1 == bracketRounds.thirdPlaceMatch.score2) {
                winnerScore.setText(String.valueOf(bracketRounds.thirdPlaceMatch.score1) + " (" + bracketRounds.thirdPlaceMatch.penalty1 + ")");
                loserScore.setText(String.valueOf(bracketRounds.thirdPlaceMatch.score2) + " (" + bracketRounds.thirdPlaceMatch.penalty2 + ")");
            } else {
                winnerScore.setText(String.valueOf(bracketRounds.thirdPlaceMatch.score1));
                loserScore.setText(String.valueOf(bracketRounds.thirdPlaceMatch.score2));
            }
        }

        // Every call appends to the same list: round-one pairs into round two, round-two boxes
        // into round three, then round three into the vs image.
        drawMatchConnectors(parentView, roundOneMatchIds[0], roundOneMatchIds[1], roundTwoMatchIds[0], links);
        drawMatchConnectors(parentView, roundOneMatchIds[2], roundOneMatchIds[3], roundTwoMatchIds[1], links);
        drawMatchConnectors(parentView, roundOneMatchIds[4], roundOneMatchIds[5], roundTwoMatchIds[2], links);
        drawMatchConnectors(parentView, roundOneMatchIds[6], roundOneMatchIds[7], roundTwoMatchIds[3], links);

        // With fourInRows, the first two second-round boxes enter roundThreeMatchIds[0] at 70% of
        // its height and the last two enter roundThreeMatchIds[1] at 30%. Without it, all four
        // enter at mid-height.
        drawSemiConnector(parentView, roundTwoMatchIds[0], roundThreeMatchIds[0], links, fourInRows ? 0.7f : 0.5f);
        drawSemiConnector(parentView, roundTwoMatchIds[1], roundThreeMatchIds[0], links, fourInRows ? 0.7f : 0.5f);
        drawSemiConnector(parentView, roundTwoMatchIds[2], roundThreeMatchIds[1], links, fourInRows ? 0.3f : 0.5f);
        drawSemiConnector(parentView, roundTwoMatchIds[3], roundThreeMatchIds[1], links, fourInRows ? 0.3f : 0.5f);

        drawConnector(parentView, roundThreeMatchIds[0], R.id.vs_image, links);
        drawConnector(parentView, roundThreeMatchIds[1], R.id.vs_image, links);

        // invalidate() schedules a redraw so the new segments appear.
        linesDrawerView.setLinks(links);
        linesDrawerView.invalidate();
    }

    /**
     * Writes one match into the child labels of the box resId and highlights the winner. The
     * two-leg layout is used only when fourInRows is set and both extra scores exist; otherwise a
     * single score pair is shown.
     */
    private static void setMatchScores(ViewGroup parentView, MatchScore matchScore, int resId, boolean fourInRows) {
        TextView score1 = parentView.findViewById(resId).findViewById(R.id.score1);
        TextView score2 = parentView.findViewById(resId).findViewById(R.id.score2);
        TextView scoreMiddle = parentView.findViewById(resId).findViewById(R.id.scoreMiddle);

        scoreMiddle.setVisibility(View.VISIBLE);
        scoreMiddle.setTextColor(parentView.getResources().getColor(R.color.white));

        if (fourInRows && matchScore.extraScore1 != null && matchScore.extraScore2 != null) {
            TextView score1_2 = parentView.findViewById(resId).findViewById(R.id.score1_2);
            TextView score2_2 = parentView.findViewById(resId).findViewById(R.id.score2_2);
            TextView scoreMiddle2 = parentView.findViewById(resId).findViewById(R.id.scoreMiddle2);

            scoreMiddle2.setVisibility(View.VISIBLE);
            scoreMiddle2.setTextColor(parentView.getResources().getColor(R.color.white));

            score1.setText(String.valueOf(matchScore.score1));
            score2.setText(String.valueOf(matchScore.score2));

            // Penalties appear beside the second-leg goals only when the totals are level; for
            // example, legs 1-0 and 0-1 with penalties 4-3 show 0 (4) and 1 (3).
            if ((matchScore.score1 + matchScore.extraScore1) == (matchScore.score2 + matchScore.extraScore2)) {
                score1_2.setText(matchScore.extraScore1 + " (" + matchScore.penalty1 + ")");
                score2_2.setText(matchScore.extraScore2 + " (" + matchScore.penalty2 + ")");
            } else {
                score1_2.setText(String.valueOf(matchScore.extraScore1));
                score2_2.setText(String.valueOf(matchScore.extraScore2));
            }

            int res1 = matchScore.score1 + matchScore.extraScore1;
            int res2 = matchScore.score2 + matchScore.extraScore2;
            // The side ahead on totals, or with strictly more penalties when totals are level,
            // gets WCColorPrimary on both its labels; in the example above that is team one.
            if (res1 > res2 || (res1 == res2 && matchScore.penalty1 > matchScore.penalty2)) {
                score1.setTextColor(parentView.getResources().getColor(R.color.WCColorPrimary));
                score2.setTextColor(parentView.getResources().getColor(R.color.white));
                score1_2.setTextColor(parentView.getResources().getColor(R.color.WCColorPrimary));
                score2_2.setTextColor(parentView.getResources().getColor(R.color.white));
            }
            else {
                score2.setTextColor(parentView.getResources().getColor(R.color.WCColorPrimary));
                score1.setTextColor(parentView.getResources().getColor(R.color.white));
                score2_2.setTextColor(parentView.getResources().getColor(R.color.WCColorPrimary));
                score1_2.setTextColor(parentView.getResources().getColor(R.color.white));
            }

        } else {
            // This path only sets the winner's label to white and leaves the other label's color
            // as it was; a draw with equal penalties counts as a team-two win.
            if (matchScore.score1 > matchScore.score2 || (matchScore.score1 == matchScore.score2 && matchScore.penalty1 > matchScore.penalty2)) {
                score1.setTextColor(parentView.getResources().getColor(R.color.white));
            }
            else {
                score2.setTextColor(parentView.getResources().getColor(R.color.white));
            }

            // Penalties are appended whenever the counts differ, so a match whose penalty fields
            // kept the default 0 shows plain goals.
            if (matchScore.penalty1 != matchScore.penalty2) {
                score1.setText(String.valueOf(matchScore.score1) + " (" + matchScore.penalty1 + ")");
                score2.setText(String.valueOf(matchScore.score2) + " (" + matchScore.penalty2 + ")");
            } else {
                score1.setText(String.valueOf(matchScore.score1));
                score2.setText(String.valueOf(matchScore.score2));
            }

        }
    }


}
