package app.market;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J4's rule: a player may check market prices up to 541 times a day; past that the buy dialog
 * shows the limit instead of asking the market.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PriceCheckLimitTest {

    @Test
    public void the542ndPriceCheckOfTheDayIsOverTheLimit() {
        NumberFormatter dayCounter = new NumberFormatter(RuntimeEnvironment.getApplication());
        // 541 is the number of checks allowed in a day, so after this loop the counter stands
        // exactly at the limit.
        for (int i = 0; i < 541; i++) {
            dayCounter.increment();
        }
        // Reaching the limit exactly is still allowed; only a check beyond it is refused.
        assertFalse(dayCounter.isAboveThreshold());
        dayCounter.increment();
        // A new instance is asked here, so the day's count has to outlive the object that counted
        // it.
        assertTrue(new NumberFormatter(RuntimeEnvironment.getApplication()).isAboveThreshold());
    }
}
