package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A box of items drawn over a background colour; the first item added is drawn on top, and a
 * key or a touch released on a focused button presses it
 */
public class TextLabel extends Label
{
    /**
     * The items, in the order they were added
     */
    private Vector items = new Vector();

    /**
     * How the items line up
     */
    private Layout layout;

    /**
     * The background colour
     */
    private int style;

    /**
     * The name of the font the items are drawn in
     */
    private String fontName;

    public TextLabel(String text)
    {
        super(text);
    }

    public final void add(Label item)
    {
        items.addElement(item);
    }

    public final void setLayout(Layout layout)
    {
        this.layout = layout;
    }

    public final void setStyle(int style)
    {
        this.style = style;
    }

    public final void setFont(String fontName)
    {
        this.fontName = fontName;
    }

    /**
     * Any key presses the focused buttons
     */
    public final void keyPressed(int keyCode)
    {
        // Every focused button is pressed, not only the first.
        for (int i = items.size() - 1; i >= 0; i--)
        {
            Button button = buttonAt(i);
            if (button != null && button.selected)
            {
                button.press();
            }
        }
    }

    /**
     * Focuses the button touched
     */
    public final void pointerPressed(int pointX, int pointY)
    {
        for (int i = items.size() - 1; i >= 0; i--)
        {
            Button button = buttonAt(i);
            if (button != null && button.contains(pointX, pointY))
            {
                // Focus is only ever added here; nothing in this class clears it, so several
                // buttons may stay focused.
                button.setFocused(true);
            }
        }
    }

    /**
     * Presses the focused button the touch left
     */
    public final void pointerReleased(int pointX, int pointY)
    {
        for (int i = items.size() - 1; i >= 0; i--)
        {
            Button button = buttonAt(i);
            // A touch that moves off the button before release does not press it.
            if (button != null && button.selected && button.contains(pointX, pointY))
            {
                button.press();
            }
        }
    }

    /**
     * @return The item at the index if it is a button, else null
     */
    private Button buttonAt(int index)
    {
        // Items that are not buttons are ignored by the key and touch handlers.
        return items.elementAt(index) instanceof Button ? (Button) items.elementAt(index) : null;
    }

    public void paint(Graphics g)
    {
        g.setColor(style);
        // Fills the whole clip, not just the label's own bounds.
        g.fillRect(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());
        // Sets the shared font for everything drawn later and leaves it set; an unknown name sets
        // null.
        FontRenderer.getInstance().setFont(FontRenderer.getInstance().getFont(fontName));
        // Painted from last to first, so the first item added is drawn over the rest.
        for (int i = items.size() - 1; i >= 0; i--)
        {
            ((Label) items.elementAt(i)).paint(g);
        }
    }
}
