package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A speech bubble actor class that positions itself on the screen
 */
public final class SpeechBubble extends Label
{
    /**
     * The x position of the bubble within the layout rectangle
     */
    private int bubbleX;

    /**
     * The y position of the bubble within the layout rectangle
     */
    private int bubbleY;

    /**
     * The pixel width of the bubble
     */
    private int bubbleWidth;

    /**
     * The pixel height of the bubble
     */
    private int bubbleHeight;

    /**
     * Whether or not this bubble should render above the speaker
     */
    private boolean above;

    /**
     * The x position of the arrow within the layout rectangle
     */
    private int arrowX;

    /**
     * Initializes a new instance of the SpeechBubble class with the specified
     * string property.
     *
     * @param text The text for the label.
     */
    public SpeechBubble(String text)
    {
        super(text);
    }

    /**
     * @param x The x position of the speech bubble
     * @param y The y position of the speech bubble
     */
    public final void setPosition(int x, int y)
    {
        super.setPosition(x, y);
        layoutBubble();
    }

    /**
     * Sets the speech bubble's text
     * @param text The text of the speech bubble
     */
    public final void setText(String text)
    {
        super.setText(text);
        layoutBubble();
    }

    /**
     * Draws the bubble panel
     * @param g The graphics object to paint with
     */
    public final void paint(Graphics g)
    {
        // The bubble and arrow are drawn only while the label is selected.
        beginPaint(g);
        g.translate(x, y);

        if (background != null)
        {
            background.paint(g);
        }

        if (foreground != null)
        {
            foreground.paint(g);
        }

        if (selected)
        {
            g.setColor(0xFF0000);
            g.drawRect(0, 0, width - 1, height - 1);

            // The font state is saved and restored so selecting font 2 here does not change text
            // drawn elsewhere.
            FontRenderer.getInstance().saveState();
            FontRenderer.getInstance().selectFont(2);

            //Draw the bubble background
            g.setColor(0x000000);
            g.fillRoundRect(bubbleX, bubbleY, bubbleWidth, bubbleHeight, 8, 8);

            //Draw the bubble border
            g.setColor(0xFFFFFF);
            g.drawRoundRect(bubbleX, bubbleY, bubbleWidth, bubbleHeight, 8, 8);

            //Draw the arrow background
            g.setColor(0x000000);
            // The arrow tip touches the label edge and its base lies 8 to 9 pixels away, on the
            // same side as the bubble.
            g.fillTriangle(arrowX, above ? -9 : height + 8, arrowX + 8, above ? -9 : height + 8, arrowX + 4, above ? 0 : height);

            //Draw the arrow border
            g.setColor(0xFFFFFF);
            g.drawLine(arrowX + 4, above ? 0 : height, arrowX, above ? -8 : height + 8);
            g.drawLine(arrowX + 4, above ? 0 : height, arrowX + 8, above ? -8 : height + 8);

            g.setColor(0xFFFFFF);
            FontRenderer.getInstance().drawString(g, text, bubbleX + 5, bubbleY + 1);

            FontRenderer.getInstance().restoreState();
        }

        g.translate(-x, -y);
        endPaint(g);
    }

    /**
     * Resizes and moves the bubble to fit the text and position
     */
    private void layoutBubble()
    {
        // No text means nothing to measure; the previous layout is kept.
        if (this.text == null)
        {
            return;
        }

        FontRenderer.getInstance().saveState();
        FontRenderer.getInstance().selectFont(2);

        // Ten extra pixels leave a 5-pixel margin on each side, which matches the text offset used
        // in paint.
        this.bubbleWidth = FontRenderer.getInstance().stringWidth(this.text) + 10;
        this.bubbleHeight = FontRenderer.getInstance().stringHeight(this.text);

        //Set the x and y position of the bubble
        if (this.x < ScreenSize.getInstance().getWidth() / 2)
        {
            this.bubbleX = 0;
            //Align the arrow with the thing at the left end
            this.arrowX = 8;
        }
        else
        {
            this.bubbleX = this.width - this.bubbleWidth;
            //Align the arrow with the thing at the right end
            this.arrowX = 0;
        }

        // A label in the top half shows the bubble below it and one in the bottom half shows it
        // above, 8 pixels away to leave room for the arrow.
        if (this.y < ScreenSize.getInstance().getHeight() / 2)
        {
            this.bubbleY = this.height + 8;
            this.above = false;
        }
        else
        {
            this.bubbleY = -this.bubbleHeight - 8;
            this.above = true;
        }

        FontRenderer.getInstance().restoreState();
    }
}
