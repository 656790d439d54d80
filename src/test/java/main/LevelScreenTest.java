/*
 * Checks the level screen as a player meets it: the board and cursor painted, the cursor moved by
 * keys and by touch, the motor type chosen with key 1 or by touching the steam bar, and the timer
 * display that stops while the phone pauses, plus one check of RandomUtil's chance roll. Private
 * fields are read through Host.field, and each key and touch goes through Host under the screen's
 * lock.
 */
package main;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class LevelScreenTest {

    private static TriStateSwitch cursor() throws Exception {
        return (TriStateSwitch) Host.field(Host.screen(), "cursor");
    }

    /**
     * The steam bar is a TileMap, so its cells field holds tile numbers by row; row 0 is the bar's
     * four slots.
     */
    private static int[] bar() throws Exception {
        return ((int[][]) Host.field(Host.field(Host.screen(), "steamBar"), "cells"))[0];
    }

    @Test
    public void boardAndCursorDraw() throws Exception {
        Host.play(1);
        // The cursor on the top left cell, the board's tiles down to the bottom right one.
        assertEquals(0xFAFAFA, Host.pixel(Host.paint(Host.screen()), 11, 11));
        assertEquals(0x3C5A3C, Host.pixel(Host.paint(Host.screen()), 121, 143));
    }

    @Test
    public void aChanceRollHitsAsOftenAsItsPercentage() {
        for (int i = 0; i < 50; i++) {
            // A 0 percent chance never hits and a 100 percent chance always does, over 50 rolls
            // each.
            assertFalse(RandomUtil.getInstance().rollChance(0));
            assertTrue(RandomUtil.getInstance().rollChance(100));
        }
    }

    @Test
    public void cursorMovesWithKeysAndTouchAndStopsAtTheEdges() throws Exception {
        Host.play(1);
        // Left and up presses, two key codes each, end on (0,0), so moves past the top left edge
        // are ignored.
        Host.key(204);
        Host.key(223);
        Host.key(202);
        Host.key(221);
        assertEquals(0, cursor().getColumn());
        assertEquals(0, cursor().getRow());
        // Ten presses each way outrun the board, so column 5 and row 6 are its last cell, a board
        // 6 columns by 7 rows.
        for (int i = 0; i < 5; i++) {
            Host.key(206);
            Host.key(224);
            Host.key(208);
            Host.key(222);
        }
        assertEquals(5, cursor().getColumn());
        assertEquals(6, cursor().getRow());
        Host.key(204);
        Host.key(202);
        assertEquals(4, cursor().getColumn());
        assertEquals(5, cursor().getRow());
        // A touch moves the cursor straight to the cell under the point, here column 2 and row 3,
        // without any key presses.
        Host.touch(50, 80);
        assertEquals(2, cursor().getColumn());
        assertEquals(3, cursor().getRow());
    }

    @Test
    public void keyOneAndTheBarChooseTheMotorType() throws Exception {
        Host.play(2);
        // Key 1 cycles the type 1, 2, then back to none; the chosen type's slot shows another
        // tile, 5 in the first slot for straight and 6 in the third for diagonal.
        Host.key(201);
        assertEquals(1, cursor().getState());
        assertArrayEquals(new int[] { 5, 2, 3, 4 }, bar());
        Host.key(201);
        assertEquals(2, cursor().getState());
        assertArrayEquals(new int[] { 1, 2, 6, 4 }, bar());
        Host.key(201);
        assertTrue(cursor().isZeroState());
        assertArrayEquals(new int[] { 1, 2, 3, 4 }, bar());

        // Touches on the bar at y 165 pick the type under the touched x.
        Host.touch(11, 165);
        assertEquals(1, cursor().getState());
        Host.touch(55, 165);
        assertEquals(2, cursor().getState());
        // The straight motor placed, the bar no longer picks straight.
        Host.place(1, 0, 0);
        Host.touch(11, 165);
        assertTrue(cursor().isZeroState());
    }

    @Test
    public void timerCountsSecondsAndStopsWhileThePhonePauses() throws Exception {
        Host.play(1);
        CountdownDisplay digits = (CountdownDisplay) Host.field(Host.screen(), "timerDigits");
        // Over 2.2 seconds at least two whole seconds have been counted.
        Thread.sleep(2200);
        assertTrue(digits.getCount() >= 2);

        MIDletAccess phone = MIDletBridge.getMIDletAccess(Host.midlet());
        // pauseApp reaches EMidlet's pause, and the later startApp calls resume because the MIDlet
        // has started already, so the same screen and timer carry on.
        phone.pauseApp();
        int count = digits.getCount();
        Thread.sleep(1500);
        assertEquals(count, digits.getCount());
        phone.startApp();
        Thread.sleep(1500);
        assertTrue(digits.getCount() > count);
    }

    @Test
    public void timerStartsAtItsCountAndRunsTheWayAsked() throws Exception {
        Host.midlet();
        // The last argument sets the direction, as the assertions show: false counts down from 9,
        // true counts up from 5.
        CountdownDisplay down = new CountdownDisplay("/image/digits.png", 9, 1, 0, 0, 0, false);
        CountdownDisplay up = new CountdownDisplay("/image/digits.png", 5, 1, 0, 0, 0, true);
        down.getDisplay();
        up.getDisplay();
        down.requestStart(false);
        up.requestStart(true);
        down.startTimer();
        up.startTimer();
        Thread.sleep(1200);
        // After 1.2 seconds the down count has left 9 but stays at 6 or more; the up count has
        // passed 5.
        assertTrue(down.getCount() >= 6 && down.getCount() < 9);
        assertTrue(up.getCount() > 5);
    }
}
