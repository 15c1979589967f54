package app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.firebase.provider.FirebaseInitProvider;
import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program under Robolectric the way a launcher does: the launcher activity
 * (SplashActivity) loads the game data and asks the version gate, then opens the activity it
 * chooses (Main2Activity), which builds the five-tab bottom menu. The screen reached is written to
 * target/start-screen.png. The game server's HTTP stand-in (gameserver.HttpApis) is started with it.
 *
 * Run with: mvn -q -B test -Dtest=StartApp   (the class is not picked up by a plain mvn test).
 * The activities are looked up by name, so this file compiles whatever is in the build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    private static final String LAUNCHER = "com.solvenix.smoqgames24.app.SplashActivity";
    private static final String MUSIC = "com.solvenix.smoqgames24.music.BackgroundSoundService";

    @Test
    public void startsFromTheSplashScreenToTheBottomMenu() throws Exception {
        // Android starts the manifest's content providers with the process; Robolectric does not,
        // so the one that initializes the default FirebaseApp is started here.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.smoqgames.belvelin24.firebaseinitprovider");
        // The host serves the game server's HTTP endpoints (Draft Master, champions): their
        // stand-in runs on this machine, and the clients take its root URL.
        gameserver.HttpApis.start();
        Class<? extends Activity> splashClass = Class.forName(LAUNCHER).asSubclass(Activity.class);
        Robolectric.buildActivity(splashClass).setup();

        // The splash screen does its work on a background task and starts the next activity from
        // there, so the main looper is idled until that start is recorded.
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        Throwable[] failure = new Throwable[1];
        // Catches errors thrown on the splash task's thread. The loop stops early and the error is
        // rethrown on the test thread.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> failure[0] = error);
        Intent next = null;
        // Upper bound of two minutes for the splash screen's loading.
        long deadline = System.currentTimeMillis() + 120_000;
        while (next == null && failure[0] == null && System.currentTimeMillis() < deadline) {
            // Runs what the background task posted to the main thread; the sleep below gives that
            // task time to advance.
            shadowOf(Looper.getMainLooper()).idle();
            next = application.getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        if (failure[0] != null) {
            throw new AssertionError("the splash screen's task failed", failure[0]);
        }
        assertNotNull("the splash screen started no activity", next);

        // Android hands a bound service's binder to the activity; Robolectric does so once the
        // service is registered. The raw clips are given a length so MediaPlayer can prepare them.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Class<? extends Service> musicClass = Class.forName(MUSIC).asSubclass(Service.class);
        Service music = Robolectric.setupService(musicClass);
        application.setComponentNameAndServiceForBindService(new ComponentName(RuntimeEnvironment.getApplication(), musicClass),
                music.onBind(new Intent(RuntimeEnvironment.getApplication(), musicClass)));

        // The activity the splash chose, built with its own intent so that the intent's extras
        // reach it.
        Class<? extends Activity> mainClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> main = Robolectric.buildActivity(mainClass, next).setup();
        // About one second, in 20 rounds of 50 ms, for work posted during setup.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Activity activity = main.get();
        // The bottom menu is built under whatever screen opens first: on a first start with the
        // full content that is the starter pack offer, which stays until a starter is chosen.
        assertNotNull("the bottom menu is not shown", activity.findViewById(R.id.viewpager));

        View decor = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw. At 411 by 891 dp and xxhdpi (3x), the bitmap is 1233 by 2673 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(buildDirectory(), "start-screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot written to " + out.getAbsolutePath());
    }

    /**
     * The build folder (target/, or the one given by -DbuildDir): the folder of the resources the
     * build made for Robolectric.
     */
    private static File buildDirectory() throws java.io.IOException {
        java.util.Properties config = new java.util.Properties();
        // The file must be on the test classpath; without it, in is null and load throws.
        try (java.io.InputStream in = StartApp.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        // The build folder is two levels above the resource APK's path.
        return new File(config.getProperty("android_resource_apk")).getParentFile().getParentFile();
    }
}
