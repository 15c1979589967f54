/*
 * Linearly interpolates a keyframe track on one axis. The time argument is multiplied by 30 to get
 * a frame. At or past the last keyframe's frame, the value holds at that keyframe. Before it, the
 * value is blended between the two keyframes that bracket the frame, and the search expects
 * keyframes in ascending frame order.
 */
package app.dots;

import java.util.List;

public class KeyframeInterpolator implements Curve3 {
    int axis;
    KeyframeTrack track;

    public KeyframeInterpolator(int axis, KeyframeTrack track) {
        this.axis = axis;
        this.track = track;
    }

    @Override
    public float sampleX(float timeRatio) {
        return getValueAtTime(timeRatio, 0);
    }

    @Override
    public float sampleY(float timeRatio) {
        return getValueAtTime(timeRatio, 1);
    }

    @Override
    public float sampleZ(float timeRatio) {
        return getValueAtTime(timeRatio, 2);
    }

    private float getValueAtTime(float timeRatio, int axis) {
        float targetFrame = timeRatio * 30.0F;

        List<Keyframe> keyframes = track.keyframes;

        // An empty track throws here, because get receives index -1.
        Keyframe last = keyframes.get(keyframes.size() - 1);
        if (targetFrame >= last.frame) {
            return last.position.component(axis);
        }

        int startIndex = 0;
        int endIndex = 0;
        int startFrame = 0;
        int endFrame = 0;

        for (int i = 1; i < keyframes.size(); i++) {
            endFrame = keyframes.get(i).frame;
            if (targetFrame <= endFrame) {
                endIndex = i;
                break;
            }
            startIndex = i;
            endIndex = i;
            startFrame = endFrame;
        }

        // Keyframes at frames 0, 10 and 20 with values 0, 5 and 15, sampled at time 0.5, give
        // frame 15. That frame falls between 10 and 20, so the factor is 0.5 and the value is 5 +
        // 10 × 0.5 = 10.
        float interpolation = (targetFrame - startFrame) / (float) (endFrame - startFrame);

        float startValue = keyframes.get(startIndex).position.component(axis);
        float endValue = keyframes.get(endIndex).position.component(axis);

        return startValue + (endValue - startValue) * interpolation;
    }
}
