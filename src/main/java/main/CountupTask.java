/*
 * Count-up tick: skipped while paused, otherwise redraws the count and then raises it by one, with
 * no upper stop.
 */
package main;

import java.util.TimerTask;

final class CountupTask extends TimerTask {

    private final CountdownDisplay owner;

    CountupTask(CountdownDisplay display) {
        owner = display;
    }

    public final void run() {
        if (CountdownDisplay.isPaused(owner)) {
            return;
        }
        
        CountdownDisplay.refreshDisplay(owner);
        CountdownDisplay.postIncrementCount(owner);
    }
}
