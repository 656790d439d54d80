/*
 * Process-wide holder of one java.util.Random that draws whole numbers in a closed range and
 * percent chances.
 */
package main;

import java.util.Random;

public final class RandomUtil {

    private static final RandomUtil instance = new RandomUtil();

    private Random random = new Random();

    private RandomUtil() {
    }

    public static RandomUtil getInstance() {
        return instance;
    }

    public final boolean rollChance(int percentHitRequired) {
        // True when a draw from 1 to 100 is at most the argument, so 100 or more always hits and 0
        // or less never does.
        if (randomInt(1, 100) <= percentHitRequired) {
            return true;
        }
        return false;
    }    

    public final int randomInt(int min, int max) {
        // The remainder lies between -(span - 1) and span - 1, and abs brings it to 0..span - 1
        // before min is added, giving min to max inclusive.
        return Math.abs(random.nextInt() % (max - min + 1)) + min;
    }
}
