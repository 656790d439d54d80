package unnamed;

/**
 * A positioned rectangle that can be shown or hidden
 */
public abstract class BaseSprite
{
    /**
     * The position of the top left corner
     */
    protected int x;
    protected int y;

    /**
     * Whether or not the sprite is drawn
     */
    protected boolean visible = true;

    /**
     * The size in pixels
     */
    protected int width;
    protected int height;

    /**
     * The position starts at 0, 0 and the sprite starts visible.
     */
    public BaseSprite(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public final int getX()
    {
        return x;
    }

    public final int getY()
    {
        return y;
    }

    public final int getWidth()
    {
        return width;
    }

    public final int getHeight()
    {
        return height;
    }

    public final void setWidth(int width)
    {
        this.width = width;
    }

    public final void setHeight(int height)
    {
        this.height = height;
    }

    /**
     * Subclasses may override this, but move bypasses it and changes x and y directly.
     */
    public void setPosition(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * Moves the sprite by the given distances
     */
    public final void move(int dx, int dy)
    {
        x += dx;
        y += dy;
    }
}
