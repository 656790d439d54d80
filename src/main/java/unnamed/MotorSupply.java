package unnamed;

import java.util.Vector;

/**
 * The motors a level gives, by type (1 straight, 2 diagonal), and the ones placed on the board
 */
public final class MotorSupply
{
    /**
     * The world the placed motors are drawn in
     */
    private World world;

    /**
     * The placed motors
     */
    private Vector placed = new Vector();

    /**
     * The motors left of each type
     */
    private int straightCount;
    private int diagonalCount;

    /**
     * The size of one cell
     */
    private int cellWidth;
    private int cellHeight;

    /**
     * @param world The world the placed motors are drawn in
     * @param motors The level's motors, each {type, count}
     * @param cellWidth The width of one cell
     * @param cellHeight The height of one cell
     */
    public MotorSupply(World world, int[][] motors, int cellWidth, int cellHeight)
    {
        this.world = world;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;

        for (int i = 0; i < motors.length; i++)
        {
            // Types other than 1 and 2 are ignored, and repeated types add up.
            if (motors[i][0] == 1)
            {
                straightCount += motors[i][1];
            }
            else if (motors[i][0] == 2)
            {
                diagonalCount += motors[i][1];
            }
        }
    }

    /**
     * Puts a motor of the type on a free cell while that type has some left
     * @return Whether the motor was placed
     */
    public final boolean place(int type, int column, int row)
    {
        // An unknown type counts as none left and is refused.
        if ((type == 1 ? straightCount : type == 2 ? diagonalCount : 0) == 0)
        {
            return false;
        }

        for (int i = placed.size() - 1; i >= 0; i--)
        {
            AnimatedSprite motor = (AnimatedSprite) placed.elementAt(i);
            // Only placed motors block a cell; markers are not checked here.
            if (motor.getX() == column * cellWidth && motor.getY() == row * cellHeight)
            {
                return false;
            }
        }

        // Only type 1 or 2 reaches here, and the count drops only once the placement is certain.
        if (type == 1)
        {
            straightCount--;
        }
        else
        {
            diagonalCount--;
        }

        // Type 2 gives /image/motor2.png.
        String imagePath = "/image/motor" + type + ".png";
        ImageCache.getInstance().load(imagePath);
        AnimatedSprite motor = new AnimatedSprite(imagePath);
        motor.setPosition(column * cellWidth, row * cellHeight);
        placed.addElement(motor);
        world.add(motor);
        return true;
    }

    public final int getStraightCount()
    {
        return straightCount;
    }

    public final int getDiagonalCount()
    {
        return diagonalCount;
    }

    /**
     * Animates the placed motors
     */
    public final void update()
    {
        for (int i = placed.size() - 1; i >= 0; i--)
        {
            ((AnimatedSprite) placed.elementAt(i)).nextFrame();
        }
    }
}
