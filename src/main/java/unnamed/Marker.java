package unnamed;

/**
 * A marker actor holding a few integer values and an active flag
 */
public final class Marker extends Actor
{
	/**
	 * The frame order, a single frame
	 */
	private final int[] frames = {0};

	/**
	 * Plain storage; this class gives these values no meaning.
	 */
	private int count;
	private int index;

	/**
	 * The hits that activate the marker, and the hits it got
	 */
	private int hitLimit;
	private int hits;

	/**
	 * Whether the marker has been activated
	 */
	private boolean active;

	public Marker(String imagePath, int frameWidth, int frameHeight)
	{
		super(imagePath, frameWidth, frameHeight);
		this.setFrameOrder(frames);
		// Centers a 10x10 collision box in the frame; for a 30-pixel frame the offset is (30 - 10)
		// >> 1 = 10.
		this.setCollisionArea(getWidth() - 10 >> 1, getHeight() - 10 >> 1, 10, 10);
	}
	
	public final int getCount()
	{
		return count;
	}

    public final int getIndex()
	{
		return index;
	}

    public final int getHitLimit()
	{
		return hitLimit;
	}

    public final int getHits()
	{
		return hits;
	}

    /**
     * @return Whether the marker has been activated
     */
    public final boolean isActive()
	{
		return active;
	}

	public final void setCount(int count)
	{
		this.count = count;
	}

    public final void setIndex(int index)
	{
		this.index = index;
	}

    public final void setHitLimit(int hitLimit)
	{
		this.hitLimit = hitLimit;
	}

    public final void setHits(int hits)
	{
		this.hits = hits;
	}

    /**
     * Activates the marker
     * @param active Not used, the marker is always activated
     */
    public final void activate(boolean active)
	{
		// Activation is one-way; the argument is ignored and nothing here clears the flag.
		this.active = true;
	}
}
