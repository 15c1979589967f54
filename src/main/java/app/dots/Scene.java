/*
 * Carries everything one scene needs: its length in frames, the ball curve, one curve per player
 * on each side, and each side's starting, bench and injured ids. Lists are kept as given, and
 * addHomeCurve and addAwayCurve append to them, so those lists must accept additions.
 */
package app.dots;

import java.util.List;

public class Scene {
    Curve3 ballCurve;
    List<Curve3> homeCurves;
    List<Curve3> awayCurves;
    /**
     * Counted at 30 frames per time unit; playback ends at this frame.
     */
    int frameCount;
    List<Integer> homeStartIds;
    List<Integer> awayStartIds;
    public List<Integer> homeBenchIds;
    public List<Integer> awayBenchIds;
    public int homeInjuredPlayer;
    public int awayInjuredPlayer;

    public Scene(int frameCount, Curve3 ballCurve, List<Curve3> homeCurves, List<Curve3> awayCurves, List<Integer> homeStartIds, List<Integer> awayStartIds, List<Integer> benchIdsHome, List<Integer> benchIdsAway, int homeInjuredPlayerId, int awayInjuredPlayeriD) {
        this.ballCurve = ballCurve;
        this.homeCurves = homeCurves;
        this.awayCurves = awayCurves;
        this.frameCount = frameCount;
        this.homeStartIds = homeStartIds;
        this.awayStartIds = awayStartIds;
        this.homeBenchIds = benchIdsHome;
        this.awayBenchIds = benchIdsAway;
        this.homeInjuredPlayer = homeInjuredPlayerId;
        this.awayInjuredPlayer = awayInjuredPlayeriD;
    }

    public void addAwayCurve(Curve3 awayCurve) {
        this.awayCurves.add(awayCurve);
    }

    public void addHomeCurve(Curve3 homeCurve) {
        this.homeCurves.add(homeCurve);
    }
}
