/*
 * Bundles the ball state with the home and away player lists. It keeps the lists it is given, so
 * the animator updates these objects in place.
 */
package app.dots;

import java.util.List;

public class Formation {
    PositionKeyframe ball;
    List<PlayerPosition> homePlayers;
    List<PlayerPosition> awayPlayers;

    public Formation(PositionKeyframe ballPosition, List<PlayerPosition> homePlayerPositions, List<PlayerPosition> awayPlayerPositions) {
        this.ball = ballPosition;
        this.homePlayers = homePlayerPositions;
        this.awayPlayers = awayPlayerPositions;
    }
}
