package common.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.rate.PrefStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rate prompt's counters, as HomeActivity's gating reads and writes them in "rate_prefs".
 */
@RunWith(RobolectricTestRunner.class)
public class DpUtilsTest {

    @Test
    public void intervalCountsEntriesUntilReachedThenStartsAgain() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0, DpUtils.getIntervalCount(context));
        DpUtils.setIntervalReached(context, false);
        DpUtils.setIntervalReached(context, false);
        assertEquals(2, DpUtils.getIntervalCount(context));
        DpUtils.setIntervalReached(context, true);
        assertEquals(0, DpUtils.getIntervalCount(context));
    }

    @Test
    public void showCountsReadAsWrittenAndMaxClosesThePrompt() {
        Context context = RuntimeEnvironment.getApplication();
        PrefStore.putPref(context, "rate_prefs", "total_show", "3");
        assertEquals(3, DpUtils.getTotalShowCount(context));
        PrefStore.putPref(context, "rate_prefs", "total_show", "x");
        assertEquals(0, DpUtils.getTotalShowCount(context));

        DpUtils.markMaxTimesReached(context);
        // HomeActivity keeps the prompt open only for a missing or "0" value
        assertEquals("1", PrefStore.getPref(context, "rate_prefs", "rate_dont_show_again"));
    }
}
