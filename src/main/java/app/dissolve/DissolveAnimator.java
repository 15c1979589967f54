/*
 * Turns a bitmap into a burst of colored dots that fly out of a rectangle along arcs and fade
 * away. The constructor samples a 15×15 grid of pixel colors and gives each a randomized Particle.
 * The animator's value runs from 0 to 1.4, and each draw() call moves every particle to that value
 * and paints it as a circle. The host view must call draw() from its own drawing pass: start()
 * asks for the first redraw, and draw() asks for the next one.
 */
package app.dissolve;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

public class DissolveAnimator extends ValueAnimator {

    private static final float MAX_RADIUS = Card.dpToPx(5);
    private static final float MIN_RADIUS = Card.dpToPx(2);
    private static final float TINY_RADIUS = Card.dpToPx(1);
    private static final Interpolator INTERPOLATOR = new AccelerateInterpolator(0.6f);
    private static final float SPREAD = Card.dpToPx(20);
    /**
     * Default length in milliseconds (1024); callers can pass it back in as the duration.
     */
    static long DURATION = 4096 / 4;

    private Rect bounds;
    private Paint paint;
    private Particle[] particles;
    private View view;

    public DissolveAnimator(View view, Bitmap bitmap, Rect bounds) {
        this.paint = new Paint();
        // bounds must be set before the sampling loop, because createParticle reads its height and
        // center.
        this.bounds = new Rect(bounds);
        particles = new Particle[15 * 15];
        Random random = new Random(System.currentTimeMillis());
        // Dividing by 17 but sampling steps 1 to 15 leaves one step of margin at each edge; a 170
        // px wide bitmap is sampled at x = 10, 20, … 150.
        int stepX = bitmap.getWidth() / 17;
        int stepY = bitmap.getHeight() / 17;
        for (int i = 0; i < 15; i++) {
            for (int j = 0; j < 15; j++) {
                particles[i * 15 + j] = createParticle(bitmap.getPixel((j + 1) * stepX, (i + 1) * stepY), random);
            }
        }
        this.view = view;
        // The value goes past 1 so particles keep moving beyond the end of their arc;
        // Particle.update divides by 1.4 to get a 0–1 progress.
        setFloatValues(0, 1.4f);
        setInterpolator(INTERPOLATOR);
        setDuration(DURATION);
    }

    @Override
    public void start() {
        super.start();
        view.invalidate(bounds);
    }

    private Particle createParticle(int color, Random random) {
        Particle particle = new Particle();
        particle.color = color;
        particle.radius = MIN_RADIUS;
        // About one particle in five grows toward a size between MIN_RADIUS and MAX_RADIUS; the
        // rest shrink toward one between TINY_RADIUS and MIN_RADIUS.
        if (random.nextFloat() < 0.2f) {
            particle.endRadius = MIN_RADIUS + (MAX_RADIUS - MIN_RADIUS) * random.nextFloat();
        } else {
            particle.endRadius = TINY_RADIUS + (MIN_RADIUS - TINY_RADIUS) * random.nextFloat();
        }
        float chance = random.nextFloat();
        particle.initialVelocityY = bounds.height() * (0.2f + 0.18f * random.nextFloat());
        if (chance >= 0.2f) {
            /* 80% of cases */
            particle.initialVelocityY += particle.initialVelocityY * 0.2f * random.nextFloat();
        }
        // Horizontal speed is up to ±0.9 × bounds height. The same 80 % whose vertical speed was
        // boosted then get it cut to 60 % (chance below 0.8) or 30 %.
        particle.velocityX = bounds.height() * 1.8f * (random.nextFloat() - 0.5f);
        if (chance >= 0.2f) {
            /* 80% of cases */
            if (chance < 0.8f) {
                particle.velocityX *= 0.6f;
            } else {
                particle.velocityX *= 0.3f;
            }
        }
        // With these two values the y formula in update reduces to startY −
        // 4·initialVelocityY·t·(1 − t), so the dot rises by initialVelocityY at t = 0.5 and is
        // back at startY at t = 1.
        particle.arcHeight = 4 * particle.initialVelocityY / particle.velocityX;
        particle.curvature = -particle.arcHeight / particle.velocityX;

        particle.startX = particle.x = bounds.centerX() + SPREAD * (random.nextFloat() - 0.5f);
        particle.startY = particle.y = bounds.centerY() + SPREAD * (random.nextFloat() - 0.5f);

        // A particle appears only after a random part of the run (up to 14 %) and vanishes a
        // random part before its end (up to 40 %).
        particle.startFraction = 0.14f * random.nextFloat();
        particle.endFraction = 0.4f * random.nextFloat();

        particle.alpha = 1.0f;

        return particle;
    }

    public boolean draw(Canvas canvas) {
        if (!isStarted()) return false;
        for (Particle particle : particles) {
            particle.update((float) getAnimatedValue());
            if (particle.alpha > 0) {
                paint.setColor(particle.color);
                // The color's own alpha is scaled by the fade, so an opaque color (255) at fade
                // 0.5 gives 127.
                paint.setAlpha((int) (Color.alpha(particle.color) * particle.alpha));
                canvas.drawCircle(particle.x, particle.y, particle.radius, paint);
            }
        }
        // No update listener redraws the view, so this request is what produces the next frame.
        view.invalidate();
        return true;
    }

    private static class Particle {
        int color;
        float startX;
        float startY;
        float x;
        float y;
        float radius;
        float endRadius;
        float initialVelocityY;
        float arcHeight;
        float velocityX;
        float curvature;
        float startFraction;
        float endFraction;
        float alpha;

        public void update(float value) {
            float animationProgress = value / 1.4f;

            if (animationProgress < startFraction || animationProgress > 1 - endFraction) {
                alpha = 0;
                return;
            }

            // Rescales the particle's window to 0–1: startFraction 0.1 and endFraction 0.2 map
            // progress 0.45 to p = 0.5.
            float p = (animationProgress - startFraction) / (1 - startFraction - endFraction);

            float fva = p * 1.4f;

            // Fully opaque until p = 0.7, then fading linearly to 0 at p = 1; p = 0.85 gives alpha
            // 0.5.
            alpha = 1 - (p < 0.7f ? 0 : (p - 0.7f) / 0.3f);

            x = startX + velocityX * fva;
            // At fva = 1.4 this gives startY + 2.24·initialVelocityY, so the dot ends below its
            // start.
            y = (float) (startY - curvature * Math.pow(velocityX * fva, 2)) - arcHeight * fva * velocityX;

            // Radius reaches endRadius at fva = 1 and keeps changing at the same rate up to fva =
            // 1.4.
            radius = MIN_RADIUS + (endRadius - MIN_RADIUS) * fva;
        }
    }
}
