package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A grid of cells, each drawing one tile of an image; tiles are numbered from 1 row by row
 * through the image, and 0 leaves a cell empty
 */
public final class TileMap extends BaseSprite implements Paintable
{
    /**
     * The tile numbers by row and column
     */
    private int[][] cells;

    /**
     * The file path of the tile image
     */
    private String imagePath;

    /**
     * The size of one tile
     */
    private int cellWidth;
    private int cellHeight;

    public TileMap(int columns, int rows, String imagePath, int cellWidth, int cellHeight)
    {
        // The map's pixel size is the grid size times the tile size, e.g. 6 columns of 22 pixels
        // give 132.
        super(columns * cellWidth, rows * cellHeight);
        // Indexed [row][column], and every cell starts at 0, which is empty.
        this.cells = new int[rows][columns];
        this.imagePath = imagePath;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }

    public final void setCell(int column, int row, int tile)
    {
        // Column comes first here but the array is indexed by row first; a cell outside the grid
        // throws ArrayIndexOutOfBoundsException.
        cells[row][column] = tile;
    }

    public final int getCellWidth()
    {
        return cellWidth;
    }

    public final int getCellHeight()
    {
        return cellHeight;
    }

    public final void paint(Graphics g)
    {
        if (!visible)
        {
            return;
        }

        Image image = ImageCache.getInstance().get(imagePath);
        // Leftover pixels at the right edge of the image never form a tile, e.g. an image 100 wide
        // with 22-pixel tiles gives 4 per row.
        int tilesPerRow = image.getWidth() / cellWidth;

        for (int row = 0; row < cells.length; row++)
        {
            for (int column = 0; column < cells[row].length; column++)
            {
                // Tile numbers start at 1, so 0 becomes -1 and the cell is skipped. With 4 tiles
                // per row, tile 6 becomes 5, which is taken from column 1, row 1 of the image.
                int tile = cells[row][column] - 1;
                if (tile >= 0)
                {
                    g.drawRegion(image, tile % tilesPerRow * cellWidth, tile / tilesPerRow * cellHeight, cellWidth, cellHeight, Sprite.TRANS_NONE, x + column * cellWidth, y + row * cellHeight, Graphics.TOP | Graphics.LEFT);
                }
            }
        }
    }
}
