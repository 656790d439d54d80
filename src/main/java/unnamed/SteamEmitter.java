package unnamed;

import java.util.Vector;

/**
 * A wisp emitter class
 *
 */
public final class SteamEmitter
{
	/**
	 * The coordinate offsets of the four arms of
	 * a cross structure (up, left, down, right)
	 */
	private final static int[][] DIR_OFFSETS = {{0, -1}, {-1, 0}, {0, 1}, {1, 0}};

	/**
	 * The coordinate offsets of the diagonal structure
	 */
	private final static int[][] DIAG_OFFSETS = {{-1, 1}, {1, 1}, {1, -1}, {-1, -1}};

	/**
	 * The starting frames of the four wisps, in the order of the offset sequences
	 */
	private final static int[] FRAME_DELAYS = {0, 6, 3, 5};

	/**
	 * Different animation frame orders for the wisps
	 */
	private final static int[] FRAME_ROW_A = {0, 0, 0, 1, 1, 1, 2, 2, 2};
	private final static int[] FRAME_ROW_B = {3, 3, 3, 4, 4, 4, 5, 5, 5};
	private final static int[] FRAME_ROW_C = {6, 6, 6, 7, 7, 7, 8, 8, 8};

	/**
	 * The emitter's steam particles
	 */
	private Vector particles;

	/**
	 * The world that this emitter resides in
	 */
	private World world;

	/**
	 * The largest x a particle may have before it is removed
	 */
	private int maxX;

    /**
     * The largest y a particle may have before it is removed
     */
	private int maxY;

	/**
	 * The standardized width for one cell
	 */
	private int cellWidth;

	/**
	 * The standardized height for one cell
	 */
	private int cellHeight;

	/**
	 * The frame order of the particles being emitted,
	 * either FRAME_ROW_B or FRAME_ROW_C
	 */
	private int[] frames;

	/**
	 * The coordinate offsets of the particles being emitted,
	 * either DIR_OFFSETS or DIAG_OFFSETS
	 */
	private int[][] offsets;

	/**
	 * The particle most recently created
	 */
	private SteamParticle currentParticle;

	public SteamEmitter(World world, int maxX, int maxY, int cellWidth, int cellHeight)
	{
        this.particles = new Vector();

		this.world = world;
		this.maxX = maxX;
		this.maxY = maxY;

		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
	}

    /**
     * Emits out four wisps at a specified coordinate in a specified pattern
     * @param shape    The shape of the generated wisps
     *                      1:  Up, left, down, right
     *                      2:  Diagonal from center
     * @param cellX The x index of the cell at which the particles will spawn at
     * @param cellY The y index of the cell at which the particles will spawn at
     */
    public final void emit(int shape, int cellX, int cellY)
    {
        // Shape must be 1 or 2. Any other value reuses the previous call's pattern, and on the
        // first call it leaves offsets null.
        switch(shape)
        {
            case 1:
                offsets = DIR_OFFSETS;
                frames = FRAME_ROW_C;
                break;
            case 2:
                offsets = DIAG_OFFSETS;
                frames = FRAME_ROW_B;
                break;
        }
        // Spawns one particle in each of the four neighbouring cells. Each starts at a different
        // frame from FRAME_DELAYS, so the puffs do not pulse in step.
        for (int i = 3; i >= 0; i--)
        {
            // The steam sheet is nine frames in one row.
            currentParticle = new SteamParticle("/image/steam.png", ImageCache.getInstance().get("/image/steam.png").getWidth() / 9, ImageCache.getInstance().get("/image/steam.png").getHeight());
            currentParticle.setPosition((cellX + offsets[i][0]) * cellWidth, (cellY + offsets[i][1]) * cellHeight);
            currentParticle.setFrameOrder(frames);
            currentParticle.setFrame(FRAME_DELAYS[i]);
            // Each particle moves one pixel per step away from the center cell, in the direction
            // of its offset.
            currentParticle.setVelocityX(1 * offsets[i][0]);
            currentParticle.setVelocityY(1 * offsets[i][1]);
            //Add the particle to the particle pool and the world
            particles.addElement(currentParticle);
            world.add(currentParticle);
        }
    }

    /**
     * Animates the steam clouds
     */
    public final void update()
    {
        //Switch particles that reached the last frame to the moving animation
        for (int i = particles.size() - 1; i >= 0; i--)
        {
            SteamParticle currentParticle = (SteamParticle) particles.elementAt(i);
            // These are reference comparisons against the emitter-wide frames field, which the
            // last emit set. A particle switches to the drifting animation when its step index
            // reaches 8, the last index of the expansion rows.
            if ((this.frames == FRAME_ROW_C || this.frames == FRAME_ROW_B) && currentParticle.getFrame() == frames.length - 1)
            {
                //Once the particle has finished spatial expansion, move the particle in the particle-move direction
                currentParticle.setFrameOrder(FRAME_ROW_A);
                currentParticle.setMoving(true);
            }

            currentParticle.animate();
        }
    }

    /**
     * Moves the moving particles and culls those that left the bounds
     */
    public final void cull()
    {
        //Select the particles that are outside the screen and remove them
        for(int i = particles.size() - 1; i >= 0; i--)
        {
            SteamParticle currentParticle = (SteamParticle) particles.elementAt(i);
            if(currentParticle.isMoving())
            {
                currentParticle.move(currentParticle.getVelocityX(), currentParticle.getVelocityY());
                // Removed only once fully outside 0..maxX and 0..maxY; the negative bounds use the
                // particle size so particles partly on screen stay.
                if (currentParticle.getX() > maxX || currentParticle.getX() < -currentParticle.getWidth() || currentParticle.getY() > maxY || currentParticle.getY() < -currentParticle.getHeight())
                {
                    // Iterating backwards keeps the remaining indexes valid after a removal.
                    particles.removeElement(currentParticle);
                    world.remove(currentParticle);
                }
            }
        }
    }

    /**
     * @return The emitter's steam particles
     */
    public final Vector getParticles()
    {
        return this.particles;
    }

}
