/*
 * Builds a fixed corner-kick scene of forty frames. It has a keyframed ball path and eleven
 * straight-line paths for each side, and every path ends at frame 40. The isPlayer flag changes
 * only where the ball finishes. The player paths, the dot ids, the two unneeded dots per side, the
 * scorer 8 and the assistant 7 are the same either way. The context and random arguments are not
 * used.
 */
package app.dots;

import android.content.Context;

import com.solvenix.smoqgames24.simulation.engine.MatchGoalType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CornerGoal implements GoalDefinition {
    @Override
    public MatchGoalType getGoalType() {
        return MatchGoalType.CORNER;
    }

    @Override
    public Scene createGoal(Context context, Random random, boolean isPlayer) {
        // 20*2f is 40.0, which the cast turns into 40. The same count goes to the ball
        // interpolator and to every SegmentCurve, so all movement shares one timeline.
        int frames = (int) (20*2f);
        // Keyframes sit at frames 0, 25 and 40. The ball starts at (0, 0, 0), reaches (0.52, 0.12)
        // at a height of 0.005, then settles at z 0. With isPlayer it ends at (0.6, -0.05),
        // otherwise at (0.46, -0.015). The end keyframe is listed twice with the same values.
        List<Keyframe> ballKeyframes = Arrays.asList(
                new Keyframe(0, 0f, 0f, 0f),
                new Keyframe(25, 0.52f, 0.12f, 0.005f),
                new Keyframe(frames, isPlayer ? 0.6f : 0.46f, isPlayer ? -0.05f : -0.015f, 0.0f),
                new Keyframe(frames, isPlayer ? 0.6f : 0.46f, isPlayer ? -0.05f : -0.015f, 0.0f)
        );

        Curve3 ballCurve = new KeyframeInterpolator(frames, new KeyframeTrack(ballKeyframes));
        List<Curve3> homeCurves = new ArrayList<>();
        List<Curve3> awayCurves = new ArrayList<>();

        // Each SegmentCurve moves one dot linearly from its first point to its second over the 40
        // frames. SegmentCurve counts 30 frames per second, so after one second (frame 30, step
        // 0.75) the first away dot is at x = 0.582 + (0.573 − 0.582) × 0.75 ≈ 0.575.
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.582f, 0.078f), new Point2(0.573f, 0.069f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.467f, 0.077f), new Point2(0.476f, 0.085f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.431f, 0.205f), new Point2(0.436f, 0.186f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.397f, 0.082f), new Point2(0.393f, 0.088f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.592f, 0.038f), new Point2(0.592f, 0.040f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.186f, 0.124f), new Point2(0.192f, 0.132f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.554f, 0.001f), new Point2(0.560f, 0.001f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.174f, 0.025f), new Point2(0.184f, 0.056f))));
        // Equal start and end points keep this dot in place for the whole scene.
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.470f, 0.042f), new Point2(0.470f, 0.042f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.385f, 0.040f), new Point2(0.392f, 0.045f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.497f, 0.001f), new Point2(0.497f, 0.005f))));

        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.519f, 0.018f), new Point2(0.516f, 0.027f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.473f, 0.125f), new Point2(0.473f, 0.068f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.526f, 0.096f), new Point2(0.529f, 0.068f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.551f, 0.163f), new Point2(0.522f, 0.100f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(-0.016f, -0.008f), new Point2(0.048f, -0.004f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.545f,0.063f), new Point2(0.549f, 0.038f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.045f, 0.131f), new Point2(0.067f, 0.129f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.673f,0.238f), new Point2(0.667f, 0.230f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.390f, 0.431f), new Point2(0.390f, 0.420f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.595f, 0.430f), new Point2(0.595f, 0.389f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.506f, 0.897f), new Point2(0.506f, 0.884f))));

        // Both id lists run from 11 down to 1, which gives eleven entries, as many as the curves
        // on each side.
        List<Integer> homeStartIds = Arrays.asList(11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1);
        List<Integer> awayStartIds = Arrays.asList(11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1);
        List<Integer> unnecessaryDotsHome = Arrays.asList(4, 3);
        List<Integer> unnecessaryDotsAway = Arrays.asList(9, 5);
        // The last two arguments sit in the slots GoalLoader fills with the scorer and assistant
        // numbers, so 8 scores and 7 assists. Neither number is in the home list of unneeded dots
        // (4, 3).
        return new Scene(frames, ballCurve, homeCurves, awayCurves, homeStartIds, awayStartIds, unnecessaryDotsHome, unnecessaryDotsAway, 8, 7);
    }

    @Override
    public String getName() {
        return "DotsCorner";
    }
}
