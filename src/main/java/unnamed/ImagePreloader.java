package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Loads a batch of images into the cache on its own thread
 */
final class ImagePreloader implements Runnable
{
    private final ImageCache cache;

    private final String[] imagePaths;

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
                synchronized (ImageCache.getLock())
                {
                    if (ImageCache.getCache(cache).containsKey(imagePaths[i]))
                    {
                        continue;
                    }
                    ImageCache.getCache(cache).put(imagePaths[i], Image.createImage(imagePaths[i]));
                    index = ImageCache.getAndIncrementCount(cache);
                }
            }
            catch (IOException e)
            {
                System.out.println("File not found: " + imagePaths[i]);
                continue;
            }

            if (ImageCache.listenerOf(cache) != null)
            {
                ImageCache.listenerOf(cache).onImageLoaded(imagePaths[i], index);
            }
        }
    }
}
