/*
 * Swing panel that shows and edits an adapter port's DCB (FIP) and CIN (non-FIP) settings:
 * eight-byte fabric and switch names, VLAN ids and an FC Map byte. fillOutForm points the panel at
 * a port, and initializeAdapter then reads the settings through rmapi, snapshots them in
 * originalValues and fills the fields with input checking switched off. Custom PlainDocument
 * subclasses filter what is typed, set bCEEChanged or bCINChanged and enable Apply. Apply builds a
 * TsFcoeFipInfo from the changed sections, validates it, writes it with RmSetFip and reloads.
 * changesPending compares the current fields with the snapshot to tell whether edits are unsaved.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class HbaFipTemplate extends JPanel {
    
    /**
     * Each name-byte field holds at most two hex characters, that is one byte;
     * HexaDocumentListener enforces this.
     */
    private static int MAXLEN = 2;
    private static int BASE_HEX = 16;
    public static final int BASE_DECIMAL = 10;
    /**
     * Upper bound of 4095, checked by VlanidDocumentListener on every checked insert, so a VLAN id
     * field cannot be typed above it.
     */
    public static final int MAX_VLANDID = 0xfff;    // Maximum VLAN id possible
    /**
     * Holds the data last read by initializeAdapter or changesPending; the Apply path builds its
     * own separate instance.
     */
    public TsFcoeFipInfo fcoeFipInfo;
    public RmStub rmapi;
    public HBAnyware hbanyware;
    /**
     * Port whose settings are shown. It is set by fillOutForm and must be non-null for
     * setFipChanges and changesPending, since both read its proxy address and WWN.
     */
    public PortInfo fwTarget; 
    /**
     * Eight fields in byte order 0..7, so index i matches byte i of the name's Wwn.
     * intialComponentsSetup rebuilds both arrays only when both are null.
     */
    private JTextField[] fabric_FieldReference = null;
    private JTextField[] switchs_FieldReference = null;
    
    /**
     * Working copies of the eight fabric and switch name bytes; setFipChanges fills them from the
     * fields before verifyData validates them.
     */
    private byte primary_fabric[];
    private byte primary_switch[];
    private byte preferredAddrMode;
    private byte supportedAddrMode;
    private byte fip_enabled; 
    private int fcmap;
    /**
     * Return code of the latest rmapi call, shared by several methods; each method reads it right
     * after its own call.
     */
    private int status;
    private int vlanid;
    private int vlanidDisabled;
    public String errorMessage;
    /**
     * Rebuilt by each verifyData call and shown by setFipChanges when validation fails.
     */
    public StringBuffer errMessage;
    public static final byte FIP_MODE_DISABLED = 0;
    public static final byte FIP_MODE_ENABLED = 1;   
    /**
     * Loop counter shared as a field by clearCEESettings, saveInitialState and the FF fill in
     * setPrimarySwitchValues.
     */
    private int i;
    private JTextField temp = null;
    private final String sDEFAULT_FABRIC_VALUE = "FF";
    private final String sDEFAULT_SWITCH_VALUE = "FF";
    private final int iSPMA = 0;
    private final int iFPMA = 1;
    private final int iNone = 2;
    private final String sFC_MAP_DEFAULT = "00";
    private final String sVLAN_ID_DEFAULT = "0";
    private int fcf_failed = 0;
    /**
     * Snapshot of the values read from the adapter, keyed by the string constants below. When it
     * is null, changesPending reports no changes and Apply copies no saved CEE flags.
     */
    HashMap originalValues = new HashMap(20);
    private String FABRIC_VAL = "fabric";
    private String SWITCH_VAL = "switch";
    private String CEE_VLANID = "vlanid_en";
    private String CEE_VLANID_ANY = "dcb_vlanid_any";
    private String CIN_VLANID_ANY = "cin_vlanid_any";
    private String CIN_VLANID = "cin_vlanid";
    private String CIN_FCMAP = "fcmap_fipdisabled";
    private String CEE_FLAGS = "dcbFlags"; // CEE data flags
    /**
     * Boxed copies of the adapter's name bytes; saveInitialState fills them and changesPending
     * reads them back out of originalValues.
     */
    private Byte[] fabric_original = null;
    private Byte[] switch_original = null;
    private String hexVal = null;
    /**
     * When false, the document filters skip validation and change tracking, so that loading
     * adapter data neither beeps nor marks sections as changed. initializeAdapter turns it off
     * only around loading.
     */
    private boolean checkTextinsertion = true;
    private boolean rollbackChanges = false;
    /**
     * Set by the document filters and by the Any checkbox. Apply copies both flags into
     * TsFcoeFipInfo so setFipChanges knows which sections to validate and send; only
     * initializeAdapter clears them.
     */
    private boolean bCINChanged = false;
    private boolean bCEEChanged = false;
    /**
     * Controls whether the CIN pane is visible; each load resets it to true and sets it false when
     * the adapter feature query returns 0.
     */
    private boolean bCINSupported = true;
    
    private JTextField CEEVlanId;
    private JCheckBox CEEVlanValid_Any;
    private JTextField CEE_PrimaryFabName1;
    private JTextField CEE_PrimaryFabName2;
    private JTextField CEE_PrimaryFabName3;
    private JTextField CEE_PrimaryFabName4;
    private JTextField CEE_PrimaryFabName5;
    private JTextField CEE_PrimaryFabName6;
    private JTextField CEE_PrimaryFabName7;
    private JTextField CEE_PrimaryFabName8;
    private JTextField CEE_PrimarySwichName4;
    private JTextField CEE_PrimarySwichName5;
    private JTextField CEE_PrimarySwichName6;
    private JTextField CEE_PrimarySwichName7;
    private JTextField CEE_PrimarySwichName8;
    private JTextField CEE_PrimarySwitchName1;
    private JTextField CEE_PrimarySwitchName2;
    private JTextField CEE_PrimarySwitchName3;
    private JTextField CINFcMap;
    private JTextField CINVlanId;
    private JButton applyChanges;
    private ButtonGroup buttonGroup1;
    private JInternalFrame jInternalFrame1;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel39;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel8;
    private JLayeredPane jLayeredPane2;
    private JLayeredPane jLayeredPane3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel6;
    private JScrollPane jScrollPane1;

    /**
     * @param rollbackChanges the rollbackChanges to set
     */
    public void setRollbackChanges(boolean rollbackChanges) {
        this.rollbackChanges = rollbackChanges;
    }

    /**
     * @return the rollbackChanges
     */
    public boolean isRollbackChanges() {
        return rollbackChanges;
    }    
    
    /**
     * Builds the widgets and the field arrays only; unlike the three-argument constructor, it
     * installs no input filters and applies no read-only handling.
     */
    public HbaFipTemplate() {

        initComponents();
        intialComponentsSetup();
        this.fcoeFipInfo = null;        
    }

    public HbaFipTemplate(boolean editable, HBAnyware hbanyware, RmStub rmapi) {
        
        initComponents();
        intialComponentsSetup();
        this.rmapi = rmapi;
        this.hbanyware = hbanyware;        
        this.fcoeFipInfo = null;
        // In read-only mode both sections are disabled and Apply is hidden; otherwise both
        // sections are enabled and Apply is shown.
        if ((hbanyware != null) && hbanyware.isReadOnly()) {
            enableCEESettings(false);
            enableCINSettings(false);
            applyChanges.setVisible(false);
        } else {
            enableCEESettings(true);
            enableCINSettings(true);
            applyChanges.setVisible(true);
        }
        
        // Runs last, after the enable and disable calls; installing the filters replaces each
        // field's document, which clears the default texts.
        setTextListenerChecking();
        updateUI();
    }    
    //Check validity of vlan id.
    private boolean checkVlanValue( String value, String title) {
        boolean numberEntered = true;

        // Null or blank input is rejected; parseInt below also throws for such input, but the
        // dialog is still shown only once.
        if (value == null || value.trim().equalsIgnoreCase("")) {
            numberEntered = false;
        }

        try {
            Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
            numberEntered = false;
        }

        if (numberEntered == false) {
            JOptionPane.showMessageDialog(hbanyware, "Please enter a valid vlan id value.", title, JOptionPane.INFORMATION_MESSAGE);            
            return false;
        }
        return true;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup1 = new ButtonGroup();
        jScrollPane1 = new JScrollPane();
        jPanel6 = new JPanel();
        jPanel1 = new JPanel();
        jLayeredPane2 = new JLayeredPane();
        jLabel8 = new JLabel();
        jPanel3 = new JPanel();
        CEE_PrimaryFabName1 = new JTextField();
        CEE_PrimaryFabName2 = new JTextField();
        CEE_PrimaryFabName3 = new JTextField();
        CEE_PrimaryFabName4 = new JTextField();
        CEE_PrimaryFabName5 = new JTextField();
        CEE_PrimaryFabName6 = new JTextField();
        CEE_PrimaryFabName7 = new JTextField();
        CEE_PrimaryFabName8 = new JTextField();
        jInternalFrame1 = new JInternalFrame();
        jPanel4 = new JPanel();
        CEE_PrimarySwitchName1 = new JTextField();
        CEE_PrimarySwitchName2 = new JTextField();
        CEE_PrimarySwitchName3 = new JTextField();
        CEE_PrimarySwichName4 = new JTextField();
        CEE_PrimarySwichName5 = new JTextField();
        CEE_PrimarySwichName6 = new JTextField();
        CEE_PrimarySwichName7 = new JTextField();
        CEE_PrimarySwichName8 = new JTextField();
        jLabel21 = new JLabel();
        jLabel22 = new JLabel();
        CEEVlanValid_Any = new JCheckBox();
        CEEVlanId = new JTextField();
        jLayeredPane3 = new JLayeredPane();
        jLabel40 = new JLabel();
        jLabel41 = new JLabel();
        jLabel39 = new JLabel();
        CINFcMap = new JTextField();
        CINVlanId = new JTextField();
        jPanel2 = new JPanel();
        applyChanges = new JButton();

        // Resizing the whole panel resizes the scroll pane; see formComponentResized.
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                formComponentResized(evt);
            }
        });

        setLayout(new GridBagLayout());

        jScrollPane1.setAutoscrolls(true);
        jScrollPane1.setDoubleBuffered(true);
        jScrollPane1.setMaximumSize(new Dimension(400, 400));
        jScrollPane1.setMinimumSize(new Dimension(300, 300));
        jScrollPane1.setPreferredSize(new Dimension(300, 370));
        jScrollPane1.setVerifyInputWhenFocusTarget(false);
        jScrollPane1.setWheelScrollingEnabled(false);
        jScrollPane1.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                jScrollPane1ComponentResized(evt);
            }
        });
        jScrollPane1.addHierarchyBoundsListener(new HierarchyBoundsListener() {
            public void ancestorMoved(HierarchyEvent evt) {
            }
            public void ancestorResized(HierarchyEvent evt) {
                jScrollPane1AncestorResized(evt);
            }
        });
        jScrollPane1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jScrollPane1FocusLost(evt);
            }
        });
        jScrollPane1.addHierarchyListener(new HierarchyListener() {
            public void hierarchyChanged(HierarchyEvent evt) {
                jScrollPane1HierarchyChanged(evt);
            }
        });
        jScrollPane1.addAncestorListener(new AncestorListener() {
            public void ancestorAdded(AncestorEvent evt) {
            }
            public void ancestorRemoved(AncestorEvent evt) {
            }
            public void ancestorMoved(AncestorEvent evt) {
                jScrollPane1AncestorMoved(evt);
            }
        });

        jPanel6.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jPanel6.setMaximumSize(new Dimension(300, 300));
        jPanel6.setPreferredSize(new Dimension(300, 240));
        // Null layouts are used throughout, so every child needs explicit setBounds, and jPanel6's
        // preferred size is what drives scrolling.
        jPanel6.setLayout(null);

        jPanel1.setMaximumSize(new Dimension(500, 500));
        jPanel1.setLayout(null);

        jLayeredPane2.setBackground(new Color(227, 228, 237));
        // ceeBorderTitle is static and shared by every instance, so a title set during one panel's
        // load also appears in panels built later.
        jLayeredPane2.setBorder(BorderFactory.createTitledBorder(ceeBorderTitle));

	jLabel8.setBackground(new Color(255, 51, 102));
        jLabel8.setText("Primary Fabric Name:");
	jLabel8.addHierarchyListener(new HierarchyListener() {
            public void hierarchyChanged(HierarchyEvent evt) {
                jLabel8HierarchyChanged(evt);
            }
        });
        jLabel8.setBounds(20, 30, 140, 20);

	jLayeredPane2.add(jLabel8, JLayeredPane.DEFAULT_LAYER);

	jPanel3.setLayout(null);

	CEE_PrimaryFabName1.setColumns(2);

	CEE_PrimaryFabName1.setHorizontalAlignment(JTextField.CENTER);
        // Default text shown before any load; setTextListenerChecking replaces the document, and
        // the adapter data later fills the field.
        CEE_PrimaryFabName1.setText("FF");
	CEE_PrimaryFabName1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                CEE_PrimaryFabName1FocusLost(evt);
            }
        });
        jPanel3.add(CEE_PrimaryFabName1);
	CEE_PrimaryFabName1.setBounds(0, 10, 30, 20);

	CEE_PrimaryFabName2.setColumns(2);

	CEE_PrimaryFabName2.setHorizontalAlignment(JTextField.CENTER);
        CEE_PrimaryFabName2.setText("FF");
        jPanel3.add(CEE_PrimaryFabName2);
	CEE_PrimaryFabName2.setBounds(30, 10, 30, 20);

	CEE_PrimaryFabName3.setColumns(2);

	CEE_PrimaryFabName3.setHorizontalAlignment(JTextField.CENTER);
        CEE_PrimaryFabName3.setText("FF");
        jPanel3.add(CEE_PrimaryFabName3);
	CEE_PrimaryFabName3.setBounds(60, 10, 30, 20);

	CEE_PrimaryFabName4.setHorizontalAlignment(JTextField.CENTER);
        CEE_PrimaryFabName4.setText("FF");
        jPanel3.add(CEE_PrimaryFabName4);
	CEE_PrimaryFabName4.setBounds(90, 10, 30, 20);

	CEE_PrimaryFabName5.setColumns(2);

	CEE_PrimaryFabName5.setHorizontalAlignment(JTextField.CENTER);
        CEE_PrimaryFabName5.setText("FF");
        jPanel3.add(CEE_PrimaryFabName5);
	CEE_PrimaryFabName5.setBounds(120, 10, 30, 20);

	CEE_PrimaryFabName6.setColumns(2);

	CEE_PrimaryFabName6.setHorizontalAlignment(JTextField.CENTER);
        CEE_PrimaryFabName6.setText("FF");
        jPanel3.add(CEE_PrimaryFabName6);
	CEE_PrimaryFabName6.setBounds(150, 10, 30, 20);

	CEE_PrimaryFabName7.setColumns(2);

	CEE_PrimaryFabName7.setHorizontalAlignment(JTextField.CENTER);
        CEE_PrimaryFabName7.setText("FF");
        jPanel3.add(CEE_PrimaryFabName7);
	CEE_PrimaryFabName7.setBounds(180, 10, 30, 20);

	CEE_PrimaryFabName8.setColumns(2);

	CEE_PrimaryFabName8.setHorizontalAlignment(JTextField.CENTER);
        CEE_PrimaryFabName8.setText("FF");
        jPanel3.add(CEE_PrimaryFabName8);
	CEE_PrimaryFabName8.setBounds(210, 10, 30, 20);

		jInternalFrame1.setVisible(true);
		jPanel3.add(jInternalFrame1);
		jInternalFrame1.setBounds(10, 10, 24, 20);

	// Eight 30-pixel fields side by side take 240 pixels, which fits inside this 250-pixel panel.
	jPanel3.setBounds(170, 20, 250, 50);
		jLayeredPane2.add(jPanel3, JLayeredPane.DEFAULT_LAYER);

	jPanel4.setLayout(null);

	CEE_PrimarySwitchName1.setColumns(2);

	CEE_PrimarySwitchName1.setHorizontalAlignment(JTextField.CENTER);
        CEE_PrimarySwitchName1.setText("FF");
        jPanel4.add(CEE_PrimarySwitchName1);
	CEE_PrimarySwitchName1.setBounds(0, 10, 30, 20);

	CEE_PrimarySwitchName2.setHorizontalAlignment(JTextField.CENTER);
        CEE_PrimarySwitchName2.setText("FF");
        jPanel4.add(CEE_PrimarySwitchName2);
	CEE_PrimarySwitchName2.setBounds(30, 10, 30, 20);

	CEE_PrimarySwitchName3.setHorizontalAlignment(JTextField.CENTER);
        CEE_PrimarySwitchName3.setText("FF");
        jPanel4.add(CEE_PrimarySwitchName3);
	CEE_PrimarySwitchName3.setBounds(60, 10, 30, 20);

	CEE_PrimarySwichName4.setHorizontalAlignment(JTextField.CENTER);
        CEE_PrimarySwichName4.setText("FF");
        jPanel4.add(CEE_PrimarySwichName4);
	CEE_PrimarySwichName4.setBounds(90, 10, 30, 20);

	CEE_PrimarySwichName5.setHorizontalAlignment(JTextField.CENTER);
        CEE_PrimarySwichName5.setText("FF");
        jPanel4.add(CEE_PrimarySwichName5);
	CEE_PrimarySwichName5.setBounds(120, 10, 30, 20);

	CEE_PrimarySwichName6.setHorizontalAlignment(JTextField.CENTER);
        CEE_PrimarySwichName6.setText("FF");
        jPanel4.add(CEE_PrimarySwichName6);
	CEE_PrimarySwichName6.setBounds(150, 10, 30, 20);

	CEE_PrimarySwichName7.setHorizontalAlignment(JTextField.CENTER);
        CEE_PrimarySwichName7.setText("FF");
        jPanel4.add(CEE_PrimarySwichName7);
	CEE_PrimarySwichName7.setBounds(180, 10, 30, 20);

	CEE_PrimarySwichName8.setHorizontalAlignment(JTextField.CENTER);
        CEE_PrimarySwichName8.setText("FF");
        jPanel4.add(CEE_PrimarySwichName8);
        CEE_PrimarySwichName8.setBounds(210, 10, 30, 20);

        jPanel4.setBounds(170, 70, 250, 50);
	jLayeredPane2.add(jPanel4, JLayeredPane.DEFAULT_LAYER);

	jLabel21.setText("Primary Switch Name:");
	jLabel21.setBounds(20, 78, 140, 20);
	jLayeredPane2.add(jLabel21, JLayeredPane.DEFAULT_LAYER);

	jLabel22.setText("VLAN IDs:");
	jLabel22.setBounds(20, 120, 80, 20);
	jLayeredPane2.add(jLabel22, JLayeredPane.DEFAULT_LAYER);

	CEEVlanValid_Any.setText("Any VLAN ID is valid");
        CEEVlanValid_Any.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        CEEVlanValid_Any.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                CEEVlanValid_AnyActionPerformed(evt);
            }
        });
        CEEVlanValid_Any.setBounds(270, 120, 150, 15);
	jLayeredPane2.add(CEEVlanValid_Any, JLayeredPane.DEFAULT_LAYER);

	CEEVlanId.setForeground(new Color(19, 17, 19));
        CEEVlanId.setText("0000");
	CEEVlanId.addInputMethodListener(new InputMethodListener() {
            public void inputMethodTextChanged(InputMethodEvent evt) {
                CEEVlanIdInputMethodTextChanged(evt);
            }
            public void caretPositionChanged(InputMethodEvent evt) {
            }
        });
        CEEVlanId.setBounds(170, 120, 70, 20);
	jLayeredPane2.add(CEEVlanId, JLayeredPane.DEFAULT_LAYER);

        jPanel1.add(jLayeredPane2);
	jLayeredPane2.setBounds(20, 20, 440, 160);

        // Follows the same static-title rule as the DCB pane; initializeAdapter later retitles
        // both borders.
        jLayeredPane3.setBorder(BorderFactory.createTitledBorder(cinBorderTitle));
        jLayeredPane3.setDoubleBuffered(true);
        
        jLabel40.setText("VLAN IDs:");
        jLabel40.setBounds(20, 70, 110, 20);
        jLayeredPane3.add(jLabel40, JLayeredPane.DEFAULT_LAYER);

        jLabel41.setFont(new Font("Dialog", 0, 12));
        jLabel41.setHorizontalAlignment(SwingConstants.RIGHT);
        // Fixed label text placed just left of the FC Map field, which holds one hex byte.
        jLabel41.setText("0x0EFC");
        jLabel41.setBounds(160, 30, 50, 20);
        jLayeredPane3.add(jLabel41, JLayeredPane.DEFAULT_LAYER);

        jLabel39.setText("FC Map:");
        jLabel39.setDoubleBuffered(true);
        jLabel39.setBounds(20, 30, 100, 20);
        jLayeredPane3.add(jLabel39, JLayeredPane.DEFAULT_LAYER);

        CINFcMap.setText("00");
	CINFcMap.setAutoscrolls(false);
        CINFcMap.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                CINFcMapActionPerformed(evt);
            }
        });
	CINFcMap.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                CINFcMapFocusLost(evt);
            }
        });
        CINFcMap.setBounds(210, 30, 30, 20);
        jLayeredPane3.add(CINFcMap, JLayeredPane.DEFAULT_LAYER);
        
        CINVlanId.setText("0000");
        CINVlanId.setBounds(170, 70, 70, 20);
        jLayeredPane3.add(CINVlanId, JLayeredPane.DEFAULT_LAYER);
        
        jPanel1.add(jLayeredPane3);
        jLayeredPane3.setBounds(20, 190, 440, 110);

	applyChanges.setMnemonic('A');
        applyChanges.setHorizontalAlignment(SwingConstants.RIGHT);
        applyChanges.setLabel("Apply Changes");
        applyChanges.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                applyChangesActionPerformed(evt);
            }
        });
        jPanel2.add(applyChanges);

        jPanel1.add(jPanel2);
	jPanel2.setBounds(350, 310, 117, 40);

	jPanel6.add(jPanel1);
	jPanel1.setBounds(5, 5, 550, 380);

        jScrollPane1.setViewportView(jPanel6);

	// Let the scroll pane fill the panel from the top left corner.
	GridBagConstraints gridBagConstraints =new GridBagConstraints();
        gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // ipadx and ipady add internal padding to the scroll pane's minimum size, and weights of 1
        // let it take all the extra space.
        gridBagConstraints.ipadx = 255;
        gridBagConstraints.ipady = 84;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;
        add(jScrollPane1, gridBagConstraints);

    }// </editor-fold>//GEN-END:initComponents

    /**
     * Uses a fresh TsFcoeFipInfo rather than the field, so the object sent carries only the two
     * change flags plus what setFipChanges copies from the fields.
     */
    private void applyChangesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_applyChangesActionPerformed
        // The flags come from whatever edits the document filters and the checkbox have recorded
        // since the last load.
        TsFcoeFipInfo fcoeFipInfo = new TsFcoeFipInfo();
        fcoeFipInfo.setCeeChangedFlag(bCEEChanged);
        fcoeFipInfo.setCinChangedFlag(bCINChanged);
        
        setFipChanges(fcoeFipInfo);
    }//GEN-LAST:event_applyChangesActionPerformed

    /**
     * Toggling Any marks the DCB section as changed and enables Apply, even if the box is later
     * toggled back. Checking it disables and grays the VLAN field; unchecking re-enables it with a
     * white background.
     */
    private void CEEVlanValid_AnyActionPerformed(ActionEvent evt) {//GEN-FIRST:event_CEEVlanValid_AnyActionPerformed
        applyChanges.setEnabled(true);
        bCEEChanged = true;
        if (CEEVlanValid_Any.isSelected())   
        {
           CEEVlanId.setEnabled(false);
           CEEVlanId.setBackground(Color.LIGHT_GRAY);
        } else {
           CEEVlanId.setEnabled(true);
           CEEVlanId.setBackground(Color.WHITE);           
        }
    }//GEN-LAST:event_CEEVlanValid_AnyActionPerformed

    private void CEE_PrimaryFabName1FocusLost(FocusEvent evt) {//GEN-FIRST:event_CEE_PrimaryFabName1FocusLost
    }//GEN-LAST:event_CEE_PrimaryFabName1FocusLost

    private void jLabel8HierarchyChanged(HierarchyEvent evt) {//GEN-FIRST:event_jLabel8HierarchyChanged
    }//GEN-LAST:event_jLabel8HierarchyChanged

    private void jScrollPane1AncestorResized(HierarchyEvent evt) {//GEN-FIRST:event_jScrollPane1AncestorResized
    }//GEN-LAST:event_jScrollPane1AncestorResized

    private void jScrollPane1AncestorMoved(AncestorEvent evt) {//GEN-FIRST:event_jScrollPane1AncestorMoved
    }//GEN-LAST:event_jScrollPane1AncestorMoved

    private void jScrollPane1FocusLost(FocusEvent evt) {//GEN-FIRST:event_jScrollPane1FocusLost
    }//GEN-LAST:event_jScrollPane1FocusLost

    private void jScrollPane1HierarchyChanged(HierarchyEvent evt) {//GEN-FIRST:event_jScrollPane1HierarchyChanged
    }//GEN-LAST:event_jScrollPane1HierarchyChanged

    private void jScrollPane1ComponentResized(ComponentEvent evt) {//GEN-FIRST:event_jScrollPane1ComponentResized
    }//GEN-LAST:event_jScrollPane1ComponentResized

    /**
     * Sizes the scroll pane to the panel less 20 pixels in each direction and fixes the content's
     * preferred size at 500x380, so scroll bars appear once the viewport is smaller. Example: a
     * 400x300 panel gives a 380x280 scroll pane, which is smaller than 500x380 both ways.
     */
    private void formComponentResized(ComponentEvent evt) {//GEN-FIRST:event_formComponentResized
        Rectangle bounds = evt.getComponent().getBounds();
        jScrollPane1.setSize(new Dimension((int)bounds.getWidth()-20,(int)bounds.getHeight()-20));
        jPanel6.setPreferredSize(new Dimension(500,380));        
        jPanel6.revalidate();
    }//GEN-LAST:event_formComponentResized

    private void CINFcMapActionPerformed(ActionEvent evt) {//GEN-FIRST:event_CINFcMapActionPerformed
    }//GEN-LAST:event_CINFcMapActionPerformed

    private void CINFcMapFocusLost(FocusEvent evt) {//GEN-FIRST:event_CINFcMapFocusLost
    }//GEN-LAST:event_CINFcMapFocusLost

    private void CEEVlanIdInputMethodTextChanged(InputMethodEvent evt) {//GEN-FIRST:event_CEEVlanIdInputMethodTextChanged
    }//GEN-LAST:event_CEEVlanIdInputMethodTextChanged
    
    /**
     * Creates the byte arrays and the field-index arrays only when both field arrays are null, so
     * a second call keeps the existing ones. fillOutForm nulls them first to force a rebuild with
     * freshly zeroed byte arrays.
     */
    private void intialComponentsSetup() {
    
        if (fabric_FieldReference == null && switchs_FieldReference == null) {
            
            primary_fabric = new byte[8];
            primary_switch = new byte[8];
            fabric_FieldReference = new JTextField[8];
            fabric_FieldReference[0] = CEE_PrimaryFabName1;
            fabric_FieldReference[1] = CEE_PrimaryFabName2;
            fabric_FieldReference[2] = CEE_PrimaryFabName3;
            fabric_FieldReference[3] = CEE_PrimaryFabName4;
            fabric_FieldReference[4] = CEE_PrimaryFabName5;
            fabric_FieldReference[5] = CEE_PrimaryFabName6;
            fabric_FieldReference[6] = CEE_PrimaryFabName7;
            fabric_FieldReference[7] = CEE_PrimaryFabName8;
            switchs_FieldReference = new JTextField[8];
            switchs_FieldReference[0] = CEE_PrimarySwitchName1;
            switchs_FieldReference[1] = CEE_PrimarySwitchName2;
            switchs_FieldReference[2] = CEE_PrimarySwitchName3;
            switchs_FieldReference[3] = CEE_PrimarySwichName4;
            switchs_FieldReference[4] = CEE_PrimarySwichName5;
            switchs_FieldReference[5] = CEE_PrimarySwichName6;
            switchs_FieldReference[6] = CEE_PrimarySwichName7;
            switchs_FieldReference[7] = CEE_PrimarySwichName8;
        }       
    }
    
    /**
     * Reloads the panel for fwTarget. It clears both sections, resets the change flags and the
     * snapshot, reads the FIP data, reads the DCBX mode for the titles, then snapshots the data
     * and fills the fields with filtering off. With a null fwTarget only the clearing and resets
     * happen, and originalValues stays null.
     */
    private void initializeAdapter() {

        fcoeFipInfo = new TsFcoeFipInfo();
        intialComponentsSetup();
        clearCINSettings();
        clearCEESettings();
        // These resets must follow the two clear calls, because the filters' remove methods set
        // the change flags while the fields are being emptied.
        bCEEChanged = false;
        bCINChanged = false;
        bCINSupported = true; // bCINSupported will be set in hbanyware features
        originalValues = null; // To set for change parameters.
        if (fwTarget != null) {
            try 
            {
                originalValues = new HashMap(20);
                status = rmapi.RmGetFip(fwTarget.getProxyAddress(), fwTarget.getPortWWN(), fcoeFipInfo);
            } 
            catch (Exception ex) 
            {
               // If the read throws, status keeps its earlier value, so the branch below decides
               // on whatever the last rmapi call returned.
               System.err.println("Problem in RMGetFip method invocation");
            }
                    
            if (status != 0) 
            {              
                // A failed read leaves the fields empty and disables Apply; the CIN feature check
                // below still runs.
                applyChanges.setEnabled(false);
            } 
            else 
            {  // To maintain the active dcbx mode.
                CnaCeeInfo cnaCeeInfo = new CnaCeeInfo();
                // Requests the CEE info with the arguments 2 and false as given; only the DCBX
                // mode is used, to add the active suffix to one of the two titles.
                rmapi.RmGetCnaCeeInfo(fwTarget.getProxyAddress(), fwTarget.getPortWWN(),
                        cnaCeeInfo, 2, false);
                if (cnaCeeInfo.getDCBXObj() != null) {
                    if (cnaCeeInfo.getDCBXObj().getDCBXMode() == CeeDCBXInfo.DCBX_MODE_CEE) {
                    ceeBorderTitle = CEE_PANEL_BORDER_TITLE_1 + ACTIVE_SUFFIX_BORDER_TITLE_2;
                    cinBorderTitle = CIN_PANEL_BORDER_TITLE_1;                    
                    } else if (cnaCeeInfo.getDCBXObj().getDCBXMode() == CeeDCBXInfo.DCBX_MODE_CIN) {
                    ceeBorderTitle = CEE_PANEL_BORDER_TITLE_1;
                    cinBorderTitle = CIN_PANEL_BORDER_TITLE_1 + ACTIVE_SUFFIX_BORDER_TITLE_2;                    
                    }
                }
                // The titles are static, so these defaults apply only when no earlier load has set
                // them; if the mode is neither CEE nor CIN, the previous titles stay.
                if ("".equals(ceeBorderTitle))
                        ceeBorderTitle = CEE_PANEL_BORDER_TITLE_1;
                if ("".equals(cinBorderTitle))
                        cinBorderTitle = CIN_PANEL_BORDER_TITLE_1;
                
                ((TitledBorder) jLayeredPane2.getBorder()).setTitle(ceeBorderTitle);
                ((TitledBorder) jLayeredPane3.getBorder()).setTitle(cinBorderTitle);
                checkTextinsertion = false; // This will disable validation of text entered in the setPrimarySwitchValues().
                // The snapshot is taken from the same data that fills the fields, so
                // changesPending compares the fields against exactly what was loaded.
                saveInitialState(fcoeFipInfo);
                init_dialog_data(fcoeFipInfo);
                // Filtering is turned back on before the user can type, so later edits are checked
                // and tracked.
                checkTextinsertion = true;
            }
            // Hide the CIN panel when the adapter does not support it.
            HbaFeature hbaSupport = new HbaFeature();
            // Queries feature 433 into hbaSupport; a success status together with a feature value
            // of 0 marks CIN as unsupported.
            status = rmapi.RmGetHbaFeature(fwTarget.getProxyAddress(), fwTarget.getPortWWN(), hbaSupport, 433);
            if (status == 0 &&
                hbaSupport.getHbaFeature() == 0) {
               //disable the Cin settings.
                bCINSupported = false;
            }
            
            // Hides the whole CIN pane when it is unsupported; the DCB pane always stays visible.
            jLayeredPane3.setVisible(bCINSupported);
// To set the controls enabled/disabled when is in READ ONLY mode.
            if ((hbanyware != null) && hbanyware.isReadOnly()) {
                enableCEESettings(false);
                enableCINSettings(false);                
            }            
        }
    }

    /**
     * Fills every field from fcoeFipInfo and leaves Apply disabled, since nothing has been edited
     * yet; a null argument changes nothing. The caller in this class turns checkTextinsertion off
     * first so the setText calls pass the filters unchecked.
     */
    public void init_dialog_data(TsFcoeFipInfo fcoeFipInfo) {
    
        if (fcoeFipInfo == null) {
            return;   
        }
        
        setRollbackChanges(false);
        this.setPrimarySwitchValues(fcoeFipInfo);
        // A valid flag of 0 means any VLAN id is accepted: the box is checked and the id field is
        // grayed, although its text is still set below.
        if (fcoeFipInfo.getCEEVlanIDValid() == 0) {
            CEEVlanValid_Any.setSelected(true);
            CEEVlanId.setEnabled(false);
            CEEVlanId.setBackground(Color.LIGHT_GRAY);
        } else {
            CEEVlanId.setEnabled(true);
            CEEVlanId.setBackground(Color.white);
            CEEVlanValid_Any.setSelected(false);
        }
        // The id is shown in decimal, which is the radix the VLAN filter and checkVlanValue use.
        CEEVlanId.setText(String.valueOf(fcoeFipInfo.getCEEVlanId()));
               
        try {
            // Produces hex without padding; for example 0xE gives "e", which the next step pads to
            // "0e".
            hexVal = Integer.toHexString(fcoeFipInfo.getFcMap());
        } catch (NumberFormatException nfe) {
            hexVal = "";
        }
            if ((hexVal != null) && (hexVal.trim().length() < 2)) {
                CINFcMap.setText("0" + hexVal);
            } else {
                CINFcMap.setText(hexVal);
            }
        CINVlanId.setEnabled(true);
        CINVlanId.setBackground(Color.white); 
        CINVlanId.setText(String.valueOf(fcoeFipInfo.getCINVlanId()));
        // Disabled because the fields now match the snapshot; the first tracked edit enables it
        // again.
        applyChanges.setEnabled(false);
        
        // The button size depends on the platform reported by Support.isLocalWindows.
        if (Support.isLocalWindows()) {
            applyChanges.setPreferredSize(new java.awt.Dimension(110, 22));
        } else{
            applyChanges.setPreferredSize(new java.awt.Dimension(120, 36));
        }
    }
    
    /**
     * Enables or disables all sixteen name fields and the VLAN controls. Disabling grays them, but
     * enabling leaves the background unchanged, so a grayed field stays gray until something else
     * resets it. Null arrays are skipped.
     */
    private void enableCEESettings(boolean bEnable) {
    
        if (fabric_FieldReference != null && fabric_FieldReference.length > 0) {
        
            for (int i=0; i < fabric_FieldReference.length; i++ ) {
            
                fabric_FieldReference[i].setEnabled(bEnable);
                if (!bEnable)
                    fabric_FieldReference[i].setBackground(Color.LIGHT_GRAY);
            }        
        } 
        
        if (switchs_FieldReference != null && switchs_FieldReference.length > 0) {
        
            for (int i=0; i < switchs_FieldReference.length; i++ ) {
            
                switchs_FieldReference[i].setEnabled(bEnable);
                if (!bEnable)
                    switchs_FieldReference[i].setBackground(Color.LIGHT_GRAY);
            }
        }
        
        CEEVlanId.setEnabled(bEnable);
        CEEVlanValid_Any.setEnabled(bEnable);
        if (!bEnable)
            CEEVlanId.setBackground(Color.LIGHT_GRAY);         
    }
    
    /**
     * Follows the same rule for the two CIN fields: only the disable path changes the background.
     */
    private void enableCINSettings(boolean bEnable) {
    
        CINFcMap.setEnabled(bEnable);
        CINVlanId.setEnabled(bEnable);
        if (!bEnable) {
            CINFcMap.setBackground(Color.LIGHT_GRAY);
            CINVlanId.setBackground(Color.LIGHT_GRAY);
        }            
    }

    /**
     * With true, writes primary_fabric and primary_switch into the sixteen fields as two-digit
     * hex. With false, writes fcmap and vlanidDisabled into the CIN fields. It needs the arrays
     * built by intialComponentsSetup.
     */
    private void set_Dialog_controls(boolean bEnablePrimary) {
        
        String sTemp = new String("");
        String sValue = null;
        if (bEnablePrimary) {

            for(int i=0;i<8;i++) {

                // Rebuilds the unsigned byte value from the low seven bits, plus 128 when the sign
                // bit is set. Example: byte -1 gives 127 + 128 = 255, shown as "ff"; byte 5 gives
                // "5", padded to "05".
                int iTemp1 = primary_fabric[i] & 0x7F;
            
                if ((primary_fabric[i] & 0x80) != 0)
                    iTemp1 += 128;
                sValue = Integer.toHexString(iTemp1);
                if (sValue.length() < 2)
                    sValue = "0" + sValue;
                fabric_FieldReference[i].setText(sValue);

                int iTemp2 = primary_switch[i] & 0x7F;
            
                if ((primary_switch[i] & 0x80) != 0)
                    iTemp2 += 128;
                sValue = Integer.toHexString(iTemp2);
                if (sValue.length() < 2)
                    sValue = "0" + sValue;
                switchs_FieldReference[i].setText(sValue);
            } 
        } else {
            String hexFcmap;
            // Only the low byte of fcmap is shown, so 0x1AB appears as "ab"; a one-digit result is
            // padded with a leading zero.
            hexFcmap = Integer.toHexString(fcmap & 255);
            if (hexFcmap.length() == 1) {
                CINFcMap.setText("0" + hexFcmap);                
            } else if (hexFcmap.length() == 0) {
                CINFcMap.setText("00" + hexFcmap);
            } else {
                CINFcMap.setText(hexFcmap);
            }
            String strVlanDisabled = Integer.toString(this.vlanidDisabled);
            if (strVlanDisabled.length() == 0) {
                strVlanDisabled="0";
            }
            CINVlanId.setText(strVlanDisabled);
        }
    }
      
    /**
     * Copies the sixteen name bytes from fcoeFipInfo into primary_fabric and primary_switch and
     * shows each as two hex digits. A name whose bytes are all zero is shown as all FF instead,
     * the form that verifyData's help text lists as "use any WWPN". Exceptions inside the loop are
     * swallowed, so fields after a failing index keep their old text.
     */
    public void setPrimarySwitchValues(TsFcoeFipInfo fcoeFipInfo) {
        
        int fabric_count =0;
        int switch_count =0;
        try {
        
        Object obj = null;
        String sValue = null;

            for (int i=0; i < 8; i++ ) {

                primary_fabric[i] = fcoeFipInfo.getFabricNameByte(i);
                // A zero byte shows "00" and counts toward the all-zero check below.
                if(primary_fabric[i] == 0) {

                     fabric_count ++;
                    fabric_FieldReference[i].setText("00");
                } else {
                        // Integer.toHexString sign-extends a byte, so a negative byte comes back
                        // as eight digits and is cut to the last two: byte 0x9A is -102, giving
                        // "ffffff9a" and then "9a". A positive byte gives one or two digits, and
                        // one digit is padded, so 7 gives "07".
                        if ((Integer.toHexString(primary_fabric[i]) != null) && (Integer.toHexString(primary_fabric[i]).trim().length() < 2) )
                            fabric_FieldReference[i].setText("0"+Integer.toHexString(primary_fabric[i]));
                        else {
                            sValue = Integer.toHexString(primary_fabric[i]);
                            fabric_FieldReference[i].setText(sValue.substring(sValue.length() -2));
                        }
                }
                primary_switch[i] = fcoeFipInfo.getSwitchNameByte(i);

                if(primary_switch[i] == 0) {

                    switchs_FieldReference[i].setText("00");
                    switch_count ++;
                } else {
                    
                        if ((Integer.toHexString(primary_switch[i]) != null) && (Integer.toHexString(primary_switch[i]).trim().length() < 2) ) 
                            switchs_FieldReference[i].setText("0"+Integer.toHexString(primary_switch[i]));
                        else {
                            sValue = Integer.toHexString(primary_switch[i]);
                            switchs_FieldReference[i].setText(sValue.substring(sValue.length() -2));
                        }
                }
            }
        } catch ( ArrayIndexOutOfBoundsException e ) {
        
        } catch ( Exception e ) {
        
        }
        // When all eight fabric bytes are zero, every field shows FF instead of 00; the switch
        // name is handled the same way below.
        if ( fabric_count == 8 ) {
        
            for ( i=0; i < 8; i++ ) {
            
                fabric_FieldReference[i].setText("FF");
            }
        }
        if ( switch_count == 8 ) {
        
            for ( i=0; i < 8; i++ ) {
            
            
                switchs_FieldReference[i].setText("FF");
            }
        }
    }

    /**
     * Works in a fixed order: the DCB section (sixteen hex fields, name validation, VLAN), then
     * the CIN section (FC Map, VLAN), then the saved CEE flags, then the RmSetFip write. The first
     * error shows a dialog, focuses the bad field and returns before anything is written. On
     * success it reloads through initializeAdapter, which clears the change flags and retakes the
     * snapshot.
     */
    public void setFipChanges(TsFcoeFipInfo fcoeFipInfo) {
        
        JTextField errorField = null;
        if (fcoeFipInfo.getCeeChangedFlag()) {
            for(int i=0;i<8;i++) {
                
                try {
                    errorField = fabric_FieldReference[i];                
                    // Parses the field as hex and keeps the low 8 bits, so "FF" becomes byte -1;
                    // an empty field throws and is reported. errorField records which field of the
                    // pair was being parsed, so focus lands on the bad one.
                    byte nameByte = (byte)Integer.parseInt(errorField.getText(),BASE_HEX);
                    primary_fabric[i] = nameByte;
                    fcoeFipInfo.fabric_name.setWwnByte(i, nameByte);
                    errorField = switchs_FieldReference[i];                
                    nameByte = (byte)Integer.parseInt(errorField.getText(),BASE_HEX);
                    primary_switch[i] = nameByte;                
                    fcoeFipInfo.switch_name.setWwnByte(i, nameByte);
                } 
                catch(NumberFormatException nfe) 
                {                
                    String msg = "Please check the hexadecimal value entered for fabric/switch.";
                    this.displayMessage(msg, INVALID_CEE_VALUES_HEADING);
                    errorField.requestFocus();
                    return;
                }
            }
            // Verify the entered data.
            if (!verifyData()) {
                this.displayMessage(errMessage.toString(), INVALID_CEE_VALUES_HEADING);
                return;
            }
            // vlan Id is valid or not.
            if (CEEVlanValid_Any.isSelected()) {
                fcoeFipInfo.setCEEVlanIDValid(0);
            } else {
                fcoeFipInfo.setCEEVlanIDValid(1);
                if (!checkVlanValue(CEEVlanId.getText(), INVALID_CEE_VALUES_HEADING)) {
                    CEEVlanId.requestFocus();
                    return;
                }    
            }
            // If the text is not a number, for example when Any is checked and the field is empty,
            // the catch calls setVlanId(0) instead of setCEEVlanId.
            try {
                fcoeFipInfo.setCEEVlanId(Integer.parseInt(CEEVlanId.getText()));
            } catch (NumberFormatException nfe) {
                fcoeFipInfo.setVlanId(0);
            }
            fcoeFipInfo.setCeeVersion(1);
        }
        // Cin panel change occurs.
        if (fcoeFipInfo.getCinChangedFlag()) {
            // Validate the fcMap value.
            if (CINFcMap.getText().trim().length() == 0) {
                
                this.displayMessage(INVALID_FCMAP_VALUES, INVALID_CIN_VALUES_HEADING);
                CINFcMap.requestFocus();
                return;
            } else {
                try {
                    fcoeFipInfo.setFcMap(Integer.parseInt(CINFcMap.getText(), 16));                    
                } catch (NumberFormatException nfe) {
                    this.displayMessage(INVALID_FCMAP_VALUES, INVALID_CIN_VALUES_HEADING);
                    CINFcMap.requestFocus();
                    return;
                }
            }
            
            // Validate vlan Id.
            if (!checkVlanValue(CINVlanId.getText(), INVALID_CIN_VALUES_HEADING)) {
                CINVlanId.requestFocus();
                return;
            }
            try {
                fcoeFipInfo.setCINVlanId(Integer.parseInt(CINVlanId.getText()));
            } catch (NumberFormatException nfe) {
                fcoeFipInfo.setVlanId(0);
            }
        }
        
        // For CEE changes, save the flag which was previously set.
        if (fcoeFipInfo.getCeeChangedFlag()) {
            try {
                // Copies the CEE flags saved at load time into the outgoing info, but only when a
                // snapshot exists.
                if (originalValues != null && originalValues.get(CEE_FLAGS) != null) {
                    fcoeFipInfo.setCeeFlags((Integer) originalValues.get(this.CEE_FLAGS));
                }
            } catch (NumberFormatException nfe) {
                // If at all flags not found ignore.
            }
        } 
            
        // Reads fwTarget, so Apply needs a port already loaded by fillOutForm.
        status = rmapi.RmSetFip(fwTarget.getProxyAddress(), fwTarget.getPortWWN(), fcoeFipInfo);
        if ( status != 0 ) { 
            // A failure shows the numeric status and its text from Error.hbaErrorToString, and
            // leaves the fields as edited so the user can retry.
            displayMessage("Unable to save changes to DCB/CIN parameters." +"\n"+
                                    "ERROR:<"+Integer.toString(status)+">: " +
                                    Error.hbaErrorToString(status,null),
                                     "DCB/CIN parameter configuration ");
            
        } else {
            
            JOptionPane.showMessageDialog(hbanyware, 
                    "The specified changes have been made.\n Please reset the adapter port to activate the new settings.",
                    "DCB/CIN parameter configuration ", JOptionPane.INFORMATION_MESSAGE);
            // The reload empties the fields, clears both change flags and the snapshot, then reads
            // back what the adapter now holds.
            this.initializeAdapter();
        }
    }
  
    /**
     * Entry point for showing a port. Nulling the arrays makes intialComponentsSetup rebuild them,
     * and initializeAdapter then loads the data.
     */
    public void fillOutForm(PortInfo target) {
        
        primary_switch = null;
        primary_fabric = null;
        switchs_FieldReference = null;
        fabric_FieldReference =null;
        this.fwTarget = target;
        initializeAdapter();
    }
    /**
     * Installs the input filters: two hex digits up to 0xFF for each name byte, one hex byte for
     * FC Map, and decimal 0..4095 for the two VLAN ids. Replacing a field's document drops its
     * current text, so the fields stay empty until a load fills them.
     */
    private void setTextListenerChecking() {
    
        CEE_PrimaryFabName1.setDocument(new HexaDocumentListener(CEE_PrimaryFabName1,MAXLEN));
        CEE_PrimaryFabName2.setDocument(new HexaDocumentListener(CEE_PrimaryFabName2,MAXLEN));
        CEE_PrimaryFabName3.setDocument(new HexaDocumentListener(CEE_PrimaryFabName3,MAXLEN));
        CEE_PrimaryFabName4.setDocument(new HexaDocumentListener(CEE_PrimaryFabName4,MAXLEN));
        CEE_PrimaryFabName5.setDocument(new HexaDocumentListener(CEE_PrimaryFabName5,MAXLEN));
        CEE_PrimaryFabName6.setDocument(new HexaDocumentListener(CEE_PrimaryFabName6,MAXLEN));
        CEE_PrimaryFabName7.setDocument(new HexaDocumentListener(CEE_PrimaryFabName7,MAXLEN));
        CEE_PrimaryFabName8.setDocument(new HexaDocumentListener(CEE_PrimaryFabName8,MAXLEN));
        CEE_PrimarySwitchName1.setDocument(new HexaDocumentListener(CEE_PrimarySwitchName1,MAXLEN));
        CEE_PrimarySwitchName2.setDocument(new HexaDocumentListener(CEE_PrimarySwitchName2,MAXLEN));
        CEE_PrimarySwitchName3.setDocument(new HexaDocumentListener(CEE_PrimarySwitchName3,MAXLEN));
        CEE_PrimarySwichName4.setDocument(new HexaDocumentListener(CEE_PrimarySwichName4,MAXLEN));
        CEE_PrimarySwichName5.setDocument(new HexaDocumentListener(CEE_PrimarySwichName5,MAXLEN));
        CEE_PrimarySwichName6.setDocument(new HexaDocumentListener(CEE_PrimarySwichName6,MAXLEN));
        CEE_PrimarySwichName7.setDocument(new HexaDocumentListener(CEE_PrimarySwichName7,MAXLEN));
        CEE_PrimarySwichName8.setDocument(new HexaDocumentListener(CEE_PrimarySwichName8,MAXLEN));
        CINFcMap.setDocument(new FCmapDocumentListener(CINFcMap));
        // The second argument tells the filter which change flag to set, CEE or CIN.
        CEEVlanId.setDocument(new VlanidDocumentListener(CEEVlanId,CEE_VLANID));
        CINVlanId.setDocument(new VlanidDocumentListener(CINVlanId, CIN_VLANID));
    }
    
    /**
     * Wraps each eight-byte array in a Wwn and asks rmapi to validate it, treating a status of 5
     * as invalid. It builds errMessage naming the bad names, appends the format help, and focuses
     * the first field of the last bad name. It returns true only if both names pass.
     */
    private boolean verifyData() {

        boolean authentic_name = true;
        Wwn wwn = null;
        errMessage = new StringBuffer("Invalid world wide port name(WWPN) entered for");

        wwn = new Wwn(primary_fabric);
        int status = rmapi.RmValidateWwn(wwn);
        if (status == 5) {
        
           errMessage.append(" fabric name");
           CEE_PrimaryFabName1.requestFocus();
           authentic_name = false;
        }
        wwn = new Wwn(primary_switch);
        if (rmapi.RmValidateWwn(wwn) == 5) {
            
            // Joins the two names in one sentence when both fail, for example "...entered for
            // fabric name and switch Name."
            if (status == 5) 
                errMessage.append(" and switch Name");
            else 
                errMessage.append(" switch Name");
            CEE_PrimarySwitchName1.requestFocus();
            authentic_name = false;
        }
        errMessage.append(".");
        
        if (!authentic_name) {
        
            errMessage.append("\nA valid fabric or switch name must be of the following format \n\n" + 
                                    "       10:00:xx:xx:xx:xx:xx:xx\n" + 
                                    "        " + '2' + 'x' + ":xx:xx:xx:xx:xx:xx:xx\n" + 
                                    "        " + '3' + 'x' + ":xx:xx:xx:xx:xx:xx:xx\n" +
                                    "        " + '5' + 'x' + ":xx:xx:xx:xx:xx:xx:xx\n" + 
                                    "        " + 'C' + 'x' + ":xx:xx:xx:xx:xx:xx:xx\n" + 
                                    "        " + 'D' + 'x' + ":xx:xx:xx:xx:xx:xx:xx\n" + 
                                    "        " + 'E' + 'x' + ":xx:xx:xx:xx:xx:xx:xx\n" +
                                    "        " + 'F' + 'x' + ":xx:xx:xx:xx:xx:xx:xx\n" + 
                                    "        FF:FF:FF:FF:FF:FF:FF:FF  (use any WWPN)\n\n" +
                                    "Where 'x' may be any hexadecimal Value. ");
        }
        return authentic_name;
    }
    
    /**
     * Empties the CIN fields. Each removal goes through FCmapDocumentListener, which marks CIN as
     * changed, and initializeAdapter resets that flag afterwards.
     */
    private void clearCINSettings() {
        
        CINFcMap.setText("");
        CINVlanId.setText("");
        CINVlanId.setBackground(Color.white);    
    }
    
    /**
     * Needs both field arrays to exist, though individual null entries are skipped; it uses the
     * shared field i as its counter.
     */
    private void clearCEESettings() {
    
        for(i=0; i < 8; i++) {
    
            temp = fabric_FieldReference[i];
            if (temp != null)
                temp.setText("");
            temp = switchs_FieldReference[i];
            if (temp != null) 
                temp.setText("");
        }
        CEEVlanId.setText("");
        CEEVlanId.setBackground(Color.WHITE);
        CEEVlanValid_Any.setSelected(false);
    }
    
    /**
     * Re-reads the adapter into the fcoeFipInfo field and returns false if that read fails.
     * Otherwise it compares each field with the snapshot in originalValues, not with the fresh
     * read, and returns true at the first difference. An empty field counts as a change. With no
     * snapshot it returns false.
     */
    public boolean changesPending() {
        
        boolean changesFound = false;
        String fabricNameString = null;
        String switchNameString = null;
        String userFabricString = null;
        String userSwitchString = null;
        Integer integerValue = null;
        Integer cinInteger = null;
        Integer ceeInteger = null;
        Integer originalValueInteger = null;
        fcoeFipInfo = new TsFcoeFipInfo();
        status = rmapi.RmGetFip(fwTarget.getProxyAddress(), fwTarget.getPortWWN(), fcoeFipInfo);        
        if (status != 0) {
            return false;
        }         
        if (originalValues != null) {		
        
            fabric_original = (Byte[])(originalValues.get(this.FABRIC_VAL));
            switch_original = (Byte[])(originalValues.get(this.SWITCH_VAL));
            for (int i=0; i < 8; i++ ) {
            
                userFabricString = fabric_FieldReference[i].getText();                                
                if ((userFabricString != null) && (userFabricString.trim().length() <= 0)) {
                    return true;
                }
                // The stored bytes are boxed Bytes, so a negative value sign-extends: -1 gives
                // "ffffffff", which is cut to "ff" (255) and compared with the field's hex value.
                // A field showing "FF" is also 255, so no change is reported.
                fabricNameString = Integer.toHexString(fabric_original[i].intValue());
                if ((fabricNameString != null) && fabricNameString.length() > 2) {
                    fabricNameString = fabricNameString.substring(fabricNameString.length() - 2);                    
                }
                if ((fabricNameString != null) && (userFabricString != null)) {
                    if ((Integer.valueOf(fabricNameString,BASE_HEX)).compareTo((Integer.valueOf(userFabricString,BASE_HEX))) != 0) {
                        return true;                        
                    }
                }
                
                userSwitchString = switchs_FieldReference[i].getText();                
                
                if ((userSwitchString != null) && (userSwitchString.trim().length() <= 0)) {
                    return true;
                }
                switchNameString = Integer.toHexString(switch_original[i].intValue());
                if ((switchNameString != null) && switchNameString.length() > 2) {
                    switchNameString = switchNameString.substring(switchNameString.length() - 2);                    
                }                
                if ((switchNameString != null) && (userSwitchString != null)) {
                    if ((Integer.valueOf(switchNameString,BASE_HEX)).compareTo((Integer.valueOf(userSwitchString,BASE_HEX))) != 0) {
                        return true;                        
                    }
                }
            }
            
            // The Any state is compared as the adapter's valid flag, with checked mapping to 0 and
            // unchecked to 1.
            originalValueInteger = (Integer)(originalValues.get(this.CEE_VLANID_ANY));
            if(this.CEEVlanValid_Any.isSelected()) {
                integerValue = new Integer(0);
            } else {
                integerValue = new Integer(1);
            }
            if (originalValueInteger != null && integerValue != null) {
                if ((originalValueInteger).compareTo(integerValue) != 0)
                    return true;
            }

            if ((originalValueInteger != null) && (integerValue != null)) { 
                // The VLAN id is compared only when the flag was 1 at load and still is, so with
                // Any checked the id text is ignored.
                if ((originalValueInteger.compareTo(integerValue) == 0) && (originalValueInteger.intValue() == 1)) {
                    originalValueInteger = (Integer)(originalValues.get(this.CEE_VLANID));
                    try {
                        // An empty VLAN field counts as a change without any further comparison.
                        if (CEEVlanId.getText() != null && CEEVlanId.getText().length() <= 0) {
                            return true;
                        }
                        integerValue = new Integer(CEEVlanId.getText());
                    } catch (NumberFormatException nfe) {
                        integerValue = null;
                    }

                    
                    if (originalValueInteger != null) {
                        if ((originalValueInteger.compareTo(integerValue) != 0)) {
                            return true;
                        }
                    }                    
                }
            }
            // FC Map is compared numerically, so "0E" and "e" both equal 14 and match a stored 14.
            originalValueInteger = (Integer)(originalValues.get(this.CIN_FCMAP));
            try {
                if (CINFcMap.getText() != null && CINFcMap.getText().length() <= 0) {
                    return true;
                }
                integerValue = new Integer(Integer.parseInt(this.CINFcMap.getText(), 16));
            } catch (NumberFormatException nfe) {
                integerValue = null;
            }

            if (originalValueInteger != null) {
                if ((originalValueInteger.compareTo(integerValue) != 0)) {
                    return true;
                }
            }
            
            originalValueInteger = (Integer)(originalValues.get(this.CIN_VLANID));
            try {
                if (CINVlanId.getText() != null && CINVlanId.getText().length() <= 0) {
                    return true;
                }
                integerValue = new Integer(this.CINVlanId.getText());
            } catch (NumberFormatException nfe) {
                integerValue = null;
            }
            
            if (originalValueInteger != null) {
                if ((originalValueInteger.compareTo(integerValue) != 0)) {
                    return true;
                }
            }            
        }            
        return changesFound;
    }
    /**
     * Dropping the snapshot makes changesPending return false and stops Apply from copying saved
     * CEE flags until the next load.
     */
    public void clearOldValues() {
        originalValues = null;
    }
    
    private int FCF_CONNECT_ERROR = 100;
    /**
     * Shows an error-style dialog parented on hbanyware, which blocks until it is dismissed.
     */
    public void displayMessage(String warnMessage, String messageTitle) {
        JOptionPane.showMessageDialog(hbanyware, warnMessage, messageTitle, 
                               JOptionPane.ERROR_MESSAGE);
    }
    
    // Remember the values read from the adapter to detect pending changes.
    private void saveInitialState(TsFcoeFipInfo fcoeFipInfo) {
        
        // The arrays are allocated even when fcoeFipInfo is null, and entries stay null if a name
        // object is missing. They are stored in the map only when originalValues exists, which
        // initializeAdapter ensures only when fwTarget is set.
        fabric_original = new Byte[8];
        switch_original = new Byte[8];
        if (fcoeFipInfo != null) {
            
            for ( i=0; i < 8; i++ ) {
                
                if (fcoeFipInfo.fabric_name != null)
                    fabric_original[i] = fcoeFipInfo.fabric_name.getWwnByte(i);
                if (fcoeFipInfo.switch_name != null)
                    switch_original[i] = fcoeFipInfo.switch_name.getWwnByte(i);
            }
            if (originalValues != null) {
                originalValues.put(FABRIC_VAL, fabric_original);
                originalValues.put(SWITCH_VAL, switch_original);
                originalValues.put(CEE_VLANID, fcoeFipInfo.getCEEVlanId());
                // The valid flag is kept so changesPending can compare it with the Any checkbox.
                originalValues.put(CEE_VLANID_ANY, fcoeFipInfo.getCEEVlanIDValid());
                originalValues.put(CIN_FCMAP, fcoeFipInfo.getFcMap());
                originalValues.put(CIN_VLANID_ANY, fcoeFipInfo.getCINVlanIDValid());
                originalValues.put(CIN_VLANID, fcoeFipInfo.getCINVlanId());
                // Kept so that setFipChanges can send these flags back with a DCB change.
                originalValues.put(CEE_FLAGS, fcoeFipInfo.getCeeFlags());
            }
        }
    }
    
    public void dummyValues(TsFcoeFipInfo fcoeFipInfo) {
    }
    
    private final String INVALID_CEE_VALUES_HEADING = "Invalid DCB configuration. ";
    private final String INVALID_CIN_VALUES_HEADING = "Invalid CIN configuration. ";
    private final String INVALID_FCMAP_VALUES = "Please enter a valid FCMap value.";
    private final String INVALID_FABRIC_VALUES = "Please check the hexadecimal value entered for fabric/switch.";
    private final String INVALID_VLANID_MESSAGE = "Please enter a valid vlan id value.";
    private final String INVALID_FABRIC_FORMAT = "\nA valid fabric or switch name must be of the following format \n\n       10:00:xx:xx:xx:xx:xx:xx\n        2x:xx:xx:xx:xx:xx:xx:xx\n        3x:xx:xx:xx:xx:xx:xx:xx\n        5x:xx:xx:xx:xx:xx:xx:xx\n        Cx:xx:xx:xx:xx:xx:xx:xx\n        Dx:xx:xx:xx:xx:xx:xx:xx\n        Ex:xx:xx:xx:xx:xx:xx:xx\n        Fx:xx:xx:xx:xx:xx:xx:xx\n        FF:FF:FF:FF:FF:FF:FF:FF  (use any WWPN)\n\nWhere 'x' may be any hexadecimal Value. ";
    private final String INVALID_FABRIC_NAME = "Invalid world wide port name(WWPN) entered for";
    /**
     * Shared by all instances and kept between loads; initializeAdapter sets them from the DCBX
     * mode.
     */
    private static String ceeBorderTitle = "";
    private static String cinBorderTitle = "";
    private static String CEE_PANEL_BORDER_TITLE_1 = "DCB (FIP) Settings";
    private static String CIN_PANEL_BORDER_TITLE_1 = "CIN (Non-FIP) Settings";
    /**
     * Appended to the title of the section that matches the adapter's active DCBX mode.
     */
    private static String ACTIVE_SUFFIX_BORDER_TITLE_2 = " - Active";
    private final String SETFIP_ERROR_HEADING = "DCB/CIN parameter configuration ";
    private final String SETFIP_ERROR_MESSAGE = "Unable to save changes to DCB/CIN parameters.";
    private final String GETFIP_ERROR_HEADING = "DCB/CIN parameter configuration ";
    private final String GETFIP_ERROR_MESSAGE = "Error: DCB/CIN configuration data is not available for this adapter.";
    private final String SETFIP_SUCCESS_MESSAGE = "The specified changes have been made.\n Please reset the adapter port to activate the new settings.";
    
    /**
     * Document that filters typing in one name-byte field. It uppercases input, accepts only hex
     * that keeps the field within maxlen characters and at most 0xFF, and moves focus on once the
     * field is full. With filtering on, every insert attempt, accepted or not, marks DCB as
     * changed and enables Apply.
     */
    class HexaDocumentListener extends PlainDocument {
    
        private JTextField textField;
        int maxlen;

        public HexaDocumentListener(JTextField textField, int DEFAULT_VALUE){
            
            this.textField = textField;
            maxlen= DEFAULT_VALUE;
        }

        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException 
        {
            if (str != null)
               str = str.toUpperCase();
            if (checkTextinsertion) {
                int RADIX = 16;
                int IMAX = 0xff;
                int val=0;
        
                if (applyChanges.isEnabled() == false)
                   applyChanges.setEnabled(true);
                bCEEChanged = true;
                // A full field rejects further characters, so replacing a value means removing
                // text first; a selection replace does this, since it removes before inserting.
                if ((textField.getText().length()) >= maxlen)  {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }            
                try 
                {
                    // Checks that the inserted text on its own is hex, so "G" beeps; the text as
                    // it would look after insertion is checked below.
                    val = Integer.parseInt(str, RADIX);
                } 
                catch (Exception e) 
                {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }   
                String old = textField.getText();
                
                if (0 == offs)
                   old = str + old;
                else 
                   old = old.substring(0, offs) + str + old.substring(offs);
                // Builds the text as it would be after insertion and rejects values over 0xFF; for
                // example, pasting "1FF" into an empty field gives 511 and beeps.
                val = Integer.parseInt(old, RADIX);
                if (val > IMAX) {
                
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
            }
            super.insertString(offs, str, a);
            // Auto-advance: once the field holds maxlen characters, focus moves to the next
            // component, so the eight bytes can be typed in one run. This also happens with
            // filtering off, for example while loading.
            if ((textField.getText().length()) >= maxlen)  {
                textField.transferFocus();
                return;
            }            
        }
        /**
         * Every deletion marks DCB as changed and enables Apply, whether filtering is on or off.
         */
        public void remove(int offs, int len) throws BadLocationException 
        {
            if (applyChanges.isEnabled() == false)
                applyChanges.setEnabled(true);
            bCEEChanged = true;
            super.remove(offs,len);
        }
    }
    
     
    /**
     * Document for the FC Map field: at most two uppercase hex characters with a value up to 0xFF.
     * Every checked insert and every removal marks CIN as changed and enables Apply.
     */
    class FCmapDocumentListener extends PlainDocument {
        
        private JTextField textField;
        private String fieldName;
        
        public FCmapDocumentListener(JTextField textField, String str) {
            
            this.textField = textField;
            fieldName = str;
        }
        
        public FCmapDocumentListener(JTextField textField) {
            
            this.textField = textField;
        }        
        
        /**
         * Limits FC Map input to two hex characters; the 0xFF range check also holds a paste to
         * one byte. Every accepted edit marks CIN as changed.
         */
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException 
        {           
            if (str != null)
               str = str.toUpperCase();
            if (checkTextinsertion) {
               
               final int IMAX = 2;
               int ival = BASE_HEX;
               int imax = 0xFF;

               if (applyChanges.isEnabled() == false)
                   applyChanges.setEnabled(true);
                 
               bCINChanged = true;
            
               // IMAX-1 is 1, so a field that already holds two characters rejects the insert.
               if ((textField.getText().length()) > (IMAX-1)) 
               {
                   Toolkit.getDefaultToolkit().beep();
                   return;
               }
               try
               {
                   Integer.parseInt(str, ival);
               }
               catch(Exception e) 
               {        
                   Toolkit.getDefaultToolkit().beep();
                   return;
               }
               String old = textField.getText();
               if (0 == offs)
                   old = str + old;
               else 
                   old = old.substring(0, offs) + str + old.substring(offs);                     
               if (Integer.parseInt(old, ival) > (imax))
               {
                   Toolkit.getDefaultToolkit().beep();
                   return ;
               }
            }//if (checkTextinsertion) 
            super.insertString(offs, str, a);
        }
        /**
         * Any removal, including the clearing done during a load, marks CIN as changed and enables
         * Apply before the text is removed.
         */
        public void remove(int offs, int len) throws BadLocationException 
        {
            final int ival = BASE_HEX;
            int irVal = 0;
            String updateVal = "";
        
            String val = textField.getText();   
            if (applyChanges.isEnabled() == false)
                applyChanges.setEnabled(true);
            bCINChanged = true;            

            if (offs == 0)
                updateVal = val.substring(len);
            else if (offs == (len-1))
                updateVal = val.substring(0,offs);
            else
                updateVal = val.substring(0,offs) + val.substring(offs+len);
        
            if (1 == len) {
                if (updateVal.length() ==0)
                    irVal = 0x00;
                else
                    Integer.parseInt(updateVal, ival);
            }

            super.remove(offs,len);
        }
    }

     
    /**
     * Document for the two VLAN id fields: decimal digits only, with values up to MAX_VLANDID
     * (4095). fieldName decides whether edits mark CIN or CEE as changed.
     */
    class VlanidDocumentListener extends PlainDocument {
        
        private JTextField textField;
        
        String fieldName = null;
        
        public VlanidDocumentListener(JTextField textField, String str) {
            
            this.textField = textField;
            fieldName = str;
        }
        
        public VlanidDocumentListener(JTextField textField) {
            
            this.textField = textField;
        }        
        
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException 
        {           
            if (str != null)
               str = str.toUpperCase();
            if (checkTextinsertion) {
               
               final int IMAX = 4;
               int ival = BASE_DECIMAL;
               int imax = HbaFipTemplate.MAX_VLANDID;

               if (applyChanges.isEnabled() == false) 
                   applyChanges.setEnabled(true);
               if (this.fieldName.equals(CIN_VLANID)) {
                   bCINChanged = true;
               } else if (this.fieldName.equals(CEE_VLANID)) {               
                   bCEEChanged = true;
               }
               // The length is compared with 4 using >, so a field of up to four characters still
               // accepts input. The value cap below keeps the result within 4095: "409" plus "5"
               // gives 4095 and passes, while "4096" beeps.
               if ((textField.getText().length()) > (IMAX)) 
               {
                   Toolkit.getDefaultToolkit().beep();
                   return;
               }
               try
               {
                   // A minus sign or a letter fails to parse and beeps, so negative ids cannot be
                   // typed.
                   Integer.parseInt(str, ival);
               }
               catch(Exception e) 
               {        
                   Toolkit.getDefaultToolkit().beep();
                   return;
               }
               String old = textField.getText();
               if (0 == offs)
                   old = str + old;
               else 
                   old = old.substring(0, offs) + str + old.substring(offs);                     
               if (Integer.parseInt(old, ival) > (imax))
               {
                   Toolkit.getDefaultToolkit().beep();
                   return ;
               }
            }//if (checkTextinsertion) 
            super.insertString(offs, str, a);
        }
        /**
         * Removal is always allowed; it marks the owning section as changed and enables Apply,
         * even while filtering is off.
         */
        public void remove(int offs, int len) throws BadLocationException 
        {
            final int ival = BASE_DECIMAL;
            int irVal = 0;
            String updateVal = "";
        
            String val = textField.getText();   
                if (applyChanges.isEnabled() == false)
                    applyChanges.setEnabled(true);
                if (this.fieldName.equals(CIN_VLANID)) {
                    bCINChanged = true;
                } else if (this.fieldName.equals(CEE_VLANID)) {
                    bCEEChanged = true;
                }
            if (offs == 0)
                updateVal = val.substring(len);
            else if (offs == (len-1))
                updateVal = val.substring(0,offs);
            else
                updateVal = val.substring(0,offs) + val.substring(offs+len);
        
            if (1 == len) {
                if (updateVal.length() ==0)
                    irVal = 0x00;
                else
                    Integer.parseInt(updateVal, ival);
            }

            super.remove(offs,len);
        }
    }     
}
