import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * HbanywarePanel is subclassed by all the dialogs which are spawned from
 * within HBAnyware.  This class sets the HBAnyware icon.
 */
public class HbanywarePanel extends JPanel
implements WindowListener {

    HBAnyware parentHbaInstance;
    /**
     * A call to the getResource() method insures that the application finds the icon
     * file regardless of what directory or path HBAnyware is launched from.
     */
    public HbanywarePanel(HBAnyware hBAnyware) {
        // Centering runs before any size is set, so getSize is still zero and the panel's top-left
        // is placed at screen centre.
        parentHbaInstance=hBAnyware;
        setPanelLocation();
       // The icon is applied to the owning HBAnyware window, and only when it has a dialog open.
       if (parentHbaInstance != null && parentHbaInstance.dialog!=null)
       {
        ClassLoader classLoader = getClass().getClassLoader();
        URL imageURL = classLoader.getResource(Strings.ELX_IMAGE_FILE);
        ImageIcon imageIcon = new ImageIcon(imageURL);
        Image image = imageIcon.getImage();
        parentHbaInstance.setIconImage(image);
       }
    }

    /**
     * Centers the panel on the screen based on the screen size and the
     * panel's own size.
     */
    public void setPanelLocation()
    {
        Toolkit t = Toolkit.getDefaultToolkit();
        Dimension d = getSize();
        Dimension screenSize = t.getScreenSize();
        int screenWidth = (int) screenSize.getWidth();
        int screenHeight = (int) screenSize.getHeight();
        int frameHeight = d.height;
        int frameWidth = d.width;
        // Example: a 1280x1024 screen and a 400x300 panel give location (440, 362).
        setLocation(   (screenWidth / 2)  - (frameWidth/ 2)  ,
                       (screenHeight / 2) - (frameHeight/ 2) );
    }

    // Methods for implementing WindowListener
    public void windowClosing(WindowEvent event){}
    public void windowOpened(WindowEvent event){}
    public void windowClosed(WindowEvent event){}
    public void windowIconified(WindowEvent event){}
    public void windowDeiconified(WindowEvent event){}
    public void windowActivated(WindowEvent event){}
    public void windowDeactivated(WindowEvent event){}
}
