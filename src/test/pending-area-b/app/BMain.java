package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.solvenix.smoqgames24.app.Main2Activity;
import com.solvenix.smoqgames24.music.BackgroundSoundService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.game.MainActivity;

/**
 * Opens the main screen (Main2Activity, the bottom menu) for the tests of the packs and cards
 * jobs, and finds the screen the navigation shows.
 */
public final class BMain {

    private BMain() {
    }

    public static MainActivity start() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider((DataSource dataSource) -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Android starts the manifest's content providers with the process (one initializes the
        // default FirebaseApp) and binds the music service; Robolectric does neither by itself.
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.smoqgames.belvelin24.firebaseinitprovider");
        }
        BackgroundSoundService music = Robolectric.setupService(BackgroundSoundService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, BackgroundSoundService.class), music.onBind(new Intent(app, BackgroundSoundService.class)));
        MainActivity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
            Thread.sleep(20);
        }
    }

    /**
     * The shown fragment of the given class, searched through the fragment tree, or null.
     */
    public static <T extends Fragment> T find(MainActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
