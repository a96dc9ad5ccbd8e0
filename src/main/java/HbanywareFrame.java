import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * HbanywareFrame is subclassed by all the windows which are spawned from
 * within HBAnyware.  This class sets the HBAnyware icon.
 */

class HbanywareFrame extends JFrame {

    /**
     * A call to the getResource() method insures that the application finds the icon
     * file regardless of what directory or path HBAnyware is launched from.
     */
    public HbanywareFrame() {
        // The icon is resolved through the class loader, so it is found on the classpath
        // regardless of the working directory; a missing resource gives a null URL.
        ClassLoader classLoader = getClass().getClassLoader();
        URL imageURL = classLoader.getResource(Strings.ELX_IMAGE_FILE);
        ImageIcon imageIcon = new ImageIcon(imageURL);
        Image image = imageIcon.getImage();
        setIconImage(image);
    }
}
