/*
 * Draws a 16-team knockout bracket onto an existing view tree. drawBracket writes scores into the
 * match rows for each round the caller marks as reached, then measures the laid-out match views
 * and builds a list of straight segments joining each round to the next. Each segment is a
 * TeamStats whose first to fourth fields hold start x, start y, end x and end y in the parent's
 * pixels, with fifth set to -1. The helpers only append to the shared list, which drawBracket
 * passes to the LinesDrawerView before asking it to redraw; because positions come from getX,
 * getY, getWidth and getHeight, the views must already be laid out.
 */
package app.worldcup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.draft.TeamStats;
import app.tournament.BracketRounds;
import app.tournament.MatchScore;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.tournaments.LinesDrawerView;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.List;

public class BracketRenderer {
    /**
     * First-round rows in bracket order; entries 2k and 2k+1 feed round2MatchIds[k], and the
     * fragment also indexes this array with slot / 2.
     */
    public static final int[] round1MatchIds = {R.id.match1, R.id.match2, R.id.match3, R.id.match4, R.id.match5,
            R.id.match6, R.id.match7, R.id.match8};
    /**
     * Entries 0 and 1 feed round3MatchIds[0], entries 2 and 3 feed round3MatchIds[1].
     */
    public static final int[] round2MatchIds = {R.id.match9, R.id.match10, R.id.match11, R.id.match12};
    public static final int[] round3MatchIds = {R.id.match13, R.id.match14};

    /**
     * Appends five segments forming a fork from two feeder rows into one target row: a vertical
     * stub from each feeder, a horizontal bar from each feeder's center to the halfway x, and one
     * vertical drop from that halfway point to the target.
     */
    private static void addMatchLinks(ViewGroup rootView, int matchId1, int matchId2, int matchId3, List<TeamStats> links) {
        ViewGroup match1 = rootView.findViewById(matchId1);
        ViewGroup match2 = rootView.findViewById(matchId2);
        ViewGroup match3 = rootView.findViewById(matchId3);

        // Only the first feeder's visibility is checked; if it is not visible, no segment is added
        // for this pair.
        if (match1.getVisibility() != View.VISIBLE) {
            return;
        }

        int x1, y1, x2, y2, x3, y3;

        // Feeders above the target send lines from their bottom edges into the target's top edge;
        // otherwise the half is mirrored, using top edges of the feeders and the bottom edge of
        // the target.
        if (match1.getY() < match3.getY()) {
            // getWidth() / 2 is integer division done before the float add, so a row at x 40.0
            // with width 101 gives 40 + 50 = 90.
            x1 = Math.round(match1.getX() + match1.getWidth() / 2);
            y1 = Math.round(match1.getY() + match1.getHeight());
            x2 = Math.round(match2.getX() + match2.getWidth() / 2);
            y2 = Math.round(match2.getY() + match2.getHeight());
            x3 = Math.round(match3.getX() + match3.getWidth() / 2);
            y3 = Math.round(match3.getY());
        } else {
            x1 = Math.round(match1.getX() + match1.getWidth() / 2);
            y1 = Math.round(match1.getY());
            x2 = Math.round(match2.getX() + match2.getWidth() / 2);
            y2 = Math.round(match2.getY());
            x3 = Math.round(match3.getX() + match3.getWidth() / 2);
            y3 = Math.round(match3.getY() + match3.getHeight());
        }

        TeamStats teamStats1 = new TeamStats();
        teamStats1.first = x1;
        teamStats1.second = y1;
        teamStats1.third = x1;
        // The stub ends halfway between feeder edge and target edge, with the halving truncated:
        // y1 200 and y3 400 give 300.
        teamStats1.fourth = y1 + (y3 - y1) / 2;
        teamStats1.fifth = -1;
        links.add(teamStats1);

        TeamStats teamStats2 = new TeamStats();
        teamStats2.first = x2;
        teamStats2.second = y2;
        teamStats2.third = x2;
        teamStats2.fourth = y2 + (y3 - y2) / 2;
        teamStats2.fifth = -1;
        links.add(teamStats2);

        TeamStats teamStats3 = new TeamStats();
        teamStats3.first = x1;
        // Both horizontal bars sit at the first feeder's halfway height and meet at the x
        // midpoint: x1 100 and x2 300 meet at 200.
        teamStats3.second = y1 + (y3 - y1) / 2;
        teamStats3.third = x1 + (x2 - x1) / 2;
        teamStats3.fourth = y1 + (y3 - y1) / 2;
        teamStats3.fifth = -1;
        links.add(teamStats3);

        TeamStats teamStats4 = new TeamStats();
        teamStats4.first = x2;
        teamStats4.second = y1 + (y3 - y1) / 2;
        teamStats4.third = x1 + (x2 - x1) / 2;
        teamStats4.fourth = y1 + (y3 - y1) / 2;
        teamStats4.fifth = -1;
        links.add(teamStats4);

        TeamStats teamStats5 = new TeamStats();
        // The drop runs from the meeting point, (200, 300) in the example, to the target edge at
        // y3, so it lands at x 200.
        teamStats5.first = x1 + (x2 - x1) / 2;
        teamStats5.second = y1 + (y3 - y1) / 2;
        teamStats5.third = x1 + (x2 - x1) / 2;
        teamStats5.fourth = y3;
        teamStats5.fifth = -1;
        links.add(teamStats5);
    }

    /**
     * Appends one segment from a row to another view, each end at its view's horizontal center and
     * on the edge facing the other view, chosen by which view is higher.
     */
    private static void addWinnerLink(ViewGroup rootView, int matchId1, int matchId2, List<TeamStats> links) {
        ViewGroup match1 = rootView.findViewById(matchId1);
        View match2 = rootView.findViewById(matchId2);
        int y1, y2, x1, x2;

        if (match1.getY() < match2.getY()) {
            y1 = Math.round(match1.getY() + match1.getHeight());
            y2 = Math.round(match2.getY());
        } else {
            y1 = Math.round(match1.getY());
            y2 = Math.round(match2.getY() + match2.getHeight());
        }

        x1 = Math.round(match1.getX() + match1.getWidth() / 2);
        x2 = Math.round(match2.getX() + match2.getWidth() / 2);

        TeamStats teamStats1 = new TeamStats();
        teamStats1.first = x1;
        teamStats1.second = y1;
        teamStats1.third = x2;
        teamStats1.fourth = y2;
        teamStats1.fifth = -1;
        links.add(teamStats1);
    }

    /**
     * Appends an L-shaped link: a vertical segment from the feeder's facing edge to a height
     * inside the target row, then a horizontal segment to the target's nearer side.
     */
    private static void addFeederLinks(ViewGroup rootView, int matchId1, int matchId2, List<TeamStats> links, float heightRatio) {
        ViewGroup match1 = rootView.findViewById(matchId1);
        ViewGroup match2 = rootView.findViewById(matchId2);
        int y1, y2, x1, x2;

        if (match1.getY() < match2.getY()) {
            y1 = Math.round(match1.getY() + match1.getHeight());
        } else {
            y1 = Math.round(match1.getY());
        }

        x1 = Math.round(match1.getX() + match1.getWidth() / 2);
        // Top 500, height 100 and ratio 0.7 give y 570; a ratio of 0.5 meets the middle.
        y2 = Math.round(match2.getY() + match2.getHeight() * heightRatio);
        // Ending at the near side (left when the feeder is further left, else right) stops the bar
        // at the box edge instead of crossing it.
        if (match1.getX() < match2.getX()) {
            x2 = Math.round(match2.getX());
        } else {
            x2 = Math.round(match2.getX() + match2.getWidth());
        }

        TeamStats teamStats1 = new TeamStats();
        teamStats1.first = x1;
        teamStats1.second = y1;
        teamStats1.third = x1;
        teamStats1.fourth = y2;
        teamStats1.fifth = -1;
        links.add(teamStats1);

        TeamStats teamStats2 = new TeamStats();
        teamStats2.first = x1;
        teamStats2.second = y2;
        teamStats2.third = x2;
        teamStats2.fourth = y2;
        teamStats2.fifth = -1;
        links.add(teamStats2);
    }

    /**
     * round gates which results are written: above 0 the first-round rows, above 1 the second,
     * above 2 the third, above 3 the final and third-place boxes; links are drawn whatever round
     * is.
     */
    public static void drawBracket(LinesDrawerView linesView, ViewGroup rootView, BracketRounds bracketRounds, int round, boolean positionWin) {
        ArrayList<TeamStats> links = new ArrayList<>();

        for (int i = 0; i < round1MatchIds.length; i++) {
            // The size check lets lists be shorter than the row arrays; rows without a result keep
            // their text. With round 0 the list is never read, so it may be null.
            if (round > 0 && i < bracketRounds.roundOf16.size()) {
                setMatchScore(rootView, bracketRounds.roundOf16.get(i), round1MatchIds[i], positionWin);
            }
        }

        for (int i = 0; i < round2MatchIds.length; i++) {
            if (round > 1 && i < bracketRounds.quarterFinals.size()) {
                setMatchScore(rootView, bracketRounds.quarterFinals.get(i), round2MatchIds[i], positionWin);
            }
        }

        for (int i = 0; i < round3MatchIds.length; i++) {
            if (round > 2 && i < bracketRounds.semiFinals.size()) {
                setMatchScore(rootView, bracketRounds.semiFinals.get(i), round3MatchIds[i], positionWin);
            }
        }

        if (round > 3) {
            MatchScore matchScore = bracketRounds.finalMatch;
            if (matchScore != null) {
                TextView tv1 = rootView.findViewById(R.id.champion1_score);
                TextView tv2 = rootView.findViewById(R.id.champion2_score);
                TextView tv3 = rootView.findViewById(R.id.scoreMiddle);
                // Team 1 wins on a higher score or on level scores with more penalties; every
                // other case, including fully level scores and penalties, colours team 2 as
                // winner.
                if (matchScore.score1 > matchScore.score2 || (matchScore.score1 == matchScore.score2 && matchScore.penalty1 > matchScore.penalty2)) {
                    tv1.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.EuroColorPrimary));
                    tv2.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.white));
                } else {
                    tv1.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.white));
                    tv2.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.EuroColorPrimary));
                }
                // Here penalties appear only when scores are level: 1-1 with 4-3 on penalties
                // shows "1 (4)" and "1 (3)".
                if (matchScore.score1 != matchScore.score2) {
                    tv1.setText(String.valueOf(matchScore.score1));
                    tv2.setText(String.valueOf(matchScore.score2));
                } else {
                    tv1.setText(String.valueOf(matchScore.score1) + " (" + matchScore.penalty1 + ")");
                    tv2.setText(String.valueOf(matchScore.score2) + " (" + matchScore.penalty2 + ")");
                }
            }
        }

        if (round > 3) {
            MatchScore matchScore = bracketRounds.thirdPlaceMatch;
            if (matchScore != null) {
                TextView tv1 = rootView.findViewById(R.id.champion3_score);
                TextView tv2 = rootView.findViewById(R.id.champion4_score);
                if (matchScore.score1 > matchScore.score2 || (matchScore.score1 == matchScore.score2 && matchScore.penalty1 > matchScore.penalty2)) {
                    tv1.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.EuroColorPrimary));
                    tv2.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.white));
                } else {
                    tv1.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.white));
                    tv2.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.EuroColorPrimary));
                }
                if (matchScore.score1 != matchScore.score2) {
                    tv1.setText(String.valueOf(matchScore.score1));
                    tv2.setText(String.valueOf(matchScore.score2));
                } else {
                    tv1.setText(String.valueOf(matchScore.score1) + " (" + matchScore.penalty1 + ")");
                    tv2.setText(String.valueOf(matchScore.score2) + " (" + matchScore.penalty2 + ")");
                }
            }
        }

        addMatchLinks(rootView, round1MatchIds[0], round1MatchIds[1], round2MatchIds[0], links);
        addMatchLinks(rootView, round1MatchIds[2], round1MatchIds[3], round2MatchIds[1], links);
        addMatchLinks(rootView, round1MatchIds[4], round1MatchIds[5], round2MatchIds[2], links);
        addMatchLinks(rootView, round1MatchIds[6], round1MatchIds[7], round2MatchIds[3], links);

        // With positionWin the links meet the first third-round row at 70% of its height and the
        // second at 30%; without it all meet at 50%.
        addFeederLinks(rootView, round2MatchIds[0], round3MatchIds[0], links, positionWin ? 0.7f : 0.5f);
        addFeederLinks(rootView, round2MatchIds[1], round3MatchIds[0], links, positionWin ? 0.7f : 0.5f);
        addFeederLinks(rootView, round2MatchIds[2], round3MatchIds[1], links, positionWin ? 0.3f : 0.5f);
        addFeederLinks(rootView, round2MatchIds[3], round3MatchIds[1], links, positionWin ? 0.3f : 0.5f);

        addWinnerLink(rootView, round3MatchIds[0], R.id.vs_image, links);
        addWinnerLink(rootView, round3MatchIds[1], R.id.vs_image, links);

        // A new list is built on each call, so the view receives the full set of segments every
        // time.
        linesView.setLinks(links);
        linesView.invalidate();
    }

    /**
     * Writes one result into a row: winner's score in the primary colour, loser's in white, and
     * the middle separator made visible in white.
     */
    private static void setMatchScore(ViewGroup rootView, MatchScore matchScoreResult, int rowMatchId, boolean positionWin) {
        TextView tv1 = rootView.findViewById(rowMatchId).findViewById(R.id.score1);
        TextView tv2 = rootView.findViewById(rowMatchId).findViewById(R.id.score2);
        TextView tvMiddle = rootView.findViewById(rowMatchId).findViewById(R.id.scoreMiddle);
        tvMiddle.setVisibility(View.VISIBLE);
        tvMiddle.setTextColor(rootView.getResources().getColor(R.color.white));
        if (matchScoreResult.score1 > matchScoreResult.score2 || (matchScoreResult.score1 == matchScoreResult.score2 && matchScoreResult.penalty1 > matchScoreResult.penalty2)) {
            tv1.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.EuroColorPrimary));
            tv2.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.white));
        } else {
            tv1.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.white));
            tv2.setTextColor(ResourceHelper.getColor(rootView.getResources(), R.color.EuroColorPrimary));
        }
        // This test compares penalty counts, not scores: 2-2 with 5-4 shows "2 (5)" and "2 (4)",
        // while 2-1 with both penalty counts 0 shows plain numbers.
        if (matchScoreResult.penalty1 != matchScoreResult.penalty2) {
            tv1.setText(String.valueOf(matchScoreResult.score1) + " (" + matchScoreResult.penalty1 + ")");
            tv2.setText(String.valueOf(matchScoreResult.score2) + " (" + matchScoreResult.penalty2 + ")");
        } else {
            tv1.setText(String.valueOf(matchScoreResult.score1));
            tv2.setText(String.valueOf(matchScoreResult.score2));
        }
    }

}
