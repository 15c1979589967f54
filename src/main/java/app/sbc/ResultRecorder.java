/*
 * Listener that forwards each built challenge result to SbcService, optionally keeping the builder
 * that produced it keyed by result id.
 */
package app.sbc;

import java.util.HashMap;
import java.util.Map;

public class ResultRecorder implements SbcBuilderListener {

    private SbcService sbcService;
    private Map<String, SbcBuildResult> current;
    private boolean recording;
    private Map<String, SbcBuilder> cache = new HashMap<>();

    public ResultRecorder(SbcService sbcService, boolean recordCache) {
        this.sbcService = sbcService;
        // Taken once here; onBuilt falls back to it whenever a build arrives without a map of its
        // own.
        current = sbcService.getChallenges();
        recording = recordCache;
    }

    @Override
    public void onBuilt(SbcBuilder builder, Map<String, SbcBuildResult> map, SbcBuildResult result, boolean usePrice) {
        if (map == null) {
            map = current;
        }
        sbcService.registerChallenge(map, result, usePrice);

        if (recording) {
            // A later result with the same id replaces the earlier builder in the cache.
            cache.put(result.id, builder);
        }
    }


}
