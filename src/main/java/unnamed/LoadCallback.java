package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Loads files in the background and notifies the subclass when done
 * Separates the downloading of files to the models that use them
 */
public abstract class LoadCallback
{
   /**
     * The listener notified when a download is denied for security reasons
     */
   private AccessDeniedListener host;

   /**
    * Sets the listener notified when a download is denied for security reasons
    * @param host The listener notified when a download is denied for security reasons
    */
   public final void setHost(AccessDeniedListener host)
   {
      this.host = host;
   }

   /**
     * Fired when a text download has finished
     * @param text The loaded text
     */
    public abstract void onTextLoaded(String text);

    /**
     * Fired when an image download has finished
     * @param image The loaded image
     */
    public abstract void onImageLoaded(Image image);

    /**
     * Loads a text file from the given URL and notifies when it has been loaded
     * @param url The URL of the text file to load
     */
    public final void loadText(String url)
    {
        (new Thread(new TextLoader(this, url))).start();
    }

    /**
     * Loads an image file from the given URL and notifies when it has been loaded
     * @param url The URL of the image file to load
     */
    public final void loadImage(String url)
    {
        (new Thread(new ImageLoader(this, url))).start();
    }

    /**
     * Package access lets the loaders reach the host without making it public.
     */
    static AccessDeniedListener hostOf(LoadCallback instance)
    {
        return instance.host;
    }
}
