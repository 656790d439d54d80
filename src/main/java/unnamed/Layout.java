package unnamed;

/**
 * How a text label lines up its items: 0 across, 1 down
 */
public final class Layout
{
    private int orientation;

    public final void setOrientation(int orientation)
    {
        this.orientation = orientation;
    }
}
