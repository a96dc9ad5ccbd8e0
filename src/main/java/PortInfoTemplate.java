/*
 * Swing panel that shows one port's adapter and port attributes, link status, loop map and a
 * priority setting, and lets the user switch PFC throttling, disable or enable the port and apply
 * a priority value. Port data is read through the rmapi stub, always passing the proxy address and
 * port WWN of the PortInfo held in target. fillOutForm must run before any handler: it stores
 * target, attaches the bottom panels and calls getHbaInfo and then getSmartSanInfo, and the port
 * button repeats those two calls after a successful change. The priority controls share state: the
 * configured and pending values, the fetched level list, and dontBeep, which silences the field's
 * document while code sets its text. Each edit or list selection recomputes the pending value and
 * whether Apply is enabled.
 */
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Holds the rmapi stub, the owner object and the current target, so every refresh and every button
 * handler works on the same port; the generated component fields near the end are created by
 * initComponents.
 */
public class PortInfoTemplate extends javax.swing.JPanel
{

    /**
     * Creates new form PortInfoTemplate
     */
    public PortInfoTemplate( HBAnyware aHBAnyware, RmStub c )
    {
        super();
        // The table model must exist before initComponents runs, because initComponents hands
        // loopMapTableModel to loopMapTable; swapping these two calls would set a null model on
        // the table.
        loopMapModelSetup();
        initComponents();

        // Runs after initComponents because it reads the texts of the created fields and fills
        // only those that are still empty.
        setUnknownFields();
        // Hidden until getHbaInfo gets a loop map for a port with a non-zero diagnostics version.
        loopMapTablePanel.setVisible( false );
        rmapi = c;
        hBAnyware = aHBAnyware;
        // Kept as the parent for dialogs, so handlers, including those reached through inner
        // classes, place their messages over this panel.
        portInfoTemplate = this;
        loopMapShown = false;
    }

    /**
     * This method builds the model for the loop map table.
     */
    public void loopMapModelSetup()
    {
        // A single row of two empty strings gives the table its two columns and, through
        // LoopMapTableModel.getColumnClass, a String class for each; getHbaInfo removes this row
        // before adding real entries.
        String[] columnNames =
        {
            "AL_PA", "Description"
        };

        Object[][] data =
        {
            { "", ""
            }
        };
        loopMapTableModel = new LoopMapTableModel( data, columnNames );
    }

    /**
     * This is the main interface to fill out the form
     */
    public void fillOutForm( PortInfo target )
    {
        // target must be set before the two refresh calls and before any button handler runs,
        // because all of them read its proxy address and port WWN.
        this.target = target;
        int i = 0, j = 0;

        // bottomPanel, loopMapTablePanel and smartSanPanel are created by initComponents but
        // placed only here, with the priority panel above the loop map. Adding a component that
        // already has a parent moves it, so calling this again for another port keeps one copy of
        // each.
        BottomPart.add( bottomPanel, BorderLayout.CENTER );
        bottomPanel.add( loopMapTablePanel, BorderLayout.CENTER );
        bottomPanel.add( smartSanPanel, BorderLayout.NORTH );

        // The bandwidth limit row applies only to a function that is both multi-function and FCoE;
        // getHbaInfo fills its text under the same condition.
        if ( target.isMultiFunc() && target.isFcoeFunction() )
        {
            qosBandwidthLimit.setVisible( true );
            qosBandwidthLimitField.setVisible( true );
        }
        else
        {
            qosBandwidthLimit.setVisible( false );
            qosBandwidthLimitField.setVisible( false );
        }
        // Attributes are read first with validateCache false, then the priority panel; the port
        // button handler refreshes in the same order.
        getHbaInfo( target, false );
        getSmartSanInfo();
    }

    /**
     * Shows the Smart SAN panel for a port that reports the feature (451), filled from the port's
     * priority level list: a level list when the switch gives ranges, else a priority value field.
     */
    private void getSmartSanInfo()
    {
        // Feature index 451 must read 1 on a successful feature query; otherwise the panel is
        // hidden and none of the priority state below is touched, so it keeps whatever an earlier
        // port left.
        HbaFeature hbaFeature = new HbaFeature();
        int status = rmapi.RmGetHbaFeatureList( target.getProxyAddress(), target.getPortWWN(), hbaFeature );
        smartSanEnabled = ( status == 0 ) && ( hbaFeature.getHbaFeatureListIndex( 451 ) == 1 );
        smartSanPanel.setVisible( smartSanEnabled );
        if ( !smartSanEnabled )
        {
            return;
        }

        // Reset before the scan, so a failed driver-parameter query or a missing parameter leaves
        // the flag false and the XLane warning is shown at the end.
        xlaneEnabled = false;
        ArrayList driverParamList = new ArrayList();
        if ( rmapi.RmGetDriverParams( target.getProxyAddress(), target.getPortWWN(), driverParamList, false ) == 0 )
        {
            // Any entry named EnableXLane with numeric value 1 sets the flag; other names or
            // values leave it unchanged.
            for ( int i = 0; i < driverParamList.size(); i++ )
            {
                DriverParam driverParam = ( DriverParam ) driverParamList.get( i );
                if ( driverParam.getDriverParamName().equals( "EnableXLane" ) && ( driverParam.getDriverParamNumeric() == 1 ) )
                {
                    xlaneEnabled = true;
                }
            }
        }

        // A fresh PriorityLevelInfo is fetched on each call, and the current priority is read from
        // it whatever the status. Configured and pending start equal, so pending differs only
        // after a user change.
        smartSanInfo = new PriorityLevelInfo();
        status = rmapi.RmGetPriorityLevelList( target.getProxyAddress(), target.getPortWWN(), smartSanInfo );
        xlanePriorityConfigured = xlanePriorityPending = smartSanInfo.getCurrentXlanePriority();
        // Levels count as supported only when the call succeeds and returns at least one range.
        // This flag picks the card shown, hides or shows the free value entry, and picks the label
        // for the XLane warning here and in the Apply handler.
        smartSanPriorityLevelsSupported = ( status == 0 ) && ( smartSanInfo.getPriorityLevelRangeList().size() > 0 );
        smartSanMessageLabel1.setText( "" );
        smartSanMessageLabel2.setText( "" );
        priorityValueLabel.setVisible( !smartSanPriorityLevelsSupported );
        priorityValueField.setVisible( !smartSanPriorityLevelsSupported );
        priorityRangeLabel.setVisible( !smartSanPriorityLevelsSupported );
        // dontBeep silences the document handler during the programmatic setText calls below, so a
        // value the handler rejects does not beep; it is cleared again after both branches.
        dontBeep = true;
        if ( smartSanPriorityLevelsSupported )
        {
            // Each selection sets the pending value; the level holding the configured value is
            // selected, else the last one with the out-of-range warning.
            ( ( CardLayout ) priorityLevelPanel.getLayout() ).show( priorityLevelPanel, "Priority List" );
            // This setText goes through the field's current document; in list mode the field is
            // hidden, but its text still has to pass the empty check in the Apply handler.
            priorityValueField.setText( Integer.toString( xlanePriorityConfigured ) );
            // Removing all items drops the levels of any earlier port. Adding the first item to an
            // empty combo box selects it and fires the item listener, so pending is recomputed
            // while the list fills.
            priorityLevelListBox.removeAllItems();
            for ( int i = 0; i < smartSanInfo.getPriorityLevelRangeList().size(); i++ )
            {
                priorityLevelListBox.addItem( smartSanInfo.getPriorityLevelRangeList().get( i ) );
            }
            // The scan runs from the last level down, so the lowest-indexed level whose range
            // holds the configured value wins; if none matches, the last level stays selected.
            // Example: levels 0-31, 32-63 and 64-127 with configured 40 give index 1; configured
            // 200 keeps index 2.
            int selected = priorityLevelListBox.getItemCount() - 1;
            for ( int i = selected; i >= 0; i-- )
            {
                PriorityLevelRangeEntry entry = ( PriorityLevelRangeEntry ) priorityLevelListBox.getItemAt( i );
                if ( ( xlanePriorityConfigured >= entry.getLowValue() ) && ( xlanePriorityConfigured <= entry.getHighValue() ) )
                {
                    selected = i;
                }
            }
            // Selecting a different index fires the item listener, which sets pending to the
            // configured value when it lies in this level's range, else to the level's high value.
            priorityLevelListBox.setSelectedIndex( selected );
            PriorityLevelRangeEntry entry = ( PriorityLevelRangeEntry ) priorityLevelListBox.getSelectedItem();
            // Only true when no level matched in the scan, so this warning goes with the fall-back
            // to the last level.
            if ( ( xlanePriorityConfigured < entry.getLowValue() ) || ( xlanePriorityConfigured > entry.getHighValue() ) )
            {
                smartSanMessageLabel2.setText( PRIORITY_LEVEL_OUT_OF_RANGE_MESSAGE );
            }
        }
        else
        {
            ( ( CardLayout ) priorityLevelPanel.getLayout() ).show( priorityLevelPanel, "Priority Field" );
            // Installs a new document that accepts at most 3 digits within
            // priorityValueLow..priorityValueHigh, 0-127 by default. A configured value outside
            // that range is rejected by the handler, without a beep since dontBeep is set, and the
            // field stays empty.
            priorityValueField.setDocument( new XlanePriorityTextFieldHandler( priorityValueField, 3, priorityValueLow, priorityValueHigh ) );
            priorityRangeLabel.setText( "Range: " + priorityValueLow + "-" + priorityValueHigh );
            priorityValueField.setText( Integer.toString( xlanePriorityConfigured ) );
            // The message explains why there is no level list. Status 0 here means the call worked
            // but returned no ranges; the other listed codes get fixed texts, and any other code
            // is shown in brackets, so 17 would show CANNOT_RETRIEVE_SMART_SAN_INFO followed by "
            // (17).".
            switch ( status )
            {
                case 0:
                    smartSanMessageLabel1.setText( PRIORITY_LEVELS_NOT_SUPPORTED_MESSAGE );
                    break;
                case 248:
                    smartSanMessageLabel1.setText( NOT_SUPP_HW_INFO_MESSAGE );
                    break;
                case 254:
                    smartSanMessageLabel1.setText( CANNOT_RETRIEVE_SMART_SAN_INFO_MESSAGE );
                    break;
                case 351:
                    smartSanMessageLabel1.setText( LINK_STATUS_DOWN_MESSAGE );
                    break;
                case 376:
                    smartSanMessageLabel1.setText( PRIORITY_INFO_UNAVAILABLE_MESSAGE );
                    break;
                default:
                    smartSanMessageLabel1.setText( CANNOT_RETRIEVE_SMART_SAN_INFO + " (" + status + ")." );
                    break;
            }
        }
        dontBeep = false;
        // In list mode label2 may hold the out-of-range warning, and in field mode label1 holds
        // the status message, so the XLane warning goes to whichever label is free.
        if ( xlaneEnabled == false )
        {
            ( smartSanPriorityLevelsSupported ? smartSanMessageLabel1 : smartSanMessageLabel2 ).setText( XLANE_NOT_ENABLED_MESSAGE );
        }
    }

    /**
     * Resets the display for a port whose attributes cannot be read. The WWNs still come from
     * target, the other fields show Not Available, and each FC4 types row shows eight zero bytes.
     * The PCI fields, the class of service label and the bandwidth limit are not touched here.
     */
    private void clearUnknownFields( PortInfo target )
    {
        nodeWWNField.setText( target.getNodeWWN().toString() );
        portWWNField.setText( target.getPortWWN().toString() );
        fabricNameField.setText( "Not Available" );
        bootVersionField.setText( "Not Available" );
        portFcIdField.setText( "Not Available" );
        driverVersionField.setText( "Not Available" );
        driverNameField.setText( "Not Available" );
        firmwareVersionField.setText( "Not Available" );
        discoveredPortsField.setText( "Not Available" );
        portTypeField.setText( "Not Available" );
        OSDeviceNameField.setText( "Not Available" );
        symbolicNodeNameField.setText( "Not Available" );

        portSupportedFc4TypesField1.setText( "Not Available" );
        String portFc4Type = "";
        String sZero = "00";
        // Builds "00" plus two spaces eight times, the same spacing getHbaInfo uses for real bytes
        // but without the wider gap after the eighth byte.
        for ( int i = 0; i < 8; i++ )
        {
            portFc4Type = portFc4Type + sZero + "  ";
        }
        portSupportedFc4TypesField1.setText( portFc4Type );
        portSupportedFc4TypesField2.setText( portFc4Type );

        linkStatusField.setText( "Not Available" );
        linkSpeedField.setText( "Not Available" );
    }

    /**
     * Only repaints mainPanel; no field value is read again.
     */
    public void refreshDisplay()
    {
        mainPanel.repaint();
    }

    /**
     * Fills the attribute and status fields for target from three queries: feature list, adapter
     * attributes and port attributes, followed by the loop map. validateCache is passed on to the
     * two attribute calls. A failed adapter query returns early; a failed port query blanks the
     * fields but still goes on to the loop map step and to setUnknownFields.
     */
    public void getHbaInfo( PortInfo target, boolean validateCache )
    {
        HbaAttributes adapterAttributes;
        HbaPortAttributes portAttributes;
        String s;
        int i = 0;

        // Reset the preferred size of the main panel; the loop map table may enlarge it below.
        mainPanel.setPreferredSize( mainPanelPreferredSize );

        // No update while downloading or resetting.
        if ( ( target.getDownloadStatus() == 1 ) || ( target.getResetStatus() == 1 ) )
        {
            // This path queries nothing while the adapter is busy. clearUnknownFields runs after
            // the status colour is set, so the red colour remains while the texts are rewritten.
            linkStatusField.setText( "Link down" );
            linkStatusField.setForeground( Color.RED );
            linkSpeedField.setText( "Unavailable" );

            // Clear all the fields
            clearUnknownFields( target );
            return;
        }

        Wwn portWWN = target.getPortWWN();

        HbaFeature hbaFeature = new HbaFeature();
        // A failed feature query leaves the loop map visibility as it was.
        int status = rmapi.RmGetHbaFeatureList( target.getProxyAddress(), portWWN, hbaFeature );
        if ( status == 0 )
        {
            // Feature index 29 reading 0 hides the loop map panel only if an earlier refresh had
            // shown it; any other value sets loopMapShown. The diagnostics version check further
            // down still decides whether the panel is shown for this port.
            if ( hbaFeature.getHbaFeatureListIndex( 29 ) == 0 )
            {
                if ( loopMapShown )
                {
                    loopMapTablePanel.setVisible( false );
                }
            }
            else
            {
                loopMapTable.setVisible( true );
                loopMapShown = true;
            }
        }

        adapterAttributes = new HbaAttributes();
        status = rmapi.RmGetAdapterAttributes( target.getProxyAddress(), portWWN, adapterAttributes, validateCache );
        if ( status != 0 )
        {
            // clear all the fields
            clearUnknownFields( target );
            // Status 231 is handled apart from other failures: the target gets a fixed link status
            // code, the owner is told the node changed and reset stays available. Any other
            // failure disables reset and turns the display states off.
            if ( status == 231 )
            {
                target.setLinkStatus( -301989888 );
                hBAnyware.sendCurrentNodeChangedEvent();
                hBAnyware.enableResetButton();
                return;
            }
            else
            {
                hBAnyware.disableResetButton();
                target.setHbaDisplayStates( false );
                return;
            }
        }

        // The port button is shown only for a single-function port whose adapter supports
        // persistent link down, and only when the application is not read-only.
        if ( !target.isMultiFunc() && ( adapterAttributes.isPersistentLinkDownSupported() && !hBAnyware.isReadOnly() ) )
        {
            disablePortButton.setVisible( true );
        }
        else
        {
            disablePortButton.setVisible( false );
        }

        nodeWWNField.setText( adapterAttributes.getNodeWWN().toString() );
        // For multi-function FCoE functions and the two other port kinds tested here, the boot
        // version is not shown per port and the user is pointed to another tab; the firmware field
        // below uses the operational firmware name under the same condition.
        if ( ( ( target.isMultiFunc() && target.isFcoeFunction() ) || target.isLancerFC() ) || target.isPrism() )
        {
            bootVersionField.setText( "See Adapter Firmware Tab" );
        }
        else
        {
            bootVersionField.setText( adapterAttributes.getBootBiosVersion() );
        }
        if ( adapterAttributes.getDriverVersion() != null && ( driverVersionField != null ) )
        {
            driverVersionField.setText( adapterAttributes.getDriverVersion().trim() );
        }
        EmulexCaret caret = new EmulexCaret();
        driverVersionField.setCaret( caret );
        driverNameField.setText( adapterAttributes.getDriverName() );
        // -1 means the adapter gave no PCI number and shows n/a; any other value, 0 included, is
        // printed in decimal.
        if ( adapterAttributes.getPciFunctionNumber() == -1 )
        {
            pciFunctionField.setText( "n/a" );
        }
        else
        {
            pciFunctionField.setText( Integer.toString( adapterAttributes.getPciFunctionNumber() ) );
        }
        if ( adapterAttributes.getPciBusNumber() == -1 )
        {
            pciBusNumberField.setText( "n/a" );
        }
        else
        {
            pciBusNumberField.setText( Integer.toString( adapterAttributes.getPciBusNumber() ) );
        }

        if ( ( ( target.isMultiFunc() && target.isFcoeFunction() ) || target.isLancerFC() ) || target.isPrism() )
        {
            firmwareVersionField.setText( adapterAttributes.getOperationalFirmwareName() );
        }
        else
        {
            firmwareVersionField.setText( adapterAttributes.getFirmwareVersion() );
        }

        symbolicNodeNameField.setText( adapterAttributes.getNodeSymbolicName() );
        // Moves the caret to the start so a long name is shown from its beginning.
        symbolicNodeNameField.setCaretPosition( 0 );

        portAttributes = new HbaPortAttributes();
        // Port attributes are queried with the same proxy address and WWN; a failure clears the
        // fields without returning, so the loop map step below still runs.
        status = rmapi.RmGetAdapterPortAttributes( target.getProxyAddress(), target.getPortWWN(), portAttributes, validateCache );

        if ( status != 0 )
        {
            // clear all the fields
            clearUnknownFields( target );
            hBAnyware.disableResetButton();
            target.setHbaDisplayStates( false );
        }
        else
        {

            // this may not be necessary here, since we are going to refresh the display.
            target.setLinkStatus( portAttributes.getPortState() );
            // The owner is notified here, right after the status is stored, and again once every
            // field has been filled.
            hBAnyware.sendCurrentNodeChangedEvent();

            target.setHbaDisplayStates( true );

            portWWNField.setText( portAttributes.getPortWWN().toString() );
            // A fabric name whose text is eight zero bytes normally shows No Fabric Attachment;
            // for a CIM port the text is instead compared with the FFFFFFFF and 00000000 forms
            // and, when it matches neither, printed as is. Any other fabric name is printed
            // directly.
            if ( portAttributes.getFabricName().toString().equals( "00:00:00:00:00:00:00:00" ) == true )
            {
                if ( target.isCIMPort() && portAttributes.getFabricName() != null )
                {
                    if ( portAttributes.getFabricName().toString().equalsIgnoreCase( "FFFFFFFF" ) )
                    {
                        fabricNameField.setText( Not_supported );
                    }
                    else if ( portAttributes.getFabricName().toString().equalsIgnoreCase( "00000000" ) )
                    {
                        fabricNameField.setText( "No Fabric Attachment" );
                    }
                    else
                    {
                        fabricNameField.setText( portAttributes.getFabricName().toString() );
                    }
                }
                else
                {
                    fabricNameField.setText( "No Fabric Attachment" );
                }
            }
            else
            {
                fabricNameField.setText( portAttributes.getFabricName().toString() );
            }
            // Integer.toHexString(-1) gives ffffffff, so an FC ID of -1 shows Not Available. Other
            // values print as lower-case hex without leading zeros, so 0x010200 shows 10200.
            if ( Integer.toHexString( portAttributes.getPortFcId() ).equalsIgnoreCase( "FFFFFFFF" ) )
            {
                portFcIdField.setText( Not_supported );
            }
            else
            {
                portFcIdField.setText( Integer.toHexString( portAttributes.getPortFcId() ) );
            }

            // A count of 0 or more is printed and -1 shows Not Available; anything lower leaves
            // the text from the previous refresh.
            if ( portAttributes.getNumberOfDiscoveredPorts() > -1 )
            {
                discoveredPortsField.setText( Integer.toString( portAttributes.getNumberOfDiscoveredPorts() ) );
            }
            else if ( portAttributes.getNumberOfDiscoveredPorts() == -1 )
            {
                discoveredPortsField.setText( Not_supported );
            }

            // Codes missing from this table leave the previous text, which setUnknownFields
            // replaces only if it is empty.
            switch ( portAttributes.getPortType() )
            {
                case 0x1:
                    portTypeField.setText( "Unknown" );
                    break;
                case 0x2:
                    portTypeField.setText( "Other" );
                    break;
                case 0x3:
                    portTypeField.setText( "Not present" );
                    break;
                case 0x5:
                    portTypeField.setText( "N_Port" );
                    break;
                case 0x6:
                    portTypeField.setText( "NL_Port" );
                    break;
                case 0x7:
                    portTypeField.setText( "FL_Port" );
                    break;
                case 0x8:
                    portTypeField.setText( "Fabric Port" );
                    break;
                case 0x9:
                    portTypeField.setText( "Fabric expansion port" );
                    break;
                case 0xa:
                    portTypeField.setText( "Generic fabric port" );
                    break;
                case 0x14:
                    portTypeField.setText( "Private loop" );
                    break;
                case 0x15:
                    portTypeField.setText( "Point to point" );
                    break;
                default:
                    break;
            }

            // Every field is scrolled back to its start so long values show their beginning after
            // the refresh.
            portWWNField.setCaretPosition( 0 );
            nodeWWNField.setCaretPosition( 0 );
            fabricNameField.setCaretPosition( 0 );
            bootVersionField.setCaretPosition( 0 );
            portFcIdField.setCaretPosition( 0 );
            driverVersionField.setCaretPosition( 0 );
            driverNameField.setCaretPosition( 0 );
            firmwareVersionField.setCaretPosition( 0 );
            discoveredPortsField.setCaretPosition( 0 );
            portTypeField.setCaretPosition( 0 );

            //PFC throttle
            if ( simulate == true )
            {
                // In simulate mode the checkbox is shown only when byte 7 of the port WWN is not
                // negative; its checked state is left unchanged.
                if ( portAttributes.getPortWWN().getWwnByte( 7 ) < 0 )
                {
                    pfcThrottleCheckbox.setVisible( false );
                }
                else
                {
                    pfcThrottleCheckbox.setVisible( true );
                }
            }
            else
            {
                // Throttle value 0 hides the checkbox, 1 shows it cleared and any other value
                // shows it selected; pfcThrottleCheckboxActionPerformed writes 2 for selected and
                // 1 for cleared, matching this reading.
                if ( portAttributes.getPfcThrottle() == 0 )
                {
                    pfcThrottleCheckbox.setVisible( false );
                }
                else
                {
                    pfcThrottleCheckbox.setVisible( true );
                    if ( portAttributes.getPfcThrottle() == 1 )
                    {
                        pfcThrottleCheckbox.setSelected( false );
                    }
                    else
                    {
                        pfcThrottleCheckbox.setSelected( true );
                    }

                    // In read-only mode the box stays visible but disabled, so its state can be
                    // seen but not changed.
                    if ( hBAnyware.isReadOnly() )
                    {
                        pfcThrottleCheckbox.setEnabled( false );
                    }
                }
            }

            OSDeviceNameField.setText( portAttributes.getOSDeviceName() );
            OSDeviceNameField.setCaretPosition( 0 );
            // Each character of the class string becomes its own entry: "23" gives Class 2, Class
            // 3, and an empty string gives None.
            s = portAttributes.getPortSupportedClassOfService();
            StringBuilder sbText = new StringBuilder();
            for ( i = 0; i < s.length(); i++ )
            {
                if ( i == 0 )
                {
                    sbText.append( "Class " ).append( s.substring( i, i + 1 ) );
                }
                else
                {
                    sbText.append( ", Class " ).append( s.substring( i, i + 1 ) );
                }
            }
            if ( sbText.length() == 0 )
            {
                sbText.append( "None" );
            }

            portSupportedClassOfServiceField.setText( sbText.toString() );

            // Expects at least 32 bytes. The first 16 go to field 1, each as two lower-case hex
            // digits followed by two spaces, with two extra spaces before the ninth byte. Masking
            // with 0xFF turns a negative byte into 0-255, so -1 prints ff, and the padding turns 8
            // into 08.
            byte b[] = portAttributes.getPortSupportedFc4Types();
            String fc4TypeString = "";

            for ( i = 0; i < 16; i++ )
            {
                if ( i == 8 )
                {
                    fc4TypeString = fc4TypeString + "  ";
                }
                s = Integer.toHexString( b[i] & 0xFF );
                if ( s.length() == 1 )
                {
                    fc4TypeString = fc4TypeString + '0' + s + "  ";
                }
                else
                {
                    fc4TypeString = fc4TypeString + s + "  ";
                }
            }
            portSupportedFc4TypesField1.setText( fc4TypeString );

            fc4TypeString = "";
            // Same layout for bytes 16 to 31, with the extra gap before byte 24.
            for ( i = 16; i < 32; i++ )
            {
                if ( i == 24 )
                {
                    fc4TypeString = fc4TypeString + "  ";
                }
                s = Integer.toHexString( b[i] & 0xFF );
                if ( s.length() == 1 )
                {
                    fc4TypeString = fc4TypeString + '0' + s + "  ";
                }
                else
                {
                    fc4TypeString = fc4TypeString + s + "  ";
                }
            }

            portSupportedFc4TypesField2.setText( fc4TypeString );

            // States 2, 5, 8 and 20 draw the status in black; every other state, including those
            // the text tables below do not name, draws it in red.
            switch ( portAttributes.getPortState() )
            {
                case 2:
                case 5:
                case 8:
                case 20:
                    linkStatusField.setForeground( Color.black );
                    break;
                default:
                    linkStatusField.setForeground( Color.RED );
                    break;
            }

            // Multi-function FCoE functions use a short table where every unnamed state reads Link
            // down; other ports name each listed state and keep the previous text for unlisted
            // ones.
            if ( target.isMultiFunc() && target.isFcoeFunction() )
            {
                switch ( portAttributes.getPortState() )
                {
                    case 0:
                        linkStatusField.setText( "Unknown" );
                        break;
                    case 22:
                        linkStatusField.setText( "Disabled" );
                        break;
                    case 2:
                        linkStatusField.setText( "Link up" );
                        break;
                    default:
                        linkStatusField.setText( "Link down" );
                        break;
                }
            }
            else
            {
                switch ( portAttributes.getPortState() )
                {
                    case 8:
                        linkStatusField.setText( "Loopback" );
                        break;
                    case 3:
                        linkStatusField.setText( "User offline" );
                        break;
                    case 6:
                        linkStatusField.setText( "Link down" );
                        break;
                    case 22:
                        linkStatusField.setText( "Disabled" );
                        break;
                    case 20:
                        linkStatusField.setText( "Operational (disabled upon reset)" );
                        break;
                    case 2:
                        linkStatusField.setText( "Operational" );
                        break;
                    case 21:
                        linkStatusField.setText( "Link down (disabled upon reset)" );
                        break;
                    case 1:
                        linkStatusField.setText( "Not Available" );
                        break;
                    case 4:
                        linkStatusField.setText( "Bypassed" );
                        break;
                    case 5:
                        linkStatusField.setText( "In diagnostics mode" );
                        break;
                    case 7:
                        linkStatusField.setText( "Port error" );
                        break;
                    default:
                        break;
                }
            }
            // States 20, 21 and 22 are the disabled and disabled-upon-reset states in the table
            // above, so the button offers Enable Port; disablePortButtonActionPerformed picks its
            // action from this text.
            switch ( portAttributes.getPortState() )
            {
                case 20:
                case 21:
                case 22:
                    disablePortButton.setText( "Enable Port" );
                    break;
                default:
                    disablePortButton.setText( "Disable Port" );
                    break;
            }

            target.setLinkStatus( portAttributes.getPortState() );
            // FCoE functions report speed and bandwidth limit as ready-made strings; other ports
            // give a single-bit code that is translated below.
            if ( target.isMultiFunc() && target.isFcoeFunction() )
            {
                linkSpeedField.setText( portAttributes.getFuncPortSpeed() );
                qosBandwidthLimitField.setText( portAttributes.getQosMaxBandwidthLimit() );
            }
            else
            {
                // Map the port speed bit value to Gbit/sec
                int portSpeed = 0;
                // Bit values 1, 2, 8, 16, 32 and 64 map to 1, 2, 4, 8, 16 and 32 Gbit/sec, and 4
                // maps to 10. Example: 16 shows 8 Gbit/sec; any other code, 0 included, leaves
                // portSpeed at 0 and shows n/a.
                switch ( portAttributes.getPortSpeed() )
                {
                    case 1:
                        portSpeed = 1;
                        break;
                    case 2:
                        portSpeed = 2;
                        break;
                    case 8:
                        portSpeed = 4;
                        break;
                    case 16:
                        portSpeed = 8;
                        break;
                    case 32:
                        portSpeed = 16;
                        break;
                    case 64:
                        portSpeed = 32;
                        break;
                    case 4:
                        portSpeed = 10;
                        break;
                    default:
                        portSpeed = 0;
                }
                if ( portSpeed == 0 )
                {
                    linkSpeedField.setText( "n/a" );
                }
                else
                {
                    linkSpeedField.setText( Integer.toString( portSpeed ) + " Gbit/sec" );
                }
            }
            hBAnyware.sendCurrentNodeChangedEvent();
            // Reset is enabled only here, after a complete successful read of the port attributes.
            hBAnyware.enableResetButton();
        }

        // A non-zero diagnostics version starts the loop map query. It depends only on
        // adapterAttributes, so it also runs when the port attribute query failed.
        if ( adapterAttributes.getDiagnosticsVersion() != 0 )
        {
            int statusSlim = 0;
            ArrayList loopMapList = new ArrayList();
            statusSlim = rmapi.RmGetLoopMap( target.getProxyAddress(), target.getPortWWN(), loopMapList );

            if ( statusSlim == 0 )
            {
                Object[] rowdata = null;

                // The panel's preferred height is added to mainPanel's, which was reset at the
                // start of this method, so repeated refreshes do not keep growing it. Example:
                // 600x400 plus the 105-pixel table panel gives 600x505.
                loopMapTablePanel.setVisible( true );
                double newsize = ( mainPanel.getPreferredSize().getHeight() ) + ( loopMapTablePanel.getPreferredSize().getHeight() );
                Dimension d = new Dimension();
                d.setSize( mainPanel.getPreferredSize().getWidth(), newsize );
                mainPanel.setPreferredSize( d );

                // Rows are removed from the last index down, so each removeRow gets a valid index;
                // this also drops the empty row created by loopMapModelSetup.
                for ( i = loopMapTableModel.getRowCount() - 1; i >= 0; i-- )
                {
                    loopMapTableModel.removeRow( i );
                }

                // Entries are read in order, and the loop stops at the first null entry or the
                // first entry whose type is not 1, 2 or 4, so later entries are not shown. Types 1
                // and 4 are labelled Port and type 2 Local Adapter.
                for ( i = 0; i < loopMapList.size(); i++ )
                {
                    LoopMapEntry loopMapEntry = ( LoopMapEntry ) loopMapList.get( i );
                    if ( loopMapEntry == null || ( loopMapEntry.getType() != 1 && loopMapEntry.getType() != 2 && loopMapEntry.getType() != 4 ) )
                    {
                        break;
                    }

                    rowdata = new Object[2];
                    // The address text is prefixed with eight spaces, which indents it inside the
                    // first column.
                    rowdata[0] = "        " + loopMapEntry.toString();
                    switch ( loopMapEntry.getType() )
                    {
                        case 1:
                            rowdata[1] = "Port";
                            break;
                        case 4:
                            rowdata[1] = "Port";
                            break;
                        case 2:
                            rowdata[1] = "Local Adapter";
                            break;
                    }
                    loopMapTableModel.addRow( rowdata );
                    rowdata = null;
                }
                // In simulate mode, fixed rows chosen from byte 7 of the port WWN are appended
                // after the real entries.
                if ( simulate == true )
                {
                    simulateFillLoopMap( portAttributes.getPortWWN().getWwnByte( 7 ) );
                }
                loopMapTable.repaint();
            }
            else
            {
                // A failed loop map query empties the table but does not change the panel's
                // visibility.
                for ( i = loopMapTableModel.getRowCount() - 1; i >= 0; i-- )
                {
                    loopMapTableModel.removeRow( i );
                }
                loopMapTable.repaint();
            }
        }
        else
        {
            // A diagnostics version of 0 hides the loop map panel.
            loopMapTablePanel.setVisible( false );
        }

        // Any field still empty after the queries shows Not Available.
        setUnknownFields();
    }

    /**
     * Only empty texts are replaced, so values set by the queries stay, as do initial texts such
     * as jTextField1 that no query has overwritten. The PCI fields and the bandwidth limit are not
     * checked.
     */
    private void setUnknownFields()
    {
        if ( portWWNField.getText().length() == 0 )
        {
            portWWNField.setText( "Not Available" );
        }
        if ( nodeWWNField.getText().length() == 0 )
        {
            nodeWWNField.setText( "Not Available" );
        }
        if ( fabricNameField.getText().length() == 0 )
        {
            fabricNameField.setText( "Not Available" );
        }
        if ( bootVersionField.getText().length() == 0 )
        {
            bootVersionField.setText( "Not Available" );
        }
        if ( portFcIdField.getText().length() == 0 )
        {
            portFcIdField.setText( "Not Available" );
        }
        if ( driverVersionField.getText().length() == 0 )
        {
            driverVersionField.setText( "Not Available" );
        }
        if ( driverNameField.getText().length() == 0 )
        {
            driverNameField.setText( "Not Available" );
        }
        if ( firmwareVersionField.getText().length() == 0 )
        {
            firmwareVersionField.setText( "Not Available" );
        }
        if ( discoveredPortsField.getText().length() == 0 )
        {
            discoveredPortsField.setText( "Not Available" );
        }
        if ( portTypeField.getText().length() == 0 )
        {
            portTypeField.setText( "Not Available" );
        }
        if ( OSDeviceNameField.getText().length() == 0 )
        {
            OSDeviceNameField.setText( "Not Available" );
        }
        if ( symbolicNodeNameField.getText().length() == 0 )
        {
            symbolicNodeNameField.setText( "Not Available" );
        }
        if ( portSupportedClassOfServiceField.getText().length() == 0 )
        {
            portSupportedClassOfServiceField.setText( "Not Available" );
        }
        if ( portSupportedFc4TypesField1.getText().length() == 0 )
        {
            portSupportedFc4TypesField1.setText( "Not Available" );
        }
        if ( portSupportedFc4TypesField2.getText().length() == 0 )
        {
            portSupportedFc4TypesField2.setText( "Not Available" );
        }
        if ( linkStatusField.getText().length() == 0 )
        {
            linkStatusField.setText( "Not Available" );
        }
        if ( linkStatusField.getText().length() == 0 )
        {
            linkStatusField.setText( "Not Available" );
        }
        if ( linkSpeedField.getText().length() == 0 )
        {
            linkSpeedField.setText( "Not Available" );
        }
    }

    /**
     * Scroll pane variant that reports a block increment of one sixteenth of its height and says
     * its width follows the viewport.
     */
    private class myPanel extends javax.swing.JScrollPane
    {

        public myPanel()
        {
            super();
        }

        /**
         * Integer division: a 480-pixel pane gives 30, and any height below 16 gives 0.
         */
        public int getScrollableBlockIncrement( Rectangle visibleRect, int orientation, int direction )
        {
            return getHeight() / 16;
        }

        /**
         * Returns true unconditionally, telling a caller that the content width follows the
         * viewport width.
         */
        public boolean getScrollableTracksViewportWidth()
        {
            return true;
        }
    }

    /**
     * This class is used for displaying the loop map table.
     */
    class LoopMapTableModel extends DefaultTableModel
    {

        /**
         * Thin DefaultTableModel that takes each column's class from the data and allows no
         * editing; the rows and column names come straight from the caller.
         */
        public LoopMapTableModel( Object[][] data, Object[] columnNames )
        {
            super( data, columnNames );
        }

        /**
         * The class of a column is the class of its value in row 0, which is String for the
         * initial row and for every row this panel adds; JTable uses this class to pick the cell
         * renderer.
         */
        @Override
        public Class getColumnClass( int columnIndex )
        {
            return ( ( Vector ) dataVector.elementAt( 0 ) ).elementAt( columnIndex ).getClass();
        }

        /**
         * No cell is editable, so double-clicking a row does not open an editor.
         */
        @Override
        public boolean isCellEditable( int row, int column )
        {
            return false;
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings( "unchecked" )
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        // Builds the component tree: mainScroller fills this panel through GridBagLayout and
        // scrolls mainPanel, which holds the attribute panel at the top and BottomPart below it.
        // loopMapTablePanel, smartSanPanel and bottomPanel are built here but attached only by
        // fillOutForm.
        loopMapTablePanel = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        loopMapTable = new javax.swing.JTable();
        smartSanPanel = new javax.swing.JPanel();
        priorityLevelLabel = new javax.swing.JLabel();
        priorityValueLabel = new javax.swing.JLabel();
        smartSanMessageLabel1 = new javax.swing.JLabel();
        priorityValueField = new javax.swing.JTextField();
        priorityRangeLabel = new javax.swing.JLabel();
        priorityLevelPanel = new javax.swing.JPanel();
        smartSanApplyButton = new javax.swing.JButton();
        smartSanMessageLabel2 = new javax.swing.JLabel();
        bottomPanel = new javax.swing.JPanel();
        priorityLevelFieldPanel = new javax.swing.JPanel();
        priorityLevelField = new javax.swing.JLabel();
        priorityLevelListBoxPanel = new javax.swing.JPanel();
        priorityLevelListBox = new javax.swing.JComboBox<PriorityLevelRangeEntry>();
        mainScroller = new javax.swing.JScrollPane();
        mainPanel = new javax.swing.JPanel();
        holder = new javax.swing.JPanel();
        infoPanel = new javax.swing.JPanel();
        topPanel = new javax.swing.JPanel();
        topCol1 = new javax.swing.JPanel();
        col1 = new javax.swing.JPanel();
        portWWNL = new javax.swing.JLabel();
        NodeWWNL = new javax.swing.JLabel();
        fabricNameL = new javax.swing.JLabel();
        bootVersionL = new javax.swing.JLabel();
        pciFunctionL = new javax.swing.JLabel();
        pciBusNumL = new javax.swing.JLabel();
        col2 = new javax.swing.JPanel();
        portWWNField = new javax.swing.JTextField();
        nodeWWNField = new javax.swing.JTextField();
        fabricNameField = new javax.swing.JTextField();
        bootVersionField = new javax.swing.JTextField();
        pciFunctionField = new javax.swing.JTextField();
        pciBusNumberField = new javax.swing.JTextField();
        topCol2Box = new javax.swing.JPanel();
        topCol2 = new javax.swing.JPanel();
        col3 = new javax.swing.JPanel();
        driverVersionL = new javax.swing.JLabel();
        driverNameL = new javax.swing.JLabel();
        firwareVersionL = new javax.swing.JLabel();
        portFcIdL = new javax.swing.JLabel();
        discoveredPortsL = new javax.swing.JLabel();
        portTypeL = new javax.swing.JLabel();
        col4 = new javax.swing.JPanel();
        driverVersionField = new javax.swing.JTextField();
        driverNameField = new javax.swing.JTextField();
        firmwareVersionField = new javax.swing.JTextField();
        portFcIdField = new javax.swing.JTextField();
        discoveredPortsField = new javax.swing.JTextField();
        portTypeField = new javax.swing.JTextField();
        westTopCol2Border = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        osLabelPanel = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        supportedFC4L = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        OSDeviceNameField = new javax.swing.JTextField();
        symbolicNodeNameField = new javax.swing.JTextField();
        portSupportedClassOfServiceField = new javax.swing.JLabel();
        portSupportedFc4TypesField2 = new javax.swing.JTextField();
        portSupportedFc4TypesField1 = new javax.swing.JTextField();
        pfcThrottleCheckbox = new javax.swing.JCheckBox();
        BottomPart = new javax.swing.JPanel();
        portStatusPanel = new javax.swing.JPanel();
        linkStatusPanel = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        qosBandwidthLimit = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        linkStatusField = new javax.swing.JLabel();
        qosBandwidthLimitField = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        portSpeedPanel = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        linkSpeedField = new javax.swing.JLabel();
        disablePortButtonPanel = new javax.swing.JPanel();
        disablePortButton = new javax.swing.JButton();

        // This fixed 105-pixel preferred height is what getHbaInfo adds to mainPanel when the loop
        // map is shown.
        loopMapTablePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Loop Map Table"));
        loopMapTablePanel.setPreferredSize(new java.awt.Dimension(526, 105));
        loopMapTablePanel.setLayout(new java.awt.GridLayout(1, 0));

        jScrollPane2.setMaximumSize(new java.awt.Dimension(452, 402));
        jScrollPane2.setMinimumSize(new java.awt.Dimension(452, 402));
        jScrollPane2.setName(""); // NOI18N

        // Uses the model built by loopMapModelSetup, so that method has to run before this one.
        loopMapTable.setModel(loopMapTableModel);
        loopMapTable.setColumnSelectionAllowed(true);
        loopMapTable.setFillsViewportHeight(true);
        loopMapTable.setMinimumSize(new java.awt.Dimension(400, 200));
        jScrollPane2.setViewportView(loopMapTable);
        loopMapTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        loopMapTablePanel.add(jScrollPane2);

        smartSanPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Smart SAN"));

        priorityLevelLabel.setText("Priority Level: ");

        priorityValueLabel.setText("Priority Value: ");

        smartSanMessageLabel1.setText("Informational message 1");

        // The initial texts in the priority panel are overwritten by getSmartSanInfo for ports
        // that support the feature.
        priorityValueField.setText("23");

        priorityRangeLabel.setText("Range: 0-127");

        // CardLayout lets getSmartSanInfo switch by name between the N/A label card and the level
        // list card.
        priorityLevelPanel.setLayout(new java.awt.CardLayout());

        smartSanApplyButton.setText("Apply");
        // The Apply button routes to smartSanApplyButtonActionPerformed, which sends the pending
        // priority.
        smartSanApplyButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                smartSanApplyButtonActionPerformed(evt);
            }
        });

        smartSanMessageLabel2.setText("Informational message 2");

        javax.swing.GroupLayout smartSanPanelLayout = new javax.swing.GroupLayout(smartSanPanel);
        smartSanPanel.setLayout(smartSanPanelLayout);
        smartSanPanelLayout.setHorizontalGroup(
                smartSanPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(smartSanPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(smartSanPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(smartSanMessageLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(smartSanPanelLayout.createSequentialGroup()
                .addComponent(priorityLevelLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(priorityLevelPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 99, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(priorityValueLabel)
                .addGap(10, 10, 10)
                .addComponent(priorityValueField, javax.swing.GroupLayout.PREFERRED_SIZE, 39, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(priorityRangeLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 31, Short.MAX_VALUE)
                .addComponent(smartSanApplyButton))
                .addComponent(smartSanMessageLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
                );
        smartSanPanelLayout.setVerticalGroup(
                smartSanPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(smartSanPanelLayout.createSequentialGroup()
                .addGroup(smartSanPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(smartSanApplyButton)
                .addGroup(smartSanPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(priorityValueLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(smartSanPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(priorityValueField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(priorityRangeLabel)))
                .addComponent(priorityLevelLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 24, Short.MAX_VALUE)
                .addComponent(priorityLevelPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(smartSanMessageLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(smartSanMessageLabel2)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

        // The card names must match the strings getSmartSanInfo passes to CardLayout.show; show
        // does nothing for an unknown name.
        priorityLevelPanel.add(priorityLevelFieldPanel, "Priority Field");
        priorityLevelPanel.add(priorityLevelListBoxPanel, "Priority List");

        bottomPanel.setLayout(new java.awt.BorderLayout());

        priorityLevelField.setText("N/A");

        javax.swing.GroupLayout priorityLevelFieldPanelLayout = new javax.swing.GroupLayout(priorityLevelFieldPanel);
        priorityLevelFieldPanel.setLayout(priorityLevelFieldPanelLayout);
        priorityLevelFieldPanelLayout.setHorizontalGroup(
                priorityLevelFieldPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 99, Short.MAX_VALUE)
                .addGroup(priorityLevelFieldPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(priorityLevelFieldPanelLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(priorityLevelField, javax.swing.GroupLayout.PREFERRED_SIZE, 99, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE)))
                );
        priorityLevelFieldPanelLayout.setVerticalGroup(
                priorityLevelFieldPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 25, Short.MAX_VALUE)
                .addGroup(priorityLevelFieldPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(priorityLevelFieldPanelLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(priorityLevelField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE)))
                );

        // Fires on each selection and deselection, including those caused by filling the list in
        // getSmartSanInfo; the handler acts only on SELECTED events.
        priorityLevelListBox.addItemListener(new java.awt.event.ItemListener()
        {
            public void itemStateChanged(java.awt.event.ItemEvent evt)
            {
                priorityLevelListBoxItemStateChanged(evt);
            }
        });

        javax.swing.GroupLayout priorityLevelListBoxPanelLayout = new javax.swing.GroupLayout(priorityLevelListBoxPanel);
        priorityLevelListBoxPanel.setLayout(priorityLevelListBoxPanelLayout);
        priorityLevelListBoxPanelLayout.setHorizontalGroup(
                priorityLevelListBoxPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 99, Short.MAX_VALUE)
                .addGroup(priorityLevelListBoxPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(priorityLevelListBoxPanelLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(priorityLevelListBox, javax.swing.GroupLayout.PREFERRED_SIZE, 99, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE)))
                );
        priorityLevelListBoxPanelLayout.setVerticalGroup(
                priorityLevelListBoxPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 25, Short.MAX_VALUE)
                .addGroup(priorityLevelListBoxPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(priorityLevelListBoxPanelLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(priorityLevelListBox, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE)))
                );

        setAutoscrolls(true);
        setMinimumSize(new java.awt.Dimension(24, 24));
        // The panel's own preferred size; the scroller inside it shows whatever part of mainPanel
        // does not fit.
        setPreferredSize(new java.awt.Dimension(634, 500));
        setLayout(new java.awt.GridBagLayout());

        mainScroller.setMinimumSize(new java.awt.Dimension(60, 60));
        mainScroller.setPreferredSize(new java.awt.Dimension(488, 550));

        mainPanel.setMinimumSize(new java.awt.Dimension(0, 0));
        // This 600x700 size holds only until the first getHbaInfo call resets it to
        // mainPanelPreferredSize.
        mainPanel.setPreferredSize(new java.awt.Dimension(600, 700));
        mainPanel.setLayout(new java.awt.BorderLayout());

        holder.setMinimumSize(new java.awt.Dimension(0, 0));
        holder.setPreferredSize(new java.awt.Dimension(463, 583));
        holder.setLayout(new java.awt.BorderLayout());

        infoPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Port Attributes"));
        infoPanel.setLayout(new java.awt.BorderLayout());

        topPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 5, 1));
        topPanel.setMinimumSize(new java.awt.Dimension(370, 140));
        topPanel.setPreferredSize(new java.awt.Dimension(370, 130));
        topPanel.setLayout(new java.awt.GridLayout(1, 0));

        topCol1.setLayout(new java.awt.BorderLayout(3, 0));

        col1.setMinimumSize(new java.awt.Dimension(61, 98));
        col1.setPreferredSize(new java.awt.Dimension(105, 84));
        // Six grid rows, matching the six value fields in col2, so each label lines up with its
        // value.
        col1.setLayout(new java.awt.GridLayout(6, 0, 2, 0));

        portWWNL.setText("Port WWN:");
        col1.add(portWWNL);

        NodeWWNL.setText("Node WWN:");
        col1.add(NodeWWNL);

        fabricNameL.setText("Fabric Name:");
        fabricNameL.setPreferredSize(new java.awt.Dimension(70, 14));
        col1.add(fabricNameL);

        bootVersionL.setText("Boot Version:");
        col1.add(bootVersionL);

        pciFunctionL.setText("PCI Function:");
        col1.add(pciFunctionL);

        pciBusNumL.setText("PCI Bus Number:");
        pciBusNumL.setMaximumSize(new java.awt.Dimension(89, 14));
        pciBusNumL.setMinimumSize(new java.awt.Dimension(88, 14));
        pciBusNumL.setPreferredSize(new java.awt.Dimension(88, 14));
        col1.add(pciBusNumL);

        topCol1.add(col1, java.awt.BorderLayout.WEST);

        col2.setMinimumSize(new java.awt.Dimension(40, 140));
        col2.setPreferredSize(new java.awt.Dimension(55, 140));
        col2.setLayout(new java.awt.GridLayout(6, 1));

        portWWNField.setEditable(false);
        portWWNField.setText(" ");
        // Each read-only field is non-opaque and uses the default cursor, so it looks like part of
        // the panel while its text can still be selected and scrolled.
        portWWNField.setCaret(new EmulexCaret());
        portWWNField.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        portWWNField.setOpaque(false);
        portWWNField.setPreferredSize(new java.awt.Dimension(29, 20));
        col2.add(portWWNField);

        nodeWWNField.setEditable(false);
        nodeWWNField.setCaret(new EmulexCaret()
        );
        nodeWWNField.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        nodeWWNField.setOpaque(false);
        nodeWWNField.setPreferredSize(new java.awt.Dimension(29, 20));
        col2.add(nodeWWNField);

        fabricNameField.setEditable(false);
        fabricNameField.setCaret(new EmulexCaret());
        fabricNameField.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        fabricNameField.setOpaque(false);
        fabricNameField.setPreferredSize(new java.awt.Dimension(29, 20));
        col2.add(fabricNameField);

        bootVersionField.setEditable(false);
        bootVersionField.setCaret(new EmulexCaret());
        bootVersionField.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        bootVersionField.setOpaque(false);
        bootVersionField.setPreferredSize(new java.awt.Dimension(29, 20));
        col2.add(bootVersionField);

        pciFunctionField.setEditable(false);
        pciFunctionField.setCaret(new EmulexCaret());
        pciFunctionField.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        pciFunctionField.setOpaque(false);
        pciFunctionField.setPreferredSize(new java.awt.Dimension(29, 20));
        col2.add(pciFunctionField);

        pciBusNumberField.setEditable(false);
        pciBusNumberField.setCaret(new EmulexCaret());
        pciBusNumberField.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        pciBusNumberField.setOpaque(false);
        pciBusNumberField.setPreferredSize(new java.awt.Dimension(29, 20));
        pciBusNumberField.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                pciBusNumberFieldActionPerformed(evt);
            }
        });
        col2.add(pciBusNumberField);

        topCol1.add(col2, java.awt.BorderLayout.CENTER);

        topPanel.add(topCol1);

        topCol2Box.setLayout(new java.awt.BorderLayout(3, 0));

        topCol2.setPreferredSize(new java.awt.Dimension(172, 120));
        topCol2.setLayout(new java.awt.BorderLayout(3, 0));

        col3.setLayout(new java.awt.GridLayout(0, 1));

        driverVersionL.setText("Driver Version:");
        col3.add(driverVersionL);

        driverNameL.setText("Driver Name");
        col3.add(driverNameL);

        firwareVersionL.setText("Firmware Version:");
        col3.add(firwareVersionL);

        portFcIdL.setText("Port FC ID:");
        col3.add(portFcIdL);

        discoveredPortsL.setText("Discovered Ports:");
        col3.add(discoveredPortsL);

        portTypeL.setText("Port Type:");
        col3.add(portTypeL);

        topCol2.add(col3, java.awt.BorderLayout.WEST);

        col4.setMinimumSize(new java.awt.Dimension(100, 100));
        col4.setPreferredSize(new java.awt.Dimension(100, 100));
        col4.setLayout(new java.awt.GridLayout(0, 1));

        driverVersionField.setEditable(false);
        driverVersionField.setCaret(new EmulexCaret());
        driverVersionField.setOpaque(false);
        driverVersionField.setPreferredSize(new java.awt.Dimension(29, 20));
        col4.add(driverVersionField);

        driverNameField.setEditable(false);
        driverNameField.setCaret(new EmulexCaret());
        driverNameField.setMinimumSize(new java.awt.Dimension(70, 20));
        driverNameField.setOpaque(false);
        driverNameField.setPreferredSize(new java.awt.Dimension(70, 20));
        col4.add(driverNameField);

        firmwareVersionField.setEditable(false);
        firmwareVersionField.setCaret(new EmulexCaret());
        firmwareVersionField.setMinimumSize(new java.awt.Dimension(70, 20));
        firmwareVersionField.setOpaque(false);
        firmwareVersionField.setPreferredSize(new java.awt.Dimension(70, 20));
        col4.add(firmwareVersionField);

        portFcIdField.setEditable(false);
        portFcIdField.setCaret(new EmulexCaret());
        portFcIdField.setMinimumSize(new java.awt.Dimension(70, 20));
        portFcIdField.setOpaque(false);
        portFcIdField.setPreferredSize(new java.awt.Dimension(70, 20));
        col4.add(portFcIdField);

        discoveredPortsField.setEditable(false);
        discoveredPortsField.setCaret(new EmulexCaret());
        discoveredPortsField.setMinimumSize(new java.awt.Dimension(70, 20));
        discoveredPortsField.setOpaque(false);
        discoveredPortsField.setPreferredSize(new java.awt.Dimension(70, 20));
        col4.add(discoveredPortsField);

        portTypeField.setEditable(false);
        portTypeField.setCaret(new EmulexCaret());
        portTypeField.setMinimumSize(new java.awt.Dimension(70, 20));
        portTypeField.setOpaque(false);
        portTypeField.setPreferredSize(new java.awt.Dimension(70, 20));
        col4.add(portTypeField);

        topCol2.add(col4, java.awt.BorderLayout.CENTER);

        topCol2Box.add(topCol2, java.awt.BorderLayout.CENTER);

        westTopCol2Border.setPreferredSize(new java.awt.Dimension(8, 130));

        javax.swing.GroupLayout westTopCol2BorderLayout = new javax.swing.GroupLayout(westTopCol2Border);
        westTopCol2Border.setLayout(westTopCol2BorderLayout);
        westTopCol2BorderLayout.setHorizontalGroup(
                westTopCol2BorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 8, Short.MAX_VALUE)
                );
        westTopCol2BorderLayout.setVerticalGroup(
                westTopCol2BorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 124, Short.MAX_VALUE)
                );

        topCol2Box.add(westTopCol2Border, java.awt.BorderLayout.WEST);

        topPanel.add(topCol2Box);

        infoPanel.add(topPanel, java.awt.BorderLayout.NORTH);

        jPanel3.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 1));
        jPanel3.setLayout(new java.awt.BorderLayout());

        osLabelPanel.setMinimumSize(new java.awt.Dimension(165, 115));
        osLabelPanel.setPreferredSize(new java.awt.Dimension(180, 115));
        // Five grid rows for four labels, so the label rows keep the same height as the five rows
        // of the value column beside them.
        osLabelPanel.setLayout(new java.awt.GridLayout(5, 1));

        jLabel1.setText("OS Device Name:");
        osLabelPanel.add(jLabel1);

        jLabel2.setText("Symbolic Node Name:");
        osLabelPanel.add(jLabel2);

        jLabel3.setText("Supported Class of Service:");
        jLabel3.setMaximumSize(new java.awt.Dimension(151, 14));
        jLabel3.setMinimumSize(new java.awt.Dimension(151, 14));
        jLabel3.setPreferredSize(new java.awt.Dimension(151, 14));
        osLabelPanel.add(jLabel3);

        supportedFC4L.setText("Supported FC4 Types:");
        osLabelPanel.add(supportedFC4L);

        jPanel3.add(osLabelPanel, java.awt.BorderLayout.WEST);

        jPanel4.setMinimumSize(new java.awt.Dimension(127, 120));
        jPanel4.setPreferredSize(new java.awt.Dimension(314, 100));
        jPanel4.setLayout(new java.awt.GridLayout(0, 1));

        OSDeviceNameField.setEditable(false);
        OSDeviceNameField.setText("jTextField1");
        OSDeviceNameField.setCaret(new EmulexCaret());
        OSDeviceNameField.setOpaque(false);
        jPanel4.add(OSDeviceNameField);

        symbolicNodeNameField.setEditable(false);
        symbolicNodeNameField.setText("jTextField1");
        symbolicNodeNameField.setCaret(new EmulexCaret());
        symbolicNodeNameField.setOpaque(false);
        jPanel4.add(symbolicNodeNameField);

        portSupportedClassOfServiceField.setText("Supported Class of Service:");
        jPanel4.add(portSupportedClassOfServiceField);

        // Field2, which getHbaInfo fills with bytes 16 to 31, is added before Field1, so it sits
        // on the row beside the Supported FC4 Types label and the first 16 bytes appear on the row
        // below.
        portSupportedFc4TypesField2.setEditable(false);
        portSupportedFc4TypesField2.setText("jTextField1");
        portSupportedFc4TypesField2.setBorder(null);
        portSupportedFc4TypesField2.setOpaque(false);
        jPanel4.add(portSupportedFc4TypesField2);

        portSupportedFc4TypesField1.setEditable(false);
        portSupportedFc4TypesField1.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        portSupportedFc4TypesField1.setText("00  00  01  00  00  00  00  01    00  00  00  00  00  00  00  00  ");
        portSupportedFc4TypesField1.setBorder(null);
        portSupportedFc4TypesField1.setOpaque(false);
        portSupportedFc4TypesField1.setPreferredSize(new java.awt.Dimension(299, 14));
        portSupportedFc4TypesField1.setVerifyInputWhenFocusTarget(false);
        jPanel4.add(portSupportedFc4TypesField1);

        jPanel3.add(jPanel4, java.awt.BorderLayout.CENTER);

        pfcThrottleCheckbox.setText("Enable PFC Throttle");
        pfcThrottleCheckbox.setPreferredSize(new java.awt.Dimension(121, 20));
        pfcThrottleCheckbox.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        // Each click goes to pfcThrottleCheckboxActionPerformed, which writes the new state to the
        // adapter at once.
        pfcThrottleCheckbox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                pfcThrottleCheckboxActionPerformed(evt);
            }
        });
        jPanel3.add(pfcThrottleCheckbox, java.awt.BorderLayout.SOUTH);

        infoPanel.add(jPanel3, java.awt.BorderLayout.SOUTH);

        holder.add(infoPanel, java.awt.BorderLayout.NORTH);

        BottomPart.setInheritsPopupMenu(true);
        BottomPart.setLayout(new java.awt.BorderLayout());

        portStatusPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Port Status"));
        portStatusPanel.setMinimumSize(new java.awt.Dimension(100, 30));
        portStatusPanel.setPreferredSize(new java.awt.Dimension(40, 87));
        portStatusPanel.setLayout(new java.awt.BorderLayout());

        linkStatusPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 1));
        linkStatusPanel.setMinimumSize(new java.awt.Dimension(148, 28));
        linkStatusPanel.setPreferredSize(new java.awt.Dimension(300, 28));
        linkStatusPanel.setLayout(new java.awt.BorderLayout(8, 0));

        jPanel1.setLayout(new java.awt.GridLayout(2, 0));

        jLabel4.setText("Link Status:");
        jPanel1.add(jLabel4);

        qosBandwidthLimit.setText("Bandwidth Limit:");
        qosBandwidthLimit.setAutoscrolls(true);
        jPanel1.add(qosBandwidthLimit);

        linkStatusPanel.add(jPanel1, java.awt.BorderLayout.WEST);

        jPanel5.setLayout(new java.awt.GridLayout(2, 0));

        // Dark red at start; getHbaInfo sets black or red from the port state.
        linkStatusField.setForeground(new java.awt.Color(153, 0, 0));
        linkStatusField.setText("Operational (disabled upon reset)");
        jPanel5.add(linkStatusField);

        qosBandwidthLimitField.setText("BandLimit");
        jPanel5.add(qosBandwidthLimitField);

        linkStatusPanel.add(jPanel5, java.awt.BorderLayout.CENTER);

        portStatusPanel.add(linkStatusPanel, java.awt.BorderLayout.CENTER);

        jPanel2.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jPanel2.setPreferredSize(new java.awt.Dimension(200, 90));
        jPanel2.setLayout(new java.awt.BorderLayout());

        portSpeedPanel.setPreferredSize(new java.awt.Dimension(342, 30));
        portSpeedPanel.setLayout(new javax.swing.BoxLayout(portSpeedPanel, javax.swing.BoxLayout.X_AXIS));

        jLabel5.setText("Port Speed:");
        portSpeedPanel.add(jLabel5);

        linkSpeedField.setText("Speed");
        linkSpeedField.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 14, 1, 1));
        portSpeedPanel.add(linkSpeedField);

        jPanel2.add(portSpeedPanel, java.awt.BorderLayout.NORTH);

        disablePortButtonPanel.setMinimumSize(new java.awt.Dimension(91, 23));
        disablePortButtonPanel.setPreferredSize(new java.awt.Dimension(342, 35));

        disablePortButton.setText("Disable Port");
        disablePortButton.setPreferredSize(new java.awt.Dimension(91, 24));
        // The handler reads this button's text to decide between disabling and enabling the port.
        disablePortButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                disablePortButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout disablePortButtonPanelLayout = new javax.swing.GroupLayout(disablePortButtonPanel);
        disablePortButtonPanel.setLayout(disablePortButtonPanelLayout);
        disablePortButtonPanelLayout.setHorizontalGroup(
                disablePortButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(disablePortButtonPanelLayout.createSequentialGroup()
                .addComponent(disablePortButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(80, Short.MAX_VALUE))
                );
        disablePortButtonPanelLayout.setVerticalGroup(
                disablePortButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(disablePortButtonPanelLayout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(disablePortButton, javax.swing.GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

        jPanel2.add(disablePortButtonPanel, java.awt.BorderLayout.SOUTH);

        portStatusPanel.add(jPanel2, java.awt.BorderLayout.EAST);

        BottomPart.add(portStatusPanel, java.awt.BorderLayout.NORTH);

        holder.add(BottomPart, java.awt.BorderLayout.CENTER);

        mainPanel.add(holder, java.awt.BorderLayout.CENTER);

        mainScroller.setViewportView(mainPanel);
        mainPanel.getAccessibleContext().setAccessibleName("");
        mainPanel.getAccessibleContext().setAccessibleDescription("");

        // A single grid cell with both weights 1 and fill BOTH, so the scroller takes all the
        // space given to this panel.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(mainScroller, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

  /**
   * Writes the checkbox state to the adapter as 2 when selected and 1 when cleared, the same codes
   * getHbaInfo reads back. The wait cursor covers only the blocking call; a non-zero status shows
   * CANNOT_SET_PFC_THROTTLE followed by the text from Error.hbaErrorToString.
   */
  private void pfcThrottleCheckboxActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_pfcThrottleCheckboxActionPerformed
  {
      GenericInt throttleGenericInt;

      if ( pfcThrottleCheckbox.isSelected() )
      {
          throttleGenericInt = new GenericInt( 2 );
      }
      else
      {
          throttleGenericInt = new GenericInt( 1 );
      }

      setCursor( new java.awt.Cursor( java.awt.Cursor.WAIT_CURSOR ) );
      int status = rmapi.RmSetPfcThrottle( target.getProxyAddress(), target.getPortWWN(), throttleGenericInt );
      setCursor( new java.awt.Cursor( java.awt.Cursor.DEFAULT_CURSOR ) );

      if ( status != 0 )
      {
          String hbaMessage;
          String errorMessage = CANNOT_SET_PFC_THROTTLE;
          hbaMessage = Error.hbaErrorToString( status, null );
          errorMessage = errorMessage + "\n\n" + hbaMessage + ".";
          JOptionPane.showMessageDialog( portInfoTemplate, errorMessage, ENABLE_DISABLE_TITLE, JOptionPane.ERROR_MESSAGE );
      }

  }//GEN-LAST:event_pfcThrottleCheckboxActionPerformed

  private void pciBusNumberFieldActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_pciBusNumberFieldActionPerformed
  {//GEN-HEADEREND:event_pciBusNumberFieldActionPerformed
  }//GEN-LAST:event_pciBusNumberFieldActionPerformed

  /**
   * Sends xlanePriorityPending, not the field text; the field is checked only for being non-empty.
   * With exactly one level, pending must lie in that level's range; with several levels the list
   * listener has already kept pending inside the chosen level's range.
   */
  private void smartSanApplyButtonActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_smartSanApplyButtonActionPerformed
  {//GEN-HEADEREND:event_smartSanApplyButtonActionPerformed
      if ( priorityValueField.getText().length() == 0 )
      {
          JOptionPane.showMessageDialog( portInfoTemplate, PRIORITY_VALUE_MISSING_MESSAGE, SMART_SAN_TITLE, JOptionPane.ERROR_MESSAGE );
          return;
      }
      else if ( smartSanInfo.getPriorityLevelRangeList().size() == 1 )
      {
          PriorityLevelRangeEntry entry = ( PriorityLevelRangeEntry ) smartSanInfo.getPriorityLevelRangeList().get( 0 );
          if ( xlanePriorityPending < entry.getLowValue() || xlanePriorityPending > entry.getHighValue() )
          {
              JOptionPane.showMessageDialog( portInfoTemplate, PRIORITY_VALUE_OUT_OF_RANGE_MESSAGE, SMART_SAN_TITLE, JOptionPane.ERROR_MESSAGE );
              return;
          }
      }

      // On failure the status code and its text are shown, and configured, Apply and both messages
      // stay as they were.
      int status = rmapi.RmSetXlanePriority( target.getProxyAddress(), target.getPortWWN(), xlanePriorityPending );
      if ( status != 0 )
      {
          String errorMessage = SMART_SAN_COMMIT_ERROR;
          String hbaMessage = Integer.toString( status );
          hbaMessage = "ERROR<" + hbaMessage + ">: " + Error.hbaErrorToString( status, null );
          errorMessage = errorMessage + "\n\n" + hbaMessage;
          JOptionPane.showMessageDialog( portInfoTemplate, errorMessage, SMART_SAN_TITLE, JOptionPane.ERROR_MESSAGE );
          return;
      }

      // Configured now equals pending, so Apply stays disabled until another change. Both messages
      // are cleared, which also drops the out-of-range warning, and only the XLane warning is
      // posted again, on the same label getSmartSanInfo uses.
      xlanePriorityConfigured = xlanePriorityPending;

      smartSanApplyButton.setEnabled( false );
      smartSanMessageLabel1.setText( "" );
      smartSanMessageLabel2.setText( "" );

      if ( smartSanPriorityLevelsSupported == true )
      {
          if ( xlaneEnabled == false )
          {
              smartSanMessageLabel1.setText( XLANE_NOT_ENABLED_MESSAGE );
          }
      }
      else
      {
          if ( xlaneEnabled == false )
          {
              smartSanMessageLabel2.setText( XLANE_NOT_ENABLED_MESSAGE );
          }
      }
  }//GEN-LAST:event_smartSanApplyButtonActionPerformed

  /**
   * Runs on every SELECTED event, including those raised while getSmartSanInfo fills and selects
   * the list. A configured value inside the chosen level's range stays pending; otherwise the
   * level's high value becomes pending, and a configured value equal to the high value ends the
   * same either way. Example: configured 40 and level 0-31 give 31 and enable Apply; choosing
   * 32-63 gives 40 again and disables it.
   */
  private void priorityLevelListBoxItemStateChanged( java.awt.event.ItemEvent evt )//GEN-FIRST:event_priorityLevelListBoxItemStateChanged
  {//GEN-HEADEREND:event_priorityLevelListBoxItemStateChanged
      if ( evt.getStateChange() == ItemEvent.SELECTED )
      {
          PriorityLevelRangeEntry entry = ( PriorityLevelRangeEntry ) priorityLevelListBox.getSelectedItem();

          if ( ( xlanePriorityConfigured >= entry.getLowValue() ) && ( xlanePriorityConfigured <= entry.getHighValue() ) && ( xlanePriorityConfigured != entry.getHighValue() ) )
          {
              xlanePriorityPending = xlanePriorityConfigured;
          }
          else
          {
              xlanePriorityPending = entry.getHighValue();
          }

          if ( xlanePriorityPending != xlanePriorityConfigured )
          {
              smartSanApplyButton.setEnabled( true );
          }
          else
          {
              smartSanApplyButton.setEnabled( false );
          }
      }
  }//GEN-LAST:event_priorityLevelListBoxItemStateChanged

    /**
     * Handler for the Disable Port button.
     */
  private void disablePortButtonActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_disablePortButtonActionPerformed
  {//GEN-HEADEREND:event_disablePortButtonActionPerformed

      // The button text set by getHbaInfo picks the direction: Disable Port asks for confirmation
      // and sends PortState(false, 5), any other text sends PortState(true, 5) without asking.
      String initialMessage = "Disabling an active port may cause system instability and data\n"
              + "loss.  Please make sure that boot code has been disabled and\n"
              + "that all I/O on this port has been stopped before disabling it.\n"
              + "\n"
              + "Do you want to continue?\n";

      PortState portState = new PortState( false, 5 );
      if ( disablePortButton.getText().equals( "Disable Port" ) )
      {
          int driverType;
          driverType = rmapi.RmGetDriverType( target.getProxyAddress(), target.getPortWWN() );
          // Driver types 3, 6 and 9 get a warning that replaces the note about disabling boot code
          // first with a note that a boot port should not be disabled; all other types keep the
          // default text.
          switch ( driverType )
          {
              case 3:
              case 6:
              case 9:
                  initialMessage = "Disabling an active port may cause system instability and data\n"
                  + "loss.  Please ensure that all I/O on this port has been stopped\n"
                  + "before disabling it.  A port being used for boot should never\n"
                  + "be disabled.\n"
                  + "\n"
                  + "Do you want to continue?\n";
                  break;
              default:
                  break;
          }

          int retcode = JOptionPane.showConfirmDialog( portInfoTemplate, initialMessage, "Enable/Disable Port", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE );
          // Any answer but Yes, including closing the dialog, cancels before anything is sent to
          // the adapter.
          if ( retcode != JOptionPane.YES_OPTION )
          {
              return;
          }

          setCursor( new java.awt.Cursor( java.awt.Cursor.WAIT_CURSOR ) );
          int status = rmapi.RmSetPortState( target.getProxyAddress(), target.getPortWWN(), portState );
          setCursor( new java.awt.Cursor( java.awt.Cursor.DEFAULT_CURSOR ) );

          if ( status != 0 )
          {
              String hbaMessage = null;
              String errorMessage = null;

              // Status 1 gets a short message, 221 explains that boot must be disabled on every
              // function, and any other code appends the text from Error.hbaErrorToString.
              switch ( status )
              {
                  case 1:
                      errorMessage = "Port cannot be disabled.";
                      break;
                  case 221:
                      errorMessage = "At least one function on this port has boot enabled. Disable boot\n"
                      + "code on all functions before attempting this operation.";
                      break;
                  default:
                      errorMessage = "Port cannot be disabled.";
                      hbaMessage = Error.hbaErrorToString( status, null );
                      errorMessage = errorMessage + "\n\n" + hbaMessage + ".";
              }

              JOptionPane.showMessageDialog( portInfoTemplate, errorMessage, "Enable/Disable Port", JOptionPane.ERROR_MESSAGE );
          }
          else
          {
              // After success both panels are read again so the button text and link status follow
              // the new state; the notice then says the change takes effect only after a port
              // reset or reboot.
              getHbaInfo( target, false );
              getSmartSanInfo();
              String notification;
              notification = "The request to disable this port has been processed.\n"
                      + "Note, however, that the change will not become effective\n"
                      + "until the port has been reset, or the system has been\n"
                      + "rebooted.";
              JOptionPane.showMessageDialog( portInfoTemplate, notification, "Enable/Disable Port", JOptionPane.INFORMATION_MESSAGE );
          }
      }
      else
      {
          setCursor( new java.awt.Cursor( java.awt.Cursor.WAIT_CURSOR ) );
          // Enabling needs no confirmation; on success both panels are refreshed, so the button
          // text switches back to Disable Port once the adapter reports an enabled state.
          int status = rmapi.RmSetPortState( target.getProxyAddress(), target.getPortWWN(), new PortState( true, 5 ) );
          setCursor( new java.awt.Cursor( java.awt.Cursor.DEFAULT_CURSOR ) );
          if ( status != 0 )
          {
              String errorMessage = null;
              switch ( status )
              {
                  case 1:
                      errorMessage = "Port cannot be enabled.";
                      break;

                  default:
                      errorMessage = "Port cannot be enabled.";
                      String hbaMessage = Error.hbaErrorToString( status, null );
                      errorMessage = errorMessage + "\n\n" + hbaMessage + ".";
              }
              JOptionPane.showMessageDialog( portInfoTemplate, errorMessage, "Enable/Disable Port", JOptionPane.ERROR_MESSAGE );
          }
          else
          {
              getHbaInfo( target, false );
              getSmartSanInfo();
          }
      }
  }//GEN-LAST:event_disablePortButtonActionPerformed

    /**
     * Validate the setting of the Priority Value text box, and enable or
     * disable the Apply button.
     */
    private void resolvePriorityValueControls()
    {
        // Called by the document handler after each accepted insertion and each removal. An empty
        // field disables Apply without changing pending; text that does not parse returns early,
        // leaving pending and Apply as they were.
        if ( priorityValueField.getText().length() == 0 )
        {
            smartSanApplyButton.setEnabled( false );
            return;
        }

        try
        {
            xlanePriorityPending = Integer.parseInt( priorityValueField.getText(), 10 );
        }
        catch ( Exception e )
        {
            return;
        }

        // Without levels, any parsed value is taken as is, since the document already limits it to
        // priorityValueLow..priorityValueHigh; Apply is enabled only while it differs from the
        // configured value. Example: configured 23, typing 42 enables Apply, and typing 23 again
        // disables it.
        if ( smartSanInfo.getPriorityLevelRangeList().size() == 0 )
        {
            if ( xlanePriorityPending != xlanePriorityConfigured )
            {
                smartSanApplyButton.setEnabled( true );
            }
            else
            {
                smartSanApplyButton.setEnabled( false );
            }

            priorityValueField.setForeground( Color.BLACK );

        }
        else
        {
            // With levels, only the first range is checked: a value outside it turns the text red
            // and disables Apply.
            PriorityLevelRangeEntry entry = ( PriorityLevelRangeEntry ) smartSanInfo.getPriorityLevelRangeList().get( 0 );
            if ( ( xlanePriorityPending < entry.getLowValue() ) || ( xlanePriorityPending > entry.getHighValue() ) )
            {
                smartSanApplyButton.setEnabled( false );
                priorityValueField.setForeground( Color.RED );
            }
            else
            {
                if ( xlanePriorityPending != xlanePriorityConfigured )
                {
                    smartSanApplyButton.setEnabled( true );
                }
                else
                {
                    smartSanApplyButton.setEnabled( false );
                }

                priorityValueField.setForeground( Color.BLACK );
            }
        }
    }

    /**
     * Appends fixed Local Adapter rows, each a type 2 entry, in simulate mode. portNumber picks
     * the set: 1 to 63 gives one row, 64 to 95 four, 96 to 127 sixteen, and any other value,
     * including 0 and negatives, ten. The table is repainted once at the end.
     */
    private void simulateFillLoopMap( int portNumber )
    {
        // One array is refilled for every row; addRow copies its values into a new row vector, so
        // refilling the array does not change rows already added.
        Object[] rowdata = new Object[2];
        if ( portNumber > 0 && portNumber < 64 )
        {
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 70 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
        }
        else if ( portNumber >= 64 && portNumber < 96 )
        {
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 70 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 71 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 72 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 73 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
        }
        else if ( portNumber >= 96 && portNumber < 128 )
        {
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 70 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 71 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 72 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 73 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );

            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 74 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 75 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 76 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 77 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );

            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 78 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 79 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 72 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 73 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );

            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 70 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 71 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 72 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 73 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
        }
        else
        {
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 76 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 77 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 78 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 79 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );

            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 72 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 73 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 70 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 71 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );

            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 72 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
            rowdata[0] = "        " + new LoopMapEntry( ( byte ) 2, ( byte ) 73 ).toString();
            rowdata[1] = "Local Adapter";
            loopMapTableModel.addRow( rowdata );
        }
        loopMapTable.repaint();
    }

    /**
     * Document for the priority value field. An insertion is accepted only if the field held fewer
     * than maxLength characters before it and the resulting text parses as a decimal integer
     * within minval..maxval. Rejected edits are dropped, with a beep unless dontBeep is set;
     * accepted insertions and all removals end with resolvePriorityValueControls.
     */
    class XlanePriorityTextFieldHandler extends PlainDocument
    {

        private JTextField textField;
        private int maxLength;
        private int minval;
        private int maxval;

        /**
         * textField must be the field this document is installed on, because the checks read its
         * current text.
         */
        public XlanePriorityTextFieldHandler( JTextField textField, int maxLength, int minval, int maxval )
        {
            this.textField = textField;
            this.maxLength = maxLength;
            this.minval = minval;
            this.maxval = maxval;
        }

        @Override
        public void insertString( int offset, String str, AttributeSet atset )
        throws BadLocationException
        {
            String oldVal = null;
            String newVal = "";
            int base = 10;
            int pval = 0;

            oldVal = textField.getText();

            // The limit tests the length before the insertion: with maxLength 3, 12 can become
            // 127, but 127 then accepts nothing more, even a leading 0 that would keep the value
            // at 127.
            if ( oldVal.length() >= maxLength )
            {
                if ( !dontBeep )
                {
                    Toolkit.getDefaultToolkit().beep();
                }
                return;
            }

            try
            {
                // The inserted text alone must parse as an integer, so letters, spaces and a lone
                // minus sign are rejected; a negative number that parses still fails the range
                // check below.
                pval = Integer.parseInt( str, base );
            }
            catch ( Exception ex )
            {
                if ( !dontBeep )
                {
                    Toolkit.getDefaultToolkit().beep();
                }
                return;
            }

            oldVal = textField.getText();

            // Rebuilds the text the field would hold after the insertion. Example: inserting 2 at
            // offset 1 into 15 gives 125, accepted for 0 to 127, while inserting 9 gives 195 and
            // is rejected.
            if ( offset == 0 )
            {
                newVal = str + oldVal;
            }
            else
            {
                String firstPart = oldVal.substring( 0, offset );
                String secondPart = "";
                if ( offset < oldVal.length() )
                {
                    secondPart = oldVal.substring( offset );
                }
                newVal = firstPart + str + secondPart;
            }

            try
            {
                pval = Integer.parseInt( newVal, base );
            }
            catch ( Exception ex )
            {
                if ( !dontBeep )
                {
                    Toolkit.getDefaultToolkit().beep();
                }
                return;
            }

            if ( pval < minval || pval > maxval )
            {
                if ( !dontBeep )
                {
                    Toolkit.getDefaultToolkit().beep();
                }
                return;
            }
            else
            {
                // The text is inserted only now, and resolvePriorityValueControls runs after the
                // document has changed so it parses the new text.
                super.insertString( offset, str, atset );
                resolvePriorityValueControls();
            }
        }

        /**
         * The removal always happens first and is not range-checked; the remaining text is then
         * parsed only to decide whether to beep, and the Apply state is recomputed in every case.
         * Example: deleting the 7 from 127 leaves 12.
         */
        @Override
        public void remove( int offs, int len ) throws BadLocationException
        {
            String oldVal = null;
            super.remove( offs, len );

            int base = 10;
            int pval;

            oldVal = textField.getText();

            // An empty field skips the parse, so clearing it does not beep;
            // resolvePriorityValueControls then disables Apply.
            if ( oldVal.length() == 0 )
            {
                resolvePriorityValueControls();
                return;

            }

            try
            {
                pval = Integer.parseInt( oldVal, base );
            }
            catch ( Exception ex )
            {
                if ( !dontBeep )
                {
                    Toolkit.getDefaultToolkit().beep();
                }
                resolvePriorityValueControls();
                return;
            }

            resolvePriorityValueControls();

        }
    }
    /**
     * When true, getHbaInfo decides PFC checkbox visibility from byte 7 of the port WWN and
     * appends the rows from simulateFillLoopMap after the real loop map.
     */
    boolean simulate = false;
  // Variables declaration//GEN-BEGIN:variables
  private javax.swing.JLabel NodeWWNL;
  /**
   * Holds the port status panel at the top and, once fillOutForm has run, bottomPanel in the
   * centre.
   */
  private javax.swing.JPanel BottomPart;
  private javax.swing.JTextField OSDeviceNameField;
  private javax.swing.JTextField bootVersionField;
  private javax.swing.JLabel bootVersionL;
  /**
   * Attached by fillOutForm; holds smartSanPanel at the top and the loop map panel below it.
   */
  private javax.swing.JPanel bottomPanel;
  private javax.swing.JPanel col1;
  private javax.swing.JPanel col2;
  private javax.swing.JPanel col3;
  private javax.swing.JPanel col4;
  /**
   * Its text, set from the port state in getHbaInfo, is what the button handler reads to choose
   * between disabling and enabling.
   */
  private javax.swing.JButton disablePortButton;
  private javax.swing.JPanel disablePortButtonPanel;
  private javax.swing.JTextField discoveredPortsField;
  private javax.swing.JLabel discoveredPortsL;
  private javax.swing.JTextField driverNameField;
  private javax.swing.JLabel driverNameL;
  private javax.swing.JTextField driverVersionField;
  private javax.swing.JLabel driverVersionL;
  private javax.swing.JTextField fabricNameField;
  private javax.swing.JLabel fabricNameL;
  private javax.swing.JTextField firmwareVersionField;
  private javax.swing.JLabel firwareVersionL;
  private javax.swing.JPanel holder;
  private javax.swing.JPanel infoPanel;
  private javax.swing.JLabel jLabel1;
  private javax.swing.JLabel jLabel2;
  private javax.swing.JLabel jLabel3;
  private javax.swing.JLabel jLabel4;
  private javax.swing.JLabel jLabel5;
  private javax.swing.JPanel jPanel1;
  private javax.swing.JPanel jPanel2;
  private javax.swing.JPanel jPanel3;
  private javax.swing.JPanel jPanel4;
  private javax.swing.JPanel jPanel5;
  private javax.swing.JScrollPane jScrollPane2;
  private javax.swing.JLabel linkSpeedField;
  /**
   * A label rather than a text field; its colour as well as its text is set from the port state.
   */
  private javax.swing.JLabel linkStatusField;
  private javax.swing.JPanel linkStatusPanel;
  private javax.swing.JTable loopMapTable;
  /**
   * Its visibility is set by getHbaInfo from the feature list and the diagnostics version.
   */
  private javax.swing.JPanel loopMapTablePanel;
  /**
   * Its preferred size is reset on each refresh and grows by the loop map panel's height while the
   * loop map is shown.
   */
  private javax.swing.JPanel mainPanel;
  private javax.swing.JScrollPane mainScroller;
  private javax.swing.JTextField nodeWWNField;
  private javax.swing.JPanel osLabelPanel;
  private javax.swing.JLabel pciBusNumL;
  private javax.swing.JTextField pciBusNumberField;
  private javax.swing.JTextField pciFunctionField;
  private javax.swing.JLabel pciFunctionL;
  private javax.swing.JCheckBox pfcThrottleCheckbox;
  private javax.swing.JTextField portFcIdField;
  private javax.swing.JLabel portFcIdL;
  private javax.swing.JPanel portSpeedPanel;
  private javax.swing.JPanel portStatusPanel;
  private javax.swing.JLabel portSupportedClassOfServiceField;
  /**
   * Shows bytes 0 to 15 of the supported FC4 types.
   */
  private javax.swing.JTextField portSupportedFc4TypesField1;
  /**
   * Shows bytes 16 to 31 of the supported FC4 types.
   */
  private javax.swing.JTextField portSupportedFc4TypesField2;
  private javax.swing.JTextField portTypeField;
  private javax.swing.JLabel portTypeL;
  private javax.swing.JTextField portWWNField;
  private javax.swing.JLabel portWWNL;
  private javax.swing.JLabel priorityLevelField;
  private javax.swing.JPanel priorityLevelFieldPanel;
  private javax.swing.JLabel priorityLevelLabel;
  /**
   * Raw combo box holding PriorityLevelRangeEntry items; every read casts the selected item back
   * to that type.
   */
  private javax.swing.JComboBox priorityLevelListBox;
  private javax.swing.JPanel priorityLevelListBoxPanel;
  private javax.swing.JPanel priorityLevelPanel;
  private javax.swing.JLabel priorityRangeLabel;
  /**
   * Its document is replaced by an XlanePriorityTextFieldHandler each time getSmartSanInfo shows
   * the free value entry.
   */
  private javax.swing.JTextField priorityValueField;
  private javax.swing.JLabel priorityValueLabel;
  private javax.swing.JLabel qosBandwidthLimit;
  private javax.swing.JLabel qosBandwidthLimitField;
  /**
   * Enabled only while the pending priority differs from the configured one.
   */
  private javax.swing.JButton smartSanApplyButton;
  private javax.swing.JLabel smartSanMessageLabel1;
  private javax.swing.JLabel smartSanMessageLabel2;
  private javax.swing.JPanel smartSanPanel;
  private javax.swing.JLabel supportedFC4L;
  private javax.swing.JTextField symbolicNodeNameField;
  private javax.swing.JPanel topCol1;
  private javax.swing.JPanel topCol2;
  private javax.swing.JPanel topCol2Box;
  private javax.swing.JPanel topPanel;
  private javax.swing.JPanel westTopCol2Border;
  // End of variables declaration//GEN-END:variables
  private PortInfo target;
  /**
   * Stub used for every adapter query and change; each call takes target's proxy address and port
   * WWN and returns a status where 0 means success.
   */
  private RmStub rmapi;
  /**
   * Owner object that is notified of node changes, asked whether the application is read-only, and
   * told to enable or disable the reset button.
   */
  private HBAnyware hBAnyware;
  /**
   * Set once feature index 29 has allowed the loop map, so a later port without it hides the
   * panel.
   */
  private boolean loopMapShown = false;
  private PortInfoTemplate portInfoTemplate;
  /**
   * Declared as DefaultTableModel but holds a LoopMapTableModel built by loopMapModelSetup.
   */
  private DefaultTableModel loopMapTableModel;
  /**
   * Null until getSmartSanInfo runs for a port with the feature; the Apply handler and
   * resolvePriorityValueControls read its range list.
   */
  private PriorityLevelInfo smartSanInfo = null;
  private boolean smartSanEnabled = false;
  /**
   * Set from the EnableXLane driver parameter; while false the warning XLANE_NOT_ENABLED_MESSAGE
   * is shown after each read and each Apply.
   */
  private boolean xlaneEnabled = false;
  /**
   * True only when the level query succeeded with at least one range; it selects the list card
   * rather than the free value entry.
   */
  private boolean smartSanPriorityLevelsSupported = false;
  /**
   * Last value known to be set on the adapter: read in getSmartSanInfo and updated only after a
   * successful Apply.
   */
  private int xlanePriorityConfigured = 0;
  /**
   * Value that Apply would send, set by the list listener or by parsing the field; Apply is
   * enabled only while it differs from the configured value.
   */
  private int xlanePriorityPending = 0;
  /**
   * Bounds passed to the value field's document and shown in the range label, 0 to 127 as
   * initialised here.
   */
  private int priorityValueLow = 0;
  private int priorityValueHigh = 127;
  /**
   * Set by getSmartSanInfo around its own setText calls so the document handler rejects values
   * without beeping.
   */
  private boolean dontBeep = false;
  /**
   * Public and not final; getHbaInfo shows it for fabric names, FC IDs and discovered-port counts
   * that the adapter reports as unavailable.
   */
  public static java.lang.String Not_supported = "Not Available";
  /**
   * Base size that getHbaInfo restores on each refresh before adding the loop map height.
   */
  private static final java.awt.Dimension mainPanelPreferredSize = new Dimension( 600, 400 );
  /**
   * Shown with the status text when writing the PFC throttle fails.
   */
  private static final java.lang.String CANNOT_SET_PFC_THROTTLE = "Unable to set PFC throttle";
  private static final java.lang.String ENABLE_DISABLE_TITLE = "Enable/Disable PFC Throttle";
  private static final java.lang.String SMART_SAN_TITLE = "Change Smart SAN Settings";
  /**
   * HTML texts render through the message labels so long warnings can wrap over several lines.
   */
  private static final java.lang.String PRIORITY_LEVELS_NOT_SUPPORTED_MESSAGE = "<HTML>Warning: Priority levels are not supported by the switch. A priority value must be used.</HTML>";
  private static final java.lang.String PRIORITY_LEVEL_OUT_OF_RANGE_MESSAGE = "<HTML>Warning: The current Smart SAN priority value is out of range. Select a priority level and click Apply.</HTML>";
  private static final java.lang.String PRIORITY_VALUE_MISSING_MESSAGE = "No priority value has been entered.";
  private static final java.lang.String PRIORITY_VALUE_OUT_OF_RANGE_MESSAGE = "The specified priority value is not within the allowed range.";
  private static final java.lang.String PRIORITY_VALUE_OUT_OF_RANGE_MESSAGE_1 = "<HTML>Warning: The current priority value is not within the valid range. Enter a priority value and click Apply.</HTML>";
  private static final java.lang.String LINK_STATUS_DOWN_MESSAGE = "<HTML>Link status is down. Unable to retrieve Smart SAN configured settings and supported priority levels.</HTML>";
  private static final java.lang.String PRIORITY_INFO_UNAVAILABLE_MESSAGE = "<HTML>Unable to retrieve Smart SAN configuration settings from the switch.</HTML>";
  /**
   * Shown for status 248 from the priority level query.
   */
  private static final java.lang.String NOT_SUPP_HW_INFO_MESSAGE = "Smart SAN feature is not supported on this adapter.";
  private static final java.lang.String CANNOT_RETRIEVE_SMART_SAN_INFO_MESSAGE = "<HTML>Unable to retrieve Smart SAN configured settings and supported priority levels from the switch.</HTML>";
  private static final java.lang.String XLANE_NOT_ENABLED_MESSAGE = "<HTML>Warning: The EnableXLane driver parameter is disabled. The priority level will not be used until this parameter has been enabled. The parameter can be enabled from the Driver Parameters tab.</HTML>";
  private static final java.lang.String SMART_SAN_COMMIT_ERROR = "Failed to set priority level";
  /**
   * Prefix for statuses with no fixed message; getSmartSanInfo appends the code in brackets and a
   * period.
   */
  private static final java.lang.String CANNOT_RETRIEVE_SMART_SAN_INFO = "Unable to retrieve Smart SAN information";
}
