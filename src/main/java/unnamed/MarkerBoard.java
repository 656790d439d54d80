package unnamed;

import java.util.Vector;

/**
 * The markers of a level on their cells; a marker's hit limit is one more than the hits it needs
 */
public final class MarkerBoard
{
    /**
     * The markers
     */
    private Vector markers = new Vector();

    /**
     * The size of one cell
     */
    private int cellWidth;
    private int cellHeight;

    /**
     * Places a marker for each element, given as {column, type, row, hits needed}
     * @param world The world the markers are drawn in
     * @param elements The level's elements
     * @param cellWidth The width of one cell
     * @param cellHeight The height of one cell
     * @param levelSet The set of five levels whose images are used
     */
    public MarkerBoard(World world, Vector elements, int cellWidth, int cellHeight, int levelSet)
    {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;

        for (int i = 0; i < elements.size(); i++)
        {
            int[] element = (int[]) elements.elementAt(i);
            // Element type 3 in level set 2 gives /image/level2/marker3.png.
            String imagePath = "/image/level" + levelSet + "/marker" + element[1] + ".png";
            ImageCache.getInstance().load(imagePath);

            Marker marker = new Marker(imagePath, cellWidth, cellHeight);
            marker.setPosition(element[0] * cellWidth, element[2] * cellHeight);
            // A marker needing 2 hits gets limit 3, so the third hit activates it.
            marker.setHitLimit(element[3] + 1);
            markers.addElement(marker);
            world.add(marker);
        }
    }

    public final Vector getMarkers()
    {
        return markers;
    }

    /**
     * @return Whether no marker stands on the cell
     */
    public final boolean canPlace(int column, int row)
    {
        // Checks the markers placed at construction only.
        for (int i = markers.size() - 1; i >= 0; i--)
        {
            Marker marker = (Marker) markers.elementAt(i);
            // Markers sit exactly on cell corners, so equal coordinates mean the same cell.
            if (marker.getX() == column * cellWidth && marker.getY() == row * cellHeight)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts one hit on the marker; a hit past the ones it needs activates it
     */
    public final void advance(Marker marker)
    {
        marker.setHits(marker.getHits() + 1);
        // Uses >=, so every hit past the limit calls activate again.
        if (marker.getHits() >= marker.getHitLimit())
        {
            marker.activate(true);
        }
    }

    /**
     * Animates the markers
     */
    public final void update()
    {
        for (int i = markers.size() - 1; i >= 0; i--)
        {
            ((Marker) markers.elementAt(i)).nextFrame();
        }
    }
}
