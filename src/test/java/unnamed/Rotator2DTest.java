/*
 * Compares Rotator2D's points with an ellipse of radii 40 and 20, turned by 30 degrees and centred
 * on (88,60), at every 45 degrees.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class Rotator2DTest {

    @Test
    public void givesTheRotatedScaledAndOffsetPoint() {
        Rotator2D rotator = new Rotator2D();
        rotator.setScale(40, 20);
        rotator.setOffset(88, 60);
        rotator.setAngle(30);
        for (int x = 0; x < 360; x += 45) {
            // The equations of the comments, with both angles negated as the code turns them.
            double t = Math.toRadians(-x);
            double a = Math.toRadians(-30);
            double expectedX = 88 + 40 * Math.cos(t) * Math.cos(a) - 20 * Math.sin(t) * Math.sin(a);
            double expectedY = 60 + 40 * Math.cos(t) * Math.sin(a) + 20 * Math.sin(t) * Math.cos(a);
            // At x 0 the expected point is 88 + 40 cos(-30°) ≈ 122.6 and 60 + 40 sin(-30°) = 40;
            // the tolerance of 1 allows for rounding.
            assertEquals(expectedX, rotator.transformX(x), 1.0);
            assertEquals(expectedY, rotator.transformY(x), 1.0);
        }
    }
}
