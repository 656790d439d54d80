/*
 * Downloads an image over HTTP on its own thread, which LoadCallback.loadImage starts, and hands
 * the decoded image to the callback's onImageLoaded. The stream is read fully into memory before
 * any decoding. A SecurityException goes to the callback's host through onAccessDenied, and an
 * IOException is only printed; in both cases no image is delivered.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;

/**
 * Asynchronously downloads an image file for a LoadCallback
 */
final class ImageLoader implements Runnable
{
    /**
     * The listener to notify
     */
    private final LoadCallback listener;

    /**
     * The url of the image file to load
     */
    private final String url;

    /**
     * Constructs a new image loader
     * @param listener The listener to notify
     * @param url The url of the image file to load
     */
    ImageLoader(LoadCallback listener, String url)
    {
        this.listener = listener;
        this.url = url;
    }

    public final void run()
    {
        byte[] rawData = null;
        DataInputStream dis = null;
        HttpConnection conn = null;

        try
        {
            conn = (HttpConnection) Connector.open(url);

            dis = new DataInputStream(conn.openInputStream());

            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // Reads in 1024-byte chunks until read returns -1; only the count bytes actually
            // filled are copied, so a short final read adds no stale bytes.
            byte[] chunk = new byte[1024];
            int count;
            while ((count = dis.read(chunk)) != -1)
            {
                buffer.write(chunk, 0, count);
            }
            rawData = buffer.toByteArray();
        }
        catch (SecurityException e)
        {
            // The host is optional; with none set, a denied download ends quietly.
            if(LoadCallback.hostOf(listener) != null)
            {
                LoadCallback.hostOf(listener).onAccessDenied();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (conn != null)
                {
                    conn.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            try
            {
                if (dis != null)
                {
                    dis.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            // This runs after both closes; rawData is set only when the whole stream was read, so
            // any caught failure skips the callback.
            if (rawData != null)
            {
                listener.onImageLoaded(Image.createImage(rawData, 0, rawData.length));
            }
        }
    }
}
