/*
 * Measures strings in two bitmap fonts: width adds up the glyph widths, height takes the tallest
 * glyph, and a character missing from the font is measured as a question mark.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class FontRendererTest {

    @Test
    public void widthSumsTheGlyphsAndHeightTakesTheTallest() {
        FontRenderer fonts = FontRenderer.getInstance();
        fonts.setFont(fonts.getFont("account"));
        assertEquals(18, fonts.stringWidth("1 ?"));
        assertEquals(8, fonts.stringHeight("1 ?"));
        // A character the font lacks is measured as "?".
        fonts.selectFont(2);
        assertEquals(32, fonts.stringWidth("1\u00e9"));
        assertEquals(24, fonts.stringHeight("1\u00e9"));
    }
}
