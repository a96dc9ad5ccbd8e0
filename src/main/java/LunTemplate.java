/*
 * Shows one selected LUN in a Swing panel: vendor, mapping, capacity and masking details, plus
 * ExpressLane controls that set the LUN's state and frame priority through RmStub calls.
 * fillOutForm stores the LUN and calls getLunInfo. getLunInfo walks up the tree from the selected
 * node to the target and port, queries adapter features, driver parameters, priority ranges and
 * LUN attributes, and then picks the cards, fields and messages to show. The checkbox and button
 * handlers send changes with RmSetLunOASInfo, write the new state into the stored LunInfo on
 * success and usually call getLunInfo again, so the form is redrawn from that object. The fields
 * xlaneState, framePriorityConfigured, framePriorityPending and priorityLevelInfo are shared by
 * getLunInfo, the combo box listener, the text field document and resolveApplyButtonState, which
 * together decide whether Apply is enabled.
 */
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.tree.DefaultMutableTreeNode;

public class LunTemplate extends javax.swing.JPanel {

    /**
     * capacityInfoField holds a one-line summary of capacity and block size, rebuilt by getLunInfo
     * and clearUnknownFields whenever the two value labels change.
     */
    JLabel title = new JLabel("");
    JLabel capacityInfoField = new JLabel("");
    JLabel blankLabel0 = new JLabel(" ");
    JLabel blankLabel1 = new JLabel("   ");
    JLabel blankLabel2 = new JLabel("   ");
    /**
     * True only when the LUN's physical port reports itself as a CIM port; it is cleared at the
     * start of every getLunInfo call and read by getCimDisplay.
     */
    private boolean isCIMHost = false;

    /** Creates new form LunTemplate */
    public LunTemplate(boolean initialSearch, HBAnyware app, RmStub api)
    {
        // Components are built first because the card registrations at the end need the panels and
        // their CardLayout managers to exist. The application and RmStub references stored here
        // are used by every later query and handler. No LUN is loaded here: fillOutForm must run
        // before the checkbox or buttons are used, since their handlers read lunInfo.
        initComponents();
        hBAnyware = app;
        rmapi = api;
        lunTemplate = this;
        colorRed = Color.red;
        colorRed = colorRed.darker();
        colorBlack = Color.black;
        colorBlack = colorBlack.darker();
		// Image names are resolved relative to the HBAnyware class, so the GIF files have to sit
		// beside that class on the class path.
		URL maskedImgURL = HBAnyware.class.getResource("lun.gif");
		URL unmaskedImgURL = HBAnyware.class.getResource("lunMasked.gif");
		URL maskingDisabledImgURL = HBAnyware.class.getResource("lunMaskingDisabled.gif");
        maskIcon = new ImageIcon(unmaskedImgURL);
        unmaskIcon = new ImageIcon(maskedImgURL);
        lunMaskingDisabledIcon = new ImageIcon(maskingDisabledImgURL);

        // getLunInfo resets both flags again on each load; they only matter to getCimDisplay.
        isCIMHost = false;
        bLunFeatureSupported = false;

        // Add control cards
        prioritySelectionCardPanel.add(prioritySelectionPanel, "XLane OK");
        // The card names registered here must match the strings getLunInfo passes to
        // CardLayout.show. One card holds the priority controls and the other holds the message
        // shown when the driver has ExpressLane turned off.
        prioritySelectionCardPanel.add(xlaneDisabledPanel, "XLane Disabled");

        // priorityLevelPanel switches between a plain label and the combo box of priority ranges;
        // the numeric entry field priorityValueField is not one of these cards and is shown or
        // hidden separately.
        priorityLevelPanel.add(priorityLevelTextField, "Priority Field");
        priorityLevelPanel.add(priorityLevelListBox, "Priority List");

    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Only creates widgets, placeholder texts and layouts, and wires the listeners to the
        // handler methods below; every real value is written later by getLunInfo or
        // clearUnknownFields.
        priorityLevelListBox = new javax.swing.JComboBox<>();
        priorityLevelTextField = new javax.swing.JLabel();
        prioritySelectionPanel = new javax.swing.JPanel();
        framePriorityApplyButton = new javax.swing.JButton();
        priorityLevelLabel = new javax.swing.JLabel();
        framePriorityMessageLabel1 = new javax.swing.JLabel();
        priorityLevelPanel = new javax.swing.JPanel();
        priorityValueLabel = new javax.swing.JLabel();
        priorityValueFieldRange = new javax.swing.JLabel();
        priorityValueField = new javax.swing.JTextField();
        xlaneDisabledPanel = new javax.swing.JPanel();
        xlaneDisabledMessage = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        vendorPanel = new javax.swing.JPanel();
        vendorId = new javax.swing.JLabel();
        productId = new javax.swing.JLabel();
        productRevision = new javax.swing.JLabel();
        vendorIdField = new javax.swing.JLabel();
        productIdField = new javax.swing.JLabel();
        productRevisionField = new javax.swing.JLabel();
        mappingInfoPanel = new javax.swing.JPanel();
        fcpLun = new javax.swing.JLabel();
        scsiOSLun = new javax.swing.JLabel();
        OSDeviceName = new javax.swing.JLabel();
        fcpLunField = new javax.swing.JLabel();
        scsiOSLunField = new javax.swing.JLabel();
        OSDeviceNameField = new javax.swing.JLabel();
        lunCapacityPanel = new javax.swing.JPanel();
        capacity = new javax.swing.JLabel();
        capacityField = new javax.swing.JLabel();
        blockLength = new javax.swing.JLabel();
        blockLengthField = new javax.swing.JLabel();
        lunMaskingPanel = new javax.swing.JPanel();
        lunMaskinglabel = new javax.swing.JLabel();
        lunMaskingField = new javax.swing.JLabel();
        expressLanePanel = new javax.swing.JPanel();
        expressLaneTopPanel = new javax.swing.JPanel();
        expressLaneCheckbox = new javax.swing.JCheckBox();
        disableXlaneOnAllLunsButton = new javax.swing.JButton();
        prioritySelectionCardPanel = new javax.swing.JPanel();
        adapterSelector = new javax.swing.JComboBox<>();

        // ItemListener fires for both deselection and selection, and the handler acts only on
        // SELECTED. It also fires while getLunInfo refills the list and sets the selection, which
        // is how framePriorityPending follows a newly loaded LUN.
        priorityLevelListBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                priorityLevelListBoxItemStateChanged(evt);
            }
        });

        // The label card keeps N/A, because values are typed into priorityValueField rather than
        // here.
        priorityLevelTextField.setText("N/A");

        // The titled border groups the priority label, card panel, numeric entry, range text,
        // Apply button and the message label below them.
        prioritySelectionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Frame Priority Selection"));
        framePriorityApplyButton.setText("Apply");
        framePriorityApplyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                framePriorityApplyButtonActionPerformed(evt);
            }
        });

        priorityLevelLabel.setText("Priority Level: ");

        // Placeholder only; getLunInfo either clears this label or fills it with one of the HTML
        // messages.
        framePriorityMessageLabel1.setText("Informational message 1");

        // Leaves a 5 pixel horizontal and 3 pixel vertical gap around whichever priority card is
        // showing.
        priorityLevelPanel.setLayout(new java.awt.CardLayout(5, 3));

        priorityValueLabel.setText("Priority Value:");

        // Both the range text and the value are placeholders; getLunInfo rewrites them whenever it
        // switches to the numeric field.
        priorityValueFieldRange.setText("Range: 0-127");

        priorityValueField.setText("55");

        // Horizontally the message label takes a full row of its own. The second row holds the
        // label, the 94 pixel card panel, the value label, the 35 pixel field and the range text,
        // and a stretchable gap pushes Apply to the right edge.
        javax.swing.GroupLayout prioritySelectionPanelLayout = new javax.swing.GroupLayout(prioritySelectionPanel);
        prioritySelectionPanel.setLayout(prioritySelectionPanelLayout);
        prioritySelectionPanelLayout.setHorizontalGroup(
            prioritySelectionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(prioritySelectionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(prioritySelectionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(framePriorityMessageLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(prioritySelectionPanelLayout.createSequentialGroup()
                        .addComponent(priorityLevelLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(priorityLevelPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 94, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(58, 58, 58)
                        .addComponent(priorityValueLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(priorityValueField, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(priorityValueFieldRange, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 54, Short.MAX_VALUE)
                        .addComponent(framePriorityApplyButton)))
                .addContainerGap())
        );

        // Vertically the value controls and the Apply button share a baseline with the level label
        // and card panel, and a 26 pixel gap separates them from the message label, which may
        // grow.
        prioritySelectionPanelLayout.setVerticalGroup(
            prioritySelectionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(prioritySelectionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(prioritySelectionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, prioritySelectionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE, false)
                        .addComponent(priorityValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 29, Short.MAX_VALUE)
                        .addComponent(priorityValueFieldRange, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(priorityValueField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(framePriorityApplyButton))
                    .addComponent(priorityLevelLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 29, Short.MAX_VALUE)
                    .addComponent(priorityLevelPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(26, 26, 26)
                .addComponent(framePriorityMessageLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 40, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Placeholder; getLunInfo replaces it with XLANE_NOT_ENABLED_MESSAGE before showing this
        // card.
        xlaneDisabledMessage.setText("xlane");

        javax.swing.GroupLayout xlaneDisabledPanelLayout = new javax.swing.GroupLayout(xlaneDisabledPanel);
        xlaneDisabledPanel.setLayout(xlaneDisabledPanelLayout);
        xlaneDisabledPanelLayout.setHorizontalGroup(
            xlaneDisabledPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(xlaneDisabledPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xlaneDisabledMessage, javax.swing.GroupLayout.DEFAULT_SIZE, 506, Short.MAX_VALUE)
                .addContainerGap())
        );
        xlaneDisabledPanelLayout.setVerticalGroup(
            xlaneDisabledPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(xlaneDisabledPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xlaneDisabledMessage, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(36, Short.MAX_VALUE))
        );

        // The maximum size is effectively unbounded, so the panel can grow with its container; 494
        // by 494 is reported as its minimum.
        setMaximumSize(new java.awt.Dimension(2147483647, 2147483647));
        setMinimumSize(new java.awt.Dimension(494, 494));
        setPreferredSize(new java.awt.Dimension(575, 575));
        setLayout(new java.awt.GridBagLayout());

        // The whole form sits in jPanel1 inside this scroll pane, so scroll bars appear once the
        // viewport is smaller than jPanel1's 500 by 520 preferred size.
        jScrollPane1.setPreferredSize(new java.awt.Dimension(154, 104));

        // Focus requests are turned off on jPanel1 so that clicking its background does not take
        // focus away from the controls.
        jPanel1.setMinimumSize(new java.awt.Dimension(475, 260));
        jPanel1.setPreferredSize(new java.awt.Dimension(500, 520));
        jPanel1.setRequestFocusEnabled(false);

        // Each information block gets a titled border and its own GroupLayout with caption labels
        // in one column and value labels in the next.
        vendorPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Vendor/Product Information"));
        vendorId.setText("Vendor Name:");

        productId.setText("Product ID:");

        productRevision.setText("Revision:");

        vendorIdField.setText("Vendor Name");

        productIdField.setText("Product ID");

        productRevisionField.setText("Revision Field");

        javax.swing.GroupLayout vendorPanelLayout = new javax.swing.GroupLayout(vendorPanel);
        vendorPanel.setLayout(vendorPanelLayout);
        // The caption column has a 91 pixel default width and the value column takes the remaining
        // width, so long vendor or product strings push only the value column.
        vendorPanelLayout.setHorizontalGroup(
            vendorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(vendorPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(vendorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(vendorId, javax.swing.GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE)
                    .addComponent(productId, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(productRevision, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(vendorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(vendorIdField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(productIdField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(productRevisionField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        vendorPanelLayout.setVerticalGroup(
            vendorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(vendorPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(vendorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(vendorId)
                    .addComponent(vendorIdField))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(vendorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(productId)
                    .addComponent(productIdField))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(vendorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(productRevision)
                    .addComponent(productRevisionField))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The jLabel texts in this and the following blocks are placeholders that getLunInfo or
        // clearUnknownFields overwrite before the form is seen with a LUN.
        mappingInfoPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Mapping Information"));
        fcpLun.setText("FCP LUN:");

        scsiOSLun.setText("SCSI OS LUN:");

        OSDeviceName.setText("OS Device Name: ");

        fcpLunField.setText("jLabel4");

        scsiOSLunField.setText("jLabel5");

        OSDeviceNameField.setText("jLabel6");

        javax.swing.GroupLayout mappingInfoPanelLayout = new javax.swing.GroupLayout(mappingInfoPanel);
        mappingInfoPanel.setLayout(mappingInfoPanelLayout);
        // FCP LUN and SCSI OS LUN share one row with fixed widths of 170, 100 and 94 pixels, and
        // the device name gets a row of its own that stretches.
        mappingInfoPanelLayout.setHorizontalGroup(
            mappingInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mappingInfoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mappingInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(fcpLun, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(OSDeviceName, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mappingInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mappingInfoPanelLayout.createSequentialGroup()
                        .addComponent(fcpLunField, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(28, 28, 28)
                        .addComponent(scsiOSLun, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(scsiOSLunField, javax.swing.GroupLayout.PREFERRED_SIZE, 94, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(OSDeviceNameField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        mappingInfoPanelLayout.setVerticalGroup(
            mappingInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mappingInfoPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(mappingInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mappingInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(scsiOSLun, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(scsiOSLunField))
                    .addGroup(mappingInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(fcpLun)
                        .addComponent(fcpLunField)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mappingInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(OSDeviceName)
                    .addComponent(OSDeviceNameField)))
        );
        // The capacity and block size pairs sit on one baseline row, with a stretchable gap
        // between the two pairs.
        lunCapacityPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("LUN Capacity"));
        capacity.setText("Capacity: ");

        capacityField.setText("jLabel2");

        blockLength.setText("Block Size: ");

        blockLengthField.setText("jLabel4");

        javax.swing.GroupLayout lunCapacityPanelLayout = new javax.swing.GroupLayout(lunCapacityPanel);
        lunCapacityPanel.setLayout(lunCapacityPanelLayout);
        // Fixed widths of 97, 114, 85 and 120 pixels keep the values aligned, and an 85 pixel gap
        // is kept at the right.
        lunCapacityPanelLayout.setHorizontalGroup(
            lunCapacityPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lunCapacityPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(capacity, javax.swing.GroupLayout.PREFERRED_SIZE, 97, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(capacityField, javax.swing.GroupLayout.PREFERRED_SIZE, 114, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(blockLength, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(blockLengthField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(85, 85, 85))
        );
        lunCapacityPanelLayout.setVerticalGroup(
            lunCapacityPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lunCapacityPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(lunCapacityPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(capacity)
                    .addComponent(capacityField)
                    .addComponent(blockLength)
                    .addComponent(blockLengthField))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Only the mask status label is shown here; getLunInfo hides the whole block for LUNs
        // under a virtual port.
        lunMaskingPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("LUN Masking Information"));
        lunMaskinglabel.setText("Current Mask Status: ");

        lunMaskingField.setText("jLabel2");

        javax.swing.GroupLayout lunMaskingPanelLayout = new javax.swing.GroupLayout(lunMaskingPanel);
        lunMaskingPanel.setLayout(lunMaskingPanelLayout);
        lunMaskingPanelLayout.setHorizontalGroup(
            lunMaskingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lunMaskingPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lunMaskinglabel, javax.swing.GroupLayout.PREFERRED_SIZE, 159, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lunMaskingField, javax.swing.GroupLayout.PREFERRED_SIZE, 156, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        lunMaskingPanelLayout.setVerticalGroup(
            lunMaskingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lunMaskingPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(lunMaskingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lunMaskinglabel)
                    .addComponent(lunMaskingField))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // BorderLayout puts the checkbox and the disable-all button in a top row and gives the
        // centre to the priority card panel.
        expressLanePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("ExpressLane"));
        expressLanePanel.setLayout(new java.awt.BorderLayout());

        // An action listener is used, so the handler runs only on user clicks and not when
        // getLunInfo calls setSelected.
        expressLaneCheckbox.setText("Enable ExpressLane");
        expressLaneCheckbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                expressLaneCheckboxActionPerformed(evt);
            }
        });

        // The handler asks for confirmation before changing every LUN under the same target.
        disableXlaneOnAllLunsButton.setText("Disable ExpressLane on all LUNs");
        disableXlaneOnAllLunsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                disableXlaneOnAllLunsButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout expressLaneTopPanelLayout = new javax.swing.GroupLayout(expressLaneTopPanel);
        expressLaneTopPanel.setLayout(expressLaneTopPanelLayout);
        // The checkbox is fixed at 152 pixels and a gap of at least 195 pixels separates it from
        // the right-aligned button.
        expressLaneTopPanelLayout.setHorizontalGroup(
            expressLaneTopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(expressLaneTopPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(expressLaneCheckbox, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 195, Short.MAX_VALUE)
                .addComponent(disableXlaneOnAllLunsButton)
                .addContainerGap())
        );
        expressLaneTopPanelLayout.setVerticalGroup(
            expressLaneTopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, expressLaneTopPanelLayout.createSequentialGroup()
                .addGap(0, 2, Short.MAX_VALUE)
                .addGroup(expressLaneTopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(expressLaneCheckbox, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(disableXlaneOnAllLunsButton)))
        );
        // The card panel has no cards yet; the constructor adds them after this method returns.
        expressLanePanel.add(expressLaneTopPanel, BorderLayout.PAGE_START);

        // CardLayout must be set before the constructor adds the two named cards, and getLunInfo
        // casts this layout back to CardLayout.
        prioritySelectionCardPanel.setLayout(new java.awt.CardLayout());

        expressLanePanel.add(prioritySelectionCardPanel, BorderLayout.CENTER);

        // Each index is passed to RmPriorityLevelSelector. The labels name range sets and status
        // codes; the codes 376, 351, 254 and 248 are the same ones getLunInfo maps to messages
        // when RmGetPriorityLevelList fails. fillOutForm hides this selector every time a LUN is
        // loaded.
        adapterSelector.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Ranges (0-50, 51-127)", "Ranges (0-10, 11-110, 111-127)", "Ranges (0-60, 61-127)", "Ranges (0-1, 2-3)", "Ranges (None)", "Ranges (10-66)", "Ranges (23-50, 51-127)", "Ranges (0-10, 11-110, 111-120)", "Ranges (0-80)", "Ranges (0-1)", "Ranges (1-2, 3-4)", "Priority Info Unavailable (376)", "Link down (351)", "Timeout (254)", "Not supported HW/FW (248)", "Miscellaneous error (199)", " "}));
        adapterSelector.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                adapterSelectorActionPerformed(evt);
            }
        });

        // Horizontally the five blocks share one full-width column with a 20 pixel right margin,
        // and the selector is fixed at 240 pixels below them.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(expressLanePanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(mappingInfoPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(vendorPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(lunCapacityPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(lunMaskingPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(20, 20, 20))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(adapterSelector, javax.swing.GroupLayout.PREFERRED_SIZE, 240, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
        );
        // Vertically the blocks are stacked as vendor, mapping, capacity, masking, and ExpressLane
        // (244 pixels tall), followed by the selector and a trailing gap of at least 13 pixels.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(vendorPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mappingInfoPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lunCapacityPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lunMaskingPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(expressLanePanel, javax.swing.GroupLayout.PREFERRED_SIZE, 244, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(adapterSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(13, Short.MAX_VALUE))
        );
        // The scroll pane shows jPanel1 as its viewport view, so scrolling moves the whole form at
        // once.
        jScrollPane1.setViewportView(jPanel1);

		// The scroll pane takes the single grid cell and fills it; weights of 1.0 give it all
		// extra space, and the internal padding raises its minimum size by 691 by 553 pixels.
		java.awt.GridBagConstraints gridBagConstraints46 = new java.awt.GridBagConstraints();
		gridBagConstraints46.gridx = 0;
		gridBagConstraints46.gridy = 0;
		gridBagConstraints46.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints46.ipadx = 691;
		gridBagConstraints46.ipady = 553;
		gridBagConstraints46.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints46.weightx = 1.0;
		gridBagConstraints46.weighty = 1.0;
		add(jScrollPane1, gridBagConstraints46);

	}//GEN-END:initComponents

    /**
     * Runs when the user toggles ExpressLane for this LUN. It sends the new state together with
     * frame priority 0, so turning ExpressLane on or off also clears the LUN's priority. The wait
     * cursor is set before the blocking call and restored on both paths before any dialog appears.
     */
    private void expressLaneCheckboxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_expressLaneCheckboxActionPerformed

        // xlaneState is also sent by the Apply handler and read by resolveApplyButtonState. If the
        // call below fails, the reload takes it back from the unchanged lunInfo whenever the
        // driver has ExpressLane on.
        if (expressLaneCheckbox.isSelected()) {
            xlaneState = 1;
        } else {
            xlaneState = 0;
        }

        // Set the cursor
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
	    // The LUN is addressed by the proxy address, the physical and logical adapter WWNs, the
	    // target port WWN and the SCSI OS LUN, all taken from lunInfo.
	    int status = rmapi.RmSetLunOASInfo((lunInfo.getProxyAddress()), 
                                     (lunInfo.getPhysicalHbaWwn()), 
                                     (lunInfo.getHbaWWN()), 
                                     (lunInfo.getPortWWN()), 
                                     (lunInfo.getScsiOSLun()), 
                                     xlaneState, 
                                     (byte)0);
        // Any nonzero status counts as failure. lunInfo still holds the old state, so reloading
        // before the dialog returns the checkbox and priority controls to what was last stored,
        // and the form behind the error message is already correct.
        if (status != 0) {

            // Need to reset the checkbox on failure
            getLunInfo(lunInfo, false);

            // Set the cursor
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            // The message shows the numeric status and the text from Error.hbaErrorToString, for
            // example ERROR<254> followed by that description.
            String errorInfo = "Failed to set ExpressLane state\n\nERROR<" + 
                               Integer.toString(status) + ">: " + 
                               Error.hbaErrorToString(status, null);
            JOptionPane.showMessageDialog(lunTemplate, errorInfo, "Change ExpressLane Settings", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Update the LUN object
        lunInfo.setOasStatus(xlaneState);
        // Both updates must happen before the reload, because getLunInfo takes xlaneState and the
        // configured frame priority from lunInfo; without them the checkbox would fall back to the
        // old state.
        lunInfo.setFramePriority((byte)0);

        // Now reset the lunInfo object
        hBAnyware.sendCurrentNodeChangedEvent();
        // The application is notified first, then the form reloads from the updated object.
        getLunInfo(lunInfo, false);

        // Set the cursor
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }//GEN-LAST:event_expressLaneCheckboxActionPerformed

    /**
     * Commits framePriorityPending together with the current xlaneState for this LUN. A pending
     * value of 0 first needs an explicit Yes, because the warning says the LUN then uses the
     * driver's XLanePriority value, which is quoted as xlanePriorityConfigured. For example, with
     * 5 the prompt ends in (Priority=5). Choosing No or closing the dialog changes nothing.
     */
    private void framePriorityApplyButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        int status = 0;

        // If priority is 0 perform confirmation
        if (framePriorityPending == 0) {
            // Newlines format this text for the plain JOptionPane message, unlike the HTML strings
            // used in the form's labels.
            String errorInfo = SET_TO_ZERO_MESSAGE + " (" +
                               "Priority=" + Integer.toString(xlanePriorityConfigured) + ").\n\n" +
                               "Do you wish to do this?";
        
            if (JOptionPane.showConfirmDialog(lunTemplate, errorInfo, "Change Priority Settings", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
                return;
            }
        }

        // Set the cursor
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        // Commit the changes
	    status = rmapi.RmSetLunOASInfo((lunInfo.getProxyAddress()), 
                                 (lunInfo.getPhysicalHbaWwn()), 
                                 (lunInfo.getHbaWWN()), 
                                 (lunInfo.getPortWWN()), 
                                 (lunInfo.getScsiOSLun()), 
                                 xlaneState, 
                                 framePriorityPending);
        // On failure the reload puts the shown values back from lunInfo, which still holds the
        // previous priority, and the wait cursor is cleared before the error dialog opens.
        if (status != 0) {

            // Need to reset to original values on failure
            getLunInfo(lunInfo, false);

            // Set the cursor
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            String errorInfo = "Failed to set priority level\n\nERROR<" + 
                               Integer.toString(status) + ">: " + 
                               Error.hbaErrorToString(status, null);
            JOptionPane.showMessageDialog(lunTemplate, errorInfo, "Change Priority Settings", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // If the operation succeeded then update the LUN object
        lunInfo.setOasStatus(xlaneState);
        // After this store the reload reads the new value back as framePriorityConfigured, so
        // pending and configured start out equal again and the form reflects the committed
        // priority.
        lunInfo.setFramePriority(framePriorityPending);

        // Now reset the LUN object
        hBAnyware.sendCurrentNodeChangedEvent();
        getLunInfo(lunInfo, false);

        // Set the cursor
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Turns the selected range into a pending priority. If the configured value lies from low up
     * to but not including high, it is kept, except that 0 becomes high; any other configured
     * value gives high. With ranges 0-50 and 51-127: configured 20 on 0-50 keeps 20, selecting
     * 51-127 gives 127, and configured 0 on 0-50 gives 50. Configured 50 on 0-50 falls to the else
     * branch but still yields 50.
     */
    private void priorityLevelListBoxItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_priorityLevelListBoxItemStateChanged
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            // getLunInfo fills this list only with entries from the range list, so the cast
            // matches what it added.
            PriorityLevelRangeEntry entry = (PriorityLevelRangeEntry)priorityLevelListBox.getSelectedItem();

            if ((framePriorityConfigured >= entry.getLowValue()) && (framePriorityConfigured <= entry.getHighValue()) && (framePriorityConfigured != entry.getHighValue())) {
                if (framePriorityConfigured == 0) {
                    framePriorityPending = (byte)entry.getHighValue();
                } else {
                    framePriorityPending = framePriorityConfigured;
                }

                // out of range
            } else {
                // select the maximum range item
                framePriorityPending = (byte)entry.getHighValue();
            }

            // Apply is re-evaluated against the new pending value; priorityLevelInfo is already
            // set because getLunInfo creates it before it fills this list.
            resolveApplyButtonState();
        }
    }//GEN-LAST:event_priorityLevelListBoxItemStateChanged

    private void adapterSelectorActionPerformed(java.awt.event.ActionEvent evt) {

        // The selected index goes to the RmStub, and the current LUN is then reloaded, so the
        // priority cards and messages are rebuilt from what RmGetPriorityLevelList reports
        // afterwards.
        rmapi.RmPriorityLevelSelector(adapterSelector.getSelectedIndex());
        getLunInfo(lunInfo, false);
    }

    /**
     * Turns ExpressLane off for every LUN under the selected LUN's target with one call, then
     * updates the tree nodes locally instead of querying each LUN. It expects the selected tree
     * node to be a LUN node whose parent is the target node, the same shape getLunInfo relies on.
     */
    private void disableXlaneOnAllLunsButtonActionPerformed(java.awt.event.ActionEvent evt) {
        int status = 0;
        LunInfo info = null;

        DefaultMutableTreeNode currentNode;
        DefaultMutableTreeNode targetNode;

        // Only an explicit Yes continues. Closing the dialog returns CLOSED_OPTION, which cancels
        // the operation.
        if (JOptionPane.showConfirmDialog(lunTemplate, DISABLE_XLANE_ON_ALL_LUNS_WARNING_MESSAGE, DISABLE_XLANE_TITLE, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) return;

        // Set the cursor
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
	    // -1 is passed where the per-LUN calls pass the SCSI OS LUN, together with state 0 and
	    // priority 0.
	    status = rmapi.RmSetLunOASInfo((lunInfo.getProxyAddress()), (lunInfo.getPhysicalHbaWwn()), (lunInfo.getHbaWWN()), (lunInfo.getPortWWN()), -1, 0, (byte)0);
        // On failure some LUNs may already have changed, so the target's LUN nodes are rebuilt
        // through the application instead of being edited here; the form itself is not reloaded on
        // this path.
        if (status != 0) {
            // Set the cursor
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            // The error dialog is parented on the application window rather than on this panel.
            JOptionPane.showMessageDialog(hBAnyware, "ERROR: ExpressLane could not be disabled on some or all LUNs under this target.", "OneCommand\u2122 Manager", JOptionPane.ERROR_MESSAGE);
            
            // If some LUNs were set then redraw the tree to reflect this
            currentNode = (DefaultMutableTreeNode)hBAnyware.getCurrentlySelectedNode();
            targetNode = (DefaultMutableTreeNode)currentNode.getParent();

            // The check compares exact classes, so the rebuild runs only when the parent's user
            // object is exactly a ScsiTargetInfo and not a subclass.
            if (targetNode.getUserObject().getClass() == ScsiTargetInfo.class) {
                hBAnyware.populateLunsUnderTarget(targetNode, false);
            }

            return;
        }

        // Walk the tree and set all ExpressLane LUN states to disabled
        currentNode = (DefaultMutableTreeNode)hBAnyware.getCurrentlySelectedNode();
        targetNode = (DefaultMutableTreeNode)currentNode.getParent();
        // The loop visits every child of the target node, including the selected LUN's own node.
        int childCount = targetNode.getChildCount();

        // Walk children looking for LUNs
        for (int childIndex0 = 0; childIndex0 < childCount; childIndex0++) {
            currentNode = (DefaultMutableTreeNode) targetNode.getChildAt(childIndex0);
            // Only LunInfo children whose stored state is 1 are changed; other child types and
            // LUNs already off are left as they are.
            if (currentNode.getUserObject().getClass() == LunInfo.class) {
                // info ends up holding the last LunInfo child visited, whatever its state; its
                // parent target is used after the loop.
                info = (LunInfo)currentNode.getUserObject();
                if (info.getOasStatus() == 1) {
                    // Set the ExpressLane state to false
                    info.setOasStatus(0);
                    info.setFramePriority((byte)0);
                    // nodeStructureChanged tells the tree model that this node changed, so the
                    // tree redraws it with the new state.
                    hBAnyware.getTreeModel().nodeStructureChanged(currentNode);

                }
            }
        }

        // Set the lun count to 0 on the parent scsi target object
        if (info.getParentScsiTarget() != null) {
            // The parent target reached through the last LUN visited has its ExpressLane LUN count
            // set to 0, matching the loop, and the open form is then reloaded so its checkbox and
            // priority controls show the change.
            info.getParentScsiTarget().setOasLunCount(0);
        }

        // Now reset the lunInfo object
        getLunInfo(lunInfo, false);

        // Set the cursor
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    
    /**
     * Decides whether Apply is enabled from xlaneState, the number of ranges in priorityLevelInfo,
     * and pending versus configured frame priority. getLunInfo creates priorityLevelInfo before it
     * calls this method or fills the combo box that triggers it.
     */
    private void resolveApplyButtonState() {
        // With ExpressLane off for this LUN nothing can be applied, whatever values are pending.
        if ((xlaneState == 0) || (priorityRangeRetrievalError == true)) {
            framePriorityApplyButton.setEnabled(false);
            return;
        }

        // If the number of ranges is zero then the numeric entry field is present
        if (priorityLevelInfo.getPriorityLevelRangeList().size() == 0) {
            // With zero ranges the numeric field is in use, and Apply is enabled exactly when the
            // typed value differs from the stored one: configured 10 and typed 12 enables it,
            // typed 10 disables it.
            if (framePriorityPending != framePriorityConfigured) {
                framePriorityApplyButton.setEnabled(true);
            } else {
                framePriorityApplyButton.setEnabled(false);
            }

        // If the number of ranges is one then the numeric entry field uses the one range
        } else if (priorityLevelInfo.getPriorityLevelRangeList().size() == 1) {
            // With one range a changed value enables Apply; when pending equals configured, every
            // branch below leaves Apply disabled.
            if (framePriorityPending != framePriorityConfigured) {
                framePriorityApplyButton.setEnabled(true);
            } else {

                // The single range is the only one checked here.
                PriorityLevelRangeEntry entry = (PriorityLevelRangeEntry)priorityLevelInfo.getPriorityLevelRangeList().get(0);
                // Pending is in range?
                if ((framePriorityPending >= entry.getLowValue()) && (framePriorityPending <= entry.getHighValue())) {

                    // If the pending value is not equal to the configured value
                    // then changes are present that need to be applied.
                    if (framePriorityPending != framePriorityPending) {
                        framePriorityApplyButton.setEnabled(true);
                    } else {
                        framePriorityApplyButton.setEnabled(false);
                    }
                } else {
                    framePriorityApplyButton.setEnabled(false);
                }
            }

        // If the number of ranges is two or more then the priority level list
        // from the list of priority level ranges is used.
        //
        // Also take into account if zero is configured.
        } else {
            // Unchanged non-zero priority: enable only if it lies outside the selected range
            if ((framePriorityPending == framePriorityConfigured) && (framePriorityConfigured != 0)) {
                // The combo box's selected entry is the range compared against the unchanged
                // pending value.
                PriorityLevelRangeEntry entry = (PriorityLevelRangeEntry)priorityLevelListBox.getSelectedItem();

                // Only lists of two or three ranges are checked. With four or more the switch
                // matches no case, and Apply keeps its previous enabled state. Example: ranges
                // 0-50 and 51-127 with configured and pending 60 and 51-127 selected gives a
                // disabled Apply.
                switch (priorityLevelInfo.getPriorityLevelRangeList().size())
                {
                    case 2:
                    case 3:
                        // Pending value is in range of the selected item
                        // Apply setting if selected item is different
                        if ((framePriorityPending >= entry.getLowValue()) && (framePriorityPending <= entry.getHighValue())) {
                            framePriorityApplyButton.setEnabled(false);

                        } else {
                            framePriorityApplyButton.setEnabled(true);
                        }
                    break;

                }

            // All other cases
            }  else {
                // Reached when pending differs from configured, or when configured is 0. For
                // example, configured 0 with 111-127 selected gives pending 127 through the list
                // listener, so Apply is enabled.
                framePriorityApplyButton.setEnabled(true);
            }
        }
    }

    // Resolve the state of priority level controls when the the
    // priority field controls are used
    private void resolvePriorityValueControls() {

        // Runs after every accepted edit of priorityValueField. An empty field disables Apply but
        // leaves framePriorityPending at its last parsed value.
        if (priorityValueField.getText().length() == 0) {
            framePriorityApplyButton.setEnabled(false);
            return;
        }

        try {
            // The document handler only admits digit strings within its range, so parsing normally
            // succeeds and values up to 127 survive the byte cast unchanged; if parsing fails,
            // pending and the button stay as they were.
            framePriorityPending = (byte)Integer.parseInt(priorityValueField.getText(), 10);
        } catch (Exception ex) {
            return;
        }

        // If the number of ranges is zero then the numeric entry field is present
        if (priorityLevelInfo.getPriorityLevelRangeList().size() == 0) {
            // With zero ranges any value the handler allowed (0 to 127) is valid, so only the
            // difference from the configured value matters, and the text stays black.
            if (framePriorityPending != framePriorityConfigured) {
                framePriorityApplyButton.setEnabled(true);
            } else {
                framePriorityApplyButton.setEnabled(false);
            }
            priorityValueField.setForeground(Color.BLACK);

        // Pending value is range checked to determine if it is valid.  If it is
        // out of range then the value is shown in red and the Apply button
        // is disabled.
        } else {
            // Otherwise only the first range bounds the typed value. With range 10-66, typing 70
            // turns the text red and disables Apply, while typing 40 against a configured 20
            // enables it.
            PriorityLevelRangeEntry entry = (PriorityLevelRangeEntry)priorityLevelInfo.getPriorityLevelRangeList().get(0);

            // Pending is in range?
            if ((framePriorityPending >= entry.getLowValue()) && (framePriorityPending <= entry.getHighValue())) {
                if (framePriorityPending != framePriorityConfigured) {
                    framePriorityApplyButton.setEnabled(true);
                } else {
                    framePriorityApplyButton.setEnabled(false);
                }
                priorityValueField.setForeground(Color.BLACK);
            } else {
                framePriorityApplyButton.setEnabled(false);
                priorityValueField.setForeground(Color.RED);
            }
        }
    }

    /**
     * Greys out or enables all the priority widgets together, leaving them visible; the Apply
     * button is not among them, because resolveApplyButtonState decides its state separately.
     */
    private void enableFramePrioritizationControls(boolean bState) {
        prioritySelectionPanel.setEnabled(bState);
        priorityLevelLabel.setEnabled(bState);
        priorityLevelListBox.setEnabled(bState);
        priorityLevelTextField.setEnabled(bState);
        priorityValueLabel.setEnabled(bState);
        priorityValueField.setEnabled(bState);
        priorityValueFieldRange.setEnabled(bState);
        framePriorityMessageLabel1.setEnabled(bState);
    }

    /**
     * Loads everything for one LUN and rebuilds the form from it: adapter type and features,
     * driver ExpressLane settings, priority ranges, then LUN and adapter attributes, ending with
     * setStatus on the LUN (0 when both attribute queries succeed, 1 when either fails). The tree
     * position is read from the current selection, not from passedLunInfo, so the LUN passed in
     * should be the selected one. skipKnownFix is only forwarded to the attribute calls.
     */
    public void getLunInfo(LunInfo passedLunInfo, boolean skipKnownFix)
    {
        int status = 0;

        // Reset CIM host state
        isCIMHost = false;
        // Both CIM flags are reset on every call, so an earlier LUN's state does not carry into
        // getCimDisplay.
        bLunFeatureSupported = false;
        VportInfo vpInfo = null;
        PortInfo portInfo = null;

        tree = (JTree)hBAnyware.getTree();
        // The selected node's parent is the target node, and the target's parent is the port node
        // whose user object decides between the physical and the virtual path.
        DefaultMutableTreeNode targetNode = (DefaultMutableTreeNode) hBAnyware.getCurrentlySelectedNode().getParent();
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) targetNode.getParent();
        Wwn adapterWWN = null;


        // Resolve the adapter WWN from the physical or virtual port that owns
        // the target of this LUN.
        if (node.getUserObject() instanceof PortInfo) {
            // A PortInfo parent marks a physical port, and the LUN's own adapter WWN is used for
            // the adapter queries.
            portInfo = (PortInfo)node.getUserObject();
            adapterWWN = passedLunInfo.getHbaWWN();

            isCIMHost = portInfo.isCIMPort();
            // For CIM ports, feature 34 is queried on the port. A nonzero value marks the LUN
            // feature supported, while a failed query leaves it false, so getCimDisplay shows the
            // not-supported text.
            if (isCIMHost) {

                // Look at the port for non-NULL
                HbaFeature hbaFeature = new HbaFeature();

                status = rmapi.RmGetHbaFeature((passedLunInfo.getProxyAddress()),
                                               (portInfo.getPortWWN()), 
                                               hbaFeature, 
                                               34);
                if (status == 0) {

                    if (hbaFeature.getHbaFeature() == 0) {
                        bLunFeatureSupported = false;
                    } else {
                        bLunFeatureSupported = true;
                    }
                }

            }

            // Check link status of physical port
            if (portInfo.getLinkStatus() == -301989888) {

                // For this one link status value the application's reset button is enabled and the
                // detail fields are cleared, but loading continues and the attribute step below
                // may fill them again.
                portInfo.setLinkStatus(-301989888);

                // Update frame
                hBAnyware.enableResetButton();

                // Clear out all fields
                clearUnknownFields();
            }
        } else {

            // Any parent other than PortInfo is cast to VportInfo, and the physical port WWN
            // behind the virtual port is then used for the adapter queries.
            vpInfo = (VportInfo)node.getUserObject();
            adapterWWN = vpInfo.getPhysicalPortWWN();
        }

        // Initialize ExpressLane parameter is False
        xlaneEnabled = false;
        // Every feature flag is reset first, so when RmGetHbaFeatureList fails ExpressLane counts
        // as unsupported and its panel is hidden.
        xlanePriority = 0;
        isXlaneSupported = false;
        isLunLevelPrioritySupported = false;
        isLancer = false;
        isPrism = false;
        ArrayList driverParamList = new ArrayList();

        // Look at the port for non-NULL
        HbaFeature hbaFeature = new HbaFeature();
        status = rmapi.RmGetHbaFeatureList((passedLunInfo.getProxyAddress()), (adapterWWN), hbaFeature);
        if (status == 0) {
            // Check for Lancer
            if ((hbaFeature.getHbaFeatureListIndex(200) == 1) || (hbaFeature.getHbaFeatureListIndex(201) == 1)) {
                // Feature list entries equal to 1 set the flags; Prism is only considered when
                // Lancer was not found, so at most one of the two is true.
                isLancer = true;
            }

            // Check for Prism
            if ((isLancer == false) && (hbaFeature.getHbaFeatureListIndex(300) == 1)){
                isPrism = true;
            }

            // Check for ExpressLane support
            if (hbaFeature.getHbaFeatureListIndex(451) == 1) {
                // ExpressLane support alone only makes the panel visible; the driver parameters
                // below decide whether its controls can be used.
                isXlaneSupported = true;
            }

            // Check for LUN Level Frame Prioritization support
            if (hbaFeature.getHbaFeatureListIndex(452) == 1) {
                isLunLevelPrioritySupported = true;
            }
        }

        // Get driver parameter settings

        // Get other xlane settings if xlane is supported
        if (((isLancer == true) || (isPrism == true)) && (isXlaneSupported == true)) {
            // Driver parameters are read only for Lancer or Prism adapters with ExpressLane
            // support; for any other adapter xlaneEnabled stays false, and the disabled message
            // card is shown.
            status = rmapi.RmGetDriverParams((passedLunInfo.getProxyAddress()), (adapterWWN), driverParamList, false);
            if (status == 0) {

                // Loop looking for state and priority
                for (int driverParamIndex = 0; driverParamIndex < driverParamList.size(); driverParamIndex++) {
                    DriverParam driverParam = (DriverParam)driverParamList.get(driverParamIndex);
                    if (isXlaneSupported == true) {

                        // Parse status
                        if ((driverParam.getDriverParamName().equals("EnableXLane")) && (driverParam.getDriverParamNumeric() == 1)) {
                            // Names must match exactly. EnableXLane counts only when its numeric
                            // value is 1, and if XLanePriority appears more than once the last
                            // entry wins.
                            xlaneEnabled = true;
                        }

                        // Parse the priority value
                        if (driverParam.getDriverParamName().equals("XLanePriority")) {
                            xlanePriority = (int)driverParam.getDriverParamNumeric();
                        }
                    }
                }
            }
        }


        // If ExpressLane is not supported, hide the panel, else show it
        if (isXlaneSupported == false) {
            // Hiding the panel leaves its controls as the previous LUN left them; they are only
            // reset on the branch that shows the panel.
            expressLanePanel.setVisible(false);
        } else {
            expressLanePanel.setVisible(true);

            // Get the panel layout managers
            priorityLevelCardLayout = (CardLayout)priorityLevelPanel.getLayout();
            // Both layouts are fetched on every call; the casts hold because initComponents gave
            // both panels a CardLayout.
            priorityLevelPanelCardLayout = (CardLayout)prioritySelectionCardPanel.getLayout();

            // If ExpressLane is not enabled on the driver, disable the ExpressLane
            // panel and display a message in the card data panel
            if (xlaneEnabled == false) {
                // With the driver setting off only the message card is shown and both controls are
                // disabled; xlaneState and the priority fields are not updated on this branch.
                expressLaneCheckbox.setEnabled(false);
                disableXlaneOnAllLunsButton.setEnabled(false);
                priorityLevelPanelCardLayout.show(prioritySelectionCardPanel, "XLane Disabled");
                xlaneDisabledMessage.setText(XLANE_NOT_ENABLED_MESSAGE);


            // Else the driver has ExpressLane enabled so determine further LUN
            // presentation state
            } else {

                // Enable controls
                expressLaneCheckbox.setEnabled(true);
                // The driver has ExpressLane on, so both controls become usable, and xlaneState is
                // then taken from the LUN's stored status.
                disableXlaneOnAllLunsButton.setEnabled(true);

                // Get the current state
                xlaneState = (int)passedLunInfo.getOasStatus();

                // Show only CheckBox Panel if HBAs without Priority Levels exist
                if (isLunLevelPrioritySupported == true) {
                    // Without LUN-level priority support only the checkbox row remains visible;
                    // the cards below are still filled in but stay hidden.
                    prioritySelectionCardPanel.setVisible(true);
                } else {
                    prioritySelectionCardPanel.setVisible(false);
                }


                // Resolve checkbox state
                if (xlaneState == 1) {
                    // The checkbox and the priority widgets follow the stored state, not the
                    // user's last click, which is why the handlers update lunInfo before they
                    // reload.
                    expressLaneCheckbox.setSelected(true);
                } else {
                    expressLaneCheckbox.setSelected(false);
                }

                // Resolve state of controls
                if (xlaneState == 1) {
                    enableFramePrioritizationControls(true);
                } else {
                    enableFramePrioritizationControls(false);
                }

                // Clear up all unavailability messages
                framePriorityMessageLabel1.setText("");

                // Get the current priority level
                priorityLevelInfo = new PriorityLevelInfo();
                // A fresh PriorityLevelInfo is created on every call, so ranges from an earlier
                // LUN or adapter are never reused by the list listener or resolveApplyButtonState.
                priorityRangeRetrievalError = false;
                status = rmapi.RmGetPriorityLevelList((passedLunInfo.getProxyAddress()), (adapterWWN), priorityLevelInfo);

                // Check for failure
                if (status != 0) {
                    // Set configured and pending items
                    xlanePriorityConfigured = xlanePriorityPending = xlanePriority;
                    // Any nonzero status falls back to the numeric field with the full 0 to 127
                    // range. With no range data, the driver's XLanePriority stands in for the
                    // adapter priority quoted in messages. status is not changed in this block, so
                    // the success block below is skipped.
                    framePriorityConfigured = framePriorityPending = passedLunInfo.getFramePriority();
                

                    // Show the panel in case it was not already so
                    prioritySelectionPanel.setVisible(true);

                    // Show the panel in case it was not already so
                    priorityLevelPanelCardLayout.show(prioritySelectionCardPanel, "XLane OK");

                    // Enable the numeric field view
                    priorityLevelCardLayout.show(priorityLevelPanel, "Priority Field");

                    // Enable the message label in case it was not already so
                    priorityValueLabel.setVisible(true);
                    priorityValueField.setVisible(true);
                    priorityValueFieldRange.setVisible(true);
                    // A new document replaces the old one, so the field starts empty, and the
                    // setText below passes through the handler's checks of at most three digits
                    // and a value from 0 to 127.
                    priorityValueField.setDocument(new FramePriorityTextFieldHandler(priorityValueField, 3, 0, 127));
                    priorityValueFieldRange.setText("Range: " + Integer.toString(0) + "-" + Integer.toString(127));
                    priorityValueField.setText(Integer.toString(framePriorityPending));
                    resolveApplyButtonState();

                    // Resolve the message state
                    framePriorityMessageLabel1.setForeground(Color.black);
                    // This prompt is only temporary on this path, because the status-specific
                    // message below replaces the label text.
                    if (xlaneState == 0) {
                        framePriorityMessageLabel1.setText("");
                    } else {
                        framePriorityMessageLabel1.setText(NO_SMART_SAN_LEVELS_PROMPT_MESSAGE + 
                                                           Integer.toString(xlanePriorityConfigured) +
                                                           ").</HTML>");
                    }

                    // Resolve the state here
                    framePriorityMessageLabel1.setForeground(Color.black);
                    String information = "";
                    // Known codes pick a prepared sentence, and any other code is shown in
                    // brackets; for example, status 199 gives the generic sentence followed by
                    // (199).
                    switch (status) {
                        case 248:
                            information = NOT_SUPP_HW_INFO_MESSAGE;
                            break;
                        case 254:                
                            information = CANNOT_RETRIEVE_SMART_SAN_INFO_MESSAGE;
                            break;
                        case 351:
                            information = LINK_STATUS_DOWN_MESSAGE;
                            break;
                        case 376:
                            information = PRIORITY_INFO_UNAVAILABLE_MESSAGE;
                            break;
                        default:
                            information = CANNOT_RETRIEVE_SMART_SAN_INFO + " (" +
                                          Integer.toString(status) + "). ";
                            break;
                    }

                    // Commit the message here
                    information = information + ENTER_PRIORITY_VALUE_MESSAGE + 
                                  Integer.toString(xlanePriorityConfigured) + ").</HTML>";
                    // The entry prompt and the adapter priority are appended to every variant, for
                    // example ending in (Priority=5).</HTML> when that priority is 5.
                    framePriorityMessageLabel1.setText(information);
                }

                // On success the adapter's current XLane priority from the range query becomes the
                // value quoted in messages, and the LUN's stored priority becomes both configured
                // and pending.
                if (status == 0) {
                    // Set configured and pending items
                    xlanePriorityConfigured = xlanePriorityPending = priorityLevelInfo.getCurrentXlanePriority();
                    framePriorityConfigured = framePriorityPending = passedLunInfo.getFramePriority();
                    // nGotOne records whether a range matched the stored priority. Before the
                    // switch below, dontBeep is set so the text field handler stays silent while
                    // the numeric field is reloaded, and it is cleared again before the combo box
                    // is filled. Zero ranges select the numeric field and one to three select the
                    // combo box. A longer list matches no case and leaves the cards as the
                    // previous LUN left them, although the list is still filled below.
                    int nGotOne = 0;

                    // Quiet further sound on change of combo box selection here
                    dontBeep = true;

                    // If zero, one or multiple items in the range entry list
                    switch (priorityLevelInfo.getPriorityLevelRangeList().size()) {

                        // Show numeric input field if no ranges are given
                        case 0:
                            // Show the panel in case it was not already so
                            prioritySelectionPanel.setVisible(true);

                            // Show the panel in case it was not already so
                            priorityLevelPanelCardLayout.show(prioritySelectionCardPanel, "XLane OK");

                            // Enable the numeric field view
                            priorityLevelCardLayout.show(priorityLevelPanel, "Priority Field");

                            // Enable the message label in case it was not already so
                            priorityValueLabel.setVisible(true);
                            // Same numeric-field setup as the failure path, with the full 0 to 127
                            // range, because the switch returned no ranges to bound the value.
                            priorityValueField.setVisible(true);
                            priorityValueFieldRange.setVisible(true);
                            priorityValueField.setDocument(new FramePriorityTextFieldHandler(priorityValueField, 3, 0, 127));
                            priorityValueFieldRange.setText("Range: " + Integer.toString(0) + "-" + Integer.toString(127));
                            priorityValueField.setText(Integer.toString(framePriorityPending));
                            resolveApplyButtonState();

                            // Resolve the state here
                            framePriorityMessageLabel1.setForeground(Color.black);
                            if (xlaneState == 0) {
                                framePriorityMessageLabel1.setText("");
                            } else {
                                framePriorityMessageLabel1.setText(NO_SMART_SAN_LEVELS_PROMPT_MESSAGE + 
                                                                   Integer.toString(xlanePriorityConfigured) +
                                                                   ").</HTML>");
                            }

                            break;

                        // Show combo box list if at least one range is given
                        case 1:
                        // The combo box replaces the numeric entry, so the value label, field and
                        // range text are hidden while ranges are available.
                        case 2:
                        case 3:
                            // Show the panel in case it was not already so
                            prioritySelectionPanel.setVisible(true);

                            // Show the panel in case it was not already so
                            priorityLevelPanelCardLayout.show(prioritySelectionCardPanel, "XLane OK");

                            // Enable the combo box view
                            priorityLevelCardLayout.show(priorityLevelPanel, "Priority List");

                            // Disable the message label in case it was not already so
                            priorityValueLabel.setVisible(false);
                            priorityValueField.setVisible(false);
                            priorityValueFieldRange.setVisible(false);

                            // Reset the message text to empty
                            framePriorityMessageLabel1.setText("");
                            break;
                    }

                    // Enable full sound during combo box selection here
                    dontBeep = false;

                    // The list is rebuilt from scratch for each LUN. Adding the first item also
                    // selects it, which fires the item listener and sets framePriorityPending from
                    // that range before the matching range is chosen below.
                    if (priorityLevelInfo.getPriorityLevelRangeList().size() >= 1) {

                        // Add all entries to the combo box
                        priorityLevelListBox.removeAllItems();
                        int thisListIndex;
                        for (thisListIndex = 0; thisListIndex < priorityLevelInfo.getPriorityLevelRangeList().size(); thisListIndex++) {
                            priorityLevelListBox.addItem(priorityLevelInfo.getPriorityLevelRangeList().get(thisListIndex));
                        }
                        // Ranges are matched with both ends included. A stored priority of 0 skips
                        // the search and takes the last range. With ranges 0-10, 11-110 and
                        // 111-127 and priority 50, index 1 is selected, and the listener keeps
                        // pending at 50.
                        nGotOne = 0;

                        // Resolve frame priority presentation for combo box
                        if (passedLunInfo.getFramePriority() != 0) {

                            PriorityLevelRangeEntry entry;
                            for (thisListIndex = 0; thisListIndex < priorityLevelListBox.getItemCount(); thisListIndex++) {
                                entry = (PriorityLevelRangeEntry)priorityLevelListBox.getItemAt(thisListIndex);
                                if ((passedLunInfo.getFramePriority() >= entry.getLowValue()) && (passedLunInfo.getFramePriority() <= entry.getHighValue())) {
                                    priorityLevelListBox.setSelectedIndex(thisListIndex);
                                    nGotOne++;
                                    break;
                                }
                            }
                        }

                        // No range holds the configured priority, so select the last one
                        if (nGotOne == 0) {
                            // Example: stored priority 0 with ranges 0-10, 11-110 and 111-127
                            // selects 111-127, the listener sets pending to 127, and Apply is
                            // enabled once resolveApplyButtonState runs while ExpressLane is on.
                            priorityLevelListBox.setSelectedIndex(priorityLevelListBox.getItemCount() - 1);
                            framePriorityMessageLabel1.setForeground(Color.black);
                            // A priority of 0 gets the unset-priority warning, and a nonzero
                            // priority outside every range gets the invalid-value warning; both
                            // are shown only while ExpressLane is on for this LUN.
                            if (framePriorityConfigured == 0) {
                                if (xlaneState == 0) {
                                    framePriorityMessageLabel1.setText("");
                                } else {
                                    framePriorityMessageLabel1.setText(PRIORITY_LEVEL_ZERO_MESSAGE + 
                                                                       " (" +
                                                                       "Priority=" +
                                                                       Integer.toString(xlanePriorityConfigured) + ").</HTML>");
                                }
                            } else {
                                if (xlaneState == 0) {
                                    framePriorityMessageLabel1.setText("");
                                } else {
                                    framePriorityMessageLabel1.setText(PRIORITY_LEVEL_OUT_OF_RANGE_MESSAGE);
                                }
                            }
                        } else {
                            framePriorityMessageLabel1.setText("");
                        }

                        // Called after the selection has settled, so Apply reflects the final
                        // pending value rather than the one set while items were being added.
                        resolveApplyButtonState();
                    }
                }
            }
        }

        // Determine if the LUN is under a physical port or a virtual port
        if (node.getUserObject() instanceof PortInfo) {
            // Physical ports fill passedLunInfo through RmGetLunAttributes and show the masking
            // block; virtual ports use RmGetVpLunAttributes with the virtual port's WWN and hide
            // it.
            status = rmapi.RmGetLunAttributes((passedLunInfo.getProxyAddress()), (adapterWWN), (passedLunInfo.getPortWWN()), passedLunInfo, skipKnownFix);
            lunMaskingPanel.setVisible(true);
        } else {


            status = rmapi.RmGetVpLunAttributes((passedLunInfo.getProxyAddress()), (adapterWWN), (vpInfo.getPortWWN()), (passedLunInfo.getPortWWN()), passedLunInfo, skipKnownFix);
            lunMaskingPanel.setVisible(false);
        }

        // Set the field contents
        if (status == 0) {
            // Field text is set to the darker black each time the fields are filled from a
            // successful query.
            vendorIdField.setForeground(colorBlack);
            productIdField.setForeground(colorBlack);
            productRevisionField.setForeground(colorBlack);
            scsiOSLunField.setForeground(colorBlack);
            fcpLunField.setForeground(colorBlack);
            OSDeviceNameField.setForeground(colorBlack);
            capacityField.setForeground(colorBlack);
            blockLengthField.setForeground(colorBlack);

            // get port info from the port and fill out all our fields except mask status
            vendorIdField.setText(passedLunInfo.getVendorId().toString());
            // Vendor, product, revision and both LUN numbers are shown as they are; device name,
            // capacity and block size go through getCimDisplay, which depends on the CIM flags set
            // at the start of this call.
            productIdField.setText(passedLunInfo.getProductId().toString());
            productRevisionField.setText(passedLunInfo.getProductRevision().toString());
            scsiOSLunField.setText(Integer.toString(passedLunInfo.getScsiOSLun()));
            fcpLunField.setText(passedLunInfo.getFcpLunString());
            
            // Check for a virtual port parent.
            if (node.getUserObject() instanceof PortInfo) {
                // The OS device name is only shown for LUNs under a physical port; a virtual port
                // parent always gets n/a.
                OSDeviceNameField.setText(this.getCimDisplay(passedLunInfo.getOSDeviceName().toString()));
            } else {
                OSDeviceNameField.setText("n/a");                
            }
            
            // A block length of 0 shows Not available for both values. Otherwise, for example,
            // capacity 2048 with block length 512 shows 2048 MB and 512 Bytes.
            if (passedLunInfo.getBlockLen() == 0) {
                blockLengthField.setText(this.getCimDisplay("Not available"));
                capacityField.setText(this.getCimDisplay("Not available"));
            } else {
                capacityField.setText(this.getCimDisplay(Long.toString(passedLunInfo.getCapacityInMB()) + " MB"));
                blockLengthField.setText(this.getCimDisplay(Long.toString(passedLunInfo.getBlockLen()) + " Bytes"));
            }

            // For the example above the summary reads Capacity:, two spaces, 2048 MB, a wide gap,
            // then Block Size:, two spaces, 512 Bytes.
            capacityInfoField.setText(capacity.getText() + " " + capacityField.getText() + "                 " + blockLength.getText() + " " + blockLengthField.getText());
        } else {
            // When attributes cannot be read every field shows n/a, except that a LUN already
            // known as masked still reads Masked. Status 1 is stored with the tree, and the
            // masking query is skipped.
            clearUnknownFields();

            if (passedLunInfo.isMasked(0)) {
                lunMaskingField.setText(TEXT_MASKED);
            }

            passedLunInfo.setStatus(1, tree);
            return;
        }
        

        // Now get masking status
        HbaAttributes hbaAttributes = new HbaAttributes();

        // Check for adapter LUN masking supported
        status = rmapi.RmGetAdapterAttributes((passedLunInfo.getProxyAddress()), (adapterWWN), hbaAttributes, skipKnownFix);
        // A failed adapter query also clears every field and stores status 1, so masking is never
        // shown from unknown adapter attributes.
        if (status != 0) {

            clearUnknownFields();

            passedLunInfo.setStatus(1, tree);
            return;
        }

        // Default to unmasked
        if (hbaAttributes.isLunMaskingSupported()) {
            // Masked is only shown when the adapter reports masking support and the LUN is masked;
            // every other case reads Unmasked.
            if (passedLunInfo.isMasked(0)) {
                lunMaskingField.setText(TEXT_MASKED);
            } else {
                lunMaskingField.setText(TEXT_UNMASKED);
            }

        } else {
            lunMaskingField.setText(TEXT_UNMASKED);
        }

        // Status 0 is reached only when both the LUN and the adapter attribute queries succeeded.
        passedLunInfo.setStatus(0, tree);
    }

    /**
     * Entry point when a LUN is selected. It stores the LUN in lunInfo for the handlers, hides the
     * range selector, and loads the form with skipKnownFix set to false.
     */
    public void fillOutForm(LunInfo selectedLun) {

        // Save off the selected LUN
        lunInfo = selectedLun;

        // Hide the priority range selector
        adapterSelector.setVisible(false);

        // Get LUN information
        getLunInfo(selectedLun, false);
    }

    /**
     * Puts n/a in every data field, including the mask status, and rebuilds the capacity summary
     * to match; the ExpressLane controls are left untouched.
     */
    private void clearUnknownFields() {
        vendorIdField.setText("n/a");
        productIdField.setText("n/a");
        productRevisionField.setText("n/a");
        scsiOSLunField.setText("n/a");
        fcpLunField.setText("n/a");
        OSDeviceNameField.setText("n/a");
        capacityField.setText("n/a");
        blockLengthField.setText("n/a");
        capacityInfoField.setText(capacity.getText() + " " + 
                                  capacityField.getText() + "                 " + 
                                  blockLength.getText() + " " + 
                                  blockLengthField.getText());
        lunMaskingField.setText("n/a");     
    }



    /**
     * Document for priorityValueField that accepts an insert only if the field held fewer than
     * maxLength characters and the resulting text is a decimal integer from minval to maxval.
     * Rejected inserts are dropped and beep unless the outer dontBeep flag is set. Accepted
     * inserts and every removal call resolvePriorityValueControls, so Apply and the text colour
     * follow the typed value.
     */
    class FramePriorityTextFieldHandler extends PlainDocument {
        private JTextField textField;
        private int maxLength;
        private int maxval;
        private int minval;

        /**
         * getLunInfo creates it with length 3 and range 0 to 127. target must be the field this
         * document is installed in, because the checks read that field's current text.
         */
        public FramePriorityTextFieldHandler(JTextField target, int len, int minValue, int maxValue) {
            textField = target;
            maxLength = len;
            minval = minValue;
            maxval = maxValue;
        }

        @Override
        public void insertString(int offset, String insertStr, AttributeSet attr) throws BadLocationException {
            int i;
            int radix = 10;

            // If we are at max length then beep and leave
            if (textField.getText().length() >= maxLength) {
                // The length test uses the text before the insert, so a field holding two
                // characters still passes here for a multi-character paste; the range check below
                // then rejects results such as 1234.
                if (dontBeep == false) {
                    Toolkit.getDefaultToolkit().beep();
                }
                return;
            }

            // Try to parse the digit being inserted.
            try {
                // The inserted text on its own must parse as a decimal integer, which rejects
                // letters and spaces before the full value is built.
                Integer.parseInt(insertStr, radix);
            } catch (Exception ex) {
                if (dontBeep == false) {
                    Toolkit.getDefaultToolkit().beep();
                }
                return;
            }

            // Try to parse the value to determine if it is in range.
            String targetString = textField.getText();
            String partialString;
            // Builds the text as it would be after the insert. For example, text 12 with 5
            // inserted at offset 1 gives 152, which is above 127 and rejected, while 0 inserted at
            // offset 2 gives 120, which is kept.
            String subTextString = "";

            // Build the resulting string with the text inserted
            if (offset == 0) {
                // Add the character
                partialString = insertStr + targetString;
            } else {
                // Add the character
                subTextString = targetString.substring(0, offset);
                // subTextString ends up equal to the whole current text, and the new characters
                // are spliced in at the offset.
                if (offset < targetString.length()) {
                    subTextString += targetString.substring(offset);
                }

                partialString = subTextString.substring(0,offset) + insertStr + subTextString.substring(offset);
            }

            try {
                // Parsing the whole result catches text that does not form a single number.
                i = Integer.parseInt(partialString, radix);
            } catch (Exception ex) {
                if (dontBeep == false) {
                    Toolkit.getDefaultToolkit().beep();
                }
                return;
            }

            // Beep if it is not in range
            if ((i < minval) || (i > maxval)) {
                // The range check applies to the whole value, so a digit that is valid on its own
                // is still refused when it pushes the number past maxval.
                if (dontBeep == false) {
                    Toolkit.getDefaultToolkit().beep();
                }
                return;
            }

            // Insert the character at the provided location
            super.insertString(offset, insertStr, attr);
            // The document has changed by now, so resolvePriorityValueControls reads the new text.
            resolvePriorityValueControls();
        }

        /**
         * Removal is never refused: the text is removed first and checked afterwards. A
         * non-numeric remainder only causes a beep, every path recomputes the controls, and an
         * empty field leaves Apply disabled.
         */
        @Override
        public void remove(int offs, int len) throws BadLocationException {
            // Remove the string from the document model
            super.remove(offs, len);

            int radix = 10;
            String target = textField.getText();

            // If zero length then leave
            if (target.length() == 0) {
                resolvePriorityValueControls();
                return;
            }

            // Try to parse the target string
            try
            {
                Integer.parseInt(target, radix);
            } catch (Exception ex) {
                if (dontBeep == false) {
                    Toolkit.getDefaultToolkit().beep();
                }
                resolvePriorityValueControls();
                return;
            }

            resolvePriorityValueControls();
        }
    }

    /**
     * For a CIM host without LUN feature support the shared not-supported text replaces the value;
     * otherwise the value is returned as it is. Both flags come from the most recent getLunInfo
     * call.
     */
    public String getCimDisplay(String displayString) {
        String stringToDisplay = null;

        if (isCIMHost == true && bLunFeatureSupported == false) {
            stringToDisplay = PortInfoTemplate.Not_supported;
        } else {
            stringToDisplay = displayString;
        }

        return stringToDisplay;

    }
    
    // Priority Level Info
    private PriorityLevelInfo priorityLevelInfo = null;

    // Adapter Type
    boolean isLancer = false;
    /**
     * The adapter type flags come from the feature list in getLunInfo, and at most one of them is
     * true after a load.
     */
    boolean isPrism = false;

    /**
     * Set from the feature list on every load; they decide whether the ExpressLane panel and its
     * priority cards are shown.
     */
    boolean isLunLevelPrioritySupported = false;
    boolean isXlaneSupported = false;
    /**
     * xlaneEnabled and xlanePriority come from the driver parameters EnableXLane and
     * XLanePriority, and are reset before each read.
     */
    private boolean xlaneEnabled = false;
    private int xlanePriority = 0;
    /**
     * The adapter's default priority quoted in the messages, taken from the range query or, when
     * that fails, from XLanePriority.
     */
    private int xlanePriorityConfigured = 0;
    private int xlanePriorityPending = 0;
    /**
     * Loaded from the LUN's stored status and set to 0 or 1 by the checkbox; Apply sends it with
     * every priority change.
     */
    private int xlaneState = 0;
    /**
     * The LUN's stored priority at load time; Apply is enabled mostly when framePriorityPending
     * differs from it.
     */
    private byte framePriorityConfigured = 0;
    /**
     * The value Apply would send, changed by the combo box listener and by edits in the numeric
     * field.
     */
    private byte framePriorityPending = 0;
    /**
     * Both layouts are fetched from their panels on every load and used to switch between the
     * named cards.
     */
    private CardLayout priorityLevelPanelCardLayout = null;
    private CardLayout priorityLevelCardLayout = null;
    /**
     * Reset to false on every range query; resolveApplyButtonState keeps Apply disabled while it
     * is true.
     */
    private boolean priorityRangeRetrievalError = false;
    private int priorityValueLow = 0;
    private int priorityValueHigh = 127;
    /**
     * Mutes the text field handler's beeps while getLunInfo reloads the numeric field.
     */
    private boolean dontBeep = false;
    /**
     * True only for a CIM port whose feature query returned nonzero; when false on a CIM host,
     * getCimDisplay hides the real values.
     */
    private boolean bLunFeatureSupported;
    private static final String TEXT_CONFIGURED = "Configured";
    private static final String TEXT_ACTIVE = "Active";
    private static final String TEXT_CONFIGURED_AND_ACTIVE = "Configured and active";
    private static final String TEXT_MASKED = "Masked";
    private static final String TEXT_UNMASKED = "Unmasked";
    private static final String TEXT_APPLY_OK = "The specified LUN masking selections have been successfully written.";
    private static final String TEXT_APPLY_ERROR = "One or more of the specified LUN masking selections could not be carried out.  \nThose that failed are highlighted in red in the LUN masking configuration table.";
    private static final String TEXT_APPLY_UPPER_LEVEL_UNMASK = "Dynamic LUN masking is currently disabled at the target or adapter level.\nIf you wish to dynamically mask LUNs on this target, then you must deselect\nthe dynamic LUN unmasking overrides at both the target and adapter level.";
    private static final String UPPER_LAYER_MASKING_STATUS_OFF = "No upper layer unmasking is currently in effect";
    private static final String UPPER_LAYER_MASKING_STATUS_ON_TARGET = "LUN masking is currently disabled at the target level";
    private static final String UPPER_LAYER_MASKING_STATUS_ON_HBA = "LUN masking is currently disabled at the adapter level";
    private static final String PRIORITY_TITLE = "Change Priority Settings";
    private static final String EXPRESS_LANE_TITLE = "Change ExpressLane Settings";
    private static final String DISABLE_XLANE_TITLE = "Disable ExpressLane";
    private static final String ENABLE_XLANE_TITLE = "Enable ExpressLane";
    private static final String PRIORITY_LEVEL_OUT_OF_RANGE_MESSAGE = "<HTML>Warning: The currently configured priority value is not valid. Select a priority level and click Apply.</HTML>";
    /**
     * These HTML strings are not closed here, because getLunInfo appends a priority value and a
     * closing ).</HTML> to them.
     */
    private static final String PRIORITY_LEVEL_ZERO_MESSAGE = "<HTML>No priority level has been set for this LUN. Select a priority level and click Apply.<br><br>Warning: If no priority level is selected, the LUN will use the default priority specfied by the XLanePriority driver parameter";
    private static final String LINK_STATUS_DOWN_MESSAGE = "<HTML>The link is down. OCM is therefore unable to retrieve priority range levels from the switch. ";
    private static final String PRIORITY_INFO_UNAVAILABLE_MESSAGE = "<HTML>OCM is unable to retrieve priority range levels from the switch. ";
    private static final String NOT_SUPP_HW_INFO_MESSAGE = "<HTML>This adapter does not provide support for retrieving priority range levels from the switch. ";
    private static final String CANNOT_RETRIEVE_SMART_SAN_INFO_MESSAGE = "<HTML>OCM is unable to retrieve priority range levels from the switch. ";
    private static final String XLANE_NOT_ENABLED_MESSAGE = "<HTML>ExpressLane is currently disabled. To enable ExpressLane, visit the Driver Parameters tab and set the EnableXLane driver parameter.</HTML>";
    private static final String SMART_SAN_COMMIT_ERROR = "Failed to set priority level";
    private static final String EXPRESS_LANE_COMMIT_ERROR = "Failed to set ExpressLane state";
    private static final String CANNOT_RETRIEVE_SMART_SAN_INFO = "<HTML>Unable to retrieve priority range levels from the switch";
    private static final String NO_SMART_SAN_LEVELS_PROMPT_MESSAGE = "<HTML>The switch supports priority levels, but no priority levels were returned. Enter a priority value and click Apply.<br><br>Warning: Setting the priority value to 0 will force the LUN to use the default priority specified by the XLanePriority driver parameter (Priority=";
    private static final String ENTER_PRIORITY_VALUE_MESSAGE = "Enter a priority value and click Apply.<br><br>Warning: Setting the priority value to 0 will force the LUN to use the default priority specified by the XLanePriority driver parameter (Priority=";
    private static final String TRAILING_HTML_TAG = "</HTML>";
    private static final String SET_TO_ZERO_MESSAGE = "Warning: Setting the priority value to 0 will force\nthe LUN to use the default priority specfied by\nthe XLanePriority driver parameter";
    private static final String DISABLE_XLANE_ON_ALL_LUNS_WARNING_MESSAGE = "<HTML>You are about to disable ExpressLane for all LUNs on this target.<br><br>Are you sure you want to do this?</HTML>";
    private static final String ENABLE_XLANE_ON_ALL_LUNS_WARNING_MESSAGE = "<HTML>You are about to enable ExpressLane for all LUNs on this target.<br><br>Are you sure you want to do this?</HTML>";

    // Form components
    private JComboBox adapterSelector;
    /**
     * The form components are created in initComponents; the caption labels keep fixed text, and
     * the labels ending in Field receive LUN values.
     */
    private JLabel blockLength;
    private JLabel blockLengthField;
    private JLabel capacity;
    private JLabel capacityField;
    private JCheckBox expressLaneCheckbox;
    private JLabel fcpLun;
    private JLabel fcpLunField;
    private JButton framePriorityApplyButton;
    private JLabel framePriorityMessageLabel1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JPanel lunCapacityPanel;
    private JLabel lunMaskingField;
    private JPanel lunMaskingPanel;
    private JLabel lunMaskinglabel;
    private JPanel mappingInfoPanel;
    private JLabel OSDeviceName;
    private JLabel OSDeviceNameField;
    private JPanel expressLanePanel;
    private JPanel expressLaneTopPanel;
    private JButton disableXlaneOnAllLunsButton;
    private JLabel priorityLevelLabel;
    private JComboBox priorityLevelListBox;
    private JPanel priorityLevelPanel;
    private JLabel priorityLevelTextField;
    private JPanel prioritySelectionCardPanel;
    private JPanel prioritySelectionPanel;
    private JTextField priorityValueField;
    private JLabel priorityValueFieldRange;
    private JLabel priorityValueLabel;
    private JLabel productId;
    private JLabel productIdField;
    private JLabel productRevision;
    private JLabel productRevisionField;
    private JLabel scsiOSLun;
    private JLabel scsiOSLunField;
    private JLabel vendorId;
    private JLabel vendorIdField;
    private JPanel vendorPanel;
    private JLabel xlaneDisabledMessage;
    private JPanel xlaneDisabledPanel;


    /**
     * The application window supplies the tree and selected node, receives change notifications,
     * parents one error dialog and rebuilds a target's LUN nodes.
     */
    private HBAnyware hBAnyware;
    /**
     * A self reference, so the handlers' anonymous listeners and dialogs can use this panel as the
     * parent component.
     */
    private LunTemplate lunTemplate;
    /**
     * The LUN shown by the form, set by fillOutForm; the handlers read its identifiers and write
     * the committed state back into it.
     */
    private LunInfo lunInfo;
    /**
     * Every adapter, driver and LUN query and every change goes through this RmStub, and each call
     * returns a status where 0 means success.
     */
    private RmStub rmapi;
    /**
     * Refreshed from the application on every load and passed to setStatus on the LUN.
     */
    private JTree tree;
    private Color colorRed;
    private Color colorBlack;
	ImageIcon maskIcon;
	ImageIcon unmaskIcon;
	ImageIcon lunMaskingDisabledIcon;

}
