import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Editable counterpart of SkyhawkAdapterConfigReadOnlyTemplate, as SkyhawkActiveConfigDialog sees
 * it: the flex-adapter flag it reads and the dialog it closes.
 */
public class SkyhawkAdapterConfigTemplate extends JPanel {

    /**
     * Safe to call before any dialog has been opened, because a null dialog is skipped.
     */
    public void dialogDispose() {
        if (dialog != null) {
            dialog.dispose();
        }
    }

    private JDialog dialog;
    public boolean bIsFlexAdapter = false;
}
