/*
 * Builds and fills a Swing panel that shows one adapter's model, serial number, hardware version,
 * device ID, IPL file name, temperature and ASIC count. fillOutForm is the entry point: it queries
 * the adapter's feature list through RmStub to choose which rows are visible and to set the
 * bIsLancer and bIsPrism flags. It then calls getHbaInfo, which fetches port attributes, then
 * adapter attributes, and writes them into the labels. getHbaInfo reads those flags, so
 * fillOutForm has to run first for them to match the adapter. Failed queries put "n/a" into the
 * text fields, and status 231 shows an adapter-stopped message instead; HBAnyware receives
 * node-changed events and controls the reset button.
 */
import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.text.DefaultCaret;

/**
 *  JPanel for the Adapter Information Display.
 * 
 */
public class AdapterInfoTemplate extends JPanel {

	/**
	 * Temperature states compared against HbaAttributes.getHbaTemperatureState in getHbaInfo.
	 * RESET_REQUIRED has no branch there, so that state leaves the temperature rows as they were.
	 */
	private static final int HBA_TEMP_STATE_NOT_SUPPORTED   = 0x00;
	private static final int HBA_TEMP_STATE_NORMAL          = 0x01;
	private static final int HBA_TEMP_STATE_WARNING         = 0x02;
	private static final int HBA_TEMP_STATE_CRITICAL        = 0x03;
	private static final int HBA_TEMP_STATE_RESET_REQUIRED  = 0x04;
	
	/**
	 * Format string with one %s, which getHbaInfo fills with the adapter serial number. The html
	 * wrapper lets the JLabel show it on several lines.
	 */
	public static final String OEM_MGMT_NOTE_HP_ONEVIEW 
	= "<html>Warning: <br>\n"
		+ "1. One Command Manager has detected that the HPE Network Adapter with Serial Number %s on this server is being managed by HPE OneView.<br>\n"
		+ "2. Using One Command Manager for adapter configuration changes when the adapter is being managed by Hewlett Packard Enterprise OneView is unsupported and should be avoided.<br>\n"
		+ "3. One Command Manager should only be used for viewing the settings for Network Adapter(s) that are managed by HPE OneView.<br>\n"
		+ "4. To prevent potential configuration conflicts, you should only use Hewlett Packard Enterprise OneView to configure this adapter. Refer to the Hewlett Packard Enterprise OneView documentation for more details.<br>"
		+ "</html>";
	
		/** Creates new form AdapterInfoTemplate */
	public AdapterInfoTemplate(HBAnyware hba, RmStub rmStub, 
			@SuppressWarnings("unused") boolean flag) {
	
		// The flag argument is not read. hba and rmStub are dereferenced by the fill methods
		// without checks, so both must be non-null.
		this.hbanyware = hba;
		this.rmapi = rmStub;
		initComponents();
	
		adapterInfoTemplate = this;
		
		// darker() returns a new Color, so each field holds a dimmer shade of its base constant;
		// these shades colour the temperature text.
		colorRed = Color.red;
		colorRed = colorRed.darker();
		colorBlack = Color.black;
		colorBlack = colorBlack.darker();
		colorGreen = Color.green;
		colorGreen = colorGreen.darker();
		colorOrange = Color.orange;
		colorOrange = colorOrange.darker();
	
		// The model field is not editable, so a plain DefaultCaret would stay hidden on focus;
		// TextFieldCaret forces it to show.
		TextFieldCaret mycaret = new TextFieldCaret(modelField);
		modelField.setCaret(mycaret);
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		jInternalFrame1 = new javax.swing.JInternalFrame();
		personalityButtonGroup = new javax.swing.ButtonGroup();
		TopPanelScrollPane = new javax.swing.JScrollPane();
		attributesPanel = new javax.swing.JPanel();
		attributeLabelPanel = new javax.swing.JPanel();
		modelLabel = new javax.swing.JLabel();
		serialNumberLabel = new javax.swing.JLabel();
		hardwareVersionLabel = new javax.swing.JLabel();
		deviceIDLabel = new javax.swing.JLabel();
		iplFileNameLabel = new javax.swing.JLabel();
		hbaTemperatureLabel = new javax.swing.JLabel();
		asicCountLabel = new javax.swing.JLabel();
		attributeDataPanel = new javax.swing.JPanel();
		modelField = new javax.swing.JTextField();
		serialNumberField = new javax.swing.JLabel();
		hardwareVersionField = new javax.swing.JLabel();
		deviceIDField = new javax.swing.JLabel();
		iplFileNameField = new javax.swing.JLabel();
		hbaTemperatureField = new javax.swing.JLabel();
		asicCountField = new javax.swing.JLabel();
		errorMessageLabel = new javax.swing.JLabel();
		hbaTemperatureLine2Field = new javax.swing.JLabel();
		warningNote = new javax.swing.JLabel();
	
		jInternalFrame1.setVisible(true);
	
		setMaximumSize(new java.awt.Dimension(534, 521));
		setPreferredSize(new java.awt.Dimension(534, 400));
		setLayout(new GridBagLayout());
	
		TopPanelScrollPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
		TopPanelScrollPane.setPreferredSize(new java.awt.Dimension(610, 300));
		
		attributesPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
		attributesPanel.setPreferredSize(new java.awt.Dimension(630, 300));
		// The label and data panels both use a 7-row grid, so the nth label added lines up with
		// the nth value. Adding, removing or reordering a row must be done in both panels in the
		// same order.
		attributeLabelPanel.setLayout(new GridLayout(7, 1));
	
		modelLabel.setText("Model:");
		attributeLabelPanel.add(modelLabel);
	
		serialNumberLabel.setText("Serial Number:");
		attributeLabelPanel.add(serialNumberLabel);
	
		hardwareVersionLabel.setText("Hardware Version:");
		attributeLabelPanel.add(hardwareVersionLabel);
	
		deviceIDLabel.setText("Device ID:");
		attributeLabelPanel.add(deviceIDLabel);
	
		iplFileNameLabel.setText("IPL File Name:");
		attributeLabelPanel.add(iplFileNameLabel);
	
		hbaTemperatureLabel.setText("Adapter Temperature:");
		attributeLabelPanel.add(hbaTemperatureLabel);
	
		asicCountLabel.setText("ASICs:");
		attributeLabelPanel.add(asicCountLabel);
	
		attributeDataPanel.setLayout(new GridLayout(7, 1));
		
		// Unlike the other values, the model is a read-only text field rather than a label, so a
		// long name can be moved through with the caret. The texts set here are placeholders that
		// getHbaInfo replaces.
		modelField.setEditable(false);
		modelField.setText("Model");
		modelField.setOpaque(false);
		attributeDataPanel.add(modelField);
	
		serialNumberField.setText("SSN-ABCDEFT");
		attributeDataPanel.add(serialNumberField);
	
		hardwareVersionField.setText("HW-Version XXXYYY");
		attributeDataPanel.add(hardwareVersionField);
	
		deviceIDField.setText("A0");
		attributeDataPanel.add(deviceIDField);
		// The IPL value starts empty, and fillOutForm keeps its row hidden unless the feature list
		// enables it.
		attributeDataPanel.add(iplFileNameField);
	
		hbaTemperatureField.setText("n/a");
		attributeDataPanel.add(hbaTemperatureField);
	
		asicCountField.setText("1");
		attributeDataPanel.add(asicCountField);
	
		errorMessageLabel.setText(" ");
	
		hbaTemperatureLine2Field.setText("See the product documentation");

		warningNote.setForeground(Color.red);
		warningNote.setText("Warning:");
		
		GroupLayout attributesPanelLayout = new GroupLayout(attributesPanel);
		attributesPanel.setLayout(attributesPanelLayout);
		// Horizontally, the label column (168 wide) and the data column (412 wide) sit side by
		// side after a 30-pixel left inset, and the warning note and error label stretch below
		// them.
		attributesPanelLayout.setHorizontalGroup(
			attributesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(attributesPanelLayout.createSequentialGroup()
				.addGap(30, 30, 30)
				.addGroup(attributesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(errorMessageLabel, GroupLayout.PREFERRED_SIZE, 605, GroupLayout.PREFERRED_SIZE)
				.addGroup(attributesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
					.addComponent(hbaTemperatureLine2Field, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(attributesPanelLayout.createSequentialGroup()
						.addComponent(attributeLabelPanel, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(attributeDataPanel, GroupLayout.PREFERRED_SIZE, 412, GroupLayout.PREFERRED_SIZE)))
					.addComponent(warningNote, GroupLayout.DEFAULT_SIZE, 618, Short.MAX_VALUE))
				.addGap(26, 26, 26))
		);
		attributesPanelLayout.setVerticalGroup(
			attributesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(attributesPanelLayout.createSequentialGroup()
				.addGap(22, 22, 22)
				.addGroup(attributesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
					.addComponent(attributeLabelPanel, GroupLayout.DEFAULT_SIZE, 165, Short.MAX_VALUE)
					.addComponent(attributeDataPanel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
				.addGap(18, 18, 18)
				.addComponent(warningNote, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGap(35, 35, 35)
				.addComponent(hbaTemperatureLine2Field)
				.addGap(273, 273, 273)
				.addComponent(errorMessageLabel)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		
		TopPanelScrollPane.setViewportView(attributesPanel);
		
		// The scroll pane takes the single grid cell; with both weights at 1.0 and BOTH fill, it
		// grows with the panel.
		java.awt.GridBagConstraints modveConstraints = new java.awt.GridBagConstraints();
		
		modveConstraints.gridx = 0;
		modveConstraints.gridy = 0;
		
		modveConstraints.fill   = java.awt.GridBagConstraints.BOTH;
		modveConstraints.weightx = 1.0;
		modveConstraints.weighty = 1.0;
		
		add(TopPanelScrollPane, modveConstraints);
			
	}//GEN-END:initComponents


	/**
	 * Disables the reset button first. The port-attribute call acts as a gate: on success the
	 * adapter attributes are read with the same flushCache value and shown, and on failure of
	 * either call the text fields become "n/a". A 231 status instead shows the stopped message and
	 * sets the hba state to 2. When the port call returns 231, the fields are not cleared and the
	 * reset button is re-enabled before returning.
	 */
	public void getHbaInfo(HbaInfo hbaInfo, boolean flushCache) {

		hbanyware.disableResetButton();
		HbaPortAttributes hbaPortAttr = new HbaPortAttributes();
		int ret = rmapi.RmGetAdapterPortAttributes(hbaInfo.getProxyAddress(),
				hbaInfo.getPortWWN(), hbaPortAttr, flushCache);

		if (ret == 0) {
			hbanyware.sendCurrentNodeChangedEvent();

			HbaAttributes hbaAttr = new HbaAttributes();
			ret = rmapi.RmGetAdapterAttributes(hbaInfo.getProxyAddress(), hbaInfo.getPortWWN(), hbaAttr, flushCache);
			if (ret != 0) {
				clearUnknownFields(hbaInfo);
				// 231: adapter exceeded its operational range
				if (ret == 231) {
					hbaTemperatureField.setForeground(colorRed);
					hbaTemperatureField.setText("Exceeded Operational Range - Adapter Stopped");
					hbaTemperatureLine2Field.setForeground(colorBlack);
					hbaTemperatureLine2Field.setText("See the product documentation.");
					hbaInfo.setHbaState(2);
					hbanyware.sendCurrentNodeChangedEvent();
				}
			} else {

				modelField.setText(hbaAttr.getModelDescription());
				// Moves the caret back to the start, so a long description shows from its
				// beginning.
				modelField.setCaretPosition(0);
				hardwareVersionField.setText(hbaAttr.getHardwareVersion());
				serialNumberField.setText(hbaAttr.getSerialNumber());
				// toHexString gives lower-case hex with no prefix; for example, a device ID of
				// 0xE200 is shown as "e200".
				deviceIDField.setText(java.lang.Integer.toHexString(hbaAttr
						.getDeviceID()));

				iplFileNameField.setText(hbaAttr.getIplFileName());
				
				hbaCurrentTempState = hbaAttr.getHbaTemperatureState();
				hbaTempString = hbaAttr.getHbaTemperatureString();
				
				if (hbaCurrentTempState == HBA_TEMP_STATE_CRITICAL) {
					hbaTemperatureField.setForeground(colorRed);
					hbaTemperatureField.setText(hbaTempString);
					hbaTemperatureLine2Field.setForeground(colorBlack);
					hbaTemperatureLine2Field.setText("See the product documentation.");
				}
				else if (hbaCurrentTempState == HBA_TEMP_STATE_WARNING) {
					hbaTemperatureField.setForeground(colorOrange);
					hbaTemperatureField.setText(hbaTempString);
					hbaTemperatureLine2Field.setForeground(colorBlack);
					hbaTemperatureLine2Field.setText("See the product documentation.");
				}
				else if (hbaCurrentTempState == HBA_TEMP_STATE_NORMAL) {
					hbaTemperatureField.setForeground(colorGreen);
					hbaTemperatureField.setText(hbaTempString);
					hbaTemperatureLine2Field.setForeground(colorBlack);
					hbaTemperatureLine2Field.setText("");
				}
				else if (hbaCurrentTempState == HBA_TEMP_STATE_NOT_SUPPORTED) {
					hbaTemperatureField.setForeground(colorBlack);
					hbaTemperatureField.setText(hbaTempString);
					hbaTemperatureLine2Field.setForeground(colorBlack);
					hbaTemperatureLine2Field.setText("");
				}
				
				// The warning shows only for a local adapter that fillOutForm marked as Lancer or
				// Prism and whose OEM management flag is exactly 1; in every other case it is
				// hidden.
				if ((hbaInfo.isLocalHba() && (bIsLancer || bIsPrism)) 
						&& (hbaAttr.getOemMgmtFlag() == 1)) {  
					
					warningNote.setVisible(true);
					warningNote.setText(String.format(OEM_MGMT_NOTE_HP_ONEVIEW, hbaAttr.getSerialNumber()));
				}
				else {
					warningNote.setVisible(false);
				}
			}
		} else {
			if (ret == 231) {
				hbaTemperatureField.setForeground(colorRed);
				hbaTemperatureField.setText("Exceeded Operational Range - Adapter Stopped");
				hbaTemperatureLine2Field.setForeground(colorBlack);
				hbaTemperatureLine2Field.setText("See the product documentation.");
				hbaInfo.setHbaState(2);
				hbanyware.sendCurrentNodeChangedEvent();
				hbanyware.enableResetButton();
				return;
			}
			clearUnknownFields(hbaInfo);
		}
	}

	/**
	 * Builds a fresh HbaFeature on each call. If the feature list call fails, the IPL row and the
	 * warning stay hidden, and the Lancer and Prism flags keep their earlier values.
	 */
	public void fillOutForm(HbaInfo hbaInfo) {

		// display the input value through HBA API call in Template
		// layout panel
		hbaFeature = new HbaFeature();

		// Default to making the IPL file row not visible
		// Make it visible if the feature list allows for it
		iplFileNameLabel.setVisible(false);
		iplFileNameField.setVisible(false);
		warningNote.setVisible(false);
		
		int ret = rmapi.RmGetHbaFeatureList(hbaInfo.getProxyAddress(), 
				hbaInfo.getPortWWN(), hbaFeature);
		if (ret == 0) {
			// Check for IPL File Name
			if (hbaFeature.getHbaFeatureListIndex(200) == 1
					|| hbaFeature.getHbaFeatureListIndex(300) == 1) {
				iplFileNameLabel.setVisible(true);
				iplFileNameField.setVisible(true);
			}
			
			if (hbaFeature.getHbaFeatureListIndex(200) == 1
					|| hbaFeature.getHbaFeatureListIndex(202) == 1) {
				bIsLancer = true;
			}
			
			if (!bIsLancer && hbaFeature.getHbaFeatureListIndex(300) == 1) {
				bIsPrism = true;
			}
		}
		
		// Exact class comparison, so only an AsicInfo object itself, not a subclass, hides the
		// temperature and ASIC rows.
		if (hbaInfo.getClass() == AsicInfo.class) {
			hbaTemperatureLabel.setVisible(false);
			hbaTemperatureField.setVisible(false);
			hbaTemperatureLine2Field.setVisible(false);
			asicCountLabel.setVisible(false);
			asicCountField.setVisible(false);
		} else {
			if (hbaInfo.isMultiAsic()) {
				hbaTemperatureLabel.setVisible(true);
				hbaTemperatureField.setVisible(true);
				hbaTemperatureLine2Field.setVisible(true);
				asicCountLabel.setVisible(true);
				asicCountField.setVisible(true);
				// The ASIC count is the number of child nodes under the currently selected tree
				// node, so that node is expected to be this adapter.
				asicCountField.setText(Integer
						.toString(hbanyware.getCurrentlySelectedNode().getChildCount()));
			} else {
				hbaTemperatureLabel.setVisible(true);
				hbaTemperatureField.setVisible(true);
				hbaTemperatureLine2Field.setVisible(true);
				asicCountLabel.setVisible(false);
				asicCountField.setVisible(false);
			}
		}

		// Passes false, so no cache flush is requested for this fill.
		getHbaInfo(hbaInfo, false);
	}

	/**
	 * If there was an error getting adapter information, set the adapter
	 * fields to "n/a".
	 */	
	private void clearUnknownFields(@SuppressWarnings("unused") HbaInfo hbaInfo) {

		// Only the five text values are reset; the temperature, ASIC count and warning rows keep
		// whatever they showed before.
		modelField.setText("n/a");
		serialNumberField.setText("n/a");
		hardwareVersionField.setText("n/a");
		deviceIDField.setText("n/a");
		iplFileNameField.setText("n/a");
	}

	/**
	 * true puts the model tooltip on both the label and the field; false passes null, which
	 * removes it.
	 */
	public void establishToolTips(boolean loadImmediately) {

		if (loadImmediately) {
			modelLabel.setToolTipText("Full model name of the selected adapter.");
			modelField.setToolTipText("Full model name of the selected adapter.");
		} else {
			modelLabel.setToolTipText(null);
			modelField.setToolTipText(null);
		}
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JScrollPane TopPanelScrollPane;
	private javax.swing.JLabel asicCountField;
	private javax.swing.JLabel asicCountLabel;
	private javax.swing.JPanel attributeDataPanel;
	private javax.swing.JPanel attributeLabelPanel;
	private javax.swing.JPanel attributesPanel;
	private javax.swing.JLabel deviceIDField;
	private javax.swing.JLabel deviceIDLabel;
	private javax.swing.JLabel errorMessageLabel;
	private javax.swing.JLabel hardwareVersionField;
	private javax.swing.JLabel hardwareVersionLabel;
	private javax.swing.JLabel hbaTemperatureField;
	private javax.swing.JLabel hbaTemperatureLabel;
	private javax.swing.JLabel hbaTemperatureLine2Field;
	private javax.swing.JLabel iplFileNameField;
	private javax.swing.JLabel iplFileNameLabel;
	private javax.swing.JInternalFrame jInternalFrame1;
	private javax.swing.JTextField modelField;
	private javax.swing.JLabel modelLabel;
	private javax.swing.ButtonGroup personalityButtonGroup;
	private javax.swing.JLabel serialNumberField;
	private javax.swing.JLabel serialNumberLabel;
	private javax.swing.JLabel warningNote;
	
	// End of variables declaration//GEN-END:variables

	AdapterInfoTemplate adapterInfoTemplate;
	private HBAnyware hbanyware;
	private RmStub rmapi;
	private HbaFeature hbaFeature;
	
	/**
	 * Last temperature state and text read from the adapter attributes; only getHbaInfo writes
	 * them.
	 */
	private String hbaTempString;
	private int hbaCurrentTempState;
	
	private Color colorRed;
	private Color colorBlack;
	private Color colorGreen;
	private Color colorOrange;
	
	/**
	 * Set by fillOutForm from the feature list and read by getHbaInfo when deciding whether to
	 * show the warning.
	 */
	private boolean bIsLancer;
	private boolean bIsPrism;

	class TextFieldCaret extends DefaultCaret {

		public TextFieldCaret(JTextField aTextField) {

			super();

			textField = aTextField;
		}

		/**
		 * DefaultCaret makes itself visible on focus only when the component is editable, so this
		 * override shows the caret for the read-only model field too.
		 */
		public void focusGained(FocusEvent e) {

			super.focusGained(e);

			setVisible(true);
		}

		JTextField textField;
	}

}
