package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Holds things to draw and paints them in the order they were added
 */
public class World
{
    /**
     * The things to draw
     */
    private Vector items = new Vector();

    public final void add(Paintable item)
    {
        items.addElement(item);
    }

    public final void remove(Paintable item)
    {
        // Only the first occurrence is removed if the same item was added twice.
        items.removeElement(item);
    }

    /**
     * Paints everything, moved by the given offset
     */
    public final void paint(Graphics g, int x, int y)
    {
        // Items paint at their own coordinates, moved by the offset. The reverse translate below
        // puts the origin back for the caller.
        g.translate(x, y);
        for (int i = 0; i < items.size(); i++)
        {
            ((Paintable) items.elementAt(i)).paint(g);
        }
        g.translate(-x, -y);
    }
}
