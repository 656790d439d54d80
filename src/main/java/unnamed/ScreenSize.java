package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The size of the screen a canvas draws on
 */
public final class ScreenSize
{
    /**
     * The singleton instance
     */
    private static ScreenSize instance;

    /**
     * The pixel width of the screen
     */
    private int width;

    /**
     * The pixel height of the screen
     */
    private int height;

    private ScreenSize()
    {
        // Only a canvas can tell the size of the screen.
        Canvas canvas = new Canvas()
        {
            protected void paint(Graphics g)
            {
            }
        };
        width = canvas.getWidth();
        height = canvas.getHeight();
    }

    public static ScreenSize getInstance()
    {
        // Not synchronized; the size is read once, on the first call, and not updated after.
        if (instance == null)
        {
            instance = new ScreenSize();
        }
        return instance;
    }

    public final int getWidth()
    {
        return width;
    }

    public final int getHeight()
    {
        return height;
    }
}
