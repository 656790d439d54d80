package unnamed;

import java.util.Timer;
import java.util.Vector;

/**
 * Keeps the timers the game has started
 */
public final class TimerManager
{
    /**
     * The singleton instance
     */
    private static final TimerManager INSTANCE = new TimerManager();

    /**
     * The timers
     */
    private Vector timers = new Vector();

    public static TimerManager getInstance()
    {
        return INSTANCE;
    }

    public final void addTimer(Timer timer)
    {
        // Nothing in this class removes or cancels a timer once it is added.
        timers.addElement(timer);
    }
}
