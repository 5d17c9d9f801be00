/*
 * Converts density-independent pixels to whole screen pixels using the context's display density,
 * and updates two shared static fields on each call.
 */
package app.rate;

import android.content.Context;

public class DensityUtils {
    public static boolean toggle = true;
    public static int counter = 624;

    public static int dpToPx(Context context, float dipValue) {
        // Each block flips the toggle back and forth and advances the counter by two.
        boolean flipped = toggle ^= true;
        int count = ++counter;
        boolean restored = toggle = !(toggle = !flipped);
        counter = count + 1;
        toggle = !restored;
        context.getResources();
        boolean flipped2 = toggle ^= true;
        int count2 = ++counter;
        boolean restored2 = toggle = !(toggle = !flipped2);
        counter = count2 + 1;
        toggle = !restored2;
        float s = context.getResources().getDisplayMetrics().density;
        boolean flipped3 = toggle ^= true;
        int count3 = ++counter;
        boolean restored3 = toggle = !(toggle = !flipped3);
        counter = count3 + 1;
        toggle = !restored3;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive input: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
        return (int)(dipValue * s + 0.5f);
    }
}
