/*
 * Builds a Swing panel that lists adapter driver parameters in a two-column table and lets the
 * user edit, reset and apply them, either for one adapter port or, in global mode, for a whole
 * host grouped by driver type. fillOutForm (and, in global mode, displayNewParamSet) loads
 * DriverParam objects through rmapi into the table. Selecting a row makes the selection listener
 * pick an editor card by parameter type and set it up, and each editor writes new values straight
 * into the shared currentlySelectedParam and its table cell. The Apply handler checks ranges, asks
 * for confirmation or shows warnings, sends every changed parameter with RmSetDriverParam and sums
 * up what activation the changes need. The flags fillingOutForm, driverBoxAdjusting and
 * dontUpdateParamTable mark programmatic updates so the combo box listeners do not treat them as
 * user edits.
 */
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Panel whose global flag, fixed at construction, chooses between a per-port view that shows the
 * driver name in a read-only field and a host-wide view with a driver type selector. When
 * isReadOnly is set, the button row and the temporary check boxes are never added, and the
 * selection listener disables every editor. Most handlers cast target to PortInfo, so they expect
 * fillOutForm to have stored a port in it first.
 */
public class HbaDriverParamTemplate extends javax.swing.JPanel {
  JLabel                 driverLabel              = new JLabel("Installed Driver Type:");
  JTextField             driverField              = new JTextField(25);

  JPanel                 driverPanel              = new JPanel();

  /**
   * Driver type selector. It is only added and given a listener in global mode; fillOutForm fills
   * it with one label per distinct driver type found among the host's adapters.
   */
  JComboBox              driverBox                = new JComboBox();

  /**
   * Heading of the editor area, set to "Parameter: " plus the selected parameter's name by the
   * selection listener and cleared by fillOutForm.
   */
  JLabel                 paramField               = new JLabel();

  JPanel                 toggleButtonPanel        = new JPanel(new BorderLayout());
  ButtonGroup            toggleButtonGroup        = new ButtonGroup();
  JRadioButton           enabledRadioButton       = new JRadioButton("Enabled", false);
  JRadioButton           disabledRadioButton      = new JRadioButton("Disabled   (Default)", false);

  /**
   * Per-parameter temporary flag. Its item listener writes the state into currentlySelectedParam,
   * so even the selection listener's programmatic setSelected calls change the parameter's
   * temporary setting.
   */
  JCheckBox              tempBox                  = new JCheckBox("Make change temporary");

  /**
   * When checked, marks every parameter with dynamic code 1 as temporary, both from its own
   * listener and again for each parameter sent by Apply.
   */
  JCheckBox              allTempBox               = new JCheckBox("Make all changes temporary (if possible)");

  /**
   * Content of the "Numeric" card. It holds the drop-down list used only for the topology and link
   * speed parameters, whose allowed values are not a plain continuous range.
   */
  JPanel                 littleNumericPanel       = new JPanel();
  JPanel                 littleNumericValuePanel  = new JPanel();
  JLabel                 littleNumericValueLabel  = new JLabel("Value:");
  JComboBox              littleNumericBox         = new JComboBox();
  JLabel                 littleNumericRangeLabel  = new JLabel("Range:");

  /**
   * Public so callers can check it; the constructor sets it when either the readOnly argument or
   * the owning window reports read-only.
   */
  public boolean        isReadOnly               = false;

  /**
   * Content of the "NumericBig" card, used for every other numeric parameter. Its text field
   * parses input through IntegerDocument and ButtonFocus, and the range label shows min and max in
   * the parameter's radix.
   */
  JPanel                 bigNumericPanel          = new JPanel();
  JPanel                 bigNumericValuePanel     = new JPanel();
  JLabel                 bigNumericValueLabel     = new JLabel("Value:");
  JTextField             bigNumericField          = new JTextField(6);
  JLabel                 bigNumericRangeLabel     = new JLabel("Range:");

  /**
   * Content of the "String" card, shown for parameter type 2; the selection listener switches to
   * this card but loads no value into stringValue.
   */
  JPanel                 stringPanel              = new JPanel();
  JTextField             stringValue              = new JTextField(5);

  JLabel                 defaultField             = new JLabel();

  JLabel                 activationLabel          = new JLabel("Activation:");
  JTextArea              activationField          = new JTextArea(3, 15);

  JTextArea              descriptionField         = new JTextArea(4, 15);

  JButton                restoreButton            = new JButton("Restore");
  JButton                defaultButton            = new JButton("Defaults");
  JButton                applyButton              = new JButton("Apply");
  JButton                globalsButton            = new JButton("Globals");
  JButton                applyToAllHbasButton     = new JButton("Apply to All Adapters on this Host");
  JButton                saveDriverParamsButton   = new JButton("Save...");
  JButton                saveButton               = new JButton("Save");
  JButton                cancelButton             = new JButton("Cancel");

  JLabel                 blankLabel1              = new JLabel(" ");
  JLabel                 blankLabel2              = new JLabel(" ");

  JPanel                 blankPanel               = new JPanel();

  /**
   * Replaced in the constructor with a 1x4 grid holding Save and Cancel, and later placed under
   * the save dialog each time "Save..." is pressed.
   */
  JPanel                 dialogButtonPanel        = new JPanel();

  /**
   * Card panel with the editors named "Blank", "Boolean", "Numeric", "NumericBig" and "String";
   * the selection listener shows one of them according to the parameter type.
   */
  JPanel                 paramTypeCardPanel;
  CardLayout             paramTypeCardLayout;


  /**
   * The port being edited. In per-adapter mode it is the object given to fillOutForm; in global
   * mode fillOutForm's loop leaves it at the last entry of adapterList. It stays null until
   * fillOutForm runs, which enableDefaultButton checks for.
   */
  private Object            target;

  /**
   * Port WWN of the first adapter that matches the selected driver type, set by
   * displayNewParamSet; Apply sends global changes to this port through proxyAddress.
   */
  private Wwn              workingAdapterWwpn;

  /**
   * Proxy address taken from the first entry of adapterList in global mode and reused for every
   * adapter query and for sending global changes.
   */
  private Wwn              proxyAddress;

  /**
   * Ports listed under the host in global mode, as passed to fillOutForm; entries are PortInfo or
   * FcoePortInfo objects.
   */
  private ArrayList          adapterList;

  /**
   * Parameters shown in the table, replaced on each load and also handed to the save dialog. In
   * global mode it can gain a link speed parameter taken from another adapter.
   */
  private ArrayList          driverParamList;

  private ArrayList          globalDriverParamList;

  private JTable             driverParamTable;
  private DefaultTableModel  driverParamTableModel;

  private HBAnyware          hBAnyware;

  private RmStub             rmapi;

  private boolean            global;

  /**
   * Row chosen in the single-selection table, or -1 when nothing is selected; every editor handler
   * writes into this row's value cell.
   */
  private int                currentlySelectedRow;
  /**
   * DriverParam of the selected row, shared by all editor listeners, IntegerDocument and
   * ButtonFocus; it is null until the first row is selected.
   */
  private DriverParam        currentlySelectedParam;

  /**
   * Driver box index last accepted, used to put the selection back when the user declines to
   * switch drivers with changes pending, and by displayNewParamSet to read the chosen label.
   */
  private int                currentlySelectedDriverIndex;

  /**
   * Set just before a programmatic revert of the driver box so that the SELECTED event this causes
   * is swallowed once; the listener clears it again.
   */
  private boolean            driverBoxAdjusting;

  /**
   * True while fillOutForm runs; the driver box listener ignores selections made then, so
   * fillOutForm calls displayNewParamSet itself.
   */
  private boolean            fillingOutForm;

  /**
   * True while the link speed or topology list is being rebuilt or reselected, so the item events
   * raised by removeAllItems, addItem and setSelectedIndex do not overwrite the parameter value.
   */
  private boolean            dontUpdateParamTable;

  /**
   * Set by the Defaults and Globals buttons. While true, shouldUpdateDriverParam also sends
   * unchanged parameters with dynamic code 0 for driver types 6 and 9 in per-adapter mode; any
   * single edit or a fully successful Apply clears it.
   */
  private boolean            updateAllNonDynLeadvilleParams;

  /**
   * Numeric driver type code from RmGetDriverType. It is refreshed by fillOutForm,
   * displayNewParamSet, Defaults, Globals and Apply, and picks the temporary check box rules, the
   * activation text and the Apply summary wording.
   */
  private int                driverType;

  JDialog                    dialog;
  /**
   * Created by the "Save..." handler; the Save and Cancel handlers use both this and dialog, so
   * they expect that dialog to be open.
   */
  SaveDriverParamDialog      saveDriverParamDialog;




  /**
   * Attributes of the edited port, fetched by fillOutForm in per-adapter mode. The link speed list
   * reads its supported speed bits, and the speed fallback reads its current speed.
   */
  private HbaPortAttributes  hbaPortAttributes;

  /**
   * Position of each link speed in the drop-down list, or -1 when that speed is not listed. For
   * example, a port whose supported bits are 0x1 and 0x10 gets Auto at 0, 1 Gbit at 1 and 8 Gbit
   * at 2, with all others at -1.
   */
  private int             portSpeedIndexAuto;
  private int             portSpeedIndex1Gbit;
  private int             portSpeedIndex2Gbit;
  private int             portSpeedIndex4Gbit;
  private int             portSpeedIndex8Gbit;
  private int             portSpeedIndex10Gbit;
  private int             portSpeedIndex16Gbit;
  private int             portSpeedIndex32Gbit;

  public HbaDriverParamTemplate(boolean unusedFlag, HBAnyware rs, RmStub rmapi, boolean global) {
    // Convenience form that builds an editable panel unless the owning window itself reports
    // read-only.
    this(unusedFlag, rs, rmapi, global, false);

  }


  // The first argument is not used.
  public HbaDriverParamTemplate(boolean unusedFlag, HBAnyware rs, RmStub rmapi, boolean global, boolean readOnly) {

    // Sets a BorderLayout that the main GridBagLayout set further down replaces before any
    // component is added to this panel.
    initComponents();

    hBAnyware = rs;

    this.rmapi = rmapi;

    this.global = global;

    // Read-only wins if either the caller asks for it or the owning window reports it, and it
    // decides below which controls are added at all.
    this.isReadOnly = readOnly || rs.isReadOnly();

    fillingOutForm = false;



    // Keyboard shortcuts; allTempBox and saveButton share 'e', but saveButton only appears in the
    // separate save dialog.
    restoreButton.setMnemonic('T');
    defaultButton.setMnemonic('l');
    applyButton.setMnemonic('P');
    enabledRadioButton.setMnemonic('n');
    disabledRadioButton.setMnemonic('i');
    bigNumericValueLabel.setDisplayedMnemonic('u');
    bigNumericValueLabel.setLabelFor(bigNumericField);
    littleNumericValueLabel.setDisplayedMnemonic('u');
    littleNumericValueLabel.setLabelFor(littleNumericBox);
    tempBox.setMnemonic('m');
    allTempBox.setMnemonic('e');
    cancelButton.setMnemonic('c');
    saveButton.setMnemonic('e');
    globalsButton.setMnemonic('g');
    saveDriverParamsButton.setMnemonic('S');

    // -1 means no list entry for that speed; the link speed branch of the selection listener fills
    // in real positions when it builds the list.
    portSpeedIndexAuto = -1;
    portSpeedIndex1Gbit = -1;
    portSpeedIndex2Gbit = -1;
    portSpeedIndex4Gbit = -1;
    portSpeedIndex8Gbit = -1;
    portSpeedIndex10Gbit = -1;
    portSpeedIndex16Gbit = -1;
    portSpeedIndex32Gbit = -1;

    dialogButtonPanel = new JPanel();
    // The two blank labels fill the first two cells of the 1x4 grid so Save and Cancel sit in the
    // right half of the dialog's button row.
    dialogButtonPanel.setLayout(new GridLayout(1, 4, 5, 5));
    dialogButtonPanel.add(blankLabel1);
    dialogButtonPanel.add(blankLabel2);
    dialogButtonPanel.add(saveButton);
    dialogButtonPanel.add(cancelButton);

    // Apply and Restore stay disabled until an editor records a change.
    applyButton.setEnabled(false);
    restoreButton.setEnabled(false);

    updateAllNonDynLeadvilleParams = false;

    if (this.global) {
      driverPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      driverPanel.add(driverLabel);

      driverPanel.add(driverBox);
      driverBox.setBackground(Color.white);
      driverBox.addItemListener(
          new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
              // The combo box sends a DESELECTED event for the old item and a SELECTED event for
              // the new one; only the latter is handled.
              if (evt.getStateChange() == ItemEvent.SELECTED) {

                // Selections made by fillOutForm or by the revert below must not reload the table
                // or ask again; the flag is cleared here so the next real user choice is handled.
                if (driverBoxAdjusting || fillingOutForm) {
                  driverBoxAdjusting = false;
                  return;
                } // end if

                // Switching driver reloads the table from the device, which would drop unsaved
                // edits, so the user is asked first.
                if (areChangesPending()) {
                  switch (JOptionPane.showConfirmDialog(
                      hBAnyware,
                      "Driver parameter changes are pending and will be lost if you select another driver.\n\n"
                          + "Are you sure you want to select another driver without saving your changes?",
                      "Driver Parameter Configuration",
                      JOptionPane.YES_NO_OPTION,
                      JOptionPane.QUESTION_MESSAGE)) {
                    case JOptionPane.YES_OPTION: {
                      break;
                    }
                    case JOptionPane.NO_OPTION:
                    case JOptionPane.CANCEL_OPTION:
                    case JOptionPane.CLOSED_OPTION: {
                      // Declining puts the previous driver back; the flag makes the SELECTED event
                      // caused by setSelectedIndex return early instead of asking a second time.
                      driverBoxAdjusting = true;
                      driverBox.setSelectedIndex(currentlySelectedDriverIndex);
                      return;
                    }
                  } // end switch
                } // end if

                // The new index is stored before the reload so displayNewParamSet reads the label
                // the user just picked.
                currentlySelectedDriverIndex = driverBox.getSelectedIndex();
                displayNewParamSet();
              } // end if
            }
          });
    } else {
      // Per-adapter mode shows the driver name in a field the user cannot edit; fillOutForm fills
      // it or writes an error text in red.
      driverField.setOpaque(false);
      driverField.setEditable(false);

      driverPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      driverPanel.add(driverLabel);
      driverPanel.add(driverField);
    }

    littleNumericBox.setBackground(Color.white);
    littleNumericBox.addItemListener(
        new java.awt.event.ItemListener() {
          public void itemStateChanged(java.awt.event.ItemEvent evt) {
            if (evt.getStateChange() == ItemEvent.SELECTED) {
              int index = littleNumericBox.getSelectedIndex();
              long val = 0;
              // Skips events raised while the list is rebuilt or reselected, and the -1 index seen
              // while the list is empty.
              if (dontUpdateParamTable || (index < 0)) {
                return;
              } // end if

              // For link speed the list position maps back to a speed through the portSpeedIndex
              // fields. For example, with 1 Gbit and 8 Gbit supported, picking position 2 matches
              // portSpeedIndex8Gbit and stores 8; a position that matches none stores 0, the Auto
              // value.
              if (currentlySelectedParam.getDriverParamName().equals("link-speed")
                  || currentlySelectedParam.getDriverParamName().equals("LinkSpeed")) {
                if (index == portSpeedIndexAuto) {
                  val = 0;
                } else if (index == portSpeedIndex1Gbit) {
                  val = 1;
                } else if (index == portSpeedIndex2Gbit) {
                  val = 2;
                } else if (index == portSpeedIndex4Gbit) {
                  val = 4;
                } else if (index == portSpeedIndex8Gbit) {
                  val = 8;
                } else if (index == portSpeedIndex10Gbit) {
                  val = 10;
                } else if (index == portSpeedIndex16Gbit) {
                  val = 16;
                } else if (index == portSpeedIndex32Gbit) {
                  val = 32;
                } else {
                  val = 0;
                } // end if
              } else if (currentlySelectedParam.getDriverParamName().equals("topology")) {
                // Topology values go in steps of 2 while the list goes in steps of 1, so position
                // 3 stores the value 6.
                val = (long) (littleNumericBox.getSelectedIndex() * 2);
              } else {
                // Any other list parameter is offset from its minimum, so with a minimum of 1
                // position 2 stores 3.
                val = (long) littleNumericBox.getSelectedIndex() + currentlySelectedParam.getDriverParamNumericMin();
              } // end if

              // The value goes into the parameter first so the table cell can show its new value
              // string; the row update repaints it, and the renderer turns the row red once it
              // differs from the original.
              currentlySelectedParam.setDriverParam(val);

              driverParamTable.setValueAt(currentlySelectedParam.getValueString(), currentlySelectedRow, 1);
              driverParamTableModel.fireTableRowsUpdated(currentlySelectedRow, currentlySelectedRow);
              littleNumericBox.setSelectedIndex(index);

              // Apply and Restore are only offered when the panel may change values.
              if (!isReadOnly) {
                applyButton.setEnabled(true);
                restoreButton.setEnabled(true);
                updateAllNonDynLeadvilleParams = false;
              } // end if
            }
          }
        });

    // IntegerDocument checks each keystroke against the selected parameter's radix and maximum,
    // and ButtonFocus checks the whole hex text again when the field loses focus.
    bigNumericField.setBackground(Color.white);
    bigNumericField.setHorizontalAlignment(JTextField.RIGHT);
    bigNumericField.setDocument(new IntegerDocument(bigNumericField));

    bigNumericField.addFocusListener(new ButtonFocus(this));

    // Non-editable model whose column 0 holds the DriverParam objects themselves (shown through
    // their string form) and column 1 their value strings; every handler reads a parameter back
    // from column 0.
    driverParamTableModel = new ParamTableModel();

    driverParamTable = new JTable(driverParamTableModel);
    driverParamTable.setShowGrid(false);
    Object params[] = {"Adapter Parameter", "Value"};
    driverParamTableModel.addColumn(params[0]);
    driverParamTableModel.addColumn(params[1]);
    driverParamTable.getColumn(params[0]).setPreferredWidth(130);
    driverParamTable.getColumn(params[1]).setPreferredWidth(50);
    driverParamTable.getColumn(params[0]).setCellRenderer(new ParamTableRenderer());
    driverParamTable.getColumn(params[1]).setCellRenderer(new ParamTableRenderer());
    // Reordering columns is switched off, so column 0 always holds the DriverParam objects the
    // handlers read back.
    driverParamTable.getTableHeader().setReorderingAllowed(false);
    driverParamTable.setSelectionBackground(Color.gray);
    driverParamTable.setBackground(Color.white);
    driverParamTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    driverParamTable.setShowVerticalLines(true);
    driverParamTable.setShowHorizontalLines(true);
    // Rebuilds the editor area whenever a different row is selected, including when fillOutForm or
    // displayNewParamSet selects row 0 after a load.
    driverParamTable.getSelectionModel().addListSelectionListener(

        new ListSelectionListener() {

          public void valueChanged(ListSelectionEvent e) {
            // Ignore extra messages.
            if (e.getValueIsAdjusting()) return;

            ListSelectionModel selectedRowModel = (ListSelectionModel) e.getSource();
            // With single selection the minimum index is the one selected row; it is -1 while the
            // table is being cleared.
            currentlySelectedRow = selectedRowModel.getMinSelectionIndex();

            if (currentlySelectedRow < 0) return; // no rows selected

            currentlySelectedParam = (DriverParam) driverParamTableModel.getValueAt(currentlySelectedRow, 0);
            paramField.setText("Parameter: " + currentlySelectedParam.getDriverParamName());
            defaultField.setText("Default: " + currentlySelectedParam.getDefaultValueString());
            // An activation string of exactly "Reset " is completed with what is reset: "FCoE
            // function" for a port of category 2, otherwise "FC port".
            String activationString = currentlySelectedParam.getDriverParamActivationString(driverType);
            if (activationString.equals("Reset ")) {
              if (((PortInfo) target).getPortCategory() == 2) activationString += "FCoE function";
              else activationString += "FC port";
            } // end if
            activationField.setText(activationString);
            descriptionField.setText(currentlySelectedParam.getDescription());

            // Moving the caret to 0 scrolls both text areas back to the top for each new
            // parameter.
            activationField.setCaretPosition(0);
            descriptionField.setCaretPosition(0);

            activationField.setForeground(Color.BLACK);
            activationField.setFont(driverLabel.getFont());
            descriptionField.setFont(driverLabel.getFont());

            // In read-only mode every editor is disabled and the activation area shows why,
            // whatever the parameter.
            if (isReadOnly) {
              littleNumericBox.setEnabled(false);
              bigNumericField.setEditable(false);
              bigNumericField.setBackground(Color.LIGHT_GRAY);
              enabledRadioButton.setEnabled(false);
              disabledRadioButton.setEnabled(false);

              activationField.setForeground(Color.BLUE);
              activationField.setText("OneCommand Manager client configured 'read only'; " + "thus, parameters cannot be set.");

              activationField.setCaretPosition(0);
              driverBox.setEnabled(false);

            } else if (driverType == 5) {

              // For driver type 5 the temporary box follows the parameter in global mode and is
              // usable only for dynamic code 1. In per-adapter mode both boxes are forced on and
              // locked, which through their listeners also marks the parameter temporary.
              if (global) {
                if (currentlySelectedParam.getDriverParamDynamic() == 1) {
                  tempBox.setEnabled(true);
                } else {
                  tempBox.setEnabled(false);
                } // end if

                if (currentlySelectedParam.getDriverParamTemporary()) {
                  tempBox.setSelected(true);
                } else {
                  tempBox.setSelected(false);
                } // end if

              } else {
                tempBox.setSelected(true);
                allTempBox.setSelected(true);
                tempBox.setEnabled(false);
                allTempBox.setEnabled(false);
              } // end if

              // For driver type 5, a parameter without dynamic code 1 can only be changed from the
              // host-wide view, so per-adapter editing is locked with an explanation in blue.
              if (currentlySelectedParam.getDriverParamDynamic() != 1 && (!global)) {
                littleNumericBox.setEnabled(false);
                bigNumericField.setEditable(false);
                bigNumericField.setBackground(Color.LIGHT_GRAY);
                enabledRadioButton.setEnabled(false);
                disabledRadioButton.setEnabled(false);

                activationField.setForeground(Color.BLUE);
                activationField.setText(
                    "This parameter is not settable on a per adapter "
                        + "basis. To change this parameter, go to the Host Driver Parameters tab.");
                activationField.setCaretPosition(0);

              } else {
                littleNumericBox.setEnabled(true);
                bigNumericField.setEditable(true);
                bigNumericField.setBackground(Color.WHITE);
                enabledRadioButton.setEnabled(true);
                disabledRadioButton.setEnabled(true);
                activationField.setForeground(Color.BLACK);
              } // end if

            } else if (driverType == 7 || driverType == 8) {

              // For driver types 7 and 8 the editors are always enabled. Dynamic code 3 turns both
              // temporary boxes off and locks them, and any other code turns both on, so through
              // their listeners the parameter's temporary flag follows.
              littleNumericBox.setEnabled(true);
              bigNumericField.setEditable(true);
              bigNumericField.setBackground(Color.WHITE);
              enabledRadioButton.setEnabled(true);
              disabledRadioButton.setEnabled(true);
              activationField.setForeground(Color.BLACK);

              if (currentlySelectedParam.getDriverParamDynamic() == 3) {
                tempBox.setSelected(false);
                allTempBox.setSelected(false);
                tempBox.setEnabled(false);
                allTempBox.setEnabled(false);
              } else {
                tempBox.setSelected(true);
                allTempBox.setSelected(true);
                tempBox.setEnabled(true);
                allTempBox.setEnabled(true);
              } // end if

            } else {

              littleNumericBox.setEnabled(true);
              bigNumericField.setEditable(true);
              bigNumericField.setBackground(Color.WHITE);
              enabledRadioButton.setEnabled(true);
              disabledRadioButton.setEnabled(true);

              // Other driver types allow a temporary change for dynamic code 1, or for dynamic
              // code 2 when the driver type is 6; the box then shows the parameter's own temporary
              // flag.
              if ((currentlySelectedParam.getDriverParamDynamic() == 1)
                  || ((driverType == 6)
                      && (currentlySelectedParam.getDriverParamDynamic() == 2))) {
                tempBox.setEnabled(true);
              } else {
                tempBox.setEnabled(false);
              } // end if

              if (currentlySelectedParam.getDriverParamTemporary()) {
                tempBox.setSelected(true);
              } else {
                tempBox.setSelected(false);
              } // end if

            } // end if

            descriptionField.repaint();

            // Only the per-adapter view queries the port: a feature counts as present when the
            // query returns 0 and the feature value is 1. Feature 300 is only checked when 202 is
            // absent, and either one locks the Topology parameter further down.
            boolean hasFeature202 = false;
            boolean hasFeature300 = false;
            HbaFeature feat = new HbaFeature();
            int status = 0;

            if (!global) {
              if (rmapi.RmGetHbaFeature(
                          (((PortInfo) target).getProxyAddress()),
                          (((PortInfo) target).getPortWWN()),
                          feat,
                          202)
                      == 0
                  && feat.getHbaFeature() == 1) {
                hasFeature202 = true;
              } // end if

              if (hasFeature202 == false) {
                if (rmapi.RmGetHbaFeature(
                            (((PortInfo) target).getProxyAddress()),
                            (((PortInfo) target).getPortWWN()),
                            feat,
                            300)
                        == 0
                    && feat.getHbaFeature() == 1) {
                  hasFeature300 = true;

                } // end if

              } // end if

            } // end if

            long val;

            // Parameter type 0 is numeric, 1 is boolean and 2 is string, as the cards shown for
            // each case below indicate.
            switch (currentlySelectedParam.getDriverParamType()) {
              case 0:
                long min = currentlySelectedParam.getDriverParamNumericMin();
                long max = currentlySelectedParam.getDriverParamNumericMax();
                long def = currentlySelectedParam.getDriverParamNumericDefault();

                // The name match ignores case here, so the lock applies to "Topology" and
                // "topology"; the list building below matches only the lower-case name exactly.
                if ((currentlySelectedParam.getDriverParamName().equalsIgnoreCase("Topology"))
                    && (hasFeature202 || hasFeature300)) {
                  littleNumericBox.setEnabled(false);
                  bigNumericField.setEditable(false);
                  bigNumericField.setBackground(Color.LIGHT_GRAY);
                  enabledRadioButton.setEnabled(false);
                  disabledRadioButton.setEnabled(false);

                  activationField.setForeground(Color.BLUE);
                  activationField.setText("Topology cannot be modified on " + "specified adapter.");
                  activationField.setCaretPosition(0);
                } // end if

                if (currentlySelectedParam.getDriverParamName().equals("topology")) {
                  paramTypeCardLayout.show(paramTypeCardPanel, "Numeric");
                  // The "topology" driver parameter requires
                  // special processing because its value changes by steps
                  // of 2, whereas this drop-down box is set up to be
                  // indexed by steps of 1.

                  dontUpdateParamTable = true;
                  // Removing items, and adding the first item to an empty list, raise item events
                  // that dontUpdateParamTable keeps from writing to the parameter.
                  littleNumericBox.removeAllItems();

                  // One item per even value from min to max, named for 0, 2, 4 and 6 and left
                  // blank otherwise, with the default tagged. With min 0 and max 6 there are four
                  // items and a value of 4 selects position 2; list position equals value / 2, so
                  // positions line up with items only when min is 0.
                  for (val = min; val <= max; val += 2) {

                    String comboName = "";
                    switch ((int) val) {
                      case 0:
                        comboName += "Auto (loop first)";
                        break;
                      case 2:
                        comboName += "Point-to-point";
                        break;
                      case 4:
                        comboName += "Loop";
                        break;
                      case 6:
                        comboName += "Auto (point-to-point first)";
                        break;
                      default:
                        comboName += "";
                        break;
                    } // end switch

                    if (val == def) comboName += "  (Default)";

                    littleNumericBox.addItem(comboName);
                  } // end for

                  littleNumericBox.setSelectedIndex((int) (currentlySelectedParam.getDriverParamNumeric() / 2));
                  littleNumericRangeLabel.setText(" ");
                  dontUpdateParamTable = false;
                } else if (currentlySelectedParam.getDriverParamName().equals("link-speed")
                    || currentlySelectedParam.getDriverParamName().equals("LinkSpeed")) {

                  paramTypeCardLayout.show(paramTypeCardPanel, "Numeric");

                  dontUpdateParamTable = true;
                  littleNumericBox.removeAllItems();

                  String item;

                  // The host-wide list is fixed at seven entries, Auto then 1, 2, 4, 8, 16 and 32
                  // Gbit at positions 0 to 6. It has no 10 Gbit entry, so portSpeedIndex10Gbit
                  // keeps the -1 set in the constructor, since global never changes for an
                  // instance.
                  if (global) {
                    portSpeedIndexAuto = 0;
                    item = "Auto Detect";
                    if (def == 0L) {
                      item += "  (Default)";
                    } // end if
                    littleNumericBox.addItem(item);

                    portSpeedIndex1Gbit = 1;
                    item = "1 Gbit";
                    if (def == 1L) {
                      item += "  (Default)";
                    } // end if
                    littleNumericBox.addItem(item);

                    portSpeedIndex2Gbit = 2;
                    item = "2 Gbit";
                    if (def == 2L) {
                      item += "  (Default)";
                    } // end if
                    littleNumericBox.addItem(item);

                    portSpeedIndex4Gbit = 3;
                    item = "4 Gbit";
                    if (def == 4L) {
                      item += "  (Default)";
                    } // end if
                    littleNumericBox.addItem(item);

                    portSpeedIndex8Gbit = 4;
                    item = "8 Gbit";
                    if (def == 8L) {
                      item += "  (Default)";
                    } // end if
                    littleNumericBox.addItem(item);

                    portSpeedIndex16Gbit = 5;
                    item = "16 Gbit";
                    if (def == 16L) {
                      item += "  (Default)";
                    } // end if
                    littleNumericBox.addItem(item);

                    portSpeedIndex32Gbit = 6;
                    item = "32 Gbit";
                    if (def == 32L) {
                      item += "  (Default)";
                    } // end if
                    littleNumericBox.addItem(item);
                  } else {
                    // All positions are reset before the per-port list is rebuilt, so a speed the
                    // port does not support stays at -1 and can never be matched by the list
                    // listener.
                    portSpeedIndex1Gbit = -1;
                    portSpeedIndex2Gbit = -1;
                    portSpeedIndex4Gbit = -1;
                    portSpeedIndex8Gbit = -1;
                    portSpeedIndex10Gbit = -1;
                    portSpeedIndex16Gbit = -1;
                    portSpeedIndex32Gbit = -1;

                    int index = 0;

                    // Auto is always the first entry, at position 0.
                    portSpeedIndexAuto = index++;
                    item = "Auto Detect";
                    if (def == 0L) {
                      item += "  (Default)";
                    } // end if
                    littleNumericBox.addItem(item);

                    // Each supported speed bit adds an entry in the order 0x1 (1 Gbit), 0x2 (2
                    // Gbit), 0x8 (4 Gbit), 0x10 (8 Gbit), 0x4 (10 Gbit), 0x20 (16 Gbit) and 0x40
                    // (32 Gbit). For example, bits 0x14 give Auto, 8 Gbit and 10 Gbit at positions
                    // 0, 1 and 2.
                    if ((hbaPortAttributes.getPortSupportedSpeed() & 0x00000001) > 0) {
                      portSpeedIndex1Gbit = index++;
                      item = "1 Gbit";
                      if (def == 1L) {
                        item += "  (Default)";
                      } // end if
                      littleNumericBox.addItem(item);
                    } // end if

                    if ((hbaPortAttributes.getPortSupportedSpeed() & 0x00000002) > 0) {
                      portSpeedIndex2Gbit = index++;
                      item = "2 Gbit";
                      if (def == 2L) {
                        item += "  (Default)";
                      } // end if
                      littleNumericBox.addItem(item);
                    } // end if

                    if ((hbaPortAttributes.getPortSupportedSpeed() & 0x00000008) > 0) {
                      portSpeedIndex4Gbit = index++;
                      item = "4 Gbit";
                      if (def == 4L) {
                        item += "  (Default)";
                      } // end if
                      littleNumericBox.addItem(item);
                    } // end if

                    if ((hbaPortAttributes.getPortSupportedSpeed() & 0x00000010) > 0) {
                      portSpeedIndex8Gbit = index++;
                      item = "8 Gbit";
                      if (def == 8L) {
                        item += "  (Default)";
                      } // end if
                      littleNumericBox.addItem(item);
                    } // end if

                    if ((hbaPortAttributes.getPortSupportedSpeed() & 0x00000004) > 0) {
                      portSpeedIndex10Gbit = index++;
                      item = "10 Gbit";
                      if (def == 10L) {
                        item += "  (Default)";
                      } // end if
                      littleNumericBox.addItem(item);
                    } // end if

                    if ((hbaPortAttributes.getPortSupportedSpeed() & 0x00000020) > 0) {
                      portSpeedIndex16Gbit = index++;
                      item = "16 Gbit";
                      if (def == 16L) {
                        item += "  (Default)";
                      } // end if
                      littleNumericBox.addItem(item);
                    } // end if

                    if ((hbaPortAttributes.getPortSupportedSpeed() & 0x00000040) > 0) {
                      portSpeedIndex32Gbit = index++;
                      item = "32 Gbit";
                      if (def == 32L) {
                        item += "  (Default)";
                      } // end if
                      littleNumericBox.addItem(item);
                    } // end if

                  } // end if

                  // Next select the item in the numeric drop-down
                  // that matches the actual link speed.

                  long linkSpeed = currentlySelectedParam.getDriverParamNumeric();

                  // The eight values the list knows are used as they are. Any other value is
                  // replaced using the port's current speed code: 1 to 1, 2 to 2, 4 to 10, 8 to 4,
                  // 16 to 8, 32 to 16 and 64 to 32, with anything else, or no attributes, going to
                  // 0. For example, a value of 3 on a port reporting speed code 8 selects the 4
                  // Gbit entry.
                  switch ((int) linkSpeed) {
                    case 0:
                    case 1:
                    case 2:
                    case 4:
                    case 8:
                    case 10:
                    case 16:
                    case 32:
                      // Current driver param value matches one of the
                      // link speed settings that OneCommand Manager supports.
                      // Therefore, we don't need to modify linkSpeed.
                      break;
                    default:
                      // The driver parameter has a value unknown to
                      // OneCommand Manager; derive it from the current port speed.
                      switch (hbaPortAttributes != null ? hbaPortAttributes.getPortSpeed() : 0) {

                        case 1:
                          {
                            linkSpeed = 1;
                            break;
                          }
                        case 2:
                          {
                            linkSpeed = 2;
                            break;
                          }
                        case 4:
                          {
                            linkSpeed = 10;
                            break;
                          }
                        case 8:
                          {
                            linkSpeed = 4;
                            break;
                          }
                        case 16:
                          {
                            linkSpeed = 8;
                            break;
                          }
                        case 32:
                          {
                            linkSpeed = 16;
                            break;
                          }
                        case 64:
                          {
                            linkSpeed = 32;
                            break;
                          }
                        default:
                          {
                            linkSpeed = 0;
                            break;
                          }

                      } // end switch

                      break;
                  } // end switch

                  // Selecting a speed whose position is -1 clears the list selection rather than
                  // raising an error, because JComboBox accepts -1 as "nothing selected".
                  switch ((int) linkSpeed) {

                    case 0:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndexAuto);
                        break;
                      }

                    case 1:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex1Gbit);
                        break;
                      }

                    case 2:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex2Gbit);
                        break;
                      }

                    case 4:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex4Gbit);
                        break;
                      }

                    case 8:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex8Gbit);
                        break;
                      }

                    case 10:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex10Gbit);
                        break;
                      }

                    case 16:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex16Gbit);
                        break;
                      }

                    case 32:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex32Gbit);
                        break;
                      }

                    default:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndexAuto);
                        break;
                      }

                  } // end switch

                  littleNumericRangeLabel.setText(" ");

                  dontUpdateParamTable = false;

                } else {
                  // Hex values are shown without a prefix while the range carries one, so min 0
                  // and max 255 show as "Range: 0x0 - 0xff". Setting the text goes through
                  // IntegerDocument's remove and insertString, which parse it and write it back
                  // into the parameter.
                  if (currentlySelectedParam.isHex()) {
                    bigNumericField.setText(Long.toHexString(currentlySelectedParam.getDriverParamNumeric()));
                    bigNumericRangeLabel.setText(
                        "Range: 0x" + Long.toHexString(min) + " - " + "0x" + Long.toHexString(max));
                  } else { // numeric
                    bigNumericField.setText(Long.toString(currentlySelectedParam.getDriverParamNumeric()));
                    bigNumericRangeLabel.setText("Range: " + Long.toString(min) + " - " + Long.toString(max));
                  } // end if

                  paramTypeCardLayout.show(paramTypeCardPanel, "NumericBig");
                } // end if

                break;

              case 1:
                // The label of whichever choice matches the default gets the "(Default)" mark.
                if (!currentlySelectedParam.getDriverParamBooleanDefault()) {
                  enabledRadioButton.setText("Enabled");
                  disabledRadioButton.setText("Disabled   (Default)");
                } else {
                  enabledRadioButton.setText("Enabled   (Default)");
                  disabledRadioButton.setText("Disabled");
                } // end if

                // setSelected raises no action event, so showing the current value does not mark
                // the parameter changed or enable Apply.
                if (currentlySelectedParam.getDriverParamBoolean()) {
                  enabledRadioButton.setSelected(true);
                } else {
                  disabledRadioButton.setSelected(true);
                } // end if

                paramTypeCardLayout.show(paramTypeCardPanel, "Boolean");
                break;

              case 2:
                // Only the card is switched here; stringValue is not filled from the parameter.
                paramTypeCardLayout.show(paramTypeCardPanel, "String");
                break;
            } // end switch
          }
        });

    JScrollPane paramHolder = new JScrollPane(driverParamTable);
    // The table's scroll pane is sized to about 14 rows plus a 9 pixel margin, both as preferred
    // and as minimum size.
    paramHolder.setPreferredSize(new Dimension(210, driverParamTable.getRowHeight() * 14 + 9));
    paramHolder.setMinimumSize(new Dimension(210, driverParamTable.getRowHeight() * 14 + 9));
    paramHolder.getViewport().setBackground(Color.white);

    // The button group keeps exactly one choice selected once either has been set.
    toggleButtonGroup.add(enabledRadioButton);
    toggleButtonGroup.add(disabledRadioButton);

    enabledRadioButton.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent evt) {

            // Enabling authentication first checks feature 455 on the port and, if present, reads
            // the firmware parameters. When FA-PWWN is reported "Enabled" the user is told why,
            // the radios go back to Disabled and the handler returns before the parameter is
            // changed.
            if ((currentlySelectedParam.getDriverParamName().equals("EnableAUTH")
                    || currentlySelectedParam.getDriverParamName().equals("enable-auth"))
                && enabledRadioButton.isSelected()) {
              HbaFeature feat = new HbaFeature();
              boolean hasFeature455 = false;

              ArrayList list = new ArrayList();
              FirmwareParameters fwParams = null;

              if (rmapi.RmGetHbaFeature(
                          (((PortInfo) target).getProxyAddress()),
                          (((PortInfo) target).getPortWWN()),
                          feat,
                          455)
                      == 0
                  && feat.getHbaFeature() == 1) {

                hasFeature455 = true;

              } // end if

              if (hasFeature455 == true
                  && rmapi.RmGetFwParams((((PortInfo) target).getProxyAddress()), (((PortInfo) target).getPortWWN()), list)
                      == 0) {
                for (int i = 0; i < list.size(); i++) {
                  fwParams = (FirmwareParameters) list.get(i);
                  if (fwParams.getfirmwareParamName().equals("FA-PWWN")) {

                    if (fwParams.getValueString().equals("Enabled")) {
                      JOptionPane.showConfirmDialog(
                          hBAnyware,
                          "FA-PWWN is currently enabled on this port. "
                              + "Authentication is not supported on ports\n"
                              + "with Fabric-Assigned WWPNs. To enable "
                              + "authentication, FA-PWWN must first be disabled.\n"
                              + "Visit the Firmware Parameters tab to disable FA-PWWN",
                          "Driver Parameter Configuration",
                          JOptionPane.DEFAULT_OPTION,
                          JOptionPane.INFORMATION_MESSAGE);

                      disabledRadioButton.setSelected(true);
                      enabledRadioButton.setSelected(false);
                      return;
                    } // end if

                  } // end if
                } // end for

              } // end if
            } // end if

            // The parameter takes the state of the Enabled radio, and the table cell is refreshed
            // from its new value string before Apply and Restore are enabled.
            currentlySelectedParam.setDriverParam(enabledRadioButton.isSelected());
            driverParamTable.setValueAt(currentlySelectedParam.getValueString(), currentlySelectedRow, 1);
            driverParamTableModel.fireTableRowsUpdated(currentlySelectedRow, currentlySelectedRow);
            if (enabledRadioButton.isSelected()) {
              disabledRadioButton.setSelected(false);
            } else {
              disabledRadioButton.setSelected(true);
            } // end if
            applyButton.setEnabled(true);
            restoreButton.setEnabled(true);
            updateAllNonDynLeadvilleParams = false;
          }
        });

    disabledRadioButton.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
            // Reads the Enabled radio rather than this one, so the stored value is false whenever
            // Disabled is the selected choice.
            currentlySelectedParam.setDriverParam(enabledRadioButton.isSelected());
            driverParamTable.setValueAt(currentlySelectedParam.getValueString(), currentlySelectedRow, 1);
            driverParamTableModel.fireTableRowsUpdated(currentlySelectedRow, currentlySelectedRow);
            if (disabledRadioButton.isSelected()) {
              enabledRadioButton.setSelected(false);
            } else {
              enabledRadioButton.setSelected(true);
            } // end if
            applyButton.setEnabled(true);
            restoreButton.setEnabled(true);
            updateAllNonDynLeadvilleParams = false;
          }
        });

    // Puts every row back to its original value, then refreshes the editor of the selected row the
    // same way the selection listener would, and finally disables Apply and Restore because
    // nothing is pending.
    restoreButton.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
            for (int i = 0; i < driverParamTable.getRowCount(); i++) {
              DriverParam param = (DriverParam) driverParamTableModel.getValueAt(i, 0);
              param.restoreOriginalValue();
              driverParamTable.setValueAt(param.getValueString(), i, 1);
              driverParamTableModel.fireTableRowsUpdated(i, i);
              // Keeps the selected row highlighted while rows are updated; selecting the row that
              // is already selected raises no new selection event.
              driverParamTable.setRowSelectionInterval(currentlySelectedRow, currentlySelectedRow);
            }

            long val;

            switch (currentlySelectedParam.getDriverParamType()) {

              case 0:
                if (currentlySelectedParam.getDriverParamName().equals("link-speed")
                    || currentlySelectedParam.getDriverParamName().equals("LinkSpeed")) {
                  // The flag keeps the reselection from writing the restored speed back as a user
                  // edit.
                  dontUpdateParamTable = true;

                  val = currentlySelectedParam.getDriverParamNumeric();
                  switch ((int) val) {
                    case 0:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndexAuto);
                        break;
                      }

                    case 1:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex1Gbit);
                        break;
                      }

                    case 2:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex2Gbit);
                        break;
                      }

                    case 4:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex4Gbit);
                        break;
                      }

                    case 8:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex8Gbit);
                        break;
                      }

                    case 10:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex10Gbit);
                        break;
                      }

                    case 16:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex16Gbit);
                        break;
                      }

                    case 32:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex32Gbit);
                        break;
                      }

                    default:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndexAuto);
                        break;
                      }
                  } // end switch
                  dontUpdateParamTable = false;
                } else {
                  if (currentlySelectedParam.isHex()) {
                    bigNumericField.setText(Long.toHexString(currentlySelectedParam.getDriverParamNumeric()));
                  } else {
                    bigNumericField.setText(Long.toString(currentlySelectedParam.getDriverParamNumeric()));
                  } // end if
                } // end if
                break;
              case 1:
                if (currentlySelectedParam.getDriverParamBoolean()) {
                  enabledRadioButton.setSelected(true);
                } else {
                  disabledRadioButton.setSelected(true);
                } // end if
                break;
              case 2:
                paramTypeCardLayout.show(paramTypeCardPanel, "String");
                break;
            }
            applyButton.setEnabled(false);
            restoreButton.setEnabled(false);
            updateAllNonDynLeadvilleParams = false;

          }
        });

    defaultButton.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
            // Refreshes driverType from target before deciding which rows may be reset. For driver
            // type 5 in per-adapter mode only parameters with dynamic code 1 go back to default;
            // the others keep their values but still have their cells rewritten.
            driverType =
                rmapi.RmGetDriverType(((PortInfo) target).getProxyAddress(), ((PortInfo) target).getPortWWN());
            for (int i = 0; i < driverParamTable.getRowCount(); i++) {
              DriverParam param = (DriverParam) driverParamTableModel.getValueAt(i, 0);
              if (global || param.getDriverParamDynamic() == 1
                  || driverType != 5) {
                param.setToDefaultValue();
              } // end if
              driverParamTable.setValueAt(param.getValueString(), i, 1);
              driverParamTableModel.fireTableRowsUpdated(i, i);
              driverParamTable.setRowSelectionInterval(currentlySelectedRow, currentlySelectedRow);
            }

            long val;

            switch (currentlySelectedParam.getDriverParamType()) {
              case 0:
                if (currentlySelectedParam.getDriverParamName().equals("link-speed")
                    || currentlySelectedParam.getDriverParamName().equals("LinkSpeed")) {
                  dontUpdateParamTable = true;

                  val = currentlySelectedParam.getDriverParamNumeric();
                  switch ((int) val) {
                    case 0:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndexAuto);
                        break;
                      }

                    case 1:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex1Gbit);
                        break;
                      }

                    case 2:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex2Gbit);
                        break;
                      }

                    case 4:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex4Gbit);
                        break;
                      }

                    case 8:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex8Gbit);
                        break;
                      }

                    case 10:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex10Gbit);
                        break;
                      }

                    case 16:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex16Gbit);
                        break;
                      }

                    case 32:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex32Gbit);
                        break;
                      }

                    default:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndexAuto);
                        break;
                      }
                  } // end switch
                  dontUpdateParamTable = false;
                } else {
                  if (currentlySelectedParam.isHex()) {
                    bigNumericField.setText(Long.toHexString(currentlySelectedParam.getDriverParamNumeric()));
                  } else {
                    bigNumericField.setText(Long.toString(currentlySelectedParam.getDriverParamNumeric()));
                  } // end if
                } // end if
                break;
              case 1:
                if (currentlySelectedParam.getDriverParamBoolean()) {
                  enabledRadioButton.setSelected(true);
                } else {
                  disabledRadioButton.setSelected(true);
                } // end if
                break;
              case 2:
                paramTypeCardLayout.show(paramTypeCardPanel, "String");
                break;
            } // end switch
            applyButton.setEnabled(true);
            restoreButton.setEnabled(true);
            // Marks a bulk reset, so Apply also sends non-dynamic parameters for driver types 6
            // and 9 even when their values did not change.
            updateAllNonDynLeadvilleParams = true;
          }
        });

    globalsButton.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
            // Globals is only added in per-adapter mode. It copies the host-wide value onto each
            // row, except that for driver type 5 only parameters with dynamic code 1 take it.
            driverType =
                rmapi.RmGetDriverType(((PortInfo) target).getProxyAddress(), ((PortInfo) target).getPortWWN());

            for (int i = 0; i < driverParamTable.getRowCount(); i++) {
              DriverParam param = (DriverParam) driverParamTableModel.getValueAt(i, 0);
              if (param.getDriverParamDynamic() == 1 || (driverType != 5)) {
                param.setToGlobalValue();
              } // end if
              driverParamTable.setValueAt(param.getValueString(), i, 1);
              driverParamTableModel.fireTableRowsUpdated(i, i);
              driverParamTable.setRowSelectionInterval(currentlySelectedRow, currentlySelectedRow);
            }

            long val;

            switch (currentlySelectedParam.getDriverParamType()) {
              case 0:
                if (currentlySelectedParam.getDriverParamName().equals("link-speed")
                    || currentlySelectedParam.getDriverParamName().equals("LinkSpeed")) {
                  dontUpdateParamTable = true;

                  val = currentlySelectedParam.getDriverParamNumeric();
                  switch ((int) val) {
                    case 0:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndexAuto);
                        break;
                      }

                    case 1:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex1Gbit);
                        break;
                      }

                    case 2:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex2Gbit);
                        break;
                      }

                    case 4:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex4Gbit);
                        break;
                      }

                    case 8:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex8Gbit);
                        break;
                      }

                    case 10:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex10Gbit);
                        break;
                      }

                    case 16:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex16Gbit);
                        break;
                      }

                    case 32:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndex32Gbit);
                        break;
                      }

                    default:
                      {
                        littleNumericBox.setSelectedIndex(portSpeedIndexAuto);
                        break;
                      }
                  } // end switch
                  dontUpdateParamTable = false;
                } else {
                  if (currentlySelectedParam.isHex()) {
                    bigNumericField.setText(Long.toHexString(currentlySelectedParam.getDriverParamNumeric()));
                  } else {
                    bigNumericField.setText(Long.toString(currentlySelectedParam.getDriverParamNumeric()));
                  } // end if
                } // end if
                break;
              case 1:
                if (currentlySelectedParam.getDriverParamBoolean()) {
                  enabledRadioButton.setSelected(true);
                } else {
                  disabledRadioButton.setSelected(true);
                } // end if
                break;
              case 2:
                paramTypeCardLayout.show(paramTypeCardPanel, "String");
                break;
            } // end switch
            applyButton.setEnabled(true);
            restoreButton.setEnabled(true);
            // As with Defaults, the bulk change makes shouldUpdateDriverParam send the non-dynamic
            // parameters of driver types 6 and 9.
            updateAllNonDynLeadvilleParams = true;
          }
        });

    applyButton.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
            DriverParam currentParam = null;
            int numPendingChanges;
            int numAttempts;
            int numFails;
            int numRebootRequired;
            int numReloadRequired;
            int numDynamicOne;
            int numResetRequired;
            int status;
            int confirmationShown;
            int linkSpeedWarningShown;
            int topologyWarningShown;
            String msg;

            msg = "";
            status = 0;
            numFails = 0;
            numDynamicOne = 0;
            numReloadRequired = 0;
            numResetRequired = 0;
            numRebootRequired = 0;
            numPendingChanges = 0;
            numAttempts = 0;
            confirmationShown = 0;
            linkSpeedWarningShown = 0;
            topologyWarningShown = 0;

            // Every row is checked against its range before anything is sent; the first one out of
            // range is reported and the whole Apply stops with no parameter sent.
            for (int i = 0; i < driverParamTable.getRowCount(); i++) {
              currentParam = (DriverParam) driverParamTableModel.getValueAt(i, 0);

              if (currentParam.getDriverParamValue() < currentParam.getDriverParamNumericMin()
                  || currentParam.getDriverParamValue() > currentParam.getDriverParamNumericMax()) {
                msg =
                    "Driver Parameter '"
                        + currentParam.getDriverParamName()
                        + "' is not within the allowed range";
                JOptionPane.showMessageDialog(
                    hBAnyware, msg, "Driver Parameter Configuration", JOptionPane.WARNING_MESSAGE);

                return;
              } // end if
            }

            if (global) {
              // In global mode the changes go to the working adapter, so its driver type picks the
              // activation rules and the summary wording.
              driverType =
                  rmapi.RmGetDriverType(proxyAddress, workingAdapterWwpn);
            } // end if

            // The selection is remembered because the per-adapter reload at the end rebuilds the
            // table and resets the selection to row 0.
            int selectedRowIndex = driverParamTable.getSelectedRow();

            HbaFeature feat = new HbaFeature();
            boolean hasFeature452 = false;

            // Feature 452 on the target port is tested the same way as the others: query status 0
            // and feature value 1.
            if (rmapi.RmGetHbaFeature(
                        (((PortInfo) target).getProxyAddress()),
                        (((PortInfo) target).getPortWWN()),
                        feat,
                        452)
                    == 0
                && feat.getHbaFeature() == 1) {

              hasFeature452 = true;

            } // end if

            boolean isLunLevelFramePrioritizationChanged = false;

            // The loop stops at a changed XLanePriority row, so numPendingChanges counts pending
            // rows up to and including it, and currentParam is left pointing at that row for the
            // dialog that follows.
            for (int i = 0; i < driverParamTable.getRowCount(); i++) {
              currentParam = (DriverParam) driverParamTableModel.getValueAt(i, 0);
              if (shouldUpdateDriverParam(currentParam)) {
                numPendingChanges++;
              } // end if

              if (currentParam.getDriverParamName().equals("XLanePriority")) {
                if (currentParam.hasChanged()) {
                  isLunLevelFramePrioritizationChanged = true;
                  break;
                } // end if
              } // end if
            } // end for

            // When the XLanePriority change is the only one counted, declining ends Apply with
            // nothing sent. Otherwise declining only puts XLanePriority back, and the other
            // changes go ahead. Either way the general confirmation is skipped.
            if (hasFeature452 == true && isLunLevelFramePrioritizationChanged == true) {
              confirmationShown = 1;
              if (numPendingChanges == 1) {

                msg =
                    "LUN level frame prioritization is supported on this adapter. LUN\n"
                        + "level settings will therefore take precedence over the XLanePriority\n"
                        + "driver parameter setting. It is recommended that you configure\n"
                        + "priorities using the frame prioritization controls provided on the\n"
                        + "LUN Information tab.\n\n"
                        + "Do you still want to submit the change made to XLanePriority?\n\n";

                switch (JOptionPane.showConfirmDialog(
                    hBAnyware,
                    msg,
                    "Driver Parameter Configuration",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE)) {
                  case JOptionPane.YES_OPTION:
                    { // Allow the param change to be sent to the fabric.
                      break;
                    }
                  case JOptionPane.NO_OPTION:
                    {
                      return;
                    }
                  case JOptionPane.CANCEL_OPTION:
                    {
                      return;
                    }
                  case JOptionPane.CLOSED_OPTION:
                    { // Treat this the same as No.
                      return;
                    }
                } // end switch

              } else {
                msg =
                    "LUN level frame prioritization is supported on this adapter. The\n"
                        + "LUN level priority settings will therefore take precedence over\n"
                        + "the XLanePriority driver parameter setting. It is recommended\n"
                        + "that you configure priorities using the frame prioritization\n"
                        + "controls provided on the LUN Information tab.\n\n"
                        + "Do you still want the XLanePriority change to be applied?\n\n";

                switch (JOptionPane.showConfirmDialog(
                    hBAnyware,
                    msg,
                    "Driver Parameter Configuration",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE)) {
                  case JOptionPane.YES_OPTION:
                    { // Allow the param change to be sent to the fabric.
                      break;
                    }
                  case JOptionPane.NO_OPTION:
                    {
                      currentParam.restoreOriginalValue();
                      break;
                    }
                  case JOptionPane.CANCEL_OPTION:
                    {
                      currentParam.restoreOriginalValue();
                      break;
                    }
                  case JOptionPane.CLOSED_OPTION:
                    { // Treat this the same as No.

                      currentParam.restoreOriginalValue();
                      break;
                    }
                } // end switch

              } // end if
            } // end if

            boolean needsRamDiskRebuild = false;

            // Each pending parameter may raise a warning dialog, then, unless one already answered
            // for it, a single general confirmation, and then it is sent. Declining any dialog
            // ends Apply at once, leaving earlier parameters in this loop already sent and the
            // buttons unchanged.
            for (int i = 0; i < driverParamTable.getRowCount(); i++) {
              currentParam = (DriverParam) driverParamTableModel.getValueAt(i, 0);

              if (shouldUpdateDriverParam(currentParam)) {

                // Warn once if the host holds more than one adapter or the
                // server reports more ports than this host shows.
                if (global
                    && (currentParam.getDriverParamName().equals("link-speed")
                        || currentParam.getDriverParamName().equals("LinkSpeed"))
                    && (currentParam.getDriverParamNumeric() != 0)) {

                  // The speed warning only applies when a Host node is selected in the tree, and
                  // appears when the host holds more than one adapter or the server reports more
                  // local ports than the host shows as physical ports.
                  if (hBAnyware.getCurrentlySelectedNode().getUserObject().getClass() == Host.class) {

                    HostInfo serverInfo = new HostInfo();
                    status =
                        rmapi.RmGetServerAttributes(
                            proxyAddress, workingAdapterWwpn, serverInfo);

                    // Displays a Yes/No dialog to warn the user that the speed
                    // selected may not be available on every adapter.
                    if (((Host) hBAnyware.getCurrentlySelectedNode().getUserObject()).getAdapterCount()
                            > 1
                        || (status == 0
                            && serverInfo.getLocalPortCount()
                                > ((Host) hBAnyware
                                        .getCurrentlySelectedNode()
                                        .getUserObject())
                                    .getPhysicalPortCount())) {

                      msg =
                          "The selected "
                              + currentParam.getDriverParamName()
                              + " driver parameter value may not be available\n"
                              + "for all adapters on this host.  Any adapters that do not support this\n"
                              + "link speed will use auto-negotiate for their speed setting.\n\n"
                              + "Are you sure you want to save this "
                              + currentParam.getDriverParamName()
                              + " setting?";

                      switch (JOptionPane.showConfirmDialog(
                          hBAnyware,
                          msg,
                          "Driver Parameter Configuration",
                          JOptionPane.YES_NO_OPTION,
                          JOptionPane.WARNING_MESSAGE)) {
                        case JOptionPane.YES_OPTION:
                          { // Allow the param change to be sent to the fabric.
                            break;
                          }

                        default:
                          {
                            return;
                          }
                      } // end switch

                      // user wants to save linkSpeed
                      linkSpeedWarningShown = 1;
                    } // end if
                  } // end if
                } // end if

                // Topology value 4 in global mode makes the code walk the selected host's tree
                // breadth-first. Tree nodes are unwrapped to their user objects and only PortInfo
                // entries are queried; the first port whose query succeeds with a supported speed
                // bit of 0x20 or higher triggers the warning.
                if (global
                    && (currentParam.getDriverParamName().equals("topology"))
                    && (currentParam.getDriverParamNumeric() == 0x04)) {
                  if (hBAnyware.getCurrentlySelectedNode().getUserObject().getClass() == Host.class) {
                    HbaPortAttributes tmpHbaPortAttributes;
                    Enumeration nodes;
                    Object userObj;
                    boolean foundHbaInterfaceSupportedSpeed = false;

                    for (nodes = hBAnyware.getCurrentlySelectedNode().breadthFirstEnumeration();
                        nodes.hasMoreElements(); ) {
                      userObj = nodes.nextElement();
                      if (userObj.getClass() == DefaultMutableTreeNode.class)
                        userObj = (Object) ((DefaultMutableTreeNode) userObj).getUserObject();

                      if (userObj.getClass() != PortInfo.class) continue;
                      tmpHbaPortAttributes = new HbaPortAttributes();
                      if (rmapi.RmGetAdapterPortAttributes(
                                  ((PortInfo) userObj).getProxyAddress(),
                                  ((PortInfo) userObj).getPortWWN(),
                                  tmpHbaPortAttributes,
                                  false)
                              == 0
                          && (tmpHbaPortAttributes.getPortSupportedSpeed() >> 5)
                              > 0) {
                        foundHbaInterfaceSupportedSpeed = true;
                        break;
                      } // end if
                    } // end for

                    // Warn that the topology may not be supported on all
                    // adapters under the selected host.
                    if (foundHbaInterfaceSupportedSpeed) {
                      msg =
                          "The topology driver parameter value that you have selected may not\n"
                              + "be available for all adapters on the host.  Any adapters that do\n"
                              + "not support this topology will use point-to-point topology.\n\n"
                              + "Are you sure you want to save this topology setting?";

                      switch (JOptionPane.showConfirmDialog(
                          hBAnyware,
                          msg,
                          "Driver Parameter Configuration",
                          JOptionPane.YES_NO_OPTION,
                          JOptionPane.WARNING_MESSAGE)) {
                        case JOptionPane.YES_OPTION:
                          { // Allow the param change to be sent to the fabric.
                            break;
                          }

                        default:
                          {
                            return;
                          }
                      } // end switch

                      topologyWarningShown = 1; // Warning only once.

                    } // end if

                  } // end if
                } // end if

                // The per-port topology warning covers "Topology" set to 0 outside global mode or
                // "topology" set to 4, but only when a PortInfo node is selected, using the same
                // supported speed test as the host-wide check.
                if (((!global && currentParam.getDriverParamName().equals("Topology")
                            && (currentParam.getDriverParamNumeric() == 0x00))
                        || ((currentParam.getDriverParamName().equals("topology"))
                            && (currentParam.getDriverParamNumeric() == 0x04)))
                    && hBAnyware.getCurrentlySelectedNode().getUserObject().getClass() == PortInfo.class) {
                  PortInfo selectedPortInfo =
                      (PortInfo) hBAnyware.getCurrentlySelectedNode().getUserObject();

                  HbaPortAttributes tmpHbaPortAttributes = new HbaPortAttributes();
                  if (rmapi.RmGetAdapterPortAttributes(
                              selectedPortInfo.getProxyAddress(),
                              selectedPortInfo.getPortWWN(),
                              tmpHbaPortAttributes,
                              false)
                          == 0
                      && (tmpHbaPortAttributes.getPortSupportedSpeed() >> 5)
                          > 0) {

                    // Warn that the topology may not be supported on this adapter.
                    msg =
                        "The topology driver parameter value that you have selected may not\n"
                            + "be available for this adapter, in which case point-to-point topology\n"
                            + "will be used.\n\n"
                            + "Are you sure you want to save this topology setting?";

                    switch (JOptionPane.showConfirmDialog(
                        hBAnyware,
                        msg,
                        "Driver Parameter Configuration",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE)) {
                      case JOptionPane.YES_OPTION:
                        { // Allow the param change to be sent to the fabric.
                          break;
                        }

                      default:
                        {
                          return;
                        }
                    } // end switch

                    topologyWarningShown = 1; // Warning only once.

                  } // end if

                } // end if

                // Ask for confirmation once, unless a warning dialog for this
                // parameter was already shown.
                if (confirmationShown == 0
                    && (linkSpeedWarningShown == 0
                        || (!currentParam.getDriverParamName().equals("link-speed")
                            && !currentParam.getDriverParamName().equals("LinkSpeed")))
                    && (topologyWarningShown == 0
                        || !currentParam.getDriverParamName().toLowerCase().equals("topology"))) {

                  confirmationShown = 1; // Don't ask the user for confirmation again.
                  msg = "Are you sure you want to save these new driver parameter settings?";
                  // valuesToBeSaved records the answer so fireSaveChanges can tell whether to put
                  // the edited values back after clicking Apply.
                  switch (JOptionPane.showConfirmDialog(
                      hBAnyware,
                      msg,
                      "Driver Parameter Configuration",
                      JOptionPane.YES_NO_OPTION,
                      JOptionPane.QUESTION_MESSAGE)) {
                    case JOptionPane.YES_OPTION:
                      {
                        valuesToBeSaved = true;
                        break;
                      }

                    case JOptionPane.NO_OPTION:
                      {
                        valuesToBeSaved = false;
                        return;
                      }

                    case JOptionPane.CANCEL_OPTION:
                      {
                        valuesToBeSaved = false;
                        return;
                      }

                    case JOptionPane.CLOSED_OPTION:
                      {
                        valuesToBeSaved = false;
                        return;
                      }
                  } // end switch
                } // end if

                // Counts parameters actually sent, so the summary can tell "could not be made"
                // (all failed) from "one or more could not be made".
                numAttempts++;
                // With "all temporary" checked, each parameter of dynamic code 1 is marked
                // temporary just before it is sent, even if its own box was cleared.
                if (allTempBox.isSelected()
                    && (currentParam.getDriverParamDynamic() == 1)) {
                  currentParam.setDriverParamTemporary(true);
                } // end if

                currentParam.setDriverParamGlobal(global);

                // Host-wide changes go through the working adapter chosen by displayNewParamSet;
                // per-adapter changes go to the target port.
                if (global == true) {
                  status =
                      rmapi.RmSetDriverParam(proxyAddress, workingAdapterWwpn, currentParam, false);
                } else {
                  status =
                      rmapi.RmSetDriverParam(
                          ((PortInfo) target).getProxyAddress(),
                          ((PortInfo) target).getPortWWN(),
                          currentParam,
                          false);
                } // end if

                if (status == 0) {
                  // Successful sends are counted by dynamic code to pick the activation text: 0
                  // and 3 need a reboot, 1 takes effect at once, 2 and 4 need a driver reload, 5
                  // needs a port reset. For driver type 5 in global mode, codes 2 and 4, and a
                  // permanent code 1 change, set needsRamDiskRebuild.
                  switch (currentParam.getDriverParamDynamic()) {
                    case 0:
                    case 3:
                      {
                        numRebootRequired++;
                        break;
                      }
                    case 1:
                      {
                        numDynamicOne++;
                        if (driverType == 5 && global) {
                          if (!currentParam.getDriverParamTemporary()) {
                            // A permanent change needs a RAM disk rebuild.
                            needsRamDiskRebuild = true;
                          } // end if

                        } // end if

                        break;
                      }
                    case 2:
                    case 4:
                      {
                        numReloadRequired++;
                        if (driverType == 5 && global) {
                          // This change needs a RAM disk rebuild.
                          needsRamDiskRebuild = true;
                        } // end if

                        break;
                      }
                    case 5:
                      {
                        numResetRequired++;
                        break;
                      }
                  } // end switch
                  // The sent value becomes the new original, so hasChanged turns false and the
                  // renderer shows the row in black again.
                  currentParam.setNewOriginalValue();
                } else {
                  // Each failure gets its own message with the error text for its status, and
                  // sending carries on with the remaining parameters.
                  numFails++;
                  msg =
                      "Driver Parameter '"
                          + currentParam.getDriverParamName()
                          + "' could not be changed.\n"
                          + Error.hbaErrorToString(status, null)
                          + ".";
                  JOptionPane.showMessageDialog(
                      hBAnyware, msg, "Driver Parameter Configuration", JOptionPane.WARNING_MESSAGE);
                } // end if
              } // end if
            } // end for

            // Apply and Restore are only turned off when every send succeeded, so failed values
            // stay pending for another try.
            if (numFails == 0) {
              applyButton.setEnabled(false);
              restoreButton.setEnabled(false);
              updateAllNonDynLeadvilleParams = false;
            } // end if

            if (!global) {
              // The per-adapter view reloads the port's parameters from the device, so the table
              // shows what was actually stored; the remembered row is then selected again if it
              // still exists.
              fillOutForm(target, true);
            } // end if

            driverParamTable.repaint();

            if (selectedRowIndex >= 0 && selectedRowIndex < driverParamTable.getRowCount()) {
              driverParamTable.setRowSelectionInterval(selectedRowIndex, selectedRowIndex);
            } // end if

            // The summary names the strongest requirement only: reboot first, then reload, then
            // reset. For example, one failure out of three with a successful reload on driver type
            // 3 reports partial failure plus the reload text; for driver types not listed under
            // reload nothing more is added.
            if (numAttempts > 0) {
              if (numFails > 0) {
                if (numFails == numAttempts) {
                  msg = "The specified changes could not be made.\n";
                } else {
                  msg = "One or more of the specified changes could not be made.\n";
                } // end if

                if (numRebootRequired > 0) {
                  switch (driverType) {
                    case 4:
                      {
                        msg +=
                            "One or more of the changes that were successful require that you recompile\n"
                                + "and reload the lpfc driver to activate your changes.";
                        break;
                      }
                    default:
                      {
                        msg += "One or more of the changes that were successful require a reboot before they become active.";
                        break;
                      }
                  } // end switch
                } else if (numReloadRequired > 0) {
                  switch (driverType) {
                    case 3:
                      {
                        msg +=
                            "One or more of the changes that were successful require that you reload the lpfc driver before they become active.";
                        break;
                      }
                    case 4:
                      {
                        msg +=
                            "One or more of the changes that were successful require that you\n" + "recompile and reload the lpfc driver.";
                        break;
                      }
                    case 5:
                      {
                        msg +=
                            "The specified changes have been made. "
                                + "One or more of your changes require that you reload the lpfc driver.\n\n";
                        break;
                      }
                    case 7:
                      {
                        msg +=
                            "One or more of the changes that were successful require that you\n"
                                + "rebuild the ram disk on the VMware ESX server and then reboot the\n"
                                + "VMware ESX server.";
                        break;
                      }
                    case 8:
                      {
                        msg +=
                            "One or more of the changes that were successful require that you\n"
                                + "rebuild the ram disk on the VMware ESX server and then reboot the\n"
                                + "VMware ESX server.";
                        break;
                      }
                  } // end switch
                } else if (numResetRequired > 0) {
                  msg +=
                      "One or more of the changes that were successful require a reset"
                          + " of the affected FC/FCoE port(s) before they become active.";
                } // end if
              } else {
                if (numRebootRequired > 0) {
                  if (driverType == 4) {
                    msg =
                        "The specified changes have been made.\n"
                            + "To activate your changes you must recompile and reload the lpfc driver.";
                  } else {
                    msg =
                        "The specified changes have been made.\n"
                            + "One or more of your changes require a reboot before they become active.";
                  } // end if

                } else if (numReloadRequired > 0) {
                  switch (driverType) {
                    case 3:
                      {
                        msg =
                            "The specified changes have been made.\n"
                                + "One or more of your changes require that you reload the lpfc driver before they become active.";
                        break;
                      }
                    case 4:
                      {
                        msg =
                            "The specified changes have been made.\n"
                                + "One or more of your changes require that you recompile and reload the lpfc driver.";
                        break;
                      }
                    case 5:
                      {
                        msg =
                            "The specified changes have been made. "
                                + "One or more of your changes require that you reload the lpfc driver.\n\n"
                                + "Warning: The changes you have made require that the RAM disk be rebuilt. "
                                + "The RAM disk rebuild task has\nbeen automatically started in the "
                                + "background, and may take several minutes to complete. "
                                + "Rebooting while\nthe RAM disk is being rebuilt may result in your "
                                + "driver parameter changes not being activated when the\nmachine comes "
                                + "back up. If you must reboot, please wait 5 minutes before doing so.\n";
                        break;
                      }
                    case 7:
                      {
                        msg =
                            "The specified changes have been made.\n"
                                + "One or more of your changes require that you rebuild the ram disk\n"
                                + "on the VMware ESX server and then reboot the VMware ESX server.";
                        break;
                      }
                    case 8:
                      {
                        msg =
                            "The specified changes have been made.\n"
                                + "One or more of your changes require that you rebuild the ram disk\n"
                                + "on the VMware ESX server and then reboot the VMware ESX server.";
                        break;
                      }
                  } // end switch
                } else if (numResetRequired > 0) {
                  msg =
                      "The specified changes have been made.\n"
                          + "One or more of your changes require a reset of the affected FC/FCoE port(s) before they become active.";
                } else {
                  // When nothing needs a reboot, reload or reset, the wording depends on driver
                  // type; for type 5 in global mode the RAM disk warning appears only when a
                  // permanent dynamic change set needsRamDiskRebuild.
                  if (driverType == 4) {
                    msg =
                        "The specified changes have been made and are currently active.\n"
                            + "Please note, however, that these changes will not become permanently\n"
                            + "registered until after you have recompiled the lpfc driver.";
                  } else if (driverType == 5) {
                    if (!global) {
                      msg = "The specified changes have been made.";
                    } else if (needsRamDiskRebuild) {
                      msg =
                          "The specified changes have been made.\n\n"
                              + "Warning: The changes you have made require that the RAM disk be rebuilt. "
                              + "The RAM disk rebuild task has\nbeen automatically started in the "
                              + "background, and may take several minutes to complete. "
                              + "Rebooting while\nthe RAM disk is being rebuilt may result in your "
                              + "driver parameter changes not being activated when the\nmachine comes "
                              + "back up. If you must reboot, please wait 5 minutes before doing so.\n";
                    } else {
                      msg = "The specified changes have been made.";
                    } // end if

                  } else {
                    msg = "The specified changes have been made.";
                  } // end if
                } // end if
              } // end if

              // Shown only if at least one parameter was sent; every summary uses the warning
              // icon.
              JOptionPane.showMessageDialog(
                  hBAnyware, msg, "Driver Parameter Configuration", JOptionPane.WARNING_MESSAGE);
            }

          }
        });

    applyButton.addChangeListener(
        new ChangeListener() {
          public void stateChanged(ChangeEvent arg0) {}
        });

    saveDriverParamsButton.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
            // Each press builds a new save dialog over the current parameter list and shows it
            // modally; show returns only after Save or Cancel disposes it.
            saveDriverParamDialog =
                new SaveDriverParamDialog(
                    hBAnyware, (PortInfo) target, rmapi, driverParamList);

            dialog = new JDialog(hBAnyware, "Save Driver Parameters", true);
            Container contentPane = dialog.getContentPane();

            contentPane.add(saveDriverParamDialog, BorderLayout.CENTER);
            contentPane.add(dialogButtonPanel, BorderLayout.SOUTH);

            dialog.pack();
            dialog.setLocationRelativeTo(null);
            dialog.show();
          }
        });

    saveButton.addActionListener(
        new ActionListener() {

          public void actionPerformed(ActionEvent evt) {
            int status;
            String msg = "";

            // saveSettings returns 0 on success, which closes the dialog. Status 108 gets the
            // missing-path message and any other non-zero status the file I/O message; in both
            // cases the dialog stays open so the user can retry.
            status = saveDriverParamDialog.saveSettings();

            if (status == 0) {
              JOptionPane.showMessageDialog(
                  saveDriverParamDialog,
                  "The specified driver parameters have been saved.",
                  "Save Driver Parameters",
                  JOptionPane.WARNING_MESSAGE);
              dialog.dispose();

            } else if (status == 108) {
              JOptionPane.showMessageDialog(
                  saveDriverParamDialog,
                  "Unable to save driver parameters.  The specified " + "path does not exist.",
                  "Save Driver Parameters",
                  JOptionPane.ERROR_MESSAGE);

            } else {
              JOptionPane.showMessageDialog(
                  saveDriverParamDialog,
                  "Unable to save driver parameters.  File I/O error.",
                  "Save Driver Parameters",
                  JOptionPane.ERROR_MESSAGE);
            } // end if
          }
        });

    cancelButton.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
            dialog.dispose();
          }
        });

    // Apply the temporary setting to the selected parameter.
    tempBox.addItemListener(new ItemListener() {
      // Also runs for programmatic setSelected calls from the selection listener. Clearing the box
      // for a parameter of dynamic code 1 also clears "all temporary", since that parameter is no
      // longer temporary.
      public void itemStateChanged(ItemEvent e) {
        if (tempBox.isSelected()) {
          currentlySelectedParam.setDriverParamTemporary(true);
        } else {
          currentlySelectedParam.setDriverParamTemporary(false);
          if (currentlySelectedParam.getDriverParamDynamic() == 1) {
            allTempBox.setSelected(false);
          } // end if
        } // end if

      } // end itemStateChanged
    });

    // Mark every dynamic parameter temporary.
    allTempBox.addItemListener(new ItemListener() {
      // Checking the box also checks the row's own box when its dynamic code is 1, and marks every
      // dynamic-1 row temporary. Clearing it does nothing here, so earlier temporary flags stay
      // set.
      public void itemStateChanged(ItemEvent e) {
        if (allTempBox.isSelected()) {
          if (currentlySelectedParam.getDriverParamDynamic() == 1) tempBox.setSelected(true);

          for (int i = 0; i < driverParamTable.getRowCount(); i++) {
            DriverParam param = (DriverParam) driverParamTableModel.getValueAt(i, 0);
            if (param.getDriverParamDynamic() == 1) {
              param.setDriverParamTemporary(true);
            } // end if
          } // end for
        } // end if
      } // end itemStateChanged
    });

    // Boolean card: the two radios stacked in one column, each indented 15 pixels.
    JPanel booleanPanel = new JPanel();
    GridBagLayout booleanManager = new GridBagLayout();
    GridBagConstraints booleanLayout = new GridBagConstraints();
    booleanPanel.setLayout(booleanManager);
    booleanLayout.fill = GridBagConstraints.BOTH;
    booleanLayout.insets = new Insets(0, 15, 0, 0);
    booleanLayout.gridwidth = 1;
    booleanLayout.gridheight = 1;
    booleanLayout.gridx = 0;
    booleanLayout.gridy = 0;
    booleanLayout.weightx = 100;
    booleanLayout.weighty = 100;
    booleanPanel.add(enabledRadioButton, booleanLayout);
    booleanLayout.gridy = 1;
    booleanLayout.insets = new Insets(0, 15, 0, 0);
    booleanPanel.add(disabledRadioButton, booleanLayout);

    // This panel is further encapulated inside of a grid bag layout,
    // thus allowing true centering behaviour.
    littleNumericValuePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    // Value label and drop-down list in a left-flow row, with the range label under it.
    littleNumericValuePanel.add(littleNumericValueLabel);
    littleNumericValuePanel.add(littleNumericBox);
    GridBagLayout littleNumericManager = new GridBagLayout();
    GridBagConstraints littleNumericLayout = new GridBagConstraints();
    littleNumericPanel.setLayout(littleNumericManager);
    littleNumericLayout.fill = GridBagConstraints.BOTH;
    littleNumericLayout.anchor = GridBagConstraints.WEST;
    littleNumericLayout.insets = new Insets(0, 0, 0, 10);
    littleNumericLayout.gridwidth = 1;
    littleNumericLayout.gridheight = 1;
    littleNumericLayout.gridx = 0;
    littleNumericLayout.gridy = 0;
    littleNumericLayout.weightx = 100;
    littleNumericLayout.weighty = 100;
    littleNumericPanel.add(littleNumericValuePanel, littleNumericLayout);
    littleNumericLayout.gridy = 1;
    littleNumericLayout.insets = new Insets(0, 5, 0, 10);
    littleNumericPanel.add(littleNumericRangeLabel, littleNumericLayout);

    // This panel is further encapulated inside of a grid bag layout,
    // thus allowing true centering behaviour.
    bigNumericValuePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    // Value label and text field in a left-flow row, with the range label under it.
    bigNumericValuePanel.add(bigNumericValueLabel);
    bigNumericValuePanel.add(bigNumericField);
    GridBagLayout bigNumericManager = new GridBagLayout();
    GridBagConstraints bigNumericLayout = new GridBagConstraints();
    bigNumericPanel.setLayout(bigNumericManager);
    bigNumericLayout.fill = GridBagConstraints.BOTH;
    bigNumericLayout.anchor = GridBagConstraints.WEST;
    bigNumericLayout.insets = new Insets(0, 0, 0, 10);
    bigNumericLayout.gridwidth = 1;
    bigNumericLayout.gridheight = 1;
    bigNumericLayout.gridx = 0;
    bigNumericLayout.gridy = 0;
    bigNumericLayout.weightx = 100;
    bigNumericLayout.weighty = 100;
    bigNumericPanel.add(bigNumericValuePanel, bigNumericLayout);
    bigNumericLayout.gridy = 1;
    bigNumericLayout.insets = new Insets(0, 5, 0, 10);
    bigNumericPanel.add(bigNumericRangeLabel, bigNumericLayout);

    stringPanel.add(stringValue);

    // Description area: read-only, word-wrapped and transparent, in a scroll pane about three
    // table rows high.
    descriptionField.setLineWrap(true);
    descriptionField.setWrapStyleWord(true);
    descriptionField.setFont(stringValue.getFont());
    descriptionField.setEditable(false);
    descriptionField.setOpaque(false);
    JScrollPane descriptionHolder = new JScrollPane(descriptionField);
    descriptionHolder.setPreferredSize(new Dimension(150, driverParamTable.getRowHeight() * 3 + 9));
    descriptionHolder.setMinimumSize(new Dimension(50, driverParamTable.getRowHeight() * 3 + 9));
    JPanel descriptionPanel = new JPanel();
    descriptionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Description"));
    GridBagLayout descriptionPanelLayout = new GridBagLayout();
    GridBagConstraints layoutConstraints = new GridBagConstraints();
    descriptionPanel.setLayout(descriptionPanelLayout);

    layoutConstraints.fill = GridBagConstraints.BOTH;
    layoutConstraints.insets = new Insets(0, 5, 5, 5);
    layoutConstraints.gridwidth = 1;
    layoutConstraints.gridheight = 1;
    layoutConstraints.gridx = 0;
    layoutConstraints.gridy = 0;
    layoutConstraints.weightx = 100;
    layoutConstraints.weighty = 100;

    descriptionPanel.add(descriptionHolder, layoutConstraints);

    // Each card is registered under the name the selection listener and handlers pass to show.
    paramTypeCardPanel = new JPanel();
    paramTypeCardLayout = new CardLayout();
    paramTypeCardPanel.setLayout(paramTypeCardLayout);
    paramTypeCardPanel.add("Blank", blankPanel);
    paramTypeCardPanel.add("Boolean", booleanPanel);
    paramTypeCardPanel.add("Numeric", littleNumericPanel);
    paramTypeCardPanel.add("NumericBig", bigNumericPanel);
    paramTypeCardPanel.add("String", stringPanel);

    // Activation area: built like the description area but about two table rows high, because
    // handlers write short notices into it.
    activationField.setLineWrap(true);
    activationField.setWrapStyleWord(true);
    activationField.setFont(stringValue.getFont());
    activationField.setEditable(false);
    activationField.setOpaque(false);
    JScrollPane activationHolder = new JScrollPane(activationField);
    activationHolder.setPreferredSize(new Dimension(150, driverParamTable.getRowHeight() * 2 + 9));
    activationHolder.setMinimumSize(new Dimension(50, driverParamTable.getRowHeight() * 2 + 9));
    JPanel activationPanel = new JPanel();
    activationPanel.setBorder(
        BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Activation Requirements"));
    GridBagLayout activationPanelLayout = new GridBagLayout();
    GridBagConstraints aLayoutConstraints = new GridBagConstraints();
    activationPanel.setLayout(activationPanelLayout);

    aLayoutConstraints.fill = GridBagConstraints.BOTH;
    aLayoutConstraints.insets = new Insets(0, 5, 5, 5);
    aLayoutConstraints.gridwidth = 1;
    aLayoutConstraints.gridheight = 1;
    aLayoutConstraints.gridx = 0;
    aLayoutConstraints.gridy = 0;
    aLayoutConstraints.weightx = 100;
    aLayoutConstraints.weighty = 100;
    activationPanel.add(activationHolder, aLayoutConstraints);

    // Editor column rows, top to bottom: parameter name, editor cards, default value, activation,
    // description and, when editable, the temporary box.
    JPanel modifyPanel = new JPanel();
    GridBagLayout modifyPanelLayout = new GridBagLayout();
    GridBagConstraints modifyLayout = new GridBagConstraints();
    modifyPanel.setLayout(modifyPanelLayout);

    modifyLayout.fill = GridBagConstraints.BOTH;
    modifyLayout.insets = new Insets(10, 15, 0, 0);
    modifyLayout.gridwidth = 1;
    modifyLayout.gridheight = 1;
    modifyLayout.gridx = 0;
    modifyLayout.gridy = 0;
    modifyLayout.weightx = 100;
    modifyLayout.weighty = 100;
    modifyPanel.add(paramField, modifyLayout);

    modifyLayout.gridy = 1;
    modifyLayout.insets = new Insets(0, 10, 0, 0);
    modifyPanel.add(paramTypeCardPanel, modifyLayout);

    modifyLayout.gridy = 2;
    modifyLayout.insets = new Insets(0, 15, 5, 15);
    modifyPanel.add(defaultField, modifyLayout);

    modifyLayout.gridy = 3;
    modifyPanel.add(activationPanel, modifyLayout);

    modifyLayout.gridy = 4;
    modifyLayout.insets = new Insets(0, 15, 0, 15);
    modifyPanel.add(descriptionPanel, modifyLayout);

    modifyLayout.gridy = 5;
    modifyLayout.fill = GridBagConstraints.VERTICAL;
    modifyLayout.anchor = GridBagConstraints.WEST;
    modifyLayout.weighty = 100;
    modifyLayout.weightx = 0;
    modifyLayout.insets = new Insets(0, 15, 0, 10);
    // The per-parameter temporary box is left out entirely in read-only mode.
    if (!isReadOnly) modifyPanel.add(tempBox, modifyLayout);

    modifyPanel.setBorder(
        BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Modify Adapter Parameter"));

    JScrollPane modifyPanelHolder = new JScrollPane(modifyPanel);

    JPanel buttonPanel = new JPanel();
    GridBagLayout buttonManager = new GridBagLayout();
    GridBagConstraints buttonLayout = new GridBagConstraints();
    buttonPanel.setLayout(buttonManager);
    buttonLayout.fill = GridBagConstraints.BOTH;
    // Button spacing depends on Support.isLocalWindows and, on that platform, on the mode: wider
    // side gaps in the host-wide view.
    if (Support.isLocalWindows()) {
      if (this.global) {
        buttonLayout.insets = new Insets(5, 20, 5, 20);
      } else {
        buttonLayout.insets = new Insets(5, 5, 5, 5);
      } // end if

    } else {
      buttonLayout.insets = new Insets(0, 0, 0, 0);
    } // end if

    buttonLayout.gridwidth = 1;
    buttonLayout.gridheight = 1;
    buttonLayout.gridx = 0;
    buttonLayout.gridy = 0;
    buttonLayout.weightx = 100;
    buttonLayout.weighty = 0;
    // Button order is Restore, Defaults, then Globals only per adapter, Apply, then "Save..." only
    // per adapter; read-only mode adds none.
    if (!isReadOnly) {
      buttonPanel.add(restoreButton, buttonLayout);
      buttonLayout.gridx += 1;
      buttonPanel.add(defaultButton, buttonLayout);
      if (!this.global) {
        buttonLayout.gridx += 1;
        buttonPanel.add(globalsButton, buttonLayout);
      } // end if

      buttonLayout.gridx += 1;
      buttonPanel.add(applyButton, buttonLayout);

      if (!this.global) {
        buttonLayout.gridx += 1;
        buttonPanel.add(saveDriverParamsButton, buttonLayout);
      } // end if

    }

    // This is the major manager of the panel components.
    GridBagConstraints layout = new GridBagConstraints();
    // Main grid: the driver row spans the top, the table fills column 0 over two rows, the editor
    // fills columns 1 and 2, "all temporary" sits in row 2 and the buttons span row 3.
    setLayout(new GridBagLayout());
    layout.anchor = GridBagConstraints.WEST;
    layout.fill = GridBagConstraints.BOTH;
    layout.insets = new Insets(0, 10, 0, 10);
    layout.gridwidth = 3;
    layout.gridheight = 1;
    layout.gridx = 0;
    layout.gridy = 0;
    layout.weightx = 100;
    layout.weighty = 0;
    add(driverPanel, layout);

    layout.anchor = GridBagConstraints.NORTH;
    layout.fill = GridBagConstraints.BOTH;
    layout.insets = new Insets(0, 10, 5, 10);
    layout.gridwidth = 1;
    layout.gridheight = 2;
    layout.gridx = 0;
    layout.gridy = 1;
    layout.weightx = 0;
    layout.weighty = 100;
    add(paramHolder, layout);

    layout.insets = new Insets(0, 5, 0, 0);
    layout.fill = GridBagConstraints.BOTH;
    layout.gridwidth = 1;
    layout.gridheight = 1;
    layout.gridx = 0;
    layout.gridy = 3;
    layout.anchor = GridBagConstraints.WEST;
    layout.fill = GridBagConstraints.NONE;
    layout.weightx = 0;
    layout.weighty = 0;
    layout.insets = new Insets(0, 10, 0, 10);

    layout.gridwidth = 2;
    layout.gridx = 1;
    layout.gridy = 1;
    layout.fill = GridBagConstraints.BOTH;
    layout.weightx = 100;
    layout.weighty = 100;

    add(modifyPanelHolder, layout);
    layout.insets = new Insets(0, 10, 0, 10);
    layout.fill = GridBagConstraints.VERTICAL;
    layout.anchor = GridBagConstraints.WEST;
    layout.weightx = 0;
    layout.weighty = 0;

    layout.gridy = 2;
    if (!isReadOnly) {
      // The "all temporary" box and the button row exist only when the panel may change values.
      add(allTempBox, layout);
      layout.insets = new Insets(0, 0, 0, 5);
      layout.gridwidth = 3;
      layout.gridx = 0;
      layout.gridy = 3;
      layout.fill = GridBagConstraints.BOTH;
      layout.weightx = 100;
      layout.weighty = 0;
      layout.anchor = GridBagConstraints.WEST;
      add(buttonPanel, layout);
    } // end if

    // Showing each card in turn ends on "Blank", so no editor is visible until a row is selected.
    paramTypeCardLayout.show(paramTypeCardPanel, "Boolean");
    paramTypeCardLayout.show(paramTypeCardPanel, "Numeric");
    paramTypeCardLayout.show(paramTypeCardPanel, "NumericBig");
    paramTypeCardLayout.show(paramTypeCardPanel, "String");
    paramTypeCardLayout.show(paramTypeCardPanel, "Blank");
  }

  /**
   * Sets a BorderLayout that the constructor's later setLayout call replaces with a GridBagLayout.
   */
  private void initComponents() {
    setLayout(new java.awt.BorderLayout());
  }

  /**
   * Document for the big numeric field that accepts only digits valid for the selected parameter's
   * radix. Accepted text is written at once into the parameter and its table cell, and marks the
   * form changed when the value differs.
   */
  class IntegerDocument extends PlainDocument {
    private JTextField textField;

    public IntegerDocument(JTextField textFields) {
      textField = textFields;
    }

    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
      long val = 0;
      int radix = 10;

      if (currentlySelectedParam.isHex()) radix = 16;
      // The length limit is the number of characters in the maximum value, plus 2 for a "0x"
      // prefix in hex. For example, a decimal max of 255 allows 3 characters and a hex max of 0xff
      // allows 4.
      long maxVal = currentlySelectedParam.getDriverParamNumericMax();
      int maxSize = 0;

      if (currentlySelectedParam.isHex()) {
        maxSize = 2 + Long.toHexString(maxVal).length();
      } else { // decimal
        maxSize = Long.toString(maxVal).length();
      } // end if

      // The limit is checked against the text already in the field, so once it is full any
      // insertion beeps and is dropped.
      if (textField.getText().length() >= maxSize) {
        Toolkit.getDefaultToolkit().beep();
        return;
      } // end if

      try {
        // An "x" is accepted only as the second character of a hex value, so a "0x" prefix can be
        // typed; everything else must parse in the radix, so "g" beeps in hex and "a" beeps in
        // decimal.
        if (str.equalsIgnoreCase("x") && currentlySelectedParam.isHex() && offs == 1) {
          // Allow an x if it is there for a 0x
        } else {
          val = Long.parseLong(str, radix);
        } // end if

      } catch (Exception e) {
        Toolkit.getDefaultToolkit().beep();
        return;
      }

      String curString = textField.getText();
      String newString;
      // The resulting text is built by hand because the value has to be judged before
      // super.insertString updates the document.
      if (offs == 0) {
        newString = str + curString;
      } else {
        newString = curString.substring(0, offs) + str + curString.substring(offs);
      } // end if

      super.insertString(offs, str, a);

      // The prefix is removed before parsing. If the "x" itself was just typed, the text is "0x"
      // and is treated as "0" so parsing does not fail.
      if (newString.startsWith("0x") || newString.startsWith("0X")) {
        newString = newString.substring(2);
        if (offs == 1) { // Hacked for typing the x after 0
          newString = "0";
        } // end if

      } // end if

      val = Long.parseLong(newString, radix);

      // A value above the maximum beeps and puts the parameter's current value back into the field
      // without any prefix; the insertion has already happened, so setText replaces it.
      if (val > currentlySelectedParam.getDriverParamNumericMax()) {
        Toolkit.getDefaultToolkit().beep();

        String origValString = currentlySelectedParam.getValueString();
        if (origValString.startsWith("0x")) {
          origValString = origValString.substring(2);
        } // end if

        textField.setText(origValString);

      } else {
        driverParamTableModel.fireTableRowsUpdated(currentlySelectedRow, currentlySelectedRow);
        if (val != currentlySelectedParam.getDriverParamValue()) {
          applyButton.setEnabled(true);
          restoreButton.setEnabled(true);
          updateAllNonDynLeadvilleParams = false;
        } // end if

        currentlySelectedParam.setDriverParam(val);
        driverParamTable.setValueAt(currentlySelectedParam.getValueString(), currentlySelectedRow, 1);
      } // end if
    }

    /**
     * After the removal the remaining text is parsed; empty text, or only "0x", fails to parse and
     * lands in the catch, leaving the parameter unchanged.
     */
    public void remove(int offs, int len) throws BadLocationException {
      String curString = textField.getText();
      String modifiedString;
      int radix = 10;

      if (currentlySelectedParam.isHex()) radix = 16;

      if (offs == 0) {
        modifiedString = curString.substring(len);
      } else if (offs == len - 1) {
        modifiedString = curString.substring(0, offs);
      } else {
        modifiedString = curString.substring(0, offs) + curString.substring(offs + len);
      } // end if

      super.remove(offs, len);

      driverParamTableModel.fireTableRowsUpdated(currentlySelectedRow, currentlySelectedRow);
      try {
        if (Long.parseLong(textField.getText(), radix) != currentlySelectedParam.getDriverParamValue()) {
          applyButton.setEnabled(true);
          restoreButton.setEnabled(true);
          updateAllNonDynLeadvilleParams = false;
        } // end if

        currentlySelectedParam.setDriverParam(Long.parseLong(textField.getText(), radix));
        driverParamTable.setValueAt(currentlySelectedParam.getValueString(), currentlySelectedRow, 1);
      } catch (Exception e) {
        return;
      }
    }
  } // end class IntegerDocument

  /**
   * Puts every table row back to its original value without refreshing cells or editors;
   * fireSaveChanges uses it after Apply was declined.
   */
  public void restoreOriginalValues() {
    for (int i = 0; i < driverParamTable.getRowCount(); i++) {

      DriverParam param = (DriverParam) driverParamTableModel.getValueAt(i, 0);
      param.restoreOriginalValue();
    }
  }

  /**
   * True as soon as any row differs from its original value; the driver box listener uses this to
   * warn before switching drivers.
   */
  public boolean areChangesPending() {
    for (int i = 0; i < driverParamTable.getRowCount(); i++) {
      DriverParam param = (DriverParam) driverParamTableModel.getValueAt(i, 0);
      if (param.hasChanged()) {
        return true;
      } // end if
    }

    return false;
  }

  private void removeNonExportableParameters(ArrayList targetList) {
    int i = 0;

    // The index only moves on when nothing was removed, because remove shifts later entries down.
    // For example, export flags [0, 1, 0] are cut down to the middle entry alone.
    while (i < targetList.size()) {
      if (((DriverParam) targetList.get(i)).getExportFlag() == 0) {
        targetList.remove(i);
      } else {
        i++;
      } // end if
    } // end while
  }

  /**
   * Returns the first parameter named "LinkSpeed" or "link-speed", or null when the list has
   * neither.
   */
  private DriverParam findLinkSpeedParameter(ArrayList targetList) {

    for (int i = 0; i < targetList.size(); i++) {
      DriverParam testParam = (DriverParam) targetList.get(i);
      if (testParam.getDriverParamName().equals("LinkSpeed")
          || testParam.getDriverParamName().equals("link-speed")) {
        return testParam;
      } // end if

    } // end for
    return null;
  }

  /**
   * Loads the form. In global mode targetObj is the host's list of ports; otherwise it is a single
   * PortInfo. With displayRequest false it only refreshes status and button states and skips
   * loading parameters.
   */
  public void fillOutForm(Object targetObj, boolean displayRequest) {

    fillingOutForm = true;
    if (displayRequest) {
      // Rows are removed from the last one down so indexes stay valid as the model shrinks.
      for (int i = driverParamTableModel.getRowCount() - 1; i >= 0; i--) {
        driverParamTableModel.removeRow(i);
      }
      paramField.setText("Parameter: ");
      defaultField.setText("Default: ");
      littleNumericRangeLabel.setText("Range:");
      bigNumericRangeLabel.setText("Range:");
      activationField.setText("");
      descriptionField.setText("");
      // Lets the owning window offer its reset action while the form is loaded; the global branch
      // below turns it off again.
      hBAnyware.enableResetButton();
    } // end if

    if (global) {
      adapterList = (ArrayList) targetObj;
      int targetListSize = adapterList.size();

      String driverType;
      Wwn wwpn = null;

      // Clearing and refilling the driver box raises item events that fillingOutForm keeps the
      // listener from acting on.
      driverBox.removeAllItems();
      hBAnyware.disableResetButton();
      restoreButton.setEnabled(false);
      applyButton.setEnabled(false);
      defaultButton.setEnabled(false);
      saveDriverParamsButton.setEnabled(true);

      tempBox.setEnabled(false);
      allTempBox.setEnabled(true);

      // If we don't have enough information to be working with,
      // consider the form to have been filled out.

      if (!displayRequest) {
        fillingOutForm = false;
        return;
      } // end if

      updateAllNonDynLeadvilleParams = false;

      String brocadeVersionStr = "";

      // Collect the distinct driver types of the listed adapters.

      for (int i = 0; i < targetListSize; i++) {

        Object tmpTarget = adapterList.get(i);
        // target is overwritten on each pass, so handlers that use target in global mode see the
        // last port in the list.
        target = tmpTarget;
        if (adapterList.get(i).getClass() == FcoePortInfo.class) {
          if (i == 0) {
            // Only the first port's proxy address is kept and used for every later query on this
            // host.
            proxyAddress = ((FcoePortInfo) tmpTarget).getProxyAddress();
          } // end if

          wwpn = ((FcoePortInfo) tmpTarget).getPortWWN();

        } else {
          if (i == 0) {
            proxyAddress = ((PortInfo) tmpTarget).getProxyAddress();
          } // end if

          wwpn = ((PortInfo) tmpTarget).getPortWWN();
        } // end if

        // A result of -1 marks a port whose driver is not supported; such ports add no entry to
        // the driver box.
        int status = rmapi.RmGetDriverType((proxyAddress), (wwpn));

        if (status != -1) { // hba device supported

          ((PortInfo) tmpTarget).setDriverType(status);

          // These driver types include the driver name in their display string.
          if (status == 6 || status == 9) {
            HbaAttributes lattr = new HbaAttributes();
            if (rmapi.RmGetAdapterAttributes(proxyAddress, wwpn, lattr, false) == 0) {
              brocadeVersionStr = lattr.getDriverName();
            } // end if

          } // end if

          driverType = Support.getDriverTypeString(status, brocadeVersionStr);

          // Each driver label is added once however many ports share it, and "n/a" labels are left
          // out.
          if (!driverType.equals("n/a")) {
            int count = driverBox.getItemCount();
            boolean addIt = true;
            for (int j = 0; j < count; j++) {
              if (((String) driverBox.getItemAt(j)).equals(driverType)) {
                addIt = false;
                break;
              } // end if
            } // end for

            if (addIt) {
              driverBox.addItem(driverType);
            } // end if

          } // end if
        } // end if
      } // end for

      // With no supported driver the box shows "n/a", which displayNewParamSet treats as nothing
      // to display, and the editor stays blank.
      if (driverBox.getItemCount() == 0) {
        driverBox.addItem("n/a");
        paramTypeCardLayout.show(paramTypeCardPanel, "Blank");
        allTempBox.setEnabled(false);
        allTempBox.setSelected(false);
        enableDefaultButton(false);
      } else {
        currentlySelectedDriverIndex = 0;
        driverBoxAdjusting = false;

        // fillingOutForm is still true, so the listener ignores this selection; the first driver's
        // parameters are loaded by the direct call below.
        driverBox.setSelectedIndex(currentlySelectedDriverIndex);

        displayNewParamSet(); // Now display the first driver type's param set.

        enableDefaultButton(true);
      } // end if

    } else {
      // If an HBA can not be displayed because of an
      // error condition, have the buttons disabled.

      target = targetObj;

      HbaAttributes lattr = new HbaAttributes();

      int status =
          rmapi.RmGetAdapterAttributes(
              (((PortInfo) target).getProxyAddress()), (((PortInfo) target).getPortWWN()), lattr, false);

      // Status 231 sets the port's link status to a fixed code, tells the owning window the node
      // changed and disables every control before returning.
      if (status == 231) {
        ((PortInfo) target).setLinkStatus(-301989888);
        hBAnyware.sendCurrentNodeChangedEvent();
        driverField.setText("");
        driverParamTable.repaint();
        hBAnyware.enableResetButton();
        restoreButton.setEnabled(false);
        enableDefaultButton(false);
        applyButton.setEnabled(false);
        saveDriverParamsButton.setEnabled(false);
        tempBox.setEnabled(false);
        allTempBox.setEnabled(false);

        fillingOutForm = false;
        return;
      } // end if

      // These attributes are kept in hbaPortAttributes because the link speed list built later
      // reads them; if they cannot be read the form is disabled.
      hbaPortAttributes = new HbaPortAttributes();
      status =
          rmapi.RmGetAdapterPortAttributes(
              (((PortInfo) target).getProxyAddress()),
              (((PortInfo) target).getPortWWN()),
              hbaPortAttributes,
              false);

      if (status != 0) {

        driverField.setText("Cannot obtain adapter information");
        driverField.setForeground(Color.red);
        driverParamTable.repaint();
        hBAnyware.disableResetButton();
        restoreButton.setEnabled(false);
        enableDefaultButton(false);
        applyButton.setEnabled(false);
        saveDriverParamsButton.setEnabled(false);
        tempBox.setEnabled(false);
        allTempBox.setEnabled(false);

        fillingOutForm = false;
        return;
      } // end if

      ((PortInfo) target).setLinkStatus(hbaPortAttributes.getPortState());
      ((PortInfo) target).setHbaDisplayStates(true);
      // The port's link state was just updated from the attributes, so the owning window is told
      // its current node changed.
      hBAnyware.sendCurrentNodeChangedEvent();
      hBAnyware.enableResetButton();
      enableDefaultButton(true);
      saveDriverParamsButton.setEnabled(true);

      if (displayRequest) tempBox.setEnabled(true);

      // "All temporary" is not offered for ports that report isCIMPort.
      if (!((PortInfo) target).isCIMPort() && displayRequest) {
        allTempBox.setEnabled(true);
      } // end if

      // If the customer doesn't want to see the params...
      if (!displayRequest) return;

      updateAllNonDynLeadvilleParams = false;

      // The device's parameters are loaded and non-exportable ones dropped; if they cannot be read
      // the form is disabled and left empty.
      driverParamList = new ArrayList();
      status =
          rmapi.RmGetDriverParams(
              (((PortInfo) target).getProxyAddress()),
              (((PortInfo) target).getPortWWN()),
              driverParamList,
              false);

      if (status != 0) {

        driverField.setText("Cannot obtain driver parameters");
        driverField.setForeground(Color.red);
        driverParamTable.repaint();
        hBAnyware.disableResetButton();
        restoreButton.setEnabled(false);
        enableDefaultButton(false);
        applyButton.setEnabled(false);
        saveDriverParamsButton.setEnabled(false);
        tempBox.setEnabled(false);
        allTempBox.setEnabled(false);

        fillingOutForm = false;
        return;
      } // end if

      removeNonExportableParameters(driverParamList);

      ArrayList globalDriverParamList = new ArrayList();

      status =
          rmapi.RmGetDriverParamsGlobal(
              (((PortInfo) target).getProxyAddress()),
              (((PortInfo) target).getPortWWN()),
              globalDriverParamList,
              false);

      // Globals is only usable when the host-wide list can be read.
      if (status != 0) {
        globalsButton.setEnabled(false);
      } else {
        globalsButton.setEnabled(true);
      } // end if

      removeNonExportableParameters(globalDriverParamList);

      DriverParam currentParamLocal;
      DriverParam currentParamGlobal;
      // Each local parameter that has a host-wide counterpart with the same name is marked global
      // and given that value, which the Globals button later copies in.
      for (int i = 0; i < globalDriverParamList.size(); i++) {
        currentParamGlobal = (DriverParam) globalDriverParamList.get(i);
        for (int j = 0; j < driverParamList.size(); j++) {
          currentParamLocal = (DriverParam) driverParamList.get(j);
          if (currentParamLocal.getDriverParamName().equals(currentParamGlobal.getDriverParamName())) {
            currentParamLocal.setDriverParamGlobal(true);
            currentParamLocal.setDriverParamNumericGlobal(currentParamGlobal.getDriverParamNumeric());
            break;
          } // end if

        } // end for
      } // end for

      driverType =
          rmapi.RmGetDriverType(((PortInfo) target).getProxyAddress(), ((PortInfo) target).getPortWWN());

      // The label combines the driver type code and the driver name from the adapter attributes.
      String driverTypeStr = Support.getDriverTypeString(driverType, lattr.getDriverName());

      if (!global) {
        driverField.setForeground(Color.black);
        driverField.setText(driverTypeStr);
      } else {
        driverBox.addItem(driverTypeStr);
      } // end if

      Object[] params = new Object[2];
      for (int i = 0; i < driverParamList.size(); i++) {
        params[0] = (DriverParam) driverParamList.get(i);
        params[1] = ((DriverParam) driverParamList.get(i)).getValueString();
        // Support.SortAndInsertTableItem places each row in sorted order, which is why handlers
        // find rows by reading column 0 rather than by list position.
        Support.SortAndInsertTableItem(driverParamTableModel, params);
      }

      driverParamTable.repaint();
      if (driverParamTable.getRowCount() > 0) {
        // Selecting the first row makes the selection listener build the editor for it.
        driverParamTable.setRowSelectionInterval(0, 0);
      } // end if
    } // end if

    fillingOutForm = false;
  }

  /**
   * Nothing happens before any target is set; Defaults is kept disabled for ports that report
   * isCIMPort even when asked to enable it.
   */
  private void enableDefaultButton(boolean enable) {
    if (target != null) {
      if (enable && !((PortInfo) target).isCIMPort()) {
        defaultButton.setEnabled(true);
      } else {
        defaultButton.setEnabled(false);
      } // end if
    } // end if
  }

  /**
   * Global-mode loader for the selected driver type. It takes the first matching adapter, reads
   * its host-wide parameters (or its own list when those cannot be read), makes it the working
   * adapter for Apply, may borrow a link speed parameter from another adapter of the same type,
   * and then refills the table.
   */
  public void displayNewParamSet() {

    Object[] params = new Object[2];
    Wwn wwpn = null;
    DriverParam linkSpeedParam = null;
    String brocadeDdVersion = "";
    boolean hasFoundAdapterToMatchDriverSelected = false;
    String driverTypeLocal = (String) driverBox.getSelectedItem();

    // "n/a" is the placeholder for a host with no supported driver, so there is nothing to load.
    if (driverTypeLocal.equals("n/a")) { // No driver to display
      return;
    } // end if

    // The loop ends right after the first adapter whose label matches, leaving driverType and wwpn
    // set from that adapter. If none matches, driverParamList keeps its earlier contents.
    for (int i = 0;
        i < adapterList.size() && !hasFoundAdapterToMatchDriverSelected;
        i++) {
      if (adapterList.get(i).getClass() == FcoePortInfo.class) {
        wwpn = ((FcoePortInfo) adapterList.get(i)).getPortWWN();
      } else {
        wwpn = ((PortInfo) adapterList.get(i)).getPortWWN();
      } // end if

      driverType = rmapi.RmGetDriverType((proxyAddress), (wwpn));

      // These driver types include the driver name in their display string.
      if (driverType == 6 || driverType == 9) {
        HbaAttributes lattr = new HbaAttributes();
        if (rmapi.RmGetAdapterAttributes(proxyAddress, wwpn, lattr, false) == 0) {
          brocadeDdVersion = lattr.getDriverName();
        } // end if

      } // end if

      if (!Support.getDriverTypeString(driverType, brocadeDdVersion).equals(driverTypeLocal)) {
        continue;
      } // end if

      if (hasFoundAdapterToMatchDriverSelected == false) {
        // Actually, we get the param list here
        driverParamList = new ArrayList();
        int status =
            rmapi.RmGetDriverParamsGlobal((proxyAddress), (wwpn), driverParamList, false);

        // When the host-wide list cannot be read the adapter's own list is used instead; if both
        // fail the table is left as it was.
        if (status != 0) {
          status = rmapi.RmGetDriverParams((proxyAddress), (wwpn), driverParamList, false);
          if (status != 0) {
            driverParamTable.repaint();
            return;
          } // end if

        } // end if

        removeNonExportableParameters(driverParamList);

        workingAdapterWwpn = wwpn;

        hasFoundAdapterToMatchDriverSelected = true;
      } // end if
    } // end for

    // Driver categories other than 1 and 4 may lack a link speed parameter on the first adapter,
    // so one is looked for on other ports of the same type.
    if ((Support.getDriverCategory(driverType) != 1)
        && (Support.getDriverCategory(driverType) != 4)
        && findLinkSpeedParameter(driverParamList) == null) {

      // Borrow the link speed parameter from another adapter of the selected driver type.
      boolean linkSpeedSettingFound = false;
      String currentTargetBrocadeDdVersion;
      ArrayList otherTargetDriverParamList = new ArrayList();
      int status;

      linkSpeedParam = null;
      Wwn currentTargetPortWwn = null;
      int currentTargetDriverType = -1;
      currentTargetBrocadeDdVersion = "";
      DriverParam linkSpeedParamLocal = null;

      for (int i = 0; (i < adapterList.size()) && !linkSpeedSettingFound; i++) {

        Object position = adapterList.get(i);

        if (adapterList.get(i).getClass() == FcoePortInfo.class) {
          // FcoePortInfo entries are skipped; only PortInfo ports are searched for a link speed
          // parameter.
          continue; // no link speed parms for fcoe
        } // end if

        currentTargetPortWwn = ((PortInfo) position).getPortWWN();
        currentTargetDriverType = ((PortInfo) position).getDriverType();

        if (currentTargetPortWwn.isEqual(wwpn)) {
          continue; // this port's list was already loaded above
        } // end if

        // -1 is the driver type fillOutForm stored for ports it found unsupported.
        if (currentTargetDriverType == -1) {
          continue; // skip this port.  Not recognized as supported.
        } // end if

        if (currentTargetDriverType == 6
            || currentTargetDriverType == 9) {

          HbaAttributes lattr = new HbaAttributes();
          status =
              rmapi.RmGetAdapterAttributes(
                  (proxyAddress), (currentTargetPortWwn), lattr, false);

          if (status == 0) {
            currentTargetBrocadeDdVersion = lattr.getDriverName();
          } // end if

        } // end if

        String currentTargetDriverType_string =
            Support.getDriverTypeString(currentTargetDriverType, currentTargetBrocadeDdVersion);

        if (currentTargetDriverType_string.equals("n/a")) {
          continue; // There is no speed setting for this target
        } // end if

        // The port's label must equal the driver label chosen in the box for its link speed
        // parameter to be used.
        if (((String) driverBox.getItemAt(currentlySelectedDriverIndex))
            .equals(currentTargetDriverType_string)) {
          status =
              rmapi.RmGetDriverParams(
                  (proxyAddress), (currentTargetPortWwn), otherTargetDriverParamList, false);

          if (status == 0) {

            linkSpeedParamLocal = findLinkSpeedParameter(otherTargetDriverParamList);

            if (linkSpeedParamLocal != null) {
              linkSpeedSettingFound = true;
              // The borrowed parameter is added to the working list, so it shows in the table and
              // Apply sends it through the working adapter like the others.
              driverParamList.add(linkSpeedParamLocal);
            } // end if

          } // end if
        } // end if
      } // end for

    } // end if

    // Need to get down to zero for table behavior to be normal.
    for (int i = driverParamTableModel.getRowCount() - 1; i >= 0; i--) {
      // Rows are removed from the last one down so indexes stay valid as the model shrinks.
      driverParamTableModel.removeRow(i);
    } // end for

    if (driverParamList.size() > 0) {

      for (int i = 0; i < driverParamList.size(); i++) {
        params[0] = (DriverParam) driverParamList.get(i);
        params[1] = ((DriverParam) driverParamList.get(i)).getValueString();
        Support.SortAndInsertTableItem(driverParamTableModel, params);
      } // end for
      // Selecting row 0 makes the selection listener show the editor for the first parameter of
      // the new set.
      driverParamTable.setRowSelectionInterval(0, 0);
    } // end if

    driverParamTable.repaint();
  }

  /**
   * Draws both columns from the row's DriverParam: red text for a value that differs from its
   * original, light gray behind the selected row, and the cell text repeated as a tooltip.
   */
  class ParamTableRenderer extends JLabel implements TableCellRenderer {
    public Component getTableCellRendererComponent(
        JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

      DefaultTableModel model = (DefaultTableModel) table.getModel();
      DriverParam param = (DriverParam) model.getValueAt(row, 0);

      setOpaque(true);

      if (param.hasChanged()) {
        setForeground(Color.red);
      } else {
        setForeground(Color.black);
      } // end if

      if (isSelected) {
        setBackground(Color.lightGray);
      } else {
        setBackground(Color.white);
      } // end if

      setToolTipText(value.toString());

      setText(value.toString());
      return this;
    }
  }

  /**
   * Cells cannot be edited in place, so every change goes through the editor cards, which keep the
   * DriverParam and the value cell in step.
   */
  class ParamTableModel extends DefaultTableModel {
    public boolean isCellEditable(int row, int col) {
      return false;
    }
  }

  /**
   * Runs Apply as if clicked; doClick returns after its handler finishes. If the user declined the
   * confirmation, the edited values are put back. valuesToBeSaved keeps its last value when Apply
   * ended before asking, and the result is always true.
   */
  public boolean fireSaveChanges() {
    applyButton.doClick();
    if (!valuesToBeSaved) {
      restoreOriginalValues();
    } // end if

    return (true);
  }

  /**
   * A changed parameter is always sent. An unchanged one is also sent for driver types 6 and 9 in
   * per-adapter mode when its dynamic code is 0 and Defaults or Globals was the last action; for
   * example, after Defaults on type 6 an untouched dynamic-0 row counts as pending.
   */
  public boolean shouldUpdateDriverParam(DriverParam param) {
    if (param.hasChanged()) {
      return true;
    } // end if

    if ((driverType == 6 || driverType == 9)
        && !global
        && (param.getDriverParamDynamic() == 0)
        && (updateAllNonDynLeadvilleParams == true)) {
      return true;
    } // end if

    return false;
  }

  /**
   * Answer to the last general Apply confirmation, starting as true; fireSaveChanges reads it.
   */
  private boolean valuesToBeSaved = true;

  /**
   * Checks the big numeric field when it loses focus, but only for hex parameters. Temporary focus
   * loss is ignored. Text with a "0x", "0X" or "#" prefix goes through Long.decode and bare text
   * is parsed as hex, so "0x1F" and "1F" both give 31.
   */
  public class ButtonFocus implements FocusListener {
    public HbaDriverParamTemplate hbaDriverParms;

    ButtonFocus(HbaDriverParamTemplate parms) {
      hbaDriverParms = parms;
    }

    public void focusGained(FocusEvent e) {}

    public void focusLost(FocusEvent evt) {
      long val = -1;

      if (currentlySelectedParam != null) {

        if (currentlySelectedParam.isHex()) {
          JTextComponent text = (JTextComponent) evt.getSource();
          if (evt.isTemporary() == true) {
            return;
          }

          if (text != null && text.getText() != null) {

            String tempIn = text.getText();

            try {

              if ((tempIn != null)
                  && ((tempIn.startsWith("0x")) || (tempIn.startsWith("0X")) || (tempIn.startsWith("#")))) {
                val = Long.decode(tempIn);
              } else {
                val = Long.parseLong(tempIn, 16);
              } // end if

            } catch (NumberFormatException ne) {
              Toolkit.getDefaultToolkit().beep();
              alertBox(text);
              return;
            }

            // This local target holds the parameter's maximum, not the panel's target port.
            long target = hbaDriverParms.currentlySelectedParam.getDriverParamNumericMax();

            // A value above the maximum or below zero beeps and shows the alert, and the parameter
            // keeps its earlier value.
            if (val > target
                || // target is the max element
                val < 0) {
              Toolkit.getDefaultToolkit().beep();
              alertBox(text);
              return;
            } // end if

            // An accepted value is stored in the parameter and its table cell, and Apply and
            // Restore are enabled when it differs from the current value.
            driverParamTableModel.fireTableRowsUpdated(currentlySelectedRow, currentlySelectedRow);

            if (val != currentlySelectedParam.getDriverParamValue()) {
              applyButton.setEnabled(true);
              restoreButton.setEnabled(true);
              updateAllNonDynLeadvilleParams = false;
            } // end if

            currentlySelectedParam.setDriverParam(val);
            driverParamTable.setValueAt(currentlySelectedParam.getValueString(), currentlySelectedRow, 1);
          } // end if
        } // end if
      } // end if

    } // end focuslost

    /**
     * Modal error with no parent window; focus then goes back to the field so the user can correct
     * the entry.
     */
    private void alertBox(JTextComponent text) {
      JOptionPane.showMessageDialog(
          null,
          "Please enter correct format hexadecimal number and within Range",
          "Alert",
          JOptionPane.ERROR_MESSAGE);

      if (text != null) text.requestFocus();
    } // end Alertbox
  } // end ButtonFocus
} // end class
