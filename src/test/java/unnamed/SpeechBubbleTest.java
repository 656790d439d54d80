/*
 * Paints a speech bubble into a fresh image and checks pixels: nothing at (22,60) until focused,
 * then a black bubble below the label in the screen's top half and above it in the bottom half.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import main.Host;

public class SpeechBubbleTest {

    @Test
    public void drawsItsBubbleBelowInTheTopHalfAndAboveInTheBottomHalf() {
        Host.phone();
        SpeechBubble bubble = new SpeechBubble("HI");
        bubble.setSize(40, 20);
        bubble.setPosition(20, 20);
        // A new mutable MIDP image is white, so white here means nothing was painted.
        assertEquals(0xFFFFFF, Host.pixel(Host.paint(bubble), 22, 60));

        // Focused: a black bubble 8 below the label, its text 5 in.
        bubble.setFocused(true);
        assertEquals(0x000000, Host.pixel(Host.paint(bubble), 22, 60));
        assertEquals(0xFFFFFF, Host.pixel(Host.paint(bubble), 30, 60));

        bubble.setPosition(20, 120);
        assertEquals(0x000000, Host.pixel(Host.paint(bubble), 22, 100));
        assertEquals(0xFFFFFF, Host.pixel(Host.paint(bubble), 22, 60));
    }
}
