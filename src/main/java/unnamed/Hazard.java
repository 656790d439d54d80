package unnamed;

/**
 * A hazard actor that stores a horizontal and vertical span
 */
public final class Hazard extends Actor
{
	/**
	 * The horizontal span
	 */
	private int spanX;

	/**
	 * The vertical span
	 */
	private int spanY;

	/**
	 * Constructs a new hazard actor
	 * @param imagePath The path of the image to use
	 * @param frameWidth The width of each frame in pixels
	 * @param frameHeight The height of each frame in pixels
	 * @param layoutWidth Not used
	 * @param spanX The horizontal span
	 * @param spanY The vertical span
	 */
	public Hazard(String imagePath, int frameWidth, int frameHeight, int layoutWidth, int spanX, int spanY)
	{
		// layoutWidth is accepted but not stored.
		super(imagePath, frameWidth, frameHeight);
		this.spanX = spanX;
		this.spanY = spanY;
	}
	
	/**
	 * @return The horizontal span
	 */
	public final int getSpanX()
	{
		return this.spanX;
	}

    /**
     * @return The vertical span
     */
    public final int getSpanY()
	{
		return this.spanY;
	}
}
