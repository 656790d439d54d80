package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameAction;

/**
 * An item that shows an image, another while focused, with its text in the middle, and runs its
 * action when pressed
 */
public final class Button extends Label
{
    /**
     * The image shown while focused
     */
    private Paintable focusedImage;

    /**
     * What pressing the button runs
     */
    private GameAction action;

    public Button(String text)
    {
        super(text);
    }

    public final void setImage(AnimatedSprite image)
    {
        background = image;
    }

    public final void setFocusedImage(AnimatedSprite image)
    {
        focusedImage = image;
    }

    public final void setAction(GameAction action)
    {
        this.action = action;
    }

    /**
     * Runs the action
     */
    final void press()
    {
        // An action must be set before the button is pressed.
        action.advanceLevel();
    }

    /**
     * @return Whether the point lies on the button
     */
    final boolean contains(int pointX, int pointY)
    {
        // Left and top edges count as inside, right and bottom edges do not.
        return pointX >= x && pointX < x + width && pointY >= y && pointY < y + height;
    }

    public final void paint(Graphics g)
    {
        // The images draw at their own position, so the origin is moved to the button's corner and
        // moved back after.
        g.translate(x, y);
        // Falls back to the normal image while unfocused or when no focused image is set.
        Paintable image = selected && focusedImage != null ? focusedImage : background;
        if (image != null)
        {
            image.paint(g);
        }
        g.translate(-x, -y);
        // Centres the text; >> binds looser than -, so (width - text width) is halved, e.g. a
        // 60-wide button with 20-pixel text starts it 20 in.
        FontRenderer.getInstance().drawString(g, text, x + (width - FontRenderer.getInstance().stringWidth(text) >> 1), y + (height - FontRenderer.getInstance().stringHeight(text) >> 1));
    }
}
