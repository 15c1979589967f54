/*
 * Pairs an SBC build result with a lineup from ObjectiveEvents.reportPairResult.
 */
package app.objectives;

import app.draft.Lineup;
import app.sbc.SbcBuildResult;

public class PairEvent implements Event {
    public SbcBuildResult first;
    public Lineup second;
}
