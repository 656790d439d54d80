package unnamed;

import java.io.IOException;
import java.io.Reader;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads an XML document event by event: 1 ends the document, 2 opens a tag, 3 closes one
 */
public final class XmlReader
{
    /**
     * The parser that does the work
     */
    private final KXmlParser parser = new KXmlParser();

    public final void setInput(Reader reader)
    {
        try
        {
            parser.setInput(reader);
        }
        catch (XmlPullParserException e)
        {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /**
     * Moves to the next event and returns its type
     */
    public final int next() throws IOException, XmlParseException
    {
        try
        {
            return parser.next();
        }
        catch (XmlPullParserException e)
        {
            throw new XmlParseException(e.getMessage());
        }
    }

    /**
     * The name of the current tag
     */
    public final String getName()
    {
        return parser.getName();
    }

    public final String getAttributeValue(int index)
    {
        return parser.getAttributeValue(index);
    }
}
