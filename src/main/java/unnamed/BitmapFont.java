package unnamed;

import java.util.Hashtable;

/**
 * A font whose image holds the printable ASCII characters, space to tilde, in one row of
 * equal glyphs
 */
public final class BitmapFont
{
    /**
     * The glyphs by character, each {x, y, width, height} within the image
     */
    private Hashtable glyphs = new Hashtable();

    /**
     * The file path of the font image
     */
    private String imagePath;

    public BitmapFont(String imagePath, int glyphWidth, int glyphHeight)
    {
        this.imagePath = imagePath;
        // The 95 printable characters; each glyph starts at its offset from space times the width,
        // e.g. 'A' (offset 33) at 198 with width 6.
        for (char c = ' '; c <= '~'; c++)
        {
            // Keys are one-character strings, so lookups must use strings too.
            glyphs.put(String.valueOf(c), new int[] { (c - ' ') * glyphWidth, 0, glyphWidth, glyphHeight });
        }
    }

    public final Hashtable getGlyphs()
    {
        return glyphs;
    }

    public final String getImagePath()
    {
        return imagePath;
    }
}
