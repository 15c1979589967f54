package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Method;

/**
 * Area E's screens opened from the program's start: the app is started as in StartApp (splash,
 * then the bottom menu), the menu tile's presenter is pushed on the navigation stack, and the
 * screen the tile opens must be shown with its view.
 *
 * Run with: mvn -q -B test -Dtest=SocialJobsRun (not picked up by a plain mvn test). The classes
 * are looked up by name, so this file compiles whatever is in the build; it runs once
 * app.game.MainActivity and area E's packages are in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SocialJobsRun {

    private static final String LAUNCHER = "com.solvenix.smoqgames24.app.SplashActivity";

    private Activity startMain() throws Exception {
        Class<? extends Activity> splashClass = Class.forName(LAUNCHER).asSubclass(Activity.class);
        Robolectric.buildActivity(splashClass).setup();
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        Intent next = null;
        long deadline = System.currentTimeMillis() + 120_000;
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            next = application.getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull("the splash screen started no activity", next);
        Class<? extends Activity> mainClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(mainClass, next).setup().get();
        idle();
        return main;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Class<?> activityClass() throws ClassNotFoundException {
        return Class.forName("app.game.MainActivity");
    }

    /**
     * Builds the presenter from its (MainActivity) or no-argument constructor and navigates to it.
     */
    private static void open(Activity main, String presenterClass) throws Exception {
        Class<?> presenter = Class.forName(presenterClass);
        Object instance;
        try {
            instance = presenter.getConstructor(activityClass()).newInstance(main);
        } catch (NoSuchMethodException e) {
            instance = presenter.getConstructor().newInstance();
        }
        Class<?> navigation = Class.forName("app.navigation.NavigationPresenter");
        activityClass().getMethod("navigateTo", navigation).invoke(main, instance);
        idle();
    }

    private static void assertScreen(Activity main, String fragmentSimpleName) throws Exception {
        Method current = activityClass().getMethod("getCurrentFragment");
        Fragment fragment = (Fragment) current.invoke(main);
        assertNotNull("no screen is shown", fragment);
        assertEquals(fragmentSimpleName, fragment.getClass().getSimpleName());
        assertNotNull("the screen has no view", fragment.getView());
    }

    @Test
    public void transferMarketHubOpensFromItsTile() throws Exception {
        Activity main = startMain();
        open(main, "app.market.TransferMenuEntry");
        assertScreen(main, "TransferMenuFragment");
        main.findViewById(com.smoqgames.belvelin24.R.id.cards).performClick();
        idle();
        assertScreen(main, "MarketFragment");
    }

    @Test
    public void marketBadgesOpen() throws Exception {
        Activity main = startMain();
        open(main, "app.market.MarketItemsEntry");
        assertScreen(main, "MarketItemsFragment");
    }

    @Test
    public void myTransfersOpen() throws Exception {
        Activity main = startMain();
        open(main, "app.market.MarketTabs");
        assertScreen(main, "BottomTabsFragment");
    }

    @Test
    public void marketWishlistOpens() throws Exception {
        Activity main = startMain();
        open(main, "app.market.WishListController");
        assertScreen(main, "WishListFragment");
    }

    @Test
    public void exchangesMenuOpensAndItsWishlistTile() throws Exception {
        Activity main = startMain();
        open(main, "app.trade.ExchangesMenuController");
        assertScreen(main, "ExchangesMenuFragment");
        main.findViewById(com.smoqgames.belvelin24.R.id.wishlist).performClick();
        idle();
        assertScreen(main, "WishListFragment");
    }

    @Test
    public void clanStartOpens() throws Exception {
        Activity main = startMain();
        open(main, "com.solvenix.smoqgames24.clans.ClanStartController");
        assertScreen(main, "ClanStartFragment");
    }

    @Test
    public void proPlayerOpensFromTheHost() throws Exception {
        Activity main = startMain();
        activityClass().getMethod("showProPlayer").invoke(main);
        idle();
        assertScreen(main, "SearchOpponentFragment");
    }

    @Test
    public void myKitsOpen() throws Exception {
        Activity main = startMain();
        open(main, "app.kit.MyKitsController");
        assertScreen(main, "MyKitsFragment");
    }

    @Test
    public void logoQuizOpens() throws Exception {
        Activity main = startMain();
        open(main, "com.solvenix.smoqgames24.logoquiz.LanleRaPresenter");
        assertScreen(main, "LanleRaFragment");
    }

    @Test
    public void transferHistoryQuizOpens() throws Exception {
        Activity main = startMain();
        open(main, "app.lanlera.LevelsHostImpl");
        assertScreen(main, "LevelsFragment");
    }

    @Test
    public void whichTeamQuizOpensItsFirstLevel() throws Exception {
        Activity main = startMain();
        open(main, "app.guesser.LevelsController");
        assertScreen(main, "LevelsFragment");
        Object level = Class.forName("app.guesser.LevelPlayAction")
                .getConstructor(activityClass(), int.class).newInstance(main, 0);
        activityClass().getMethod("navigateTo", Class.forName("app.navigation.NavigationPresenter")).invoke(main, level);
        idle();
        assertScreen(main, "LogosFragment");
    }

    @Test
    public void memoryGameOpens() throws Exception {
        Activity main = startMain();
        open(main, "memory.MemoryScreen");
        assertScreen(main, "MemoryFragment");
    }

    @Test
    public void lightingRoundOpens() throws Exception {
        Activity main = startMain();
        open(main, "com.solvenix.smoqgames24.lighting.LightingRoundPresenter");
        assertScreen(main, "LightingRoundFragment");
    }

    @Test
    public void badgeCreatorOpensWithABadge() throws Exception {
        Activity main = startMain();
        Object badge = Class.forName("app.badge.BadgeFactory").getMethod("randomBadge").invoke(null);
        java.util.function.Consumer<Object> onSave = saved -> { };
        Object creator = Class.forName("com.solvenix.smoqgames24.badgecreator.BadgeCreatorController")
                .getConstructor(activityClass(), Class.forName("com.solvenix.smoqgames24.badgecreator.CustomBadge"), java.util.function.Consumer.class)
                .newInstance(main, badge, onSave);
        activityClass().getMethod("navigateTo", Class.forName("app.navigation.NavigationPresenter")).invoke(main, creator);
        idle();
        assertScreen(main, "BadgeCreatorFragment");
    }
}
