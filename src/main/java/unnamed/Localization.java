/*
 * Fills a table of key=text pairs from a UTF-8 resource on the first lookup, under the class lock,
 * then answers each key from it, giving null for unknown keys; the table is never reloaded, even
 * after a failed read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * The game's texts, read from /res/text.txt, one key=text a line
 */
public final class Localization
{
    /**
     * The texts by key, read on first use
     */
    private static Hashtable texts;

    public static synchronized String getText(String key)
    {
        if (texts == null)
        {
            texts = new Hashtable();
            try
            {
                InputStreamReader reader = new InputStreamReader(Localization.class.getResourceAsStream("/res/text.txt"), "UTF-8");
                StringBuffer line = new StringBuffer();
                int c;
                do
                {
                    c = reader.read();
                    // End of stream also ends a line, so a last line with no newline is still
                    // parsed.
                    if (c == '\n' || c == -1)
                    {
                        // Trimming drops a carriage return and spaces; lines with no '=' or a
                        // leading one are skipped, and only the first '=' splits, so "a=b=c" maps
                        // a to "b=c".
                        String entry = line.toString().trim();
                        int separator = entry.indexOf('=');
                        if (separator > 0)
                        {
                            texts.put(entry.substring(0, separator), entry.substring(separator + 1));
                        }
                        line.setLength(0);
                    }
                    else
                    {
                        line.append((char) c);
                    }
                }
                while (c != -1);
                reader.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return (String) texts.get(key);
    }
}
