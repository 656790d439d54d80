package unnamed;

/**
 * How a text label lines up its items: 0 across, 1 down
 */
public final class Layout
{
    /**
     * The direction the items line up in
     */
    private int orientation;

    public final void setOrientation(int orientation)
    {
        // Only 0 and 1 have a meaning; other values are stored unchecked.
        this.orientation = orientation;
    }
}
