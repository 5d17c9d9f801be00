/*
 * Holds rating settings with defaults. toString prints only the first four fields and leaves out
 * maxStars, lastRate and scoreArray.
 */
package app.rate;

import androidx.annotation.NonNull;

public class RateInfo {

    public long rateUser = 1;
    public long scoreRate = 0;
    public long ratePosition = 1;
    public long rateInternal = 0;
    public long maxStars = 5;
    public long lastRate = -1;
    public int[] scoreArray;

    @NonNull
    public String toString() {
        return "rateUser:" + this.rateUser + " scoreRate:" + this.scoreRate + " ratePosition:" + this.ratePosition + " rateInternal:" + this.rateInternal;
    }
}
