/*
 * A callback that receives each built result with its builder, the parent's map (null at top
 * level) and a full-squad flag.
 */
package app.sbc;

import java.util.Map;

public interface SbcBuilderListener {
    public void onBuilt(SbcBuilder sbcBuilder, Map<String, SbcBuildResult> result, SbcBuildResult sbcResult, boolean b);
}
