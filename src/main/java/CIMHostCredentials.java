/*
 * Carries the settings for connecting to a CIM agent on top of HostInfo: protocol, port, user
 * name, password and namespace, each with a plain getter and setter. The constructors set the
 * fields through those setters. The static values give the numeric and text codes for http and
 * https, with a port for each.
 */
import java.io.Serializable;

public class CIMHostCredentials
    extends HostInfo
    implements Serializable
{
    /**
     * Meant to hold one of the codes below, 1 for http or 2 for https; the no-argument constructor
     * sets 0, which is neither.
     */
    public int protocol;

    /**
     * Port for CIM Agent connection
     */
    public int port;

    /**
     * Username for connecting to CIM Agent
     */
    public String userName;

    /**
     * Password for connecting to CIM Agent
     */
    public String passWord;

    /**
     * Namespace
     */
    public String nameSpace;

    /**
     * The strings start empty rather than null, so the getters return non-null text until a setter
     * stores null.
     */
    public CIMHostCredentials( )
    {
       setProtocol(0);
       setPort(0);
       setUserName("");
       setPassWord("");
       setNameSpace("");
    }

    public CIMHostCredentials(int protocol,
                              int port,
                              String userName,
                              String passWord,
                              String nameSpace)

    {
       setProtocol(protocol);
       setPort(port);
       setUserName(userName);
       setPassWord(passWord);
       setNameSpace(nameSpace);
    }

    /**
     * This constructor never calls setProtocol, so protocol keeps Java's default value of 0.
     */
    public CIMHostCredentials(int port,
                              String userName,
                              String passWord,
                              String nameSpace)
    {
       setPort(port);
       setUserName(userName);
       setPassWord(passWord);
       setNameSpace(nameSpace);
    }

    public int getProtocol()
    {
        return protocol;
    }

    public void setProtocol(int protocol)
    {
        this.protocol = protocol;
    }

    public int getPort()
    {
        return port;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getPassWord()
    {
        return passWord;
    }

    public void setPassWord(String passWord)
    {
        this.passWord = passWord;
    }

    public String getNameSpace()
    {
        return nameSpace;
    }

    public void setNameSpace(String nameSpace)
    {
        this.nameSpace = nameSpace;
    }

   public static int http = 1;
   public static int https = 2;
   public static String http_string = "http";
   public static String https_string = "https";
   public static int http_port = 5988;
   public static int https_port = 5989;

}
