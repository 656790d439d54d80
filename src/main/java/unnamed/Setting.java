package unnamed;

/**
 * A named value to keep
 */
public final class Setting
{
    /**
     * The name the value is kept under
     */
    private final String name;

    /**
     * The value
     */
    private final String value;

    /**
     * Both fields are final, so a changed value needs a new Setting.
     */
    public Setting(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public final String getName()
    {
        return name;
    }

    public final String getValue()
    {
        return value;
    }
}
