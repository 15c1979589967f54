/*
 * Moves a point in a straight line from segment start to segment end over durationFrames and holds
 * the end point afterwards. The z value comes from CurveUtils.zeroValue.
 */
package app.dots;

public class SegmentCurve implements Curve3 {

    int durationFrames;
    PathSegment segment;

    public SegmentCurve(int durationFrames, PathSegment segment) {
        this.durationFrames = durationFrames;
        this.segment = segment;
    }

    @Override
    public float sampleX(float time) {
        // Time is scaled by 30 frames per second; with 40 frames, time 0.5 gives frame 15 and step
        // 0.375. Negative times are not clamped, so they extrapolate back past the start.
        float frame = time * 30f;
        if (frame >= durationFrames) {
            return segment.endPos.x;
        } else {
            float step = frame / durationFrames;
            return segment.startPos.x + (segment.endPos.x - segment.startPos.x)*step;
        }
    }

    @Override
    public float sampleY(float time) {
        float frame = time * 30f;
        if (frame >= durationFrames) {
            return segment.endPos.y;
        } else {
            float step = frame / durationFrames;
            return segment.startPos.y + (segment.endPos.y - segment.startPos.y)*step;
        }
    }

    @Override
    public float sampleZ(float time) {
        return CurveUtils.zeroValue(this, time);
    }
}
