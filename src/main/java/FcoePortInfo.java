/*
 * Labels an FCoE port by portTextDisplayMode: 0 gives number and WWN, 1 prefers the alias and adds
 * the host name, and 2 prefers the alias alone.
 */
import java.io.Serializable;

public class FcoePortInfo extends PortInfo implements Serializable
{
   public String  toString()
   {
      switch(portTextDisplayMode)
      {
         case 0:
            return portNumber + PortWWN.toString ();
         case 1:
            if(hbaAlias != null && hbaAlias.length() > 0)
               return hbaAlias + "  (" + HostName + ")";
            else
               return portNumber + PortWWN.toString () + "  (" + HostName + ")";
         case 2:
            if(hbaAlias != null && hbaAlias.length() > 0)
               return hbaAlias;
            else
               return portNumber + PortWWN.toString ();
      }
      // Any other mode falls back to number and WWN.
      return portNumber + PortWWN.toString ();
   }
}
