package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Renders text with a bitmap font
 */
final class TextRenderer
{
    /**
     * The singleton instance
     */
    private static final TextRenderer INSTANCE = new TextRenderer();

    public static TextRenderer getInstance()
    {
        return INSTANCE;
    }

    /**
     * Renders a string to the given graphics context
     * @param g The graphics object to render to
     * @param text The text to render
     * @param x The x position of the text
     * @param y The y position of the text
     * @param spaceBetween Not used
     * @param font The font to render in
     */
    final void drawText(Graphics g, String text, int x, int y, int spaceBetween, BitmapFont font)
    {
        // Each character is looked up separately; a glyph's data is {x, y, width, height} within
        // the font image.
        String[] chars = splitChars(text);
        int[] charData;
        int offset = 0;
        int drawX;
        int drawY;

        for (int i = 0; i < chars.length; i++)
        {
            charData = (int[])(font.getGlyphs().get(chars[i]));
            // Characters missing from the font are drawn as "?", so the font must define "?".
            if (charData == null){charData = (int[])font.getGlyphs().get("?");}

            drawX = x;
            drawY = y;
            
            // Rotate 180 and rotate 270 lay the string out backwards from its far end. Any other
            // transform draws every glyph at (x, y).
            switch (FontRenderer.getInstance().getTransform())
            {
                case Sprite.TRANS_NONE:
                    drawX = x + offset;
                    offset += charData[2];
                    break;
                case Sprite.TRANS_ROT180:
                    offset += charData[2];
                    drawX = x + (FontRenderer.getInstance().stringWidth(text) - offset);
                    break;
                case Sprite.TRANS_ROT90:
                    drawY = y + offset;
                    offset += charData[2];
                    break;
                case Sprite.TRANS_ROT270:
                    offset += charData[2];
                    drawY = y + (FontRenderer.getInstance().stringHeight(text) - offset);
                    break;
            }
            // Loads the font image on first use if it is not already cached.
            if (ImageCache.getInstance().get(font.getImagePath()) == null)
            {
                ImageCache.getInstance().load(font.getImagePath());
            }
            g.drawRegion(ImageCache.getInstance().get(font.getImagePath()), charData[0], charData[1], charData[2], charData[3], FontRenderer.getInstance().getTransform(), drawX, drawY, 0);
        }
    }

    /**
     * Returns a string array of the characters in the given string
     * @param s The given string
     * @return a string array of the characters in the given string
     */
    private static String[] splitChars(String s)
    {
        String[] result = new String[s.length()];

        for (int i = 0; i < s.length(); i++)
        {
            result[i] = s.substring(i, i + 1);
        }

        return result;
    }
    /**
     * Measures the width or height of a string using a specific font
     *
     * @param text The string whose dimensions are to be measured
     * @param font The font of the string
     * @param width Whether or not the width is measured, if false the height of the string is measured instead
     * @return The pixel width or height of the string using the given font
     */
    private int measure(String text, BitmapFont font, boolean width)
    {
        String[] chars = splitChars(text);
        int result = 0;

        for (int i = 0; i < chars.length; i++)
        {
            int[] currentChar;

            currentChar = (int[])(font.getGlyphs().get(chars[i]));
            if (currentChar == null){currentChar = (int[])font.getGlyphs().get("?");}

            // Along the text direction the glyph widths are summed; across it the largest glyph
            // height is used. Any other transform measures 0.
            switch(FontRenderer.getInstance().getTransform())
            {
                case Sprite.TRANS_NONE:
                case Sprite.TRANS_ROT180:
                    if (!width)
                    {
                        if (currentChar[3] > result)
                        {
                            result = currentChar[3];
                        }
                        continue;
                    }
                    result += currentChar[2];
                    break;
                case Sprite.TRANS_ROT90:
                case Sprite.TRANS_ROT270:
                    if (width)
                    {
                        if (currentChar[3] > result)
                        {
                            result = currentChar[3];
                        }
                        continue;
                    }
                    result += currentChar[2];
                    break;
            }
        }

        return result;
    }

    final int measureWidth(String text, BitmapFont font)
    {
        return measure(text, font, true);
    }

    final int measureHeight(String text, BitmapFont font)
    {
        return measure(text, font, false);
    }
}
