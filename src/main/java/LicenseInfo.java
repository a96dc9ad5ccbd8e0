/**
 * Element type of the adapter licence list read by the adapter information tab.
 */
public class LicenseInfo implements java.io.Serializable
{
}
