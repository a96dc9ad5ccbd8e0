/*
 * Creates a panel with a null layout manager, so any child components need explicit bounds.
 */
import javax.swing.JPanel;

public class NicCeeTemplate extends JPanel
{
    public NicCeeTemplate(HBAnyware ea, RmStub rm)
    {
        initComponents ();
    }

    private void initComponents ()
    {
        setLayout(null);
    }

    public void fillOutForm(PortInfo port)
    {

    }
}
