/*
 * Shows a counter as four digit cells of a TileMap cut from one strip image of ten digits, and
 * changes it once a second through a java.util.Timer running a CountdownTask or CountupTask.
 * requestStart only sets a flag, and startTimer schedules a task only while that flag is set, then
 * clears it, so a second startTimer does nothing until the next requestStart. getDisplay builds
 * the map on first call, and updateDigits writes into that map, so getDisplay has to run before
 * the first tick. The tasks read and change count and paused through the package-level static
 * helpers.
 */
package main;

import java.util.Timer;

import unnamed.ImageCache;
import unnamed.TileMap;
import unnamed.TimerManager;

public class CountdownDisplay {

    private TileMap display;
    private String imagePath;
    private Timer timer;
    private int count;
    private boolean countUp;
    private boolean paused;
    private boolean pendingStart;
    private int[] digits;
    private int digitBlockWidth;
    private int digitBlockHeight;
    private int columns;
    private int rows;
    private int x;
    private int y;    

    public CountdownDisplay(String imagePath, int initialCount, int location , int x, int y, int width, boolean countUp) {
        this.imagePath = imagePath;
        columns = 4;
        rows = 1;
        this.x = x;
        this.y = y;
        
        // The image holds the ten digits side by side
        digitBlockWidth = ImageCache.getInstance().get(imagePath).getWidth() / 10;
        digitBlockHeight = ImageCache.getInstance().get(imagePath).getHeight();
        this.count = initialCount;
        this.countUp = countUp;
                
        timer = new Timer();
        TimerManager.getInstance().addTimer(timer);        
    }

    public final TileMap getDisplay() {
        if (display == null) {
            display = new TileMap(columns, rows, imagePath, digitBlockWidth, digitBlockHeight);
            updateDigits();
            display.setPosition(x, y);
        }
        return display;
    }

    private void updateDigits() {
        int numberToRender = count;
        int numDigits = 1;

        // Counts the digits by raising powers of ten until one exceeds the number: for 345, 10 and
        // 100 are at most 345 and 1000 is not, giving 3; zero or a negative count stays at 1.
        while (power(10, numDigits) <= numberToRender) {
            numDigits++;
        }

        int[] splitNumbers = new int[numDigits];

        for (int i = splitNumbers.length - 1; i >= 0; i--) {
            // Fills most significant digit first: for 345 and i = 2, (345 % 1000) / 100 = 3 goes
            // into index 0, then 4, then 5.
            splitNumbers[splitNumbers.length - 1 - i] = (numberToRender % power(10, i + 1)) / power(10, i);
        }

        digits = splitNumbers;

        // Right-align into four digits, padding with leading zeros
        int[] numberDigits = new int[4];
        int digitIndex = digits.length;

        // Copies from the last digit backwards, so 345 becomes [0, 3, 4, 5], and a five-digit
        // count such as 12345 keeps only its last four digits, 2345.
        for (int startIndex = numberDigits.length - 1; startIndex >= 0; startIndex--) {
            if (digitIndex != 0) {
                numberDigits[startIndex] = digits[digitIndex - 1];
                digitIndex--;
            } else {
                numberDigits[startIndex] = 0;
            }
        }

        digits = numberDigits;

        // Update digits
        for (int i = 0; i < digits.length; i++) {
            // Digit d is written as tile d + 1 in cell column i.
            display.setCell(i, 0, digits[i] + 1);
        }
    }

    public final void startTimer() {
        if (pendingStart) {
            if (countUp) {
                timer.schedule(new CountupTask(this), 0L, 1000L);
            } else {
                timer.schedule(new CountdownTask(this), 0L, 1000L);
            }
            pendingStart = false;
        }
    }

    public final int getCount() {
        return count;
    }

    public final void requestStart(boolean reverse) {
        pendingStart = true;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Exponentiation by squaring: for 10^3 the exponent bits 11 give r = 10, base 100, then r =
     * 1000.
     */
    private static int power(int base, int exponent) {
        int r = 1;
        while (exponent > 0) {
            if ((exponent & 1) > 0) {
                r *= base;
            }
            
            base *= base;
            exponent >>= 1;
        }
        return r;
    }

    static boolean isPaused(CountdownDisplay owner) {
        return owner.paused;
    }

    static void refreshDisplay(CountdownDisplay owner) {
        owner.updateDigits();
    }

    /**
     * Returns the value before the increment.
     */
    static int postIncrementCount(CountdownDisplay owner) {
        return owner.count++;
    }

    static int countOf(CountdownDisplay owner) {
        return owner.count;
    }

    static int postDecrementCount(CountdownDisplay owner) {
        return owner.count--;
    }

    public CountdownDisplay() {
    }
}
