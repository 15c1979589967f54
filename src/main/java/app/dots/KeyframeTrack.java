/*
 * Wraps the keyframe list that KeyframeInterpolator reads directly.
 */
package app.dots;

import java.util.List;

public class KeyframeTrack {
    List<Keyframe> keyframes;

    public KeyframeTrack(List<Keyframe> keyframes) {
        this.keyframes = keyframes;
    }
}
