package unnamed;

/**
 * Thrown when a document is not well formed
 */
public final class XmlParseException extends Exception
{
    public XmlParseException(String message)
    {
        super(message);
    }
}
