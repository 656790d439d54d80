package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Something that draws itself
 */
public interface Paintable
{
    /**
     * Draws this at its own position
     * @param g The graphics object to paint with
     */
    void paint(Graphics g);
}
