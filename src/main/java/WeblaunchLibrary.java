import java.io.Serializable;

public class WeblaunchLibrary implements Serializable
{
    /**
     * This always returns false, so no caller receives an admin result from this class.
     */
    public boolean IsAdminUser()
    {
        /* This is used to determine if the user is Admin userid or not */
        return false;
    }

    /**
     * This intentionally does nothing, because the class has no state to copy.
     */
    public void sync(WeblaunchLibrary weblaunch) {
    }
}
