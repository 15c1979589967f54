/*
 * Builds a fixed free-kick scene of 26 frames. The ball is keyframed: it rests at its start spot,
 * then travels to an end point. Each side has eleven straight-line paths. isPlayer changes only
 * the ball's end point and its height there. The player paths, dot ids and unneeded dots stay
 * fixed, with 11 as scorer and -1 in the assistant slot. The context and random arguments are not
 * used.
 */
package app.dots;

import android.content.Context;

import com.solvenix.smoqgames24.simulation.engine.MatchGoalType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class FreekickGoal implements GoalDefinition {
    @Override
    public MatchGoalType getGoalType() {
        return MatchGoalType.FREEKICK;
    }

    @Override
    public Scene createGoal(Context context, Random random, boolean isPlayer) {
        // 13*2f is 26.0, which the cast turns into 26 frames, shared by the ball interpolator and
        // every SegmentCurve.
        int frames = (int) (13*2f);
        // Keyframes fall at frames 0, 7, 18 and 20, since integer arithmetic gives 26*9/13 =
        // 234/13 = 18 and 26*10/13 = 260/13 = 20. The ball holds at (0.56, 0.29) until frame 7.
        // With isPlayer it ends at (0.4, -0.1) with z 0 throughout. Otherwise it ends at (0.45,
        // -0.02), with z 0.005 at frame 18 dropping to 0 by frame 20. The last keyframe is at 20,
        // before the 26-frame end.
        List<Keyframe> ballKeyframes = Arrays.asList(
                new Keyframe(0, 0.56f, 0.29f, 0.0f),
                new Keyframe(7, 0.56f, 0.29f, 0.0f),
                new Keyframe(frames * 9 / 13, isPlayer ? 0.4f : 0.45f, isPlayer ? -0.1f : -0.02f, isPlayer ? 0.0f : 0.005f),
                new Keyframe(frames * 10 / 13, isPlayer ? 0.4f : 0.45f, isPlayer ? -0.1f : -0.02f, 0.0f)
        );

        Curve3 ballCurve = new KeyframeInterpolator(frames, new KeyframeTrack(ballKeyframes));
        List<Curve3> homeCurves = new ArrayList<>();
        List<Curve3> awayCurves = new ArrayList<>();
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.669f, 0.247f), new Point2(0.669f, 0.238f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.547f, 0.157f), new Point2(0.547f, 0.148f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.344f, 0.280f), new Point2(0.344f, 0.266f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.523f, 0.158f), new Point2(0.516f, 0.141f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.468f, 0.165f), new Point2(0.452f, 0.142f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.487f, 0.160f), new Point2(0.487f, 0.151f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.671f, 0.157f), new Point2(0.658f, 0.109f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.318f, 0.165f), new Point2(0.311f, 0.121f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.398f, 0.165f), new Point2(0.401f, 0.121f))));
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.599f, 0.158f), new Point2(0.594f, 0.149f))));
        // The eleventh away dot slides along y 0.014 from x 0.506 to x 0.481 over the 26 frames.
        awayCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.506f, 0.014f), new Point2(0.481f, 0.014f))));

        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.584f, 0.306f), new Point2(0.535f, 0.273f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.368f, 0.175f), new Point2(0.358f, 0.132f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.573f, 0.157f), new Point2(0.560f, 0.147f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.418f, 0.312f), new Point2(0.418f, 0.299f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.271f, 0.176f), new Point2(0.268f, 0.157f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.732f, 0.291f), new Point2(0.687f, 0.289f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.260f, 0.303f), new Point2(0.260f, 0.295f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.659f, 0.396f), new Point2(0.651f, 0.388f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.338f, 0.399f), new Point2(0.341f, 0.392f))));
        // The last two home dots have equal start and end points, so they stay in place for the
        // whole scene.
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.500f, 0.429f), new Point2(0.500f, 0.429f))));
        homeCurves.add(new SegmentCurve(frames, new PathSegment(new Point2(0.500f, 0.908f), new Point2(0.500f, 0.908f))));

        List<Integer> homeStartIds = Arrays.asList(11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1);
        List<Integer> awayStartIds = Arrays.asList(11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1);
        List<Integer> unnecessaryDotsHome = Arrays.asList(5, 4);
        List<Integer> unnecessaryDotsAway = Arrays.asList(8, 5);
        // Scorer 11 is not among the home unneeded dots (5, 4). The assistant slot holds -1, so it
        // matches none of the dot ids 1 to 11.
        return new Scene(frames, ballCurve, homeCurves, awayCurves, homeStartIds, awayStartIds, unnecessaryDotsHome, unnecessaryDotsAway, 11, -1);
    }

    @Override
    public String getName() {
        return "DotsFreekick";
    }
}
