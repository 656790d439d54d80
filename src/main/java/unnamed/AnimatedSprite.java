package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Cuts a sprite sheet into equal frames in row-major order and cycles through them by frameOrder,
 * which maps each cycle step to a sheet frame.
 */
public class AnimatedSprite extends BaseSprite implements Paintable
{
	/**
     * The file path of the image
	 */
	private String imagePath;

	/**
     * The number of frames
	 */
	private int frameCount;

	/**
     * All of the frames' X coordinates
	 */
	private int[] frameXs;
	
	/**
     * All of the frames' Y coordinates
	 */
	private int[] frameYs;

	/**
     * The width of the frames
	 */
	private int frameWidth;

	/**
     * The height of the frames
	 */
	private int frameHeight;

	/**
     * The indexes of the frames
	 */
	private int[] frameOrder;

	/**
     * The zero-based index of the current frame
	 */
	private int currentFrame;

	/**
     * Whether or not the cycle order has been set
	 */
	private boolean customOrder;
	
	/**
	 * The width of the spriteSheet.
	 */
	private int imageWidth;
	
	/**
	 * The height of the spriteSheet.
	 */
	private int imageHeight;
		
	/**
	 * Initializes a new instance of the Sprite class with a specified image and
	 * a frame length of the full image.
	 * 
	 * @param imagePath
	 *            The location of the image.
	 */
	public AnimatedSprite(String imagePath)
	{
		super(ImageCache.getInstance().get(imagePath).getWidth(), ImageCache.getInstance().get(imagePath).getHeight());
   		this.imageWidth = ImageCache.getInstance().get(imagePath).getWidth();
		this.imageHeight = ImageCache.getInstance().get(imagePath).getHeight();
		this.configure(imagePath, imageWidth, imageHeight, false);
	}

	/**
	 * Initializes a new instance of the Sprite class with a specified image and
	 * frame size.
	 * 
	 * @param imagePath
	 *            The location of the image.
	 * @param frameWidth
	 *            The width of the frames.
	 * @param frameHeight
	 *            The height of the frames.
	 * @throws IllegalArgumentException
	 *             Thrown if the frameWidth or frameHeight is less than 1 or
	 *             doesn't allow an integral number of frames.
	 */
	public AnimatedSprite(String imagePath, int frameWidth, int frameHeight)
	{
		super(frameWidth, frameHeight);
        this.imageWidth = ImageCache.getInstance().get(imagePath).getWidth();
		this.imageHeight = ImageCache.getInstance().get(imagePath).getHeight();

		// The frames must tile the sheet exactly; a zero size would also divide by zero in
		// configure.
		if (frameWidth <= 0 || frameHeight <= 0 || imageWidth % frameWidth != 0 || imageHeight % frameHeight != 0)
		{
			throw new IllegalArgumentException();
		}
		
		this.configure(imagePath, frameWidth, frameHeight, false);
	}
	
	 /**
	  * Initializes a new instance of the Sprite class with a specified image
	  * and frame size. The image is taken to be a single frame of that size
	  * and is not read from the cache.
	  * @param imagePath
	  *            The location of the image.
	  * @param frameWidth
	  *            The width of the frames.
	  * @param frameHeight
	  *            The height of the frames.
	  * @param defer
	  *            Not used.
	  */
	public AnimatedSprite(String imagePath, int frameWidth, int frameHeight, boolean defer)
	{
		super(frameWidth, frameHeight);

        // The sheet size is taken to be one frame, so this sprite always has exactly one frame.
        this.imageWidth = frameWidth;
		this.imageHeight = frameHeight;
		
		this.configure(imagePath, frameWidth, frameHeight, false);
	}
		
	/**
	  * Initializes a new instance of the Sprite class with a specified image
	  * and frame size, without reading the image from the cache.
	  * @param imagePath
	  *            The location of the image.
	  * @param frameWidth
	  *            The width of the frames.
	  * @param frameHeight
	  *            The height of the frames.
	  * @param imageWidth
	  *            the width of the image.
	  * @param imageHeight
	  * 			 the height of the image.
	  * @param defer
	  *            Not used.
	  * @throws IllegalArgumentException
	  *             Thrown if the frameWidth or frameHeight is less than 1 or
	  *             doesn't allow an integral number of frames.
	  */
	public AnimatedSprite(String imagePath, int frameWidth, int frameHeight, int imageWidth, int imageHeight, boolean defer)
	{
		super(frameWidth, frameHeight);
		
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;

		if (frameWidth <= 0 || frameHeight <= 0 || imageWidth % frameWidth != 0 || imageHeight % frameHeight != 0)
		{
			throw new IllegalArgumentException();
		}
		
		this.configure(imagePath, frameWidth, frameHeight, false);
	}		
	
	/**
	 * Gets the image.
	 */
	public final String getImagePath()
	{
		return this.imagePath;
	}

	/**
	 * Sets the value of the currentFrame field.
	 * @param index 
	 *            The new zero-based index of the current frame.
	 * @throws IndexOutOfBoundsException
	 *             Thrown if index is less than frame 0 or greater than frame
	 *             count - 1.
	 */
	public final void setFrame(int index)
	{
		// The index is a position in frameOrder, not a sheet frame number, so the bound is the
		// order length.
		if (index < 0 || index >= frameOrder.length)
		{
			throw new IndexOutOfBoundsException();
		}

		this.currentFrame = index;
	}

	/**
	 * Gets the zero-based index of the current frame.
	 */
	public final int getFrame()
	{
		return this.currentFrame;
	}

	/**
	 * Gets the length of the frame order.
	 */
	public final int getFrameCount()
	{
		return frameOrder.length;
	}

	/**
	 * Advances to the next frame in the sprite.
	 */
	public final void nextFrame()
	{
		// Wraps to step 0 after the last entry in the order.
		this.currentFrame = (this.currentFrame + 1) % frameOrder.length;
	}

	/**
	 * Draws the current frame on the screen at the sprite's current position.
	 * 
	 * @param g
	 *            The Graphics object to draw the sprite frame with.
	 * @throws NullPointerException
	 *             Thrown if the g parameter is null.
	 */
	public final void paint(Graphics g)
	{
		if (g == null){throw new NullPointerException();}

	    if(this.visible)
	    {
	    	// frameOrder turns the current step into a sheet frame, whose top-left corner is then
	    	// looked up.
	    	g.drawRegion(ImageCache.getInstance().get(imagePath), this.frameXs[frameOrder[currentFrame]], frameYs[frameOrder[currentFrame]], frameWidth, frameHeight, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
	    }
	}
   
	/**
	 * Sets the order in which frames will be used for cycling.
	 * 
	 * @param order
	 *            The order in which frames will be used when cycling, or null
	 *            for the default order.
	 * @throws ArrayIndexOutOfBoundsException
	 *             Thrown if any of the frames specified in the order are
	 *             integers less than 0 or greater than frame count - 1.
	 */
	public final void setFrameOrder(int[] order)
	{	
		if (order == null)
		{
			this.currentFrame = 0;
			this.customOrder = false; //Back to the default order
			this.frameOrder = new int[this.frameCount];
			for (int i = 0; i < this.frameCount; i++)
			{
				this.frameOrder[i] = i;
			}
		}
		else
		{
			// An empty order would make nextFrame take a modulus of zero.
			if (order.length <= 0){throw new IllegalArgumentException();}

			for (int i = 0; i < order.length; i++)
			{
				// Entries are checked against the current frameCount, so a custom order must be
				// set after the sheet it refers to.
				if (order[i] < 0 || order[i] >= this.frameCount)
				{
					throw new ArrayIndexOutOfBoundsException();
				}
			}
	    	this.customOrder = true; //The custom order is now used
	        this.frameOrder = new int[order.length];
			// The array is copied, so later changes to the caller's array do not affect the
			// sprite.
			System.arraycopy(order, 0, this.frameOrder, 0, order.length);
			this.currentFrame = 0;
	    }
	}
	
	/**
	 * Sets the image and frame size.
	 * 
	 * @param imagePath
	 *            The new image path
	 * @param frameWidth
	 *            The minimum width for this sprite.
	 * @param frameHeight
	 *            The minimum height for this sprite.
	 * @throws IllegalArgumentException
	 *             Thrown if the frameWidth or frameHeight is less than 1 or
	 *             doesn't allow an integral number of frames.
	 */
	public final void setImage(String imagePath, int frameWidth, int frameHeight)
	{
		if (frameWidth <= 0 || frameHeight <= 0 || ImageCache.getInstance().get(imagePath).getWidth() % frameWidth != 0 || ImageCache.getInstance().get(imagePath).getHeight() % frameHeight != 0)
		{
			throw new IllegalArgumentException();
		}

		int numPotentialFrames = ((ImageCache.getInstance().get(imagePath).getWidth() / frameWidth) * (ImageCache.getInstance().get(imagePath).getHeight() / frameHeight));

		boolean updateCurrentFrame = true;

		// When the new sheet has fewer frames, the custom order could point past the end, so it is
		// dropped and the frame resets to 0.
		if (numPotentialFrames < this.frameCount)
		{
			updateCurrentFrame = false;
			this.customOrder = false;
		}
		
		if(this.frameWidth != frameWidth || this.frameHeight != frameHeight)
		{
			this.setWidth(frameWidth);
			this.setHeight(frameHeight);
		}

		this.imageWidth = ImageCache.getInstance().get(imagePath).getWidth();
		this.imageHeight = ImageCache.getInstance().get(imagePath).getHeight();
		this.configure(imagePath, frameWidth, frameHeight, updateCurrentFrame);
	}

	/**
	 * Sets all the protected attribs common to all constructors
	 * @param imagePath
	 *            The location of the image.
	 * @param frameWidth
	 *            The width of the frames.
	 * @param frameHeight
	 *            The height of the frames.
	 * @param updateCurrentFrame
	 *            Keeps the current frame if true, otherwise resets it to 0.
	 */
	private void configure(String imagePath, int frameWidth, int frameHeight, boolean updateCurrentFrame)
	{
		// The frame count is columns times rows; for example, a 64x16 sheet with 16x16 frames has
		// 4 frames.
		int cols = this.imageWidth / frameWidth;
		int rows = this.imageHeight / frameHeight;

		this.imagePath = imagePath;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;

		this.frameCount = cols * rows;
		this.frameXs = new int[this.frameCount];
		this.frameYs = new int[this.frameCount];

		if (!updateCurrentFrame)
		{
			this.currentFrame = 0;
		}

		// A custom order is kept across reconfiguration; only the default order is rebuilt.
		if (!this.customOrder)
		{
			this.frameOrder = new int[this.frameCount];
		}
 
		int frameNumber = 0;

		// Frames are numbered left to right, then top to bottom.
		for (int y = 0; y < this.imageHeight; y += frameHeight)
		{
			for (int x = 0; x < this.imageWidth; x += frameWidth)
			{
				this.frameXs[frameNumber] = x;
				this.frameYs[frameNumber] = y;

				if (!this.customOrder)
				{
					//Set the frame order, but keep in mind this may be reset later.
					this.frameOrder[frameNumber] = frameNumber;
				}

				frameNumber++;
			}
		}
	}
}
