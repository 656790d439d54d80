package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Asynchronously downloads a text file for a LoadCallback
 */
final class TextLoader implements Runnable
{
    /**
     * The listener to notify
     */
    private final LoadCallback listener;

    /**
     * The url of the text file to load
     */
    private final String url;

    /**
     * Constructs a new text loader
     * @param listener The listener to notify
     * @param url The url of the text file to load
     */
    TextLoader(LoadCallback listener, String url)
    {
        this.listener = listener;
        this.url = url;
    }

    /**
     * Downloads the text and passes whatever was read to the listener
     */
    public final void run()
    {
        HttpConnection httpConnection = null;
        InputStream inputStream = null;
        StringBuffer stringBuffer = new StringBuffer();

        try
        {
            httpConnection = (HttpConnection) Connector.open(url);
            inputStream = httpConnection.openInputStream();

            int nextChar;
            // Each byte becomes one char, so multi-byte text encodings are not decoded.
            while ((nextChar = inputStream.read()) != -1)
            {
                stringBuffer.append((char) nextChar);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (SecurityException e)
        {
            // The host is optional; without one, a denied connection ends with empty text.
            if(LoadCallback.hostOf(listener) != null)
            {
                LoadCallback.hostOf(listener).onAccessDenied();
            }
        }
        finally
        {
            try
            {
                if (inputStream != null)
                {
                    inputStream.close();
                }

                if (httpConnection != null)
                {
                    httpConnection.close();
                }
            } catch (IOException e)
            {
                e.printStackTrace();
            }

            // Runs on this background thread after every attempt, including failures, with
            // whatever was read, which may be empty or partial.
            listener.onTextLoaded(stringBuffer.toString());
        }
    }
}
