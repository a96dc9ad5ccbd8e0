/*
 * Displays an adapter's active configuration: a "Current Configuration" summary line above a
 * scrollable table, with one bordered row per port and one sub-row per function. The constructor
 * stores the adapter, channel and template objects, builds the form and the shared column-title
 * labels, and sets the summary text. It then reads the channel-management bit mask and port 0's MC
 * type to call exactly one draw method. Each draw method replaces whatever adapterConfigPanel
 * holds with a new scroll pane and rebuilds the per-port column arrays kept in fields. The OK
 * button hands closing to whichever template object was supplied.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

/**
 * Every draw and text method reads adapterConfigInfo, channelInfo and hbanyware as set by the
 * constructor, so all three must be non-null before any of them runs.
 */
public class SkyhawkActiveConfigDialog extends HbanywarePanel {

	/**
	 * Requires in_adapterConfigInfo to have an active config with at least one port config, and
	 * in_channelInfo to be non-null. If both template arguments are null, bIsFlexAdapter stays
	 * false and the OK button does nothing.
	 */
	public SkyhawkActiveConfigDialog(HBAnyware in_hbanyware,
												HbaInfo in_hbaInfo,
												SkyhawkAdapterConfigTemplate in_skyhawkAdapterConfigTemplate,
												SkyhawkAdapterConfigReadOnlyTemplate in_skyhawkAdapterConfigReadOnlyTemplate,
												RmStub in_rmapi,
												AdapterConfigInfo in_adapterConfigInfo,
												ChannelInfo in_channelInfo) {
		super(in_hbanyware);

		// Stored here because every draw method asks it for the first physical port number and
		// calls repaint on it.
		hbanyware = in_hbanyware;
		hbaInfo = in_hbaInfo;
		// The editable template takes priority for the flex flag. The read-only template is
		// consulted only when no editable template was passed.
		if (in_skyhawkAdapterConfigTemplate != null) {
			skyhawkAdapterConfigTemplate = in_skyhawkAdapterConfigTemplate;
			bIsFlexAdapter = skyhawkAdapterConfigTemplate.bIsFlexAdapter;
		} else {
			if (in_skyhawkAdapterConfigReadOnlyTemplate != null) {
				skyhawkAdapterConfigReadOnlyTemplate = in_skyhawkAdapterConfigReadOnlyTemplate;
				bIsFlexAdapter = skyhawkAdapterConfigReadOnlyTemplate.bIsFlexAdapter;
			}
		}
		// Assigned whatever the argument is, so both template fields can be non-null together;
		// okButtonActionPerformed then disposes through the editable one.
		skyhawkAdapterConfigReadOnlyTemplate = in_skyhawkAdapterConfigReadOnlyTemplate;
		rmapi = in_rmapi;
		adapterConfigInfo = in_adapterConfigInfo;
		channelInfo = in_channelInfo;

		// Must run before displayCurrentConfigurationText and the draw methods, which write into
		// currentConfigField and adapterConfigPanel created here.
		initComponents();

		// The title labels are built once and shared by all draw methods. Single-word titles start
		// with an HTML line break so their text sits on the second line, level with the two-line
		// titles such as "Func Num". The 45 px height leaves room for both lines.
		portTitle = new JLabel("<html><br>Port");
		portTitle.setPreferredSize(new Dimension(54,45));
		portTitle.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		portTitle.setHorizontalAlignment(SwingConstants.CENTER);
		portTitle.setVerticalAlignment(SwingConstants.CENTER);

		funcTitle = new JLabel("<html>Func<br>Num");
		funcTitle.setPreferredSize(new Dimension(60,45));
		funcTitle.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		funcTitle.setHorizontalAlignment(SwingConstants.CENTER);
		funcTitle.setVerticalAlignment(SwingConstants.CENTER);

		macTitle = new JLabel("<html><br>MAC Address");
		macTitle.setPreferredSize(new Dimension(137,45));
		macTitle.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		macTitle.setHorizontalAlignment(SwingConstants.CENTER);
		macTitle.setVerticalAlignment(SwingConstants.CENTER);

		protoTitle = new JLabel("<html><br>Protocol");
		protoTitle.setPreferredSize(new Dimension(115, 45));
		protoTitle.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		protoTitle.setHorizontalAlignment(SwingConstants.CENTER);
		protoTitle.setVerticalAlignment(SwingConstants.CENTER);

		minBwTitle = new JLabel("<html>Min<br>BW (%)");
		minBwTitle.setPreferredSize(new Dimension(57,45));
		minBwTitle.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		minBwTitle.setHorizontalAlignment(SwingConstants.CENTER);
		minBwTitle.setVerticalAlignment(SwingConstants.CENTER);

		maxBwTitle = new JLabel("<html>Max<br>BW (%)");
		maxBwTitle.setPreferredSize(new Dimension(57,45));
		maxBwTitle.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		maxBwTitle.setHorizontalAlignment(SwingConstants.CENTER);
		maxBwTitle.setVerticalAlignment(SwingConstants.CENTER);

		lpvidTitle = new JLabel("<html><br>LPVID");
		lpvidTitle.setPreferredSize(new Dimension(67,45));
		lpvidTitle.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		lpvidTitle.setHorizontalAlignment(SwingConstants.CENTER);
		lpvidTitle.setVerticalAlignment(SwingConstants.CENTER);

		outerVlanTitle = new JLabel("<html>Outer<br>VLAN");
		outerVlanTitle.setPreferredSize(new Dimension(67,45));
		outerVlanTitle.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		outerVlanTitle.setHorizontalAlignment(SwingConstants.CENTER);
		outerVlanTitle.setVerticalAlignment(SwingConstants.CENTER);

		sriovTitle = new JLabel("<html><br>SR-IOV");
		sriovTitle.setPreferredSize(new Dimension(57,45));
		sriovTitle.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		sriovTitle.setHorizontalAlignment(SwingConstants.CENTER);
		sriovTitle.setVerticalAlignment(SwingConstants.CENTER);

		// Unlike the other titles, the name title is left-aligned and 200 px wide, wide enough to
		// sit over the 193 px name column used only by the vNIC1 screen.
		nameTitle = new JLabel("<html><br>Name");
		nameTitle.setPreferredSize(new Dimension(200,45));
		nameTitle.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		nameTitle.setHorizontalAlignment(SwingConstants.LEFT);
		nameTitle.setVerticalAlignment(SwingConstants.CENTER);

		// Port 0's MC type stands for the whole adapter when choosing a screen. The get(0) call
		// fails if the active config has no port configs.
		channelMgmtType = adapterConfigInfo.getActiveConfig().getPortConfigs().get(0).getMCType();

		// Runs before portCount is set; it does not need it and reads port 0's MC type on its own.
		displayCurrentConfigurationText();

		// portCount sizes every per-port array built by the draw methods and bounds their loops,
		// so the active config must hold at least that many port configs.
		portCount = adapterConfigInfo.getActiveConfig().getPortCount();
		functionCount = adapterConfigInfo.getActiveConfig().getFunctionCount();

		/*
		 *		Step 1: Interpret the Channel Properties List.
		 */
		int availableChannelMgmtTypes = channelInfo.getAvailableChannelMgmtTypes();
		// When bit 0x0010 is set, the other three modes are turned off and only the two NPAR
		// screens are possible. MC type 5 selects the enabled screen, which the summary text
		// reports as "NPAR Enabled".
		if ((availableChannelMgmtTypes & 0x0010) != 0) {
			customModeAvailable = false;
			multiChannelModeAvailable = false;
			umcModeAvailable = false;

			if (channelMgmtType == 5) {
				drawDellNPARenabledScreen();
			} else {
				drawDellNPARdisabledScreen();
			}

		} else {

			// The NPAR branch above leaves this flag at whatever value it already had.
			dellNPAR = false;

			// A flex adapter always offers custom mode and never multi-channel mode. UMC
			// availability follows bit 0x0020 alone.
			if (bIsFlexAdapter) {

				customModeAvailable = true;
				multiChannelModeAvailable = false;

				if ((availableChannelMgmtTypes & 0x0020) != 0) {
					umcModeAvailable = true;
				} else {
					umcModeAvailable = false;
				}

			} else {

				// For a non-flex adapter, bit 0x0001 or 0x0020 makes UMC available. Otherwise bit
				// 0x0002, 0x0004 or 0x0008 makes multi-channel available. If none of these bits is
				// set, neither flag is assigned here, so both keep their earlier values (false by
				// default).
				if (((availableChannelMgmtTypes & 0x0001) != 0) || ((availableChannelMgmtTypes & 0x0020) != 0)) {
					umcModeAvailable = true;
					multiChannelModeAvailable = false;
				} else {
					if (((availableChannelMgmtTypes & 0x0002) != 0) || ((availableChannelMgmtTypes & 0x0004) != 0) || ((availableChannelMgmtTypes & 0x0008) != 0)) {
						multiChannelModeAvailable = true;
						umcModeAvailable = false;
					}
				}
			}

			// Replaces the value set in the flex branch, so for every non-NPAR adapter custom mode
			// depends only on concurrent or mixed-mode IO support.
			if (adapterConfigInfo.isConcurrentIOSupported() || adapterConfigInfo.isMixedModeIOSupported()) {
				customModeAvailable = true;
			} else {
				customModeAvailable = false;
			}

			/*
			 *      Step 2: Identify which Channel Mode is selected by the Configuration.
			 */
			if (bIsFlexAdapter && (channelMgmtType == 0x06)) {
				// Only a flex adapter reaches the flex screen for MC types 6 and 8. A non-flex
				// adapter with those types falls through to the UMC and multi-channel tests.
				drawFlexScreen();
			} else {

				if (bIsFlexAdapter && (channelMgmtType == 0x08)) {
					drawFlexScreen();
				} else {

					// The UMC screen needs both UMC availability and MC type 1 or 7. Example: MC
					// type 1 with only bit 0x0002 set gives umcModeAvailable false and
					// multiChannelModeAvailable true, so the switch below reaches its default and
					// the custom screen is drawn.
					if (umcModeAvailable && ((channelMgmtType == 0x01) || (channelMgmtType == 0x07))) {
						drawUMCConfigScreen();
					} else {

						if (multiChannelModeAvailable) {

							switch (channelMgmtType) {
								case 2: // vNIC1
									drawVNIC1ConfigScreen();
									break;
								case 3: // SI
									// SI mode reuses the UMC table layout; no separate screen
									// exists for it.
									drawUMCConfigScreen();
									break;
								case 4: // UFP
									drawUFPConfigScreen();
									break;
								default:
									drawCustomConfigScreen();
									break;
							}
						} else {
							// Reached when multi-channel mode is unavailable and the UMC test
							// failed, for example a non-flex adapter with no mode bits set.
							drawCustomConfigScreen();
						}
					}
				}
			}
		}
	}

	/**
	 * Creates the form components and lays them out.
	 */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // workingPanel wraps adapterConfigPanel, the container every draw method clears and
        // refills with a single scroll pane.
        workingPanel = new javax.swing.JPanel();
        adapterConfigPanel = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        currentConfigLabel = new javax.swing.JLabel();
        currentConfigField = new javax.swing.JLabel();

        // Setting minimum, maximum and preferred sizes to the same 434 x 350 asks layout managers
        // for a fixed size.
        setMaximumSize(new java.awt.Dimension(434, 350));
        setMinimumSize(new java.awt.Dimension(434, 350));
        setPreferredSize(new java.awt.Dimension(434, 350));

        workingPanel.setBorder(null);

        // A vertical BoxLayout would stack every child it holds. The draw methods keep only one
        // child by removing index 0 before adding a new scroll pane.
        adapterConfigPanel.setLayout(new javax.swing.BoxLayout(adapterConfigPanel, javax.swing.BoxLayout.Y_AXIS));

        javax.swing.GroupLayout workingPanelLayout = new javax.swing.GroupLayout(workingPanel);
        workingPanel.setLayout(workingPanelLayout);
        // Container gaps surround adapterConfigPanel. Its preferred size is 770 x 318, and
        // Short.MAX_VALUE lets it grow in both directions.
        workingPanelLayout.setHorizontalGroup(
            workingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(workingPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(adapterConfigPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 770, Short.MAX_VALUE)
                .addContainerGap())
        );
        workingPanelLayout.setVerticalGroup(
            workingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(workingPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(adapterConfigPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 318, Short.MAX_VALUE)
                .addContainerGap())
        );

        okButton.setText("OK");
        // The anonymous listener only forwards the event, so the close logic lives in
        // okButtonActionPerformed.
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        currentConfigLabel.setText("Current Configuration:");

        // Placeholder text; the constructor replaces it through displayCurrentConfigurationText
        // before the panel is shown.
        currentConfigField.setText("UMC");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, workingPanel spans the full width, the label and field sit side by side,
        // and a flexible leading gap pushes the 94 px OK button to the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(workingPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(currentConfigLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 156, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(currentConfigField, javax.swing.GroupLayout.PREFERRED_SIZE, 438, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 94, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically: a 27 px top gap, the label and field aligned on their text baseline, then
        // the working panel at its preferred height, the OK button, and a bottom gap of at least
        // 37 px.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(currentConfigLabel)
                    .addComponent(currentConfigField))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(workingPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(okButton)
                .addContainerGap(37, Short.MAX_VALUE))
        );
    }

    /**
     * Disposes through the editable template when present, otherwise through the read-only one.
     * With neither set, clicking OK has no effect.
     */
    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
		if (skyhawkAdapterConfigTemplate != null) {
			skyhawkAdapterConfigTemplate.dialogDispose();
		} else {
			if (skyhawkAdapterConfigReadOnlyTemplate != null) {
				skyhawkAdapterConfigReadOnlyTemplate.dialogDispose();
			}
		}
    }

	/**
	 * Returns true as soon as any port's first function has protocol 4. Functions after index 0
	 * are never inspected, and every port must have at least one function config. Example: port 0
	 * function 0 protocol 1 and port 1 function 0 protocol 4 give true on the second iteration.
	 */
	public boolean doAnyRoceFunctionsExist() {
		AdapterConfig adapterConfig = adapterConfigInfo.getActiveConfig();
		for (int i = 0; i < adapterConfig.getPortCount(); i++) {

			PortConfig portConfig = adapterConfig.getPortConfigs().get(i);
			int proto = portConfig.getFunctionConfigs().get(0).getFunctionProtocol();
			// protocol 4 is NIC+RoCE
			if (proto == 4) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when any profile in the adapter's profile list supports RoCE. An empty list gives
	 * false.
	 */
	public boolean isRoceSupported() {
		ArrayList <ProfileConfig> profiles = adapterConfigInfo.getProfileList();
		for (int i = 0; i < profiles.size(); i++) {
			ProfileConfig profile = profiles.get(i);
			if (profile.isRoCESupported()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The first profile whose ID matches decides the result, so a later profile with the same ID
	 * is never checked. An unknown ID gives false.
	 */
	public boolean profileSupportsRoce(int profileID) {
		ArrayList <ProfileConfig> profiles = adapterConfigInfo.getProfileList();
		for (int i = 0; i < profiles.size(); i++) {
			ProfileConfig profile = profiles.get(i);
			if (profileID == profile.getProfileID()) {
				if (profile.isRoCESupported()) {
					return true;
				} else {
					return false;
				}
			}
		}
		//	If we got here we didnt find it.
		return false;
	}

	/**
	 * Builds the protocol combo box and picks its selection from the active config. It also hides
	 * adapterConfigPanel, so the port table is not shown while this screen is in use.
	 */
	public void drawSinglePersonalityConfigScreen() {

		PortConfig portConfig					= null;
		FunctionConfig functionConfig			= null;
		String proto							= null;

		adapterConfigPanel.setVisible(false);

		// Five slots are allocated. With RoCE support four are filled (NIC, NIC+RoCE, iSCSI,
		// FCoE); without it three are filled, and the remaining slots stay empty strings.
		String supportedProtocol[] = {"NIC", "", "", "", ""};
		if (isRoceSupported()) {
			supportedProtocol[1] = "NIC+RoCE";
			supportedProtocol[2] = "iSCSI";
			supportedProtocol[3] = "FCoE";
		} else {
			supportedProtocol[1] = "iSCSI";
			supportedProtocol[2] = "FCoE";
		}
		personalityListBox = new JComboBox (supportedProtocol);

		adapterConfigPanel.setVisible(false);

		// Without RoCE functions, the selection comes from port 0's second function, so port 0
		// needs at least two function configs. A protocol code outside 0 to 4 leaves proto null.
		if (!doAnyRoceFunctionsExist()) {
			portConfig = adapterConfigInfo.getActiveConfig().getPortConfigs().get(0);
			functionConfig = portConfig.getFunctionConfigs().get(1);
			switch (functionConfig.getFunctionProtocol()) {
				case 0:
					proto = "None";
					break;
				case 1:
					proto = "NIC";
					break;
				case 2:
					proto = "iSCSI";
					break;
				case 3:
					proto = "FCoE";
					break;
				case 4:
					proto = "NIC+RoCE";
					break;
			}
		} else {
			proto = "NIC+RoCE";
		}

		// For a non-editable JComboBox, selecting a value not in the list leaves the selection
		// unchanged. So "None", which is never listed, keeps the first entry "NIC" selected.
		personalityListBox.setSelectedItem(proto);

		// Repaints the application root rather than this panel, so the whole window picks up the
		// change.
		hbanyware.repaint();
	}

	/**
	 * Draws the UMC table with columns port, function, MAC, protocol, min BW, max BW and LPVID.
	 * Each port shows all of its function configs.
	 */
	public void drawUMCConfigScreen() {

		// Since this may actually be a redraw
		if (0 < adapterConfigPanel.getComponentCount()) {
			// Drops the scroll pane from any earlier draw; without this, the vertical BoxLayout
			// would stack the old and new tables.
			adapterConfigPanel.remove(0);
		}
		adapterConfigPanel.setVisible(true);

		portConfigPanel = new JPanel();
		portConfigPanel.setLayout(new BoxLayout(portConfigPanel, javax.swing.BoxLayout.Y_AXIS));
		portConfigPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 10, 1));

		titlePanel = new JPanel();
		titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		portListPanel = new JPanel();
		// Eight grid rows hold up to eight port entries in one column at equal heights. Fewer
		// ports leave blank rows, and with more than eight, GridLayout adds columns.
		portListPanel.setLayout(new GridLayout(8, 1, 0, 0));

		// Fresh arrays replace those from any earlier draw. Arrays this screen does not use (outer
		// VLAN, name, SR-IOV) keep their previous contents.
		portListEntryPanel = new JPanel[portCount];
		portLabelList = new JLabel[portCount];
		portSeparatorList = new JSeparator[portCount];					// separator between the port number and the func num
		portFunctionPanel = new JPanel[portCount];
		portMacPanel = new JPanel[portCount];
		portProtocolPanel = new JPanel[portCount];
		portMinBwPanel = new JPanel[portCount];
		portMaxBwPanel = new JPanel[portCount];
		portLpvidPanel = new JPanel[portCount];

		// The shared title labels move into this new titlePanel, because a Swing component has
		// only one parent at a time. The order of adding must match the column order used for each
		// port row below.
		titlePanel.add(portTitle);
		titlePanel.add(funcTitle);
		titlePanel.add(macTitle);
		titlePanel.add(protoTitle);
		titlePanel.add(minBwTitle);
		titlePanel.add(maxBwTitle);
		titlePanel.add(lpvidTitle);

		// The displayed port numbers count up from the first physical port under the current
		// adapter. Example: first port 2 and portCount 2 show ports 2 and 3.
		int startingPort = hbanyware.getFirstPortUnderCurrentHBA().getPhysicalPortNumber();
		// This local variable hides the functionCount field, so this screen leaves the field
		// unchanged.
		int functionCount;

		for (int i = 0; i < portCount; i++) {

			PortConfig portConfig = adapterConfigInfo.getActiveConfig().getPortConfigs().get(i);
			functionCount = portConfig.getFunctionCount();

			portListEntryPanel[i] = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
			portListEntryPanel[i].setBorder(BorderFactory.createLineBorder(new Color(0x00, 0x00, 0x00)));

			portLabelList[i] = new JLabel(Integer.toString(startingPort + i));
			// Row heights scale at 25 px per function and the separator at 30 px per function.
			// Example: 4 functions give a 100 px port label and a 120 px separator.
			portLabelList[i].setPreferredSize(new Dimension(40, 25 * functionCount));
			portLabelList[i].setHorizontalAlignment(SwingConstants.CENTER);

			portSeparatorList[i] = new JSeparator();
			portSeparatorList[i].setOrientation(SwingConstants.VERTICAL);
			portSeparatorList[i].setPreferredSize(new Dimension(4,30 * functionCount));

			// Every column is a single-column grid with one row per function, so row j of each
			// column belongs to the same function.
			portFunctionPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portFunctionPanel[i].setPreferredSize(new Dimension(50, 25 * functionCount));

			portMacPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portMacPanel[i].setPreferredSize(new Dimension(130, 25 * functionCount));

			portProtocolPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portProtocolPanel[i].setPreferredSize(new Dimension(108, 25 * functionCount));

			portMinBwPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portMinBwPanel[i].setPreferredSize(new Dimension(50, 25 * functionCount));

			portMaxBwPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portMaxBwPanel[i].setPreferredSize(new Dimension(50, 25 * functionCount));

			portLpvidPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portLpvidPanel[i].setPreferredSize(new Dimension(60, 25 * functionCount));

			for (int j = 0; j < functionCount; j++) {

				FunctionConfig functionConfig = portConfig.getFunctionConfigs().get(j);

				// Each iteration adds exactly one label to portFunctionPanel[i], so
				// getComponent(j) on the next line is the label just added and can be centered.
				portFunctionPanel[i].add(new JLabel(Integer.toString(functionConfig.getFunctionNumber())));
				((JLabel) (portFunctionPanel[i].getComponent(j))).setHorizontalAlignment(SwingConstants.CENTER);
				portMacPanel[i].add(new JLabel(functionConfig.getMac().getMac().toString()));

				// Protocol codes are tested in the order 1, 4, 2, 3. Any other code, including 0,
				// is shown as "UNKNOWN", so each function still adds exactly one label and the
				// rows stay aligned.
				if (functionConfig.getFunctionProtocol() == 1) {
					portProtocolPanel[i].add(new JLabel("NIC"));
				} else {
					if (functionConfig.getFunctionProtocol() == 4) {
						portProtocolPanel[i].add(new JLabel("NIC+RoCE"));
					} else {
						if (functionConfig.getFunctionProtocol() == 2) {
							portProtocolPanel[i].add(new JLabel("ISCSI"));
						} else {
							if (functionConfig.getFunctionProtocol() == 3) {
								portProtocolPanel[i].add(new JLabel("FCOE"));
							} else {
								portProtocolPanel[i].add(new JLabel("UNKNOWN"));
							}
						}
					}
				}
				// Bandwidth values are shown as plain integers; the "%" appears only in the column
				// titles.
				portMinBwPanel[i].add(new JLabel(Integer.toString((functionConfig.getMinBw()))));
				portMaxBwPanel[i].add(new JLabel(Integer.toString((functionConfig.getMaxBw()))));
				// This screen's LPVID column uses getLpvid, while the vNIC1 screen fills its LPVID
				// column from the inner VLAN id.
				portLpvidPanel[i].add(new JLabel(Integer.toString((functionConfig.getLpvid()))));
			}

			// The order in which columns are added must match the title order at the top of the
			// method, or headers and columns would not line up.
			portListEntryPanel[i].add(portLabelList[i]);
			portListEntryPanel[i].add(portSeparatorList[i]);
			portListEntryPanel[i].add(portFunctionPanel[i]);
			portListEntryPanel[i].add(portMacPanel[i]);
			portListEntryPanel[i].add(portProtocolPanel[i]);
			portListEntryPanel[i].add(portMinBwPanel[i]);
			portListEntryPanel[i].add(portMaxBwPanel[i]);
			portListEntryPanel[i].add(portLpvidPanel[i]);

			portListPanel.add(portListEntryPanel[i]);
		}

		portConfigPanel.add(titlePanel);
		portConfigPanel.add(portListPanel);

		// Titles and port rows share one scroll pane, so the header scrolls together with the
		// rows.
		javax.swing.JScrollPane scroller = new JScrollPane();
		scroller.setViewportView(portConfigPanel);

		adapterConfigPanel.add(scroller);

		hbanyware.repaint();
	}

	/**
	 * Draws the vNIC1 table: the UMC columns plus outer VLAN and name columns. Each port shows all
	 * of its function configs.
	 */
	public void drawVNIC1ConfigScreen() {

		// Since this may actually be a redraw
		if (0 < adapterConfigPanel.getComponentCount()) {
			adapterConfigPanel.remove(0);
		}

		adapterConfigPanel.setVisible(true);

		portConfigPanel = new JPanel();
		portConfigPanel.setLayout(new BoxLayout(portConfigPanel, javax.swing.BoxLayout.Y_AXIS));
		portConfigPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 10, 1));

		titlePanel = new JPanel();
		titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		portListPanel = new JPanel();
		// Same eight-row port list as the UMC screen: up to eight ports in one column.
		portListPanel.setLayout(new GridLayout(8, 1, 0, 0));

		portListEntryPanel = new JPanel[portCount];
		portLabelList = new JLabel[portCount];
		portSeparatorList = new JSeparator[portCount];					// separator between the port number and the func num
		portFunctionPanel = new JPanel[portCount];
		portMacPanel = new JPanel[portCount];
		portProtocolPanel = new JPanel[portCount];
		portMinBwPanel = new JPanel[portCount];
		portMaxBwPanel = new JPanel[portCount];
		portLpvidPanel = new JPanel[portCount];
		// Only this screen builds the name column array. The UFP screen also builds the outer VLAN
		// array.
		portOuterVlanPanel = new JPanel[portCount];
		portNamePanel = new JPanel[portCount];

		titlePanel.add(portTitle);
		titlePanel.add(funcTitle);
		titlePanel.add(macTitle);
		titlePanel.add(protoTitle);
		titlePanel.add(minBwTitle);
		titlePanel.add(maxBwTitle);
		titlePanel.add(lpvidTitle);
		titlePanel.add(outerVlanTitle);
		// The name title is added last, matching the name column added last to each port row.
		titlePanel.add(nameTitle);

		int startingPort = hbanyware.getFirstPortUnderCurrentHBA().getPhysicalPortNumber();

		for (int i = 0; i < portCount; i++) {

			PortConfig portConfig = adapterConfigInfo.getActiveConfig().getPortConfigs().get(i);
			// This assigns the functionCount field, so after this screen the field holds the last
			// port's function count rather than the adapter-wide count set in the constructor.
			functionCount = portConfig.getFunctionCount();

			portListEntryPanel[i] = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
			portListEntryPanel[i].setBorder(BorderFactory.createLineBorder(new Color(0x00, 0x00, 0x00)));

			portLabelList[i] = new JLabel(Integer.toString(startingPort + i));
			portLabelList[i].setPreferredSize(new Dimension(40, 25 * functionCount));
			portLabelList[i].setHorizontalAlignment(SwingConstants.CENTER);

			portSeparatorList[i] = new JSeparator();
			portSeparatorList[i].setOrientation(SwingConstants.VERTICAL);
			portSeparatorList[i].setPreferredSize(new Dimension(4,30 * functionCount));

			portFunctionPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portFunctionPanel[i].setPreferredSize(new Dimension(50, 25 * functionCount));

			portMacPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portMacPanel[i].setPreferredSize(new Dimension(130, 25 * functionCount));

			portProtocolPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portProtocolPanel[i].setPreferredSize(new Dimension(108, 25 * functionCount));

			portMinBwPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portMinBwPanel[i].setPreferredSize(new Dimension(50, 25 * functionCount));

			portMaxBwPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portMaxBwPanel[i].setPreferredSize(new Dimension(50, 25 * functionCount));

			portLpvidPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portLpvidPanel[i].setPreferredSize(new Dimension(60, 25 * functionCount));

			portOuterVlanPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portOuterVlanPanel[i].setPreferredSize(new Dimension(60, 25 * functionCount));

			portNamePanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			// The name column is the widest at 193 px, matching the 200 px name title.
			portNamePanel[i].setPreferredSize(new Dimension(193, 25 * functionCount));

			for (int j = 0; j < functionCount; j++) {

				FunctionConfig functionConfig = portConfig.getFunctionConfigs().get(j);

				portFunctionPanel[i].add(new javax.swing.JLabel(Integer.toString(functionConfig.getFunctionNumber())));
				((JLabel)(portFunctionPanel[i].getComponent(j))).setHorizontalAlignment(SwingConstants.CENTER);
				portMacPanel[i].add(new JLabel(functionConfig.getMac().getMac().toString()));

				// Here any protocol other than 1 to 4 is shown as "UNKNOWN", so every row in the
				// protocol column lines up with the other columns.
				if (functionConfig.getFunctionProtocol() == 1) {
					portProtocolPanel[i].add(new JLabel("NIC"));
				} else {
					if (functionConfig.getFunctionProtocol() == 4) {
						portProtocolPanel[i].add(new JLabel("NIC+RoCE"));
					} else {
						if (functionConfig.getFunctionProtocol() == 2) {
							portProtocolPanel[i].add(new JLabel("ISCSI"));
						} else {
							if (functionConfig.getFunctionProtocol() == 3) {
								portProtocolPanel[i].add(new JLabel("FCOE"));
							} else {
								portProtocolPanel[i].add(new JLabel("UNKNOWN"));
							}
						}
					}
				}
				portMinBwPanel[i].add(new JLabel(Integer.toString((functionConfig.getMinBw()))));
				portMaxBwPanel[i].add(new JLabel(Integer.toString((functionConfig.getMaxBw()))));
				// Under the LPVID title this screen shows the inner VLAN id, not getLpvid as on
				// the UMC screen.
				portLpvidPanel[i].add(new JLabel(Integer.toString((functionConfig.getInnerVlanId()))));
				portOuterVlanPanel[i].add(new JLabel(Integer.toString((functionConfig.getOuterVlanId()))));
				// The name text goes into the label as returned, with no formatting.
				portNamePanel[i].add(new JLabel(functionConfig.getName()));
			}

			portListEntryPanel[i].add(portLabelList[i]);
			portListEntryPanel[i].add(portSeparatorList[i]);
			portListEntryPanel[i].add(portFunctionPanel[i]);
			portListEntryPanel[i].add(portMacPanel[i]);
			portListEntryPanel[i].add(portProtocolPanel[i]);
			portListEntryPanel[i].add(portMinBwPanel[i]);
			portListEntryPanel[i].add(portMaxBwPanel[i]);
			portListEntryPanel[i].add(portLpvidPanel[i]);
			portListEntryPanel[i].add(portOuterVlanPanel[i]);
			portListEntryPanel[i].add(portNamePanel[i]);

			portListPanel.add(portListEntryPanel[i]);
		}

		portConfigPanel.add(titlePanel);
		portConfigPanel.add(portListPanel);

		javax.swing.JScrollPane scroller = new JScrollPane();
		scroller.setViewportView(portConfigPanel);

		adapterConfigPanel.add(scroller);

		hbanyware.repaint();
	}

	/**
	 * Draws the UFP table: port, function, MAC, protocol, min BW, max BW and outer VLAN, with no
	 * LPVID column. Each port shows all of its function configs.
	 */
	public void drawUFPConfigScreen() {

		// Since this may actually be a redraw
		if (0 < adapterConfigPanel.getComponentCount()) {
			adapterConfigPanel.remove(0);
		}
		adapterConfigPanel.setVisible(true);

		portConfigPanel = new JPanel();
		portConfigPanel.setLayout(new BoxLayout(portConfigPanel, javax.swing.BoxLayout.Y_AXIS));
		portConfigPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 10, 1));

		titlePanel = new JPanel();
		titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		portListPanel = new JPanel();
		portListPanel.setLayout(new GridLayout(8, 1, 0, 0));

		portListEntryPanel = new JPanel[portCount];
		portLabelList = new JLabel[portCount];
		portSeparatorList = new JSeparator[portCount];			// separator between the Port number and the Func Num
		portFunctionPanel = new JPanel[portCount];				// This is a function num for each function panel per UFP port panel.
		portMacPanel = new JPanel[portCount];					// This is a Mac address for each function panel per UFP port panel.
		portProtocolPanel = new JPanel[portCount];				// This is a Protocol for each function panel per UFP port panel.
		portMinBwPanel = new JPanel[portCount];					// This is a Min Bw value for each function panel per UFP port panel.
		portMaxBwPanel = new JPanel[portCount];					// This is a Max Bw value for each function panel per UFP port panel.
		portOuterVlanPanel = new JPanel[portCount];				// This is an outer vlan value for each function panel per UFP port panel.

		titlePanel.add(portTitle);
		titlePanel.add(funcTitle);
		titlePanel.add(macTitle);
		titlePanel.add(protoTitle);
		titlePanel.add(minBwTitle);
		titlePanel.add(maxBwTitle);
		// The outer VLAN title takes the slot LPVID has on the UMC screen, matching the column
		// order added below.
		titlePanel.add(outerVlanTitle);

		int startingPort = hbanyware.getFirstPortUnderCurrentHBA().getPhysicalPortNumber();

		for (int i = 0; i < portCount; i++) {

			PortConfig portConfig = adapterConfigInfo.getActiveConfig().getPortConfigs().get(i);
			// As on the vNIC1 screen, this writes the functionCount field and leaves it holding
			// the last port's count.
			functionCount = portConfig.getFunctionCount();

			portListEntryPanel[i] = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
			portListEntryPanel[i].setBorder(BorderFactory.createLineBorder(new Color(0x00, 0x00, 0x00)));

			portLabelList[i] = new JLabel(Integer.toString(startingPort + i));
			portLabelList[i].setPreferredSize(new Dimension(40, 25 * functionCount));
			portLabelList[i].setHorizontalAlignment(SwingConstants.CENTER);

			portSeparatorList[i] = new JSeparator();
			portSeparatorList[i].setOrientation(SwingConstants.VERTICAL);
			portSeparatorList[i].setPreferredSize(new Dimension(4,30 * functionCount));

			portFunctionPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portFunctionPanel[i].setPreferredSize(new Dimension(50, 25 * functionCount));

			portMacPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portMacPanel[i].setPreferredSize(new Dimension(130, 25 * functionCount));

			portProtocolPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portProtocolPanel[i].setPreferredSize(new Dimension(108, 25 * functionCount));

			portMinBwPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portMinBwPanel[i].setPreferredSize(new Dimension(50, 25 * functionCount));

			portMaxBwPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portMaxBwPanel[i].setPreferredSize(new Dimension(50, 25 * functionCount));

			portOuterVlanPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portOuterVlanPanel[i].setPreferredSize(new Dimension(60, 25 * functionCount));

			for (int j = 0; j < functionCount; j++) {

				FunctionConfig functionConfig = portConfig.getFunctionConfigs().get(j);

				portFunctionPanel[i].add(new javax.swing.JLabel(Integer.toString(functionConfig.getFunctionNumber())));
				((JLabel)(portFunctionPanel[i].getComponent(j))).setHorizontalAlignment(SwingConstants.CENTER);
				portMacPanel[i].add(new javax.swing.JLabel(functionConfig.getMac().getMac().toString()));

				if (functionConfig.getFunctionProtocol() == 1) {
					portProtocolPanel[i].add(new JLabel("NIC"));
				} else {
					if (functionConfig.getFunctionProtocol() == 4) {
						portProtocolPanel[i].add(new JLabel("NIC+RoCE"));
					} else {
						if (functionConfig.getFunctionProtocol() == 2) {
							portProtocolPanel[i].add(new JLabel("ISCSI"));
						} else {
							if (functionConfig.getFunctionProtocol() == 3) {
								portProtocolPanel[i].add(new JLabel("FCOE"));
							} else {
								portProtocolPanel[i].add(new JLabel("UNKNOWN"));
							}
						}
					}
				}

				portMinBwPanel[i].add(new javax.swing.JLabel(Integer.toString(functionConfig.getMinBw())));
				portMaxBwPanel[i].add(new javax.swing.JLabel(Integer.toString(functionConfig.getMaxBw())));
				// The outer VLAN id is the only VLAN value this screen shows.
				portOuterVlanPanel[i].add(new javax.swing.JLabel(Integer.toString(functionConfig.getOuterVlanId())));
			}

			portListEntryPanel[i].add(portLabelList[i]);
			portListEntryPanel[i].add(portSeparatorList[i]);
			portListEntryPanel[i].add(portFunctionPanel[i]);
			portListEntryPanel[i].add(portMacPanel[i]);
			portListEntryPanel[i].add(portProtocolPanel[i]);
			portListEntryPanel[i].add(portMinBwPanel[i]);
			portListEntryPanel[i].add(portMaxBwPanel[i]);
			portListEntryPanel[i].add(portOuterVlanPanel[i]);

			portListPanel.add(portListEntryPanel[i]);
		}

		portConfigPanel.add(titlePanel);
		portConfigPanel.add(portListPanel);

		javax.swing.JScrollPane scroller = new JScrollPane();
		scroller.setViewportView(portConfigPanel);

		adapterConfigPanel.add(scroller);

		hbanyware.repaint();
	}

	/**
	 * Draws the custom table: port, function, MAC, protocol and SR-IOV. The number of function
	 * rows per port comes from the adapter's capabilities rather than from each port's full
	 * function list.
	 */
	public void drawCustomConfigScreen() {

		// Since this may actually be a redraw
		if (0 < adapterConfigPanel.getComponentCount()) {
			adapterConfigPanel.remove(0);
		}
		adapterConfigPanel.setVisible(true);

		portConfigPanel = new JPanel();
		portConfigPanel.setLayout(new BoxLayout(portConfigPanel, javax.swing.BoxLayout.Y_AXIS));
		portConfigPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 10, 1));

		titlePanel = new JPanel();
		titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		// No layout is set yet; the loop below sets it from the row count it computes.
		portListPanel = new JPanel();

		portListEntryPanel = new JPanel[portCount];
		portLabelList = new JLabel[portCount];
		portSeparatorList = new JSeparator[portCount];			// separator between the Port number and the Func Num
		portFunctionPanel = new JPanel[portCount];				// This is a function num for each function panel per port panel.
		portMacPanel = new JPanel[portCount];					// This is a Mac address for each function panel per port panel.
		portProtocolPanel = new JPanel[portCount];				// This is a Protocol for each function panel per custom port panel.
		portSriovPanel = new JPanel[portCount];

		titlePanel.add(portTitle);
		titlePanel.add(funcTitle);
		titlePanel.add(macTitle);
		titlePanel.add(protoTitle);
		titlePanel.add(sriovTitle);

		int startingPort = hbanyware.getFirstPortUnderCurrentHBA().getPhysicalPortNumber();

		for (int i = 0; i < portCount; i++) {

			// Rows per port: 1 when RoCE is supported and a RoCE function exists; otherwise 3 when
			// concurrent IO is supported and the adapter has at least 3 functions; otherwise 2.
			// Example: concurrent IO, adapter count 4, no RoCE gives 3.
			int functionCount = 0;
			PortConfig portConfig = adapterConfigInfo.getActiveConfig().getPortConfigs().get(i);

			// Both calls depend only on adapter-wide data, so they give the same answer for every
			// port in the loop.
			if (isRoceSupported() && doAnyRoceFunctionsExist()) {
				functionCount = 1;
			} else {
				if (adapterConfigInfo.isConcurrentIOSupported()) {
					if (adapterConfigInfo.getActiveConfig().getFunctionCount() >= 3) {
						functionCount = 3;
					} else {
						functionCount = 2;
					}
				} else {
					functionCount = 2;
				}
			}

			// Caps the count at the port's own function count. Example: a target of 3 on a port
			// with 2 functions gives 2, so the get(j) calls below stay in range.
			if (functionCount > portConfig.getFunctionCount()) {
				functionCount = portConfig.getFunctionCount();
			}

			// Single-function rows are shorter, so a 16-row grid fits twice as many. The layout is
			// reset on every iteration, so the last port's count decides the final grid.
			if (functionCount == 1) {
				portListPanel.setLayout(new GridLayout(16, 1, 0, 0));
			} else {
				portListPanel.setLayout(new GridLayout(8, 1, 0, 0));
			}

			portListEntryPanel[i] = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
			portListEntryPanel[i].setBorder(BorderFactory.createLineBorder(new Color(0x00, 0x00, 0x00)));

			portLabelList[i] = new JLabel(Integer.toString(startingPort + i));
			portLabelList[i].setPreferredSize(new Dimension(40, 25 * functionCount));
			portLabelList[i].setHorizontalAlignment(SwingConstants.CENTER);

			portSeparatorList[i] = new JSeparator();
			portSeparatorList[i].setOrientation(SwingConstants.VERTICAL);
			portSeparatorList[i].setPreferredSize(new Dimension(4,30 * functionCount));

			// Grids and heights use the capped count, so the columns stay aligned with the loop
			// below, which fills only that many rows.
			portFunctionPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portFunctionPanel[i].setPreferredSize(new Dimension(50, 25 * functionCount));

			portMacPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portMacPanel[i].setPreferredSize(new Dimension(130, 25 * functionCount));

			portProtocolPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portProtocolPanel[i].setPreferredSize(new Dimension(108, 25 * functionCount));

			portSriovPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portSriovPanel[i].setPreferredSize(new Dimension(108, 25 * functionCount));

			for (int j = 0; j < functionCount; j++) {

				FunctionConfig functionConfig = portConfig.getFunctionConfigs().get(j);

				portFunctionPanel[i].add(new JLabel(Integer.toString(functionConfig.getFunctionNumber())));
				((JLabel)(portFunctionPanel[i].getComponent(j))).setHorizontalAlignment(SwingConstants.CENTER);
				portMacPanel[i].add(new JLabel(functionConfig.getMac().getMac().toString()));

				// SR-IOV column rules: NIC shows Enabled or Disabled from the function when the
				// config version is at least 4, and N/A below that. NIC+RoCE and unknown codes
				// show N/A; iSCSI, FCoE and protocol 0 show Disabled.
				if (functionConfig.getFunctionProtocol() == 1) {
					portProtocolPanel[i].add(new JLabel("NIC"));

					if (adapterConfigInfo.getVersion() < 4) {
						portSriovPanel[i].add(new JLabel("N/A"));
					} else {
						portSriovPanel[i].add (new JLabel(functionConfig.isSriovEnabled() == true ? "Enabled" : "Disabled"));
					}
				} else {
					if (functionConfig.getFunctionProtocol() == 4) {
						portProtocolPanel[i].add(new JLabel("NIC+RoCE"));
						portSriovPanel[i].add(new JLabel("N/A"));
					} else {
						if (functionConfig.getFunctionProtocol() == 2) {
							portProtocolPanel[i].add(new JLabel("ISCSI"));
							portSriovPanel[i].add(new JLabel("Disabled"));
						} else {
							if (functionConfig.getFunctionProtocol() == 3) {
								portProtocolPanel[i].add(new JLabel("FCOE"));
								portSriovPanel[i].add(new JLabel("Disabled"));
							} else {
								// Protocol 0 gets its own "NONE" label here, while the UMC, vNIC1
								// and UFP screens show it as "UNKNOWN".
								if (functionConfig.getFunctionProtocol() == 0) {
									portProtocolPanel[i].add(new JLabel("NONE"));
									portSriovPanel[i].add(new JLabel("Disabled"));
								} else {
									portProtocolPanel[i].add(new JLabel("UNKNOWN"));
									portSriovPanel[i].add(new JLabel("N/A"));
								}
							}
						}
					}
				}
			}
			portListEntryPanel[i].add(portLabelList[i]);
			portListEntryPanel[i].add(portSeparatorList[i]);
			portListEntryPanel[i].add(portFunctionPanel[i]);
			portListEntryPanel[i].add(portMacPanel[i]);
			portListEntryPanel[i].add(portProtocolPanel[i]);
			portListEntryPanel[i].add(portSriovPanel[i]);

			portListPanel.add(portListEntryPanel[i]);
		}

		portConfigPanel.add(titlePanel);
		portConfigPanel.add(portListPanel);

		javax.swing.JScrollPane scroller = new JScrollPane();
		scroller.setViewportView(portConfigPanel);

		adapterConfigPanel.add(scroller);

		hbanyware.repaint();
	}

	/**
	 * Draws the flex table with only port, function, MAC and protocol columns. No bandwidth, VLAN
	 * or SR-IOV values are shown.
	 */
	public void drawFlexScreen() {

		// Since this may actually be a redraw
		if (0 < adapterConfigPanel.getComponentCount()) {
			adapterConfigPanel.remove(0);
		}
		adapterConfigPanel.setVisible(true);

		portConfigPanel = new JPanel();
		portConfigPanel.setLayout(new BoxLayout(portConfigPanel, javax.swing.BoxLayout.Y_AXIS));
		portConfigPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 10, 1));

		titlePanel = new JPanel();
		titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		portListPanel = new JPanel();

		portListEntryPanel = new JPanel[portCount];
		portLabelList = new JLabel[portCount];
		portSeparatorList = new JSeparator[portCount];			// separator between the Port number and the Func Num
		portFunctionPanel = new JPanel[portCount];				// This is a function num for each function panel per port panel.
		portMacPanel = new JPanel[portCount];					// This is a Mac address for each function panel per port panel.
		portProtocolPanel = new JPanel[portCount];				// This is a Protocol for each function panel per custom port panel.

		titlePanel.add(portTitle);
		titlePanel.add(funcTitle);
		titlePanel.add(macTitle);
		titlePanel.add(protoTitle);

		int startingPort = hbanyware.getFirstPortUnderCurrentHBA().getPhysicalPortNumber();

		// This local variable hides the functionCount field, so drawing the flex screen leaves the
		// field unchanged.
		int functionCount = 0;

		for (int i = 0; i < portCount; i++) {

			PortConfig portConfig = adapterConfigInfo.getActiveConfig().getPortConfigs().get(i);
			// Starts from the adapter-wide function count, then caps it at the port's own count.
			// Example: adapter count 8 and a port with 4 functions give 4 rows.
			functionCount = adapterConfigInfo.getActiveConfig().getFunctionCount();

			if (functionCount > portConfig.getFunctionCount()) {
				functionCount = portConfig.getFunctionCount();
			}

			// As on the custom screen, the layout is chosen on every iteration, so the last port's
			// row count decides whether the list has 16 or 8 grid rows.
			if (functionCount == 1) {
				portListPanel.setLayout(new GridLayout(16, 1, 0, 0));
			} else {
				portListPanel.setLayout(new GridLayout(8, 1, 0, 0));
			}

			portListEntryPanel[i] = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
			portListEntryPanel[i].setBorder(BorderFactory.createLineBorder(new Color(0x00, 0x00, 0x00)));

			portLabelList[i] = new JLabel(Integer.toString(startingPort + i));
			portLabelList[i].setPreferredSize(new Dimension(40, 25 * functionCount));
			portLabelList[i].setHorizontalAlignment(SwingConstants.CENTER);

			portSeparatorList[i] = new JSeparator();
			portSeparatorList[i].setOrientation(SwingConstants.VERTICAL);
			portSeparatorList[i].setPreferredSize(new Dimension(4,30 * functionCount));

			portFunctionPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portFunctionPanel[i].setPreferredSize(new Dimension(50, 25 * functionCount));

			portMacPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portMacPanel[i].setPreferredSize(new Dimension(130, 25 * functionCount));

			portProtocolPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portProtocolPanel[i].setPreferredSize(new Dimension(108, 25 * functionCount));

			for (int j = 0; j < functionCount; j++) {

				FunctionConfig functionConfig = portConfig.getFunctionConfigs().get(j);

				portFunctionPanel[i].add(new JLabel(Integer.toString(functionConfig.getFunctionNumber())));
				((JLabel)(portFunctionPanel[i].getComponent(j))).setHorizontalAlignment(SwingConstants.CENTER);
				portMacPanel[i].add(new JLabel(functionConfig.getMac().getMac().toString()));

				if (functionConfig.getFunctionProtocol() == 1) {
					portProtocolPanel[i].add(new JLabel("NIC"));
				} else {
					if (functionConfig.getFunctionProtocol() == 4) {
						portProtocolPanel[i].add(new JLabel("NIC+RoCE"));
					} else {
						if (functionConfig.getFunctionProtocol() == 2) {
							portProtocolPanel[i].add(new JLabel("ISCSI"));
						} else {
							if (functionConfig.getFunctionProtocol() == 3) {
								portProtocolPanel[i].add(new JLabel("FCOE"));
							} else {
								// Protocol 0 is labelled "NONE" here, the same as on the custom
								// and NPAR screens.
								if (functionConfig.getFunctionProtocol() == 0) {
									portProtocolPanel[i].add(new JLabel("NONE"));
								} else {
									portProtocolPanel[i].add(new JLabel("UNKNOWN"));
								}
							}
						}
					}
				}
			}
			portListEntryPanel[i].add(portLabelList[i]);
			portListEntryPanel[i].add(portSeparatorList[i]);
			portListEntryPanel[i].add(portFunctionPanel[i]);
			portListEntryPanel[i].add(portMacPanel[i]);
			portListEntryPanel[i].add(portProtocolPanel[i]);

			portListPanel.add(portListEntryPanel[i]);
		}

		portConfigPanel.add(titlePanel);
		portConfigPanel.add(portListPanel);

		javax.swing.JScrollPane scroller = new JScrollPane();
		scroller.setViewportView(portConfigPanel);

		adapterConfigPanel.add(scroller);

		hbanyware.repaint();
	}

	/**
	 * Draws the NPAR-enabled table: port, function, MAC, protocol, min BW, max BW and SR-IOV, with
	 * every function of every port listed.
	 */
	public void drawDellNPARenabledScreen() {

		// Since this may actually be a redraw
		if (0 < adapterConfigPanel.getComponentCount()) {
			adapterConfigPanel.remove(0);
		}
		adapterConfigPanel.setVisible(true);

		portConfigPanel = new JPanel();
		portConfigPanel.setLayout(new BoxLayout(portConfigPanel, javax.swing.BoxLayout.Y_AXIS));
		portConfigPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 10, 1));

		titlePanel = new JPanel();
		titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		portListPanel = new JPanel();
		portListPanel.setLayout(new GridLayout(8, 1, 0, 0));		// display 8 port panels.

		portListEntryPanel = new JPanel[portCount];
		portLabelList = new JLabel[portCount];
		portSeparatorList = new JSeparator[portCount];				// separator between the Port number and the Func Num
		portFunctionPanel = new JPanel[portCount];					// This is a function num for each function panel per port panel.
		portMacPanel = new JPanel[portCount];						// This is a Mac address for each function panel per port panel.
		portProtocolPanel = new JPanel[portCount];					// This is a Protocol for each function panel per custom port panel.
		portMinBwPanel = new JPanel[portCount];						// This is a Min Bw value for each function panel per port panel.
		portMaxBwPanel = new JPanel[portCount];						// This is a Max Bw value for each function panel per port panel.
		portSriovPanel = new JPanel[portCount];

		titlePanel.add(portTitle);
		titlePanel.add(funcTitle);
		titlePanel.add(macTitle);
		titlePanel.add(protoTitle);
		titlePanel.add(minBwTitle);
		titlePanel.add(maxBwTitle);
		titlePanel.add(sriovTitle);

		int startingPort = hbanyware.getFirstPortUnderCurrentHBA().getPhysicalPortNumber();

		for (int i = 0; i < portCount; i++) {

			PortConfig portConfig = adapterConfigInfo.getActiveConfig().getPortConfigs().get(i);
			// Each port uses its own full function count, so ports with different counts get rows
			// of different heights.
			int functionCount = portConfig.getFunctionCount();

			portListEntryPanel[i] = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
			portListEntryPanel[i].setBorder(BorderFactory.createLineBorder(new Color(0x00, 0x00, 0x00)));

			portLabelList[i] = new JLabel(Integer.toString(startingPort + i));
			portLabelList[i].setPreferredSize(new Dimension(40, 25 * functionCount));
			portLabelList[i].setHorizontalAlignment(SwingConstants.CENTER);

			portSeparatorList[i] = new JSeparator();
			portSeparatorList[i].setOrientation(SwingConstants.VERTICAL);
			portSeparatorList[i].setPreferredSize(new Dimension(4,30 * functionCount));

			portFunctionPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portFunctionPanel[i].setPreferredSize(new Dimension(50, 25 * functionCount));

			portMacPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portMacPanel[i].setPreferredSize(new Dimension(130, 25 * functionCount));

			portProtocolPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portProtocolPanel[i].setPreferredSize(new Dimension(108, 25 * functionCount));

			portMinBwPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portMinBwPanel[i].setPreferredSize(new Dimension(50, 25 * functionCount));

			portMaxBwPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portMaxBwPanel[i].setPreferredSize(new Dimension(50, 25 * functionCount));

			portSriovPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
			portSriovPanel[i].setPreferredSize(new Dimension(108, 25 * functionCount));

			for (int j = 0; j < functionCount; j++) {

				FunctionConfig functionConfig = portConfig.getFunctionConfigs().get(j);

				portFunctionPanel[i].add(new JLabel(Integer.toString(functionConfig.getFunctionNumber())));
				((JLabel)(portFunctionPanel[i].getComponent(j))).setHorizontalAlignment(SwingConstants.CENTER);
				portMacPanel[i].add(new JLabel(functionConfig.getMac().getMac().toString()));

				if (functionConfig.getFunctionProtocol() == 1) {

					portProtocolPanel[i].add(new JLabel("NIC"));

					// SR-IOV state is shown only for a NIC function at index 0 on config version 4
					// or later. Example: a NIC at index 1 shows N/A even when version is 5.
					if (adapterConfigInfo.getVersion() < 4 || j > 0) {
						portSriovPanel[i].add(new JLabel("N/A"));
					} else {
						portSriovPanel[i].add(new JLabel(functionConfig.isSriovEnabled() == true ? "Enabled" : "Disabled"));
					}
				} else {

					// Every protocol other than NIC shows N/A for SR-IOV on this screen, unlike
					// the custom screen, where iSCSI, FCoE and NONE show Disabled.
					if (functionConfig.getFunctionProtocol() == 4) {
						portProtocolPanel[i].add(new JLabel("NIC+RoCE"));
						portSriovPanel[i].add(new JLabel("N/A"));
					} else {
						if (functionConfig.getFunctionProtocol() == 2) {
							portProtocolPanel[i].add(new JLabel("ISCSI"));
							portSriovPanel[i].add(new JLabel("N/A"));
						} else {
							if (functionConfig.getFunctionProtocol() == 3) {
								portProtocolPanel[i].add(new JLabel("FCOE"));
								portSriovPanel[i].add(new JLabel("N/A"));
							} else {
								if (functionConfig.getFunctionProtocol() == 0) {
									portProtocolPanel[i].add(new JLabel("NONE"));
									portSriovPanel[i].add(new JLabel("N/A"));
								} else {
									portProtocolPanel[i].add(new JLabel("UNKNOWN"));
									portSriovPanel[i].add(new JLabel("N/A"));
								}
							}
						}
					}
				}

				// -- Add the BW info.
				if (functionConfig.getFunctionProtocol() == 0) {
					// A function with protocol 0 shows N/A in both bandwidth columns instead of
					// its stored values.
					portMinBwPanel[i].add(new JLabel("N/A"));
					portMaxBwPanel[i].add(new JLabel("N/A"));
				} else {
					portMinBwPanel[i].add(new JLabel(Integer.toString(functionConfig.getMinBw())));
					portMaxBwPanel[i].add(new JLabel(Integer.toString(functionConfig.getMaxBw())));
				}
			}
			portListEntryPanel[i].add(portLabelList[i]);
			portListEntryPanel[i].add(portSeparatorList[i]);
			portListEntryPanel[i].add(portFunctionPanel[i]);
			portListEntryPanel[i].add(portMacPanel[i]);
			portListEntryPanel[i].add(portProtocolPanel[i]);
			portListEntryPanel[i].add(portMinBwPanel[i]);
			portListEntryPanel[i].add(portMaxBwPanel[i]);
			portListEntryPanel[i].add(portSriovPanel[i]);

			portListPanel.add(portListEntryPanel[i]);
		}

		portConfigPanel.add(titlePanel);
		portConfigPanel.add(portListPanel);

		javax.swing.JScrollPane scroller = new JScrollPane();
		scroller.setViewportView(portConfigPanel);

		adapterConfigPanel.add(scroller);

		hbanyware.repaint();
	}

	/**
	 * Draws the NPAR-disabled table: port, function, MAC, protocol and SR-IOV for only the first
	 * function of each port, in a 16-row port list.
	 */
	public void drawDellNPARdisabledScreen() {

		PortConfig portConfig;
		FunctionConfig functionConfig;

		// Since this may actually be a redraw
		if (0 < adapterConfigPanel.getComponentCount()) {
			adapterConfigPanel.remove(0);
		}
		adapterConfigPanel.setVisible(true);

		portConfigPanel = new JPanel();
		portConfigPanel.setLayout(new BoxLayout(portConfigPanel, javax.swing.BoxLayout.Y_AXIS));
		portConfigPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 10, 1));

		titlePanel = new JPanel();
		titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		portListPanel = new JPanel();
		portListPanel.setLayout(new GridLayout(16, 1, 0, 0));		// display 16 port panels.

		portListEntryPanel = new JPanel[portCount];
		portLabelList = new JLabel[portCount];
		portSeparatorList = new JSeparator[portCount];				// separator between the Port number and the Func Num
		portFunctionPanel = new JPanel[portCount];					// This is a function num for each function panel per port panel.
		portMacPanel = new JPanel[portCount];						// This is a Mac address for each function panel per port panel.
		portProtocolPanel = new JPanel[portCount];					// This is a Protocol for each function panel per custom port panel.
		portSriovPanel = new JPanel[portCount];

		titlePanel.add(portTitle);
		titlePanel.add(funcTitle);
		titlePanel.add(macTitle);
		titlePanel.add(protoTitle);
		titlePanel.add(sriovTitle);

		int physicalPortNum = hbanyware.getFirstPortUnderCurrentHBA().getPhysicalPortNumber();

		for (int i = 0; i < portCount; i++) {

			// Fixed at one function per port, whatever each port's own function count is.
			int functionCount = 1;

			portListEntryPanel[i] = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
			portListEntryPanel[i].setBorder(BorderFactory.createLineBorder(new Color(0x00, 0x00, 0x00)));

			portLabelList[i] = new JLabel(Integer.toString(physicalPortNum + i));
			// Sizes use functionCount + 1, which is 2: each label is 50 px tall, the separator 60
			// px, and every column grid has two rows while the loop fills only the first.
			portLabelList[i].setPreferredSize(new Dimension(40, 25 * (functionCount + 1)));
			portLabelList[i].setHorizontalAlignment(SwingConstants.CENTER);

			portSeparatorList[i] = new JSeparator();
			portSeparatorList[i].setOrientation(SwingConstants.VERTICAL);
			portSeparatorList[i].setPreferredSize(new Dimension(4,30 * (functionCount + 1)));

			portFunctionPanel[i] = new JPanel(new GridLayout(functionCount + 1, 1, 0, 0));
			portFunctionPanel[i].setPreferredSize(new Dimension(50, 25 * (functionCount + 1)));

			portMacPanel[i] = new JPanel(new GridLayout(functionCount + 1, 1, 0, 0));
			portMacPanel[i].setPreferredSize(new Dimension(130, 25 * (functionCount + 1)));

			portProtocolPanel[i] = new JPanel(new GridLayout(functionCount + 1, 1, 0, 0));
			portProtocolPanel[i].setPreferredSize(new Dimension(108, 25 * (functionCount + 1)));

			portSriovPanel[i] = new JPanel(new GridLayout(functionCount + 1, 1, 0, 0));
			portSriovPanel[i].setPreferredSize(new Dimension(108, 25 * (functionCount + 1)));

			// With functionCount fixed at 1, both conditions allow only j = 0, so only function
			// index 0 of each port is read.
			for (int j = 0; (j < functionCount) && (j <= 0); j++) {

				// The port config is looked up inside the loop; the cast matches the declared type
				// of the variable.
				portConfig = (PortConfig) adapterConfigInfo.getActiveConfig().getPortConfigs().get(i);
				functionConfig = portConfig.getFunctionConfigs().get(j);

				portFunctionPanel[i].add(new JLabel(Integer.toString(functionConfig.getFunctionNumber())));
				((JLabel)(portFunctionPanel[i].getComponent(j))).setHorizontalAlignment(SwingConstants.CENTER);
				portMacPanel[i].add(new JLabel(functionConfig.getMac().getMac().toString()));

				if (functionConfig.getFunctionProtocol() == 1) {

					portProtocolPanel[i].add(new JLabel("NIC"));

					// SR-IOV rules match the custom screen: NIC shows state from version 4 on;
					// RoCE and unknown codes show N/A; iSCSI, FCoE and NONE show Disabled.
					if (adapterConfigInfo.getVersion() < 4) {
						portSriovPanel[i].add(new JLabel("N/A"));
					} else {
						portSriovPanel[i].add(new JLabel(functionConfig.isSriovEnabled() == true ? "Enabled" : "Disabled"));
					}
				} else {

					if (functionConfig.getFunctionProtocol() == 4) {
						portProtocolPanel[i].add(new JLabel("NIC+RoCE"));
						portSriovPanel[i].add(new JLabel("N/A"));
					} else {
						if (functionConfig.getFunctionProtocol() == 2) {
							portProtocolPanel[i].add(new JLabel("ISCSI"));
							portSriovPanel[i].add(new JLabel("Disabled"));
						} else {
							if (functionConfig.getFunctionProtocol() == 3) {
								portProtocolPanel[i].add(new JLabel("FCOE"));
								portSriovPanel[i].add(new JLabel("Disabled"));
							} else {
								if (functionConfig.getFunctionProtocol() == 0) {
									portProtocolPanel[i].add(new JLabel("NONE"));
									portSriovPanel[i].add(new JLabel("Disabled"));
								} else {
									portProtocolPanel[i].add(new JLabel("UNKNOWN"));
									portSriovPanel[i].add(new JLabel("N/A"));
								}
							}
						}
					}
				}
			}
			portListEntryPanel[i].add(portLabelList[i]);
			portListEntryPanel[i].add(portSeparatorList[i]);
			portListEntryPanel[i].add(portFunctionPanel[i]);
			portListEntryPanel[i].add(portMacPanel[i]);
			portListEntryPanel[i].add(portProtocolPanel[i]);
			portListEntryPanel[i].add(portSriovPanel[i]);

			portListPanel.add(portListEntryPanel[i]);
		}

		portConfigPanel.add(titlePanel);
		portConfigPanel.add(portListPanel);

		javax.swing.JScrollPane scroller = new JScrollPane();
		scroller.setViewportView(portConfigPanel);

		adapterConfigPanel.add(scroller);

		hbanyware.repaint();
	}

	/**
	 * Returns the description of the first profile whose ID matches the active config's profile
	 * ID, or an empty string when none matches.
	 */
	public String getProfileDescription() {

		PortConfig portConfig				= null;
		FunctionConfig functionConfig		= null;
		int	proto							= -1;
		AdapterConfig adapterConfig			= adapterConfigInfo.getActiveConfig();

		for (int i = 0; i < adapterConfigInfo.getProfileList().size(); i++) {

			ProfileConfig profile = adapterConfigInfo.getProfileList().get(i);
			if (profile.getProfileID() == adapterConfig.getProfileID()) {
				return profile.getProfileDesc();
			}
		}
		return "";
	}

	/**
	 * Port 0 must have at least one function config. A RoCE first function returns "NIC+RoCE" at
	 * once; otherwise the second function's protocol decides. Example: protocols NIC and FCoE give
	 * "FCoE". A code outside 1 to 3 gives an empty string, and a port with a single function gives
	 * "NIC".
	 */
	public String getSinglePersonalityProtocol() {

		PortConfig portConfig				= null;
		FunctionConfig functionConfig		= null;
		int	proto							= -1;

		portConfig = adapterConfigInfo.getActiveConfig().getPortConfigs().get(0);

		functionConfig = portConfig.getFunctionConfigs().get(0);
		if (functionConfig.getFunctionProtocol() == 4) {
			return "NIC+RoCE";
		}

		if (portConfig.getFunctionConfigs().size() > 1) {

			functionConfig = portConfig.getFunctionConfigs().get(1);
			switch (functionConfig.getFunctionProtocol()) {

				case 1:
					return "NIC";
				case 2:
					return "iSCSI";
				case 3:
					return "FCoE";
				default:
					return "";
			}
		} else {
			return "NIC";
		}
	}

	/**
	 * Checks whether the ports agree on the protocol of their second function. Every branch loops
	 * over getMaxPortCount, so the active config must hold at least that many port configs.
	 */
	public boolean isSinglePersonality() {

		PortConfig portConfig				= null;
		FunctionConfig functionConfig		= null;
		FunctionConfig functionConfig2		= null;
		int	proto							= -1;

		AdapterConfig adapterConfig = adapterConfigInfo.getActiveConfig();

		// Mixed mode without concurrent IO: only the second-function protocols are compared.
		if (adapterConfigInfo.isMixedModeIOSupported() && !adapterConfigInfo.isConcurrentIOSupported()) {

			for (int i = 0; i < adapterConfigInfo.getMaxPortCount(); i++) {
				portConfig = adapterConfig.getPortConfigs().get(i);
				// Ports with a single function are skipped and cannot cause a mismatch.
				if (portConfig.getFunctionCount() > 1) {
					functionConfig = portConfig.getFunctionConfigs().get(1);
					if (i == 0) {
						// The reference protocol is taken from port 0 only. If port 0 has one
						// function, proto stays -1, so any later port with a second function
						// mismatches and the result is false.
						proto = functionConfig.getFunctionProtocol();
					} else {
						// if there is a mismatch, then it is NOT a single personality.
						if (functionConfig.getFunctionProtocol() != proto) {
							return false;
						}
					}
				}
			}
			return true;
		} else {
			// With concurrent IO, the second functions must agree and, in addition, every third
			// function must be protocol 0.
			if (adapterConfigInfo.isConcurrentIOSupported()) {

				for (int i = 0; i < adapterConfigInfo.getMaxPortCount(); i++) {

					portConfig = adapterConfig.getPortConfigs().get(i);
					if (portConfig.getFunctionCount() > 1) {
						functionConfig = portConfig.getFunctionConfigs().get(1);
						if (i == 0) {
							proto = functionConfig.getFunctionProtocol();
						} else {
							// if there is a mismatch, then it is NOT a single personality.
							if (functionConfig.getFunctionProtocol() != proto) {
								return false;
							}
						}
					}
				}

				// If Protocol#2 are all NONE, then it is single personality.
				for (int i = 0; i < adapterConfigInfo.getMaxPortCount(); i++) {
					portConfig = adapterConfig.getPortConfigs().get(i);

					// Ports with two or fewer functions pass this check. Example: protocols NIC,
					// iSCSI, 0 pass, while NIC, iSCSI, FCoE return false.
					if (portConfig.getFunctionCount() > 2) {
						functionConfig = portConfig.getFunctionConfigs().get(2);
						if (functionConfig.getFunctionProtocol() != 0) {
							return false;
						}
					}
				}
				return true;
			} else {
				// All ports must use the same protocol on their second function.
				for (int i = 0; i < adapterConfigInfo.getMaxPortCount(); i++) {

					// Without concurrent IO or mixed mode, the same second-function comparison as
					// the mixed-mode branch decides the result.
					portConfig = adapterConfig.getPortConfigs().get(i);
					if (portConfig.getFunctionCount() > 1) {
						functionConfig = portConfig.getFunctionConfigs().get(1);
						if (i == 0) {
							proto = functionConfig.getFunctionProtocol();
						} else {
							// if there is a mismatch, then it is NOT a single personality.
							if (functionConfig.getFunctionProtocol() != proto) {
								return false;
							}
						}
					}
				}
				return true;
			}
		}
	}

	/**
	 * Sets the summary line from port 0's MC type, the channel bit mask, the flex flag, RoCE
	 * presence and the single-personality test, using the same branch order as the constructor's
	 * screen choice.
	 */
	public void displayCurrentConfigurationText() {

		String configText = "";
		int portIndex = 0;
		PortConfig portConfig = null;
		int mcType = -1;
		FunctionConfig functionConfig = null;

		String roceProfileDesc = "";
		// The profile description is looked up only when a RoCE function exists; otherwise the
		// texts below never use it.
		if (doAnyRoceFunctionsExist()) {
			roceProfileDesc = getProfileDescription();
		}

		// Only index 0 assigns mcType, so port 0's MC type decides. Later iterations only fetch
		// their port config, but the loop still requires getMaxPortCount port configs.
		for (int i = 0; i < adapterConfigInfo.getMaxPortCount(); i++) {

			portConfig = adapterConfigInfo.getActiveConfig().getPortConfigs().get(i);
			if (i == 0) {
				mcType = portConfig.getMCType();
			}
		}

		int availableChannelMgmtTypes = channelInfo.getAvailableChannelMgmtTypes();
		// Uses the same 0x0010 bit as the constructor. Without MC type 5, the text depends only on
		// RoCE presence: "Custom NIC and NIC+RoCE (description)" or "NIC only".
		if ((availableChannelMgmtTypes & 0x0010) != 0) {

			if (mcType == 5) {

				// dell NPAR mode enabled.
				currentConfigField.setText("NPAR Enabled");
			} else {

				if (doAnyRoceFunctionsExist()) {
					configText = "Custom NIC and NIC+RoCE ";
					currentConfigField.setText(configText + "(" + roceProfileDesc + ")");
				} else {
					currentConfigField.setText("NIC only");
				}
			}
		} else {

			// Computed once here and used only in the fallback branch for MC types not matched
			// above.
			boolean concurrentIOorMixedMode = false;
			if (adapterConfigInfo.isConcurrentIOSupported() || adapterConfigInfo.isMixedModeIOSupported()) {
				concurrentIOorMixedMode = true;
			}

			// MC types 6 and 8 get the flex labels only on a flex adapter. On other adapters they
			// fall through to the later tests.
			if (bIsFlexAdapter && (mcType == 0x06)) {
				currentConfigField.setText("Flex");
			} else {
				if (bIsFlexAdapter && (mcType == 0x08)) {
					currentConfigField.setText("FlexQbg");
				} else {
					// MC types 1 and 7 read as UMC whatever the UMC availability flag is, unlike
					// the constructor, which also checks availability before drawing the UMC
					// screen.
					if ((mcType == 0x01) || (mcType == 0x07)) {
						if (doAnyRoceFunctionsExist()) {
							configText = "UMC NIC+RoCE (" + roceProfileDesc + ")";
							currentConfigField.setText(configText);
						} else {
							currentConfigField.setText("UMC");
						}
					} else {
						// vNIC1 and UFP never append a RoCE profile description; UMC and SIMode
						// do.
						if (mcType == 0x02) {
							currentConfigField.setText("vNIC1");
						} else {
							if (mcType == 0x03) {
								if (doAnyRoceFunctionsExist()) {
									configText = "SIMode NIC+RoCE (" + roceProfileDesc + ")";
									currentConfigField.setText(configText);
								} else {
									currentConfigField.setText("SIMode");
								}
							} else {
								if (mcType == 0x04) {
									currentConfigField.setText("UFP");
								} else {

									// Deduce if Custom or Single Personality
									if (concurrentIOorMixedMode) {
										// Example: concurrent IO, all second functions iSCSI, all
										// third functions protocol 0, no RoCE gives "iSCSI". With
										// a RoCE first function it gives "NIC+RoCE (description)".
										if (isSinglePersonality()) {
											if (doAnyRoceFunctionsExist()) {
												configText = getSinglePersonalityProtocol();
												configText += " (" + roceProfileDesc + ")";
												currentConfigField.setText(configText);
											} else {
												configText = getSinglePersonalityProtocol();
											 	currentConfigField.setText(configText);
											}
										} else {
											if (doAnyRoceFunctionsExist()) {
												configText = "Custom Configuration: NIC+RoCE (" + roceProfileDesc + ")";
												currentConfigField.setText(configText);
											} else {
												configText = "Custom Configuration";
									 			currentConfigField.setText(configText);
											}
										}
									} else {

										// Without concurrent IO or mixed mode, the
										// single-personality protocol is shown as is; with RoCE,
										// the description is appended in parentheses directly
										// after the protocol text.
										if (doAnyRoceFunctionsExist()) {
											configText = getSinglePersonalityProtocol();
											configText += "(" + roceProfileDesc + ")";
											currentConfigField.setText(configText);
										} else {
											configText = getSinglePersonalityProtocol();
											currentConfigField.setText(configText);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same dispose logic as okButtonActionPerformed: the editable template first, then the
	 * read-only one.
	 */
	private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {
		if (skyhawkAdapterConfigTemplate != null) {
			skyhawkAdapterConfigTemplate.dialogDispose();
		} else {
			if (skyhawkAdapterConfigReadOnlyTemplate != null) {
				skyhawkAdapterConfigReadOnlyTemplate.dialogDispose();
			}
		}
	}

	/**
	 * Only one of the two templates is used for disposal; the editable one wins when both are set.
	 */
	SkyhawkAdapterConfigTemplate skyhawkAdapterConfigTemplate = null;
	SkyhawkAdapterConfigReadOnlyTemplate skyhawkAdapterConfigReadOnlyTemplate = null;
    RmStub rmapi;

	/**
	 * Supplies the bit mask of available channel management types, read by the constructor and by
	 * displayCurrentConfigurationText.
	 */
	public ChannelInfo channelInfo = null;
	
	/**
	 * Source of the active config, the profile list, the version and the IO-mode capabilities read
	 * by every method here.
	 */
	public AdapterConfigInfo adapterConfigInfo = null;
	public AdapterConfigInfo adapterConfigInfoBase = null;

	private SkyhawkActiveConfigDialog skyhawkActiveConfigDialog;
	private javax.swing.JDialog dialog;

	// 	Channel Mgmt Type flags.
	public boolean customModeAvailable;
	/**
	 * Set by the constructor from the channel bit mask and the flex flag, and read there to choose
	 * the screen.
	 */
	public boolean umcModeAvailable;
	public boolean multiChannelModeAvailable;
	public boolean dellNPAR;
	public boolean dellNPARenabled;
	public boolean displayPortConfigPanel;

	public boolean dontProcess = false;
	public boolean adjusting = false;

	/**
	 * Port 0's MC type, read once in the constructor and used only to choose the screen.
	 */
	public int channelMgmtType = 0;
	/**
	 * Copied from whichever template the constructor received; false when none was given.
	 */
	public boolean bIsFlexAdapter = false;

	/**
	 * portCount bounds every draw loop. functionCount starts as the adapter-wide count, and the
	 * vNIC1 and UFP screens overwrite it with a port's count.
	 */
	public int portCount, functionCount;
	public javax.swing.JPanel personalityDropdownPanel;
	/**
	 * Built by drawSinglePersonalityConfigScreen with the protocols the adapter supports.
	 */
	javax.swing.JComboBox personalityListBox;

	public javax.swing.JPanel portConfigPanel;
	public javax.swing.JPanel titlePanel;
	/**
	 * Holds one bordered entry per port; each draw method replaces it and picks its grid row
	 * count.
	 */
	public javax.swing.JPanel portListPanel;

 	private javax.swing.JScrollPane portListScroller;
	/**
	 * Indexed by port position, 0 to portCount - 1, and rebuilt by each draw method.
	 */
	public javax.swing.JPanel[] portListEntryPanel;

	/**
	 * Shared header labels created once in the constructor; each draw method moves a subset into
	 * its own titlePanel.
	 */
	JLabel portTitle;
	JLabel funcTitle;
	JLabel macTitle;
	JLabel protoTitle;
	JLabel minBwTitle;
	JLabel maxBwTitle;
	JLabel lpvidTitle;
	JLabel outerVlanTitle;
	JLabel sriovTitle;
	JLabel nameTitle;

	/**
	 * Per-port column arrays, each indexed by port position and rebuilt by each draw method. A
	 * screen that lacks a column leaves that array as it was.
	 */
	public javax.swing.JLabel[]	portLabelList;
	public javax.swing.JSeparator[]				portSeparatorList;
	public javax.swing.JPanel[]					portFunctionPanel;
	public javax.swing.JPanel[] 				portMacPanel;
	public javax.swing.JPanel[] 				portProtocolPanel;
	public javax.swing.JPanel[] 				portMinBwPanel;
	public javax.swing.JPanel[] 				portMaxBwPanel;
	public javax.swing.JPanel[] 				portLpvidPanel;
	public javax.swing.JPanel[] 				portOuterVlanPanel;
	public javax.swing.JPanel[] 				portSriovPanel;
	public javax.swing.JPanel[] 				portNamePanel;

	/**
	 * Title text for the panel; nothing in this class reads it.
	 */
	public static final String TITLE = "Active Adapter Configuration";

	private javax.swing.JPanel workingPanel;
	/**
	 * Holds at most one scroll pane at index 0, which each draw method removes and replaces.
	 */
	private javax.swing.JPanel adapterConfigPanel;
	/**
	 * Summary text written only by displayCurrentConfigurationText.
	 */
	private javax.swing.JLabel currentConfigField;
	private javax.swing.JLabel currentConfigLabel;
	private javax.swing.JButton okButton;
	/**
	 * Used for the first physical port number and for repainting after each draw.
	 */
	HBAnyware hbanyware;
	HbaInfo hbaInfo;
}
