import javax.swing.JPanel;

/**
 * Editable counterpart of SkyhawkAdapterConfigReadOnlyTemplate, as SkyhawkActiveConfigDialog sees
 * it: the flex-adapter flag it reads and the dialog it closes.
 */
public class SkyhawkAdapterConfigTemplate extends JPanel {

    /**
     * This panel opens no dialog of its own, so there is nothing to close.
     */
    public void dialogDispose() {
    }

    /**
     * Public and starts false; callers read or set it directly.
     */
    public boolean bIsFlexAdapter = false;
}
