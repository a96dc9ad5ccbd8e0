/*
 * Read-only panel showing one vNIC's name, outer VLAN ID and minimum and maximum bandwidth, taken
 * once from an HbaPortAttributes in the constructor; nothing in this class changes those values
 * afterward. Its Close button does not close anything itself but asks the NicPortInfoTemplate
 * passed in to dispose its dialog. This class's own dialogDispose closes its dialog field when
 * that field is non-null.
 */
import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.LayoutStyle;

public class VnicMaintDialog extends HbanywarePanel {

    /**
     * Creates new form VnicMaintDialog
     */
    public VnicMaintDialog(HBAnyware hbanyware, NicPortInfoTemplate nicPortInfoTemplate, HbaPortAttributes hbaPortAttributes) {
        // The collaborators are stored before initComponents, and the value fields are written
        // only after it, because the field widgets are created there; calling setText earlier
        // would throw NullPointerException.
        super(hbanyware);
        this.hbanyware = hbanyware;
        this.nicPortInfoTemplate = nicPortInfoTemplate;
        vnicMaintDialog = this;
        initComponents();
        vnicNameField.setText(hbaPortAttributes.getVnicName());
        // The outer VLAN ID is an int converted to decimal text; the bandwidth values are strings
        // shown exactly as given.
        outerVlanIdField.setText(Integer.toString(hbaPortAttributes.getVnicOuterVlanID()));
        minBandwidthField.setText(hbaPortAttributes.getVnicMinBandwidth());
        maxBandwidthField.setText(hbaPortAttributes.getVnicMaxBandwidth());
    }

    private HBAnyware hbanyware;
    /**
     * Receives the Close request, which closeButtonActionPerformed forwards to it.
     */
    private NicPortInfoTemplate nicPortInfoTemplate;
    private VnicMaintDialog vnicMaintDialog;
    /**
     * Window for this panel; package-private so it can be set outside this class, and
     * dialogDispose does nothing while it is null.
     */
    JDialog dialog;

    public static final String TITLE = "vNIC Information";

    /**
     * Builds a titled vNIC Info box with the name row on top and the bandwidth and VLAN grids side
     * by side below it, then places the Close button under the box.
     */
    private void initComponents() {

        vnicInfoPanel = new javax.swing.JPanel();
        bandwidthPanel = new javax.swing.JPanel();
        minBandwidthLabel = new javax.swing.JLabel();
        minBandwidthField = new javax.swing.JLabel();
        maxBandwidthLabel = new javax.swing.JLabel();
        maxBandwidthField = new javax.swing.JLabel();
        vlanPanel = new javax.swing.JPanel();
        outerVlanIdLabel = new javax.swing.JLabel();
        outerVlanIdField = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        vnicNameLabel = new javax.swing.JLabel();
        vnicNameField = new javax.swing.JTextField();
        closeButton = new javax.swing.JButton();

        vnicInfoPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("vNIC Info"));

        // Two rows of label and value, filled row by row, so each label must be added directly
        // before its value.
        bandwidthPanel.setLayout(new java.awt.GridLayout(2, 2));

        minBandwidthLabel.setText("Min. Bandwidth:");
        bandwidthPanel.add(minBandwidthLabel);

        minBandwidthField.setText("100 Mbps");
        bandwidthPanel.add(minBandwidthField);

        maxBandwidthLabel.setText("Max. Bandwidth:");
        bandwidthPanel.add(maxBandwidthLabel);

        maxBandwidthField.setText("2.50 Gbps");
        bandwidthPanel.add(maxBandwidthField);

        // The same 2 by 2 grid as bandwidthPanel; the two empty labels fill the second row, so the
        // VLAN row gets the same height as each bandwidth row and the rows line up.
        vlanPanel.setLayout(new java.awt.GridLayout(2, 2));

        outerVlanIdLabel.setText("Outer VLAN ID:");
        vlanPanel.add(outerVlanIdLabel);

        outerVlanIdField.setText("45");
        vlanPanel.add(outerVlanIdField);
        vlanPanel.add(jLabel1);
        vlanPanel.add(jLabel2);

        vnicNameLabel.setText("Name:");

        // A non-editable text field instead of a label lets a long name be selected and scrolled
        // within its 415-pixel width; setOpaque(false) lets the box background show through.
        vnicNameField.setEditable(false);
        vnicNameField.setText("ABCDEFGHIJKLMNOPQRSTUVWXYZ012345ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        vnicNameField.setOpaque(false);

        GroupLayout vnicInfoPanelLayout = new GroupLayout(vnicInfoPanel);
        vnicInfoPanel.setLayout(vnicInfoPanelLayout);
        // The name row spans the top; bandwidthPanel starts at the left margin at 242 pixels wide,
        // and vlanPanel starts 283 pixels in, leaving a gap after the bandwidth grid.
        vnicInfoPanelLayout.setHorizontalGroup(
            vnicInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(vnicInfoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(vnicNameLabel, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(vnicNameField, GroupLayout.PREFERRED_SIZE, 415, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(vnicInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(vnicInfoPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(bandwidthPanel, GroupLayout.PREFERRED_SIZE, 242, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(733, Short.MAX_VALUE)))
            .addGroup(vnicInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(vnicInfoPanelLayout.createSequentialGroup()
                    .addGap(283, 283, 283)
                    .addComponent(vlanPanel, GroupLayout.PREFERRED_SIZE, 232, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(472, Short.MAX_VALUE)))
        );
        // Both grids are anchored to the bottom of the box with flexible gaps above them, so they
        // stay below the name row as the box grows.
        vnicInfoPanelLayout.setVerticalGroup(
            vnicInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(vnicInfoPanelLayout.createSequentialGroup()
                .addGroup(vnicInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(vnicNameLabel, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vnicNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 69, Short.MAX_VALUE))
            .addGroup(vnicInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, vnicInfoPanelLayout.createSequentialGroup()
                    .addContainerGap(39, Short.MAX_VALUE)
                    .addComponent(bandwidthPanel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap()))
            .addGroup(vnicInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, vnicInfoPanelLayout.createSequentialGroup()
                    .addContainerGap(37, Short.MAX_VALUE)
                    .addComponent(vlanPanel, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap()))
        );

        // The mnemonic lets the keyboard trigger Close with the C key.
        closeButton.setMnemonic('C');
        closeButton.setText("Close");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        // The info box takes the full width, at least 532 pixels, and a gap that can shrink to
        // zero pushes the Close button to the right edge.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(vnicInfoPanel, GroupLayout.DEFAULT_SIZE, 532, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(closeButton, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(vnicInfoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(closeButton)
                .addContainerGap(26, Short.MAX_VALUE))
        );
    }

    /**
     * Calls the template's dialogDispose instead of this class's own, so the dialog held by that
     * template is the one that closes.
     */
    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        nicPortInfoTemplate.dialogDispose();
    }

    /**
     * The null check makes this do nothing when no dialog has been set.
     */
    public void dialogDispose() {
        if( dialog != null ) {
            dialog.dispose();
        }
    }

    private javax.swing.JPanel bandwidthPanel;
    private javax.swing.JButton closeButton;
    /**
     * jLabel1 and jLabel2 are the empty cells in the second row of vlanPanel.
     */
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel maxBandwidthField;
    private javax.swing.JLabel maxBandwidthLabel;
    private javax.swing.JLabel minBandwidthField;
    private javax.swing.JLabel minBandwidthLabel;
    private javax.swing.JLabel outerVlanIdField;
    private javax.swing.JLabel outerVlanIdLabel;
    private javax.swing.JPanel vlanPanel;
    private javax.swing.JPanel vnicInfoPanel;
    private javax.swing.JTextField vnicNameField;
    private javax.swing.JLabel vnicNameLabel;

}
