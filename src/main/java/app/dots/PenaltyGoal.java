/*
 * Builds a 20-frame penalty scene from randomly drawn shooter, ball and goalkeeper positions. For
 * the non-player side the ball goes to one of three bottom spots and the keeper is drawn with a
 * different id. For the player the ball may also go out, and when it does not, the keeper is drawn
 * with the same id. The drawn positions set the ball's end point, the shooter's run-up start and
 * the keeper's end point. The remaining twenty dots are fixed.
 */
package app.dots;

import android.content.Context;

import app.util.ListUtils;

import com.solvenix.smoqgames24.dots.PenaltyBallPosition;
import com.solvenix.smoqgames24.dots.PenaltyGKPosition;
import com.solvenix.smoqgames24.dots.PenaltyShooterPosition;
import com.solvenix.smoqgames24.simulation.engine.MatchGoalType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class PenaltyGoal implements GoalDefinition {
    @Override
    public MatchGoalType getGoalType() {
        return MatchGoalType.PENALTY;
    }

    @Override
    public Scene createGoal(Context context, Random random, boolean isPlayer) {
        // The shooter position is drawn the same way for both sides and only supplies the run-up
        // start.
        PenaltyShooterPosition penaltyShooterPosition = ListUtils.randomElement(PenaltyShooterPosition.values(), random);
        PenaltyPositions penaltyPositions;
        if (!isPlayer) {
            // Only the three bottom positions are offered here, so the non-player ball never goes
            // out.
            PenaltyBallPosition ballPosition = ListUtils.randomItem(Arrays.asList(PenaltyBallPosition.LEFT_BOTTOM, PenaltyBallPosition.RIGHT_BOTTOM, PenaltyBallPosition.MIDDlE_BOTTOM), random);
            List<PenaltyGKPosition> allowedPositions = Arrays.asList(PenaltyGKPosition.LEFT, PenaltyGKPosition.RIGHT, PenaltyGKPosition.MIDDlE);
            PenaltyGKPosition goalKeeperPosition;
            // goalkeeper dives to a different side than the ball
            do {
                goalKeeperPosition = ListUtils.randomItem(allowedPositions, random);
            } while (ballPosition.id == goalKeeperPosition.id);

            penaltyPositions = new PenaltyPositions(goalKeeperPosition, ballPosition, penaltyShooterPosition);
        } else {
            PenaltyBallPosition ballPosition = ListUtils.randomElement(PenaltyBallPosition.values(), random);
            PenaltyGKPosition goalKeeperPosition;
            // When the ball goes out to either side, no id match is needed, so any keeper position
            // is accepted.
            if (ballPosition == PenaltyBallPosition.LEFT_OUT || ballPosition == PenaltyBallPosition.RIGHT_OUT) {
                goalKeeperPosition = ListUtils.randomElement(PenaltyGKPosition.values(), random);
            } else {
                // goalkeeper dives to the same side as the ball
                do {
                    goalKeeperPosition = ListUtils.randomElement(PenaltyGKPosition.values(), random);
                } while (ballPosition.id != goalKeeperPosition.id);
            }

            penaltyPositions = new PenaltyPositions(goalKeeperPosition, ballPosition, penaltyShooterPosition);
        }

        float ballEndPos_x = penaltyPositions.ball.endPos.x;
        // The end y is shifted by +0.01 for the player and by -0.01 otherwise. For example, a ball
        // end y of 0.02 becomes 0.03 or 0.01.
        float ballEndPos_y = penaltyPositions.ball.endPos.y + (isPlayer ? 0.01f: -0.01f);
        float ballEndPos_z = penaltyPositions.ball.endPos.z;

        float gk_x = penaltyPositions.goalkeeper.endPos.x;
        float gk_y = penaltyPositions.goalkeeper.endPos.y;

        float player_x = penaltyPositions.shooter.startPos.x;
        float player_y = penaltyPositions.shooter.startPos.y;

        int frames = 20;

        // Keyframes fall at frames 0, 5, 18 and 20, since (int)(20 * 0.9) = 18. The ball waits at
        // (0.5, 0.11) for five frames and reaches its end point and end height at frame 18. It
        // then drops to z 0 at frame 20.
        List<Keyframe> ballKeyframes = Arrays.asList(
                new Keyframe(0, 0.5f, 0.11f, 0f),
                new Keyframe(5, 0.5f, 0.11f, 0f),
                new Keyframe((int) (frames * 0.9), ballEndPos_x, ballEndPos_y, ballEndPos_z),
                new Keyframe(frames, ballEndPos_x, ballEndPos_y, 0f)
        );

        Curve3 ballCurve = new KeyframeInterpolator(frames, new KeyframeTrack(ballKeyframes));
        List<Curve3> homeCurves = new ArrayList<>();
        List<Curve3> awayCurves = new ArrayList<>();

        // The shooter runs from its drawn start to (0.5, 0.1) over the same five frames the ball
        // waits, stopping 0.01 short of the ball's y.
        List<Keyframe> playerKeyframes = Arrays.asList(
                new Keyframe(0, player_x, player_y, 0f),
                new Keyframe(5, 0.5f, 0.1f, 0f)
        );

        // The shooter is the first home curve. Of the ten SegmentCurves after it, all stand still
        // except the last three, which move slightly in y.
        homeCurves.add(new KeyframeInterpolator(frames, new KeyframeTrack(playerKeyframes)));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.62f, 0.16f), new Point2(0.62f, 0.16f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.38f, 0.16f), new Point2(0.38f, 0.16f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.51f, 0.200f), new Point2(0.51f, 0.200f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.45f, 0.270f), new Point2(0.45f, 0.270f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.55f, 0.270f), new Point2(0.55f, 0.270f))));

        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.7f, 0.25f), new Point2(0.7f, 0.25f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.3f, 0.28f), new Point2(0.3f, 0.28f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.4f, 0.5f), new Point2(0.4f, 0.48f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.6f, 0.520f), new Point2(0.6f, 0.490f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.5f, 0.850f), new Point2(0.5f, 0.800f))));

        // Ten of the eleven away dots stand still; only the last one moves.
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.62f, 0.26f), new Point2(0.62f, 0.26f))));

        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.44f, 0.200f), new Point2(0.44f, 0.200f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.53f, 0.200f), new Point2(0.53f, 0.200f))));

        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.42f, 0.18f), new Point2(0.42f, 0.18f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.58f, 0.18f), new Point2(0.58f, 0.18f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.6f, 0.160f), new Point2(0.6f, 0.160f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.64f, 0.160f), new Point2(0.64f, 0.160f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.4f, 0.160f), new Point2(0.4f, 0.160f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.36f, 0.160f), new Point2(0.36f, 0.160f))));

        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.350f, 0.230f), new Point2(0.35f, 0.230f))));
        // The goalkeeper moves linearly from (0.5, 0.005) to the drawn keeper end point over all
        // 20 frames, so at frame 10 it is halfway there.
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.5f, 0.005f), new Point2(gk_x, gk_y))));

        List<Integer> homeStartsIds = Arrays.asList(11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1);
        List<Integer> awayStartIds = Arrays.asList(11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1);
        List<Integer> unnecessaryDotsHome = Arrays.asList(8, 3);
        List<Integer> unnecessaryDotsAway = Arrays.asList(8, 3);
        // Scorer 11 is not among the unneeded dots (8, 3), and -1 fills the assistant slot.
        return new Scene(frames, ballCurve, homeCurves, awayCurves, homeStartsIds, awayStartIds, unnecessaryDotsHome, unnecessaryDotsAway, 11, -1);
    }

    @Override
    public String getName() {
        return "DotsPenalty";
    }
}
