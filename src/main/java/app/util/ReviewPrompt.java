package app.util;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;

import pa.b_2;
import sa.e_2;

public class ReviewPrompt {

    public static void requestReview(Activity activity) {
        // Gets the review manager, then asks for review info asynchronously; the review flow is
        // only launched once that request succeeds.
        b_2 manager = com.google.android.play.core.review.a_2.a(activity);
        manager.a().a(task -> launchReview(manager, activity, task));
    }

    private static void launchReview(b_2 manager, Activity activity,
            e_2 task) {
        if (task.g()) {
            // We can get the ReviewInfo object
            ReviewInfo reviewInfo = (ReviewInfo) task.e();
            manager.b(activity, reviewInfo).a(completedTask -> ignoreResult(completedTask));
        } else {
            // There was some problem, continue regardless of the result.
            Log.w("smok", task.d().getMessage());
        }
    }

    /**
     * The review flow's outcome is deliberately discarded.
     */
    private static void ignoreResult(e_2 completedTask) {
    }
}
