package unnamed;

/**
 * Told when a download is denied for security reasons
 */
public interface AccessDeniedListener
{
    void onAccessDenied();
}
