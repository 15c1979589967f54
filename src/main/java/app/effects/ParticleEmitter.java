/*
 * Runs a frame loop that spawns, moves and draws image particles over an activity. emit() adds a
 * full-screen ParticleField view to the activity's content and starts an endlessly repeating
 * ValueAnimator that serves only as a tick. On each tick, onFrame() turns the elapsed wall time
 * into new particles, advances each Particle with update(), drops the expired ones and invalidates
 * the field. The field's onDraw then paints the shared particles list using each particle's matrix
 * and alpha. Once emission is off and the last particle has expired, the loop cancels itself and
 * removes the field, so a later emit() builds a fresh one. Scale, speed, angle, acceleration and
 * rotation settings are read only when a particle is created, while the fade settings are read on
 * every update.
 */
package app.effects;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * A particle system that throws copies of one drawable out of a view: each particle gets a random
 * scale, speed and direction, rotation speed and the common acceleration, lives timeToLive ms and
 * fades out over its last fade-out ms. Particles are drawn on a layer over the activity's content
 * and emitted, at most maxParticles at a time, for as long as the emitting view stays attached.
 */
public class ParticleEmitter {

    private final Activity activity;
    private final int maxParticles;
    private final long timeToLive;
    private final Bitmap bitmap;
    /**
     * One generator serves every random draw: scale, speed, angle, rotation speed and initial
     * rotation.
     */
    private final Random random = new Random();
    /**
     * Holds the live particles in creation order. onFrame fills and prunes this list and
     * ParticleField.onDraw reads it, so both work on the same objects.
     */
    private final List<Particle> particles = new ArrayList<>();

    private float minScale = 1f;
    private float maxScale = 1f;
    private float minSpeed = 0f;
    private float maxSpeed = 0f;
    private int minAngle = 0;
    private int maxAngle = 360;
    private float acceleration = 0f;
    private int accelerationAngle = 0;
    private float minRotationSpeed = 0f;
    private float maxRotationSpeed = 0f;
    private long fadeOutDuration = 0;
    private Interpolator fadeOutInterpolator = new LinearInterpolator();

    /**
     * The overlay is added to android.R.id.content by the first emit() and set back to null when
     * the loop ends.
     */
    private ParticleField field;
    private ValueAnimator animator;
    private View emitter;
    private int particlesPerSecond;
    /**
     * Holds the wall-clock time of the previous tick. emit() resets it so the first tick does not
     * count time from before emitting.
     */
    private long lastFrameTime;
    /**
     * Carries the fraction of a particle that is owed but not yet spawned. At 30 per second and 16
     * ms ticks it goes 0.48, 0.96, then 1.44, which spawns one particle and keeps 0.44.
     */
    private float pendingParticles;

    public ParticleEmitter(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.timeToLive = timeToLive;
        this.bitmap = toBitmap(ContextCompat.getDrawable(activity, drawableRes));
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable's own bitmap is used as it is, without rendering a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so each side is clamped to at least 1 pixel
        // before the bitmap is created.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public void setScaleRange(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    /**
     * Speeds are in pixels per millisecond, in any direction.
     */
    public void setSpeedRange(float minSpeed, float maxSpeed) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        // Choosing a speed range also resets directions to the full circle, so calling this after
        // setSpeedAndAngleRange discards that angle range.
        this.minAngle = 0;
        this.maxAngle = 360;
    }

    /**
     * Acceleration in pixels per square millisecond, towards the given angle in degrees.
     */
    public void setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
    }

    /**
     * Rotation speeds in degrees per second.
     */
    public void setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        this.minRotationSpeed = minRotationSpeed;
        this.maxRotationSpeed = maxRotationSpeed;
    }

    /**
     * Speeds in pixels per millisecond, directions between the two angles in degrees (0 points
     * right, 90 down).
     */
    public void setSpeedAndAngleRange(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    public void setFadeOut(long duration, Interpolator interpolator) {
        this.fadeOutDuration = duration;
        this.fadeOutInterpolator = interpolator;
    }

    /**
     * Starts emitting from the centre of the view, particlesPerSecond a second.
     */
    public void emit(View emitter, int particlesPerSecond) {
        this.emitter = emitter;
        this.particlesPerSecond = particlesPerSecond;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The overlay is created once and reused while it exists, so repeated emit() calls do not
        // stack layers.
        if (field == null) {
            field = new ParticleField(activity);
            content.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Only one tick loop runs at a time: any previous animator is cancelled before its
        // replacement starts.
        if (animator != null) {
            animator.cancel();
        }
        lastFrameTime = System.currentTimeMillis();
        // The animated value is never read. The one-second, infinitely repeating animation only
        // delivers a callback per frame, and real timing comes from the wall clock in onFrame.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> onFrame());
        animator.start();
    }

    /**
     * Stops emitting; particles already out finish their flight.
     */
    public void stopEmitting() {
        // Only the rate is cleared. The loop keeps ticking until onFrame finds no particle left.
        particlesPerSecond = 0;
    }

    private void onFrame() {
        long now = System.currentTimeMillis();
        long elapsed = now - lastFrameTime;
        lastFrameTime = now;

        // Emission also stops by itself once the emitting view is detached from its window.
        boolean emitting = particlesPerSecond > 0 && emitter != null && emitter.isAttachedToWindow();
        if (emitting) {
            // elapsed is in milliseconds, so the per-second rate is scaled by elapsed/1000. The
            // product is computed in long arithmetic before the float division.
            pendingParticles += particlesPerSecond * elapsed / 1000f;
            while (pendingParticles >= 1f && particles.size() < maxParticles) {
                pendingParticles -= 1f;
                particles.add(createParticle(now));
            }
            // When the cap is reached, the carry is dropped so that particles owed while full do
            // not burst out together once slots free up.
            if (particles.size() >= maxParticles) {
                pendingParticles = 0f;
            }
        }

        Iterator<Particle> iterator = particles.iterator();
        while (iterator.hasNext()) {
            // update() returns false once a particle is older than timeToLive. The iterator's
            // remove is used because removing from the list inside a for-each would throw.
            if (!iterator.next().update(now)) {
                iterator.remove();
            }
        }

        // With nothing emitting and nothing left to draw, the loop ends: the animator is
        // cancelled, the overlay is detached if still attached, and field is cleared so the next
        // emit() adds a new one. Returning here skips invalidating the removed view.
        if (!emitting && particles.isEmpty()) {
            animator.cancel();
            ViewGroup parent = (ViewGroup) field.getParent();
            if (parent != null) {
                parent.removeView(field);
            }
            field = null;
            return;
        }
        field.invalidate();
    }

    private Particle createParticle(long now) {
        int[] emitterLocation = new int[2];
        int[] fieldLocation = new int[2];
        emitter.getLocationInWindow(emitterLocation);
        field.getLocationInWindow(fieldLocation);
        Particle particle = new Particle();
        particle.startTime = now;
        // Subtracting the two window locations gives the emitter's centre in the overlay's own
        // coordinates. It is read only at creation, so particles do not follow the emitter if it
        // moves later.
        particle.startX = emitterLocation[0] - fieldLocation[0] + emitter.getWidth() / 2f;
        particle.startY = emitterLocation[1] - fieldLocation[1] + emitter.getHeight() / 2f;
        particle.scale = between(minScale, maxScale);
        float speed = between(minSpeed, maxSpeed);
        // Directions are whole degrees from minAngle up to maxAngle - 1, and equal bounds give one
        // fixed direction. Otherwise maxAngle must be above minAngle, because nextInt needs a
        // positive bound. An angle of 0 gives speedX = speed; 90 gives speedY = speed, pointing
        // down.
        double angle = Math.toRadians(minAngle == maxAngle ? minAngle : minAngle + random.nextInt(maxAngle - minAngle));
        particle.speedX = (float) (speed * Math.cos(angle));
        particle.speedY = (float) (speed * Math.sin(angle));
        double accelerationRadians = Math.toRadians(accelerationAngle);
        particle.accelerationX = (float) (acceleration * Math.cos(accelerationRadians));
        particle.accelerationY = (float) (acceleration * Math.sin(accelerationRadians));
        particle.rotationSpeed = between(minRotationSpeed, maxRotationSpeed);
        particle.initialRotation = random.nextInt(360);
        // Computing matrix and alpha at t = 0 here places the particle at its start point even
        // before its first tick. At that time the call always returns true.
        particle.update(now);
        return particle;
    }

    private float between(float min, float max) {
        // Returns a value uniform in [min, max); equal bounds always return min.
        return min + random.nextFloat() * (max - min);
    }

    private class Particle {
        long startTime;
        float startX;
        float startY;
        float scale;
        float speedX;
        float speedY;
        float accelerationX;
        float accelerationY;
        float rotationSpeed;
        float initialRotation;
        final Matrix matrix = new Matrix();
        int alpha = 255;

        /**
         * Moves the particle to its place at the given time; false once its life is over.
         */
        boolean update(long now) {
            long t = now - startTime;
            if (t > timeToLive) {
                return false;
            }
            // This is constant-acceleration motion with t in milliseconds. With speedX 0.2 and
            // accelerationX 0.0001, at t = 500 the offset is 0.2*500 + 0.0001*500*500/2 = 100 +
            // 12.5 px from the start.
            float x = startX + speedX * t + accelerationX * t * t / 2f;
            float y = startY + speedY * t + accelerationY * t * t / 2f;
            // rotationSpeed is in degrees per second while t is in milliseconds, hence the
            // division by 1000.
            float rotation = initialRotation + rotationSpeed * t / 1000f;
            long fadeStart = timeToLive - fadeOutDuration;
            // Alpha falls over the last fadeOutDuration ms of life. With timeToLive 1000 and a
            // fade of 200, fading starts at 800; at t = 900 a linear interpolator gives fraction
            // 0.5 and alpha 127.
            if (fadeOutDuration > 0 && t > fadeStart) {
                float fraction = fadeOutInterpolator.getInterpolation((t - fadeStart) / (float) fadeOutDuration);
                alpha = (int) (255 * (1f - fraction));
            } else {
                alpha = 255;
            }
            float halfWidth = bitmap.getWidth() / 2f;
            float halfHeight = bitmap.getHeight() / 2f;
            // The matrix is rebuilt from scratch each time: rotate and scale about the bitmap's
            // centre, then translate so that centre lands on (x, y).
            matrix.reset();
            matrix.postRotate(rotation, halfWidth, halfHeight);
            matrix.postScale(scale, scale, halfWidth, halfHeight);
            matrix.postTranslate(x - halfWidth, y - halfHeight);
            return true;
        }
    }

    private class ParticleField extends View {
        /**
         * Bitmap filtering smooths the particles when they are scaled and rotated.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        ParticleField(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Particles are drawn in list order, so newer ones paint over older ones.
            for (Particle particle : particles) {
                paint.setAlpha(particle.alpha);
                canvas.drawBitmap(bitmap, particle.matrix, paint);
            }
        }
    }
}
