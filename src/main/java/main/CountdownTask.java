/*
 * Countdown tick: skipped while paused, otherwise redraws the count and then lowers it by one.
 */
package main;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {

    private final CountdownDisplay owner;

    CountdownTask(CountdownDisplay display) {
        owner = display;
    }

    public final void run() {
        if (CountdownDisplay.isPaused(owner)) {
            return;
        }
        // At zero the task cancels, but this tick still shows 0 and leaves count at -1.
        if (CountdownDisplay.countOf(owner) <= 0) {
            cancel();
        }
        CountdownDisplay.refreshDisplay(owner);
        CountdownDisplay.postDecrementCount(owner);
    }
}
