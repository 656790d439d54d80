package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An item that shows lines of text, split at \n
 */
public final class TextItem extends Label
{
    /**
     * The colour of the text and the border
     */
    private int textColor;

    /**
     * 1 centres each line, anything else keeps it to the left
     */
    private int alignment;

    /**
     * Whether a border is drawn around the item
     */
    private boolean borderVisible = true;

    /**
     * @param name The name of the item, not shown
     * @param text The text
     */
    public TextItem(String name, String text)
    {
        super(text);
    }

    public final void setTextColor(int textColor)
    {
        this.textColor = textColor;
    }

    public final void setAlignment(int alignment)
    {
        this.alignment = alignment;
    }

    public final void setBorderVisible(boolean borderVisible)
    {
        this.borderVisible = borderVisible;
    }

    public final void paint(Graphics g)
    {
        // Restored at the end, so the text colour does not leak into later items.
        beginPaint(g);
        g.setColor(textColor);
        int lineY = y;
        int start = 0;
        // Uses <= so that empty text, or text ending in \n, still draws a last empty line.
        while (start <= text.length())
        {
            int end = text.indexOf('\n', start);
            if (end < 0)
            {
                end = text.length();
            }
            String line = text.substring(start, end);
            int lineX = alignment == 1 ? x + (width - FontRenderer.getInstance().stringWidth(line) >> 1) : x;
            FontRenderer.getInstance().drawString(g, line, lineX, lineY);
            // Each line moves down by its own measured height.
            lineY += FontRenderer.getInstance().stringHeight(line);
            start = end + 1;
        }

        if (borderVisible)
        {
            // width - 1 and height - 1 keep the border inside the item's size.
            g.drawRect(x, y, width - 1, height - 1);
        }
        endPaint(g);
    }
}
