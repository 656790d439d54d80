package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Process-wide cache of images keyed by path. Entries stay until clear is called.
 */
public final class ImageCache
{
    /**
     * The singleton instance
     */
    private static final ImageCache INSTANCE = new ImageCache();

    /**
     * A lock for thread-safe
     */
    private static final Object lock = new Object();

    /**
     * The hash table of image paths to images
     */
    private Hashtable cache;

    /**
     * The number of loaded images
     */
    private int loadedCount;

    /**
     * The listener used by the preloader
     */
    private ImageLoadListener listener;

    public static ImageCache getInstance()
    {
        return INSTANCE;
    }

    private ImageCache()
    {
        this.cache = new Hashtable();
        this.loadedCount = 0;
    }

    /**
     * @return The listener used by the preloader
     */
    public final ImageLoadListener getListener()
    {
        return listener;
    }

    /**
     * Sets the listener used by the preloader
     * @param listener The listener used by the preloader
     */
    public final void setListener(ImageLoadListener listener)
    {
        this.listener = listener;
    }

    /**
     * Asynchronously loads a batch of images into the cache
     * @param imagePaths The file paths of the image files
     */
    public final void preload(String[] imagePaths)
    {
        (new Thread(new ImagePreloader(this, imagePaths))).start();
    }

    /**
     * Loads an image into the cache
     * @param imagePath The file path of the image file
     */
    public final void load(String imagePath)
    {
        try
        {
            synchronized (lock)
            {
                // Each path is decoded only once, even when the preloader thread and a caller load
                // it at the same time.
                if (!cache.containsKey(imagePath))
                {
                    cache.put(imagePath, Image.createImage(imagePath));
                    loadedCount++;
                }
            }
        }
        catch (IOException e)
        {
            // A failed load leaves no entry for the path, so get keeps returning null for it.
            System.out.println("File not found: " + imagePath);
        }
    }

    /**
     * Removes all images from the cache
     */
    public final void clear()
    {
        synchronized (lock)
        {
            cache.clear();
            loadedCount = 0;
        }
    }

    /**
     * Adds an image to the cache
     * @param imagePath The file path of the image file
     * @param image The image
     */
    final void put(String imagePath, Image image)
    {
        if (!cache.containsKey(imagePath))
        {
            // Only a new path raises the count; replacing an existing image does not.
            loadedCount++;
        }

        cache.put(imagePath, image);
    }

    /**
     * Returns the image at the given file path
     * @param imagePath The file path of the image file
     * @return The image at the given file path
     */
    public final Image get(String imagePath)
    {
        // Returns null for a path that has not been loaded; TextRenderer relies on this to load on
        // demand.
        return (Image) cache.get(imagePath);
    }

    /**
     * Returns the number of images in the cache
     * @return The number of images in the cache
     */
    public final int size()
    {
        synchronized (lock)
        {
            return cache.size();
        }
    }

    /**
     * Returns the number of loaded images
     * @return The number of loaded images
     */
    public final int getLoadedCount()
    {
        return loadedCount;
    }

    static Object getLock()
    {
        return lock;
    }

    static Hashtable getCache(ImageCache instance)
    {
        return instance.cache;
    }

    /**
     * Returns the count before it is incremented.
     */
    static int getAndIncrementCount(ImageCache instance)
    {
        return instance.loadedCount++;
    }

    static ImageLoadListener listenerOf(ImageCache instance)
    {
        return instance.listener;
    }
}
