/*
 * Checks the game as it starts: the selector showing level 1, and the levels its up key steps
 * through before and after a last level is saved.
 */
package main;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.ScoreTable;
import unnamed.Setting;

public class MainTest {

    @Test
    public void startsOnTheLevelSelectorShowingLevelOne() throws Exception {
        Host.midlet();
        assertEquals(0, ScoreTable.getInstance().getCurrentLevel());
        // The level number, white, in the middle of the sign: one digit wide.
        assertEquals(0xFFFFFF, Host.pixel(Host.paint(Host.screen()), 88, 88));
        assertEquals(0x503C28, Host.pixel(Host.paint(Host.screen()), 100, 88));
    }

    @Test
    public void theSelectorOffersAllLevelsOrThoseUpToTheSavedOne() throws Exception {
        Main main = Host.midlet();
        Host.key(202);
        // From index 0 the key wraps to 24, the last of 25 levels.
        assertEquals(new Integer(24), Host.field(Host.screen(), "levelIndex"));

        main.getSettings().put(new Setting("lastlevel", "2"));
        // After start runs again with a saved last level, the key lands on 1 then 0 and no longer
        // wraps to 24.
        main.start();
        Host.key(202);
        assertEquals(new Integer(1), Host.field(Host.screen(), "levelIndex"));
        Host.key(202);
        assertEquals(new Integer(0), Host.field(Host.screen(), "levelIndex"));
    }
}
