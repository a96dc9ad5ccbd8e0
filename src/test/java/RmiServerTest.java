/*
 * Checks the RMI method server in two ways: once started through main and reached by a registry
 * lookup like a remote client, and once as a methods object called directly. The remote test
 * round-trips platform, management mode, discovery settings, a file's create, write, read and
 * delete, and a SAN report. The direct tests expect both file-read calls to refuse a temp file
 * with status 800, and a copy through RmStub to replace a longer local file with exactly the
 * server's bytes.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.rmi.Naming;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Random;

import org.junit.Test;

/**
 * The RMI method server: started as its main does, looked up like a remote client, it forwards a
 * call to the native library and serves the files in its install directory, and no others.
 */
public class RmiServerTest {

    @Test
    public void serverForwardsCallsAndServesFiles() throws Exception {
        // The registry is created on the port named in the lookup URL, and main binds the server
        // into it; it is unexported in finally so the port is released even when a check fails.
        Registry registry = LocateRegistry.createRegistry(23335);
        File file = null;
        try {
            HbanywareRemoteServer.main(new String[0]);
            HbanywareRemoteInterface server = (HbanywareRemoteInterface)
                Naming.lookup("rmi://localhost:23335/HbanywareRemoteInterface");
            // The nanoTime suffix keeps the name unique, and the file sits in the install
            // directory the server serves.
            file = new File(server.RmiGetAppInstallDir(), "RmiServerTest-" + System.nanoTime());

            assertEquals("Linux", server.RmiGetPlatform());
            // classes in the interface's signatures reach a client
            ManagementMode mode = server.RmiGetManagementMode();
            assertEquals(0, mode.getCallStatus());
            assertTrue(mode.getMode() >= ManagementMode.MGMT_MODE_LOCAL_ONLY && mode.getMode() <= ManagementMode.MGMT_MODE_SECURE);
            assertEquals(0, server.RmiGetDiscoverySettings().getCallStatus());

            byte[] data = "remote bytes".getBytes("US-ASCII");
            assertEquals(0, server.RmiCreateFile(file.getPath(), true));
            assertEquals(0, server.RmiWriteFileBytes(file.getPath(), data, data.length, false));
            // Reads from offset 0 up to 64 bytes, so the 12-byte payload comes back whole.
            RemoteByteBuffer read = server.RmiReadFileBytes(file.getPath(), 0, 64);
            assertEquals(0, read.getCallStatus());
            assertArrayEquals(data, read.getBytes());
            assertEquals(0, server.RmiDeleteFile(file.getPath()));
            assertFalse(file.exists());

            assertEquals(0, server.RmiGetReport("RmiServerTest.xml", "xml"));
            read = server.RmiGetSanReportFile("RmiServerTest.xml");
            assertTrue(new String(read.getBytes(), "US-ASCII").contains("<SanReport>"));
            server.RmiDeleteSanReportFile("RmiServerTest.xml");
        } finally {
            // Deletes the file again in case an assertion failed before the remote delete.
            if (file != null)
                file.delete();
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }

    @Test
    public void serverRefusesFilesOutsideItsInstallDirectory() throws Exception {
        File file = File.createTempFile("RmiServerTest-", ".txt");
        HbanywareRemoteMethods server = new HbanywareRemoteMethods();
        try {
            Files.write(file.toPath(), "local bytes".getBytes("US-ASCII"));
            // Both read paths give 800 for this file; RmReadFile carries the status as a
            // GenericInt in its first list element.
            assertEquals(800, server.RmiReadFileBytes(file.getPath(), 0, 64).getCallStatus());
            assertEquals(800, ((GenericInt) server.RmiReadFile(file.getPath()).get(0)).getValue());
        } finally {
            file.delete();
            // The methods object is unexported in finally so it does not outlive the test.
            UnicastRemoteObject.unexportObject(server, true);
        }
    }

    @Test
    public void copiesWholeFileFromServer() throws Exception {
        HbanywareRemoteMethods server = new HbanywareRemoteMethods();
        File remote = new File(server.RmiGetAppInstallDir(), "RmiServerTest-" + System.nanoTime());
        File local = File.createTempFile("RmiServerTest-", ".bin");
        byte[] data = new byte[10000];
        new Random(1).nextBytes(data);
        // Setting the static rmiapi to this object lets the copy through RmStub reach it; it is
        // reset to null in finally.
        RmStub.rmiapi = server;
        try {
            Files.write(remote.toPath(), data);
            Files.write(local.toPath(), new byte[12000]); // an older, longer copy
            // Status 0 and an exact match with the 10000 bytes show that the 12000-byte copy was
            // cut to length, not just overwritten at the front.
            assertEquals(0, Support.copyFileFromWeblaunchServer(remote.getPath(), local, new RmStub(RmStub.APP_ID_STANDARD)));
            assertArrayEquals(data, Files.readAllBytes(local.toPath()));
        } finally {
            RmStub.rmiapi = null;
            remote.delete();
            local.delete();
            UnicastRemoteObject.unexportObject(server, true);
        }
    }
}
