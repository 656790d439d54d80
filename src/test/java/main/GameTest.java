/*
 * Plays whole levels through Host's simulated key presses and frame steps and checks what the game
 * keeps afterwards: a won level's score, saved last level and medal, a lost level's game-over
 * screen, the motors of each type left after placing, and the bytes a score record writes. The
 * phone and game are shared by all tests, so each test first returns to the selector through play
 * or sets things up through midlet.
 */
package main;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.concurrent.Callable;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

import com.jarbull.efw.manager.EMidlet;

import unnamed.MotorSupply;
import unnamed.ScoreTable;
import unnamed.SteamEmitter;

public class GameTest {

    /**
     * Reads the level screen's private motor supply, whose remaining counts the placement test
     * checks.
     */
    private static MotorSupply motors() throws Exception {
        return (MotorSupply) Host.field(Host.screen(), "motorSupply");
    }

    @Test
    public void winningLevelOneSavesTheScoreAndAKeyStartsLevelTwo() throws Exception {
        Host.play(1);
        // Level 1: markers at (2,3) and (1,6), one hit each; one straight motor.
        Host.place(1, 2, 6);
        // Steps frames until the screen clears its loaded flag, which happens when the level ends;
        // Host gives up after 400 frames either way.
        Host.frames(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return Host.field(Host.screen(), "loaded").equals(Boolean.FALSE);
            }
        });
        // The frame between the banner and the level-end box paints too.
        Host.paint(Host.screen());
        // The level-end box shows up as the overlay field some frames after the level unloads.
        Host.frames(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return Host.field(Host.screen(), "overlay") != null;
            }
        });
        int score = ScoreTable.getInstance().getRecord(1).getScore();
        // A range rather than an exact score, with 10000 as the top.
        assertTrue(score > 9900 && score <= 10000);

        // 205 is the fire key; on the level-end box it starts the next level.
        Host.key(205);
        assertEquals(2, ScoreTable.getInstance().getCurrentLevel());
        assertEquals(new Integer(2), Host.field(Host.screen(), "levelNumber"));
        assertEquals("1", EMidlet.getInstance().getSettings().get("lastlevel"));

        // Back on the selector, level 1 shows its gold medal.
        Host.selector();
        // Selector index 0 is level 1, just as play picks index level - 1.
        Host.screen().setLevelIndex(0);
        assertEquals(0xFFD700, Host.pixel(Host.paint(Host.screen()), 165, 125));
    }

    @Test
    public void aSecondHitOnAOneHitMarkerEndsTheGame() throws Exception {
        Host.play(2);
        // Level 2: markers at (1,2) and (5,3), one hit each; both motors hit (1,2).
        Host.place(2, 0, 1);
        Host.place(1, 1, 3);
        Host.frames(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return Host.field(Host.screen(), "loaded").equals(Boolean.FALSE);
            }
        });
        // assertShown polls for up to 2 seconds, since the phone shows the new screen a moment
        // after the game asks for it.
        Host.assertShown("gameoverscreen");
    }

    @Test
    public void motorsGoOnlyOnFreeCellsWhileTheirTypeHasSomeLeft() throws Exception {
        Host.play(1);
        // Level 1 has no diagonal motor.
        Host.place(2, 3, 3);
        // No particles means the fire key placed nothing, because place could not switch the
        // cursor to a type this level lacks.
        assertEquals(0, ((SteamEmitter) Host.field(Host.screen(), "steamEmitter")).getParticles().size());

        Host.play(2);
        Host.place(1, 1, 2);
        assertEquals(1, motors().getStraightCount());
        Host.place(1, 0, 0);
        assertEquals(0, motors().getStraightCount());
        // Cell (0,0) already holds the straight motor, so this placement fails and the diagonal
        // count stays at 1.
        Host.place(2, 0, 0);
        assertEquals(1, motors().getDiagonalCount());
        assertEquals(4, ((SteamEmitter) Host.field(Host.screen(), "steamEmitter")).getParticles().size());
    }

    @Test
    public void aSavedScoreIsInTheRecordStore() throws Exception {
        Host.midlet();
        ScoreTable.getInstance().getRecord(7).setScore(9950);
        ScoreTable.getInstance().getRecord(7).save();
        assertEquals(9950, ScoreTable.getInstance().getRecord(7).getScore());
        // RecordStore IDs start at 1, so record 7 of the table is stored under ID 8, and its first
        // four bytes read back as the score.
        byte[] saved = RecordStore.openRecordStore("scores", false).getRecord(8);
        assertEquals(9950, new DataInputStream(new ByteArrayInputStream(saved)).readInt());
    }
}
