package app.game;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens pages outside the app: the store page of a package and the game's Instagram page.
 */
public class AppNavigator {

    /**
     * Opens the package's page in the Play Store app, or in the browser when no store app is
     * installed.
     */
    public static void openStorePage(String packageName, Activity activity) {
        // A market link opens in a store app; ActivityNotFoundException means none is installed,
        // so the web page is tried.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Opens this app's own store page.
     */
    public static void rateApp(Activity activity) {
        openStorePage(activity.getPackageName(), activity);
    }

    public static void openInstagram(Activity activity) {
        // When no app can open the link, nothing happens.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/")));
        } catch (ActivityNotFoundException e) {
        }
    }
}
