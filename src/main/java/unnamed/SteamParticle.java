package unnamed;

import java.util.Vector;

/**
 * A puff of steam that drifts once it has spread, remembering the markers it hit
 */
public final class SteamParticle extends Actor
{
    /**
     * The distance moved each step
     */
    private int velocityX;
    private int velocityY;

    /**
     * Whether or not the particle drifts
     */
    private boolean moving;

    /**
     * The markers this particle has hit
     */
    private Vector hitMarkers = new Vector();

    public SteamParticle(String imagePath, int frameWidth, int frameHeight)
    {
        // A 16 by 16 frame gets the 2 by 2 area below at 7, 7; >> binds after -, so 16 - 2 is
        // halved.
        super(imagePath, frameWidth, frameHeight);
        // A point at the centre, so the steam hits only the markers on its own line.
        setCollisionArea(frameWidth - 2 >> 1, frameHeight - 2 >> 1, 2, 2);
    }

    public final int getVelocityX()
    {
        return velocityX;
    }

    public final int getVelocityY()
    {
        return velocityY;
    }

    public final void setVelocityX(int velocityX)
    {
        this.velocityX = velocityX;
    }

    public final void setVelocityY(int velocityY)
    {
        this.velocityY = velocityY;
    }

    public final boolean isMoving()
    {
        return moving;
    }

    public final void setMoving(boolean moving)
    {
        this.moving = moving;
    }

    /**
     * Shows the next frame
     */
    public final void animate()
    {
        nextFrame();
    }

    public final Vector getHitMarkers()
    {
        // Returns the vector itself, so changes by the caller stay on the particle.
        return hitMarkers;
    }
}
