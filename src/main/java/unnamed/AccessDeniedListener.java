package unnamed;

/**
 * Told when a download is denied for security reasons
 */
public interface AccessDeniedListener
{
    /**
     * Fired when a download is denied for security reasons
     */
    void onAccessDenied();
}
