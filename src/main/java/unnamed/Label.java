package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An item of a screen with a text, an optional background and foreground, and a
 * selected (focused) state
 */
public abstract class Label extends BaseSprite implements Paintable
{
    /**
     * The text of the item
     */
    protected String text;

    /**
     * What is drawn behind the item
     */
    protected Paintable background;

    /**
     * What is drawn over the item
     */
    protected Paintable foreground;

    /**
     * Whether the item has the focus
     */
    protected boolean selected;

    /**
     * The Graphics anchor the item is drawn at
     */
    protected int anchor;

    /**
     * The colour and clip saved by beginPaint
     */
    private int savedColor;
    /**
     * Holds x, y, width and height, in that order.
     */
    private int[] savedClip = new int[4];

    public Label(String text)
    {
        // The item stays 0 by 0 until setSize is called.
        super(0, 0);
        this.text = text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public final void setFocused(boolean focused)
    {
        selected = focused;
    }

    public final void setSize(int width, int height)
    {
        setWidth(width);
        setHeight(height);
    }

    public final void setAnchor(int anchor)
    {
        this.anchor = anchor;
    }

    /**
     * Saves the colour and clip that painting may change
     */
    protected final void beginPaint(Graphics g)
    {
        // A paint that calls this must call endPaint with the same Graphics; a second beginPaint
        // before then overwrites the saved state.
        savedColor = g.getColor();
        savedClip[0] = g.getClipX();
        savedClip[1] = g.getClipY();
        savedClip[2] = g.getClipWidth();
        savedClip[3] = g.getClipHeight();
    }

    /**
     * Restores what beginPaint saved
     */
    protected final void endPaint(Graphics g)
    {
        g.setColor(savedColor);
        // Resets the clip to the saved rectangle rather than intersecting it.
        g.setClip(savedClip[0], savedClip[1], savedClip[2], savedClip[3]);
    }
}
