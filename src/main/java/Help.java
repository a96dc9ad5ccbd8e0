/*
 * Opens the help index page in an external program instead of rendering it inside the frame. The
 * constructor builds an OS-specific file URL, then tries launch commands in a fixed order. Each
 * IOException from exec moves on to the next candidate, and a warning dialog appears only when
 * every candidate fails. A successful exec means only that a process started; the browser's own
 * exit status is never checked.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;

/**
 * Opens the help pages in a web browser.
 *
 */
public class Help extends HbanywareFrame
{
    private JEditorPane editorPane = new JEditorPane();

    private final static String WIN_ID = "Windows";
    /**
     * On Windows, rundll32 with url.dll's FileProtocolHandler opens the URL with the system's
     * default handler.
     */
    private final static String WIN_PATH = "rundll32";
    private final static String WIN_FLAG = "url.dll,FileProtocolHandler";



    /**
     * Delegates to the full constructor with an empty file name.
     */
    public Help(HBAnyware hBAnyware, RmStub rmapi, boolean debugHelp)
    {
        this(hBAnyware, rmapi, debugHelp, "");
    }

    public Help(HBAnyware hBAnyware, RmStub rmapi, boolean debugHelp, String fileName)
    {
        Runtime rt=Runtime.getRuntime();

        // The warning is shown, and the constructor then continues to the browser launch below.
        if (debugHelp)
        {
            JOptionPane.showMessageDialog(hBAnyware, "Help is currently not available for this application", "Help", JOptionPane.WARNING_MESSAGE);
        }

        // Display the requested file
        String helpPathName;
        String osName = System.getProperty("os.name");
        // Linux needs an exact name match and Windows a prefix match. Every other system, Solaris
        // included, gets the /opt path.
        if (osName.equals("Linux"))
        {
            helpPathName = "file:/usr/sbin/ocmanager/ocmanager_help/index.htm";
        }
        else if (osName.startsWith("Windows"))
        {
            String srcPath = Support.getWindowsProgramFilesDir();
            srcPath = srcPath.replace('\\', '/');
            srcPath = srcPath.replaceAll(" ", "%20");    // support for path names with embedded spaces
            helpPathName = "file:///" + srcPath + "/Emulex/Util/OCManager/ocmanager_help/index.htm";
        }
        else // other Unix systems
        {
            helpPathName = "file:/opt/ELXocm/ocmanager_help/index.htm";
        }

	    // On a system that matches none of the branches below, a URL is built but nothing is
	    // launched.
	    if (osName.equals("Linux"))
	    {
    		int inttmp=0;
   			String fs="gnome-open";
   			try
   			{
				// use konqueror when xdpyinfo reports a single-digit depth
				Process proc = rt.exec("xdpyinfo");
				InputStream	instream = proc.getInputStream();
				InputStreamReader st_input = new InputStreamReader(instream);
				BufferedReader bf_input = new BufferedReader(st_input);

				String str=null;
				int len=0;
				while ((str=bf_input.readLine())!= null)
				{
					// The whole output is read, so xdpyinfo never blocks on a full pipe before waitFor.
					if (len == 0 && str.indexOf("depth:")>=0)
					{
						StringTokenizer strtok=new StringTokenizer(str);
						// The first token is skipped and the second is taken as the depth. For
						// "depth:    24 planes", strdepth is "24" and len is 2, so the default
						// stays. A line with only one token throws NoSuchElementException, which
						// the Throwable catch below absorbs.
						strtok.nextElement();
						String strdepth = (String)strtok.nextElement();
						len = strdepth.length();
					}
				}
				// The alternate command is chosen only if xdpyinfo exits with status 0 and the
				// depth token is one character long.
				inttmp=proc.waitFor();

				if (len<2 && inttmp==0) fs="konqueror";

		    }
		    catch (Throwable e)
		    {
		    	// Any failure, such as xdpyinfo being absent, leaves fs at its default command.
		    	e.printStackTrace();
		    }

		    try
		    {
		    	// exec(String) splits on whitespace, so the URL must contain no spaces; the fixed
		    	// Linux path has none.
		    	Runtime.getRuntime().exec(fs + " " +helpPathName);
		    }
		    catch(IOException ioe)
		    {
		    	// The fallback first swaps to the other of the two initial commands, then tries
		    	// two further bare command names found through PATH.
		    	if (fs.equals("konqueror")) fs="gnome-open";
		    	else fs="konqueror";

		    	try
		    	{
		    		Runtime.getRuntime().exec(fs + " " + helpPathName);
		    	}
		    	catch(IOException ioe1)
		    	{
		    		fs="mozilla";
		    		try
		    		{
		    			Runtime.getRuntime().exec(fs + " " + helpPathName);
		    		}
		    		catch(IOException ioe2)
		    		{
		    			fs="firefox";
		    			try
		    			{
		    				Runtime.getRuntime().exec(fs + " " + helpPathName);
		    			}
		    			catch(IOException ioe3)
		    			{
		    				JOptionPane.showMessageDialog(hBAnyware, "A suitable web browser cannot be found.", "Help", JOptionPane.WARNING_MESSAGE);
		    			}
		    		}
		    	}
		    }

	    }
	    else if (osName.indexOf("Windows") != -1)
	    {
	    	try
	    	{
	            // The %20 encoding applied earlier keeps the URL a single token when exec splits
	            // this command on whitespace.
	            String cmd = WIN_PATH + " " + WIN_FLAG + " " + helpPathName;
	            Runtime.getRuntime().exec(cmd);
	    	}
	    	catch(IOException ioe3)
	    	{
	    		JOptionPane.showMessageDialog(hBAnyware, "A suitable web browser cannot be found.", "Help", JOptionPane.WARNING_MESSAGE);
	    	}
	    }
	    else if (osName.equals("Solaris") || osName.equals("SunOS"))
	    {
	    	// Seven candidates are tried in order. Absolute paths come before bare names that are
	    	// resolved through PATH.
	    	String fs="/usr/dt/bin/sdtwebclient";
	    	try
	    	{
	    		Runtime.getRuntime().exec(fs + " " + helpPathName);
	    	}
	    	catch(IOException ioe1)
	    	{
	    		fs="/usr/bin/firefox";
	    		try
	    		{
	    			Runtime.getRuntime().exec(fs + " " + helpPathName);

	    		}
	    		catch(IOException ioe3)
	    		{
	    			fs="firefox";
	    			try
	    			{
	    				Runtime.getRuntime().exec(fs + " " + helpPathName);
	    			}
	    			catch(IOException ioe5)
	    			{
	    				fs="/usr/sfw/bin/mozilla";
	    				try
	    				{
	    					Runtime.getRuntime().exec(fs + " " + helpPathName);
	    				}
	    				catch(IOException ioe7)
	    		    	{
	    		    		fs="mozilla";
	    		    		try
	    		    		{
	    		    			Runtime.getRuntime().exec(fs + " " + helpPathName);
	    		    		}
	    		    		catch(IOException ioe9)
	    		    		{
	        			    	fs="/usr/dt/appconfig/netscape/netscape";
	    		    			try
	        					{
	    		    				Runtime.getRuntime().exec(fs + " " + helpPathName);
	        					}
	        					catch(IOException ioe11)
	        		    		{
	        			    		fs="netscape";
	        						try
	        	    				{
	        	    					Runtime.getRuntime().exec(fs + " " + helpPathName);
	        	    				}
	        						catch(IOException ioe13)
	        	    		    	{
	        							JOptionPane.showMessageDialog(hBAnyware, "A suitable web browser cannot be found.", "Help", JOptionPane.WARNING_MESSAGE);
	        	    		    	}
	        		    		}
	    		    		}
	    		    	}
	    			}
	    		}
	    	}
	    }
	    // Runs after every branch, including when no launch was attempted or every attempt failed.
	    toFront();
	}
}
