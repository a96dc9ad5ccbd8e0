/**
 * Holds a resource type number and a version string; every constructor and setter that takes a
 * version stores it through toString, so a null version throws NullPointerException, and toString
 * returns only the version so the object displays as its version text.
 */
public class ResourceAttributes
{
  private long ResourceType;
  private String ResourceVersion;
  
  public ResourceAttributes()
  {
    ResourceType = 0;
    ResourceVersion = new String();
  }
  
  public ResourceAttributes(long rType, String rVersion)
  {
    ResourceType = rType;
    ResourceVersion = rVersion.toString();
  }
  
  public void SetResourceAttributes(long rType, String rVersion)
  {
    ResourceType = rType;
    ResourceVersion = rVersion.toString();
  }
  
  public long getResourceType()
  {
    return ResourceType;
  }
  
  public String getResourceVersion()
  {
    return ResourceVersion;
  }
  
  public void setResourceSType(long rType)
  {
    ResourceType = rType;
  }
  
  public void setResourceVersion(String rVersion)
  {
    ResourceVersion = rVersion.toString();
  }
  
  public String toString()
  {
    return ResourceVersion;
  }
}
