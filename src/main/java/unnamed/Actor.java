package unnamed;

/**
 * An animated sprite with a collision area, the whole frame unless one is set
 */
public class Actor extends AnimatedSprite
{
    /**
     * The collision area relative to the sprite's position
     */
    private int areaX;
    private int areaY;
    private int areaWidth;
    private int areaHeight;

    public Actor(String imagePath, int frameWidth, int frameHeight)
    {
        super(imagePath, frameWidth, frameHeight);
        // Until another area is set, the collision area is the whole frame.
        setCollisionArea(0, 0, frameWidth, frameHeight);
    }

    public final void setCollisionArea(int x, int y, int width, int height)
    {
        areaX = x;
        areaY = y;
        areaWidth = width;
        areaHeight = height;
    }

    /**
     * Whether the collision areas of the two actors overlap
     * @param other The other actor
     * @param pixelLevel Not used, the areas are compared
     */
    public final boolean collides(Actor other, boolean pixelLevel)
    {
        // Edges are exclusive: an area ending at 10 and another starting at 10 only touch and do
        // not collide.
        int left = x + areaX;
        int top = y + areaY;
        int otherLeft = other.x + other.areaX;
        int otherTop = other.y + other.areaY;
        return left < otherLeft + other.areaWidth && otherLeft < left + areaWidth && top < otherTop + other.areaHeight && otherTop < top + areaHeight;
    }
}
