/*
 * Advancing from level 3 opens the activation screen and leaves the current level at 3; advancing
 * from level 25, the last, shows the win screen instead.
 */
package main;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.ScoreTable;

public class NextLevelActionTest {

    @Test
    public void aLevelPastTheThirdOpensActivationAndTheLastOneWins() throws Exception {
        Host.midlet();
        ScoreTable.getInstance().setCurrentLevel(3);
        new NextLevelAction().advanceLevel();
        Host.assertShown("activationscreen");
        assertEquals(3, ScoreTable.getInstance().getCurrentLevel());

        ScoreTable.getInstance().setCurrentLevel(25);
        new NextLevelAction().advanceLevel();
        Host.assertShown("youwinscreen");
    }
}
