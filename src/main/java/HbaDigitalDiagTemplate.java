/*
 * Builds a Swing panel that shows a transceiver module's attributes and diagnostic readings for
 * one port, and refreshes them through remote calls. The constructor stacks a status line above
 * two scrollable titled grids of caption/value label pairs. getHbaInfo, also reached through
 * fillOutForm, first checks download/reset state and feature support. For single-function ports it
 * then refreshes link status and the Reset button through the HBAnyware object. Finally it fetches
 * SFF data and fills three groups (common vendor data, A0 attributes and A2 readings), or marks
 * each group n/a and disabled. The private set...ToUnknown and enable... helpers switch each group
 * on and off, so a later refresh can restore what an earlier one greyed out.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * HbaDigitalDiagTemplate extends JPanel and provides a template for displaying 
 * HBA digital diagnostic information.  When implemented, it displays attributes
 * (Vendor Name, Identifier, Connector, etc) and diagnostic data (TX Output
 * Power, Current Temperature, etc) in two titled panels. 
 */
public class HbaDigitalDiagTemplate extends JPanel {

    // Constructor for HbaDigitalDiagTemplate.  It takes in 3 parameters and 
    // places the StatusLabel and the 2 titled panels in the template display.
    //
    // flag - not used
    // hba - HBAnyware 
    // rmi - RmStub for rmapi calls
    
    public HbaDigitalDiagTemplate(boolean flag, HBAnyware hba, RmStub rmi) {
        initComponents();
        
        // Every caption label gets 100x20 and every value label 130x20; with fill NONE below, each
        // label keeps this size, so the columns line up across rows whatever the text length.
        Dimension labelSize = new Dimension(100,20);
        Dimension dataSize = new Dimension(130,20);
        
        VendorNameLabel.setPreferredSize(labelSize);
        VendorNameField.setPreferredSize(dataSize);

        IdentifierTypeLabel.setPreferredSize(labelSize);
        IdentifierTypeField.setPreferredSize(dataSize);
        
        ExtIdentifierLabel.setPreferredSize(labelSize);
        ExtIdentifierField.setPreferredSize(dataSize);
        
        WavelengthLabel.setPreferredSize(labelSize);
        WavelengthField.setPreferredSize(dataSize);
        
        SpeedLabel.setPreferredSize(labelSize);
        SpeedField.setPreferredSize(dataSize);
        
        ConnectorLabel.setPreferredSize(labelSize);
        ConnectorField.setPreferredSize(dataSize);
        
        MfgDateLabel.setPreferredSize(labelSize);
        MfgDateField.setPreferredSize(dataSize);
        
        SerialNumLabel.setPreferredSize(labelSize);
        SerialNumField.setPreferredSize(dataSize);
        
        PartNumLabel.setPreferredSize(labelSize);
        PartNumField.setPreferredSize(dataSize);
        
        VendorOuiLabel.setPreferredSize(labelSize);
        VendorOuiField.setPreferredSize(dataSize); 

        TxOutputLabel.setPreferredSize(labelSize);
        TxOutputField.setPreferredSize(dataSize);
        
        RxInputLabel.setPreferredSize(labelSize);
        RxInputField.setPreferredSize(dataSize);
        
        SupplyVoltageLabel.setPreferredSize(labelSize);
        SupplyVoltageField.setPreferredSize(dataSize);
        
        TemperatureLabel.setPreferredSize(labelSize);
        TemperatureField.setPreferredSize(dataSize);
        
        TxBiasCurrentLabel.setPreferredSize(labelSize);
        TxBiasCurrentField.setPreferredSize(dataSize);

        // The two spacers take the caption and value sizes because they fill columns 2 and 3 of
        // the diagnostic grid's first row, giving that grid the same four-column width pattern as
        // the attribute grid.
        Blank1Label.setPreferredSize(labelSize);
        Blank2Label.setPreferredSize(dataSize); 
        
        // Initialize HBAnyware field
        hBAnyware = hba;
        
        // Initialize RmStub field
        rmapi = rmi;
        
        // Create attribute template panel
        JPanel attributePanel = new JPanel();
	// One GridBagConstraints object is reused for every cell; GridBagLayout keeps its own copy on
	// each add, so a change affects only components added afterward, and any setting not reset
	// carries over to the next cell.
	GridBagLayout layout = new GridBagLayout();
	GridBagConstraints constraints = new GridBagConstraints();
	attributePanel.setLayout(layout);
	constraints.fill = GridBagConstraints.NONE;
	constraints.anchor = GridBagConstraints.NORTHWEST;
	// Column 0 cells get a 20-pixel left margin; only row 0 also gets the 10-pixel top margin.
	constraints.insets = new Insets(10, 20, 0, 0);
	// Equal weights on every cell spread spare room evenly, while fill NONE and anchor NORTHWEST
	// keep each label at its preferred size in the top-left corner of its cell.
	constraints.weightx=100;
	constraints.weighty=100;
        // The grid is four columns wide: columns 0-1 hold Vendor, Identifier, Ext. Identifier,
        // Connector, Wavelength and Speed down rows 0-5, and columns 2-3 hold OUI, Date, Serial
        // Number, Part Number and Revision down rows 0-4.
        constraints.gridx = 0;
	constraints.gridy = 0;
        attributePanel.add(VendorNameLabel, constraints);
	constraints.gridx = 1;
	constraints.insets = new Insets(10, 0, 0, 0);
        attributePanel.add(VendorNameField, constraints);
        constraints.gridx = 2;
	constraints.insets = new Insets(10, 0, 0, 0);
        attributePanel.add(VendorOuiLabel, constraints);
	constraints.gridx = 3;
	constraints.insets = new Insets(10, 0, 0, 0);
        attributePanel.add(VendorOuiField, constraints);
        // From row 1 on the top margin is 0, so only the first row is pushed down from the title
        // border.
        constraints.gridy = 1;
	constraints.gridx = 0;
	constraints.insets = new Insets(0, 20, 0, 0);
        attributePanel.add(IdentifierTypeLabel, constraints);
        constraints.insets = new Insets(0, 0, 0, 0);
	constraints.gridx = 1;
        attributePanel.add(IdentifierTypeField, constraints);
	constraints.gridx = 2;
	// Insets are still 0 from the value cell before, so columns 2 and 3 sit flush against column
	// 1.
	attributePanel.add(MfgDateLabel, constraints);	
	constraints.gridx = 3;
	attributePanel.add(MfgDateField, constraints);
        constraints.gridy = 2;
	constraints.gridx = 0;
	constraints.insets = new Insets(0, 20, 0, 0);
        attributePanel.add(ExtIdentifierLabel, constraints);
	constraints.gridx = 1;
	constraints.insets = new Insets(0, 0, 0, 0);
        attributePanel.add(ExtIdentifierField, constraints);
        constraints.gridx = 2;
	attributePanel.add(SerialNumLabel, constraints);	
	constraints.gridx = 3;
	attributePanel.add(SerialNumField, constraints);
        constraints.gridy = 3;
	constraints.gridx = 0;
	constraints.insets = new Insets(0, 20, 0, 0);
        attributePanel.add(ConnectorLabel, constraints);
	constraints.gridx = 1;
	constraints.insets = new Insets(0, 0, 0, 0);
        attributePanel.add(ConnectorField, constraints);
        constraints.gridx = 2;
	attributePanel.add(PartNumLabel, constraints);
	constraints.gridx = 3;
	attributePanel.add(PartNumField, constraints);         
        constraints.gridy = 4;
	constraints.gridx = 0;
	constraints.insets = new Insets(0, 20, 0, 0);
        attributePanel.add(WavelengthLabel, constraints);
	constraints.gridx = 1;
	constraints.insets = new Insets(0, 0, 0, 0);
        attributePanel.add(WavelengthField, constraints);
        constraints.gridx = 2;
	attributePanel.add(PartRevNumLabel, constraints);
	constraints.gridx = 3;
        // Only this last right-hand value gets a 20-pixel right margin; the column 3 cells in rows
        // 0-3 have none.
        constraints.insets = new Insets(0, 0, 0, 20);
	attributePanel.add(PartRevNumField, constraints);
        // Row 5 holds only the Speed pair, which getHbaInfo may hide; columns 2 and 3 stay empty
        // there.
        constraints.gridy = 5;
	constraints.gridx = 0;
	constraints.insets = new Insets(0, 20, 0, 0);
        attributePanel.add(SpeedLabel, constraints);
	constraints.gridx = 1;
	constraints.insets = new Insets(0, 0, 0, 0);
        attributePanel.add(SpeedField, constraints);
        
        // The titled border goes on the inner panel, not on the scroll pane, so the title scrolls
        // along with the grid.
        JScrollPane attributePane = new JScrollPane(attributePanel); 
        attributePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Module Attributes"));

        // Set horizontal alignment for specific labels
        TxOutputLabel.setHorizontalAlignment(SwingConstants.LEFT);
        RxInputLabel.setHorizontalAlignment(SwingConstants.LEFT);
        SupplyVoltageLabel.setHorizontalAlignment(SwingConstants.LEFT);
        TemperatureLabel.setHorizontalAlignment(SwingConstants.LEFT);
        TxBiasCurrentLabel.setHorizontalAlignment(SwingConstants.LEFT);
        
        // Create diagnostic data template panel
        JPanel diagnosticPanel = new JPanel();
	// Built the same way as the attribute grid with its own constraints object, but only row 0
	// uses columns 2 and 3; rows 1-4 hold one caption/value pair each.
	GridBagLayout layoutDiag = new GridBagLayout();
	GridBagConstraints constraintsDiag = new GridBagConstraints();
	diagnosticPanel.setLayout(layoutDiag);
	constraintsDiag.fill = GridBagConstraints.NONE;
	constraintsDiag.anchor = GridBagConstraints.NORTHWEST;
	constraintsDiag.insets = new Insets(10, 20, 0, 0);
	constraintsDiag.weightx=100;
	constraintsDiag.weighty=100;
        constraintsDiag.gridx = 0;
	constraintsDiag.gridy = 0;
        // Order down the grid is temperature, supply voltage, bias current, TX power, then RX
        // power.
        diagnosticPanel.add(TemperatureLabel, constraintsDiag);
	constraintsDiag.gridx = 1;
	constraintsDiag.insets = new Insets(10, 0, 0, 0);
        diagnosticPanel.add(TemperatureField, constraintsDiag);
	constraintsDiag.gridx = 2;
        diagnosticPanel.add(Blank1Label, constraintsDiag);
	constraintsDiag.gridx = 3;
        diagnosticPanel.add(Blank2Label, constraintsDiag);
        constraintsDiag.gridx = 0;
        constraintsDiag.gridy = 1;
	constraintsDiag.insets = new Insets(0, 20, 0, 0);
        diagnosticPanel.add(SupplyVoltageLabel, constraintsDiag);
        constraintsDiag.insets = new Insets(0, 0, 0, 0);
	constraintsDiag.gridx = 1;
        diagnosticPanel.add(SupplyVoltageField, constraintsDiag);
        constraintsDiag.gridx = 0;
        constraintsDiag.gridy = 2;
	constraintsDiag.insets = new Insets(0, 20, 0, 0);
        diagnosticPanel.add(TxBiasCurrentLabel, constraintsDiag);
        constraintsDiag.insets = new Insets(0, 0, 0, 0);
	constraintsDiag.gridx = 1;
        diagnosticPanel.add(TxBiasCurrentField, constraintsDiag);
        constraintsDiag.gridx = 0;
        constraintsDiag.gridy = 3;
	constraintsDiag.insets = new Insets(0, 20, 0, 0);
        diagnosticPanel.add(TxOutputLabel, constraintsDiag);
        constraintsDiag.insets = new Insets(0, 0, 0, 0);
	constraintsDiag.gridx = 1;
        diagnosticPanel.add(TxOutputField, constraintsDiag);
        constraintsDiag.gridx = 0;
        constraintsDiag.gridy = 4;
	// Only the last row gets a 10-pixel bottom margin, which keeps the final pair off the bottom
	// of the titled border.
	constraintsDiag.insets = new Insets(0, 20, 10, 0);
        diagnosticPanel.add(RxInputLabel, constraintsDiag);
	constraintsDiag.gridx = 1;
        constraintsDiag.insets = new Insets(0, 0, 10, 0);
        diagnosticPanel.add(RxInputField, constraintsDiag);

        JScrollPane diagnosticPane = new JScrollPane(diagnosticPanel); 
        diagnosticPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Diagnostic Data")); 
        
	// Create the canvas for the template display.
        GridBagConstraints cvs_constraints = new GridBagConstraints();
        // This GridBagLayout replaces the one set by initComponents before any child is added; the
        // three children stack in a single column.
        setLayout( new GridBagLayout() );
        // fill BOTH stretches the status line and both panes to the panel width, and the vertical
        // weights 10/45/45 hand most spare height to the two panes.
        cvs_constraints.fill=GridBagConstraints.BOTH;
        cvs_constraints.anchor = GridBagConstraints.NORTHWEST;
        cvs_constraints.insets = new Insets(20, 20, 0, 20);
        cvs_constraints.weightx=100;
        cvs_constraints.weighty=10;
        cvs_constraints.gridx = 0;
        cvs_constraints.gridy = 0;
        add(StatusLabel,cvs_constraints);
        // From here each pane gets 20 pixels on every side; the top inset also forms the gap below
        // the status line, whose own bottom inset is 0.
        cvs_constraints.insets = new Insets(20, 20, 20, 20);
        cvs_constraints.gridy = 1;
        cvs_constraints.weighty=45;
        add(attributePane, cvs_constraints);
        cvs_constraints.gridy = 2;
        cvs_constraints.weighty=45;
        add(diagnosticPane, cvs_constraints);
    }
    
    // This method specifically sets the layout for this template panel
    private void initComponents() {

        // The constructor replaces this BorderLayout with a GridBagLayout before adding any
        // children, so the grid governs the final layout.
        setLayout(new java.awt.BorderLayout());

    }

    // This method will simply call the getHbaInfo() method in this class
    // to populate all HBA digital diagnostics data into the template fields
    //
    // pInfo - PortInfo object for the target node

    public void fillOutForm(PortInfo pInfo) {
        // Always passes remote as false; a caller that needs the flag set calls getHbaInfo
        // directly.
        getHbaInfo(pInfo, false);        
    }

    // This method will trigger rmapi requests in order to update the fields 
    // in the HbaDigitalDiagTemplate panel. In this case, the 
    // fields in the template panel will include attributes information and 
    // diagnostic data
    //
    // portInfo - PortInfo object for the target node
    // remote - boolean flag passed on to the rmapi calls

    public void getHbaInfo(PortInfo portInfo, boolean remote) {
        // Holds the result of each rmapi call in turn; every check below treats 0 as success.
        int rc;
        
        //if download or reset operation is in progress, show all data as unknown
        if ( portInfo.getDownloadStatus() == 1 ||
             portInfo.getResetStatus() == 1 ) {
           // Returns without touching StatusLabel, so the message left by the previous refresh
           // stays visible.
           setAllDataToUnknown();
           return;
        }
        
        // check for hardware or firmware not supporting digital diagnostic data
        HbaFeature hbaFeature = new HbaFeature();
        // Only a result of 0 is acted on: a failed call falls through and the data is fetched
        // anyway, while a returned feature value of 0 stops the refresh with the not-supported
        // message.
        rc=rmapi.RmGetHbaFeature(portInfo.getProxyAddress(), portInfo.getPortWWN(), 
                                 hbaFeature, 27 );
        if (rc == 0) {
            if (hbaFeature.getHbaFeature() == 0) {
                // hardware or firmware support turned off or not supported
                setAllDataToUnknown();
                StatusLabel.setText(notSupportedByHwOrFw);
                return;
            }
        }

        // check if multiport or singleport
        if (!portInfo.isMultiFunc()) {
            // get more HBA information
            HbaPortAttributes attributes = new HbaPortAttributes();
            // Only single-function ports reach this call; its port state becomes the node's link
            // status. Multi-function ports go straight to the SFF fetch and keep their current
            // link status and Reset button state.
            rc = rmapi.RmGetAdapterPortAttributes(portInfo.getProxyAddress(), portInfo.getPortWWN(), 
                    attributes, remote);
            if (rc != 0) {
                // Every failure here clears all fields and ends the refresh; code 231 records a
                // fixed link status and keeps Reset enabled, while any other code marks the node's
                // display state false and disables Reset.
                setAllDataToUnknown();
                // port offline or inaccessible: mark link status, keep Reset enabled
                if (rc == 231) {
                    portInfo.setLinkStatus(0xEE000000);
                    // The node-changed event is sent in each branch after the port's state is
                    // updated, so listeners read the new values.
                    hBAnyware.sendCurrentNodeChangedEvent();
                    hBAnyware.enableResetButton();
                } else {
                // For all other errors, disable Reset button.
                    portInfo.setHbaDisplayStates(false);
                    hBAnyware.sendCurrentNodeChangedEvent();
                    hBAnyware.disableResetButton();
                } 
                return;
            }

            // On success the node shows the reported port state and is marked displayable again,
            // undoing an earlier failure's setHbaDisplayStates(false).
            portInfo.setLinkStatus(attributes.getPortState());
            portInfo.setHbaDisplayStates(true);
            hBAnyware.sendCurrentNodeChangedEvent();
            hBAnyware.enableResetButton();

        }
        
                    
        // Obtain detailed HBA digital diagnostic information
        HbaDigitalDiagnostics hbaDiagnostics = new HbaDigitalDiagnostics();
        // Fills hbaDiagnostics with the validity flags and values of the common, A0 and A2 groups
        // that the rest of the method reads.
        rc = rmapi.RmGetSffData(portInfo.getProxyAddress(), portInfo.getPortWWN(), hbaDiagnostics, 
                remote);

	// Checked after the fetch, so a port that is not selected by then leaves the panel exactly as
	// it was, even when the fetch failed.
	if (!portInfo.isSelected()) {
	    return;
	}
                // A failed fetch clears every group and shows the generic no-data message.
                if (rc != 0) {
                setAllDataToUnknown();
                StatusLabel.setText(noData);
                return;
            }

        // remove Status label
        StatusLabel.setText("");
        // Set status label depending on which pages are valid
        if ( !hbaDiagnostics.isA0Valid() ) {
            // A0 and A2 both valid leaves the message blank; A0 valid without A2 gives the
            // diagnostic message whatever the common flag; neither valid gives no-data; A2 without
            // A0 picks one of two attribute messages by the common flag.
            if ( !hbaDiagnostics.isA2Valid() ) {
               StatusLabel.setText(noData);
            } else if ( hbaDiagnostics.isCommonValid() ) {
                       StatusLabel.setText(A2andCommon);
                   } else {
                       StatusLabel.setText(A2only);
                   }
        } else if ( !hbaDiagnostics.isA2Valid() ) {
                   StatusLabel.setText(A0andCommon);
               }
                
        // Each string starts empty and is only set and shown inside its group's valid branch.
        String vendorName="";
        String vendorRev="";
        String vendorPN="";
        String vendorSN="";
        String vendorOuiStr="";
        String vendorDate="";
            
        String identifier="";
        String extIdentifier=""; 
        String wavelength="";
        String connector="";
        String speed="";

        String powerTx="";
        String voltage="";
        String biasCur="";
        String powerRx="";
        String temperature="";
            
        // Fill out general digital diagnostic information, if available
        if (hbaDiagnostics.isCommonValid()) {
            
            // Convert from int to hex string for vendor OUI field
            int[] vendorOui = hbaDiagnostics.getVendorOui();
            // Each value becomes two lowercase hex digits plus a dash; e.g. {0, 16, 160} builds
            // 00-10-a0-, and the substring below drops the trailing dash to give 00-10-a0.
            for (int i=0; i < vendorOui.length; i++) {
	        // Values below 16 get a leading zero, so 0 prints as 00 rather than 0.
	        if (vendorOui[i] < 16) {
		    vendorOuiStr += "0" + Integer.toHexString(vendorOui[i]) + "-";
	        } else {
		    vendorOuiStr += Integer.toHexString(vendorOui[i]) + "-";
                }
            }
            // Needs at least one OUI value; with an empty array this becomes substring(0, -1) and
            // throws StringIndexOutOfBoundsException.
            vendorOuiStr = vendorOuiStr.substring(0, vendorOuiStr.length()-1);
            // Enables the vendor pairs before their text is set, undoing any greying from an
            // earlier refresh that found this group invalid.
            enableCommonData();
            vendorName = hbaDiagnostics.getVendorName();
            vendorDate = hbaDiagnostics.getMfgDate();
            vendorSN = hbaDiagnostics.getVendorSerialNum();
            vendorPN = hbaDiagnostics.getVendorPartNum();
            vendorRev = hbaDiagnostics.getVendorRevision();
            VendorNameField.setText(vendorName);
            VendorOuiField.setText(vendorOuiStr);
            // Needs a date string of at least six characters and reorders positions 0-1, 2-3, 4-5
            // into 2-3/4-5/0-1; e.g. ABCDEF shows as CD/EF/AB. A shorter string throws
            // StringIndexOutOfBoundsException.
            MfgDateField.setText(vendorDate.substring(2,4) + "/" + vendorDate.substring(4,6) + "/" + 
                    vendorDate.substring(0,2));
            SerialNumField.setText(vendorSN);
            PartNumField.setText(vendorPN);
            PartRevNumField.setText(vendorRev);

	} else {
            setCommonDataToUnknown();
	} 

        // Fill out module attributes, if available
        if (hbaDiagnostics.isA0Valid()) {
            // Get attributes information from HbaDigitalDiagnostics object
            enableA0Data();
            // Each value is printed in hex with an "h" suffix; e.g. 3 shows as "3h" and 16 shows
            // as "10h".
            identifier = Integer.toHexString(hbaDiagnostics.getIdentifier()) + "h";
            extIdentifier = Integer.toHexString(hbaDiagnostics.getExtendedIdentifier()) + "h";
            // Unlike the hex fields, wavelength prints in decimal; e.g. 850 gives 850 nm.
            wavelength = Long.toString(hbaDiagnostics.getWavelength()) + " nm";
            connector = Integer.toHexString(hbaDiagnostics.getConnectorType()) + "h";
            
            // Fill identifier, extended identifier, wavelength, and connector into attributes fields
            IdentifierTypeField.setText(identifier);
            ExtIdentifierField.setText(extIdentifier);
            WavelengthField.setText(wavelength);
            ConnectorField.setText(connector);
             
            // only display speed for rev 2 or later SFF versions
            if (hbaDiagnostics.getSffDataVersion() > 1) {
               // Speed appears only when the SFF data version is 2 or higher; for lower versions
               // both speed labels are hidden, here and in the invalid-A0 branch alike.
               enableAdditionalA0Data();
               speed = hbaDiagnostics.getSupportedSpeeds();
               SpeedField.setText(speed);
            } else {
               // Hidden rather than greyed, so the Speed row is empty; enableAdditionalA0Data or
               // setAddA0DataToUnknown makes it visible again on a later refresh.
               SpeedField.setVisible(false);
               SpeedLabel.setVisible(false);
            }
            
        } else {
            // Identifier, Ext. Identifier, Wavelength and Connector become n/a; speed is handled
            // separately below by version.
            setA0DataToUnknown();
            if (hbaDiagnostics.getSffDataVersion() > 1) {
               // For version 2 or later the speed row stays visible but shows n/a and is disabled.
               setAddA0DataToUnknown();
            } else {
               SpeedField.setVisible(false);
               SpeedLabel.setVisible(false);
            }

        }
        
        // Fill out diagnostic data, if available
        if (hbaDiagnostics.isA2Valid()) {
            // Create a DecimalFormat to format all numbers
            DecimalFormat df = new DecimalFormat("0.00");
            enableA2Data();

            // DecimalFormat 0.00 rounds half-even to two decimals and always shows both; e.g. 0.5
            // gives 0.50 mW and 3.14159 gives 3.14 mW.
            powerTx = df.format(hbaDiagnostics.getTxOutputPower()) + " mW";
            powerRx = df.format(hbaDiagnostics.getRxInputPower()) + " mW";
            voltage = df.format(hbaDiagnostics.getSupplyVoltage()) + " V";
            // A negative reading keeps its sign, e.g. -5 gives -5.00 °C.
            temperature = df.format(hbaDiagnostics.getTemperature()) + " °C";
            biasCur = df.format(hbaDiagnostics.getTxBiasCurrent()) + " mA";
            
            // Fill TX output, RX input, supply voltage, temperature, bias
            // current into the template
            TxOutputField.setText(powerTx);
            RxInputField.setText(powerRx);         
            SupplyVoltageField.setText(voltage);
            TemperatureField.setText(temperature);
            TxBiasCurrentField.setText(biasCur);
        } else {
            // Greys out all five readings and sets them to n/a; their positions in the grid do not
            // change.
            setA2DataToUnknown();
        }
        
    }
        
    // This method sets all diagnostic and attributes data labels to unknown
    private void setAllDataToUnknown() {
        // Clears all four groups but leaves StatusLabel alone; because setAddA0DataToUnknown shows
        // the speed row, any early exit through here makes Speed visible again even where an
        // earlier refresh had hidden it.
        setA0DataToUnknown();
        setAddA0DataToUnknown();
        setA2DataToUnknown();
        setCommonDataToUnknown();      
    }
    
    // This method sets the A0 data unknown
    private void setA0DataToUnknown() {
        // set A0 Unknown
        IdentifierTypeField.setText("n/a");
        // Disabling both the value and its caption greys out the whole pair; enableA0Data reverses
        // only the enabled state, and the caller supplies new text.
        IdentifierTypeField.setEnabled(false);
        IdentifierTypeLabel.setEnabled(false);
        ExtIdentifierField.setText("n/a");
        ExtIdentifierField.setEnabled(false);
        ExtIdentifierLabel.setEnabled(false); 
        WavelengthField.setText("n/a");
        WavelengthField.setEnabled(false);
        WavelengthLabel.setEnabled(false);
        ConnectorField.setText("n/a");
        ConnectorField.setEnabled(false);
        ConnectorLabel.setEnabled(false);
    }
    
    // This method sets the additional A0 data unknown
    private void setAddA0DataToUnknown() {
        // speed is shown as n/a, disabled but visible
        SpeedField.setText("n/a");
        // Unlike the other groups, this also forces the speed pair visible, undoing the hiding
        // done for SFF versions 1 and below.
        SpeedField.setEnabled(false);
        SpeedLabel.setEnabled(false);
        SpeedField.setVisible(true);
        SpeedLabel.setVisible(true);   
    }
    
    // This method sets the A2 data unknown
    private void setA2DataToUnknown() {
        // set A2 Unknown
        TxOutputField.setText("n/a");
        // Same n/a-and-disable pattern as the A0 group, applied to the five readings; enableA2Data
        // is its counterpart.
        TxOutputField.setEnabled(false);
        TxOutputLabel.setEnabled(false);
        RxInputField.setText("n/a");
        RxInputField.setEnabled(false);
        RxInputLabel.setEnabled(false);
        SupplyVoltageField.setText("n/a");
        SupplyVoltageField.setEnabled(false);
        SupplyVoltageLabel.setEnabled(false);
        TemperatureField.setText("n/a");
        TemperatureField.setEnabled(false);
        TemperatureLabel.setEnabled(false);
        TxBiasCurrentField.setText("n/a");
        TxBiasCurrentField.setEnabled(false);
        TxBiasCurrentLabel.setEnabled(false); 
    }
    
    // This method sets the common data denoting vendor specific info unknown
    private void setCommonDataToUnknown() {
        // set Common Unknown
        VendorNameField.setText("n/a");
        // Covers the six vendor pairs, including Revision and OUI in the right-hand columns;
        // enableCommonData is its counterpart.
        VendorNameField.setEnabled(false);
        VendorNameLabel.setEnabled(false);
        MfgDateField.setText("n/a");
        MfgDateField.setEnabled(false);
        MfgDateLabel.setEnabled(false);
        SerialNumField.setText("n/a");
        SerialNumField.setEnabled(false);
        SerialNumLabel.setEnabled(false);
        PartNumField.setText("n/a");
        PartNumField.setEnabled(false);
        PartNumLabel.setEnabled(false);  
        PartRevNumField.setText("n/a");
        PartRevNumField.setEnabled(false);
        PartRevNumLabel.setEnabled(false);
        VendorOuiField.setText("n/a");
        VendorOuiField.setEnabled(false);
        VendorOuiLabel.setEnabled(false); 
    } 
    
    // This method enables the A0 data
    private void enableA0Data() {
        // set A0 enabled
        IdentifierTypeField.setEnabled(true);
        // Only the enabled state changes here; getHbaInfo sets the new text right after calling
        // this.
        IdentifierTypeLabel.setEnabled(true);
        ExtIdentifierField.setEnabled(true);
        ExtIdentifierLabel.setEnabled(true); 
        WavelengthField.setEnabled(true);
        WavelengthLabel.setEnabled(true);
        ConnectorField.setEnabled(true);
        ConnectorLabel.setEnabled(true);    
    }
    
    // This method shows and enables the additional A0 data
    private void enableAdditionalA0Data() {
        // Makes the Speed pair visible as well as enabled, since a refresh for an SFF version 1 or
        // lower module may have hidden it.
        SpeedField.setVisible(true);
        SpeedLabel.setVisible(true);    
        SpeedField.setEnabled(true);
        SpeedLabel.setEnabled(true);
    }
    
    // This method enables the A2 data
    private void enableA2Data() {
        // set A2 enabled
        TxOutputField.setEnabled(true);
        TxOutputLabel.setEnabled(true);
        RxInputField.setEnabled(true);
        RxInputLabel.setEnabled(true);
        SupplyVoltageField.setEnabled(true);
        SupplyVoltageLabel.setEnabled(true);
        TemperatureField.setEnabled(true);
        TemperatureLabel.setEnabled(true);
        TxBiasCurrentField.setEnabled(true);
        TxBiasCurrentLabel.setEnabled(true);
    }
    
    // This method enables the common data denoting vendor specific info
    private void enableCommonData() {
        // set Common
        VendorNameField.setEnabled(true);
        // Enables the same six vendor pairs that setCommonDataToUnknown disables, including the
        // Revision and OUI pairs.
        VendorNameLabel.setEnabled(true);
        MfgDateField.setEnabled(true);
        MfgDateLabel.setEnabled(true);
        SerialNumField.setEnabled(true);
        SerialNumLabel.setEnabled(true);
        PartNumField.setEnabled(true);
        PartNumLabel.setEnabled(true);
        PartRevNumField.setEnabled(true);
        PartRevNumLabel.setEnabled(true);
        VendorOuiField.setEnabled(true);
        VendorOuiLabel.setEnabled(true);
    } 

    // Declare all fields supported by the template
    JLabel StatusLabel = new JLabel("");
    /**
     * Names ending in Label are captions with fixed text; their Field partners start empty and
     * receive values or n/a from getHbaInfo. All these labels are package-private.
     */
    JLabel VendorNameLabel = new JLabel("Vendor:");
    JLabel VendorNameField = new JLabel("");
    JLabel IdentifierTypeLabel = new JLabel("Identifier/Type:");
    JLabel IdentifierTypeField = new JLabel("");
    JLabel ExtIdentifierLabel = new JLabel("Ext. Identifier:");
    JLabel ExtIdentifierField = new JLabel("");
    JLabel WavelengthLabel = new JLabel("Wavelength:");
    JLabel WavelengthField = new JLabel("");
    JLabel SpeedLabel = new JLabel("Speed:");
    JLabel SpeedField = new JLabel("");
    JLabel ConnectorLabel = new JLabel("Connector:");
    JLabel ConnectorField = new JLabel("");
    JLabel MfgDateLabel = new JLabel("Date:");
    JLabel MfgDateField = new JLabel("");
    JLabel SerialNumLabel = new JLabel("Serial Number:");
    JLabel SerialNumField = new JLabel("");
    JLabel PartNumLabel = new JLabel("Part Number:");
    JLabel PartNumField = new JLabel("");
    JLabel PartRevNumLabel = new JLabel("Revision:");
    JLabel PartRevNumField = new JLabel("");
    JLabel VendorOuiLabel = new JLabel("OUI:");
    JLabel VendorOuiField = new JLabel("");
    JLabel TxOutputLabel = new JLabel("TX Ouput Power:");
    JLabel TxOutputField = new JLabel("");
    JLabel RxInputLabel = new JLabel("RX Input Power:");
    JLabel RxInputField = new JLabel("");
    JLabel SupplyVoltageLabel = new JLabel("Supply Voltage:");
    JLabel SupplyVoltageField = new JLabel("");
    JLabel TemperatureLabel = new JLabel("Temperature:");
    JLabel TemperatureField = new JLabel("");
    JLabel TxBiasCurrentLabel = new JLabel("TX Bias Current:");
    JLabel TxBiasCurrentField = new JLabel("");
    /**
     * Single-space spacers used only in the diagnostic grid's first row.
     */
    JLabel Blank1Label = new JLabel(" ");
    JLabel Blank2Label = new JLabel(" "); 
    
   // The HBAnyware application and the rmapi interface
   private HBAnyware hBAnyware;
   /**
    * Both are set once in the constructor; getHbaInfo uses rmapi for every remote call and
    * hBAnyware for node-changed events and the Reset button.
    */
   private RmStub rmapi;

  // Status messages
  private String noData = "Transceiver data is not available";
  /**
   * Shown when the feature check succeeds but reports a value of 0.
   */
  private String notSupportedByHwOrFw = "Transceiver data is not supported by the hardware or firmware";
  /**
   * Shown when A2 and common data are valid but A0 is not.
   */
  private String A2andCommon = "Some Module Attributes data is not available";
  /**
   * Shown when A2 is the only valid group.
   */
  private String A2only = "Module Attributes data is not available";
  /**
   * Shown when A0 is valid but A2 is not, whatever the common flag.
   */
  private String A0andCommon = "Diagnostic data is not available";
     
}
