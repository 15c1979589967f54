/*
 * Turns a DotsScenario into a Scene. It reads a binary asset of recorded per-frame positions, then
 * appends straight-line curves from the scenario's path lists. loadGoal builds sampled curves for
 * the ball and for each recorded player, and for the player's side replaces the ball motion with
 * the scenario keyframes. createMatch then adds the extra home and away curves after the recorded
 * ones.
 */
package app.dots;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GoalLoader {

    public static Scene createMatch(Context context, DotsScenario scenario, boolean isPlayer) {
        Scene match = loadGoal(context, scenario, isPlayer);
        // The extra curves use the frame count read from the file, not scenario.frameCount. They
        // are appended after the recorded curves, so in the home and away lists they come after
        // those from the asset.
        for (int i = 0 ; i < scenario.firstPaths.size(); ++i) {
            match.addHomeCurve(new SegmentCurve(match.frameCount, scenario.firstPaths.get(i)));
        }

        for (int i = 0 ; i < scenario.secondPaths.size(); ++i) {
            match.addAwayCurve(new SegmentCurve(match.frameCount, scenario.secondPaths.get(i)));
        }

        return match;
    }

    private static Scene loadGoal(Context context, DotsScenario scenario, boolean isPlayer) {
        try {
            InputStream fileInputStream = context.getAssets().open("goals/" + scenario.name);
            DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            // header: frame count, home curve count, away curve count; then per frame the ball and
            // every player position as shorts scaled by 10000
            int frameCount = dataInputStream.readInt();
            int homeCurves = dataInputStream.readInt();
            int awayCurves = dataInputStream.readInt();

            // The file is ordered frame by frame, but values are stored per curve, so
            // homeXCurves[h][i] is home curve h at frame i. A negative frame count in the header
            // makes these allocations throw NegativeArraySizeException.
            float[] ballXCurve = new float[frameCount];
            float[] ballYCurve = new float[frameCount];
            float[] ballZCurve = new float[frameCount];

            float[][] homeXCurves = new float[homeCurves][frameCount];
            float[][] homeYCurves = new float[homeCurves][frameCount];

            float[][] awayXCurves = new float[awayCurves][frameCount];
            float[][] awayYCurves = new float[awayCurves][frameCount];
            for (int i = 0; i < frameCount; ++i) {
                // Each short is divided by 10000, so values span about -3.2768 to 3.2767; a stored
                // 5600 becomes 0.56. Each frame is read in this order: ball x, y and z, then x and
                // y for each home curve, then x and y for each away curve. A file that ends early
                // raises EOFException, which is caught below.
                float ball_x = dataInputStream.readShort() / 10000f;
                float ball_y = dataInputStream.readShort() / 10000f;
                float ball_z = dataInputStream.readShort() / 10000f;
                ballXCurve[i] = ball_x;
                ballYCurve[i] = ball_y;
                ballZCurve[i] = ball_z;

                for (int h = 0; h < homeCurves; ++h) {
                    float home_x = dataInputStream.readShort() / 10000f;
                    float home_y = dataInputStream.readShort() / 10000f;
                    homeXCurves[h][i] = home_x;
                    homeYCurves[h][i] = home_y;
                }

                for (int a = 0; a < awayCurves; ++a) {
                    float away_x = dataInputStream.readShort() / 10000f;
                    float away_y = dataInputStream.readShort() / 10000f;
                    awayXCurves[a][i] = away_x;
                    awayYCurves[a][i] = away_y;
                }
            }

            List<Curve3> homes = new ArrayList<>();
            List<Curve3> aways = new ArrayList<>();

            for (int i = 0; i < homeCurves; ++i) {
                homes.add(new SampledCurve(homeXCurves[i], homeYCurves[i]));
            }

            for (int i = 0; i < awayCurves; ++i) {
                aways.add(new SampledCurve(awayXCurves[i], awayYCurves[i]));
            }

            SampledCurve ballCurve = new SampledCurve(ballXCurve, ballYCurve, ballZCurve);
            // Only the player's side gets the scenario keyframes as a substitution for the ball;
            // the other side keeps the recorded ball path.
            if (isPlayer) {
                ballCurve.setSubstitution(scenario.frameCount, scenario.keyframes);
            }

            Scene scene = new Scene(frameCount, ballCurve, homes, aways, scenario.homeDots, scenario.awayDots,
                    scenario.unnecessaryDotsHome, scenario.unnecessaryDotsAway, scenario.scorerNumber, scenario.assistantNumber);
            return scene;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
