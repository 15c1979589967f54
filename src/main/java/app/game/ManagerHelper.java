/*
 * Returns Glide's request manager for an activity, cast to the app's AppRequestManager type.
 */
package app.game;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class ManagerHelper {
    @NonNull
    public static AppRequestManager with(@NonNull Activity activity) {
        return (AppRequestManager) Glide.with(activity);
    }
}
