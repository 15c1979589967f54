/*
 * Plays a scene's curves on the pitch views over time. initPositions builds an 11-a-side
 * formation, hands the lineups to a LineupRenderer and draws time 0. playFrames then runs a
 * ValueAnimator over scene time, where frame f is time f / 30, and on each update samples every
 * curve into that same formation and repositions the views. onFinished runs when the animator
 * ends, or at once in draw, which jumps to the last frame and needs initPositions to have run.
 */
package app.dots;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.smoqgames.belvelin24.R;

import app.navigation.AnimationEndListener;

import java.util.ArrayList;
import java.util.List;

public class PenaltyPitchAnimator {

    private Context context;
    private ViewGroup root;
    private final ViewGroup pitch;
    private Scene scene;

    private boolean flipX;
    private Runnable onFinished;
    private boolean isHomeTeam;
    private boolean flipY;
    private boolean isSecondHalf;
    private Formation formation;
    private LineupRenderer renderer;

    int shirtColorA = Color.BLUE;
    int shirtColorB = Color.RED;
    int numberColorA = Color.WHITE;
    int numberColorB = Color.YELLOW;
    int outlineColorA = Color.WHITE;
    int outlineColorB = Color.BLACK;
    ValueAnimator animator;

    int fromFrame;
    int toFrame;

    List<Integer> homeSubs;
    List<Integer> awaySubs;

    public PenaltyPitchAnimator(Context context, ViewGroup root, Scene scene, boolean isHomeTeam, boolean flipX, boolean isSecondHalf, int fromSecondPeriod, int toSecondPeriod, List<Integer> homeSubs, List<Integer> awaySubs, Runnable onFinished) {
        this.context = context;
        this.root = root;
        this.onFinished = onFinished;
        this.scene = scene;
        this.isHomeTeam = isHomeTeam;
        this.flipX = flipX;
        this.isSecondHalf = isSecondHalf;
        pitch = root.findViewById(R.id.stadium).findViewById(R.id.pitch);

        // flipY is true when isHomeTeam and isSecondHalf match: away in the first half, or home in
        // the second half.
        flipY = (!isHomeTeam && !isSecondHalf) || (isHomeTeam && isSecondHalf);
        // These two values are later passed to setLineups as its home and away sub values.
        this.fromFrame = fromSecondPeriod;
        this.toFrame = toSecondPeriod;

        this.homeSubs = homeSubs;
        this.awaySubs = awaySubs;
    }

    /**
     * Curves give fractions of the field, so x is scaled by 440 and y by 656, and 0.5 on both
     * lands on the centre (220, 328). z is kept as it is, because the renderer turns it straight
     * into a scale.
     */
    private void interpolateBall(PositionKeyframe ballPos, float time, Curve3 curve) {
        ballPos.timing.x = curve.sampleX(time) * 440;
        ballPos.timing.y = curve.sampleY(time) * 656;
        ballPos.timing.z = curve.sampleZ(time);
    }

    private void interpolatePlayer(PlayerPosition playerPos, float time, Curve3 curve) {
        playerPos.position.x = curve.sampleX(time) * 440;
        playerPos.position.y = curve.sampleY(time) * 656;
    }

    /**
     * Only the first 11 curves per side are used. Players without a curve keep their earlier
     * positions.
     */
    private void applyFrame(float time, Scene scene, Formation formation) {
        for (int i = 0; i < scene.homeCurves.size(); i++) {
            if(i<11) {
                PlayerPosition playerPosition = formation.homePlayers.get(i);
                Curve3 curve = scene.homeCurves.get(i);
                interpolatePlayer(playerPosition, time, curve);
            }
        }

        for (int i = 0; i < scene.awayCurves.size(); i++) {
            if(i<11) {
                PlayerPosition awayPlayerPosition = formation.awayPlayers.get(i);
                Curve3 curve3 = scene.awayCurves.get(i);
                interpolatePlayer(awayPlayerPosition, time, curve3);
            }
        }

        interpolateBall(formation.ball, time, scene.ballCurve);
    }

    /**
     * ValueAnimator.cancel notifies the end listeners of a started animation, so onFinished also
     * runs after a stop.
     */
    public void stopAnimation() {
        if(animator != null) {
            animator.cancel();
        }
    }

    public void draw() {
        // frameCount / 30 is the scene's final time, so this shows the end state at once.
        float animationTime = scene.frameCount / 30.0F;

        applyFrame(animationTime, scene, formation);
        renderer.updateAll(pitch, formation, flipX, flipY);
        onFinished.run();
    }


    public void initPositions() {
        List<PlayerPosition> homePlayers = new ArrayList<>();
        List<PlayerPosition> awayPlayers = new ArrayList<>();

        // These are starting placeholders: home dots down x = 0 and away dots down x = 440, 50
        // units apart. applyFrame(0) below replaces them for every player that has a curve.
        for (int i = 0; i < 11; i++) {
            homePlayers.add(new PlayerPosition(i + 1 , new Point2(0, i * 50), new Point2(0, 0)));
        }

        for (int i = 0; i < 11; i++) {
            awayPlayers.add(new PlayerPosition(i + 1 , new Point2(440, i * 50), new Point2(0, 0)));
        }

        PositionKeyframe ball = new PositionKeyframe(new Vector3(0, 0, 0), new Point2(0, 0));

        formation = new Formation(ball, homePlayers, awayPlayers);

        renderer = new LineupRenderer();

        renderer.setLineups(pitch, scene.homeStartIds, scene.awayStartIds, shirtColorA, shirtColorB, numberColorA, numberColorB
                , outlineColorA, outlineColorB, isHomeTeam, root.findViewById(R.id.stadium).findViewById(R.id.ball), flipX, flipY, scene.homeBenchIds, scene.awayBenchIds, homeSubs, awaySubs,scene.homeInjuredPlayer,scene.awayInjuredPlayer, fromFrame, toFrame);

        // Drawing time 0 straight away keeps the dots at their first frame during the start delay
        // of playFrames.
        applyFrame(0, scene, formation);
        renderer.updateAll(pitch, formation, flipX, flipY);
    }

    public void start() {
        playFrames(0, true);
    }

    public void playFrames(int startFrame, boolean initPositions) {
        // Only a missing formation triggers setup; the initPositions flag just chooses the 500 ms
        // start delay.
        if(formation==null) {
            initPositions();
        }

        int ballStartIndex = startFrame;
        int ballEndIndex = scene.frameCount;

        // The value runs in time units from startFrame / 30 to frameCount / 30, at one second per
        // unit. For example, 90 frames from frame 0 give values 0 to 3 over 3000 ms.
        animator = ValueAnimator.ofFloat(ballStartIndex / 30.0F, ballEndIndex / 30.0F);
        animator.setDuration((long) ((ballEndIndex - ballStartIndex) / 30.0F * 1000));

        long startDelay = initPositions ? 500 : 0;

        animator.setStartDelay(startDelay);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            long lastFrameTime = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animationTime = (float) animation.getAnimatedValue();
                long playTime = animation.getCurrentPlayTime();
                long timeFromLastFrame = playTime - lastFrameTime;

                // redraw at most every 20 ms
                if (timeFromLastFrame < 20) {
                    return;
                }

                lastFrameTime = playTime;
                applyFrame(animationTime, scene, formation);
                renderer.updateAll(pitch, formation, flipX, flipY);
            }
        });
        animator.start();

        animator.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {

                onFinished.run();
            }
        });
    }
}
