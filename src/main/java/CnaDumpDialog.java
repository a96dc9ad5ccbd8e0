/*
 * Builds a Swing panel that runs a diagnostic dump on one adapter and manages the dump files kept
 * on its host. The constructor lays out the widgets, then asks the remote RmStub for host
 * attributes, a feature flag, the platform, the dump directory and the retention count, and uses
 * the answers to decide which controls appear and what the labels say. Starting a dump disables
 * the controls, marks the HbaInfo target as dumping and launches a GenericThread. A 200 ms Swing
 * Timer watches that dumping flag, animating the panel until the flag clears, then restores the
 * controls and reports the status. The retention combo box, the Apply button and the
 * savedFileRetentionCount/tempFileRetentionCount pair track an unsaved retention change, while the
 * other buttons delete dump files, change the remote dump directory or open the file-transfer and
 * advanced-settings dialogs.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Widgets and dump-session state are kept in fields so the anonymous listeners and the inner
 * DumpPollTimerAction can reach them, mostly through the cnaDumpDialog self-reference.
 */
@SuppressWarnings ("serial")
public class CnaDumpDialog extends HbanywarePanel
{
	// Animation image URLs
	URL[] animationURLs = new URL[10];
	// Animation image icons
	ImageIcon[] animationIcons = new ImageIcon[10];
	// Blank background URL
	URL blankURL;
	// Blank background image icon
	ImageIcon blankIcon;
	// Dump dialog
	public JDialog dumpDialog;

	// Twenty strings "1" to "20" filled by the constructor. Entry i holds the count i+1, which is
	// why the selected index and the retention count differ by one everywhere in this class.
	Object[] fileRetentionItems;

	// Result code of the last RmStub call made in the constructor or in
	// startButtonActionPerformed; every check here treats 0 as success.
	int status;

	private JButton advancedDumpSettingsButton;
	private JPanel animatedPanel;
	private JButton applyButton;
	private JButton deleteButton;
	private JLabel dumpAnimationLabel;
	private JButton dumpFiles;
	private JLabel dumpLocationLabel;
	private JProgressBar dumpProgressBar;
	private JLabel dumpTargetLabel;
	private JComboBox dumpTypeComboBox;
	private JLabel dumpTypeLabel;
	private JButton exitButton;
	private JComboBox fileRetentionBox;
	private JLabel fileRetentionLabel;
	private JTextPane fileRetentionTextPane;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JPanel jPanel4;
	private JScrollPane jScrollPane1;
	private JScrollPane jScrollPane2;
	private JTextPane jTextPane1;
	private JButton modifyDirButton;
	private JButton startButton;
	
	
	// Parent frame. Its disableGuiActivity/enableGuiActivity pair brackets this panel and a
	// running dump, and its dialogDispose closes the panel.
	HBAnyware hBAnyware;
	// the adapter firmware template
	Object cnaFirmwareTemplate;
	// The HBA to create dump for
	HbaInfo target;

	// Refers to this same instance, so anonymous listeners and the inner timer action reach the
	// panel explicitly; it is also handed to the dump thread and to the child dialogs.
	CnaDumpDialog cnaDumpDialog;
	HbaDumpFileDialog hbaDumpFileDialog;

	RmStub rmapi;

	// Dump variables
	Cursor defaultCursor;
	Cursor waitCursor;

	// Advanced dump settings dialog
	JDialog dialog;

	// Shared listener for the poll timer. It animates while the target reports dumping and runs
	// the completion branch once the flag clears.
	DumpPollTimerAction dumpPollHandler;
	// Created in the constructor but started only by startButtonActionPerformed. The poll action
	// stops it as soon as the target stops reporting a dump in progress.
	Timer dumpPollTimer;

	// Worker that performs the dump. Its completion reaches the GUI only through the target's
	// dumping state, which the timer polls.
	GenericThread dumpThread;

	// Index into animationIcons, cycled from 0 to 9 by the poll action.
	int animationFrame;
	// Synthetic progress from 0 to 100, advanced one step per timer tick and wrapped back to 0. It
	// shows activity and does not reflect real completion.
	int dumpProgress;

	// File retention variables
	int tempFileRetentionCount;
	// Count last confirmed by the remote side, read at construction or after a successful Apply.
	// tempFileRetentionCount holds the combo selection, and Apply is enabled only while the two
	// differ.
	int savedFileRetentionCount;
	
	// Order matters here: initComponents must run before any widget is touched. buttonAction runs
	// after the retention box has been filled and preselected, so its item listener never sees
	// those initial selections.
	public CnaDumpDialog(HBAnyware parent, Object target, RmStub rmapi, HbaInfo targetRef)
	{
		super(parent);
		initComponents();
		// hbaCategory, together with isLancerCna, later decides which GenericThread form starts
		// the dump.
		hbaCategory = targetRef.getHbaCategory();


		// Hide dump types unused for CNA 
		dumpTypeLabel.setVisible(false);
		// The dump-type row stays hidden, yet startButtonActionPerformed and the poll action still
		// disable and re-enable these controls with the rest.
		dumpTypeComboBox.setVisible(false);
		advancedDumpSettingsButton.setVisible(false);
		
		// Replaces the four placeholder items set in initComponents with the three snapshot-mode
		// texts, in the order RAM, DDR, Flash.
		dumpTypeComboBox.removeAllItems();
		dumpTypeComboBox.addItem(SNAPSHOT_MODE_RAM_TEXT);  
		dumpTypeComboBox.addItem(SNAPSHOT_MODE_DDR_TEXT);
		dumpTypeComboBox.addItem(SNAPSHOT_MODE_FLASH_TEXT);
		
		hBAnyware = parent;
		cnaFirmwareTemplate = target;
		this.rmapi = rmapi;
		this.target = targetRef;
		HbaFeature hbaFeature;
		
		//Check that the host daemon is a ESX/vmware and then
		//do not allow modify dump directory for windows/Unix/linux.
		
		boolean hostPlatfromVmware = false;
		
		HostInfo hostInfo = new HostInfo();
		// The server attributes only decide whether the directory button is shown. On a non-zero
		// status the host is treated as not matching the OS prefix, and the button stays hidden.
		status = this.rmapi.RmGetServerAttributes(targetRef.getProxyAddress(), targetRef.getPortWWN(), hostInfo);
		if (status == 0)
		{
			if (hostInfo.getOsVersionString().startsWith("VMware"))
			{
				hostPlatfromVmware = true;
			}
		} 
		
		
		//Remove the  "Modify Dump File Directory" Button when 
		//the daemon is not a vmware/ESX.
		
		if(!hostPlatfromVmware) {
			// A hidden button is also left disabled. After a dump, the poll action re-enables
			// modifyDirButton only when it is visible, so this choice survives.
			modifyDirButton.setEnabled(false);
			modifyDirButton.setVisible(false);
		} else {
			modifyDirButton.setEnabled(true);
			modifyDirButton.setVisible(true);
		}
		
		// query feature 201 to detect a Lancer CNA
		hbaFeature = new HbaFeature();
		// isLancerCna stays false unless the call returns 0 and the feature value is exactly 1.
		status = this.rmapi.RmGetHbaFeature(targetRef.getProxyAddress(), targetRef.getPortWWN(), hbaFeature, 201);
		
		if(status == 0){
			if (hbaFeature.getHbaFeature() == 1){
				isLancerCna = true;
			}
		}

		// The wait cursor is applied while the advanced-settings dialog is being built. The
		// default cursor is restored at the end of this constructor.
		this.waitCursor = new Cursor(Cursor.WAIT_CURSOR);
		this.defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);

		// Dump variables
		this.cnaDumpDialog = this;
		// The parent's other GUI activity is held off while this panel exists. The Exit listener,
		// windowClosing and the poll action's completion branch each call enableGuiActivity.
		this.hBAnyware.disableGuiActivity();

		// Set up animations array
		for (int i = 0; i < 10; i++)
		{
			// Frames are loaded as class resources named batchAnimationIcon0.gif to
			// batchAnimationIcon9.gif. The array size of 10 must match the wrap at 10 in the poll
			// action.
			this.animationURLs[i] = HBAnyware.class.getResource("batchAnimationIcon" + Integer.toString(i) + ".gif");
			this.animationIcons[i] = new ImageIcon(this.animationURLs[i]);
		}
		this.blankURL = HBAnyware.class.getResource("blank.gif");
		this.blankIcon = new ImageIcon(this.blankURL);

		this.dumpAnimationLabel.setIcon(this.animationIcons[0]);

		Color darkBlue = Color.blue;

		// Color for the animated panel
		this.animatedPanel.setBackground(darkBlue.brighter());

		this.dumpProgress = 0;
		this.animationFrame = 0;

		// Start timer and task for checking for dump status
		this.dumpPollHandler = new DumpPollTimerAction();
		// Fires every 200 ms once started. Each tick advances the progress bar by one step and the
		// animation by one frame.
		this.dumpPollTimer = new Timer(200, this.dumpPollHandler);

		// get the system from the target computer
		String osStr = this.rmapi.RmGetPlatform();
		// if running on windows get the install
		// directory
		if (osStr.startsWith("Windows"))
		{
			// On Windows the label gets the install directory followed directly by "Dump", with no
			// separator inserted, and only when that directory is non-empty. Otherwise the
			// placeholder from initComponents stays.
			String s = this.rmapi.RmGetAppInstallDir();
			if (s.length() > 0)
			{
				this.dumpLocationLabel.setText("Dump File Directory:" + s + "Dump");
			}
		}

		// Each platform match overwrites the label in turn. A non-empty remote dump directory
		// below overwrites all of them.
		if (osStr.equals("SunOS"))
		{
			this.dumpLocationLabel.setText("Dump File Directory:" + "/opt/ELXocm/Dump");
		}
		
		if (osStr.equalsIgnoreCase("linux"))
		{
			this.dumpLocationLabel.setText("Dump File Directory:" + "/usr/sbin/ocmanager/Dump");
		}
		
		// get the target dump directory on the remote system
		String remDumpDir = this.rmapi.RmGetDumpDirectory(this.target.getProxyAddress(), this.target.getPortWWN());
		// if remote dump directory found then display it
		if (remDumpDir.length() != 0)
		{
			// A directory reported by the remote side takes priority over every platform default
			// set above.
			this.dumpLocationLabel.setText("Dump File Directory:" + remDumpDir);
		}
		else if (hostPlatfromVmware)
		{
			// With no remote directory and the directory button shown, the label is left with no
			// path, so the user is expected to set one through that button.
			this.dumpLocationLabel.setText("Dump File Directory:");
		}

		// Set up the retention combo box
		this.fileRetentionItems = new Object[20];
		// Offers retention counts 1 through 20; index 0 holds "1" and index 19 holds "20".
		for (int i = 0; i < 20; i++)
		{
			this.fileRetentionItems[i] = Integer.toString(i + 1);
			this.fileRetentionBox.addItem(this.fileRetentionItems[i]);
		}
		this.fileRetentionLabel.setLabelFor(this.fileRetentionBox);
		this.fileRetentionBox.setBackground(Color.white);

		// Apply starts disabled because no retention change has been made yet.
		this.applyButton.setEnabled(false);

		String retentionCountString = null;
		this.dumpProgressBar.setForeground(Color.blue);
		// get dump retention max value from remote
		GenericInt retentionCount = new GenericInt();
		// If the read fails, both counts stay 0, the text pane receives a null string and nothing
		// is preselected beyond the first item added. A later pick of "1" then sets temp to 1,
		// which differs from 0 and enables Apply.
		if (this.rmapi.RmGetDumpRetentionCount(this.target.getProxyAddress(), this.target.getPortWWN(),
				retentionCount) == 0)
		{
			this.tempFileRetentionCount = retentionCount.getValue();
			this.savedFileRetentionCount = this.tempFileRetentionCount;
			retentionCountString = CnaDumpDialog.FILE_RETENTION_TEXT_1a
					+ Integer.toString(this.tempFileRetentionCount) + CnaDumpDialog.FILE_RETENTION_TEXT_1b;
			// The index is the count minus one, so a remote count of 5 selects index 4, the "5"
			// entry. A count of 0 gives index -1, which clears the selection, and a count above 20
			// makes setSelectedIndex throw IllegalArgumentException.
			this.fileRetentionBox.setSelectedIndex(this.tempFileRetentionCount - 1);
		}

		this.fileRetentionTextPane.setText(retentionCountString);

		// The listeners for Exit, Apply, Get Dump Files and the retention box are attached only
		// here, after the initial state is in place.
		buttonAction();

		// Replaces the "xx" placeholder set in initComponents.
		this.dumpTargetLabel.setText("Target Serial Number: " + this.target.getSerialNumber());
		
		this.setCursor(this.defaultCursor);
	}

	/**
	 * This method is called from within the constructor to initialize the
	 * form.
	 */
	private void initComponents()
	{

		// Creates every widget and lays it out with GroupLayout. The listeners added here forward
		// to the private handler methods, while Exit and Apply get their listeners later in
		// buttonAction.
		this.jScrollPane1 = new JScrollPane();
		this.jTextPane1 = new JTextPane();
		this.jPanel2 = new JPanel();
		this.dumpLocationLabel = new JLabel();
		this.dumpTargetLabel = new JLabel();
		this.modifyDirButton = new JButton();
		this.jPanel3 = new JPanel();
		this.animatedPanel = new JPanel();
		this.dumpAnimationLabel = new JLabel();
		this.dumpTypeLabel = new JLabel();
		this.dumpTypeComboBox = new JComboBox<String>();
		this.advancedDumpSettingsButton = new JButton();
		this.startButton = new JButton();
		this.dumpFiles = new JButton();
		this.exitButton = new JButton();
		this.jPanel4 = new JPanel();
		this.deleteButton = new JButton();
		this.applyButton = new JButton();
		this.fileRetentionLabel = new JLabel();
		this.fileRetentionBox = new JComboBox<Object>();
		this.jScrollPane2 = new JScrollPane();
		this.fileRetentionTextPane = new JTextPane();
		this.dumpProgressBar = new JProgressBar();

		this.jScrollPane1.setViewportView(this.jTextPane1);

		setMaximumSize(new Dimension(500, 500));
		setMinimumSize(new Dimension(500, 500));
		setPreferredSize(new Dimension(600, 500));

		this.jPanel2.setBorder(BorderFactory.createTitledBorder("Dump Details"));

		// Placeholder path. The constructor replaces it when a platform matches or the remote side
		// reports a directory.
		this.dumpLocationLabel.setText(CnaDumpDialog.DUMP_FILE_DIR + "/opt/HBAnyware/Dump");

		this.dumpTargetLabel.setText("xx");

		this.modifyDirButton.setMnemonic('m');
		this.modifyDirButton.setText("Modify Dump File Directory");
		this.modifyDirButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				modifyDirButtonActionPerformed(evt);
			}
		});

		// Dump Details panel: target label, directory label and directory button stacked
		// vertically, with a stretchable gap of at least 33 above the button.
		GroupLayout jPanel2Layout = new GroupLayout(this.jPanel2);
		this.jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING).addGroup(
				jPanel2Layout
						.createSequentialGroup()
						.addContainerGap()
						.addGroup(
								jPanel2Layout
										.createParallelGroup(Alignment.LEADING)
										.addComponent(this.dumpLocationLabel, GroupLayout.DEFAULT_SIZE, 426,
												Short.MAX_VALUE)
										.addGroup(
												jPanel2Layout
														.createParallelGroup(Alignment.TRAILING)
														.addComponent(this.modifyDirButton)
														.addComponent(this.dumpTargetLabel, GroupLayout.PREFERRED_SIZE,
																271, GroupLayout.PREFERRED_SIZE)))
						.addContainerGap()));
		jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING).addGroup(
				jPanel2Layout
						.createSequentialGroup()
						.addContainerGap()
						.addComponent(this.dumpTargetLabel)
						.addGap(5, 5, 5)
						.addComponent(this.dumpLocationLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 33, Short.MAX_VALUE)
						.addComponent(this.modifyDirButton)));

		this.modifyDirButton.getAccessibleContext().setAccessibleName("");

		this.jPanel3.setBorder(BorderFactory.createEtchedBorder());
		this.jPanel3.setMaximumSize(new Dimension(111, 100));
		this.jPanel3.setPreferredSize(new Dimension(111, 100));
		this.jPanel3.setLayout(new GridLayout(1, 1, 10, 10));

		// This blue is replaced in the constructor by Color.blue.brighter().
		this.animatedPanel.setBackground(new Color(51, 102, 255));
		this.animatedPanel.setMaximumSize(new Dimension(40, 40));
		this.animatedPanel.setMinimumSize(new Dimension(20, 20));
		this.animatedPanel.setPreferredSize(new Dimension(40, 40));
		this.animatedPanel.setLayout(new GridLayout(1, 1, 3, 3));

		this.dumpAnimationLabel.setBackground(new Color(0, 51, 255));
		this.dumpAnimationLabel.setForeground(new Color(0, 102, 255));
		this.dumpAnimationLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.animatedPanel.add(this.dumpAnimationLabel);

		this.jPanel3.add(this.animatedPanel);

		this.dumpTypeLabel.setDisplayedMnemonic('t');
		this.dumpTypeLabel.setLabelFor(this.dumpTypeComboBox);
		this.dumpTypeLabel.setText("Dump Type:");

		// Placeholder items only; the constructor clears them and adds the snapshot-mode texts.
		this.dumpTypeComboBox.setModel(new DefaultComboBoxModel<String>(new String[]
		{
				"Item 1", "Item 2", "Item 3", "Item 4"
		}));

		this.advancedDumpSettingsButton.setMnemonic('v');
		this.advancedDumpSettingsButton.setText("Advanced Dump Settings...");
		this.advancedDumpSettingsButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				advancedDumpSettingsButtonActionPerformed(evt);
			}
		});

		this.startButton.setMnemonic('s');
		this.startButton.setText("Start Dump");
		this.startButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				startButtonActionPerformed(evt);
			}
		});

		this.dumpFiles.setMnemonic('d');
		this.dumpFiles.setText("Get Dump Files");
		this.dumpFiles.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				dumpFilesActionPerformed(evt);
			}
		});

		// Exit gets no listener here; buttonAction attaches it after the constructor has set up
		// the initial state.
		this.exitButton.setMnemonic('x');
		this.exitButton.setText("Exit");

		this.jPanel4.setBorder(BorderFactory.createTitledBorder("Dump File Retention"));
		this.jPanel4.setMaximumSize(new Dimension(470, 173));
		this.jPanel4.setMinimumSize(new Dimension(440, 173));
		this.jPanel4.setPreferredSize(new Dimension(450, 173));

		this.deleteButton.setMnemonic('e');
		this.deleteButton.setText("Delete Existing Dump Files");
		this.deleteButton.setIconTextGap(15);
		this.deleteButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				deleteButtonActionPerformed(evt);
			}
		});

		// Like Exit, Apply gets its listener in buttonAction, which calls RmSetDumpRetentionCount.
		this.applyButton.setMnemonic('a');
		this.applyButton.setText("Apply");

		this.fileRetentionLabel.setDisplayedMnemonic('f');
		this.fileRetentionLabel.setText("Dumps Retained:");

		// Selection changes are tracked by the ItemListener added in buttonAction, which updates
		// tempFileRetentionCount and the Apply state.
		this.fileRetentionBox.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				fileRetentionBoxActionPerformed(evt);
			}
		});

		this.jScrollPane2.setOpaque(false);

		// Read-only, transparent and unfocusable, so the retention explanation reads like a label
		// inside its scroll pane.
		this.fileRetentionTextPane.setEditable(false);
		this.fileRetentionTextPane.setBorder(null);
		this.fileRetentionTextPane.setFont(new Font("DejaVu LGC Sans", 0, 12));
		this.fileRetentionTextPane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		this.fileRetentionTextPane.setFocusable(false);
		this.fileRetentionTextPane.setOpaque(false);
		this.fileRetentionTextPane.setRequestFocusEnabled(false);
		this.jScrollPane2.setViewportView(this.fileRetentionTextPane);

		// Retention panel: explanatory text on top, the label and combo on one baseline row, then
		// Delete on the left and Apply on the right.
		GroupLayout jPanel4Layout = new GroupLayout(this.jPanel4);
		this.jPanel4.setLayout(jPanel4Layout);
		jPanel4Layout
				.setHorizontalGroup(jPanel4Layout
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								jPanel4Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel4Layout
														.createParallelGroup(Alignment.LEADING)
														.addGroup(
																jPanel4Layout
																		.createSequentialGroup()
																		.addComponent(this.deleteButton)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED,
																				272, Short.MAX_VALUE)
																		.addComponent(this.applyButton,
																				GroupLayout.PREFERRED_SIZE, 66,
																				GroupLayout.PREFERRED_SIZE))
														.addComponent(this.jScrollPane2, GroupLayout.DEFAULT_SIZE, 521,
																Short.MAX_VALUE)
														.addGroup(
																Alignment.TRAILING,
																jPanel4Layout
																		.createSequentialGroup()
																		.addComponent(this.fileRetentionLabel,
																				GroupLayout.PREFERRED_SIZE, 103,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(this.fileRetentionBox,
																				GroupLayout.PREFERRED_SIZE, 85,
																				GroupLayout.PREFERRED_SIZE)))
										.addContainerGap()));
		jPanel4Layout
				.setVerticalGroup(jPanel4Layout
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								jPanel4Layout
										.createSequentialGroup()
										.addComponent(this.jScrollPane2, GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel4Layout
														.createParallelGroup(Alignment.BASELINE)
														.addComponent(this.fileRetentionBox, GroupLayout.PREFERRED_SIZE,
																27, GroupLayout.PREFERRED_SIZE)
														.addComponent(this.fileRetentionLabel))
										.addGroup(
												jPanel4Layout
														.createParallelGroup(Alignment.LEADING)
														.addGroup(
																jPanel4Layout.createSequentialGroup().addGap(10, 10, 10)
																		.addComponent(this.deleteButton))
														.addGroup(
																jPanel4Layout
																		.createSequentialGroup()
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(this.applyButton)))
										.addContainerGap(19, Short.MAX_VALUE)));

		this.dumpProgressBar.setMaximumSize(new Dimension(450, 16));
		this.dumpProgressBar.setPreferredSize(new Dimension(450, 16));

		// Top row holds Dump Details beside the animation box, followed by the retention panel,
		// the hidden dump-type row, the Start / Get Dump Files / Exit row and the progress bar
		// along the bottom.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(
								layout.createParallelGroup(Alignment.LEADING)
										.addComponent(this.dumpProgressBar, GroupLayout.DEFAULT_SIZE, 580,
												Short.MAX_VALUE)
										.addGroup(
												layout.createSequentialGroup()
														.addGap(12, 12, 12)
														.addGroup(
																layout.createParallelGroup(Alignment.LEADING)
																		.addGroup(
																				layout.createSequentialGroup()
																						.addComponent(this.jPanel2,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								Short.MAX_VALUE)
																						.addPreferredGap(
																								LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(this.jPanel3,
																								GroupLayout.PREFERRED_SIZE,
																								89,
																								GroupLayout.PREFERRED_SIZE))
																		.addComponent(this.jPanel4,
																				GroupLayout.DEFAULT_SIZE, 559,
																				Short.MAX_VALUE)
																		.addGroup(
																				Alignment.TRAILING,
																				layout.createSequentialGroup()
																						.addGroup(
																								layout.createParallelGroup(
																										Alignment.TRAILING)
																										.addGroup(
																												layout.createSequentialGroup()
																														.addComponent(
																																this.dumpTypeLabel,
																																GroupLayout.PREFERRED_SIZE,
																																87,
																																GroupLayout.PREFERRED_SIZE)
																														.addPreferredGap(
																																LayoutStyle.ComponentPlacement.RELATED)
																														.addComponent(
																																this.dumpTypeComboBox,
																																GroupLayout.PREFERRED_SIZE,
																																108,
																																GroupLayout.PREFERRED_SIZE)
																														.addGap(36,
																																36, 36))
																										.addGroup(
																												layout.createSequentialGroup()
																														.addComponent(
																																this.startButton)
																														.addPreferredGap(
																																LayoutStyle.ComponentPlacement.RELATED,
																																127,
																																Short.MAX_VALUE)
																														.addComponent(
																																this.dumpFiles)))
																						.addGroup(
																								layout.createParallelGroup(
																										Alignment.LEADING)
																										.addGroup(
																												layout.createSequentialGroup()
																														.addPreferredGap(
																																LayoutStyle.ComponentPlacement.RELATED,
																																158,
																																Short.MAX_VALUE)
																														.addComponent(
																																this.exitButton,
																																GroupLayout.PREFERRED_SIZE,
																																54,
																																GroupLayout.PREFERRED_SIZE))
																										.addGroup(
																												layout.createSequentialGroup()
																														.addGap(9,
																																9,
																																9)
																														.addComponent(
																																this.advancedDumpSettingsButton,
																																GroupLayout.DEFAULT_SIZE,
																																203,
																																Short.MAX_VALUE)))))
										.addGap(9, 9, 9)))
						.addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(
								layout.createParallelGroup(Alignment.LEADING)
										.addComponent(this.jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addGroup(
												layout.createSequentialGroup()
														.addGap(13, 13, 13)
														.addComponent(this.jPanel3, GroupLayout.PREFERRED_SIZE, 91,
																GroupLayout.PREFERRED_SIZE)))
						.addGap(18, 18, 18)
						.addComponent(this.jPanel4, GroupLayout.PREFERRED_SIZE, 203, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(
								layout.createParallelGroup(Alignment.BASELINE)
										.addComponent(this.dumpTypeComboBox, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(this.dumpTypeLabel)
										.addComponent(this.advancedDumpSettingsButton)).addGap(44, 44, 44)
						.addGroup(
								layout.createParallelGroup(Alignment.BASELINE).addComponent(this.dumpFiles)
										.addComponent(this.startButton).addComponent(this.exitButton))
						.addGap(18, 18, 18)
						.addComponent(this.dumpProgressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)));
	}

	private void fileRetentionBoxActionPerformed(ActionEvent evt)
	{
	}

	// Builds an AdvancedDumpSettingsDialog inside a modal JDialog and registers it as that
	// dialog's window listener. show blocks until the dialog closes, and dialogDispose can later
	// close it through the dialog field.
	private void advancedDumpSettingsButtonActionPerformed(ActionEvent evt)
	{
		this.cnaDumpDialog.setCursor(this.waitCursor);
		AdvancedDumpSettingsDialog advancedDumpSettingsDialog = new AdvancedDumpSettingsDialog(this.hBAnyware,
				this.cnaDumpDialog, this.target, this.rmapi);
		this.dialog = new JDialog(this.hBAnyware, "Advanced Dump Settings", true);
		this.dialog.getContentPane().add(advancedDumpSettingsDialog, BorderLayout.CENTER);
		this.dialog.addWindowListener(advancedDumpSettingsDialog);
		this.dialog.setResizable(false);
		this.dialog.pack();
		this.dialog.setLocationRelativeTo(null);
		this.dialog.show();
	}

	// Preconditions are checked in order: a configured directory, no pending WWN change that needs
	// a reboot, and no status 231 from the adapter attributes. Only then are the controls
	// disabled, the target marked as dumping and the timer started. Marking happens before the
	// thread starts, so the first tick already sees a dump in progress.
	private void startButtonActionPerformed(ActionEvent evt)
	{
		// Used only by the second GenericThread form, where it is passed boxed as the last
		// argument.
		int mode = 1;

		// make sure the user has configured a dump directory
		if (this.dumpLocationLabel.getText().contains("<Not Configured>"))
		{
			JOptionPane.showMessageDialog(this.hBAnyware, CnaDumpDialog.DUMP_DIR_NOT_CONFIGURED, CnaDumpDialog.DIAGNOSTIC_DUMP,
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// ///////////////////////////////////////////
		// check for a pending wwnn/wwpn change that
		// requires a reboot
		// ///////////////////////////////////////////
		WWNMgmtInfo wwnMgmtInfo = new WWNMgmtInfo();
		// If RmReadWWN returns non-zero, the pending-change check is skipped and the dump goes
		// ahead.
		if (this.rmapi.RmReadWWN(this.target.getProxyAddress(), this.target.getPortWWN(), wwnMgmtInfo,
				4, false) == 0)
		{
			if (wwnMgmtInfo.isPending() && wwnMgmtInfo.isRebootRequired())
			{
				JOptionPane.showMessageDialog(
						this.hBAnyware,
						"WWN Management detected a new name change that requires a system reboot.\n\n"
								+ "Please reboot the system. Some diagnostic and maintenance features are not "
								+ "allowed at this time", CnaDumpDialog.DIAGNOSTIC_DUMP,
						JOptionPane.WARNING_MESSAGE);
				return;
			}
		}

		this.dumpProgress = 0;
		this.animationFrame = 0;
		
		HbaAttributes adapterAttribs = new HbaAttributes();
		// Only status 231 stops the dump here; any other non-zero status lets it continue.
		status = this.rmapi.RmGetAdapterAttributes(this.target.getProxyAddress(), this.target.getPortWWN(), adapterAttribs, false);
		// 231: adapter temperature beyond operational range
		if (status == 231)
		{
			JOptionPane
					.showMessageDialog(
							this.cnaDumpDialog,
							"Adapter temperature Exceeded Operational Range - Adapter Stopped.\n"
							+ "See the product documentation.",
							CnaDumpDialog.DIAGNOSTIC_DUMP, JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Disable this button, the exit button, the "delete" button, the "dump
		// files" button, the file retention text box, the apply button, the
		// dump type combo box, the modify directory button, and the advanced
		// settings button
		this.startButton.setEnabled(false);
		this.exitButton.setEnabled(false);
		this.deleteButton.setEnabled(false);
		this.applyButton.setEnabled(false);
		this.fileRetentionBox.setEnabled(false);
		// Records whether Get Dump Files was enabled, so the poll action restores that exact state
		// instead of simply enabling it.
		this.dumpFilesEnabled = this.dumpFiles.isEnabled();
		this.dumpFiles.setEnabled(false);
		this.advancedDumpSettingsButton.setEnabled(false);
		this.dumpTypeComboBox.setEnabled(false);
		this.modifyDirButton.setEnabled(false);
		this.hBAnyware.disableGuiActivity();

		// Mark the target as dumping and start the poll timer
		this.target.setDumpingState(true);

		// Resets the bar to 0 so each dump's animation starts from the left.
		this.dumpProgressBar.setValue(this.dumpProgress);
		this.dumpPollTimer.start();

		// Spawn dump thread
		if ((this.hbaCategory == 4)
				|| (this.hbaCategory == 5) || (this.isLancerCna))
		{
			// Categories 4 and 5, and adapters flagged by feature 201, pass the target as the
			// second argument. All others pass it near the end together with mode. For example,
			// category 4 takes this branch even when isLancerCna is false.
			this.dumpThread = new GenericThread(6, this.target,
					null, this.rmapi, this.cnaDumpDialog, null, null);
		}
		else
		{
			this.dumpThread = new GenericThread(5, null, null,
					this.rmapi, this.cnaDumpDialog, this.target, new Integer(mode));
		}
		// Priority 3 is below Thread.NORM_PRIORITY, which is 5, so the worker runs at reduced
		// priority relative to the event thread driving the timer.
		this.dumpThread.setPriority(3);
		this.dumpThread.start();
	}

	// Refuses when the directory is not configured, then asks for confirmation and calls
	// RmDeleteDumpFiles. Its result is treated as an error code: 0 means every file was deleted,
	// and any other value is shown with hbaErrorToString.
	private void deleteButtonActionPerformed(ActionEvent evt)
	{
		// make sure the user has configured a dump directory
		if (this.dumpLocationLabel.getText().contains("<Not Configured>"))
		{
			JOptionPane.showMessageDialog(this.hBAnyware, CnaDumpDialog.DUMP_DIR_NOT_CONFIGURED, CnaDumpDialog.DIAGNOSTIC_DUMP,
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		int returnValue = JOptionPane.showConfirmDialog(this.cnaDumpDialog,
				CnaDumpDialog.DUMP_DELETE_VERIFY, CnaDumpDialog.DELETE_DUMP_FILES, JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE);
		// With YES_NO_OPTION the dialog returns YES, NO or CLOSED, so only YES reaches the
		// deletion.
		if ((returnValue == JOptionPane.NO_OPTION) || (returnValue == JOptionPane.CANCEL_OPTION)
				|| (returnValue == JOptionPane.CLOSED_OPTION))
		{
			return;
		}

		int dumpFileDeletionCount = this.rmapi.RmDeleteDumpFiles(this.target.getProxyAddress(), this.target.getPortWWN());
		if (dumpFileDeletionCount == 0)
		{
			// all dump files deleted, let the user know
			JOptionPane.showMessageDialog(this.cnaDumpDialog, CnaDumpDialog.DUMP_FILES_DELETED,
					CnaDumpDialog.DELETE_DUMP_FILES, JOptionPane.INFORMATION_MESSAGE);
		}
		else
		{
			String errorMessage = CnaDumpDialog.DUMP_FILE_DELETION_ERROR + "\n"
					+ "ERROR<" + Integer.toString(dumpFileDeletionCount) + ">: "
					+ Error.hbaErrorToString(dumpFileDeletionCount, null);
			JOptionPane.showMessageDialog(this.cnaDumpDialog, errorMessage, CnaDumpDialog.DELETE_DUMP_FILES,
					JOptionPane.ERROR_MESSAGE);
		}
	}

	// Validates the trimmed input: null means the user cancelled, blank input is rejected, and
	// more than 60 characters is rejected. For example, "  datastore1/dumps  " trims to 16
	// characters and is sent. On success the label shows VMFS_DIR followed by the name, i.e.
	// /vmfs/volumes/datastore1/dumps.
	private void modifyDirButtonActionPerformed(ActionEvent evt)
	{
		String enteredString = JOptionPane.showInputDialog(cnaDumpDialog, CnaDumpDialog.ENTER_NEW_DUMP_DIR,
				CnaDumpDialog.NEW_DUMP_DIR, JOptionPane.INFORMATION_MESSAGE);
		// user clicked cancel; just return
		if (enteredString == null) { 	
			return;
		}
		// ensure user does something
		if (enteredString != null  && enteredString.trim().length() <= 0)
		{
			JOptionPane.showMessageDialog(cnaDumpDialog, CnaDumpDialog.VALID_DUMP_DIR,
					CnaDumpDialog.NEW_DUMP_DIR, JOptionPane.INFORMATION_MESSAGE);
			return;
		} 
		else if (enteredString != null  && enteredString.trim().length() > 60) {
			JOptionPane.showMessageDialog(cnaDumpDialog, CnaDumpDialog.VALID_DUMP_DIR_60,
					CnaDumpDialog.NEW_DUMP_DIR, JOptionPane.INFORMATION_MESSAGE);
			return;
		}


		// now go change the directory
		int err = rmapi.RmChangeCIMDumpDirectory(this.target.getProxyAddress(),
				this.target.getPortWWN(), enteredString.trim());
		// Error 27 gets a message naming the attempted full path; every other non-zero code gets
		// the generic creation error.
		if (err == 0) {
			this.dumpLocationLabel
			.setText(CnaDumpDialog.DUMP_FILE_DIR + CnaDumpDialog.VMFS_DIR + enteredString.trim());
		} else if (err == 27) {
			// 27: invalid path
			JOptionPane.showMessageDialog(cnaDumpDialog, CnaDumpDialog.VMFS_DIR + enteredString.trim()
					+ " is not a valid directory. "
					+ CnaDumpDialog.VALID_DUMP_DIR);
		} else {
			JOptionPane.showMessageDialog(cnaDumpDialog, CnaDumpDialog.NEW_DUMP_DIR_ERROR);
		}

	}

	private void dumpFilesActionPerformed(ActionEvent evt)
	{
	}

	private void IsLocalHost()
	{
		if (this.target != null)
		{
			// Disable dump file retrieval for the local host
			if (this.target.isLocalHba())
			{
				this.dumpFiles.setEnabled(false);
			}
		}
	}

	// ///////////////////////
	// Button Press Handlers
	// ///////////////////////
	private void buttonAction()
	{
		// Exit button
		this.exitButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent ev)
			{
				// Re-enables the parent's GUI before asking it to dispose of this panel, the same
				// steps windowClosing takes.
				cnaDumpDialog.hBAnyware.enableGuiActivity();
				cnaDumpDialog.hBAnyware.dialogDispose();
			}
		});

		// Retention count apply button
		this.applyButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent ev)
			{
				// save the new retention count value

				int err = rmapi.RmSetDumpRetentionCount(target.getProxyAddress(),
						target.getPortWWN(), tempFileRetentionCount);
				// On failure, the saved count, the selection and the Apply state are left
				// unchanged, so the user can retry the same value.
				if (err != 0)
				{
					String errorMessage = CnaDumpDialog.CANNOT_SAVE_RETENTION_COUNT + "\n"
							+ "ERROR<" + Integer.toString(err) + ">: " 
							+ Error.hbaErrorToString(err, null);
					JOptionPane.showMessageDialog(cnaDumpDialog, errorMessage,
							CnaDumpDialog.DIAGNOSTIC_DUMP, JOptionPane.ERROR_MESSAGE);
					return;
				}

				// Rebuilds the explanation from the two text halves around the newly saved count.
				cnaDumpDialog.fileRetentionTextPane.setText(CnaDumpDialog.FILE_RETENTION_TEXT_1a
						+ Integer.toString(tempFileRetentionCount) + CnaDumpDialog.FILE_RETENTION_TEXT_1b);

				// get the modified retention index
				cnaDumpDialog.fileRetentionBox.setSelectedIndex(tempFileRetentionCount - 1);
				// Recording the saved count makes it equal to temp, which is why Apply is then
				// disabled. Selecting the same index just before causes no new item event.
				cnaDumpDialog.savedFileRetentionCount = tempFileRetentionCount;
				cnaDumpDialog.applyButton.setEnabled(false);
			}
		});

		// Get dump files button
		this.dumpFiles.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent ev)
			{
				// make sure the user has configured a dump directory
				if (dumpLocationLabel.getText().contains("<Not Configured>"))
				{
					// The same directory check as Start and Delete, run before any transfer dialog
					// is built.
					JOptionPane.showMessageDialog(hBAnyware, CnaDumpDialog.DUMP_DIR_NOT_CONFIGURED,
							CnaDumpDialog.DIAGNOSTIC_DUMP, JOptionPane.ERROR_MESSAGE);
					return;
				}

				// Opens a modal transfer dialog that hosts HbaDumpFileDialog, which also listens
				// to its window events; setVisible blocks until it closes.
				hbaDumpFileDialog = new HbaDumpFileDialog(hBAnyware, rmapi, cnaDumpDialog);
				dumpDialog = new JDialog(hBAnyware, "Diagnostic Dump File Transfer", true);

				dumpDialog.getContentPane().add(hbaDumpFileDialog,
						BorderLayout.CENTER);
				dumpDialog.addWindowListener(hbaDumpFileDialog);
				dumpDialog.setResizable(false);
				dumpDialog.pack();
				dumpDialog.setLocationRelativeTo(null);
				dumpDialog.setVisible(true);
			}
		});

		/*
		 * File_Retention combo-box
		 */
		this.fileRetentionBox.addItemListener(new ItemListener()
		{
			@Override
			public void itemStateChanged(ItemEvent ev)
			{
				// Only SELECTED events count, because a change also fires DESELECTED for the old
				// item. Index plus one gives the count: choosing index 7 sets temp to 8, and Apply
				// is enabled unless the saved count is also 8.
				if (ev.getStateChange() == ItemEvent.SELECTED)
				{
					tempFileRetentionCount = fileRetentionBox.getSelectedIndex() + 1;
					if (tempFileRetentionCount != savedFileRetentionCount)
					{
						applyButton.setEnabled(true);
					}
					else
					{
						applyButton.setEnabled(false);
					}
				}
			}
		});

	}

	// ///////////////////////
	// // Task Action Handlers
	// ///////////////////////

	/**
	 * A task action performed each time the dump timer runs out.
	 * Updates the progress bar and animation panel. If the dump is done,
	 * updates the dump type combo box, the get dump files button, the
	 * retention combo box, and displays a popup describing the status.
	 */
	class DumpPollTimerAction implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent ev)
		{
			// Has the dump finished?
			if (!cnaDumpDialog.target.isDumping())
			{
				// The timer is stopped first. Modal message dialogs keep dispatching timer events,
				// so without this the completion branch and its popup would repeat on every tick.
				cnaDumpDialog.dumpPollTimer.stop();
				cnaDumpDialog.dumpAnimationLabel.setIcon(cnaDumpDialog.animationIcons[0]);

				cnaDumpDialog.exitButton.setEnabled(true);
				cnaDumpDialog.deleteButton.setEnabled(true);
				cnaDumpDialog.advancedDumpSettingsButton.setEnabled(true);
				cnaDumpDialog.dumpTypeComboBox.setEnabled(true);
				cnaDumpDialog.startButton.setEnabled(true);
				// Enabled only when visible, so a directory button hidden by the constructor stays
				// disabled.
				cnaDumpDialog.modifyDirButton.setEnabled(cnaDumpDialog.modifyDirButton.isVisible());
				cnaDumpDialog.dumpFiles.setEnabled(cnaDumpDialog.dumpFilesEnabled);
				
				// Apply is recomputed from the two counts instead of being restored, since
				// startButtonActionPerformed disabled it unconditionally.
				if (cnaDumpDialog.tempFileRetentionCount != cnaDumpDialog.savedFileRetentionCount)
				{
					cnaDumpDialog.applyButton.setEnabled(true);
				}
				else
				{
					cnaDumpDialog.applyButton.setEnabled(false);
				}
				cnaDumpDialog.fileRetentionBox.setEnabled(true);
				cnaDumpDialog.dumpProgressBar.setValue(0);

				cnaDumpDialog.hBAnyware.enableGuiActivity();
				// Status 0 means success. The directory shown is re-read from the remote side,
				// with per-platform defaults used when that answer is empty.
				if (cnaDumpDialog.target.getDumpStatus() == 0)
				{
					String s;
					String dumpDir = cnaDumpDialog.rmapi.RmGetDumpDirectory(
							cnaDumpDialog.target.getProxyAddress(), cnaDumpDialog.target.getPortWWN());
					if (dumpDir.length() == 0)
					{
						String os = cnaDumpDialog.rmapi.RmGetPlatform();
						if (os.startsWith("Windows"))
						{
							s = cnaDumpDialog.rmapi.RmGetAppInstallDir();
							if (s.length() > 0)
							{
								dumpDir = s + "Dump";
							}
							else
							{
								// Fallback used when the install directory is also empty.
								dumpDir = "C:\\Program Files\\HBAnyware\\Dump";
							}
						}
						else if (os.equals("SunOS"))
						{
							dumpDir = "/opt/HBAnyware/Dump";
						}
					 	else if (os.equalsIgnoreCase("linux"))
						{
							dumpDir = "/usr/sbin/hbanyware/Dump";
						}
						else
						{
							// Any platform not matched above uses the same path as the Linux
							// branch.
							dumpDir = "/usr/sbin/hbanyware/Dump";
						}
					}
					s = "The dump has been completed. Your dump files have been placed\nin the directory:" + dumpDir
							+ ".";
					JOptionPane.showMessageDialog(cnaDumpDialog.cnaDumpDialog, s,
							CnaDumpDialog.DIAGNOSTIC_DUMP, JOptionPane.WARNING_MESSAGE);
				}
				// Did the dump fail?
				else
				{
					String s;
					// Status 108 gets its own message; every other non-zero status is described by
					// hbaErrorToString.
					if (cnaDumpDialog.target.getDumpStatus() == 108)
					{
						s = "There are no ExtFat log entries, thus no EFD file was produced.";
					}
					else
						s = "The dump was not successful." + " " + "("
								+ Error.hbaErrorToString(cnaDumpDialog.target.getDumpStatus(),
										null) + ")";
					
					JOptionPane.showMessageDialog(cnaDumpDialog.cnaDumpDialog, s,
							CnaDumpDialog.DIAGNOSTIC_DUMP, JOptionPane.WARNING_MESSAGE);
				}
			}
			// Dump is still in progress, update the animation.
			else
			{
				// Progress runs 0, 1, ... 100 and then wraps to 0. That is 101 ticks of 200 ms,
				// about 20.2 seconds per sweep, whatever the dump itself is doing.
				if (cnaDumpDialog.dumpProgress == 100)
				{
					cnaDumpDialog.dumpProgress = 0;
				}
				else
				{
					cnaDumpDialog.dumpProgress++;
				}

				// Update the progress
				cnaDumpDialog.dumpProgressBar.setValue(cnaDumpDialog.dumpProgress);

				// Update the animation
				cnaDumpDialog.dumpAnimationLabel.setIcon(cnaDumpDialog.animationIcons[cnaDumpDialog.animationFrame]);
				// Shows the current frame, then advances and wraps at 10 so the index never leaves
				// animationIcons.
				cnaDumpDialog.animationFrame++;
				if (cnaDumpDialog.animationFrame == 10)
				{
					cnaDumpDialog.animationFrame = 0;
				}
			}
		}
	}

	// Closes the advanced-settings dialog when one has been opened; the field stays null until
	// then.
	public void dialogDispose()
	{
		if (this.dialog != null)
		{
			this.dialog.dispose();
		}
	}

	// Takes the same steps as the Exit button, so closing the window also restores the parent's
	// GUI activity.
	@Override
	public void windowClosing(WindowEvent ev)
	{
		// enable controlled resources
		this.hBAnyware.enableGuiActivity();

		// destroy this dialog
		this.hBAnyware.dialogDispose();
	}
	
	// Snapshot taken by startButtonActionPerformed and read back by the poll action; false until
	// the first dump.
	boolean dumpFilesEnabled = false;
	
	// Copied from the target in the constructor. The values 4 and 5 select the first GenericThread
	// form.
	public int hbaCategory = 0;
	// Boxed Boolean that becomes true only when feature 201 reads 1. It is auto-unboxed in the
	// start test.
	private Boolean isLancerCna = false;

	// ///////////////////////////////////
	// Static definitions
	// ///////////////////////////////////
	static final String SNAPSHOT_MODE_FLASH_TEXT = "Flash";
	static final String SNAPSHOT_MODE_RAM_TEXT = "RAM";
	static final String SNAPSHOT_MODE_DDR_TEXT = "DDR";

	// The numeric modes do not follow the combo's item positions. The combo lists RAM, DDR, Flash,
	// while these constants number Flash 0, RAM 1, DDR 2.
	static final int SNAPSHOT_MODE_FLASH = 0;
	static final int SNAPSHOT_MODE_RAM = 1;
	static final int SNAPSHOT_MODE_DDR = 2;

	// /////////////////////////////////
	// static definitions
	// /////////////////////////////////
	static final String DIAGNOSTIC_DUMP = "Diagnostic Dump";

	// The two halves surround the count: text 1a, then the count, then text 1b. A count of 3 reads
	// "Currently, up to 3 dumps per adapter may be retained on this host."
	static final String FILE_RETENTION_TEXT_1a = "Currently, up to ";
	static final String FILE_RETENTION_TEXT_1b = " dumps per adapter may be retained on this host. "
			+ "You may change the number of retained dumps, but be aware that the individual "
			+ "dump files can be as large as 6 megabytes. Take this into account when selecting "
			+ "a retention count.";
	
	
	static final String DELETE_DUMP_FILES = "Delete Dump Files";
	
	static final String DUMP_STARTED = "The dump has been completed. Your dump files have been placed" + "\n"
			+ "in the directory /usr/sbin/hbanyware/Dump.";
	
	static final String DUMP_SOLARIS_STARTED = "The dump has been completed. Your dump files have been placed" + "\n"
			+ "in the directory /opt/HBAnyware/Dump.";

	static final String DUMP_WIN_STARTED = "The dump has been completed. Your dump files have been placed" + "\n"
			+ "in the directory C:\\Program Files\\HBAnyware\\Dump.";
	
	static final String DUMP_FAILURE = "The dump was not successful.";
	static final String DUMP_DELETE_VERIFY = "Are you sure that you want to delete all existing dump files for this adapter?";
	static final String DUMP_FILE_REPOSITORY_CORRUPTED = "The dump directory (/usr/sbin/hbanyware/Dump) is corrupted.";
	static final String DUMP_FILE_REPOSITORY_NO_FOUND = "The dump directory (/usr/sbin/hbanyware/Dump) cannot be found.";
	static final String DUMP_FILES_DELETED = "All dump files for this adapter have been deleted.";
	static final String DUMP_FILE_DELETION_ERROR = "One or more dump files could not be deleted.";
	static final String NO_DUMP_FILES_EXIST = "There are currently no dump files to delete.";
	static final String CANNOT_SAVE_RETENTION_COUNT = "Unable to save new retention count value.";
	// Start, Delete and Get Dump Files all refuse to proceed while the directory label contains
	// "<Not Configured>".
	static final String DUMP_DIR_NOT_CONFIGURED = "The dump directory is not configured. Please set a valid " + "\n"
			+ "dump directory using the 'Modify Dump File Directory' button.";
	
	static final String NEW_DUMP_DIR_ERROR = "The New Dump File Directory Could Not Be Created.";
	static final String VALID_DUMP_DIR = " Please enter valid directory";
	static final String VALID_DUMP_DIR_60 = " Please enter valid directory name below 60 chars";
	// Label prefix. After a successful change, modifyDirButtonActionPerformed appends VMFS_DIR and
	// the entered name to it.
	static final String DUMP_FILE_DIR = "Dump File Directory: ";
	static final String ENTER_NEW_DUMP_DIR = "Please Enter The new Dump Directory";
	static final String NEW_DUMP_DIR = "New Dump Directory";
	static final String VMFS_DIR = "/vmfs/volumes/";
}
