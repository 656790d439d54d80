package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Draws and measures text in the current bitmap font
 */
public final class FontRenderer
{
    /**
     * The font names, in the order selectFont numbers them
     */
    private static final String[] NAMES = { "account", "lao", "lvlNumber", "lvlScore" };

    /**
     * The glyph width and height of each font, in the same order
     */
    private static final int[][] SIZES = { { 6, 8 }, { 6, 8 }, { 16, 24 }, { 8, 12 } };

    /**
     * The singleton instance, made after the lists above
     */
    private static final FontRenderer INSTANCE = new FontRenderer();

    /**
     * The fonts by name
     */
    private Hashtable fonts = new Hashtable();

    /**
     * The current font and the one saveState kept
     */
    private BitmapFont font;
    private BitmapFont savedFont;

    /**
     * This runs during static initialisation, so NAMES and SIZES must stay declared above INSTANCE
     * or they are still null here.
     */
    private FontRenderer()
    {
        for (int i = 0; i < NAMES.length; i++)
        {
            // The image of "lao" is /font/lao.png, with 6 by 8 glyphs.
            fonts.put(NAMES[i], new BitmapFont("/font/" + NAMES[i] + ".png", SIZES[i][0], SIZES[i][1]));
        }
        // "lao" is the default font.
        font = getFont("lao");
    }

    public static FontRenderer getInstance()
    {
        return INSTANCE;
    }

    public final BitmapFont getFont(String name)
    {
        // Null for an unknown name.
        return (BitmapFont) fonts.get(name);
    }

    public final void setFont(BitmapFont font)
    {
        this.font = font;
    }

    /**
     * Selects a font by its number: 0 account, 1 lao, 2 lvlNumber, 3 lvlScore
     */
    public final void selectFont(int index)
    {
        // An index outside 0..3 throws ArrayIndexOutOfBoundsException.
        font = getFont(NAMES[index]);
    }

    public final void saveState()
    {
        // Only one font is kept; a second saveState overwrites the first.
        savedFont = font;
    }

    public final void restoreState()
    {
        // Before any saveState, this sets the current font to null.
        font = savedFont;
    }

    public final void drawString(Graphics g, String text, int x, int y)
    {
        TextRenderer.getInstance().drawText(g, text, x, y, 0, font);
    }

    public final int stringWidth(String text)
    {
        return TextRenderer.getInstance().measureWidth(text, font);
    }

    public final int stringHeight(String text)
    {
        return TextRenderer.getInstance().measureHeight(text, font);
    }

    /**
     * @return The Sprite transform text is drawn with, none
     */
    public final int getTransform()
    {
        return Sprite.TRANS_NONE;
    }
}
