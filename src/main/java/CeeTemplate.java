/*
 * Builds a Swing panel that shows an adapter port's current Converged Enhanced Ethernet (CEE)
 * settings next to editable configured values, and writes edits back through the RmStub calls.
 * fillOutForm loads a port in a fixed order: port attributes first, then the CEE parameters
 * (updateCeeFields), then ETS priority-group data (updateEtsPgBwFields), then the additional and
 * FIP data. Whether the ETS read succeeded decides whether the priority-group, bandwidth, FIP and
 * linkage widgets are shown. Every edit listener ends in setButtons, which compares the form with
 * the cached adapter data to enable Apply and checks the form against the built-in defaults to
 * enable Defaults. Apply validates the form, writes the CEE parameters one at a time, then sends
 * the priority-group maps and bandwidths as one block. The shared flags etsDataAvailable,
 * addnlMenloDataAvailable and updatingControls decide which of these steps run.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Field initialisers run before the constructor body, so every widget declared at the end of the
 * class already exists when the constructor lays it out and wires its listeners. The cached info
 * objects, however, stay null until fillOutForm loads a port.
 */
public class CeeTemplate extends JPanel {


    /**
     * Delegates with the FCoE read-only flag set to false, so read-only mode then depends only on
     * the parent window's own state, which fillOutForm checks.
     */
    public CeeTemplate( boolean cimFlag, HBAnyware instance, RmStub API )
	{
		this( cimFlag, instance, API, false );
    }


    /**
     * Lays out the widgets and registers the listeners but never queries the adapter. fillOutForm
     * must run with a port before the data fields and the cached info objects (ceeInfo,
     * fcoePgGetInfo and the rest) hold anything. Listeners that read those objects, such as
     * setButtons through changesOutstanding, depend on that earlier call.
     */
    public CeeTemplate( boolean cimFlag, HBAnyware instance, RmStub API,
                        boolean fcoeRdOnlyFlag )
	{
        // Installs a BorderLayout that the GridBagLayout set further down replaces. No component
        // is added to this panel in between.
        initComponents();
        hBAnyware = instance;
        rmapi = API;
        // Self reference that is handed to FipDialog. The verify and apply methods also reach the
        // cached ETS data through it.
        ceeTemplate = this;
        // fillOutForm ORs this flag with the parent window's read-only state. Either one being
        // true puts the panel into read-only mode.
        fcoeReadOnlyFlag = fcoeRdOnlyFlag;

        // Created here rather than at its declaration. showPhase2Fields or hidePhase2Fields later
        // give it either the PG0 or the plain FCoE text.
        PriorityGroup0Label = new JLabel( "" );

        Font titleFont = new Font( "Times-Roman", Font.BOLD, 16 );
        titleLabel.setFont( titleFont );
        messageLabel.setHorizontalAlignment( JLabel.CENTER );
        messageLabel.setForeground( Color.red );
        JPanel messagePanel = new JPanel();
        messagePanel.add( messageLabel );

        // Each setDisplayedMnemonic is paired with setLabelFor, so pressing the Alt key shortcut
        // moves focus to the matching combo box or first checkbox.
        UpdateFirmwareButton.setMnemonic( 'w' );
        PauseTypeLabel.setDisplayedMnemonic( 'T' );
        PauseTypeLabel.setLabelFor( ConfiguredPauseTypeComboBox );
        PFCPriorityLabel.setDisplayedMnemonic( 'M' );
        PFCPriorityLabel.setLabelFor( ConfiguredPFCPriorityCheckBox0 );
        FcoePriorityLabel.setDisplayedMnemonic( 'E' );
        FcoePriorityLabel.setLabelFor( ConfiguredFcoePriorityComboBox );
        UifPortTypeLabel.setDisplayedMnemonic( 'U' );
        UifPortTypeLabel.setLabelFor( ConfiguredUifPortTypeComboBox );
        defaultButton.setMnemonic( 'S' );
        applyButton.setMnemonic( 'A' );
        configureFipButton.setMnemonic( 'F' );
        DownloadDialogCancelButton.setMnemonic( 'C' );
        PG0ConfBwField.setBackground( Color.white );
        PG0ConfBwField.setHorizontalAlignment( JTextField.RIGHT );
        PG0ConfBwField.setMinimumSize( new Dimension( 30, 25 ) );
        // The BwIntegerDocument accepts only digits whose resulting value is at most 100. The
        // length argument is the text length checked before each insertion: 2 for PG0, and 3 for
        // PG1 and PG2.
        PG0ConfBwField.setDocument( new BwIntegerDocument( 
                                        PG0ConfBwField, 2 ) );
        PG1ConfBwField.setBackground( Color.white );
        PG1ConfBwField.setHorizontalAlignment( JTextField.RIGHT );
        PG1ConfBwField.setMinimumSize( new Dimension( 30, 25 ) );
        PG1ConfBwField.setDocument( new BwIntegerDocument( 
                                        PG1ConfBwField, 3 ) );
        PG2ConfBwField.setBackground( Color.white );
        PG2ConfBwField.setHorizontalAlignment( JTextField.RIGHT );
        PG2ConfBwField.setMinimumSize( new Dimension( 30, 25 ) );
        PG2ConfBwField.setDocument( new BwIntegerDocument( 
                                        PG2ConfBwField, 3 ) );
        // The total field has no filtering document. Only updateTotalBw, verifyBwChanges and
        // setControlsDefault write it, and fillOutForm disables it for each port.
        totalBwField.setBackground( Color.white );
        totalBwField.setHorizontalAlignment( JTextField.RIGHT );
        totalBwField.setMinimumSize( new Dimension( 30, 25 ) );
        ConfiguredPauseTypeComboBox.setBackground( Color.WHITE );
        ConfiguredFcoePriorityComboBox.setBackground( Color.WHITE );
        ConfiguredUifPortTypeComboBox.setBackground( Color.WHITE );

        // Apply starts disabled. Only setButtons turns it on, and only once changesOutstanding
        // finds a difference from the adapter's configured values.
        applyButton.setEnabled( false );

        defaultButton.setEnabled( true );

        configureFipButton.setEnabled( true );

        PriorityGroup0Label.setPreferredSize( new Dimension( 90, 30 ) );
        PriorityGroup1Label.setPreferredSize( new Dimension( 90, 30 ) );
        PriorityGroup2Label.setPreferredSize( new Dimension( 90, 30 ) );

        // Both flags start true. fillOutForm resets them for each port before any data is loaded.
        etsDataAvailable = true;
        addnlMenloDataAvailable = true;

        // Zero margins keep each row of eight checkboxes narrow enough to fit on one FlowLayout
        // line in its grid cell.
        Insets insets = new Insets( 0, 0, 0, 0 );
        ConfiguredPFCPriorityCheckBox0.setMargin( insets );
        ConfiguredPFCPriorityCheckBox1.setMargin( insets );
        ConfiguredPFCPriorityCheckBox2.setMargin( insets );
        ConfiguredPFCPriorityCheckBox3.setMargin( insets );
        ConfiguredPFCPriorityCheckBox4.setMargin( insets );
        ConfiguredPFCPriorityCheckBox5.setMargin( insets );
        ConfiguredPFCPriorityCheckBox6.setMargin( insets );
        ConfiguredPFCPriorityCheckBox7.setMargin( insets );
        PG1PriorityMapCheckBox0.setMargin( insets );
        PG1PriorityMapCheckBox1.setMargin( insets );
        PG1PriorityMapCheckBox2.setMargin( insets );
        PG1PriorityMapCheckBox3.setMargin( insets );
        PG1PriorityMapCheckBox4.setMargin( insets );
        PG1PriorityMapCheckBox5.setMargin( insets );
        PG1PriorityMapCheckBox6.setMargin( insets );
        PG1PriorityMapCheckBox7.setMargin( insets );
        PG2PriorityMapCheckBox0.setMargin( insets );
        PG2PriorityMapCheckBox1.setMargin( insets );
        PG2PriorityMapCheckBox2.setMargin( insets );
        PG2PriorityMapCheckBox3.setMargin( insets );
        PG2PriorityMapCheckBox4.setMargin( insets );
        PG2PriorityMapCheckBox5.setMargin( insets );
        PG2PriorityMapCheckBox6.setMargin( insets );
        PG2PriorityMapCheckBox7.setMargin( insets );

        JSeparator dcbxVerticalSeparatorA =
                            new JSeparator( JSeparator.HORIZONTAL );
        JSeparator dcbxVerticalSeparatorB =
                            new JSeparator( JSeparator.VERTICAL );

        // These maximum sizes equal the preferred sizes of firmwareButtonFiller (125x35) and
        // fipButtonFiller (100x35) created below. Read-only mode swaps each button for its filler
        // in the same cell, so the cell keeps the same size.
        configureFipButton.setMaximumSize( new Dimension( 100, 35 ) );
        UpdateFirmwareButton.setMaximumSize( new Dimension( 125, 35 ) );

        // One OK/Cancel panel serves every FIP dialog. Swing removes a component from its old
        // parent when it is added to a new one, so each new dialog takes the panel over.
        fipDialogButtonPanel = new JPanel();
        fipDialogButtonPanel.setLayout( new FlowLayout( FlowLayout.RIGHT ) );
        fipDialogButtonPanel.add( fipSaveButton );
        fipDialogButtonPanel.add( fipCancelButton );
        

        // Checkbox n stands for bit n of the configured PFC priority map, read back in the same
        // bit order by the apply, compare and validation methods.
        PFCPriorityCheckBoxPanel = new JPanel();
        PFCPriorityCheckBoxPanel.setLayout(
                                     new FlowLayout( FlowLayout.LEFT ) );
        PFCPriorityCheckBoxPanel.add( ConfiguredPFCPriorityCheckBox0 );
        PFCPriorityCheckBoxPanel.add( ConfiguredPFCPriorityCheckBox1 );
        PFCPriorityCheckBoxPanel.add( ConfiguredPFCPriorityCheckBox2 );
        PFCPriorityCheckBoxPanel.add( ConfiguredPFCPriorityCheckBox3 );
        PFCPriorityCheckBoxPanel.add( ConfiguredPFCPriorityCheckBox4 );
        PFCPriorityCheckBoxPanel.add( ConfiguredPFCPriorityCheckBox5 );
        PFCPriorityCheckBoxPanel.add( ConfiguredPFCPriorityCheckBox6 );
        PFCPriorityCheckBoxPanel.add( ConfiguredPFCPriorityCheckBox7 );

        // PG1 and PG2 rows use the same bit order as the PFC row. The item listeners below keep
        // any priority from being checked in both rows at once.
        PG1PriorityMapCheckBoxPanel.setLayout(
                                     new FlowLayout( FlowLayout.LEFT ) );
        PG1PriorityMapCheckBoxPanel.add( PG1PriorityMapCheckBox0 );
        PG1PriorityMapCheckBoxPanel.add( PG1PriorityMapCheckBox1 );
        PG1PriorityMapCheckBoxPanel.add( PG1PriorityMapCheckBox2 );
        PG1PriorityMapCheckBoxPanel.add( PG1PriorityMapCheckBox3 );
        PG1PriorityMapCheckBoxPanel.add( PG1PriorityMapCheckBox4 );
        PG1PriorityMapCheckBoxPanel.add( PG1PriorityMapCheckBox5 );
        PG1PriorityMapCheckBoxPanel.add( PG1PriorityMapCheckBox6 );
        PG1PriorityMapCheckBoxPanel.add( PG1PriorityMapCheckBox7 );

        PG2PriorityMapCheckBoxPanel.setLayout(
                                     new FlowLayout( FlowLayout.LEFT ) );
        PG2PriorityMapCheckBoxPanel.add( PG2PriorityMapCheckBox0 );
        PG2PriorityMapCheckBoxPanel.add( PG2PriorityMapCheckBox1 );
        PG2PriorityMapCheckBoxPanel.add( PG2PriorityMapCheckBox2 );
        PG2PriorityMapCheckBoxPanel.add( PG2PriorityMapCheckBox3 );
        PG2PriorityMapCheckBoxPanel.add( PG2PriorityMapCheckBox4 );
        PG2PriorityMapCheckBoxPanel.add( PG2PriorityMapCheckBox5 );
        PG2PriorityMapCheckBoxPanel.add( PG2PriorityMapCheckBox6 );
        PG2PriorityMapCheckBoxPanel.add( PG2PriorityMapCheckBox7 );


        JSeparator horizontalSeparatorA = new JSeparator( JSeparator.HORIZONTAL );
        // verticalStrut2 and verticalStrut3 are fields because showPhase2Fields and
        // hidePhase2Fields toggle them. The other separators are local and always stay visible.
        verticalStrut2 = new JSeparator( JSeparator.VERTICAL );
        verticalStrut3 = new JSeparator( JSeparator.VERTICAL );
        JSeparator verticalStrutB = new JSeparator( JSeparator.VERTICAL );
        JSeparator dcbxVerticalSeparatorD =
                            new JSeparator( JSeparator.VERTICAL );
        // These filler labels take up space while the priority-group widgets are hidden.
        // hidePhase2Fields shows horizontalFiller, verticalFiller and buttonPanelFiller, and
        // showPhase2Fields hides them again.
        horizontalFiller = new JLabel( " " );
        horizontalFiller.setPreferredSize( new Dimension( 200, 25 ) );
        verticalFiller = new JLabel( " " );
        verticalFiller.setPreferredSize( new Dimension( 10, 80 ) );
        buttonPanelFiller = new JLabel( " " );
        buttonPanelFiller.setPreferredSize( new Dimension( 300, 25 ) );
        firmwareButtonFiller = new JLabel( " " );
        firmwareButtonFiller.setPreferredSize( new Dimension( 125, 35 ) );
        fipButtonFiller = new JLabel( " " );
        fipButtonFiller.setPreferredSize( new Dimension( 100, 35 ) );
                                           

        // Each configured-bandwidth cell is a small panel with the entry field in column 0 and its
        // "(Max: n%)" label in column 1. One constraints object is reused for both, so fill,
        // anchor, insets and gridx are all reset before the second add.
        GridBagLayout PG0ConfBwPanelBag = new GridBagLayout();
        GridBagConstraints PG0ConfBwPanelC = new GridBagConstraints();
        GridBagConstraints PG0ConfBwPanelConstraints =
                                new GridBagConstraints();

        PG0ConfBwPanel.setLayout( PG0ConfBwPanelBag );
        PG0ConfBwPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        PG0ConfBwPanelConstraints.anchor = GridBagConstraints.WEST;
        PG0ConfBwPanelConstraints.insets = new Insets( 0, 7, 0, 0 );
        PG0ConfBwPanelConstraints.gridx = 0;
        PG0ConfBwPanelConstraints.gridy = 0;
        PG0ConfBwPanel.add( PG0ConfBwField, 
                            PG0ConfBwPanelConstraints );
        PG0ConfBwPanelConstraints.fill = GridBagConstraints.NONE;
        PG0ConfBwPanelConstraints.anchor = GridBagConstraints.EAST;
        PG0ConfBwPanelConstraints.insets = new Insets( 0, 5, 0, 0 );
        PG0ConfBwPanelConstraints.gridx = 1;
        PG0ConfBwPanel.add( PG0ConfBwLabel, 
                            PG0ConfBwPanelConstraints );


        // Same two-column layout as the PG0 cell, with a 3-pixel left inset on the field instead
        // of 7.
        GridBagLayout PG1ConfBwPanelBag = new GridBagLayout();
        GridBagConstraints PG1ConfBwPanelC = new GridBagConstraints();
        GridBagConstraints PG1ConfBwPanelConstraints =
                                new GridBagConstraints();

        PG1ConfBwPanel.setLayout( PG1ConfBwPanelBag );
        PG1ConfBwPanelConstraints.insets = new Insets( 0, 3, 0, 0 );
        PG1ConfBwPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        PG1ConfBwPanelConstraints.anchor = GridBagConstraints.WEST;
        PG1ConfBwPanelConstraints.gridx = 0;
        PG1ConfBwPanelConstraints.gridy = 0;
        PG1ConfBwPanel.add( PG1ConfBwField, 
                            PG1ConfBwPanelConstraints );
        PG1ConfBwPanelConstraints.fill = GridBagConstraints.NONE;
        PG1ConfBwPanelConstraints.anchor = GridBagConstraints.EAST;
        PG1ConfBwPanelConstraints.insets = new Insets( 0, 5, 0, 0 );
        PG1ConfBwPanelConstraints.gridx = 1;
        PG1ConfBwPanel.add( PG1ConfBwLabel, 
                            PG1ConfBwPanelConstraints );

        GridBagLayout PG2ConfBwPanelBag = new GridBagLayout();
        GridBagConstraints PG2ConfBwPanelC = new GridBagConstraints();
        GridBagConstraints PG2ConfBwPanelConstraints =
                                new GridBagConstraints();

        PG2ConfBwPanel.setLayout( PG2ConfBwPanelBag );
        PG2ConfBwPanelConstraints.insets = new Insets( 0, 3, 0, 0 );
        PG2ConfBwPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        PG2ConfBwPanelConstraints.anchor = GridBagConstraints.WEST;
        PG2ConfBwPanelConstraints.gridx = 0;
        PG2ConfBwPanelConstraints.gridy = 0;
        PG2ConfBwPanel.add( PG2ConfBwField, 
                            PG2ConfBwPanelConstraints );
        PG2ConfBwPanelConstraints.fill = GridBagConstraints.NONE;
        PG2ConfBwPanelConstraints.anchor = GridBagConstraints.EAST;
        PG2ConfBwPanelConstraints.insets = new Insets( 0, 5, 0, 0 );
        PG2ConfBwPanelConstraints.gridx = 1;
        PG2ConfBwPanel.add( PG2ConfBwLabel, 
                            PG2ConfBwPanelConstraints );

        // The total cell pairs the read-only sum with its "(Tot: 100%)" header in the same
        // field-then-label layout.
        GridBagLayout totalBwPanelBag = new GridBagLayout();
        GridBagConstraints totalBwPanelC = new GridBagConstraints();
        GridBagConstraints totalBwPanelConstraints =
                                new GridBagConstraints();

        totalBwPanel.setLayout( totalBwPanelBag );
        totalBwPanelConstraints.insets = new Insets( 0, 0, 0, 0 );
        totalBwPanelConstraints.fill = GridBagConstraints.NONE;
        totalBwPanelConstraints.anchor = GridBagConstraints.WEST;
        totalBwPanelConstraints.gridx = 0;
        totalBwPanelConstraints.gridy = 0;
        totalBwPanel.add( totalBwField, 
                            totalBwPanelConstraints );
        totalBwPanelConstraints.fill = GridBagConstraints.NONE;
        totalBwPanelConstraints.anchor = GridBagConstraints.EAST;
        totalBwPanelConstraints.insets = new Insets( 0, 5, 0, 0 );
        totalBwPanelConstraints.gridx = 1;
        totalBwPanel.add( totalBwHdrLabel, 
                            totalBwPanelConstraints );

        // The linkage checkbox and messageLabel go in with identical constraints, so they share
        // column 0, row 0. fillOutForm hides messageLabel and shows the checkbox.
        GridBagLayout pfcLinkageEnablePanelBag = new GridBagLayout();
        GridBagConstraints pfcLinkageEnablePanelC =
                                            new GridBagConstraints();
        GridBagConstraints pfcLinkageEnablePanelConstraints =
                                            new GridBagConstraints();

        pfcLinkageEnablePanel.setLayout( pfcLinkageEnablePanelBag );
        pfcLinkageEnablePanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        pfcLinkageEnablePanelConstraints.anchor = GridBagConstraints.WEST;
        pfcLinkageEnablePanelConstraints.insets = new Insets( 0, 5, 0, 5 );
        pfcLinkageEnablePanelConstraints.gridx = 0;
        pfcLinkageEnablePanelConstraints.gridy = 0;
        pfcLinkageEnablePanel.add( pfcLinkageEnable, 
                                pfcLinkageEnablePanelConstraints );
        pfcLinkageEnablePanel.add( messageLabel, 
                                pfcLinkageEnablePanelConstraints );

        // Grid of the priority-group table. Column 0 holds row names, 1 the current map, 2 the
        // configured map, 3 a separator, 4 the current bandwidth, 5 the configured bandwidth, and
        // 6 a filler.
        JPanel pgPanel = new JPanel();
        GridBagLayout pgPanelBag = new GridBagLayout();
        GridBagConstraints pgPanelConstraints = new GridBagConstraints();

        pgPanel.setLayout( pgPanelBag );

        // GridBagConstraints values persist from one add to the next, and each block below resets
        // only the fields it changes. Moving or editing one block can therefore change the
        // placement of every block after it.
        pgPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
        pgPanelConstraints.insets = new Insets( 5, 10, 0, 0 );
        pgPanelConstraints.gridwidth = 1;
        pgPanelConstraints.gridy = 0;
        pgPanelConstraints.gridx = 0;
        pgPanelConstraints.weightx = 100;
        pgPanelConstraints.weighty = 100;
        pgPanel.add( DcbxSyncLabel2, pgPanelConstraints );

        pgPanelConstraints.fill = GridBagConstraints.NONE;
        pgPanelConstraints.anchor = GridBagConstraints.WEST;
        pgPanelConstraints.gridwidth = 2;
        pgPanelConstraints.weightx = 0;
        pgPanelConstraints.weighty = 0;
        pgPanelConstraints.gridx = 1;
        // Row 2 holds the section headers. "Priority Map" spans columns 1 and 2, and "Bandwidth"
        // later spans columns 4 and 5.
        pgPanelConstraints.gridy = 2;
        pgPanelConstraints.insets = new Insets( 0, 62, 0, 0 );
        pgPanel.add( PriorityMapLabel, pgPanelConstraints );

        pgPanelConstraints.anchor = GridBagConstraints.CENTER;
        pgPanelConstraints.gridwidth = 1;
        // A gridheight of 7 makes the separator in column 3 run from row 2 down through the total
        // row 8.
        pgPanelConstraints.gridheight = 7;
        pgPanelConstraints.gridx = 3;
        pgPanelConstraints.insets = new Insets( 0, 0, 0, 0 );
        pgPanelConstraints.fill = GridBagConstraints.BOTH;
        pgPanel.add( verticalStrut2, pgPanelConstraints );

        pgPanelConstraints.fill = GridBagConstraints.NONE;
        pgPanelConstraints.gridwidth = 2;
        pgPanelConstraints.gridheight = 1;
        pgPanelConstraints.gridx = 4;
        pgPanelConstraints.insets = new Insets( 0, 0, 0, 0 );
        pgPanel.add( BandwidthLabel, pgPanelConstraints );

        pgPanelConstraints.anchor = GridBagConstraints.WEST;
        pgPanelConstraints.gridwidth = 1;
        pgPanelConstraints.gridx = 1;
        pgPanelConstraints.gridy = 3;
        pgPanelConstraints.insets = new Insets( 0, 10, 0, 5 );
        pgPanel.add( CurrentValueLabel1, pgPanelConstraints );

        pgPanelConstraints.gridx = 2;
        pgPanelConstraints.insets = new Insets( 0, 10, 0, 5 );
        pgPanel.add( ConfiguredValueLabel1, pgPanelConstraints );

        pgPanelConstraints.anchor = GridBagConstraints.CENTER;
        pgPanelConstraints.gridx = 4;
        pgPanelConstraints.insets = new Insets( 0, 0, 0, 0 );
        pgPanel.add( CurrentValueLabel2, pgPanelConstraints );

        pgPanelConstraints.insets = new Insets( 0, 20, 0, 0 );
        pgPanelConstraints.gridx = 5;
        pgPanel.add( ConfiguredValueLabel2, pgPanelConstraints );


        // Row 4 is a horizontal rule under the Current/Configured sub-headers, spanning columns 1
        // to 5.
        pgPanelConstraints.insets = new Insets( 0, 0, 0, 0 );
        pgPanelConstraints.gridx = 1;
        pgPanelConstraints.gridy = 4;
        pgPanelConstraints.gridwidth = 5;
        pgPanelConstraints.fill = GridBagConstraints.BOTH;
        pgPanel.add( horizontalSeparatorA, pgPanelConstraints );

        pgPanelConstraints.gridwidth = 1;
        // These separators in columns 2 and 5 start at row 4 and span five rows, down through the
        // total row.
        pgPanelConstraints.gridheight = 5;
        pgPanelConstraints.gridx = 2;
        pgPanel.add( verticalStrutB, pgPanelConstraints );
        pgPanelConstraints.gridx = 5;
        pgPanel.add( verticalStrut3, pgPanelConstraints );

        pgPanelConstraints.fill = GridBagConstraints.NONE;
        pgPanelConstraints.gridheight = 1;
        pgPanelConstraints.gridx = 0;
        pgPanelConstraints.gridy = 5;
        pgPanelConstraints.insets = new Insets( 0, 5, 0, 0 );
        // Rows 5 to 7 hold PG0, PG1 and PG2. Each row has its name, current map, configured map,
        // current bandwidth and configured bandwidth in columns 0, 1, 2, 4 and 5.
        pgPanel.add( PriorityGroup0Label, pgPanelConstraints );

        pgPanelConstraints.insets = new Insets( 0, 10, 0, 0 );
        pgPanelConstraints.gridx = 1;
        pgPanel.add( CurrentFcoePriorityField,
                    pgPanelConstraints );

        pgPanelConstraints.insets = new Insets( 0, 10, 0, 0 );
        pgPanelConstraints.gridx = 2;
        // ConfiguredFcoePriorityField and ConfiguredFcoePriorityComboBox share column 2 of row 5.
        // setReadOnlyMode shows only the label and setConfigurationMode shows only the combo box.
        pgPanel.add( ConfiguredFcoePriorityField, pgPanelConstraints );

        pgPanelConstraints.anchor = GridBagConstraints.WEST;
        pgPanelConstraints.insets = new Insets( 0, 10, 0, 0 );
        pgPanel.add( ConfiguredFcoePriorityComboBox, pgPanelConstraints );

        pgPanelConstraints.anchor = GridBagConstraints.CENTER;
        pgPanelConstraints.insets = new Insets( 0, 10, 0, 0 );
        pgPanelConstraints.gridx = 4;
        pgPanel.add( CurrentPriorityGroup0BW, pgPanelConstraints );

        pgPanelConstraints.gridx = 0;
        pgPanelConstraints.gridy = 6;
        pgPanelConstraints.insets = new Insets( 0, 5, 0, 0 );
        pgPanel.add( PriorityGroup1Label, pgPanelConstraints );

        pgPanelConstraints.insets = new Insets( 0, 10, 0, 0 );
        pgPanelConstraints.gridx = 1;
        pgPanel.add( PG1PriorityMapCurrent, pgPanelConstraints );

        pgPanelConstraints.gridx = 0;
        pgPanelConstraints.gridy = 7;
        pgPanelConstraints.insets = new Insets( 0, 5, 0, 0 );
        pgPanel.add( PriorityGroup2Label, pgPanelConstraints );
        pgPanelConstraints.insets = new Insets( 0, 10, 0, 0 );
        pgPanelConstraints.gridx = 1;
        pgPanel.add( PG2PriorityMapCurrent, pgPanelConstraints );

        pgPanelConstraints.insets = new Insets( 0, 5, 0, 0 );
        pgPanelConstraints.gridy = 6;
        pgPanelConstraints.gridx = 2;
        pgPanel.add( PG1PriorityMapCheckBoxPanel, pgPanelConstraints );

        pgPanelConstraints.insets = new Insets( 0, 10, 0, 0 );
        pgPanelConstraints.gridx = 4;
        pgPanel.add( CurrentPriorityGroup1BW, pgPanelConstraints );

        pgPanelConstraints.insets = new Insets( 0, 5, 0, 0 );
        pgPanelConstraints.gridx = 2;
        pgPanelConstraints.gridy = 7;
        pgPanel.add( PG2PriorityMapCheckBoxPanel, pgPanelConstraints );

        pgPanelConstraints.insets = new Insets( 0, 10, 0, 0 );
        pgPanelConstraints.gridx = 4;
        pgPanel.add( CurrentPriorityGroup2BW, pgPanelConstraints );

        pgPanelConstraints.insets = new Insets( 0, 0, 0, 5 );
        pgPanelConstraints.gridy = 5;
        pgPanelConstraints.gridx = 5;
        pgPanel.add( PG0ConfBwPanel, pgPanelConstraints );
        pgPanelConstraints.gridy = 6;
        pgPanel.add( PG1ConfBwPanel, pgPanelConstraints );
        pgPanelConstraints.gridy = 7;
        pgPanel.add( PG2ConfBwPanel, pgPanelConstraints );

        // The total sits in row 8 under the configured-bandwidth column, with extra vertical
        // padding.
        pgPanelConstraints.insets = new Insets( 5, 0, 5, 5 );
        pgPanelConstraints.gridy = 8;
        pgPanelConstraints.gridx = 5;
        pgPanel.add( totalBwPanel, pgPanelConstraints );

        // Column 6 gets weightx 100, so spare width goes to the filler and the table stays at the
        // left. Row 9's verticalFiller takes spare height so the rows stay at the top.
        pgPanelConstraints.weightx = 100;
        pgPanelConstraints.gridx = 6;
        pgPanelConstraints.gridy = 5;
        pgPanel.add( horizontalFiller, pgPanelConstraints );

        pgPanelConstraints.weightx = 0;
        pgPanelConstraints.weighty = 100;
        pgPanelConstraints.gridx = 0;
        pgPanelConstraints.gridy = 9;
        pgPanel.add( verticalFiller, pgPanelConstraints );

        Border pgTableBorder = BorderFactory.createLineBorder( Color.white );
        TitledBorder pgTableTitledBorder = BorderFactory.createTitledBorder(
                                    pgTableBorder,
                                    "Priority Groups" );
        pgPanel.setBorder( BorderFactory.createTitledBorder( "Priority Groups" ) );

        // The FIP mode caption and value sit on the left. configureFipButton and its same-sized
        // filler share column 2, and only one of the two is visible at a time.
        FCoEPanel = new JPanel();
        GridBagLayout FCoEPanelBag = new GridBagLayout();
        GridBagConstraints FCoEPanelConstraints = new GridBagConstraints();

        FCoEPanel.setLayout( FCoEPanelBag );
        FCoEPanelConstraints.fill = GridBagConstraints.NONE;
        FCoEPanelConstraints.anchor = GridBagConstraints.WEST;
        FCoEPanelConstraints.weightx = 5;
        FCoEPanelConstraints.insets = new Insets( 5, 15, 5, 5 );
        FCoEPanelConstraints.gridx = 0;
        FCoEPanelConstraints.gridy = 0;
        FCoEPanel.add( FCoELabel, FCoEPanelConstraints );
        FCoEPanelConstraints.insets = new Insets( 5, 5, 5, 0 );
        FCoEPanelConstraints.gridx = 1;
        FCoEPanel.add( FCoEField, FCoEPanelConstraints );
        FCoEPanelConstraints.anchor = GridBagConstraints.EAST;
        FCoEPanelConstraints.weightx = 90;
        FCoEPanelConstraints.insets = new Insets( 5, 0, 5, 15 );
        FCoEPanelConstraints.gridx = 2;
        FCoEPanel.add( configureFipButton, FCoEPanelConstraints );
        FCoEPanel.add( fipButtonFiller, FCoEPanelConstraints );
        TitledBorder FCoETitledBorder =
                         BorderFactory.createTitledBorder( "FCoE" );
        FCoEPanel.setBorder( FCoETitledBorder );


        // firmware maintenance panel

        JPanel firmwarePanel = new JPanel();
        // Same pattern as the FCoE panel: the revision caption and value on the left, and the
        // download button sharing its cell with firmwareButtonFiller.
        GridBagLayout firmwarePanelBag = new GridBagLayout();
        GridBagConstraints firmwarePanelConstraints = new GridBagConstraints();

        firmwarePanel.setLayout( firmwarePanelBag );
        firmwarePanelConstraints.fill = GridBagConstraints.NONE;
        firmwarePanelConstraints.anchor = GridBagConstraints.WEST;
        firmwarePanelConstraints.weightx = 5;
        firmwarePanelConstraints.insets = new Insets( 5, 15, 5, 5 );
        firmwarePanelConstraints.gridx = 0;
        firmwarePanelConstraints.gridy = 0;
        firmwarePanel.add( FirmwareRevLabel, firmwarePanelConstraints );
        firmwarePanelConstraints.insets = new Insets( 5, 5, 5, 0 );
        firmwarePanelConstraints.gridx = 1;
        firmwarePanel.add( FirmwareRevField, firmwarePanelConstraints );
        firmwarePanelConstraints.anchor = GridBagConstraints.EAST;
        firmwarePanelConstraints.weightx = 90;
        firmwarePanelConstraints.insets = new Insets( 5, 0, 5, 15 );
        firmwarePanelConstraints.gridx = 2;
        firmwarePanel.add( UpdateFirmwareButton, firmwarePanelConstraints );
        firmwarePanel.add( firmwareButtonFiller, firmwarePanelConstraints );
        TitledBorder firmwarePanelTitledBorder =
                         BorderFactory.createTitledBorder( "Firmware Maintenance" );
        firmwarePanel.setBorder( firmwarePanelTitledBorder );


        // dcbx panel

        JPanel dcbxPanel;
        GridBagLayout dcbxPanelBag;
        GridBagConstraints dcbxPanelConstraints;

        // DCBX/CEE table grid. Row 0 holds the headers, row 1 a rule, and rows 2 to 4 port type,
        // pause type and PFC map. Column 0 holds names, 1 the sync values, 3 the current values
        // and 5 the configured values, with separators in columns 2 and 4.
        dcbxPanel = new JPanel();
        dcbxPanelBag = new GridBagLayout();
        dcbxPanelConstraints = new GridBagConstraints();

        dcbxPanel.setLayout( dcbxPanelBag );
        dcbxPanelConstraints.fill = GridBagConstraints.NONE;
        dcbxPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
        dcbxPanelConstraints.insets = new Insets( 0, 10, 0, 5 );
        dcbxPanelConstraints.weightx = 0;
        dcbxPanelConstraints.weighty = 0;
        dcbxPanelConstraints.gridx = 1;
        dcbxPanelConstraints.gridy = 0;
        dcbxPanel.add( DCBXSyncLabel, dcbxPanelConstraints );
        dcbxPanelConstraints.gridx = 3;
        dcbxPanelConstraints.gridy = 0;
        dcbxPanel.add( CurrentValueLabel, dcbxPanelConstraints );
        dcbxPanelConstraints.gridy = 2;
        dcbxPanelConstraints.gridx = 1;
        dcbxPanelConstraints.insets = new Insets( 10, 10, 0, 0 );
        dcbxPanel.add( dashLabel, dcbxPanelConstraints );
        dcbxPanelConstraints.insets = new Insets( 5, 10, 0, 0 );
        dcbxPanelConstraints.gridy = 3;
        dcbxPanelConstraints.gridx = 1;
        dcbxPanel.add( CurrentPauseDCBXSyncField, dcbxPanelConstraints );
        dcbxPanelConstraints.insets = new Insets( 5, 10, 0, 0 );
        dcbxPanelConstraints.gridy = 4;
        dcbxPanelConstraints.gridx = 1;
        dcbxPanel.add( CurrentPFCPriorityDCBXSyncField, dcbxPanelConstraints );

        dcbxPanelConstraints.insets = new Insets( 0, 10, 0, 5 );
        dcbxPanelConstraints.gridx = 5;
        dcbxPanelConstraints.gridy = 0;
        dcbxPanel.add( ConfiguredValueLabel, dcbxPanelConstraints );

        dcbxPanelConstraints.fill = GridBagConstraints.BOTH;
        dcbxPanelConstraints.gridx = 1;
        dcbxPanelConstraints.gridy = 1;
        dcbxPanelConstraints.insets = new Insets( 0, 0, 0, 0 );
        // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so this horizontal rule runs from
        // column 1 to the end of row 1.
        dcbxPanelConstraints.gridwidth = 0;
        dcbxPanel.add( dcbxVerticalSeparatorA, dcbxPanelConstraints );

        dcbxPanelConstraints.gridwidth = 1;
        dcbxPanelConstraints.gridx = 2;
        // A gridheight of 0 (REMAINDER) lets the vertical separators in columns 2 and 4 run from
        // row 1 down through the last row.
        dcbxPanelConstraints.gridheight = 0;
        dcbxPanel.add( dcbxVerticalSeparatorD, dcbxPanelConstraints );

        dcbxPanelConstraints.gridwidth = 1;
        dcbxPanelConstraints.gridx = 4;
        dcbxPanelConstraints.gridheight = 0;
        dcbxPanel.add( dcbxVerticalSeparatorB, dcbxPanelConstraints );

        dcbxPanelConstraints.fill = GridBagConstraints.NONE;
        dcbxPanelConstraints.gridheight = 1;
        dcbxPanelConstraints.gridy = 2;
        dcbxPanelConstraints.gridx = 0;
        dcbxPanelConstraints.insets = new Insets( 10, 0, 0, 0 );
        dcbxPanel.add( UifPortTypeLabel, dcbxPanelConstraints );

        dcbxPanelConstraints.gridx = 3;
        dcbxPanelConstraints.insets = new Insets( 10, 10, 0, 0 );
        dcbxPanel.add( CurrentUifPortTypeField, dcbxPanelConstraints );

        // The configured label and the combo box below share column 5 of row 2, and the mode
        // methods show one or the other. Row 3 repeats this for pause type.
        dcbxPanelConstraints.gridx = 5;
        dcbxPanel.add( ConfiguredUifPortTypeField, dcbxPanelConstraints );

        dcbxPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        // The 170-pixel right inset limits how far HORIZONTAL fill stretches the combo box across
        // the column.
        dcbxPanelConstraints.insets = new Insets( 5, 10, 2, 170 );
        dcbxPanel.add( ConfiguredUifPortTypeComboBox, dcbxPanelConstraints );

        dcbxPanelConstraints.fill = GridBagConstraints.NONE;
        dcbxPanelConstraints.insets = new Insets( 5, 0, 0, 0 );
        dcbxPanelConstraints.gridx = 0;
        dcbxPanelConstraints.gridy = 3;
        dcbxPanel.add( PauseTypeLabel, dcbxPanelConstraints );
        dcbxPanelConstraints.gridx = 3;
        dcbxPanelConstraints.insets = new Insets( 5, 10, 0, 0 );
        dcbxPanel.add( CurrentPauseTypeField, dcbxPanelConstraints );
        dcbxPanelConstraints.gridx = 5;
        dcbxPanel.add( ConfiguredPauseTypeField, dcbxPanelConstraints );

        dcbxPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        dcbxPanelConstraints.insets = new Insets( 2, 10, 0, 170 );
        dcbxPanel.add( ConfiguredPauseTypeComboBox, dcbxPanelConstraints );

        dcbxPanelConstraints.fill = GridBagConstraints.NONE;
        dcbxPanelConstraints.gridx = 0;
        dcbxPanelConstraints.gridy = 4;
        dcbxPanelConstraints.insets = new Insets( 5, 0, 0, 0 );
        dcbxPanel.add( PFCPriorityLabel, dcbxPanelConstraints );

        dcbxPanelConstraints.gridx = 3;
        dcbxPanelConstraints.insets = new Insets( 5, 10, 0, 0 );
        dcbxPanel.add( CurrentPFCPriorityField, dcbxPanelConstraints );

        dcbxPanelConstraints.gridx = 5;
        dcbxPanelConstraints.insets = new Insets( 0, 5, 0, 0 );
        dcbxPanel.add( PFCPriorityCheckBoxPanel, dcbxPanelConstraints );


        // main panel structure

        JPanel mainPanel = new JPanel();
        // Main panel grid: the DCBX table in row 0 and the priority-group table in row 1, both
        // spanning three columns. Row 2 holds the linkage cell, Defaults and Apply.
        GridBagLayout mainPanelBag = new GridBagLayout();
        GridBagConstraints mainPanelConstraints = new GridBagConstraints();

        mainPanel.setLayout( mainPanelBag );
        mainPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        mainPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
        mainPanelConstraints.insets = new Insets( 10, 0, 10, 0 );
        mainPanelConstraints.weightx = 100;
        mainPanelConstraints.weighty = 100;
        mainPanelConstraints.gridwidth = 3;
        mainPanelConstraints.gridx = 0;
        mainPanelConstraints.gridy = 0;
        mainPanel.add( dcbxPanel, mainPanelConstraints );
        mainPanelConstraints.fill = GridBagConstraints.BOTH;
        mainPanelConstraints.insets = new Insets( 0, 0, 0, 0 );
        mainPanelConstraints.gridwidth = 3;
        mainPanelConstraints.gridy = 1;
        mainPanel.add( pgPanel, mainPanelConstraints );

        mainPanelConstraints.fill = GridBagConstraints.NONE;
        mainPanelConstraints.weightx = 80;
        mainPanelConstraints.weighty = 0;
        mainPanelConstraints.gridwidth = 1;
        mainPanelConstraints.gridy = 2;
        mainPanelConstraints.gridx = 0;
        mainPanelConstraints.anchor = GridBagConstraints.WEST;
        mainPanelConstraints.insets = new Insets( 5, 10, 5, 0 );
        mainPanel.add( pfcLinkageEnablePanel, mainPanelConstraints );
        // buttonPanelFiller shares column 0 of row 2 with the linkage panel. When hidePhase2Fields
        // hides the linkage panel, the filler keeps Defaults and Apply pushed to the right.
        mainPanel.add( buttonPanelFiller, mainPanelConstraints );

        mainPanelConstraints.weightx = 10;
        mainPanelConstraints.gridwidth = 1;
        mainPanelConstraints.gridx = 1;
        mainPanelConstraints.gridy = 2;
        mainPanelConstraints.insets = new Insets( 5, 0, 5, 0 );
        mainPanelConstraints.anchor = GridBagConstraints.EAST;
        mainPanel.add( defaultButton, mainPanelConstraints );
        mainPanelConstraints.gridwidth = 1;
        mainPanelConstraints.gridx = 2;
        mainPanelConstraints.anchor = GridBagConstraints.EAST;
        mainPanelConstraints.insets = new Insets( 5, 0, 5, 10 );
        mainPanel.add( applyButton, mainPanelConstraints );

        // Only the main panel scrolls. The firmware and FCoE panels above it stay fixed.
        JScrollPane mainPanelscrollPane = new JScrollPane( mainPanel );


        mainPanel.setBorder( BorderFactory.createTitledBorder( "Converged Enhanced Ethernet" ) );


        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // Row 0 puts the firmware and FCoE panels side by side. Row 1 holds the scrollable main
        // panel, which spans both columns and gets all the extra space through weights of 100.
        this.setLayout(new GridBagLayout());
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = new Insets( 15, 0, 10, 10 );
        this.add( firmwarePanel, gridBagConstraints );
        gridBagConstraints.insets = new Insets( 15, 10, 10, 0 );
        gridBagConstraints.gridx = 1;
        this.add( FCoEPanel, gridBagConstraints );

        gridBagConstraints.insets = new Insets( 10, 0, 0, 0 );
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 100.0;
        gridBagConstraints.gridwidth = 2;
        this.add( mainPanelscrollPane, gridBagConstraints );

        // isReadOnly still has its initial false value here, so the panel is built in
        // configuration mode. fillOutForm recomputes the mode for each port once its data is
        // loaded.
        if( isReadOnly )
            setReadOnlyMode();
        else
            setConfigurationMode();


        // Button row of the firmware download dialog
        
        DownloadDialogButtonPanel = new JPanel();
        // One row of four equal cells. The three blank labels push the Cancel button into the
        // rightmost cell.
        DownloadDialogButtonPanel.setLayout(new GridLayout(1, 4, 5, 5));
        DownloadDialogButtonPanel.add( blankLabel1 );
        DownloadDialogButtonPanel.add( blankLabel2 );
        DownloadDialogButtonPanel.add( blankLabel3 );
        DownloadDialogButtonPanel.add( DownloadDialogCancelButton );



        // Add listeners last.

        UpdateFirmwareButton.addActionListener( new ActionListener() {
            // Each click builds a new modal dialog around a new CeeDownloadDialog for the current
            // port and its cached ceeInfo. Because the dialog is modal, show() returns only after
            // the dialog is disposed. The shared Cancel panel moves into this dialog each time.
            public void actionPerformed( ActionEvent e ) {
                // Stored in the shared dialog field so that DownloadDialogCancelButton's listener
                // can dispose it. The FIP dialog uses the same field.
                dialog = new JDialog(
                         hBAnyware,
                        "OneCommand\u2122 Manager CEE Firmware Download",
                         true );
                ceeDownloadDialog = new CeeDownloadDialog(  
                                         hBAnyware, rmapi, fwTarget, ceeInfo, 
                                         DownloadDialogCancelButton, dialog);
                Container contentPane = dialog.getContentPane();
                contentPane.add( ceeDownloadDialog, BorderLayout.CENTER );
                contentPane.add( DownloadDialogButtonPanel, BorderLayout.SOUTH );

                dialog.setDefaultCloseOperation( JDialog.DISPOSE_ON_CLOSE );
                dialog.pack();
                dialog.setLocationRelativeTo( null );
                dialog.show();
            }
        });


        // Disposes whichever dialog the shared field holds, then re-reads the CEE parameters so a
        // new firmware revision and settings appear without reloading the port.
        DownloadDialogCancelButton.addActionListener( new ActionListener () {
            public void actionPerformed( ActionEvent e ) {
                dialog.dispose();

                // refresh the CEE fields after the download dialog closes
                updateCeeFields();
            }
        });


        // Only SELECTED events count, because a combo change also sends a DESELECTED event for the
        // old item. The hidden label is kept equal to the combo so that switching to read-only
        // mode shows the edited value.
        ConfiguredPauseTypeComboBox.addItemListener( new ItemListener() {
        	public void itemStateChanged( ItemEvent e )
        	{
                if( e.getStateChange() == ItemEvent.SELECTED ) {
                    if( ConfiguredPauseTypeComboBox.getSelectedIndex() ==
                        PAUSE_TYPE_DROP_DOWN_INDEX_PFC )
                        ConfiguredPauseTypeField.setText( "Per Priority" );
                    else
                    if( ConfiguredPauseTypeComboBox.getSelectedIndex() ==
                        PAUSE_TYPE_DROP_DOWN_INDEX_SP )
                        ConfiguredPauseTypeField.setText( "Standard" );
                    setButtons();
                }
            }
        });

        // Each of the eight PFC checkboxes re-evaluates the Apply and Defaults state on both check
        // and uncheck. The listeners differ only in which box they watch.
        ConfiguredPFCPriorityCheckBox0.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if (e.getStateChange() == ItemEvent.SELECTED ||
                    e.getStateChange() == ItemEvent.DESELECTED)
                    setButtons();
            }
        });

        ConfiguredPFCPriorityCheckBox1.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if (e.getStateChange() == ItemEvent.SELECTED ||
                    e.getStateChange() == ItemEvent.DESELECTED)
                    setButtons();
            }
        });

        ConfiguredPFCPriorityCheckBox2.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if (e.getStateChange() == ItemEvent.SELECTED ||
                    e.getStateChange() == ItemEvent.DESELECTED)
                    setButtons();
            }
        });

        ConfiguredPFCPriorityCheckBox3.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if (e.getStateChange() == ItemEvent.SELECTED ||
                    e.getStateChange() == ItemEvent.DESELECTED)
                    setButtons();
            }
        });

        ConfiguredPFCPriorityCheckBox4.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if (e.getStateChange() == ItemEvent.SELECTED ||
                    e.getStateChange() == ItemEvent.DESELECTED)
                    setButtons();
            }
        });

        ConfiguredPFCPriorityCheckBox5.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if (e.getStateChange() == ItemEvent.SELECTED ||
                    e.getStateChange() == ItemEvent.DESELECTED)
                    setButtons();
            }
        });

        ConfiguredPFCPriorityCheckBox6.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if (e.getStateChange() == ItemEvent.SELECTED ||
                    e.getStateChange() == ItemEvent.DESELECTED)
                    setButtons();
            }
        });

        ConfiguredPFCPriorityCheckBox7.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if (e.getStateChange() == ItemEvent.SELECTED ||
                    e.getStateChange() == ItemEvent.DESELECTED)
                    setButtons();
            }
        });

        // Changing the FCoE priority runs three steps in order. First, the PG1/PG2 boxes of the
        // previous priority are re-enabled (only with ETS data). Next, all PFC boxes are
        // re-enabled. Last, the new priority is locked: its PFC box is checked and disabled, and
        // its PG1/PG2 boxes are cleared and disabled. This keeps the form consistent with
        // verifyPG0ConfiguredPriorityMap. Example: moving from 3 to 5 frees PG boxes 3, locks PFC
        // box 5 on, and clears and locks PG boxes 5.
        ConfiguredFcoePriorityComboBox.addItemListener( new ItemListener() {
        	public void itemStateChanged( ItemEvent e )
        	{
                if( e.getStateChange() == ItemEvent.SELECTED )
                {

                    // Restore in the user interface everything
                    // associated with the previous configured FCoE priority
                    // selection so that it is available again for
                    // PG1 or PG2 priority mapping selection by the user.

                    if( etsDataAvailable )
                    {
                        // Values outside 0 to 6 take the priority-7 branch here, as they do in the
                        // second switch below.
                        switch( previousConfiguredFcoePriorityIndex )
                        {
                            case FCOE_COS_DROP_DOWN_INDEX_COS0:
                                PG1PriorityMapCheckBox0.setEnabled( true );
                                PG2PriorityMapCheckBox0.setEnabled( true );
                            break;
        
                            case FCOE_COS_DROP_DOWN_INDEX_COS1:
                                PG1PriorityMapCheckBox1.setEnabled( true );
                                PG2PriorityMapCheckBox1.setEnabled( true );
                            break;
        
                            case FCOE_COS_DROP_DOWN_INDEX_COS2:
                                PG1PriorityMapCheckBox2.setEnabled( true );
                                PG2PriorityMapCheckBox2.setEnabled( true );
                            break;
        
                            case FCOE_COS_DROP_DOWN_INDEX_COS3:
                                PG1PriorityMapCheckBox3.setEnabled( true );
                                PG2PriorityMapCheckBox3.setEnabled( true );
                            break;
        
                            case FCOE_COS_DROP_DOWN_INDEX_COS4:
                                PG1PriorityMapCheckBox4.setEnabled( true );
                                PG2PriorityMapCheckBox4.setEnabled( true );
                            break;
        
                            case FCOE_COS_DROP_DOWN_INDEX_COS5:
                                PG1PriorityMapCheckBox5.setEnabled( true );
                                PG2PriorityMapCheckBox5.setEnabled( true );
                            break;
        
                            case FCOE_COS_DROP_DOWN_INDEX_COS6:
                                PG1PriorityMapCheckBox6.setEnabled( true );
                                PG2PriorityMapCheckBox6.setEnabled( true );
                            break;
        
                            case FCOE_COS_DROP_DOWN_INDEX_COS7:
                            default:
                                PG1PriorityMapCheckBox7.setEnabled( true );
                                PG2PriorityMapCheckBox7.setEnabled( true );
                            break;
                        }
                    }


                    // Re-enables all eight PFC boxes, which releases the lock on the previous
                    // priority's box. That box keeps whatever checked state it had.
                    enableCheckBoxes();
                    int cosIndexSelected =
                        ConfiguredFcoePriorityComboBox.getSelectedIndex();

                    // getSelectedIndex returns -1 when nothing is selected. Like any value outside
                    // 0 to 6, -1 falls to the default branch and is treated as priority 7.
                    switch( cosIndexSelected )
                    {
                        case FCOE_COS_DROP_DOWN_INDEX_COS0:
                            ConfiguredPFCPriorityCheckBox0.setSelected( true );
                            ConfiguredPFCPriorityCheckBox0.setEnabled( false );
                            ConfiguredFcoePriorityField.setText( "0" );
                            PG1PriorityMapCheckBox0.setSelected( false );
                            PG2PriorityMapCheckBox0.setSelected( false );
                            PG1PriorityMapCheckBox0.setEnabled( false );
                            PG2PriorityMapCheckBox0.setEnabled( false );
                        break;
    
                        case FCOE_COS_DROP_DOWN_INDEX_COS1:
                            ConfiguredPFCPriorityCheckBox1.setSelected( true );
                            ConfiguredPFCPriorityCheckBox1.setEnabled( false );
                            ConfiguredFcoePriorityField.setText( "1" );
                            PG1PriorityMapCheckBox1.setSelected( false );
                            PG2PriorityMapCheckBox1.setSelected( false );
                            PG1PriorityMapCheckBox1.setEnabled( false );
                            PG2PriorityMapCheckBox1.setEnabled( false );
                        break;

                        case FCOE_COS_DROP_DOWN_INDEX_COS2:
                            ConfiguredPFCPriorityCheckBox2.setSelected( true );
                            ConfiguredPFCPriorityCheckBox2.setEnabled( false );
                            ConfiguredFcoePriorityField.setText( "2" );
                            PG1PriorityMapCheckBox2.setSelected( false );
                            PG2PriorityMapCheckBox2.setSelected( false );
                            PG1PriorityMapCheckBox2.setEnabled( false );
                            PG2PriorityMapCheckBox2.setEnabled( false );
                        break;

                        case FCOE_COS_DROP_DOWN_INDEX_COS3:
                            ConfiguredPFCPriorityCheckBox3.setSelected( true );
                            ConfiguredPFCPriorityCheckBox3.setEnabled( false );
                            ConfiguredFcoePriorityField.setText( "3" );
                            PG1PriorityMapCheckBox3.setSelected( false );
                            PG2PriorityMapCheckBox3.setSelected( false );
                            PG1PriorityMapCheckBox3.setEnabled( false );
                            PG2PriorityMapCheckBox3.setEnabled( false );
                        break;

                        case FCOE_COS_DROP_DOWN_INDEX_COS4:
                            ConfiguredPFCPriorityCheckBox4.setSelected( true );
                            ConfiguredPFCPriorityCheckBox4.setEnabled( false );
                            ConfiguredFcoePriorityField.setText( "4" );
                            PG1PriorityMapCheckBox4.setSelected( false );
                            PG2PriorityMapCheckBox4.setSelected( false );
                            PG1PriorityMapCheckBox4.setEnabled( false );
                            PG2PriorityMapCheckBox4.setEnabled( false );
                        break;

                        case FCOE_COS_DROP_DOWN_INDEX_COS5:
                            ConfiguredPFCPriorityCheckBox5.setSelected( true );
                            ConfiguredFcoePriorityField.setText( "5" );
                            ConfiguredPFCPriorityCheckBox5.setEnabled( false );
                            PG1PriorityMapCheckBox5.setSelected( false );
                            PG2PriorityMapCheckBox5.setSelected( false );
                            PG1PriorityMapCheckBox5.setEnabled( false );
                            PG2PriorityMapCheckBox5.setEnabled( false );
                        break;

                        case FCOE_COS_DROP_DOWN_INDEX_COS6:
                            ConfiguredPFCPriorityCheckBox6.setSelected( true );
                            ConfiguredPFCPriorityCheckBox6.setEnabled( false );
                            ConfiguredFcoePriorityField.setText( "6" );
                            PG1PriorityMapCheckBox6.setSelected( false );
                            PG2PriorityMapCheckBox6.setSelected( false );
                            PG1PriorityMapCheckBox6.setEnabled( false );
                            PG2PriorityMapCheckBox6.setEnabled( false );
                        break;

                        case FCOE_COS_DROP_DOWN_INDEX_COS7:
                        default:
                            ConfiguredPFCPriorityCheckBox7.setSelected( true );
                            ConfiguredPFCPriorityCheckBox7.setEnabled( false );
                            ConfiguredFcoePriorityField.setText( "7" );
                            PG1PriorityMapCheckBox7.setSelected( false );
                            PG2PriorityMapCheckBox7.setSelected( false );
                            PG1PriorityMapCheckBox7.setEnabled( false );
                            PG2PriorityMapCheckBox7.setEnabled( false );
                        break;
                    }
                    // Remembered so the next change knows which PG1/PG2 boxes to re-enable.
                    // setFcoeUserIntfcCntrls writes it too when values are loaded from the
                    // adapter.
                    previousConfiguredFcoePriorityIndex = cosIndexSelected;
                    setButtons();
                }
            }
        });

        // A port-type change only re-evaluates the buttons. The matching label is refreshed from
        // the adapter by updateCeeFields.
        ConfiguredUifPortTypeComboBox.addItemListener( new ItemListener() {
        	public void itemStateChanged( ItemEvent e )
        	{
                if( e.getStateChange() == ItemEvent.SELECTED )
                    setButtons();
            }
        });

        // Keeps a priority out of both PG1 and PG2 at once. Checking PG1 box n unchecks PG2 box n,
        // which in turn runs that box's own listener and a second setButtons call. setButtons runs
        // on both check and uncheck.
        PG1PriorityMapCheckBox0.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if( PG1PriorityMapCheckBox0.isSelected() )
                    PG2PriorityMapCheckBox0.setSelected( false );
                setButtons();
            }
        });

        PG1PriorityMapCheckBox1.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if( PG1PriorityMapCheckBox1.isSelected() )
                    PG2PriorityMapCheckBox1.setSelected( false );
                setButtons();
            }
        });

        PG1PriorityMapCheckBox2.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if( PG1PriorityMapCheckBox2.isSelected() )
                    PG2PriorityMapCheckBox2.setSelected( false );
                setButtons();
            }
        });

        PG1PriorityMapCheckBox3.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if( PG1PriorityMapCheckBox3.isSelected() )
                    PG2PriorityMapCheckBox3.setSelected( false );
                setButtons();
            }
        });

        PG1PriorityMapCheckBox4.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if( PG1PriorityMapCheckBox4.isSelected() )
                    PG2PriorityMapCheckBox4.setSelected( false );
                setButtons();
            }
        });

        PG1PriorityMapCheckBox5.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if( PG1PriorityMapCheckBox5.isSelected() )
                    PG2PriorityMapCheckBox5.setSelected( false );
                setButtons();
            }
        });

        PG1PriorityMapCheckBox6.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if( PG1PriorityMapCheckBox6.isSelected() )
                    PG2PriorityMapCheckBox6.setSelected( false );
                setButtons();
            }
        });

        PG1PriorityMapCheckBox7.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if( PG1PriorityMapCheckBox7.isSelected() )
                    PG2PriorityMapCheckBox7.setSelected( false );
                setButtons();
            }
        });

        // PG2 mirror of the PG1 rule: checking PG2 box n unchecks PG1 box n.
        PG2PriorityMapCheckBox0.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if( PG2PriorityMapCheckBox0.isSelected() )
                    PG1PriorityMapCheckBox0.setSelected( false );
                setButtons();
            }
        });

        PG2PriorityMapCheckBox1.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if( PG2PriorityMapCheckBox1.isSelected() )
                    PG1PriorityMapCheckBox1.setSelected( false );
                setButtons();
            }
        });

        PG2PriorityMapCheckBox2.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if( PG2PriorityMapCheckBox2.isSelected() )
                    PG1PriorityMapCheckBox2.setSelected( false );
                setButtons();
            }
        });

        PG2PriorityMapCheckBox3.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if( PG2PriorityMapCheckBox3.isSelected() )
                    PG1PriorityMapCheckBox3.setSelected( false );
                setButtons();
            }
        });

        PG2PriorityMapCheckBox4.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if( PG2PriorityMapCheckBox4.isSelected() )
                    PG1PriorityMapCheckBox4.setSelected( false );
                setButtons();
            }
        });

        PG2PriorityMapCheckBox5.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if( PG2PriorityMapCheckBox5.isSelected() )
                    PG1PriorityMapCheckBox5.setSelected( false );
                setButtons();
            }
        });

        PG2PriorityMapCheckBox6.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if( PG2PriorityMapCheckBox6.isSelected() )
                    PG1PriorityMapCheckBox6.setSelected( false );
                setButtons();
            }
        });

        PG2PriorityMapCheckBox7.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                if( PG2PriorityMapCheckBox7.isSelected() )
                    PG1PriorityMapCheckBox7.setSelected( false );
                setButtons();
            }
        });


        // The linkage checkbox only affects the button state. The CEE apply step writes it as
        // parameter 6.
        pfcLinkageEnable.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent e ) {
                setButtons();
            }
        });

        // setControlsDefault changes only the form, and the adapter is untouched until Apply.
        // setButtons then enables Apply if the defaults differ from the adapter's configured
        // values.
        defaultButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                setControlsDefault();
                setButtons();
            }
        } );

        // Re-reads the FIP parameters first so the dialog opens with the adapter's current values.
        // It then shows a modal FipDialog with the shared OK/Cancel panel below it. The dialog is
        // stored in the shared field that the OK and Cancel handlers dispose.
        configureFipButton.addActionListener( new ActionListener() {
            public void actionPerformed( final ActionEvent e ) {
                updateFipFields(); // refresh FIP data before showing the dialog


                fipDialog = new FipDialog( hBAnyware, ceeTemplate );
                dialog = new JDialog( hBAnyware, "Configure FIP", true );
                Container contentPane = dialog.getContentPane();
                contentPane.setLocation( 0, 0 );
                contentPane.add( fipDialog, BorderLayout.CENTER );
                contentPane.add( fipDialogButtonPanel, BorderLayout.SOUTH );
                dialog.pack();
                dialog.setLocationRelativeTo( hBAnyware );
                dialog.show();
            }
        } );

        // Validation runs first, and if it fails nothing is written. CEE parameters are written
        // before the priority-group data, and the priority-group write is skipped without ETS
        // data. setButtons then compares the form with the caches that the writes refreshed.
        applyButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e )
            {

                // The validation method returns 0 when every check passes, and always returns 0
                // when no ETS data is loaded.
                if( ((verifyHornetConfigurationData() == 0) ) )
                {
                     applyMenloChanges();
                     if( etsDataAvailable )
                         applyEtsChanges();
                     
                    setButtons();
                }
                else
                {
                    // Apply is enabled again after a rejected attempt, so the user can correct the
                    // form and retry without another edit.
                    applyButton.setEnabled( true );
                }
            }
        });


        // Handles OK in the FIP dialog according to the status from setFipData. Status 1 shows a
        // no-change warning and writes nothing. Status 0 writes the panel's FIP info and
        // refreshes. Status 5 leaves the dialog open. Any other status just closes it.
        fipSaveButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                String s2 = "";
                String s3 = "";

                int saveStatus = 0;

                int status = fipDialog.setFipData();

                if( status == 1 )
                {

JOptionPane.showMessageDialog( hBAnyware,
				    "No changes requested. No changes made.",
				    "FIP Configuration",
				    JOptionPane.WARNING_MESSAGE);
                }
                else
                if( status == 0 )
                {
                    // Sends the panel's fcoeFipInfo object for the current port. A nonzero result
                    // shows an error dialog, but the FIP fields are re-read either way.
                    saveStatus = rmapi.RmSetFcoeFipsParams( fwTarget.getProxyAddress(),
                                                            fwTarget.getPortWWN(),
                                                            fcoeFipInfo );
                    if( saveStatus != 0 )
                    {

JOptionPane.showMessageDialog( hBAnyware,
				    "Error setting FIP parameters.",
				    "FIP Parameter Configuration",
				    JOptionPane.ERROR_MESSAGE);
                    }
                    // Re-reading after the write attempt lets the FIP Mode label show what the
                    // adapter now reports.
                    updateFipFields();
                }

                // status 5 keeps the dialog open
                if( !(status == 5) )
                    dialog.dispose();
            }
        });

        // Closes the FIP dialog without writing anything. The FIP label keeps the values read when
        // the dialog opened.
        fipCancelButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                dialog.dispose();
            }
        });

    }

    /**
     * Only sets a BorderLayout. The constructor replaces it with a GridBagLayout before any
     * component is added.
     */
    private void initComponents()
	{
        this.setLayout( new BorderLayout() );
    }


    /**
     * Loads a port into the panel. Every exit path clears fillingOutForm, and each failed read
     * sets the affected widgets to "n/a" before an error dialog is shown. The order of reads
     * matters: CEE data sets the FCoE priority only when ETS data is off, and the later ETS read
     * decides etsDataAvailable for the mode methods.
     */
    public void fillOutForm( PortInfo newFwTarget )
	{
        int status;


        HbaPortAttributes hpa = new HbaPortAttributes();



        // These resets run even when a fill is already in progress and the guard below returns
        // early. A second call therefore still changes the target port and the visible state.
        fwTarget = newFwTarget;
        messageLabel.setVisible( false );
        pfcLinkageEnable.setVisible( true );

        applyButton.setEnabled( false );
        totalBwField.setEnabled( false );
        
        addnlMenloDataAvailable = true;
        // ETS availability is switched off until the status probes and the ETS read later in this
        // method decide it again.
        etsDataAvailable = false;
        
        updatingControls = false;

        // Guard against re-entry: a call made while a fill is still running returns here. Each
        // later return path clears the flag again.
        if( fillingOutForm )
            return;

        fillingOutForm = true;

        // Port attributes are read into a local object. Only the port state is kept, and it is
        // copied into the target below.
        status =  rmapi.RmGetAdapterPortAttributes(
                                fwTarget.getProxyAddress(),
                                fwTarget.getPortWWN(),
                                hpa,
                                false );

        // On failure every field is set to "n/a" and the controls are disabled before the method
        // decides what to tell the user.
        if( status != 0 )
        {
            setAllDataToUnknown();

            // A download or reset in progress is the one failure that returns without a message.
            if( (newFwTarget.getDownloadStatus() == 1) ||
                (newFwTarget.getResetStatus() == 1) )
            {          
                // A download or reset is in progress: no message.
                fillingOutForm = false;


                return;

            }
            else
            {
                String errorString = new String( "" );
                // Status 231 produces an over-temperature message. In that case the port gets a
                // fixed link-status value and the reset button stays enabled. Any other status
                // clears the port's display state and disables the reset button.
                if( status == 231 )
                {
                    newFwTarget.setLinkStatus( -301989888 );
                    hBAnyware.sendCurrentNodeChangedEvent();
                    hBAnyware.enableResetButton();

                    errorString = "This adapter is reporting an Over-Temperature condition.";
                }
                else
                {
                    newFwTarget.setHbaDisplayStates( false );
                    hBAnyware.sendCurrentNodeChangedEvent();
                    hBAnyware.disableResetButton();

                    errorString = "Board not responding to adapter port attributes request. Configuration unavailable.";
                }
JOptionPane.showMessageDialog( hBAnyware,
				    errorString,
				    "CEE/FCoE Parameter Configuration",
				    JOptionPane.ERROR_MESSAGE );
                fillingOutForm = false;
                return;
            }
        }


        // On success the port's link state and display state are refreshed, and the parent window
        // is told the current node changed before the panel is filled.
        newFwTarget.setLinkStatus( hpa.getPortState() );
        newFwTarget.setHbaDisplayStates( true );
        hBAnyware.sendCurrentNodeChangedEvent();
        hBAnyware.enableResetButton();


        // A port that is not the selected one gets its state updated, but the panel's data fields
        // are left alone.
        if( !newFwTarget.isSelected() )
        {
            fillingOutForm = false;
            return;
        }


        // New, empty info objects replace the previous port's data before any query fills them.
        // The download dialog opened later receives this ceeInfo instance.
        ceeInfo = new CeeInfo();
        ceeAddnlInfo = new CeeAddnlInfo();
        fcoePgGetInfo = new FcoePgGetInfo();
        fcoeFipInfo = new FcoeFipInfo();


        // ETS data is not available on phase 1 Hornet adapters or on
        // HBAnyware 4.0 hosts.

        if( isPhase1Hornet() || isAdapterHbanyware40() )
        {
            // Each status probe issues its own additional-parameters query, and a result of 248 or
            // 2 turns ETS off here. updateEtsPgBwFields below sets the flag again from its own
            // read.
            etsDataAvailable = false;
        }
        else
        {
            etsDataAvailable = true;    
        }


        // A nonzero status is handled much like the attribute failure above. The one difference is
        // a more specific message when the link is down and the status-2 probe matches.
        status = updateCeeFields();
        if( status != 0 )
        {
            String errorString = new String( "" );
            if( status == 231 )
            {
                newFwTarget.setLinkStatus( -301989888 );
                hBAnyware.sendCurrentNodeChangedEvent();
                hBAnyware.enableResetButton();

                errorString = "This adapter is reporting an Over-Temperature condition.";
            }
            else
            {
                newFwTarget.setHbaDisplayStates( false );
                hBAnyware.sendCurrentNodeChangedEvent();
                hBAnyware.disableResetButton();

                // This condition calls the status-2 probe again, which issues one more query. A
                // CIM port gets its own message text.
                if( !newFwTarget.isLinkUp() &&
                isAdapterHbanyware40() )
                {
                    if( newFwTarget.isCIMPort() )
                        errorString = "Cee configuration currently unavailable on CIM provider host systems.\n";
                    else
                        errorString = "This is an HBAnyware 4.0 version system with the link down.\n" +
		           	 "Bring link up to make configuration changes.\n" +
				 "Upgrade HBAnyware version from 4.0 to any later version.";
                }
                else
                    errorString = "Board not responding to configuration requests. Configuration unavailable.";
            }

JOptionPane.showMessageDialog( hBAnyware,
				    errorString,
				    "CEE/FCoE Parameter Configuration",
				    JOptionPane.ERROR_MESSAGE );
            fillingOutForm = false;
            return;
        }

        // Sets etsStatus and, through enableEtsPgControlsData or setEtsPgDataToUnknown, also sets
        // etsDataAvailable. This overrides the probe result above.
        updateEtsPgBwFields();

        // When the ETS read failed, the additional and FIP data are marked unknown and the
        // priority-group, FIP and linkage widgets are hidden. When it succeeded, they are shown
        // and loaded.
        if( etsStatus != 0 )
        {
            setAddnlCeeDataToUnknown();
            setFipDataToUnknown();
            hidePhase2Fields();
        }
        else
        {
            showPhase2Fields();
            updateAddnlCeeFields();
            updateFipFields();
        }

        // The mode is set after the data loads because setConfigurationMode enables the ETS
        // checkboxes, bandwidth fields and linkage checkbox only when etsDataAvailable is true.
        isReadOnly = ( hBAnyware.isReadOnly() || fcoeReadOnlyFlag );
        if( isReadOnly )
            setReadOnlyMode();
        else
            setConfigurationMode();

        fillingOutForm = false;
    }

    /**
     * Checks two rules for the selected FCoE priority n: PG1 box n and PG2 box n must both be
     * clear, and PFC box n must be checked. The first rule that fails shows an error dialog and
     * makes the method return false. Example: FCoE priority 3 with PG2 box 3 checked fails the
     * first rule.
     */
    public boolean verifyPG0ConfiguredPriorityMap()
    {
        boolean approved = true;
        String errorString = "";


        // The PG0 (FCoE) priority must appear neither in the PG1 nor in
        // the PG2 priority map, and it must be selected in the
        // configured PFC priority map.

        int cosIndexSelected = ConfiguredFcoePriorityComboBox.getSelectedIndex();
                                     
        // The combo index is the priority number, so case n tests box n.
        switch( cosIndexSelected )
        {
            case FCOE_COS_DROP_DOWN_INDEX_COS0:
                if( PG1PriorityMapCheckBox0.isSelected() ||
                    PG2PriorityMapCheckBox0.isSelected() )
                    approved = false;
            break;

            case FCOE_COS_DROP_DOWN_INDEX_COS1:
                if( PG1PriorityMapCheckBox1.isSelected() ||
                    PG2PriorityMapCheckBox1.isSelected() )
                    approved = false;
            break;

            case FCOE_COS_DROP_DOWN_INDEX_COS2:
                if( PG1PriorityMapCheckBox2.isSelected() ||
                    PG2PriorityMapCheckBox2.isSelected() )
                    approved = false;
            break;

            case FCOE_COS_DROP_DOWN_INDEX_COS3:
                if( PG1PriorityMapCheckBox3.isSelected() ||
                    PG2PriorityMapCheckBox3.isSelected() )
                    approved = false;
            break;

            case FCOE_COS_DROP_DOWN_INDEX_COS4:
                if( PG1PriorityMapCheckBox4.isSelected() ||
                    PG2PriorityMapCheckBox4.isSelected() )
                    approved = false;
            break;

            case FCOE_COS_DROP_DOWN_INDEX_COS5:
                if( PG1PriorityMapCheckBox5.isSelected() ||
                    PG2PriorityMapCheckBox5.isSelected() )
                    approved = false;
            break;

            case FCOE_COS_DROP_DOWN_INDEX_COS6:
                if( PG1PriorityMapCheckBox6.isSelected() ||
                    PG2PriorityMapCheckBox6.isSelected() )
                    approved = false;
            break;

            case FCOE_COS_DROP_DOWN_INDEX_COS7:
                if( PG1PriorityMapCheckBox7.isSelected() ||
                    PG2PriorityMapCheckBox7.isSelected() )
                    approved = false;
            break;

            // No selection (-1) or an index past 7 is rejected under the first rule.
            default:
                approved = false;
            break;
        }


        if( !approved )
        {

JOptionPane.showMessageDialog( hBAnyware,
				    "Error: Invalid Configuration Data Requested: PG0 configured priority map\n" +
			            "selection cannot also be selected in either PG1 or PG2 configured priority\n" +
				    "maps. Change and re-try. No changes made",
				    "FCoE Advanced Configuration",
				    JOptionPane.ERROR_MESSAGE );

            // Returning at the first failed rule means only one error dialog appears.
            return approved;
        }



        // Now assure PG0 configured priority map selection is also
        // selected in configured PFC Priority Map

        switch( cosIndexSelected )
        {
            case FCOE_COS_DROP_DOWN_INDEX_COS0:
                if( !ConfiguredPFCPriorityCheckBox0.isSelected() )
                    approved = false;
            break;

            case FCOE_COS_DROP_DOWN_INDEX_COS1:
                if( !ConfiguredPFCPriorityCheckBox1.isSelected() )
                    approved = false;
            break;

            case FCOE_COS_DROP_DOWN_INDEX_COS2:
                if( !ConfiguredPFCPriorityCheckBox2.isSelected() )
                    approved = false;
            break;

            case FCOE_COS_DROP_DOWN_INDEX_COS3:
                if( !ConfiguredPFCPriorityCheckBox3.isSelected() )
                    approved = false;
            break;

            case FCOE_COS_DROP_DOWN_INDEX_COS4:
                if( !ConfiguredPFCPriorityCheckBox4.isSelected() )
                    approved = false;
            break;

            case FCOE_COS_DROP_DOWN_INDEX_COS5:
                if( !ConfiguredPFCPriorityCheckBox5.isSelected() )
                    approved = false;
            break;

            case FCOE_COS_DROP_DOWN_INDEX_COS6:
                if( !ConfiguredPFCPriorityCheckBox6.isSelected() )
                    approved = false;
            break;

            case FCOE_COS_DROP_DOWN_INDEX_COS7:
                if( !ConfiguredPFCPriorityCheckBox7.isSelected() )
                    approved = false;
            break;

            default:
            	System.out.println("logic error on ConfiguredFcoePriorityComboBox2" + " index; = " + cosIndexSelected);
                approved = false;
            break;
        }

        if( !approved )
        {

JOptionPane.showMessageDialog( hBAnyware,
				    "Error: Invalid Configuration Data Requested: PG0 configured priority map\n" +
			            "selection must also be selected in configured PFC Priority Map checkbox.\n" +
				    "Change and re-try. No changes made",
				    "FCoE Advanced Configuration",
				    JOptionPane.ERROR_MESSAGE );
        }

        return approved;
    }


    /**
     * Document that filters what is typed or pasted into a bandwidth field. Each insertion must
     * parse as a base-10 integer, and the text after splicing it in must parse to at most 100.
     * Otherwise the toolkit beeps and nothing is inserted. After each accepted change the total is
     * refreshed, and so is the button state unless updatingControls is set.
     */
    class BwIntegerDocument extends PlainDocument 
    {
        private JTextField textField;
        /**
         * Compared with the length before an insertion, so a field can reach maxlen + 1
         * characters. The 100 cap then bounds the value.
         */
        int maxlen;
        
        /**
         * Keeps the field so each insertion can be checked against the whole text it would
         * produce.
         */
        public BwIntegerDocument( JTextField textField, int length )
        {
            super();
            this.textField = textField ;
            maxlen = length;
        }

        public void insertString( int offset, String  str, AttributeSet attr ) throws BadLocationException 
        {
            Integer intData = null;
            String stage = null;
            int temp = 0;
            final int radix = 10;
            final int BW_MAX = 100;

            // Example with maxlen 2: from "10", another digit is allowed because the length 2 is
            // not above 2. Typing "0" then gives "100", which passes, while "1" gives "101", which
            // beeps at the cap check below.
            if( (textField ).getText().length() > maxlen )
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            try 
            {
                // The inserted piece on its own must parse, so a paste such as "4a" or a space is
                // refused as a whole.
                intData = Integer.parseInt( str, radix );
            } 
            catch( Exception e ) 
            {
                // Report the error and leave
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            // The insertion is an integer
            stage = ( textField).getText();
            // Rebuilds the text as it would look after the insertion. Example: with text "3",
            // typing "5" at offset 0 gives "53", and at offset 1 gives "35". Either one is tested
            // before anything changes.
            if( offset == 0 )
            {
                // Insertion is at 0: prepend
                stage = str + stage;
            } 
            else
            { 
                // Insertion elsewhere: splice in at the offset
                stage = stage.substring( 0, offset ) + str +
                        stage.substring( offset );
            }
            // The spliced text is parsed again, and any value above BW_MAX (100) is refused.
            temp = Integer.parseInt( stage, radix );

            if( temp > BW_MAX )
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            // We got this far, then pass it up to the PlainDocument to insert
            super.insertString( offset, str, attr );
            // updatingControls is true only during setControlsDefault. In that case the caller
            // runs setButtons once at the end instead of once per keystroke.
            if( !updatingControls )
                setButtons();
            updateTotalBw();
        }

        /**
         * Deletions always go through. JTextField.setText on these fields replaces text through
         * remove followed by insertString, so programmatic updates also refresh the total and the
         * buttons.
         */
        public void remove( int offset, int length ) throws BadLocationException 
        {
            String stage = ( textField ).getText();
            int temp = 0;
            final int radix = 10;

            if( offset == 0 )
            {
                stage = stage.substring( length );
            } 
            else 
            {
                if( offset == ( length - 1 ) ) 
                {
                    stage = stage.substring( 0, offset );
                } 
                else 
                {
                    stage = stage.substring( 0, offset ) +
                            stage.substring( offset + length );
                }
            }

            // setButtons and updateTotalBw run after the removal so they see the shortened text.
            super.remove( offset, length );
            if( !updatingControls )
                setButtons();
            updateTotalBw();
        }

    }

    /**
     * Sums the three configured-bandwidth fields into totalBwField, counting an empty field as 0.
     * Example: 40, 30 and an empty PG2 field show 70. The bandwidth documents call it after every
     * accepted change.
     */
    public void updateTotalBw()
    {
        int bw0 = 0;
        int bw1 = 0;
        int bw2 = 0;
        int totalBw = 0;
        

        String bw0Data = PG0ConfBwField.getText();
        String bw1Data = PG1ConfBwField.getText();
        String bw2Data = PG2ConfBwField.getText();

        if( bw0Data.length() > 0 )
            bw0 = Integer.parseInt( bw0Data );
                                       
        if( bw1Data.length() > 0 )
            bw1 = Integer.parseInt( bw1Data );

        if( bw2Data.length() > 0 )
            bw2 = Integer.parseInt( bw2Data );


        totalBw = bw0 + bw1 + bw2;

        totalBwField.setText( Integer.toString( totalBw ) );
    }


    /**
     * Checks the bandwidths in a fixed order: no field may be blank, the three must sum to exactly
     * 100, and none may exceed its group's maximum. The first failure shows one error dialog and
     * makes the method return false. Passing the blank check is what lets the later
     * Integer.parseInt calls here and in setConfiguredBandwidths succeed.
     */
    public boolean verifyBwChanges()
    {
        String errorString = "";

        String bw0Data = PG0ConfBwField.getText();
        String bw1Data = PG1ConfBwField.getText();
        String bw2Data = PG2ConfBwField.getText();
        

        if( bw0Data.length() < 1 )
        {
JOptionPane.showMessageDialog( hBAnyware,
				   "Error: Invalid Data:" +
				   " Configured bandwidth for PG0" +
				   " must be assigned a value" +
				   " (cannot be left blank).",
				   "FCoE Advanced Configuration",
				    JOptionPane.ERROR_MESSAGE );
            return false;
        }

        if( bw1Data.length() < 1 )
        {
JOptionPane.showMessageDialog( hBAnyware,
				   "Error: Invalid Data:" +
				   " Configured bandwidth for PG1" +
				   " must be assigned a value" +
				   " (cannot be left blank).",
				   "FCoE Advanced Configuration",
				    JOptionPane.ERROR_MESSAGE );
            return false;
        }

        if( bw2Data.length() < 1 )
        {
JOptionPane.showMessageDialog( hBAnyware,
				   "Error: Invalid Data:" +
				   " Configured bandwidth for PG2" +
				   " must be assigned a value" +
				   " (cannot be left blank).",
				   "FCoE Advanced Configuration",
				    JOptionPane.ERROR_MESSAGE );
            return false;
        }


        // All three fields are known to be non-empty here. The filtering document let in only
        // digits, so parseInt succeeds.
        int bw0 = Integer.parseInt( PG0ConfBwField.getText() );
        int bw1 = Integer.parseInt( PG1ConfBwField.getText() );
        int bw2 = Integer.parseInt( PG2ConfBwField.getText() );

        // Example: 40 + 30 + 20 is 90, so the total field shows 90 and the error is reported.
        if( ( bw0 + bw1 + bw2 ) != 100  )
        {
            totalBwField.setText( Integer.toString( bw0 + bw1 + bw2 ) );
JOptionPane.showMessageDialog( hBAnyware,
				   "Error: Invalid Data:" +
				   " Configured Bandwidths" +
				   " for PG0, PG1, and PG2" +
				   " must add up to 100%.",
				   "FCoE Advanced Configuration",
				    JOptionPane.ERROR_MESSAGE );
            return false;
        }
        
        // Sets the total to the passing sum before the per-group maxima are checked.
        totalBwField.setText( "100" );

        // Now verify that the selected bandwidth is not more than the
        // maximum allowed for that bandwidth

        int maxBwPg0 = ceeTemplate.fcoePgGetInfo.getPgMaxBandwidth( 0 );
        int maxBwPg1 = ceeTemplate.fcoePgGetInfo.getPgMaxBandwidth( 1 );
        int maxBwPg2 = ceeTemplate.fcoePgGetInfo.getPgMaxBandwidth( 2 );

        // The maxima come from the ETS data last read from the adapter, the same values shown in
        // the "(Max: n%)" labels. Example: PG0 at 50 against a maximum of 40 fails.
        if( ( bw0 > maxBwPg0 ) ||
            ( bw1 > maxBwPg1 ) ||
            ( bw2 > maxBwPg2 ) )
        {
JOptionPane.showMessageDialog( hBAnyware,
				   "Error: Invalid Data: configured bandwidth for priority \n"+
				   "group P0, P1 or P2 exceeds maximum allowed.",
				   "FCoE Advanced Configuration",
				    JOptionPane.ERROR_MESSAGE );
            return false;
        }
        
        return true;
    }


    /**
     * Builds three 8-bit maps from the checkboxes, with bit n for priority n. Two rules are
     * checked. First, the PFC priorities other than the FCoE priority must lie all in PG1, all in
     * PG2, or in neither. Second, the FCoE priority, PG1 and PG2 together must cover all eight
     * priorities. The first broken rule shows one error dialog and makes the method return false.
     */
    public boolean verifyPfcPriorityMapChanges()
    {
        String errorString = "";
        byte pfcMap = 0;
        byte pg1Map = 0;
        byte pg2Map = 0;

        // All priorities must be distributed amongst PG0 and optionally
        // PG1 and/or PG2. The PFC priorities (other than the PG0
        // priority) must lie either all in PG1 or all in PG2.

		// The PFC map excludes the bit of the PG0 priority.

        int cosIndexSelected = ConfiguredFcoePriorityComboBox.getSelectedIndex();
        // The FCoE priority's own bit. For index 7, 0x80 narrowed to byte is -128.
        byte pfcSelectedMap = (byte)( 0x01 << cosIndexSelected );

        // *******************************************************************
        // Build the PFC priority map the user has assigned from
        // the configured PFC Priority Map checkboxes.

        if( ConfiguredPFCPriorityCheckBox0.isSelected() &&
            cosIndexSelected != FCOE_COS_DROP_DOWN_INDEX_COS0 )
            pfcMap |= 0x01;

        // Each PFC bit is added only when it is not the FCoE priority, so the FCoE bit never
        // enters pfcMap.
        if( ConfiguredPFCPriorityCheckBox1.isSelected() &&
            cosIndexSelected != FCOE_COS_DROP_DOWN_INDEX_COS1 )
            pfcMap |= 0x02;

        if( ConfiguredPFCPriorityCheckBox2.isSelected() &&
            cosIndexSelected != FCOE_COS_DROP_DOWN_INDEX_COS2 )
            pfcMap |= 0x04;

        if( ConfiguredPFCPriorityCheckBox3.isSelected() &&
            cosIndexSelected != FCOE_COS_DROP_DOWN_INDEX_COS3 )
            pfcMap |= 0x08;

        if( ConfiguredPFCPriorityCheckBox4.isSelected() &&
            cosIndexSelected != FCOE_COS_DROP_DOWN_INDEX_COS4 )
            pfcMap |= 0x10;

        if( ConfiguredPFCPriorityCheckBox5.isSelected() &&
            cosIndexSelected != FCOE_COS_DROP_DOWN_INDEX_COS5 )
            pfcMap |= 0x20;

        if( ConfiguredPFCPriorityCheckBox6.isSelected() &&
            cosIndexSelected != FCOE_COS_DROP_DOWN_INDEX_COS6 )
            pfcMap |= 0x40;

        if( ConfiguredPFCPriorityCheckBox7.isSelected() &&
            cosIndexSelected != FCOE_COS_DROP_DOWN_INDEX_COS7 )
            pfcMap |= 0x80;


        // *******************************************************************
        // Build PG1/PG2 priority maps from the configured PG1/PG2
        // PriorityMap CheckBoxes.

        if( PG1PriorityMapCheckBox0.isSelected() )
            pg1Map |= 0x01;

        // PG1 bits come straight from the boxes. The FCoE priority's boxes are normally clear
        // because the combo listener locks them.
        if( PG1PriorityMapCheckBox1.isSelected() )
            pg1Map |= 0x02;

        if( PG1PriorityMapCheckBox2.isSelected() )
            pg1Map |= 0x04;

        if( PG1PriorityMapCheckBox3.isSelected() )
            pg1Map |= 0x08;

        if( PG1PriorityMapCheckBox4.isSelected() )
            pg1Map |= 0x10;

        if( PG1PriorityMapCheckBox5.isSelected() )
            pg1Map |= 0x20;

        if( PG1PriorityMapCheckBox6.isSelected() )
            pg1Map |= 0x40;

        if( PG1PriorityMapCheckBox7.isSelected() )
            pg1Map |= 0x80;


        if( PG2PriorityMapCheckBox0.isSelected() )
            pg2Map |= 0x01;

        if( PG2PriorityMapCheckBox1.isSelected() )
            pg2Map |= 0x02;

        if( PG2PriorityMapCheckBox2.isSelected() )
            pg2Map |= 0x04;

        if( PG2PriorityMapCheckBox3.isSelected() )
            pg2Map |= 0x08;

        if( PG2PriorityMapCheckBox4.isSelected() )
            pg2Map |= 0x10;

        if( PG2PriorityMapCheckBox5.isSelected() )
            pg2Map |= 0x20;

        if( PG2PriorityMapCheckBox6.isSelected() )
            pg2Map |= 0x40;

        if( PG2PriorityMapCheckBox7.isSelected() )
            pg2Map |= 0x80;


        // An empty PFC map skips this block. Example: FCoE priority 3, PFC boxes 3 and 5, PG1
        // 0,2,4,6 (0x55) and PG2 1,5,7 (0xA2). pfcMap is 0x20 because bit 3 is dropped. It shares
        // nothing with PG1, and pfcMap & pg2Map equals pfcMap, so the example passes.
        if( pfcMap != 0 )
        {
            // If any PFC bit overlaps PG1, none may overlap PG2, and every PFC bit must be in PG1.
            // Example: pfcMap 0x22 with PG1 0x02 fails because bit 5 is outside PG1.
            if( ( pfcMap & pg1Map ) != 0 )
            {
                if( ( pfcMap & pg2Map) != 0 )
                {

JOptionPane.showMessageDialog( hBAnyware,
				    "Error: Invalid configuration data requested:\n"+
				    "PFC configured priority map selections appear in \n" +
				    "both PG1 and PG2. Correct and retry.",
				    "FCoE Advanced Configuration",
				    JOptionPane.ERROR_MESSAGE );
                    return false;
                }
                else
                {
                    // Some PFC priorities are in PG1, so all of them
                    // must be in PG1.

                    if( ( pfcMap & pg1Map ) !=  ( pfcMap ) )
                    {

JOptionPane.showMessageDialog( hBAnyware,
				    "Error: Invalid configuration data requested:\n"+
				    "Either none or all PFC configured priority map selections\n" +
				    "must appear in PG1 (except PG0 configured value). \n" +
				    "Correct and retry.",
				    "FCoE Advanced Configuration",
				    JOptionPane.ERROR_MESSAGE );

                        return false;
                    }
                }
            }
            // Same test for PG2. After the PG1 block passes, an overlap with PG2 here can only
            // mean the PFC bits are all in PG2 or spread in a way this block rejects.
            if( ( pfcMap & pg2Map ) != 0 )
            {
                if( ( pfcMap & pg1Map ) != 0 )
                {

JOptionPane.showMessageDialog( hBAnyware,
				    "Error: Invalid configuration data requested:\n"+
				    "PFC configured priority map selections appear in both PG1 and PG2.\n" +
				    "Correct and retry.",
				    "FCoE Advanced Configuration",
				    JOptionPane.ERROR_MESSAGE );
                    return false;
                }
                else
                {
                    // Some PFC priorities are in PG2, so all of them
                    // must be in PG2.

                    if( ( pfcMap & pg2Map ) !=  ( pfcMap ) )
                    {

JOptionPane.showMessageDialog( hBAnyware,
				    "Error: Invalid configuration data requested:\n"+
				    "Either none or all PFC configured priority map selections must\n" +
				    "appear in PG2 (except PG0 configured value). \n" +
				    "Correct and retry.",
				    "FCoE Advanced Configuration",
				    JOptionPane.ERROR_MESSAGE );
                        return false;
                    }
                }
            }
        }


        // sum of all 3 PGs must be ALL priorities assigned (all 8 bits set)
		if( ( pfcSelectedMap | pg1Map | pg2Map ) != -1 )
        {

// Reached when the three maps together miss a priority. The bytes widen to int with sign
// extension, so the OR equals -1 only when all eight bits are set. Example: 0x08 | 0x55 |
// (byte)0xA2 gives 0xFF, and any operand with bit 7 set makes the widened result negative, so the
// total is -1. With bit 7 missing from all three, the result stays positive and fails.
JOptionPane.showMessageDialog( hBAnyware,
				    "Error: Invalid Configuration Data Requested:\n" +
				    "All 8 priorities must appear selected in either PG0, PG1, or PG2.\n" +
				    "Correct and retry.",
				    "FCoE Advanced Configuration",
				    JOptionPane.ERROR_MESSAGE );
            return false;
        }

        return true;

    }

    /**
     * Returns 0 if the form may be applied and 1 otherwise. Without ETS data nothing is checked.
     * With ETS data the three checks run in order and stop at the first failure, so at most one
     * error dialog appears.
     */
    public int verifyHornetConfigurationData()
    {
        int errorReturn = 0;



        if( etsDataAvailable )
        {
            if( !verifyPG0ConfiguredPriorityMap() )
            {
                errorReturn = 1;
            }
            else
            if( !verifyBwChanges() )
            {
                errorReturn = 1;
            }
            else
            if( !verifyPfcPriorityMapChanges() )
            {
                errorReturn = 1;
            }
        }

        return errorReturn;

    }



    public void getHbaInfo( PortInfo currentNode, boolean cimModeBFlag)
    {
    }

    /**
     * Reads the FIP parameters for the current port into fcoeFipInfo. On failure the FIP label
     * shows "Not Available" and the configure button is disabled, with a warning only when ETS
     * data is loaded. On success the label shows the mode and the button is enabled.
     */
    public void updateFipFields()
    {
        int status = 0;

        String errorString = "";

        status =  rmapi.RmGetFcoeFipsParams(
                                fwTarget.getProxyAddress(),
                                fwTarget.getPortWWN(),
                                fcoeFipInfo,
                                false );

        if( status != 0 )
        {
            setFipDataToUnknown();
            
            if( etsDataAvailable )
            {
                errorString = "FIP configuration data is not available for this adapter.";
JOptionPane.showMessageDialog( hBAnyware,
				    errorString,
				    "CEE/FCoE Parameter Configuration",
				    JOptionPane.WARNING_MESSAGE );
            }
            return;
        }

        // Only FIP_MODE_DISABLED displays as disabled. Every other mode byte shows as enabled.
        if( fcoeFipInfo.getFipMode() == (byte)FIP_MODE_DISABLED )
            FCoEField.setText( "Disabled   ");
        else
            FCoEField.setText( "Enabled    " );

        // Re-enables the button in case an earlier failure disabled it through
        // setFipDataToUnknown.
        configureFipButton.setEnabled( true );

    }


    /**
     * Reads the ETS priority-group data into fcoePgGetInfo and keeps the result in etsStatus,
     * which fillOutForm checks right after. A failed read blanks and disables every priority-group
     * widget. A successful read resets them, then fills the current and configured maps and
     * bandwidths for PG0, PG1 and PG2.
     */
    public void updateEtsPgBwFields()
    {
        int pgIndex = 0;

        String errorString = "";

        etsStatus =  rmapi.RmGetEtsPgParams(
                                fwTarget.getProxyAddress(),
                                fwTarget.getPortWWN(),
                                fcoePgGetInfo,
                                false );


        if( etsStatus != 0 )
        {
            setEtsPgDataToUnknown();
        }
        else
        {
            // The checkboxes must be cleared first, because setConfiguredPriorityMappingControls
            // only checks boxes and never unchecks them. Without the clear, ticks from the
            // previous port would remain.
            enableEtsPgControlsData();

            // A DCBX sync value of 0 shows "No", and any other value shows "Yes".
            if( (int)fcoePgGetInfo.getDcbxSync() == 0 )
                DcbxSyncLabel2.setText( "DCBX Sync: No " );
            else
                DcbxSyncLabel2.setText( "DCBX Sync: Yes" );


            // Within each pass PG0 comes first. Its call to setFcoeUserIntfcCntrls disables the
            // FCoE priority's PG1/PG2 boxes before the PG1 and PG2 rows are filled.
            for( pgIndex = 0; pgIndex < 3; pgIndex++ )
            {
                setCurrentPriorityMappingControls( pgIndex );
                setConfiguredPriorityMappingControls( pgIndex );
                setCurrentBandwidthControls( pgIndex );
                setConfiguredBandwidthControls( pgIndex );
            }
        }
    }

    /**
     * Copies the three field values into fcoePgGetInfo.configured in place and returns true if any
     * value differed. The casts to byte keep 0 to 100 unchanged. All three fields must be
     * non-empty, since Integer.parseInt throws NumberFormatException on an empty string, and
     * verifyBwChanges ensures this before Apply reaches here.
     */
    public boolean setConfiguredBandwidths()
    {
        int pgIndex = 0;
        boolean bwChangesMade = false;

        byte prbp = 0;
        byte editedBandwidth = 0;

        pgIndex = 0;
        // Example: a cached PG0 bandwidth of 40 and a field reading "50" stores 50 and reports a
        // change.
        prbp = fcoePgGetInfo.configured.getPgBandwidth( pgIndex );
        editedBandwidth = (byte)Integer.parseInt( PG0ConfBwField.getText() );

        if( prbp != editedBandwidth )
        {
            fcoePgGetInfo.configured.setPgBandwidth( pgIndex, editedBandwidth ); 
            bwChangesMade = true;
        }

        pgIndex = 1;
        prbp = fcoePgGetInfo.configured.getPgBandwidth( pgIndex );
        editedBandwidth = (byte)Integer.parseInt( PG1ConfBwField.getText() );

        if( prbp != editedBandwidth )
        {
            fcoePgGetInfo.configured.setPgBandwidth( pgIndex, editedBandwidth ); 
            bwChangesMade = true;
        }

        pgIndex = 2;
        prbp = fcoePgGetInfo.configured.getPgBandwidth( pgIndex );
        editedBandwidth = (byte)Integer.parseInt( PG2ConfBwField.getText() );

        if( prbp != editedBandwidth )
        {
            fcoePgGetInfo.configured.setPgBandwidth( pgIndex, editedBandwidth ); 
            bwChangesMade = true;
        }

        return bwChangesMade;
    }


    /**
     * Builds the PG0, PG1 and PG2 bitmaps from the form, writes any that differ into
     * fcoePgGetInfo.configured in place, and returns true if any changed. PG0 holds only the FCoE
     * priority bit and is updated only with ETS data.
     */
    public boolean setConfigPriorityMaps()
    {
        boolean prioMapChangesMade = false;

        // PG0 holds only the configured FCoE priority.

        if( etsDataAvailable )
        {
            // The byte cast keeps the sign the same as the byte from getPgBitMap, so priority 7
            // compares as -128 on both sides.
            int fcoeCos =  (
                byte )( 1 << ConfiguredFcoePriorityComboBox.getSelectedIndex() );                               

            int rp = ceeTemplate.fcoePgGetInfo.configured.getPgBitMap( 0 );
            if( fcoeCos != rp )
            {
                prioMapChangesMade = true;
                ceeTemplate.fcoePgGetInfo.configured.setPgBitMap( 0, (byte)fcoeCos );
            }
        }

        // ***************************

        byte prbp1 =  0;


        if( PG1PriorityMapCheckBox0.isSelected() )
            prbp1 |= 0x01;

        if( PG1PriorityMapCheckBox1.isSelected() )
            prbp1 |= 0x02;

        if( PG1PriorityMapCheckBox2.isSelected() )
            prbp1 |= 0x04;

        if( PG1PriorityMapCheckBox3.isSelected() )
            prbp1 |= 0x08;

        if( PG1PriorityMapCheckBox4.isSelected() )
            prbp1 |= 0x10;

        if( PG1PriorityMapCheckBox5.isSelected() )
            prbp1 |= 0x20;

        if( PG1PriorityMapCheckBox6.isSelected() )
            prbp1 |= 0x40;

        if( PG1PriorityMapCheckBox7.isSelected() )
            prbp1 |= 0x80;

        // Compared as bytes, so a map with bit 7 set is negative on both sides and still matches.
        if( prbp1 !=  fcoePgGetInfo.configured.getPgBitMap( 1 ) )
        {
            String bitMap1New = "";
            String bitMap1Old = "";
            int newBits, oldBits;
        	// Turns the signed byte into 0 to 255 for hex text by keeping the low seven bits and
        	// adding 128 when bit 7 is set. Example: (byte)0x85 is -123, -123 & 0x7f is 5, and 5
        	// plus 128 is 133, printed as "85".
        	newBits = prbp1 & 0x7f;
        	if( (prbp1 & 0x80 ) != 0x00 )
        		newBits = newBits + 128;
        	bitMap1New = Integer.toHexString( newBits );
        	oldBits = fcoePgGetInfo.configured.getPgBitMap( 1 ) & 0x7f;
        	if( ( fcoePgGetInfo.configured.getPgBitMap( 1 ) & 0x80 ) != 0x00 )
        		oldBits = oldBits + 128;
        	bitMap1Old = Integer.toHexString( oldBits );
            prioMapChangesMade = true;
            fcoePgGetInfo.configured.setPgBitMap( 1, prbp1 ); 
        }

        // ***************************

        byte prbp2 =  0;

        if( PG2PriorityMapCheckBox0.isSelected() )
            prbp2 |= 0x01;

        if( PG2PriorityMapCheckBox1.isSelected() )
            prbp2 |= 0x02;

        if( PG2PriorityMapCheckBox2.isSelected() )
            prbp2 |= 0x04;

        if( PG2PriorityMapCheckBox3.isSelected() )
            prbp2 |= 0x08;

        if( PG2PriorityMapCheckBox4.isSelected() )
            prbp2 |= 0x10;

        if( PG2PriorityMapCheckBox5.isSelected() )
            prbp2 |= 0x20;

        if( PG2PriorityMapCheckBox6.isSelected() )
            prbp2 |= 0x40;

        if( PG2PriorityMapCheckBox7.isSelected() )
            prbp2 |= 0x80;

        if( prbp2 != fcoePgGetInfo.configured.getPgBitMap( 2 ) )
        {
            String bitMap2New = "";
            String bitMap2Old = "";
            int newBits, oldBits;
        	newBits = prbp2 & 0x7f;
        	if( (prbp2 & 0x80 ) != 0x00 )
        		newBits = newBits + 128;
        	bitMap2New = Integer.toHexString( newBits );
        	oldBits = fcoePgGetInfo.configured.getPgBitMap( 2 ) & 0x7f;
        	if( ( fcoePgGetInfo.configured.getPgBitMap( 2 ) & 0x80 ) != 0x00 )
        		oldBits = oldBits + 128;
        	bitMap2Old = Integer.toHexString( oldBits );
            prioMapChangesMade = true;
            fcoePgGetInfo.configured.setPgBitMap( 2, prbp2 ); 
        }


        return prioMapChangesMade;
    }

    /**
     * Both builder methods run before the test, because each result is stored first. The cached
     * configured data is therefore fully updated even when only one part changed, and the whole
     * configured block goes to the adapter in one call.
     */
    public void applyEtsChanges()
    {
        int i = 0;
        String errorString = "";

        boolean prioSetupChanged = setConfigPriorityMaps();
        boolean bandWidthChanged = setConfiguredBandwidths();

        if( prioSetupChanged || bandWidthChanged )
        {
            // The assignment copies a reference, so fcoePgInfo and fcoePgGetInfo.configured are
            // the same object.
            fcoePgInfo = fcoePgGetInfo.configured;
            int retValue = rmapi.RmSetEtsPgParams( fwTarget.getProxyAddress(),
                                   fwTarget.getPortWWN(), fcoePgInfo );
            if( retValue != 0 )
            { 
// The in-place edits above no longer match the adapter after a failed write, so the ETS data is
// read back. The priority-group widgets are marked unknown if that read fails too.
JOptionPane.showMessageDialog( hBAnyware,
				    "Error: Unable to save changes to advanced FCoE Ets parameters.",
				    "FCoE Parameter Configuration",
				    JOptionPane.WARNING_MESSAGE );

                // re-read the adapter's ETS data
                if( rmapi.RmGetEtsPgParams( fwTarget.getProxyAddress(),
                                            fwTarget.getPortWWN(),
                                            fcoePgGetInfo,
                                            false ) != 0 )
                    setEtsPgDataToUnknown();
            }
        }
    }



    /**
     * Writes each CEE setting that differs from the cached ceeInfo, using one parameter number per
     * setting: 1 pause type, 2 PFC map, 3 FCoE priority, 4 UIF port type and 6 PFC linkage. A
     * failed write shows a warning, and the remaining writes still run. The CEE data is re-read
     * before the linkage flag is handled.
     */
    public void applyMenloChanges()
    {
        int i = 0;
        String errorString = "";

        int configValue, currentValue;

        // Pause type: 2 = per priority, 1 = standard
        int configNewValue = 1;
        // Combo index 0 ("Per Priority") is sent as 2. Any other index is sent as 1.
        if( ConfiguredPauseTypeComboBox.getSelectedIndex() ==
            PAUSE_TYPE_DROP_DOWN_INDEX_PFC )
            configNewValue = 2;
        
        currentValue = ceeInfo.getConfiguredPauseType();

        // Nothing is sent when the chosen value already equals the cached configured value.
        if( configNewValue != currentValue )
        {
            if( rmapi.RmSetMenloParam(
                                         fwTarget.getProxyAddress(),
                                         fwTarget.getPortWWN(),
                                         1,
                                         configNewValue ) != 0)
            {
JOptionPane.showMessageDialog(
					hBAnyware,
				           "Failed to save changes to 'Pause Type' parameter.",
					"CEE Parameter Configuration",
					JOptionPane.WARNING_MESSAGE );
            }
        }


        // Build the configured PFC priority map from the checkboxes.

        configValue = 0;

        if( ConfiguredPFCPriorityCheckBox0.isSelected() )
            configValue |= 0x01;

        if( ConfiguredPFCPriorityCheckBox1.isSelected() )
            configValue |= 0x02;

        if( ConfiguredPFCPriorityCheckBox2.isSelected() )
            configValue |= 0x04;

        if( ConfiguredPFCPriorityCheckBox3.isSelected() )
            configValue |= 0x08;

        if( ConfiguredPFCPriorityCheckBox4.isSelected() )
            configValue |= 0x10;

        if( ConfiguredPFCPriorityCheckBox5.isSelected() )
            configValue |= 0x20;

        if( ConfiguredPFCPriorityCheckBox6.isSelected() )
            configValue |= 0x40;

        if( ConfiguredPFCPriorityCheckBox7.isSelected() )
            configValue |= 0x80;

        // Example: PFC boxes 3 and 5 give 0x28. It is written only if the cached configured map
        // differs.
        currentValue = ceeInfo.getConfiguredPFCPriority();

        if( configValue != currentValue )
        {
            if( rmapi.RmSetMenloParam(
                                         fwTarget.getProxyAddress(),
                                         fwTarget.getPortWWN(),
                                         2,
                                         configValue ) != 0 )
            {
JOptionPane.showMessageDialog(
					hBAnyware,
				           "Failed to save selected 'PFC Priority Map' values.",
					"CEE Parameter Configuration",
					JOptionPane.WARNING_MESSAGE );
            }
        }


        // The FCoE priority is saved here only when ETS data is not
        // available.

        if( !etsDataAvailable )
        {
            // Maps the combo index to the priority number. No selection (-1) falls to the default
            // branch and gives 3.
            switch( ConfiguredFcoePriorityComboBox.getSelectedIndex() )
            {
                case FCOE_COS_DROP_DOWN_INDEX_COS0:
                    configValue = 0;
                break;
    
                case FCOE_COS_DROP_DOWN_INDEX_COS1:
                    configValue = 1;
                break;

                case FCOE_COS_DROP_DOWN_INDEX_COS2:
                    configValue = 2;
                break;

                case FCOE_COS_DROP_DOWN_INDEX_COS3:
                default:
                    configValue = 3;
                break;

                case FCOE_COS_DROP_DOWN_INDEX_COS4:
                    configValue = 4;
                break;

                case FCOE_COS_DROP_DOWN_INDEX_COS5:
                    configValue = 5;
                break;

                case FCOE_COS_DROP_DOWN_INDEX_COS6:
                    configValue = 6;
                break;

                case FCOE_COS_DROP_DOWN_INDEX_COS7:
                    configValue = 7;
                break;
            }
    
            currentValue = ceeInfo.getConfiguredFcoeCos();
    
            if( configValue != currentValue )
            {
                if( rmapi.RmSetMenloParam(
                                             fwTarget.getProxyAddress(),
                                             fwTarget.getPortWWN(),
                                             3,
                                             configValue ) != 0 )
                {
JOptionPane.showMessageDialog(
					hBAnyware,
				               "Failed to save changes to 'FCoE Priority' parameter",
					"CEE Parameter Configuration",
					JOptionPane.WARNING_MESSAGE );
                }
            }
        }



        // UIF port type: 1 = access, 2 = trunk
        configNewValue = 2;
        // Only index 0 ("Access") sends 1. Every other index sends 2.
        if( ConfiguredUifPortTypeComboBox.getSelectedIndex() ==
            UIF_PORT_TYPE_DROP_DOWN_INDEX_ACCESS )
            configNewValue = 1;

        configValue = configNewValue;
        currentValue = ceeInfo.getConfiguredUifPortType();

        if( configValue != currentValue )
        {
            if( rmapi.RmSetMenloParam(
                                         fwTarget.getProxyAddress(),
                                         fwTarget.getPortWWN(),
                                         4,
                                         configValue ) != 0 )
            {
JOptionPane.showMessageDialog(
					hBAnyware,
				           "Failed to save changes to 'UIF Port Type' parameter.",
					"CEE Parameter Configuration",
					JOptionPane.WARNING_MESSAGE );
            }
        }

        // Re-reads ceeInfo and the CEE widgets so that later comparisons start from what the
        // adapter now reports. This also resets the PFC checkboxes from the adapter before the
        // priority-group apply runs.
        updateCeeFields();


        // The linkage flag is written only when the checkbox differs from the cached pfcFlag: 1 to
        // turn it on and 0 to turn it off. The additional data is then re-read, so the checkbox
        // shows what the adapter reports.
        if( addnlMenloDataAvailable )
        {
	        // pfcFlag comes from ceeAddnlInfo, which the updateCeeFields call above does not
	        // re-read.
	        if( pfcLinkageEnable.isSelected() &&
	                  ceeAddnlInfo.pfcFlag == 0 )
	        {
	         if( rmapi.RmSetMenloParam(
	                                         fwTarget.getProxyAddress(),
	                                         fwTarget.getPortWWN(),
	                                         6,
	                                         1 ) != 0 )
	            {
JOptionPane.showMessageDialog(
					    hBAnyware,
                       "Failed to save 'PFC Link Enable' changes to advanced FCoE parameters.",
					    "FCoE Parameter Configuration",
					    JOptionPane.WARNING_MESSAGE );
	            }

	            updateAddnlCeeFields();
	        }

	        if( !pfcLinkageEnable.isSelected() &&
	                  ceeAddnlInfo.pfcFlag != 0 )
	        {
	         if( rmapi.RmSetMenloParam(
	                                         fwTarget.getProxyAddress(),
	                                         fwTarget.getPortWWN(),
	                                         6,
	                                         0 ) != 0 )
	            {
JOptionPane.showMessageDialog(
					    hBAnyware,
                       "Failed to save 'PFC Link Enable' changes to advanced FCoE parameters.",
					    "FCoE Parameter Configuration",
					    JOptionPane.WARNING_MESSAGE );
	            }
	            updateAddnlCeeFields();
	        }
        }
    }






/*
#    --- isDefault( ) ----------------------------------------
#
#    Returns True if ALL the CEE configuration parameter values for
#    Phase 1/2 Hornet are set to their standard default.
#

*/

    public boolean isDefault()
    {
        // Starts true and becomes false when any control differs from what setControlsDefault
        // writes. The defaults are per-priority pause, trunk port type, PFC on priority 3 only,
        // and FCoE priority 3. With ETS data they also include PG1 = 0,2,4,6, PG2 = 1,5,7,
        // bandwidths 40/30/30 and linkage off. setButtons uses the result to enable the Defaults
        // button.
        boolean defaultParamVector = true;

        if( ConfiguredPauseTypeField.getText() != "Per Priority" )
            defaultParamVector = false;

        if( ConfiguredPauseTypeComboBox.getSelectedIndex() !=
            PAUSE_TYPE_DROP_DOWN_INDEX_PFC )
            defaultParamVector = false;

        if( (ConfiguredUifPortTypeField.getText() != "Trunk" ) ||
            (ConfiguredUifPortTypeComboBox.getSelectedIndex() !=
            UIF_PORT_TYPE_DROP_DOWN_INDEX_TRUNK ) )
            defaultParamVector = false;

        // Only box 3 may be checked in the default PFC map, which is 0x08.
        if( ( ConfiguredPFCPriorityCheckBox0.isSelected() == true ) ||
            ( ConfiguredPFCPriorityCheckBox1.isSelected() == true ) ||
            ( ConfiguredPFCPriorityCheckBox2.isSelected() == true ) ||
            ( ConfiguredPFCPriorityCheckBox3.isSelected() == false ) ||
            ( ConfiguredPFCPriorityCheckBox4.isSelected() == true ) ||
            ( ConfiguredPFCPriorityCheckBox5.isSelected() == true ) ||
            ( ConfiguredPFCPriorityCheckBox6.isSelected() == true ) ||
            ( ConfiguredPFCPriorityCheckBox7.isSelected() == true ) )
            defaultParamVector = false;

        if( ConfiguredFcoePriorityField.getText() != "3" )
            defaultParamVector = false;


        if( ConfiguredFcoePriorityComboBox.getSelectedIndex() !=
            FCOE_COS_DROP_DOWN_INDEX_COS3 )
            defaultParamVector = false;


        // advanced FIP / FCoE
        if( etsDataAvailable )
        {

            // PG1/PG2 FCoE priority map selections
            if( ( PG1PriorityMapCheckBox0.isSelected() == false ) ||
                ( PG2PriorityMapCheckBox0.isSelected() == true ) ||

                ( PG1PriorityMapCheckBox1.isSelected() == true ) ||
                ( PG2PriorityMapCheckBox1.isSelected() == false ) ||

                ( PG1PriorityMapCheckBox2.isSelected() == false ) ||
                ( PG2PriorityMapCheckBox2.isSelected() == true ) ||

                ( PG1PriorityMapCheckBox3.isSelected() == true ) ||
                ( PG2PriorityMapCheckBox3.isSelected() == true ) ||

                ( PG1PriorityMapCheckBox4.isSelected() == false ) ||
                ( PG2PriorityMapCheckBox4.isSelected() == true ) ||

                ( PG1PriorityMapCheckBox5.isSelected() == true ) ||
                ( PG2PriorityMapCheckBox5.isSelected() == false ) ||

                ( PG1PriorityMapCheckBox6.isSelected() == false ) ||
                ( PG2PriorityMapCheckBox6.isSelected() == true ) ||

                ( PG1PriorityMapCheckBox7.isSelected() == true ) ||
                ( PG2PriorityMapCheckBox7.isSelected() == false ) )

                defaultParamVector = false;
    
            // advanced ets
            if( ( PG0ConfBwField.getText().equals( "40" ) == false ) ||
                ( PG1ConfBwField.getText().equals( "30" ) == false ) ||
                ( PG2ConfBwField.getText().equals( "30" ) == false ) )
                defaultParamVector = false;

            // advanced FIP / FCoE
            if( pfcLinkageEnable.isSelected() )
                defaultParamVector = false;
        }

        return defaultParamVector;
    }


    /**
     * Puts every editable control at its default without contacting the adapter, and Apply writes
     * the result later. While updatingControls is true the bandwidth documents skip setButtons.
     * The checkbox and combo listeners still call it as values change, and the Defaults button
     * listener calls it once more afterwards.
     */
    public void setControlsDefault()
    {
        updatingControls = true;
        ConfiguredPauseTypeField.setText( "Per Priority" );
        ConfiguredPauseTypeComboBox.setSelectedIndex(
            PAUSE_TYPE_DROP_DOWN_INDEX_PFC );

        ConfiguredUifPortTypeField.setText( "Trunk" );
        
        ConfiguredUifPortTypeComboBox.setSelectedIndex(
            UIF_PORT_TYPE_DROP_DOWN_INDEX_TRUNK );

        ConfiguredPFCPriorityCheckBox0.setSelected( false );
        ConfiguredPFCPriorityCheckBox1.setSelected( false );
        ConfiguredPFCPriorityCheckBox2.setSelected( false );
        ConfiguredPFCPriorityCheckBox3.setSelected( true );
        ConfiguredPFCPriorityCheckBox4.setSelected( false );
        ConfiguredPFCPriorityCheckBox5.setSelected( false );
        ConfiguredPFCPriorityCheckBox6.setSelected( false );
        ConfiguredPFCPriorityCheckBox7.setSelected( false );

        ConfiguredFcoePriorityField.setText( "3" );
        
        // Selecting index 3 runs the FCoE combo listener when the index actually changes. That
        // listener checks PFC box 3 and clears and disables PG boxes 3.
        ConfiguredFcoePriorityComboBox.setSelectedIndex(
            FCOE_COS_DROP_DOWN_INDEX_COS3 );

        // advanced FIP / FCoE
        if( etsDataAvailable )
        {
            // Clearing first means the setSelected(true) calls below define both PG maps exactly.
            clearEtsCheckBoxes();


            PG1PriorityMapCheckBox0.setSelected( true );
            PG1PriorityMapCheckBox2.setSelected( true );
            PG1PriorityMapCheckBox4.setSelected( true );
            PG1PriorityMapCheckBox6.setSelected( true );
    
            PG2PriorityMapCheckBox1.setSelected( true );
            PG2PriorityMapCheckBox5.setSelected( true );
            PG2PriorityMapCheckBox7.setSelected( true );

    

            // advanced ets
            PG0ConfBwField.setText( "40" );
            PG1ConfBwField.setText( "30" );
            PG2ConfBwField.setText( "30" );
            totalBwField.setText( "100" );

            // advanced FIP / FCoE
            pfcLinkageEnable.setSelected( false );
        }
        updatingControls = false;
    }


    /**
     * Only PG1 and PG2 boxes are set here, and boxes are only checked, never unchecked, so callers
     * must clear them first. PG0 goes to setFcoeUserIntfcCntrls, which reads the PG0 bitmap when
     * ETS data is available.
     */
    public void setConfiguredPriorityMappingControls( int pgIndex )
    {
        String tempString = new String( "" );
        byte priorityMap = fcoePgGetInfo.configured.getPgBitMap( pgIndex );

        if( pgIndex == 0 )
        {
            setFcoeUserIntfcCntrls();
        }
        else
        if( pgIndex == 1 )
        {
            // Example: bitmap 0x55 checks boxes 0, 2, 4 and 6. A map with bit 7 set is a negative
            // byte, but & 0x80 still gives 128, which is greater than 0.
            if( ( priorityMap & 0x01 ) > 0x00 )
                PG1PriorityMapCheckBox0.setSelected( true ); 

            if( ( priorityMap & 0x02 ) > 0x00 )
                PG1PriorityMapCheckBox1.setSelected( true ); 

            if( ( priorityMap & 0x04 ) > 0x00 )
                PG1PriorityMapCheckBox2.setSelected( true ); 

            if( ( priorityMap & 0x08 ) > 0x00 )
                PG1PriorityMapCheckBox3.setSelected( true ); 

            if( ( priorityMap & 0x10 ) > 0x00 )
                PG1PriorityMapCheckBox4.setSelected( true ); 

            if( ( priorityMap & 0x20 ) > 0x00 )
                PG1PriorityMapCheckBox5.setSelected( true ); 

            if( ( priorityMap & 0x40 ) > 0x00 )
                PG1PriorityMapCheckBox6.setSelected( true ); 

            if( ( priorityMap & 0x80 ) > 0x00 )
                PG1PriorityMapCheckBox7.setSelected( true );
        }
        else
        if( pgIndex == 2 )
       {
            if( ( priorityMap & 0x01 ) > 0x00 )
                PG2PriorityMapCheckBox0.setSelected( true ); 

            if( ( priorityMap & 0x02 ) > 0x00 )
                PG2PriorityMapCheckBox1.setSelected( true ); 

            if( ( priorityMap & 0x04 ) > 0x00 )
                PG2PriorityMapCheckBox2.setSelected( true ); 

            if( ( priorityMap & 0x08 ) > 0x00 )
                PG2PriorityMapCheckBox3.setSelected( true ); 

            if( ( priorityMap & 0x10 ) > 0x00 )
                PG2PriorityMapCheckBox4.setSelected( true ); 

            if( ( priorityMap & 0x20 ) > 0x00 )
                PG2PriorityMapCheckBox5.setSelected( true ); 

            if( ( priorityMap & 0x40 ) > 0x00 )
                PG2PriorityMapCheckBox6.setSelected( true ); 

            if( ( priorityMap & 0x80 ) > 0x00 )
                PG2PriorityMapCheckBox7.setSelected( true ); 
        }
    }


    /**
     * Turns a bitmap into a comma list, for example 0x55 becomes "0,2,4,6". An empty map gives an
     * empty string. The PG0 text is written only with ETS data, because otherwise
     * setFcoeUserIntfcCntrls fills that field from ceeInfo.
     */
    public void setCurrentPriorityMappingControls( int pgIndex )
    {
        String priorityString = new String( "" );
        byte priorityMap = fcoePgGetInfo.current.getPgBitMap( pgIndex );
        if( ( priorityMap & 0x01 ) > 0x00 )
            priorityString = "0,";
        if( ( priorityMap & 0x02 ) > 0x00 )
            priorityString = priorityString + "1,";
        if( ( priorityMap & 0x04 ) > 0x00 )
            priorityString = priorityString + "2,";
        if( ( priorityMap & 0x08 ) > 0x00 )
            priorityString = priorityString + "3,";
        if( ( priorityMap & 0x10 ) > 0x00 )
            priorityString = priorityString + "4,";
        if( ( priorityMap & 0x20 ) > 0x00 )
            priorityString = priorityString + "5,";
        if( ( priorityMap & 0x40 ) > 0x00 )
            priorityString = priorityString + "6,";
        // Bit 7 is tested with & ~0x7f. The byte is sign-extended when it widens, so 0x80 turns
        // negative and the test is nonzero.
        if( ( priorityMap & ~0x7f ) != 0x00 )
            priorityString = priorityString + "7,";

        // Drops the trailing comma, so "1,5,7," is shown as "1,5,7".
        if( priorityString.endsWith( "," ) )
            priorityString = priorityString.substring( 0, ( priorityString.length() ) -1 );


        if( pgIndex == 0 )
        {
            if( etsDataAvailable )
                CurrentFcoePriorityField.setText( priorityString );
        }
        else
        if( pgIndex == 1 )
        {
            PG1PriorityMapCurrent.setText( priorityString );
        }
        else
        if( pgIndex == 2 )
        {
            PG2PriorityMapCurrent.setText( priorityString );
        }
    }

    /**
     * Integer.toString prints the byte as a signed value. Bandwidths from 0 to 100 print
     * unchanged.
     */
    public void setCurrentBandwidthControls( int pgIndex )
    {
        byte rp = 0;
        rp = fcoePgGetInfo.current.getPgBandwidth( pgIndex );

        if( pgIndex == 0 )
        {
            CurrentPriorityGroup0BW.setText( Integer.toString( rp ) );
        }
        else
        if( pgIndex == 1 )
        {
            CurrentPriorityGroup1BW.setText( Integer.toString( rp ) );
        }
        else
        if( pgIndex == 2 )
        {
            CurrentPriorityGroup2BW.setText( Integer.toString( rp ) );
        }
    }

    /**
     * Writing a field passes through BwIntegerDocument, which refreshes the total and, unless
     * updatingControls is set, the button state. The group maximum read from the adapter is shown
     * next to each field.
     */
    public void setConfiguredBandwidthControls( int pgIndex )
    {
        int rp = 0;
        int maxp = 0;

        rp = fcoePgGetInfo.configured.getPgBandwidth( pgIndex );

        if( pgIndex == 0 )
        {
            PG0ConfBwField.setText( Integer.toString( rp ) );
        }
        else
        if( pgIndex == 1 )
        {
            PG1ConfBwField.setText( Integer.toString( rp ) );
        }
        else
        if( pgIndex == 2 )
        {
            PG2ConfBwField.setText( Integer.toString( rp ) );
        }


        // now set the MAX
        maxp = fcoePgGetInfo.getPgMaxBandwidth( pgIndex );

        if( pgIndex == 0 )
        {
            PG0ConfBwLabel.setText( "(Max: " +  Integer.toString( maxp ) + "%)" );
        }
        else
        if( pgIndex == 1 )
        {
            PG1ConfBwLabel.setText( "(Max: " +  Integer.toString( maxp ) + "%)" );
        }
        else
        if( pgIndex == 2 )
        {
            PG2ConfBwLabel.setText( "(Max: " +  Integer.toString( maxp ) + "%)" );
        }
    }


/*
#    --- updateAddnlCeeFields() ------------------------------
#
#    Updates all the additional Menlo related information.
*/

    public void updateAddnlCeeFields()
    {
        int i;
        int status = 0;

        String prioString = new String( "" );

        String errorString = "";
        // Reads the additional parameters into ceeAddnlInfo. On success the linkage checkbox
        // follows pfcFlag, with any nonzero value meaning on, and the additional-data flag is set.
        status = rmapi.RmGetMenloAddnlParams( fwTarget.getProxyAddress(),
                                              fwTarget.getPortWWN(),
                                              ceeAddnlInfo,
                                              false );

        if( status == 0 )
        {
            if( ceeAddnlInfo.pfcFlag == 0 )
                pfcLinkageEnable.setSelected( false );
            else
                pfcLinkageEnable.setSelected( true );

            addnlMenloDataAvailable = true;
        }
        else
        {
            setAddnlCeeDataToUnknown();

            if( addnlMenloDataAvailable && etsDataAvailable )
            { 
                errorString = "Newer configuration data features are not available.";

                // Status 2 selects a message about the host rather than the general one.
                if( status == 2 )
                    errorString = "Newer FCoE/FIP configuration data features not available on this host machine.";

JOptionPane.showMessageDialog(
					hBAnyware,
					errorString,
					"CEE/FCoE Parameter Configuration",
					JOptionPane.WARNING_MESSAGE );
            }
        }
    }


    /**
     * Issues a new additional-parameters query, which overwrites ceeAddnlInfo, and returns true
     * only for status 2.
     */
    public boolean isAdapterHbanyware40()
    {
        int status = 0;
        status = rmapi.RmGetMenloAddnlParams( fwTarget.getProxyAddress(),
                                              fwTarget.getPortWWN(),
                                              ceeAddnlInfo,
                                              false );

        if( status == 2 )
            return true;
        else
            return false;
    }

    /**
     * Same query as the status-2 probe, returning true only for status 248. fillOutForm uses both
     * results to decide ETS availability before the ETS read.
     */
    public boolean isPhase1Hornet()
    {
        int status = 0;
        status = rmapi.RmGetMenloAddnlParams( fwTarget.getProxyAddress(),
                                              fwTarget.getPortWWN(),
                                              ceeAddnlInfo,
                                              false );

        if( status == 248 )
            return true;
        else
            return false;
    }

/*
#    --- updateCeeFields() ------------------------------
#
#    Updates all the current configuration information and adapter
#    status information for this adapter or re-sets the CEE templates
#    to void data if failed to get data for that reason.
#    
#    Returns 0 if successful or the fail status otherwise.
#
*/

    public int updateCeeFields()
    {
        int rp = 0;

        int status = 0;

        String errorString = "";
        // A failed read calls setAllDataToUnknown, which also marks the additional, FIP and ETS
        // data unknown, and returns the query status for fillOutForm to report.
        status = rmapi.RmGetMenloParams( fwTarget.getProxyAddress(),
                                         fwTarget.getPortWWN(),
                                         ceeInfo,
                                         false );

        if( status != 0 )
        {

            setAllDataToUnknown();
            return status;
        }
        else
        {
            // Re-enables the controls that an earlier failure disabled before the fields are
            // filled.
            enableCeeFields();
        }

        // Shown as two spaces, the major version, ".", the mid version, the build type and the
        // minor version, with nothing between the last three. Example: 2, 1, "a" and 5 show as "
        // 2.1a5".
        FirmwareRevField.setText( "  " + Integer.toString( ceeInfo.getFWMajorVersion()) + "." +
                                  Integer.toString( ceeInfo.getFWMidVersion()) +  
                                  ceeInfo.getFWBuildType() + 
                                  Integer.toString( ceeInfo.getFWMinorVersion()) );

        // A DCBX value of 0 shows "No" on all three sync labels, 1 shows "Yes", and any other
        // value shows "n/a".
        if( ceeInfo.getDcxPresent() == DCBX_DISABLED )
        {
            CurrentPFCPriorityDCBXSyncField.setText( "No" );
            CurrentFcoePriorityDCBXSyncField.setText( "No" );
            CurrentPauseDCBXSyncField.setText( "No" );
        }
        else
        if( ceeInfo.getDcxPresent() == DCBX_ENABLED )
        {
            CurrentPFCPriorityDCBXSyncField.setText( "Yes" );
            CurrentFcoePriorityDCBXSyncField.setText( "Yes" );
            CurrentPauseDCBXSyncField.setText( "Yes" );
        }
        else
        {
            CurrentPFCPriorityDCBXSyncField.setText( "n/a" );
            CurrentFcoePriorityDCBXSyncField.setText( "n/a" );
            CurrentPauseDCBXSyncField.setText( "n/a" );
        }


        // Pause type: 2 = per priority, 1 = standard
        if( ceeInfo.getCurrentPauseType() == 2 )
            CurrentPauseTypeField.setText( "Per Priority" );
        else
        if( ceeInfo.getCurrentPauseType() == 1 )
            CurrentPauseTypeField.setText( "Standard" );
        else
            CurrentPauseTypeField.setText( "n/a" );

        // The configured pause type sets both the label and the combo. An unknown value disables
        // the combo and leaves its earlier selection in place.
        if( ceeInfo.getConfiguredPauseType() == 2 )
        {
            ConfiguredPauseTypeField.setText( "Per Priority" );
            ConfiguredPauseTypeComboBox.setSelectedIndex(
                                            PAUSE_TYPE_DROP_DOWN_INDEX_PFC );
        }
        else
        if( ceeInfo.getConfiguredPauseType() == 1 )
        {
            ConfiguredPauseTypeField.setText( "Standard" );
            ConfiguredPauseTypeComboBox.setSelectedIndex(
                                            PAUSE_TYPE_DROP_DOWN_INDEX_SP );
        }
        else
        {
            ConfiguredPauseTypeField.setText( "n/a" );
            ConfiguredPauseTypeComboBox.setEnabled( false );
        }


        int priorityMap = ceeInfo.getCurrentPFCPriority();
        String TempString = "";

        if( ( priorityMap & 0x01 ) > 0 )
            TempString = "0,";
        if( ( priorityMap & 0x02 ) > 0 )
            TempString = TempString + "1,";
        if( ( priorityMap & 0x04 ) > 0 )
            TempString = TempString + "2,";
        if( ( priorityMap & 0x08 ) > 0 )
            TempString = TempString + "3,";
        if( ( priorityMap & 0x10 ) > 0 )
            TempString = TempString + "4,";
        if( ( priorityMap & 0x20 ) > 0 )
            TempString = TempString + "5,";
        if( ( priorityMap & 0x40 ) > 0 )
            TempString = TempString + "6,";
        // Any bit above bit 6 counts as priority 7.
        if( ( priorityMap & ~0x7f ) > 0 )
            TempString = TempString + "7,";


        if( TempString.endsWith( "," ) )
            TempString = TempString.substring( 0, ( TempString.length() ) - 1 );
        CurrentPFCPriorityField.setText( TempString );

        // The PFC boxes are cleared and re-enabled before being set from the configured map. Each
        // change runs that box's listener and a setButtons call.
        clearCheckBoxes();
        enableCheckBoxes();
            
        // Masked to the low eight bits, one bit per priority.
        priorityMap = (int)(
            ceeInfo.getConfiguredPFCPriority()&0xff);

        if( ( priorityMap & 0x01 ) > 0 )
            ConfiguredPFCPriorityCheckBox0.setSelected( true ); 

        if( ( priorityMap & 0x02 ) > 0 )
            ConfiguredPFCPriorityCheckBox1.setSelected( true ); 

        if( ( priorityMap & 0x04 ) > 0 )
            ConfiguredPFCPriorityCheckBox2.setSelected( true ); 

        if( ( priorityMap & 0x08 ) > 0 )
            ConfiguredPFCPriorityCheckBox3.setSelected( true ); 

        if( ( priorityMap & 0x10 ) > 0 )
            ConfiguredPFCPriorityCheckBox4.setSelected( true ); 

        if( ( priorityMap & 0x20 ) > 0 )
            ConfiguredPFCPriorityCheckBox5.setSelected( true ); 

        if( ( priorityMap & 0x40 ) > 0 )
            ConfiguredPFCPriorityCheckBox6.setSelected( true ); 

        if( ( priorityMap & 0x80 ) > 0 )
            ConfiguredPFCPriorityCheckBox7.setSelected( true );


        // Without ETS data the FCoE priority comes from the CEE
        // parameters.

        if( !etsDataAvailable )
        {
            // With ETS data, updateEtsPgBwFields makes this call instead and takes the priority
            // from the PG0 bitmap.
            setFcoeUserIntfcCntrls();
        }
        

        // UIF port type: 1 = access, 2 = trunk
        int uitfConfig = ceeInfo.getCurrentUifPortType();
        // Port type 1 is Access and 2 is Trunk. Any other value disables the port-type labels and
        // combo. The configured value below is decoded the same way, so an unknown value in either
        // one disables both.
        if( uitfConfig == 1 )
            CurrentUifPortTypeField.setText( "Access" );
        else
        if( uitfConfig == 2 )
           CurrentUifPortTypeField.setText( "Trunk" );
        else
        {
             CurrentUifPortTypeField.setText( "n/a" );
             CurrentUifPortTypeField.setEnabled( false );
    
             ConfiguredUifPortTypeField.setText( "n/a" );
             ConfiguredUifPortTypeField.setEnabled( false );
    
             ConfiguredUifPortTypeComboBox.setEnabled( false );
        }

        uitfConfig = ceeInfo.getConfiguredUifPortType();
        if( uitfConfig == 1 )
        {
            ConfiguredUifPortTypeField.setText( "Access" );
            ConfiguredUifPortTypeComboBox.setSelectedIndex(
                                            UIF_PORT_TYPE_DROP_DOWN_INDEX_ACCESS );
        }
        else
        if( uitfConfig == 2 )
        {
               ConfiguredUifPortTypeField.setText( "Trunk" );
                ConfiguredUifPortTypeComboBox.setSelectedIndex(
                                                UIF_PORT_TYPE_DROP_DOWN_INDEX_TRUNK );
        }
        else
        {

           CurrentUifPortTypeField.setText( "n/a" );
           CurrentUifPortTypeField.setEnabled( false );

           ConfiguredUifPortTypeField.setText( "n/a" );
           ConfiguredUifPortTypeField.setEnabled( false );

           ConfiguredUifPortTypeComboBox.setEnabled( false );
        }

        return 0;
    }

/*
#        --- setFcoeUserIntfcCntrls()
#
#        Shows the current and configured FCoE priority and disables the
#        checkboxes belonging to the configured FCoE priority.
*/
        
    public void setFcoeUserIntfcCntrls()
    {
        // Gets a one-bit priority mask either from ceeInfo's configured FCoE priority (without ETS
        // data) or from the PG0 bitmap (with it). The matching priority is selected in the combo
        // and label, and its PFC, PG1 and PG2 boxes are disabled after all PFC boxes are
        // re-enabled.
        int detectedFcoePriority = 0;

        int priorityMask;

        if( !etsDataAvailable )
        {
            int currentFcoeCos = ceeInfo.getCurrentFcoeCos();
            // 0x01 << n gives the mask. For n = 7 the int value is 128, which matches none of the
            // byte cases below and takes the default branch, which is also priority 7.
            priorityMask = 0x01 << ceeInfo.getConfiguredFcoeCos();

            switch( currentFcoeCos )
            {
                case 0:
                    CurrentFcoePriorityField.setText( "0" );
                break;

                case 1:
                    CurrentFcoePriorityField.setText( "1" );
                break;

                case 2:
                    CurrentFcoePriorityField.setText( "2" );
                break;

                case 3:
                    CurrentFcoePriorityField.setText( "3" );
                break;

                case 4:
                    CurrentFcoePriorityField.setText( "4" );
                break;

                case 5:
                    CurrentFcoePriorityField.setText( "5" );
                break;

                case 6:
                    CurrentFcoePriorityField.setText( "6" );
                break;

                case 7:
                    CurrentFcoePriorityField.setText( "7" );
                break;

                default:
                    CurrentFcoePriorityField.setText( "n/a" );
                break;
            }
        }
        else
        {
            // The PG0 bitmap is a byte, so priority 7 arrives as -128, the same value as case
            // (byte)0x80.
            priorityMask = fcoePgGetInfo.configured.getPgBitMap( 0 );
        }

        // Now let's fill in the appropriate checkbox for the FCoE
        // priority selection
         
        enableCheckBoxes();
        
        // Any mask that is not a single bit from 0 to 6, including 0 or several bits, lands on
        // priority 7.
        switch( priorityMask )
        {
            // setSelectedIndex runs the FCoE combo listener only when the index changes. The lines
            // below lock the boxes directly, so the lock holds whether or not the listener ran.
            case (byte)0x01:
                ConfiguredFcoePriorityField.setText( "0" );
                ConfiguredFcoePriorityComboBox.setSelectedIndex(
                    FCOE_COS_DROP_DOWN_INDEX_COS0 );

                detectedFcoePriority = FCOE_COS_DROP_DOWN_INDEX_COS0;

                ConfiguredPFCPriorityCheckBox0.setEnabled( false );
                PG1PriorityMapCheckBox0.setEnabled( false );
                PG2PriorityMapCheckBox0.setEnabled( false );
            break;

            case (byte)0x02:
                ConfiguredFcoePriorityField.setText( "1" );
                ConfiguredFcoePriorityComboBox.setSelectedIndex(
                    FCOE_COS_DROP_DOWN_INDEX_COS1 );

                detectedFcoePriority = FCOE_COS_DROP_DOWN_INDEX_COS1;

                ConfiguredPFCPriorityCheckBox1.setEnabled( false );
                PG1PriorityMapCheckBox1.setEnabled( false );
                PG2PriorityMapCheckBox1.setEnabled( false );
            break;

            case (byte)0x04:
                ConfiguredFcoePriorityField.setText( "2" );
                ConfiguredFcoePriorityComboBox.setSelectedIndex(
                    FCOE_COS_DROP_DOWN_INDEX_COS2 );

                detectedFcoePriority = FCOE_COS_DROP_DOWN_INDEX_COS2;

                ConfiguredPFCPriorityCheckBox2.setEnabled( false );
                PG1PriorityMapCheckBox2.setEnabled( false );
                PG2PriorityMapCheckBox2.setEnabled( false );
            break;

            case (byte)0x08:
                ConfiguredFcoePriorityField.setText( "3" );
                ConfiguredFcoePriorityComboBox.setSelectedIndex(
                    FCOE_COS_DROP_DOWN_INDEX_COS3 );

                detectedFcoePriority = FCOE_COS_DROP_DOWN_INDEX_COS3;

                ConfiguredPFCPriorityCheckBox3.setEnabled( false );
                PG1PriorityMapCheckBox3.setEnabled( false );
                PG2PriorityMapCheckBox3.setEnabled( false );
            break;

            case (byte)0x10:
                ConfiguredFcoePriorityField.setText( "4" );
                ConfiguredFcoePriorityComboBox.setSelectedIndex(
                    FCOE_COS_DROP_DOWN_INDEX_COS4 );

                detectedFcoePriority = FCOE_COS_DROP_DOWN_INDEX_COS4;

                ConfiguredPFCPriorityCheckBox4.setEnabled( false );
                PG1PriorityMapCheckBox4.setEnabled( false );
                PG2PriorityMapCheckBox4.setEnabled( false );
            break;

            case (byte)0x20:
                ConfiguredFcoePriorityField.setText( "5" );
                ConfiguredFcoePriorityComboBox.setSelectedIndex(
                    FCOE_COS_DROP_DOWN_INDEX_COS5 );

                detectedFcoePriority = FCOE_COS_DROP_DOWN_INDEX_COS5;

                ConfiguredPFCPriorityCheckBox5.setEnabled( false );
                PG1PriorityMapCheckBox5.setEnabled( false );
                PG2PriorityMapCheckBox5.setEnabled( false );
            break;

            case (byte)0x40:
                ConfiguredFcoePriorityField.setText( "6" );
                ConfiguredFcoePriorityComboBox.setSelectedIndex(
                    FCOE_COS_DROP_DOWN_INDEX_COS6 );

                detectedFcoePriority = FCOE_COS_DROP_DOWN_INDEX_COS6;

                ConfiguredPFCPriorityCheckBox6.setEnabled( false );
                PG1PriorityMapCheckBox6.setEnabled( false );
                PG2PriorityMapCheckBox6.setEnabled( false );
            break;

            case (byte)0x80:
            default:
                ConfiguredFcoePriorityField.setText( "7" );
                ConfiguredFcoePriorityComboBox.setSelectedIndex(
                    FCOE_COS_DROP_DOWN_INDEX_COS7 );

                detectedFcoePriority = FCOE_COS_DROP_DOWN_INDEX_COS7;

                ConfiguredPFCPriorityCheckBox7.setEnabled( false );
                PG1PriorityMapCheckBox7.setEnabled( false );
                PG2PriorityMapCheckBox7.setEnabled( false );
            break;
        }
        
        // Recorded so that the combo listener re-enables the right PG boxes on the next user
        // change.
        previousConfiguredFcoePriorityIndex = detectedFcoePriority; 
    }


    /**
     * Builds the PG0, PG1 and PG2 bitmaps exactly as setConfigPriorityMaps does and compares them
     * with the cached configured ETS data, but writes nothing. Returns true if any of the three
     * differs.
     */
    public boolean confPmChangesOutstanding()
    {
        boolean hasChanged = false;

        int fcoeCos = 0x01;

        // The byte cast gives the same sign as getPgBitMap's byte, so priority 7 compares equal to
        // a cached -128.
        fcoeCos =  (byte)( 1 << ConfiguredFcoePriorityComboBox.getSelectedIndex() );            

        if( fcoeCos != fcoePgGetInfo.configured.getPgBitMap( 0 ) )
            hasChanged = true;

        // ***************************

        byte prbp1 =  0;

        if( PG1PriorityMapCheckBox0.isSelected() )
            prbp1 |= 0x01;

        if( PG1PriorityMapCheckBox1.isSelected() )
            prbp1 |= 0x02;

        if( PG1PriorityMapCheckBox2.isSelected() )
            prbp1 |= 0x04;

        if( PG1PriorityMapCheckBox3.isSelected() )
            prbp1 |= 0x08;

        if( PG1PriorityMapCheckBox4.isSelected() )
            prbp1 |= 0x10;

        if( PG1PriorityMapCheckBox5.isSelected() )
            prbp1 |= 0x20;

        if( PG1PriorityMapCheckBox6.isSelected() )
            prbp1 |= 0x40;

        if( PG1PriorityMapCheckBox7.isSelected() )
            prbp1 |= 0x80;

        if( prbp1 != fcoePgGetInfo.configured.getPgBitMap( 1 ) )
            hasChanged = true;
        

        // ***************************

        byte prbp2 =  0;


        if( PG2PriorityMapCheckBox0.isSelected() )
            prbp2 |= 0x01;

        if( PG2PriorityMapCheckBox1.isSelected() )
            prbp2 |= 0x02;

        if( PG2PriorityMapCheckBox2.isSelected() )
            prbp2 |= 0x04;

        if( PG2PriorityMapCheckBox3.isSelected() )
            prbp2 |= 0x08;

        if( PG2PriorityMapCheckBox4.isSelected() )
            prbp2 |= 0x10;

        if( PG2PriorityMapCheckBox5.isSelected() )
            prbp2 |= 0x20;

        if( PG2PriorityMapCheckBox6.isSelected() )
            prbp2 |= 0x40;

        if( PG2PriorityMapCheckBox7.isSelected() )
            prbp2 |= 0x80;

        if( prbp2 !=  fcoePgGetInfo.configured.getPgBitMap( 2 ) )
            hasChanged = true;

       return hasChanged;
    }


    /**
     * Returns true if any configured-bandwidth field differs from the cached configured value. An
     * empty field counts as a change, which enables Apply, and verifyBwChanges then rejects the
     * blank when Apply is pressed.
     */
    public boolean confBwChangesOutstanding()
    {
        boolean hasChanged = false;



        // *********************************
        
        if( PG0ConfBwField.getText().length() > 0 )
        {
            // The field text is parsed and narrowed to byte to compare with the cached byte.
            // Example: a cached 40 against a field reading "45" is a change, while "40" is not.
            if( fcoePgGetInfo.configured.getPgBandwidth( 0 ) != (byte)
                Integer.parseInt( PG0ConfBwField.getText() ) )
                hasChanged = true;
        }
        else
            hasChanged = true;

        // *********************************
        
       if( PG1ConfBwField.getText().length() > 0 )
        {
            if( fcoePgGetInfo.configured.getPgBandwidth( 1 ) != (byte)
                Integer.parseInt( PG1ConfBwField.getText() ) )
                hasChanged = true;
        }
        else
            hasChanged = true;

        // *********************************
        
       if( PG2ConfBwField.getText().length() > 0 )
        {
            if( fcoePgGetInfo.configured.getPgBandwidth( 2 ) != (byte)
                Integer.parseInt( PG2ConfBwField.getText() ) )
                hasChanged = true;
        }
        else
            hasChanged = true;

        return hasChanged;    
    }



    /**
     * Repeats the comparisons of the CEE apply step without writing anything. It covers pause
     * type, the PFC map, the FCoE priority (only without ETS data), the UIF port type and, when
     * additional data is available, the linkage flag. Returns true on any difference.
     */
    public boolean ceeChangesOutstanding()
    {
        boolean hasChanged = false;

        int configValue, remoteValue;

        // Pause type: 2 = per priority, 1 = standard
        int configNewValue = 1;
        if( ConfiguredPauseTypeComboBox.getSelectedIndex() ==
            PAUSE_TYPE_DROP_DOWN_INDEX_PFC )
            configNewValue = 2;

        configValue = configNewValue;
        remoteValue = ceeInfo.getConfiguredPauseType();

        if( configValue != remoteValue )
        {
            hasChanged = true;
        }


        // Build the configured PFC priority map from the checkboxes.

        configValue = 0;

        if( ConfiguredPFCPriorityCheckBox0.isSelected() )
            configValue |= 0x01;

        if( ConfiguredPFCPriorityCheckBox1.isSelected() )
            configValue |= 0x02;

        if( ConfiguredPFCPriorityCheckBox2.isSelected() )
            configValue |= 0x04;

        if( ConfiguredPFCPriorityCheckBox3.isSelected() )
            configValue |= 0x08;

        if( ConfiguredPFCPriorityCheckBox4.isSelected() )
            configValue |= 0x10;

        if( ConfiguredPFCPriorityCheckBox5.isSelected() )
            configValue |= 0x20;

        if( ConfiguredPFCPriorityCheckBox6.isSelected() )
            configValue |= 0x40;

        if( ConfiguredPFCPriorityCheckBox7.isSelected() )
            configValue |= 0x80;

        remoteValue = ceeInfo.getConfiguredPFCPriority();

        if( configValue != remoteValue )
        {
            hasChanged = true;
        }


        // The FCoE priority is compared here only when ETS data is not
        // available.

        if( !etsDataAvailable )
        {
            switch( ConfiguredFcoePriorityComboBox.getSelectedIndex() )
            {
                case FCOE_COS_DROP_DOWN_INDEX_COS0:
                    configValue = 0;
                break;
    
                case FCOE_COS_DROP_DOWN_INDEX_COS1:
                    configValue = 1;
                break;

                case FCOE_COS_DROP_DOWN_INDEX_COS2:
                    configValue = 2;
                break;

                case FCOE_COS_DROP_DOWN_INDEX_COS3:
                default:
                    configValue = 3;
                break;

                case FCOE_COS_DROP_DOWN_INDEX_COS4:
                    configValue = 4;
                break;

                case FCOE_COS_DROP_DOWN_INDEX_COS5:
                    configValue = 5;
                break;

                case FCOE_COS_DROP_DOWN_INDEX_COS6:
                    configValue = 6;
                break;

                case FCOE_COS_DROP_DOWN_INDEX_COS7:
                    configValue = 7;
                break;
            }
    
            remoteValue = ceeInfo.getConfiguredFcoeCos();
    
            if( configValue != remoteValue )
            {
                hasChanged = true;
            }
        }

        
        // UIF port type: 1 = access, 2 = trunk
        configNewValue = 2;
        if( ConfiguredUifPortTypeComboBox.getSelectedIndex() ==
            UIF_PORT_TYPE_DROP_DOWN_INDEX_ACCESS )
            configNewValue = 1;

        configValue = configNewValue;
        remoteValue = ceeInfo.getConfiguredUifPortType();

        if( configValue != remoteValue )
        {
            hasChanged = true;
        }


        // *****************************************

        if( addnlMenloDataAvailable )
        {
            // The two tests together flag any mismatch between the checkbox and the cached
            // pfcFlag, with any nonzero flag meaning on.
            if( pfcLinkageEnable.isSelected() )
            {
                if( ceeAddnlInfo.pfcFlag == 0 )
                    hasChanged = true;
            }

            if( !pfcLinkageEnable.isSelected() )
            {
                if( ceeAddnlInfo.pfcFlag != 0 )
                    hasChanged = true;
            }
        }
        return hasChanged;
    }


    /**
     * Combines the bandwidth and priority-map comparisons. Both use the cached configured ETS
     * data.
     */
    public boolean etsChangesOutstanding()
    {
        boolean hasChanged = false;

        if( confBwChangesOutstanding() || confPmChangesOutstanding() )
            hasChanged = true;

        return hasChanged;
    }


    /**
     * The ETS comparisons run only when the CEE comparison found nothing and ETS data is loaded.
     * The result is the same, but the ETS calls are skipped.
     */
    public boolean changesOutstanding()
    {
        boolean hasChanged = false;

        if( ceeChangesOutstanding() )
            hasChanged = true;
        else
        if( etsDataAvailable )
        {
            if( etsChangesOutstanding() )
                hasChanged = true;
        }
        return hasChanged;
    }

    /**
     * Sets every CEE field to "n/a" and disables all controls, including Apply, Defaults and
     * firmware download. The additional, FIP and ETS data are also marked unknown, and
     * setEtsPgDataToUnknown clears etsDataAvailable.
     */
    public void setAllDataToUnknown()
    {
        FirmwareRevField.setText( "  n/a" );

        FirmwareRevField.setEnabled( false );

        UpdateFirmwareButton.setEnabled( false );
        applyButton.setEnabled( false );
        defaultButton.setEnabled( false );

        ConfiguredPauseTypeComboBox.setEnabled( false );
        ConfiguredPauseTypeField.setText( "n/a" );

        ConfiguredPauseTypeField.setEnabled( false );
        CurrentPauseTypeField.setText( "n/a" );
        CurrentPauseTypeField.setEnabled( false );
        
        ConfiguredFcoePriorityComboBox.setEnabled( false );
        ConfiguredFcoePriorityField.setText( "n/a" );

        ConfiguredFcoePriorityField.setEnabled( false );
        CurrentFcoePriorityField.setText( "n/a" );
        CurrentFcoePriorityField.setEnabled( false );

        // Disabling the PFC boxes before clearing them means the boxes stay locked while their
        // listeners run.
        disableCheckBoxes();
        clearCheckBoxes();

        CurrentPFCPriorityField.setText( "n/a" );
        CurrentPFCPriorityField.setEnabled( false );

        CurrentUifPortTypeField.setEnabled( false );
        CurrentUifPortTypeField.setText( "n/a" );
        ConfiguredUifPortTypeField.setEnabled( false );
        ConfiguredUifPortTypeField.setText( "n/a" );

        ConfiguredUifPortTypeComboBox.setEnabled( false );

        CurrentPFCPriorityDCBXSyncField.setText( "n/a" );
        CurrentPauseDCBXSyncField.setText( "n/a" );
        CurrentFcoePriorityDCBXSyncField.setText( "n/a" );

        setAddnlCeeDataToUnknown();
        setFipDataToUnknown();
        setEtsPgDataToUnknown();
    }

    /**
     * Marks ETS data as available and resets every priority-group widget to an empty, enabled
     * state for updateEtsPgBwFields to fill. setEtsPgDataToUnknown is its counterpart.
     */
    public void enableEtsPgControlsData()
    {
        etsDataAvailable = true;

        clearEtsCheckBoxes();
        enableEtsCheckBoxes( true );

        PG0PriorityMapCurrent.setText( "" );
        PG1PriorityMapCurrent.setText( "" );
        PG2PriorityMapCurrent.setText( "" );

        CurrentPriorityGroup0BW.setText( "" );
        CurrentPriorityGroup1BW.setText( "" );
        CurrentPriorityGroup2BW.setText( "" );

        // Emptying a bandwidth field goes through BwIntegerDocument.remove, which recomputes the
        // total and may call setButtons.
        PG0ConfBwField.setText( "" );
        PG1ConfBwField.setText( "" );
        PG2ConfBwField.setText( "" );

        totalBwField.setText( "" );

        PG0ConfBwField.setEnabled( true );
        PG1ConfBwField.setEnabled( true );
        PG2ConfBwField.setEnabled( true );

        PG0ConfBwField.setBackground( Color.WHITE );
        PG1ConfBwField.setBackground( Color.WHITE );
        PG2ConfBwField.setBackground( Color.WHITE );

        totalBwField.setBackground( Color.WHITE );

        pfcLinkageEnable.setEnabled( true );
    }


    /**
     * Marks ETS data as unavailable, clears and disables the PG1/PG2 boxes, empties and greys the
     * bandwidth and total fields, and disables the linkage checkbox.
     */
    public void setEtsPgDataToUnknown()
    {
        etsDataAvailable = false;

        clearEtsCheckBoxes();
        enableEtsCheckBoxes( false );

        PG0PriorityMapCurrent.setText( "" );
        PG1PriorityMapCurrent.setText( "" );
        PG2PriorityMapCurrent.setText( "" );

        CurrentPriorityGroup0BW.setText( "" );
        CurrentPriorityGroup1BW.setText( "" );
        CurrentPriorityGroup2BW.setText( "" );

        PG0ConfBwField.setText( "" );
        PG1ConfBwField.setText( "" );
        PG2ConfBwField.setText( "" );

        totalBwField.setText( "" );

        PG0ConfBwField.setEnabled( false );
        PG1ConfBwField.setEnabled( false );
        PG2ConfBwField.setEnabled( false );

        totalBwField.setEnabled( false );

        PG0ConfBwField.setBackground( Color.GRAY );
        PG1ConfBwField.setBackground( Color.GRAY );
        PG2ConfBwField.setBackground( Color.GRAY );

        totalBwField.setBackground( Color.GRAY );

        pfcLinkageEnable.setEnabled( false );
    }

    /**
     * Clearing this flag removes the linkage flag from ceeChangesOutstanding and stops the CEE
     * apply step from writing it.
     */
    public void setAddnlCeeDataToUnknown()
    {
        addnlMenloDataAvailable = false;
    }


    /**
     * Disables FIP configuration and shows that FIP data is missing. The next successful
     * updateFipFields enables the button again.
     */
    public void setFipDataToUnknown()
    {
        configureFipButton.setEnabled( false );

        FCoEField.setText( "Not Available" );
    }

    /**
     * Enables the CEE widgets that setAllDataToUnknown disabled. The PFC checkboxes are re-enabled
     * separately by updateCeeFields.
     */
    public void enableCeeFields()
    {
        UpdateFirmwareButton.setEnabled( true );
        
        FirmwareRevField.setEnabled( true );

        ConfiguredPauseTypeComboBox.setEnabled( true );
        ConfiguredPauseTypeField.setEnabled( true );
        CurrentPauseTypeField.setEnabled( true );

        CurrentPFCPriorityField.setEnabled( true );

        ConfiguredFcoePriorityComboBox.setEnabled( true );
        ConfiguredFcoePriorityField.setEnabled( true );
        CurrentFcoePriorityField.setEnabled( true );

        CurrentUifPortTypeField.setEnabled( true );
        ConfiguredUifPortTypeField.setEnabled( true );

        ConfiguredUifPortTypeComboBox.setEnabled( true );
    }


    /**
     * Hides the edit buttons behind same-sized fillers, replaces each combo box with its label in
     * the same grid cell, and disables every checkbox, bandwidth field and the linkage checkbox.
     * The values shown do not change.
     */
    public void setReadOnlyMode() {

        UpdateFirmwareButton.setVisible( false );
        firmwareButtonFiller.setVisible( true );
        applyButton.setVisible( false );
        defaultButton.setVisible( false );
        configureFipButton.setVisible( false );
        fipButtonFiller.setVisible( true );

        // Disabling a JPanel does not disable its children, so disableCheckBoxes below disables
        // the boxes themselves.
        PFCPriorityCheckBoxPanel.setEnabled( false );

        ConfiguredPauseTypeField.setVisible( true );
        ConfiguredPauseTypeComboBox.setVisible( false );

        ConfiguredFcoePriorityField.setVisible( true );
        ConfiguredFcoePriorityComboBox.setVisible( false );

        ConfiguredUifPortTypeField.setVisible( true );
        ConfiguredUifPortTypeComboBox.setVisible( false );

        disableCheckBoxes();
        enableEtsCheckBoxes( false );

        PG0ConfBwField.setEnabled( false );
        PG1ConfBwField.setEnabled( false );
        PG2ConfBwField.setEnabled( false );

        totalBwField.setEnabled( false );

        pfcLinkageEnable.setEnabled( false );
    }

    /**
     * Reverses setReadOnlyMode. The PG1/PG2 boxes, the bandwidth fields and the linkage checkbox
     * are enabled only when etsDataAvailable is true, so this must run after updateEtsPgBwFields
     * has set that flag.
     */
    public void setConfigurationMode() {

        UpdateFirmwareButton.setVisible( true );
        firmwareButtonFiller.setVisible( false );
        applyButton.setVisible( true );
        defaultButton.setVisible( true );
        configureFipButton.setVisible( true );
        fipButtonFiller.setVisible( false );

        PFCPriorityCheckBoxPanel.setEnabled( true );

        ConfiguredPauseTypeField.setVisible( false );
        ConfiguredPauseTypeComboBox.setVisible( true );

        ConfiguredFcoePriorityField.setVisible( false );
        ConfiguredFcoePriorityComboBox.setVisible( true );

        ConfiguredUifPortTypeField.setVisible( false );
        ConfiguredUifPortTypeComboBox.setVisible( true );

        enableCheckBoxes();

        if( etsDataAvailable )
        {
            enableEtsCheckBoxes( true );

            PG0ConfBwField.setEnabled( true );
            PG1ConfBwField.setEnabled( true );
            PG2ConfBwField.setEnabled( true );

            pfcLinkageEnable.setEnabled( true );
        }
    }



/*
#    --- printData() -----------------------------------------
#
#    For debugging use only.
#
*/

    public void printData()
    {
        // Prints the cached ceeInfo to standard output, with the PFC maps in hex (for example
        // 0x28). The UIF port type prints ACCESS for 0 and TRUNK for anything else.
        String hexValue = "";
        
        String rp = new String( "" );

        rp = "Firmware Revision:  " + Integer.toString( ceeInfo.getFWMajorVersion()) + "." +
                                  Integer.toString( ceeInfo.getFWMidVersion()) +  
                                  ceeInfo.getFWBuildType() + 
                                  Integer.toString( ceeInfo.getFWMinorVersion()) ;
        System.out.println( rp );

        rp = "ASC:  " + Integer.toString( ceeInfo.getDcxPresent()) ;
        System.out.println( rp );

        rp = "Current Pause Type:  " + Integer.toString( ceeInfo.getCurrentPauseType()) ;
        System.out.println( rp );

        rp = "Configured Pause Type:  " + Integer.toString( ceeInfo.getConfiguredPauseType()) ;
        System.out.println( rp );

        hexValue = "0x" + Integer.toString( ceeInfo.getCurrentPFCPriority(), 16 );
        rp = "Current PFC Priority:  " + hexValue ;
        System.out.println( rp );

        hexValue = "0x" + Integer.toString( ceeInfo.getConfiguredPFCPriority(), 16 );
        rp = "Configured PFC Priority:  " + hexValue ;
        System.out.println( rp );

        rp = "Current FCoE Priority:  " + Integer.toString( ceeInfo.getCurrentFcoeCos()) ;
        System.out.println( rp );

        rp = "Configured FCoE Priority:  " + Integer.toString( ceeInfo.getConfiguredFcoeCos()) ;
        System.out.println( rp );

        System.out.print( "Current UIF Port Type:  " );
        if( ceeInfo.getCurrentUifPortType() == 0 )
            System.out.println( "ACCESS" );
        else
           System.out.println( "TRUNK" );

        System.out.print( "Configured UIF Port Type:  " );
        if( ceeInfo.getConfiguredUifPortType() == 0 )
            System.out.println( "ACCESS" );
        else
           System.out.println( "TRUNK" );
    }

    /**
     * Each checkbox that actually changes runs its listener and a setButtons call.
     */
    public void clearCheckBoxes()
    {
        ConfiguredPFCPriorityCheckBox0.setSelected( false );
        ConfiguredPFCPriorityCheckBox1.setSelected( false );
        ConfiguredPFCPriorityCheckBox2.setSelected( false );
        ConfiguredPFCPriorityCheckBox3.setSelected( false );
        ConfiguredPFCPriorityCheckBox4.setSelected( false );
        ConfiguredPFCPriorityCheckBox5.setSelected( false );
        ConfiguredPFCPriorityCheckBox6.setSelected( false );
        ConfiguredPFCPriorityCheckBox7.setSelected( false );
    }

    /**
     * Leaves each box's checked state alone. The FCoE priority's box is locked again only by
     * setFcoeUserIntfcCntrls or the combo listener.
     */
    public void enableCheckBoxes()
    {
        ConfiguredPFCPriorityCheckBox0.setEnabled( true );
        ConfiguredPFCPriorityCheckBox1.setEnabled( true );
        ConfiguredPFCPriorityCheckBox2.setEnabled( true );
        ConfiguredPFCPriorityCheckBox3.setEnabled( true );
        ConfiguredPFCPriorityCheckBox4.setEnabled( true );
        ConfiguredPFCPriorityCheckBox5.setEnabled( true );
        ConfiguredPFCPriorityCheckBox6.setEnabled( true );
        ConfiguredPFCPriorityCheckBox7.setEnabled( true );
    }

    public void disableCheckBoxes()
    {
        ConfiguredPFCPriorityCheckBox0.setEnabled( false );
        ConfiguredPFCPriorityCheckBox1.setEnabled( false );
        ConfiguredPFCPriorityCheckBox2.setEnabled( false );
        ConfiguredPFCPriorityCheckBox3.setEnabled( false );
        ConfiguredPFCPriorityCheckBox4.setEnabled( false );
        ConfiguredPFCPriorityCheckBox5.setEnabled( false );
        ConfiguredPFCPriorityCheckBox6.setEnabled( false );
        ConfiguredPFCPriorityCheckBox7.setEnabled( false );
    }

    /**
     * Unchecking PG boxes runs their listeners, and each listener calls setButtons.
     */
    public void clearEtsCheckBoxes()
    {
        PG1PriorityMapCheckBox0.setSelected( false );
        PG1PriorityMapCheckBox1.setSelected( false );
        PG1PriorityMapCheckBox2.setSelected( false );
        PG1PriorityMapCheckBox3.setSelected( false );
        PG1PriorityMapCheckBox4.setSelected( false );
        PG1PriorityMapCheckBox5.setSelected( false );
        PG1PriorityMapCheckBox6.setSelected( false );
        PG1PriorityMapCheckBox7.setSelected( false );

        PG2PriorityMapCheckBox0.setSelected( false );
        PG2PriorityMapCheckBox1.setSelected( false );
        PG2PriorityMapCheckBox2.setSelected( false );
        PG2PriorityMapCheckBox3.setSelected( false );
        PG2PriorityMapCheckBox4.setSelected( false );
        PG2PriorityMapCheckBox5.setSelected( false );
        PG2PriorityMapCheckBox6.setSelected( false );
        PG2PriorityMapCheckBox7.setSelected( false );
    }

    /**
     * Applies one enabled state to all sixteen PG1/PG2 boxes. The FCoE priority's boxes are locked
     * again only by setFcoeUserIntfcCntrls or the combo listener.
     */
    public void enableEtsCheckBoxes( boolean requestedState )
    {
        PG1PriorityMapCheckBox0.setEnabled( requestedState );
        PG1PriorityMapCheckBox1.setEnabled( requestedState );
        PG1PriorityMapCheckBox2.setEnabled( requestedState );
        PG1PriorityMapCheckBox3.setEnabled( requestedState );
        PG1PriorityMapCheckBox4.setEnabled( requestedState );
        PG1PriorityMapCheckBox5.setEnabled( requestedState );
        PG1PriorityMapCheckBox6.setEnabled( requestedState );
        PG1PriorityMapCheckBox7.setEnabled( requestedState );

        PG2PriorityMapCheckBox0.setEnabled( requestedState );
        PG2PriorityMapCheckBox1.setEnabled( requestedState );
        PG2PriorityMapCheckBox2.setEnabled( requestedState );
        PG2PriorityMapCheckBox3.setEnabled( requestedState );
        PG2PriorityMapCheckBox4.setEnabled( requestedState );
        PG2PriorityMapCheckBox5.setEnabled( requestedState );
        PG2PriorityMapCheckBox6.setEnabled( requestedState );
        PG2PriorityMapCheckBox7.setEnabled( requestedState );
    }

    /**
     * Called by the edit listeners. Apply is enabled exactly when changesOutstanding is true, and
     * Defaults exactly when isDefault is false. It reads ceeInfo and the other caches, so a port
     * must already be loaded.
     */
    public void setButtons()
    {
        if( changesOutstanding() )
            applyButton.setEnabled( true );
        else
            applyButton.setEnabled( false );

        if( isDefault() )
        {
            defaultButton.setEnabled( false );
        }
        else
            defaultButton.setEnabled( true );

    }

    /**
     * Hides the FCoE/FIP panel, the PG1/PG2 rows, the bandwidth columns and the linkage panel. It
     * shows the fillers that hold the layout's size and renames the PG0 row to a plain FCoE
     * priority row.
     */
    private void hidePhase2Fields()
    {
        FCoEPanel.setVisible( false );
            PriorityMapLabel.setVisible( false );
            BandwidthLabel.setVisible( false );

            PriorityGroup1Label.setVisible( false );
            PriorityGroup2Label.setVisible( false );

            CurrentPriorityGroup0BW.setVisible( false );
            CurrentPriorityGroup1BW.setVisible( false );
            CurrentPriorityGroup2BW.setVisible( false );

            pfcLinkageEnablePanel.setVisible( false );

            PG0ConfBwPanel.setVisible( false );
            PG1ConfBwPanel.setVisible( false );
            PG2ConfBwPanel.setVisible( false );

            PG0PriorityMapCurrent.setVisible( false );
            PG1PriorityMapCurrent.setVisible( false );
            PG2PriorityMapCurrent.setVisible( false );

            PG1PriorityMapCheckBoxPanel.setVisible( false );
            PG2PriorityMapCheckBoxPanel.setVisible( false );

            totalBwPanel.setVisible( false );

            CurrentValueLabel2.setVisible( false );
            ConfiguredValueLabel2.setVisible( false );

        verticalStrut2.setVisible( false );
        verticalStrut3.setVisible( false );
        horizontalFiller.setVisible( true );
        verticalFiller.setVisible( true );
        buttonPanelFiller.setVisible( true );

            PriorityGroup0Label.setText( "FCoE Priority: " );
    }

    /**
     * Reverses hidePhase2Fields. The fillers are hidden so the restored widgets take their space,
     * and the PG0 row gets its priority-group name back.
     */
    private void showPhase2Fields()
    {
        FCoEPanel.setVisible( true );
            PriorityMapLabel.setVisible( true );
            BandwidthLabel.setVisible( true );

            PriorityGroup1Label.setVisible( true );
            PriorityGroup2Label.setVisible( true );

            CurrentPriorityGroup0BW.setVisible( true );
            CurrentPriorityGroup1BW.setVisible( true );
            CurrentPriorityGroup2BW.setVisible( true );

            pfcLinkageEnablePanel.setVisible( true );

            PG0ConfBwPanel.setVisible( true );
            PG1ConfBwPanel.setVisible( true );
            PG2ConfBwPanel.setVisible( true );

            PG0PriorityMapCurrent.setVisible( true );
            PG1PriorityMapCurrent.setVisible( true );
            PG2PriorityMapCurrent.setVisible( true );

            PG1PriorityMapCheckBoxPanel.setVisible( true );
            PG2PriorityMapCheckBoxPanel.setVisible( true );

            totalBwPanel.setVisible( true );

            CurrentValueLabel2.setVisible( true );
            ConfiguredValueLabel2.setVisible( true );
        verticalStrut2.setVisible( true );
        verticalStrut3.setVisible( true );
        horizontalFiller.setVisible( false );
        verticalFiller.setVisible( false );
        buttonPanelFiller.setVisible( false );

            PriorityGroup0Label.setText( "PG 0 (FCoE): " );
    }

// ----------------------------------------------------------------------------

    public boolean fillingOutForm = false;
    /**
     * Recomputed in fillOutForm as the parent window's read-only state OR fcoeReadOnlyFlag.
     */
    private boolean isReadOnly = false;
    private boolean fcoeReadOnlyFlag = false;


    // variables

    CeeTemplate ceeTemplate;
    /**
     * Parent window: it owns the dialogs and message boxes, and receives the node-changed and
     * reset-button calls.
     */
    private HBAnyware hBAnyware;
    /**
     * Every adapter read and write goes through this object, each call taking the port's proxy
     * address and port WWN. A return value of 0 is treated as success.
     */
    public RmStub rmapi;

    private JSeparator verticalStrut2;
    private JSeparator verticalStrut3;
    
    /**
     * Set in the constructor. The mode methods enable or disable it, but its eight boxes are
     * enabled or disabled separately.
     */
    JPanel PFCPriorityCheckBoxPanel;
    CeeDownloadDialog ceeDownloadDialog;
    
    /**
     * The port currently shown. fillOutForm sets it, and every adapter call uses it.
     */
    PortInfo fwTarget;
    JPanel DownloadDialogButtonPanel;
    /**
     * Shared by the firmware download and FIP dialogs. The cancel and OK handlers dispose
     * whichever dialog was opened last.
     */
    JDialog dialog;

    //CEE
    public boolean updatePfcLinkEnable;


    /**
     * True when priority-group (ETS) data was read. It decides whether the ETS widgets are
     * enabled, validated, compared and written, and whether the FCoE priority comes from PG0 or
     * from ceeInfo.
     */
    public boolean etsDataAvailable;
    /**
     * True when the additional parameters, including the linkage flag, may be compared and
     * written.
     */
    public boolean addnlMenloDataAvailable;
    /**
     * The FCoE priority index locked before the current one, so the combo listener knows which PG
     * boxes to free.
     */
    public int previousConfiguredFcoePriorityIndex;
    /**
     * Status of the last ETS read in updateEtsPgBwFields. A nonzero value makes fillOutForm hide
     * the priority-group widgets.
     */
    private int etsStatus;

    // CEE data
    public CeeInfo ceeInfo;
    /**
     * Every additional-parameters query fills this object, including the two status probes.
     */
    public CeeAddnlInfo ceeAddnlInfo;
    /**
     * Holds the current and configured ETS data and the per-group maxima. Apply edits the
     * configured part in place before sending it.
     */
    public FcoePgGetInfo fcoePgGetInfo;
    /**
     * Refers to fcoePgGetInfo.configured when the ETS block is sent.
     */
    public FcoePgInfo fcoePgInfo;
    /**
     * Filled by updateFipFields and sent by the FIP OK handler.
     */
    public FcoeFipInfo fcoeFipInfo;

    public FipDialog fipDialog;
    /**
     * Set only during setControlsDefault. While it is true, the bandwidth documents skip
     * setButtons.
     */
    public boolean updatingControls;
    

    // labels, textfields, buttons, panels, etc
    JLabel titleLabel =
        new JLabel( "Converged Enhanced Ethernet" );
    JLabel messageLabel =
        new JLabel( "CEE management is not available when the link is down." );
    JLabel CurrentValueLabel =
        new JLabel( "Current Value" );
    JLabel ConfiguredValueLabel =
        new JLabel( "Configured Value" );
    JLabel DCBXSyncLabel =
        new JLabel( "DCBX Sync" );
    JLabel FirmwareRevLabel =
        new JLabel( "Firmware Rev:" );
    JLabel FirmwareRevField =
        new JLabel( "" );
    JButton UpdateFirmwareButton =
        new JButton( "Download Firmware" );
    JLabel FCoELabel =
        new JLabel( "FIP Mode:" );
    JLabel FCoEField =
        new JLabel( "Disabled" );

    JLabel dashField =
        new JLabel( "---   " );

    JLabel PauseTypeLabel =
        new JLabel( "Pause Type:  " );
    JLabel CurrentPauseTypeField =
        new JLabel( "" );
    JLabel CurrentPauseDCBXSyncField =
        new JLabel( "yes" );
    JLabel ConfiguredPauseTypeField =
        new JLabel( "" );
    /**
     * The item order fixes the index constants: 0 is per priority and 1 is standard.
     */
    JComboBox ConfiguredPauseTypeComboBox =
        new JComboBox( new String[] { "Per Priority", "Standard" } );
    JLabel PFCPriorityLabel =
        new JLabel( "PFC Priority Map:" );
    JLabel CurrentPFCPriorityField =
        new JLabel( "" );
    JLabel CurrentPFCPriorityDCBXSyncField =
        new JLabel( "yes" );

    JCheckBox ConfiguredPFCPriorityCheckBox0 =
        new JCheckBox( "0" );
    JCheckBox ConfiguredPFCPriorityCheckBox1 =
        new JCheckBox( "1" );
    JCheckBox ConfiguredPFCPriorityCheckBox2 =
        new JCheckBox( "2" );
    JCheckBox ConfiguredPFCPriorityCheckBox3 =
        new JCheckBox( "3" );
    JCheckBox ConfiguredPFCPriorityCheckBox4 =
        new JCheckBox( "4" );
    JCheckBox ConfiguredPFCPriorityCheckBox5 =
        new JCheckBox( "5" );
    JCheckBox ConfiguredPFCPriorityCheckBox6 =
        new JCheckBox( "6" );
    JCheckBox ConfiguredPFCPriorityCheckBox7 =
        new JCheckBox( "7" );

    JLabel FcoePriorityLabel =
        new JLabel( "FCoE Priority:" );
    JLabel CurrentFcoePriorityField =
        new JLabel( "" );
    JLabel CurrentFcoePriorityDCBXSyncField =
        new JLabel( "yes" );
    JLabel ConfiguredFcoePriorityField =
        new JLabel( "" );
    /**
     * Each index equals its priority number, which lets code build the bitmap as 1 << index.
     */
    JComboBox ConfiguredFcoePriorityComboBox =
        new JComboBox( new String[] {   "0",
                                        "1",
                                        "2",
                                        "3",
                                        "4",
                                        "5",
                                        "6",
                                        "7" } );
    JLabel UifPortTypeLabel =
        new JLabel( "UIF Port Type:" );
    JLabel CurrentUifPortTypeField =
        new JLabel( "" );
    JLabel ConfiguredUifPortTypeField =
        new JLabel( "" );
    /**
     * The item order fixes the index constants: 0 is Access and 1 is Trunk.
     */
    JComboBox ConfiguredUifPortTypeComboBox =
        new JComboBox( new String[] { "Access", "Trunk" } );


    JButton defaultButton =
        new JButton( "Defaults" );
    JButton configureFipButton =
        new JButton( "Configure FIP" );
    JButton applyButton =
        new JButton( "Apply Changes" );

    JButton DownloadDialogCancelButton =
        new JButton( "Cancel" );
    JLabel blankLabel1 = new JLabel( " " );
    JLabel blankLabel2 = new JLabel( " " );
    JLabel blankLabel3 = new JLabel( " " );


    /**
     * The constructor replaces this panel with a new one holding the OK and Cancel buttons.
     */
    JPanel fipDialogButtonPanel = new JPanel();
 
    JButton fipSaveButton =
        new JButton( "OK" );    
    JButton fipCancelButton =
        new JButton( "Cancel" );

    // **************************************************
    //

    JPanel fcoeMainPanel = new JPanel();

    JLabel PriorityMapLabel = 
        new JLabel( "Priority Map" );
    JLabel BandwidthLabel = 
        new JLabel( "Bandwidth (%)" );
    /**
     * Created in the constructor. The phase-2 show and hide methods set its text.
     */
    private JLabel PriorityGroup0Label;
    JLabel PriorityGroup1Label =
        new JLabel( "PG 1 (Ethernet): " );
    JLabel PriorityGroup2Label =
        new JLabel( "PG 2 (Ethernet): " );

    /**
     * Placeholder texts. updateEtsPgBwFields replaces them once a port with ETS data is loaded.
     */
    JLabel CurrentPriorityGroup0BW =
        new JLabel( "40" );
    JLabel CurrentPriorityGroup1BW =
        new JLabel( "30" );
    JLabel CurrentPriorityGroup2BW =
        new JLabel( "30" );

    JLabel DcbxSyncLabel2 =
        new JLabel( "DCBX Sync: Yes" );

    JPanel pfcLinkageEnablePanel =
        new JPanel();
    JCheckBox pfcLinkageEnable =
            new JCheckBox( "Enable Host Ethernet PFC Linkage" );

    JPanel PG0ConfBwPanel =
            new JPanel();
    JLabel PG0ConfBwLabel =
        new JLabel( "(Max: 40%)" );
    /**
     * Two columns for PG0 and three for PG1 and PG2, matching the lengths given to their
     * BwIntegerDocument.
     */
    JTextField PG0ConfBwField =
            new JTextField( 2 );

    JPanel PG1ConfBwPanel =
            new JPanel();
    JLabel PG1ConfBwLabel =
        new JLabel( "(Max: 100%)" );
    JTextField PG1ConfBwField =
            new JTextField( 3 );

    JPanel PG2ConfBwPanel =
            new JPanel();
    JLabel PG2ConfBwLabel =
        new JLabel( "(Max: 100%)" );
    JTextField PG2ConfBwField =
            new JTextField( 3 );

    JLabel PG0PriorityMapCurrent =
            new JLabel( "   3   " );
    JLabel PG1PriorityMapCurrent =
            new JLabel( "0,2,4,6     " );
    JLabel PG2PriorityMapCurrent =
            new JLabel( "1,5,7       " );

    JPanel PG1PriorityMapCheckBoxPanel =
            new JPanel();
    JPanel PG2PriorityMapCheckBoxPanel =
            new JPanel();

    JPanel priorityGroupPanel = 
        new JPanel();
    JLabel priorityGroupLabel =
        new JLabel( "Priority Groups" );   

    JLabel dashLabel =
        new JLabel( "----    " );

    JPanel totalBwPanel =
            new JPanel();
    JLabel totalBwHdrLabel =
        new JLabel( "(Tot: 100%)" );
    /**
     * Starts at "100", the required sum. updateTotalBw overwrites it after each bandwidth edit.
     */
    JTextField totalBwField =
            new JTextField( "100", 3 );



    JCheckBox PG1PriorityMapCheckBox0 =
        new JCheckBox( "0" );
    JCheckBox PG1PriorityMapCheckBox1 =
        new JCheckBox( "1" );
    JCheckBox PG1PriorityMapCheckBox2 =
        new JCheckBox( "2" );
    JCheckBox PG1PriorityMapCheckBox3 =
        new JCheckBox( "3" );
    JCheckBox PG1PriorityMapCheckBox4 =
        new JCheckBox( "4" );
    JCheckBox PG1PriorityMapCheckBox5 =
        new JCheckBox( "5" );
    JCheckBox PG1PriorityMapCheckBox6 =
        new JCheckBox( "6" );
    JCheckBox PG1PriorityMapCheckBox7 =
        new JCheckBox( "7" );

    JCheckBox PG2PriorityMapCheckBox0 =
        new JCheckBox( "0" );
    JCheckBox PG2PriorityMapCheckBox1 =
        new JCheckBox( "1" );
    JCheckBox PG2PriorityMapCheckBox2 =
        new JCheckBox( "2" );
    JCheckBox PG2PriorityMapCheckBox3 =
        new JCheckBox( "3" );
    JCheckBox PG2PriorityMapCheckBox4 =
        new JCheckBox( "4" );
    JCheckBox PG2PriorityMapCheckBox5 =
        new JCheckBox( "5" );
    JCheckBox PG2PriorityMapCheckBox6 =
        new JCheckBox( "6" );
    JCheckBox PG2PriorityMapCheckBox7 =
        new JCheckBox( "7" );

    JLabel CurrentValueLabel1 =
        new JLabel( "Current Value" );
    JLabel CurrentValueLabel2 =
        new JLabel( "Current" );
    JLabel ConfiguredValueLabel1 =
        new JLabel( "Configured Value" );
    JLabel ConfiguredValueLabel2 =
        new JLabel( "Configured" );

    // ---------------------------------------------

    // Dropdowns, buttons, values, etc
    
    public static final int DCBX_DISABLED = 0;
    /**
     * Values of the DCBX state in ceeInfo, decoded into "No" and "Yes" by updateCeeFields. Any
     * other value shows "n/a".
     */
    public static final int DCBX_ENABLED = 1;

    /**
     * Only FIP_MODE_DISABLED is tested. Any other mode byte displays as enabled.
     */
    public static final byte FIP_MODE_DISABLED = 0x00;
    public static final byte FIP_MODE_ENABLED = 0x01;


    /**
     * Indices into ConfiguredPauseTypeComboBox. The adapter codes them as 2 and 1 respectively.
     */
    public static final int PAUSE_TYPE_DROP_DOWN_INDEX_PFC = 0;
    public static final int PAUSE_TYPE_DROP_DOWN_INDEX_SP = 1;

    /**
     * Indices into ConfiguredUifPortTypeComboBox. The adapter codes them as 1 and 2 respectively.
     */
    public static final int UIF_PORT_TYPE_DROP_DOWN_INDEX_ACCESS = 0;
    public static final int UIF_PORT_TYPE_DROP_DOWN_INDEX_TRUNK = 1;

    public static final int PFC_PRIORITY_DROP_DOWN_INDEX_1 = 0;
    public static final int PFC_PRIORITY_DROP_DOWN_INDEX_2 = 1;
    public static final int PFC_PRIORITY_DROP_DOWN_INDEX_3 = 2;
    public static final int PFC_PRIORITY_DROP_DOWN_INDEX_4 = 3;
    public static final int PFC_PRIORITY_DROP_DOWN_INDEX_5 = 4;
    public static final int PFC_PRIORITY_DROP_DOWN_INDEX_6 = 5;
    public static final int PFC_PRIORITY_DROP_DOWN_INDEX_7 = 6;
    public static final int PFC_PRIORITY_DROP_DOWN_INDEX_8 = 7;

    /**
     * Equal to the priority numbers, so switches on the combo index and shifts by the index agree.
     */
    public static final int FCOE_COS_DROP_DOWN_INDEX_COS0 = 0;
    public static final int FCOE_COS_DROP_DOWN_INDEX_COS1 = 1;
    public static final int FCOE_COS_DROP_DOWN_INDEX_COS2 = 2;
    public static final int FCOE_COS_DROP_DOWN_INDEX_COS3 = 3;
    public static final int FCOE_COS_DROP_DOWN_INDEX_COS4 = 4;
    public static final int FCOE_COS_DROP_DOWN_INDEX_COS5 = 5;
    public static final int FCOE_COS_DROP_DOWN_INDEX_COS6 = 6;
    public static final int FCOE_COS_DROP_DOWN_INDEX_COS7 = 7;

    // *****************************************************


    private JPanel FCoEPanel;
    /**
     * These fillers are toggled by the phase-2 show and hide methods and by the two mode methods,
     * so they hold space for hidden widgets.
     */
    private JLabel horizontalFiller;
    private JLabel verticalFiller;
    private JLabel buttonPanelFiller;
    private JLabel firmwareButtonFiller;
    private JLabel fipButtonFiller;


}
