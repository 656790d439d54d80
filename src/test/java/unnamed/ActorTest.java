/*
 * Checks actor collision by frame and by a narrowed collision area, and that giving a sprite a new
 * image recuts its frames.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import main.Host;

public class ActorTest {

    @Test
    public void actorsCollideWhereTheirAreasOverlap() {
        Host.phone();
        ImageCache.getInstance().load("/image/motor1.png");
        Hazard a = new Hazard("/image/motor1.png", 22, 22, 0, 1, 2);
        Hazard b = new Hazard("/image/motor1.png", 22, 22, 0, 1, 2);
        // a covers 0 to 21 on each axis, so b at (21,21) shares one pixel with it; moved to x 22
        // it no longer does.
        b.setPosition(21, 21);
        assertTrue(a.collides(b, false));
        assertTrue(b.collides(a, false));
        b.move(1, 0);
        assertFalse(a.collides(b, false));

        // A smaller area, placed within the frame.
        b.setPosition(10, 10);
        // The area at 12,12 of size 4, from position (10,10), spans 22 to 25, just past a; one
        // step up and left brings it to 21.
        b.setCollisionArea(12, 12, 4, 4);
        assertFalse(a.collides(b, false));
        b.move(-1, -1);
        assertTrue(a.collides(b, false));
    }

    @Test
    public void aNewSheetIsCutByItsOwnSize() {
        Host.phone();
        ImageCache.getInstance().load("/image/motor1.png");
        ImageCache.getInstance().load("/image/steam.png");
        AnimatedSprite sprite = new AnimatedSprite("/image/motor1.png");
        sprite.setImage("/image/steam.png", 22, 22);
        // The count comes from the steam image cut at the 22 by 22 size given.
        assertEquals(9, sprite.getFrameCount());
    }
}
