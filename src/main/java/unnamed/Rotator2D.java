package unnamed;

/**
 * Rotates a pair of numbers using the coordinate transform equation
 */
public final class Rotator2D 
{
    /**
     * The factor that converts degrees to radians, in fixed point
     */
    private static final int DEGREES_TO_RADIANS = FixedMath.divide(FixedMath.PI, FixedMath.toFixed(180));

    /**
     * The offset added to the x' result, in fixed point
     */
    private int offsetX;
    
    /**
     * The offset added to the y' result, in fixed point
     */
    private int offsetY;
    
    /**
     * The rotation angle in degrees, in fixed point
     */
    private int angle;
    
    /**
     * The scale of the first axis, in fixed point
     */
    private int scaleX;
    
    /**
     * The scale of the second axis, in fixed point
     */
    private int scaleY;
    
    /**
     * Sets the x and y scales
     * @param scaleX The desired x scale
     * @param scaleY The desired y scale
     */
    public final void setScale(int scaleX, int scaleY)
    {
        this.scaleX = FixedMath.toFixed(scaleX);
        this.scaleY = FixedMath.toFixed(scaleY);
    }

    /**
     * Sets the angle in normal degrees
     * @param angle The desired angle in normal degrees
     */
    public final void setAngle(int angle)
    {
        this.angle = FixedMath.toFixed(angle);
    }
    
    /**
     * Sets the offsets added to the results
     * @param offsetX The x offset
     * @param offsetY The y offset
     */
    public final void setOffset(int offsetX, int offsetY)
    {
        this.offsetX = FixedMath.toFixed(offsetX);
        this.offsetY = FixedMath.toFixed(offsetY);
    }

    /**
     * Returns the result of the x' value of the coordinate transform equation
     * @param x An angle in normal degrees
     * @return The result of the x' value of the coordinate transform equation
     */
    public final int transformX(int x)
    {
        // The stored angle in radians, negated, gives the rotation term used by both transforms; a
        // new angle takes effect on the next call.
        int rotation = -FixedMath.multiply(this.angle, DEGREES_TO_RADIANS);
        x = -FixedMath.multiply(FixedMath.toFixed(x), DEGREES_TO_RADIANS);
        // x' = offsetX + scaleX*cos(x)*cos(a) - scaleY*sin(x)*sin(a), computed in fixed point and
        // converted back to an integer only at the end. Scales and offsets are zero until their
        // setters are called, so an unset scale flattens that axis to the offset.
        return FixedMath.toInt(offsetX + FixedMath.multiply(scaleX, FixedMath.multiply(FixedMath.cos(x), FixedMath.cos(rotation))) - FixedMath.multiply(scaleY, FixedMath.multiply(FixedMath.sin(x), FixedMath.sin(rotation))));
    }
    
    /**
     * Returns the result of the y' value of the coordinate transform equation
     * @param x An angle in normal degrees
     * @return The result of the y' value of the coordinate transform equation
     */
    public final int transformY(int x)
    {
        int rotation = -FixedMath.multiply(this.angle, DEGREES_TO_RADIANS);
        x = -FixedMath.multiply(FixedMath.toFixed(x), DEGREES_TO_RADIANS);
        // y' = offsetY + scaleX*cos(x)*sin(a) + scaleY*sin(x)*cos(a), the partner of transformX,
        // using the same angle.
        return FixedMath.toInt(offsetY + FixedMath.multiply(scaleX, FixedMath.multiply(FixedMath.cos(x), FixedMath.sin(rotation))) + FixedMath.multiply(scaleY, FixedMath.multiply(FixedMath.sin(x), FixedMath.cos(rotation))));
    }
}
