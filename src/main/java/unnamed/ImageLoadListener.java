package unnamed;

/**
 * Told of each image the preloader puts in the cache
 */
public interface ImageLoadListener
{
    /**
     * @param imagePath The file path of the image
     * @param index The number of images loaded before it
     */
    void onImageLoaded(String imagePath, int index);
}
