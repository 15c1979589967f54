/*
 * Requests review info from the Play in-app review API and, once that request succeeds, launches
 * the review flow over the given activity. Both steps finish asynchronously through completion
 * listeners, so requestReview returns before either finishes.
 */
package app.util;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;

public class ReviewPrompt {

    public static void requestReview(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(task -> launchReview(manager, activity, task));
    }

    private static void launchReview(ReviewManager manager, Activity activity,
            Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // We can get the ReviewInfo object
            ReviewInfo reviewInfo = task.getResult();
            // The flow's outcome goes to ignoreResult, which does nothing. The caller gets no
            // signal about whether a review was shown.
            manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(completedTask -> ignoreResult(completedTask));
        } else {
            // There was some problem, continue regardless of the result.
            Log.w("smok", "task failed", task.getException());
        }
    }

    private static void ignoreResult(Task<Void> completedTask) {
    }
}
