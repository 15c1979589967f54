/*
 * Holds one goalkeeper position, one ball position and one shooter position for a penalty, as
 * public fields set by the constructor.
 */
package app.dots;

import com.solvenix.smoqgames24.dots.PenaltyBallPosition;
import com.solvenix.smoqgames24.dots.PenaltyGKPosition;
import com.solvenix.smoqgames24.dots.PenaltyShooterPosition;

public class PenaltyPositions {
    public PenaltyGKPosition goalkeeper;
    public PenaltyBallPosition ball;
    public PenaltyShooterPosition shooter;

    public PenaltyPositions(PenaltyGKPosition goalkeeper, PenaltyBallPosition ball, PenaltyShooterPosition shooter) {

        this.goalkeeper = goalkeeper;
        this.ball = ball;
        this.shooter = shooter;
    }
}
