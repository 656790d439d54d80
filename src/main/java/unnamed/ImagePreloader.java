package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Loads a batch of images into the cache on its own thread
 */
final class ImagePreloader implements Runnable
{
    /**
     * The cache to load the images into
     */
    private final ImageCache cache;

    /**
     * The file paths of the images to load
     */
    private final String[] imagePaths;

    /**
     * Constructs a new image preloader
     * @param cache The cache to load the images into
     * @param imagePaths The file paths of the images to load
     */
    ImagePreloader(ImageCache cache, String[] imagePaths)
    {
        this.cache = cache;
        this.imagePaths = imagePaths;
    }

    public final void run()
    {
        for (int i = 0; i < imagePaths.length; i++)
        {
            int index;
            try
            {
                // The check, the put and the count share one lock, so two preloaders never load or
                // count one path twice.
                synchronized (ImageCache.getLock())
                {
                    if (ImageCache.getCache(cache).containsKey(imagePaths[i]))
                    {
                        // Images already cached are neither counted nor reported.
                        continue;
                    }
                    ImageCache.getCache(cache).put(imagePaths[i], Image.createImage(imagePaths[i]));
                    index = ImageCache.getAndIncrementCount(cache);
                }
            }
            catch (IOException e)
            {
                // A missing file is logged and skipped, and the rest still load.
                System.out.println("File not found: " + imagePaths[i]);
                continue;
            }

            // The listener is told outside the lock, so a slow listener does not hold up other
            // loaders.
            if (ImageCache.listenerOf(cache) != null)
            {
                ImageCache.listenerOf(cache).onImageLoaded(imagePaths[i], index);
            }
        }
    }
}
