package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays the level-end sound
 */
public final class SoundPlayer
{
    /**
     * The singleton instance
     */
    private static final SoundPlayer INSTANCE = new SoundPlayer();

    public static SoundPlayer getInstance()
    {
        return INSTANCE;
    }

    public final void play()
    {
        try
        {
            // Every call makes a new player from a fresh stream of the sound resource.
            Player player = Manager.createPlayer(getClass().getResourceAsStream("/res/levelEnd.wav"), "audio/x-wav");
            player.start();
        }
        catch (Exception e)
        {
            // Without a sound line the level ends silently.
            e.printStackTrace();
        }
    }
}
