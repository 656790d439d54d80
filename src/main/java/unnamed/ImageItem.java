package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An item that shows an image at its size
 */
public final class ImageItem extends Label
{
    /**
     * The file path of the image
     */
    private String imagePath;

    /**
     * @param name The name of the item, not shown
     * @param imagePath The file path of the image
     */
    public ImageItem(String name, String imagePath)
    {
        // The item has no text, and the name is not stored.
        super(null);
        this.imagePath = imagePath;
        // The image is loaded now to take its size; the item is sized once and not again.
        Image image = ImageCache.getInstance().get(imagePath);
        setSize(image.getWidth(), image.getHeight());
    }

    public final void paint(Graphics g)
    {
        g.drawImage(ImageCache.getInstance().get(imagePath), x, y, anchor);
    }
}
