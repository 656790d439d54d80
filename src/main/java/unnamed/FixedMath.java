/*
 * Fixed-point arithmetic with 16 fraction bits: values are scaled by 65536, products and quotients
 * widen to long, and sin and cos use a short series on a reduced angle.
 */
package unnamed;

/**
 * 16.16 fixed point arithmetic; angles are in radians
 */
public final class FixedMath
{
    /**
     * Pi and its multiples, in fixed point
     */
    static final int PI = 205887;
    private static final int HALF_PI = PI >> 1;
    private static final int TWO_PI = PI << 1;

    public static int toFixed(int value)
    {
        return value << 16;
    }

    public static int toInt(int value)
    {
        return value >> 16;
    }

    public static int multiply(int a, int b)
    {
        // The long product carries 32 fraction bits, so shifting right by 16 rescales it; for
        // example, 1.5 (98304) times 2.0 (131072) gives 196608, which is 3.0.
        return (int) ((long) a * b >> 16);
    }

    public static int divide(int a, int b)
    {
        // Shifting the dividend first keeps the fraction, and a zero divisor throws
        // ArithmeticException.
        return (int) (((long) a << 16) / b);
    }

    public static int sin(int angle)
    {
        // Brought into -pi/2..pi/2, where the series below is close.
        angle %= TWO_PI;
        if (angle > PI)
        {
            angle -= TWO_PI;
        }
        else if (angle < -PI)
        {
            angle += TWO_PI;
        }
        if (angle > HALF_PI)
        {
            // sin(pi - x) equals sin x, which folds the angle into the range where the series is
            // close.
            angle = PI - angle;
        }
        else if (angle < -HALF_PI)
        {
            angle = -PI - angle;
        }

        // x - x^3/3! + x^5/5! - x^7/7!
        int square = multiply(angle, angle);
        int term = angle;
        int result = angle;
        for (int n = 2; n <= 6; n += 2)
        {
            term = -multiply(term, square) / (n * (n + 1));
            result += term;
        }
        return result;
    }

    public static int cos(int angle)
    {
        // cos x equals sin(x + pi/2).
        return sin(angle + HALF_PI);
    }
}
