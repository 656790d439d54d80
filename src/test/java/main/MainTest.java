package main;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.ScoreTable;

public class MainTest {

    @Test
    public void startsOnTheLevelSelectorShowingLevelOne() throws Exception {
        Host.midlet();
        assertEquals(0, ScoreTable.getInstance().getCurrentLevel());
        // The level number, white, in the middle of the sign: one digit wide.
        assertEquals(0xFFFFFF, Host.pixel(Host.paint(Host.screen()), 88, 88));
        assertEquals(0x503C28, Host.pixel(Host.paint(Host.screen()), 100, 88));
    }
}
