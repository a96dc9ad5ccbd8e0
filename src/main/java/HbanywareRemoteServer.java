/*
 * Starts a standalone process that creates one HbanywareRemoteMethods object and binds it in the
 * RMI registry, printing progress or the caught failure.
 */
import java.rmi.Naming;

public class HbanywareRemoteServer
{
	public static void main(String[] args)
	{
		try
		{
			System.out.println("HbanywareRemoteServer: Ready to perform rebind\n");
			HbanywareRemoteMethods remoteMethods = new HbanywareRemoteMethods();
			System.out.println("HbanywareRemoteServer: remoteMethods object initialized OK\n");
			// rebind replaces any existing binding under this name, and it needs a registry
			// already listening on localhost port 23335.
			Naming.rebind("rmi://localhost:23335/HbanywareRemoteInterface", remoteMethods);
			System.out.println("HbanyareRemoteServer: HBAnyware remote method server is ready.");
		}
		catch (Exception e)
		{
			System.out.println("HbanywareRemoteServer: HBAnyare remote method server failed: " + e);
		}
	}
}
