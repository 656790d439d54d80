package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AnimatedSprite;
import unnamed.FontRenderer;
import unnamed.ImageCache;
import unnamed.ScoreTable;

/**
 * Draws one level's sign, score and medal for a level picker; levels are 1-based and
 * SCORE_THRESHOLDS holds one entry per level (25), so level must stay within 1..25.
 */
public final class LevelView 
{
    /**
     * Per-level values that decide which medal a score earns
     */
    public static final int[] SCORE_THRESHOLDS = 
    {
        37, 52, 52,   68,   78, 93, 78,   78,  52,   104, 104, 78,   104, 141, 104, 130, 130, 114,  120, 120, 130, 130, 130, 130, 130
    };
    
    /**
     * The animated center sprite
     */
    private AnimatedSprite centerSprite;
    
    /**
     * The number of draws for which the center sprite still animates
     */
    private int bounceTimer;

    /**
     * The level represented by this view
     */
    private int level;
    
    /**
     * Draw the right arrow if true
     */
    private boolean rightArrow;
    
    /**
     * Draw the left arrow if true
     */
    private boolean leftArrow;
    
    /**
     * The width of the area the view is drawn in
     */
    private int width;
    
    /**
     * The height of the area the view is drawn in
     */
    private int height;
    
    public LevelView(int width, int height)
    {
        this.width = width;
        this.height = height;

        level = 1;

        // The sheet holds four frames side by side, so each frame is a quarter of its width and
        // its full height; the width must divide by the frame width or the constructor throws.
        this.centerSprite = new AnimatedSprite("/image/level0/lvlCenter.png", ImageCache.getInstance().get("/image/level0/lvlCenter.png").getWidth() >> 2, ImageCache.getInstance().get("/image/level0/lvlCenter.png").getHeight());
        // Placed directly under the top image so lvlUp, the center sprite and lvlDown stack
        // vertically.
        centerSprite.setPosition(0, ImageCache.getInstance().get("/image/level0/lvlUp.png").getHeight());
        // Each of the four frames is held for four draws, giving a 16-draw cycle.
        centerSprite.setFrameOrder(new int[]{ 0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3 });
    }
    
    /**
     * Draws the level sign and medal
     * @param g 
     */
    public final void draw(Graphics g)
    {
        g.drawImage(ImageCache.getInstance().get("/image/level0/lvlUp.png"), 0, 0, Graphics.TOP | Graphics.LEFT);

        //Animate the center sprite
        if(bounceTimer != 0)
        {
            // Counts down to zero so the animation stops on its own after the number of draws set
            // by startBounce.
            bounceTimer--;
            centerSprite.nextFrame();
        }
        
        centerSprite.paint(g);

        g.drawImage(ImageCache.getInstance().get("/image/level0/lvlDown.png"), 0, centerSprite.getY() + centerSprite.getHeight(), Graphics.TOP | Graphics.LEFT);

        //Draw the level number
        String levelNumber = Integer.toString(level);

        FontRenderer.getInstance().setFont(FontRenderer.getInstance().getFont("lvlNumber"));
        // Shift binds looser than minus, so this is (width - text width) / 2, which centers the
        // text in the area.
        FontRenderer.getInstance().drawString(g, levelNumber, width - FontRenderer.getInstance().stringWidth(levelNumber) >> 1, height - FontRenderer.getInstance().stringHeight(levelNumber) >> 1);

        //Draw the score
        String score = String.valueOf(ScoreTable.getInstance().getRecord(level).getScore());

        FontRenderer.getInstance().setFont(FontRenderer.getInstance().getFont("lvlScore"));
        // Vertically centers the score inside the lvlDown image that sits below the center sprite.
        FontRenderer.getInstance().drawString(g, score, width - FontRenderer.getInstance().stringWidth(score) >> 1, centerSprite.getY() + centerSprite.getHeight() + (ImageCache.getInstance().get("/image/level0/lvlDown.png").getHeight() >> 1) - (FontRenderer.getInstance().stringHeight(score) >> 1));
        
        //Draw the medal
        switch ((10000 - Integer.parseInt(score)) / (SCORE_THRESHOLDS[level - 1] >> 2))
        {
            // The medal tier is how far the score falls short of 10000, in steps of a quarter of
            // the level threshold. For level 1 the threshold is 37, so the step is 37 >> 2 = 9: a
            // score of 9995 gives 5 / 9 = 0 (gold), 9990 gives 1 (silver), 9982 gives 2 (copper),
            // and anything lower draws no medal. Every threshold is at least 37, so the step is
            // never zero.
            case 0:
                g.drawImage(ImageCache.getInstance().get("/image/level0/medalGold.png"), centerSprite.getWidth(), centerSprite.getY() + centerSprite.getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
                break;
            case 1:
                g.drawImage(ImageCache.getInstance().get("/image/level0/medalSilver.png"), centerSprite.getWidth(), centerSprite.getY() + centerSprite.getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
                break;
            case 2:
                g.drawImage(ImageCache.getInstance().get("/image/level0/medalCopper.png"), centerSprite.getWidth(), centerSprite.getY() + centerSprite.getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
        }

        if (rightArrow)
        {
            Image arrow = ImageCache.getInstance().get("/image/level0/Right.png");
            g.drawImage(arrow, width - arrow.getWidth(), height - arrow.getHeight(), Graphics.TOP | Graphics.LEFT);
        }

        if (leftArrow)
        {
            Image arrow = ImageCache.getInstance().get("/image/level0/Left.png");
            g.drawImage(arrow, 0, height - arrow.getHeight(), Graphics.TOP | Graphics.LEFT);
        }

        // Leaves the "lao" font selected after drawing, so later text is not drawn in the level
        // fonts.
        FontRenderer.getInstance().setFont(FontRenderer.getInstance().getFont("lao"));
    }

    /**
     * @return The sprite displayed in the center of the level view
     */
    public final AnimatedSprite getCenterSprite()
    {
        return centerSprite;
    }
    
    /**
     * Animates the center sprite for the next 25 draws
     * @param sampleModulus Not used
     */
    public final void startBounce(int sampleModulus)
    {
        // Twenty-five draws is not a multiple of the 16-draw cycle, so the sprite stops on
        // whatever frame it has reached.
        this.bounceTimer = 25;
    }
    
    public final void setLevel(int level)
    {
        this.level = level;
    }
    
    public final void setRightArrow(boolean rightArrow)
    {
        this.rightArrow = rightArrow;
    }
    
    public final void setLeftArrow(boolean leftArrow)
    {
        this.leftArrow = leftArrow;
    }
}
