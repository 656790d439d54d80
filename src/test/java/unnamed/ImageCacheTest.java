/*
 * Checks the shared image cache: a repeated load adds one entry, a failed load adds none, and
 * preload loads on another thread, telling the listener only of images it newly loads.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

import main.Host;

public class ImageCacheTest {

    @Test
    public void loadsImagesOnceAndCountsNoneThatFail() throws Exception {
        Host.phone();
        ImageCache cache = ImageCache.getInstance();
        // Every test shares the cache, so counts are compared with the ones taken here.
        int size = cache.size();
        int loaded = cache.getLoadedCount();

        cache.load("/image/motor1.png");
        cache.load("/image/motor1.png");
        cache.load("/image/none.png");
        assertEquals(22, cache.get("/image/motor1.png").getWidth());
        assertNull(cache.get("/image/none.png"));
        assertEquals(size + 1, cache.size());
        assertEquals(loaded + 1, cache.getLoadedCount());

        final Vector told = new Vector();
        cache.setListener(new ImageLoadListener() {
            public void onImageLoaded(String imagePath, int index) {
                told.addElement(imagePath + " " + index);
            }
        });
        // none.png fails and motor1.png is already cached, so only motor2.png reaches the
        // listener, with an index equal to the loaded count before it.
        cache.preload(new String[] { "/image/none.png", "/image/motor1.png", "/image/motor2.png" });
        // preload returns before loading ends; this waits up to 2 seconds for the callback.
        for (int i = 0; i < 40 && told.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(size + 2, cache.size());
        assertEquals(loaded + 2, cache.getLoadedCount());
        assertEquals(1, told.size());
        assertEquals("/image/motor2.png " + (loaded + 1), told.elementAt(0));
    }
}
