package app.rate;

import androidx.annotation.NonNull;

/**
 * Rating state. toString leaves out maxStars, lastRate and scoreArray.
 */
public class RateInfo {

    public int rateUser = 1;
    public int scoreRate = 0;
    public int ratePosition = 1;
    public int rateInternal = 0;
    public int maxStars = 5;
    public int lastRate = -1;
    public int[] scoreArray;

    @NonNull
    public String toString() {
        return "rateUser:" + this.rateUser + " scoreRate:" + this.scoreRate + " ratePosition:" + this.ratePosition + " rateInternal:" + this.rateInternal;
    }
}
