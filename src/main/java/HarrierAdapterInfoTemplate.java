/*
 * Shows one adapter's read-only attributes in a Swing panel: model, serial number, device ID,
 * temperature, hardware and NCSI versions, IPL file name and PCI Express link speed and width. The
 * constructor builds the widgets through initComponents and keeps the RmStub and HBAnyware it is
 * given, and fillOutForm is then called with an HbaInfo to populate them. fillOutForm calls
 * RmGetAdapterAttributes twice into one HbaAttributes object, first with the Harrier port WWN and
 * then with the port WWN. A failing query ends the fill early with "n/a" placeholders. The
 * temperature state picks the temperature text's colour and whether the documentation hint is
 * filled.
 */
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.DefaultCaret;

/**
 * The nine caption rows and nine value rows sit in two side-by-side GridLayout panels inside a
 * scroll pane, so a row can only be added or removed by changing both columns together.
 */
public class HarrierAdapterInfoTemplate extends JPanel
{

	/**
	 * Parent window, used by fillOutForm for the status bar, the discovery check and the
	 * node-changed event.
	 */
	private HBAnyware hbanyware;
	/**
	 * Server stub whose RmGetAdapterAttributes returns 0 on success; any other status leads to the
	 * "n/a" paths in fillOutForm.
	 */
	private RmStub rmapi;
	/**
	 * Adapter most recently passed to fillOutForm; each call replaces it.
	 */
	private HbaInfo hbaInfo;
	/**
	 * Temperature text and state from the last successful first query; each fillOutForm call
	 * overwrites them.
	 */
	private String hbaTempString;
	private int hbaCurrentTempState;

	/**
	 * Each colour is the base AWT colour passed through Color.darker, which scales every RGB
	 * component by 0.7, so red (255,0,0) becomes (178,0,0).
	 */
	private Color colorRed, colorBlack, colorGreen, colorOrange;

	/**
	 * fillOutForm compares these values with getHbaTemperatureState to choose the temperature
	 * colour and whether the hint line is filled.
	 */
	private static final int HBA_TEMP_STATE_NOT_SUPPORTED = 0;
	private static final int HBA_TEMP_STATE_NORMAL = 1;
	private static final int HBA_TEMP_STATE_WARNING = 2;
	private static final int HBA_TEMP_STATE_CRITICAL = 3;
	private static final int HBA_TEMP_STATE_RESET_REQUIRED = 4;

	/*
	 * HBA Temperature
	 */
	private static final String SEE_PRODUCT_DOCUMENTATION = "See the product documentation.";
	/**
	 * Text set on the temperature field when the first attributes query returns status 231.
	 */
	private static final String EXCEEDED_OPERATIONAL_RANGE = "Exceeded Operational Range - Adapter Stopped";

	/** Creates the panel and initializes the GUI elements and TextFieldCaret.
	 * @param isRnidTab not used by this panel
	 * @param parent the parent HBAnyware
	 * @param server server instance to be used
	 * @param isFCNode not used by this panel
	 */
	public HarrierAdapterInfoTemplate(boolean isRnidTab, HBAnyware parent, RmStub server,
																		boolean isFCNode)
	{
		super();
		// The widgets must exist before the caret is installed on modelField below, so
		// initComponents runs first.
		initComponents();
		rmapi = server;
		hbanyware = parent;

		colorRed = Color.red;
		colorRed = colorRed.darker();
		colorBlack = Color.black;
		colorBlack = colorBlack.darker();
		colorGreen = Color.green;
		colorGreen = colorGreen.darker();
		colorOrange = Color.orange;
		colorOrange = colorOrange.darker();

		// Set caret on model field
		TextFieldCaret caret = new TextFieldCaret(modelField);
		// modelField is a non-editable JTextField, while the other values are JLabels; the custom
		// caret makes its caret visible when it gains focus.
		modelField.setCaret(caret);
	}


	/** Sets the GUI elements on the panel */
	private void initComponents() {
		jInternalFrame1 = new JInternalFrame();
		personalityButtonGroup = new javax.swing.ButtonGroup();
		TopPanelScrollPane = new javax.swing.JScrollPane();
		attributesPanel = new javax.swing.JPanel();
		adapterTemperature2Field = new javax.swing.JLabel();
		leftPanel = new javax.swing.JPanel();
		modelLabel = new javax.swing.JLabel();
		serialNumberLabel = new javax.swing.JLabel();
		deviceIDLabel = new javax.swing.JLabel();
		adapterTemperatureLabel = new javax.swing.JLabel();
		hardwareVersionLabel = new javax.swing.JLabel();
		ncsiVersionLabel = new javax.swing.JLabel();
		iplFileNameLabel = new javax.swing.JLabel();
		PCIExpressLinkSpeedLabel = new javax.swing.JLabel();
		PCIExpressBusWidthLabel = new javax.swing.JLabel();
		jPanel1 = new JPanel();
		modelField = new javax.swing.JTextField();
		serialNumberField = new javax.swing.JLabel();
		deviceIDField = new javax.swing.JLabel();
		adapterTemperatureField = new javax.swing.JLabel();
		hardwareVersionField = new javax.swing.JLabel();
		ncsiVersionField = new javax.swing.JLabel();
		iplFileNameField = new javax.swing.JLabel();
		PCIExpressLinkSpeedField = new javax.swing.JLabel();
		PCIExpressBusWidthField = new javax.swing.JLabel();

		jInternalFrame1.setVisible(true);

		// Both sizes are smaller than the 630 by 470 preferred size given to attributesPanel, so
		// at these sizes the scroll pane scrolls its content.
		setMaximumSize(new java.awt.Dimension(534, 521));
		setPreferredSize(new java.awt.Dimension(534, 400));
		setLayout(new java.awt.GridBagLayout());

		TopPanelScrollPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));

		attributesPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
		attributesPanel.setPreferredSize(new java.awt.Dimension(630, 470));

		// Hint line under the grid; the single space gives the label a text height before
		// fillOutForm fills it.
		adapterTemperature2Field.setForeground(new java.awt.Color(163, 20, 19));
		adapterTemperature2Field.setText(" ");

		// Nine rows, one per caption; jPanel1 below uses the same count and order so each value
		// lines up with its caption.
		leftPanel.setLayout(new GridLayout(9,1));

		modelLabel.setText("Model :");
		leftPanel.add(modelLabel);

		serialNumberLabel.setText("Serial Number :");
		leftPanel.add(serialNumberLabel);

		deviceIDLabel.setText("Device ID:");
		leftPanel.add(deviceIDLabel);

		adapterTemperatureLabel.setText("Adapter Temperature:");
		leftPanel.add(adapterTemperatureLabel);

		hardwareVersionLabel.setText("HW Version:");
		leftPanel.add(hardwareVersionLabel);

		ncsiVersionLabel.setText("NCSI Version:");
		leftPanel.add(ncsiVersionLabel);

		iplFileNameLabel.setText("IPL File Name:");
		leftPanel.add(iplFileNameLabel);

		PCIExpressLinkSpeedLabel.setText("PCI Express Link Speed:");
		leftPanel.add(PCIExpressLinkSpeedLabel);

		PCIExpressBusWidthLabel.setText("PCI Express Bus Width:");
		leftPanel.add(PCIExpressBusWidthLabel);

		jPanel1.setLayout(new GridLayout(9,1));

		modelField.setEditable(false);
		modelField.setText("Model");
		modelField.setOpaque(false);
		jPanel1.add(modelField);

		// Space-only texts are placeholders until fillOutForm sets the real values.
		serialNumberField.setText("            ");
		jPanel1.add(serialNumberField);

		deviceIDField.setText("           ");
		jPanel1.add(deviceIDField);

		adapterTemperatureField.setText("  ");
		jPanel1.add(adapterTemperatureField);

		hardwareVersionField.setText(" ");
		jPanel1.add(hardwareVersionField);

		// These two are added without text but still take their rows, which keeps every later
		// value level with its caption.
		jPanel1.add(ncsiVersionField);

		jPanel1.add(iplFileNameField);

		// Default texts shown until fillOutForm replaces them.
		PCIExpressLinkSpeedField.setText("2.5 Gbit/sec");
		jPanel1.add(PCIExpressLinkSpeedField);
		PCIExpressLinkSpeedField.getAccessibleContext().setAccessibleName("2.5 Gbit/sec");

		PCIExpressBusWidthField.setText("x4");
		jPanel1.add(PCIExpressBusWidthField);

		javax.swing.GroupLayout attributesPanelLayout = new javax.swing.GroupLayout(attributesPanel);
		attributesPanel.setLayout(attributesPanelLayout);
		// Horizontally there is a 30-pixel indent, then the 523-wide hint line above a row made of
		// leftPanel (153), an 18-pixel gap and jPanel1 (430); 30 + 153 + 18 + 430 = 631.
		attributesPanelLayout.setHorizontalGroup(
					attributesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(attributesPanelLayout.createSequentialGroup()
					.addGap(30, 30, 30)
					.addGroup(attributesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(adapterTemperature2Field, javax.swing.GroupLayout.PREFERRED_SIZE, 523, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGroup(attributesPanelLayout.createSequentialGroup()
							.addComponent(leftPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 153, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addGap(18, 18, 18)
							.addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 430, javax.swing.GroupLayout.PREFERRED_SIZE)))
					.addContainerGap(84, Short.MAX_VALUE))
		);
		// The inner parallel group is not resizable, so it stays at the larger preferred height of
		// the two grid panels (221 is given for jPanel1). Both panels may grow to Short.MAX_VALUE,
		// so they stretch to that same height and their rows stay level.
		attributesPanelLayout.setVerticalGroup(
				attributesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(attributesPanelLayout.createSequentialGroup()
					.addGap(22, 22, 22)
					.addGroup(attributesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
						.addComponent(leftPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(adapterTemperature2Field)
					.addGap(185, 185, 185))
		);
		// The scroll pane is added below with fill BOTH and weights of 1.0, so it takes all of
		// this panel's space.
		TopPanelScrollPane.setViewportView(attributesPanel);

		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(TopPanelScrollPane, gridBagConstraints);
	}

	/** Fills the information into the fields
	 * @param hbaInfo the HbaInfo to which the information will be set
	 * @param isHarrier50 not used by this panel
	 */
	public void fillOutForm(HbaInfo hbaInfo, boolean isHarrier50){
		// Stored so the panel refers to the adapter it last filled in.
		this.hbaInfo = hbaInfo;

		// While discovery is in progress the status bar is left as it is; otherwise its text is
		// cleared to a single space.
		if(!hbanyware.isDiscoveryInProgress())
		{
			hbanyware.getStatusBar().setText(" ");
		}

		// Get general adapter attributes from API
		HbaAttributes hba = new HbaAttributes();
		// The first query uses the Harrier port WWN and fills hba with the model, serial number,
		// device ID, temperature and hardware version.
		int status = rmapi.RmGetAdapterAttributes(hbaInfo.getProxyAddress(), hbaInfo.getHarrierPortWwn(), hba, false);

		// Set values to fields depending on return status
		if(status != 0)
		{
			// If the adapter is stopped, give a custom message
			if(status == 231)
			{
				adapterTemperatureField.setForeground(colorRed);
				adapterTemperatureField.setText(EXCEEDED_OPERATIONAL_RANGE);
				adapterTemperatureField.setForeground(colorBlack);
				adapterTemperature2Field.setText(SEE_PRODUCT_DOCUMENTATION);
				// For status 231 the adapter's state is set to 2 before the parent sends the
				// node-changed event, so listeners read the new state.
				hbaInfo.setHbaState(2);
				hbanyware.sendCurrentNodeChangedEvent();
			}

			// On any non-zero status every value is set to "n/a" and the hint line is hidden, then
			// the method returns without the second query.
			modelField.setText("n/a");
			serialNumberField.setText("n/a");
			deviceIDField.setText("n/a");
			adapterTemperatureField.setText("n/a");
			adapterTemperature2Field.setVisible(false);
			hardwareVersionField.setText("n/a");
			iplFileNameField.setText("n/a");
			ncsiVersionField.setText("n/a");
			PCIExpressLinkSpeedField.setText("n/a");
			PCIExpressBusWidthField.setText("n/a");
			return;
		}

		// Set text for adapter attributes
		modelField.setText(hba.getModelDescription());
		serialNumberField.setText(hba.getSerialNumber());
		// The device ID is shown as lowercase hex with no prefix, so 57856 becomes "e200".
		deviceIDField.setText(Integer.toHexString(hba.getDeviceID()));

		/*
		 * Adapter Temperature
		 */
		hbaCurrentTempState = hba.getHbaTemperatureState();
		// hbaTempString is shown as given and only its colour depends on the state: red for
		// critical, orange for warning, green for normal and black for not supported.
		hbaTempString = hba.getHbaTemperatureString();
		// Critical and warning put the documentation notice in the hint line; normal and not
		// supported empty it.
		if(hbaCurrentTempState == HBA_TEMP_STATE_CRITICAL)
		{
			adapterTemperatureField.setForeground(colorRed);
			adapterTemperatureField.setText(hbaTempString);
			adapterTemperature2Field.setForeground(colorBlack);
			adapterTemperature2Field.setText(SEE_PRODUCT_DOCUMENTATION);
		}
		else if(hbaCurrentTempState == HBA_TEMP_STATE_WARNING)
		{
			adapterTemperatureField.setForeground(colorOrange);
			adapterTemperatureField.setText(hbaTempString);
			adapterTemperature2Field.setForeground(colorBlack);
			adapterTemperature2Field.setText(SEE_PRODUCT_DOCUMENTATION);
		}
		else if(hbaCurrentTempState == HBA_TEMP_STATE_NORMAL)
		{
			adapterTemperatureField.setForeground(colorGreen);
			adapterTemperatureField.setText(hbaTempString);
			adapterTemperature2Field.setForeground(colorBlack);
			adapterTemperature2Field.setText("");
		}
		else if(hbaCurrentTempState == HBA_TEMP_STATE_NOT_SUPPORTED)
		{
			adapterTemperatureField.setForeground(colorBlack);
			adapterTemperatureField.setText(hbaTempString);
			adapterTemperature2Field.setForeground(colorBlack);
			adapterTemperature2Field.setText("");
		}

		hardwareVersionField.setText(hba.getHardwareVersion());

		// The second query reuses the same hba object with the plain port WWN and supplies the IPL
		// file name, NCSI version and PCI Express values.
		status = rmapi.RmGetAdapterAttributes(hbaInfo.getProxyAddress(), hbaInfo.getPortWWN(), hba, false);

		// Set attributes depending on server return status
		if(status != 0)
		{
			// On this failure only the four later fields show "n/a"; the model, serial number,
			// device ID, temperature and hardware version keep the values from the first query.
			iplFileNameField.setText("n/a");
			ncsiVersionField.setText("n/a");
			PCIExpressLinkSpeedField.setText("n/a");
			PCIExpressBusWidthField.setText("n/a");
			return;
		}

		iplFileNameField.setText(hba.getIplFileName());
		ncsiVersionField.setText(hba.getNcsiVersion());
		// A speed string shorter than two characters, such as "" or "5", is shown as "n/a";
		// anything of two or more characters is shown as returned.
		if(hba.getPciExpressBusSpeed().length() < 2)
		{
			PCIExpressLinkSpeedField.setText("n/a");
		}
		else
		{
			PCIExpressLinkSpeedField.setText(hba.getPciExpressBusSpeed());
		}

		// The bus width follows the same two-character rule, so "x4" (length 2) is shown while ""
		// shows "n/a".
		if(hba.getPciExpressBusWidth().length() < 2)
		{
			PCIExpressBusWidthField.setText("n/a");
		}
		else
		{
			PCIExpressBusWidthField.setText(hba.getPciExpressBusWidth());
		}
    }

	/** Defines a Caret for a TextField */
	class TextFieldCaret extends DefaultCaret
	{
		/**
		 * The text field this caret was created for.
		 */
		JTextField textField;

		public TextFieldCaret(JTextField aTextField)
		{
			super();
			textField = aTextField;
		}

		/**
		 * DefaultCaret.focusGained shows the caret only for editable components, so forcing it
		 * visible after the super call gives the non-editable model field a visible caret while it
		 * has focus.
		 */
		@Override
		public void focusGained(FocusEvent evt) {
			super.focusGained(evt);
			setVisible(true);
		}
	}

	// Variables declaration - do not modify
	private javax.swing.JLabel PCIExpressBusWidthField;
	/**
	 * All are created in initComponents; the ...Label fields hold the fixed captions and the
	 * ...Field fields hold the values that fillOutForm writes.
	 */
	private javax.swing.JLabel PCIExpressBusWidthLabel;
	private javax.swing.JLabel PCIExpressLinkSpeedField;
	private javax.swing.JLabel PCIExpressLinkSpeedLabel;
	private javax.swing.JScrollPane TopPanelScrollPane;
	private javax.swing.JLabel adapterTemperature2Field;
	private javax.swing.JLabel adapterTemperatureField;
	private javax.swing.JLabel adapterTemperatureLabel;
	private javax.swing.JPanel attributesPanel;
	private javax.swing.JLabel deviceIDField;
	private javax.swing.JLabel deviceIDLabel;
	private javax.swing.JLabel hardwareVersionField;
	private javax.swing.JLabel hardwareVersionLabel;
	private javax.swing.JLabel iplFileNameField;
	private javax.swing.JLabel iplFileNameLabel;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JInternalFrame jInternalFrame1;
	private javax.swing.JPanel leftPanel;
	private javax.swing.JTextField modelField;
	private javax.swing.JLabel modelLabel;
	private javax.swing.JLabel ncsiVersionField;
	private javax.swing.JLabel ncsiVersionLabel;
	private javax.swing.ButtonGroup personalityButtonGroup;
	private javax.swing.JLabel serialNumberField;
	private javax.swing.JLabel serialNumberLabel;
	// End of variables declaration

}
