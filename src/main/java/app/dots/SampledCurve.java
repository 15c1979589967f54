/*
 * Plays back per-frame samples for each axis. Time is multiplied by 30 to get a frame position,
 * and values are blended linearly between neighbouring samples. After setSubstitution, frames past
 * the substitution frame follow the keyframe list instead, starting from the sample at the
 * substitution frame and moving towards each next keyframe. The two-array constructor stores no z
 * samples, so sampleZ needs the three-array one.
 */
package app.dots;

import java.util.List;

public class SampledCurve implements Curve3 {
    float[] xSamples;
    float[] ySamples;
    float[] zSamples;
    Integer substitutionFrame;
    List<Keyframe> keyframes;

    public SampledCurve(float[] xCoords, float[] yCoords) {
        this.xSamples = xCoords;
        this.ySamples = yCoords;
    }

    public SampledCurve(float[] xCoords, float[] yCoords, float[] zCoords) {
        this.xSamples = xCoords;
        this.ySamples = yCoords;
        this.zSamples = zCoords;
    }

    @Override
    public float sampleX(float ratio) {
        return sampleAt(ratio, xSamples, 0);
    }

    @Override
    public float sampleY(float ratio) {
        return sampleAt(ratio, ySamples, 1);
    }

    @Override
    public float sampleZ(float ratio) {
        return sampleAt(ratio, zSamples, 2);
    }

    private float sampleAt(float ratio, float[] samples, int axis) {
        float framePos = ratio * 30.0F;
        int frameIndex = (int) Math.floor(framePos);

        // Samples drive the value up to and including the substitution frame, or always when none
        // is set, and the value holds past the last sample. Samples {0, 10, 20} at ratio 0.05 give
        // frame 1.5, so the value is 10 + 10 × 0.5 = 15.
        if (this.substitutionFrame == null || this.substitutionFrame >= frameIndex) {
            if (frameIndex + 1 < samples.length) {
                float val = samples[frameIndex];
                float next = samples[frameIndex + 1];
                float diff = next - val;
                float offset = framePos - frameIndex;
                return val + diff * offset;
            } else {
                return samples[samples.length - 1];
            }
        } else {
            // after the substitution frame the keyframes drive the position
            if (frameIndex + 1 >= samples.length) {
                return keyframes.get(keyframes.size() - 1).position.component(axis);
            }

            // Take substitutionFrame 10, samples[10] = 30 and one keyframe at frame 20 with value
            // 50. Frame 15 has no previous keyframe, so it blends from 30 at frame 10 to 50 at
            // frame 20, giving factor 0.5 and value 40.
            Keyframe prev = previousKeyframe(frameIndex);
            Keyframe next = nextKeyframe(frameIndex);
            int startFrame = prev != null ? prev.frame : substitutionFrame;
            int endFrame = next.frame;

            if (endFrame == startFrame) {
                return next.position.component(axis);
            }

            int lastIndex = samples.length - 1;
            int clampedStart = Math.min(startFrame, lastIndex);
            float factor = (framePos - clampedStart) / (Math.min(endFrame, lastIndex) - clampedStart);

            float left;
            if (prev != null) {
                left = prev.position.component(axis);
            } else {
                left = samples[substitutionFrame];
            }

            float right = next.position.component(axis);
            float diff = right - left;
            return left + diff * factor;
        }
    }

    /**
     * Returns the first keyframe after the frame, or the last keyframe. It expects ascending
     * frames and at least one keyframe.
     */
    private Keyframe nextKeyframe(int frame) {
        for (Keyframe keyframe : keyframes) {
            if (keyframe.frame > frame) {
                return keyframe;
            }
        }
        return keyframes.get(keyframes.size() - 1);
    }

    /**
     * Returns the last keyframe at or before the frame, or null when every keyframe comes later.
     */
    private Keyframe previousKeyframe(int frame) {
        Keyframe previous = null;
        for (Keyframe keyframe : keyframes) {
            if (keyframe.frame > frame) {
                return previous;
            }
            previous = keyframe;
        }
        return previous;
    }

    public void setSubstitution(int frame, List<Keyframe> keyframes) {
        this.substitutionFrame = frame;
        this.keyframes = keyframes;
    }
}
