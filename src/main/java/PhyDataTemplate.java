/*
 * Shows one port's PHY diagnostics in a Swing panel: getPhyInfo queries rmapi in turn for adapter
 * attributes, port attributes, a feature flag and port statistics, then writes the results into
 * value labels built by initComponents. Any failed query ends the refresh early, with the value
 * labels set to "n/a" through setStatsToUnknown. Along the way getPhyInfo updates the port's link
 * status and display states and tells hbanyware, through a node-changed event and reset-button
 * calls, what it found. The port stored by getPhyInfo is state shared with the Clear Counters
 * handler, which clears that port's counters through rmapi. The constructor builds every component
 * before it stores rmapi and hbanyware, and getPhyInfo must not run before construction finishes,
 * because it writes to those labels.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Holds two collaborators given once to the constructor and one port that changes with each
 * refresh; the remaining fields are the Swing components declared at the end of the class.
 */
public class PhyDataTemplate extends javax.swing.JPanel {
    /**
     * Receives sendCurrentNodeChangedEvent and the enable or disable reset-button calls that
     * getPhyInfo makes after it reads the port attributes.
     */
    private HBAnyware hbanyware;
    /**
     * Every query and the counter clear go through this stub; each call returns an int status, and
     * getPhyInfo treats 0 as success and any other value as failure.
     */
    private RmStub              rmapi;
    private PortInfo            port;


    /**
     * Each step fills a new result object from rmapi and checks its status before moving on, so
     * the value labels are written only when the adapter read, the port-attribute read and the
     * statistics read all succeed and the port is still selected. Most displayed values come from
     * HbaPortAttr; only the three counters come from PortStat.
     */
    public void getPhyInfo(PortInfo port) {
        int downloadStatus = port.getDownloadStatus();
        int resetStatus = port.getResetStatus();

        //Make sure we are not in a download or reset
        if ((downloadStatus == 1) ||
            (resetStatus == 1)) {
            // This early return leaves this.port as an earlier call stored it, sends no event and
            // leaves the link status alone, so Clear Counters can still act on the port from a
            // previous refresh.
            setStatsToUnknown();
            return;
        }

        HbaAttributes HbaAttr = new HbaAttributes();
        int status =
            rmapi.RmGetAdapterAttributes(port.getProxyAddress(), port.getPortWWN(), HbaAttr, 
                                         false);
        // Any nonzero status blanks the values and sends the node-changed event. Status 231 also
        // overwrites the link status with a fixed value first. Unlike the later port-attribute
        // failure, this branch changes neither the display states nor the reset button.
        if (status != 0) {
            this.port = null;
            setStatsToUnknown();
            if (status == 231) {
                port.setLinkStatus(-301989888);
            }
            hbanyware.sendCurrentNodeChangedEvent();
            return;
        }
        // The port is stored only after adapter attributes are read successfully, and a failed
        // read forgets it. The Clear Counters handler uses this.port, so until a port gets this
        // far that handler has no port to act on.
        this.port = port;
        // Clears any "Counters Cleared" message, so that message lasts only until the next refresh
        // that reaches this point, whichever port it is for.
        ClearCountersLabel.setText("");

        HbaPortAttributes HbaPortAttr = new HbaPortAttributes();
        // This read supplies link uptime, the SNR and MSE values, temperature, config ID and
        // firmware revision, so a failure here ends the refresh before statistics are requested.
        status =
            this.rmapi.RmGetAdapterPortAttributes(port.getProxyAddress(), port.getPortWWN(), 
                                                  HbaPortAttr, false);
        // The port stays stored in this.port on this path, because it was saved before this read.
        // Status 231 sets the fixed link status and enables reset; any other failure marks the
        // display states false and disables reset. Both branches send the node-changed event.
        if (status != 0) {
            setStatsToUnknown();
            if (status == 231) {
                port.setLinkStatus(-301989888);
                hbanyware.sendCurrentNodeChangedEvent();
                hbanyware.enableResetButton();
                return;
            }
            port.setHbaDisplayStates(false);
            hbanyware.sendCurrentNodeChangedEvent();
            hbanyware.disableResetButton();
            return;
        } else {
            // The link status comes from the port state just read, and the event goes out before
            // statistics are requested, so listeners see the new link state even if the statistics
            // read later fails.
            port.setLinkStatus(HbaPortAttr.getPortState());
            port.setHbaDisplayStates(true);
            hbanyware.sendCurrentNodeChangedEvent();
            hbanyware.enableResetButton();
        }
        
        //Check whether this adapter supports 10GBaseT
        boolean supports10GBaseT = false;
        HbaFeature hbaFeature = new HbaFeature();
        // Feature code 436 is passed as given; a nonzero status or a feature value other than 1
        // leaves the flag false and the refresh goes on either way.
        status = this.rmapi.RmGetHbaFeature(port.getProxyAddress(), port.getPortWWN(), hbaFeature, 436);  
        if(status==0){
            if(hbaFeature.getHbaFeature()==1)
                supports10GBaseT =  true;
        }

        //Read the port statistics (counters)
        HbaPortStatistics PortStat = new HbaPortStatistics();
        // The statistics call runs before the selection test below, so its round trip happens even
        // for a port that is no longer selected.
        status = this.rmapi.RmGetPortStatistics(port.getProxyAddress(), port.getPortWWN(), PortStat, false);
        // A port deselected while the queries ran makes the method return whatever the status,
        // leaving the labels as they were rather than setting them to "n/a".
        if (port.isSelected() == false) {
            return;
        }
        // On this path neither branch sends a node-changed event: status 231 only sets the fixed
        // link status, and other failures only mark the display states false.
        if (status != 0) {
            setStatsToUnknown();
            if (status == 231) {
                port.setLinkStatus(-301989888);
                return;
            }
            port.setHbaDisplayStates(false);
            return;
        } else {
            // The counter getters return long values and go through Long.toString; the attribute
            // getters used below return int or preformatted strings.
            EMIEventsField.setText(Long.toString(PortStat.getEmiEvents()));
            LDPCFrameErrorsField.setText(Integer.toString(HbaPortAttr.getLDPCFrameErrors()));
            MDIPLLEventsField.setText(Long.toString(PortStat.getMdiPllEvents()));
            PHYCRCErrorsField.setText(Integer.toString(HbaPortAttr.getPHYCRCErrors()));
            PHYFramesField.setText(Long.toString(PortStat.getPhyFrames()));
            // Uptime is shown as a raw number of seconds with " s" appended, for example 3600
            // becomes "3600 s".
            linkUptimeField.setText(Integer.toString(HbaPortAttr.getLinkUpTime()) + " s");
            // The SNR getters already return strings, so only the " dB" unit is added; the MSE
            // values below are shown as bare integers with no unit.
            pairASNRField.setText(HbaPortAttr.getPairASNRString() + " dB");
            pairBSNRField.setText(HbaPortAttr.getPairBSNRString() + " dB");
            pairCSNRField.setText(HbaPortAttr.getPairCSNRString() + " dB");
            pairDSNRField.setText(HbaPortAttr.getPairDSNRString() + " dB");
            pairAMSEField.setText(Integer.toString(HbaPortAttr.getPairAAvgMse()));
            pairBMSEField.setText(Integer.toString(HbaPortAttr.getPairBAvgMse()));
            pairCMSEField.setText(Integer.toString(HbaPortAttr.getPairCAvgMse()));
            pairDMSEField.setText(Integer.toString(HbaPortAttr.getPairDAvgMse()));
            // The packed temperature word is reduced to a status phrase, so no degree figure
            // appears in the panel.
            temperatureField.setText(getTemperatureStatus(HbaPortAttr.getPhyTemperature()));
            // When the PHY type equals 18, config ID shows "n/a" instead of the value the getter
            // returns.
            PHYConfigIDField.setText(HbaPortAttr.getPhyType() == 18 ? "n/a" : HbaPortAttr.getPHYConfigID());
            PHYFirmwareRevField.setText(HbaPortAttr.getPHYFirmwareRev());
        }
    }

    /**
     * Unpacks three byte fields from one int and compares them; bits 24 to 31 are ignored.
     * Example: 0x004B5546 gives current 0x46 = 70, max 0x55 = 85 and warning 0x4B = 75, so 70 is
     * below both and the result is "Normal". With current 0x50 = 80 the result is "Warning", and
     * with 0x55 = 85 it is "Exceeded Operational Range". Only a whole value of exactly 0 returns
     * "n/a".
     */
    private String getTemperatureStatus(int temperatureValue) {
        if (temperatureValue == 0) {
            return "n/a";
        }
        //Lowest 8 bits are temperature itself
        int currentTemp = temperatureValue & 0xFF;
        //Bits 8-15 are the operational range max
        int operationMaxTemp = (temperatureValue & 0xFF00) >> 8;
        //Bits 16-23 are the warning threshold
        int warningTemp = (temperatureValue & 0xFF0000) >> 16;

        // This test comes first, so a current temperature at or above the max reads as exceeded
        // even when the warning threshold is set higher than the max.
        if (currentTemp >= operationMaxTemp) {
            return "Exceeded Operational Range";
        };
        // The second half always holds here, since the first test has already returned for any
        // current at or above the max, so in effect this tests current against the warning
        // threshold alone.
        if ((currentTemp >= warningTemp) && (currentTemp < operationMaxTemp)) {
            return "Warning";
            };
        //default
        return "Normal";
    }

    /**
     * Sets all seventeen value labels that getPhyInfo fills to "n/a". It leaves this.port,
     * ClearCountersLabel and the caption labels unchanged.
     */
    private void setStatsToUnknown() {
        EMIEventsField.setText("n/a");
        LDPCFrameErrorsField.setText("n/a");
        MDIPLLEventsField.setText("n/a");
        PHYCRCErrorsField.setText("n/a");
        PHYFramesField.setText("n/a");
        linkUptimeField.setText("n/a");
        pairASNRField.setText("n/a");
        pairBSNRField.setText("n/a");
        pairCSNRField.setText("n/a");
        pairDSNRField.setText("n/a");
        pairAMSEField.setText("n/a");
        pairBMSEField.setText("n/a");
        pairCMSEField.setText("n/a");
        pairDMSEField.setText("n/a");
        temperatureField.setText("n/a");
        PHYConfigIDField.setText("n/a");
        PHYFirmwareRevField.setText("n/a");
    }

    
    /** Creates new form PhyDataTemplate */
    public PhyDataTemplate(HBAnyware hbaware,RmStub rApi) {
        // Components are created before the collaborators are stored; nothing in initComponents
        // calls rmapi or hbanyware, and the button listener reads them only when it is clicked.
        initComponents();
        this.hbanyware = hbaware;
        this.rmapi = rApi;        
    }

    /**
     * Builds three titled panels (operational attributes, error rates, counters), stacks them in
     * mainPanel and puts mainPanel in a scroll pane that fills this panel. The initial texts set
     * here are shown until the first getPhyInfo call replaces them with values or "n/a".
     */
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        mainPanel = new JPanel();
        operAttributesPanel = new JPanel();
        temperatureLabel = new JLabel();
        temperatureField = new JLabel();
        pairASNRLabel = new JLabel();
        pairASNRField = new JLabel();
        pairBSNRLabel = new JLabel();
        pairBSNRField = new JLabel();
        pairCSNRLabel = new JLabel();
        pairCSNRField = new JLabel();
        pairDSNRLabel = new JLabel();
        pairDSNRField = new JLabel();
        PHYFirmwareRevLabel = new JLabel();
        PHYFirmwareRevField = new JLabel();
        PHYConfigIDLabel = new JLabel();
        PHYConfigIDField = new JLabel();
        linkUptimeLabel = new JLabel();
        linkUptimeField = new JLabel();
        errorRatesPanel = new JPanel();
        LDPCFrameErrorsLabel = new JLabel();
        LDPCFrameErrorsField = new JLabel();
        PHYCRCErrorsLabel = new JLabel();
        PHYCRCErrorsField = new JLabel();
        pairAMSELabel = new JLabel();
        pairAMSEField = new JLabel();
        pairBMSELabel = new JLabel();
        pairBMSEField = new JLabel();
        pairCMSELabel = new JLabel();
        pairCMSEField = new JLabel();
        pairDMSELabel = new JLabel();
        pairDMSEField = new JLabel();
        countersPanel = new JPanel();
        MDIPLLEventsLabel = new JLabel();
        EMIEventsLabel = new JLabel();
        PHYFramesLabel = new JLabel();
        MDIPLLEventsField = new JLabel();
        EMIEventsField = new JLabel();
        PHYFramesField = new JLabel();
        ClearCountersButton = new JButton();
        ClearCountersLabel = new Label();

        // The outer panel prefers 720 by 492 and mainPanel 620 by 460; the scroll pane sizes its
        // view from mainPanel, so scroll bars appear when the window gives less room than that.
        setPreferredSize(new Dimension(720, 492));
        setLayout(new GridBagLayout());
        
        mainPanel.setPreferredSize(new Dimension(620, 460));
        
        operAttributesPanel.setBorder(BorderFactory.createTitledBorder("Operational Attributes"));

        temperatureLabel.setText("Temperature:");
        
        temperatureField.setText("60 C");
        
        pairASNRLabel.setText("Pair A Threshold SNR:");
        
        pairASNRField.setText("example");
        
        pairBSNRLabel.setText("Pair B Threshold SNR:");
        
        pairBSNRField.setText("example");
        
        pairCSNRLabel.setText("Pair C Threshold SNR:");
        
        pairCSNRField.setText("example");
        
        pairDSNRLabel.setText("Pair D Threshold SNR:");
        
        pairDSNRField.setText("example");
        
        PHYFirmwareRevLabel.setText("Firmware Version:");
        
        PHYFirmwareRevField.setText("x.y.z");
        
        PHYConfigIDLabel.setText("Config ID:");
        
        PHYConfigIDField.setText("0xffaa");
        
        linkUptimeLabel.setText("Link Uptime:");
        
        linkUptimeField.setText("0 sec");

        // Horizontally there are three columns: captions, their values, and the four SNR
        // caption-value rows. Vertically each of four baseline rows pairs one left attribute with
        // one SNR row: temperature with pair A, firmware with pair B, config ID with pair C,
        // uptime with pair D.
        GroupLayout operAttributesPanelLayout = new GroupLayout(operAttributesPanel);
        operAttributesPanel.setLayout(operAttributesPanelLayout);
        // The value column is a non-resizable group, so the preferred width of 175 given to
        // temperatureField sets its width, and the other three fields, whose maximum is unbounded,
        // stretch to match.
        operAttributesPanelLayout.setHorizontalGroup(
        		operAttributesPanelLayout.createParallelGroup(Alignment.LEADING)
        			.addGroup(operAttributesPanelLayout.createSequentialGroup()
        				.addContainerGap()
        				.addGroup(operAttributesPanelLayout.createParallelGroup(Alignment.LEADING)
        					.addComponent(temperatureLabel)
        					.addComponent(PHYConfigIDLabel)
        					.addComponent(PHYFirmwareRevLabel)
        					.addComponent(linkUptimeLabel))
        				.addGap(32)
        				.addGroup(operAttributesPanelLayout.createParallelGroup(Alignment.LEADING, false)
        					.addComponent(temperatureField, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
        					.addComponent(PHYFirmwareRevField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        					.addComponent(PHYConfigIDField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        					.addComponent(linkUptimeField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        				.addGap(18)
        				.addGroup(operAttributesPanelLayout.createParallelGroup(Alignment.LEADING)
        					.addGroup(operAttributesPanelLayout.createSequentialGroup()
        						.addComponent(pairDSNRLabel)
        						.addPreferredGap(ComponentPlacement.UNRELATED)
        						.addComponent(pairDSNRField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
        					.addGroup(operAttributesPanelLayout.createSequentialGroup()
        						.addComponent(pairCSNRLabel)
        						.addPreferredGap(ComponentPlacement.UNRELATED)
        						.addComponent(pairCSNRField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
        					.addGroup(operAttributesPanelLayout.createSequentialGroup()
        						.addComponent(pairBSNRLabel)
        						.addPreferredGap(ComponentPlacement.UNRELATED)
        						.addComponent(pairBSNRField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
        					.addGroup(operAttributesPanelLayout.createSequentialGroup()
        						.addComponent(pairASNRLabel)
        						.addPreferredGap(ComponentPlacement.UNRELATED)
        						.addComponent(pairASNRField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)))
        				.addContainerGap(310, Short.MAX_VALUE))
        	);
        // The vertical group, not the horizontal one, decides which SNR row sits beside which
        // attribute, so moving a row means editing this group.
        operAttributesPanelLayout.setVerticalGroup(
        		operAttributesPanelLayout.createParallelGroup(Alignment.LEADING)
        			.addGroup(operAttributesPanelLayout.createSequentialGroup()
        				.addContainerGap()
        				.addGroup(operAttributesPanelLayout.createParallelGroup(Alignment.BASELINE)
        					.addComponent(temperatureLabel)
        					.addComponent(pairASNRLabel)
        					.addComponent(pairASNRField)
        					.addComponent(temperatureField))
        				.addPreferredGap(ComponentPlacement.RELATED)
        				.addGroup(operAttributesPanelLayout.createParallelGroup(Alignment.BASELINE)
        					.addComponent(pairBSNRLabel)
        					.addComponent(pairBSNRField)
        					.addComponent(PHYFirmwareRevLabel)
        					.addComponent(PHYFirmwareRevField))
        				.addPreferredGap(ComponentPlacement.RELATED)
        				.addGroup(operAttributesPanelLayout.createParallelGroup(Alignment.BASELINE)
        					.addComponent(pairCSNRLabel)
        					.addComponent(pairCSNRField)
        					.addComponent(PHYConfigIDLabel)
        					.addComponent(PHYConfigIDField))
        				.addPreferredGap(ComponentPlacement.RELATED)
        				.addGroup(operAttributesPanelLayout.createParallelGroup(Alignment.BASELINE)
        					.addComponent(pairDSNRLabel)
        					.addComponent(pairDSNRField)
        					.addComponent(linkUptimeLabel)
        					.addComponent(linkUptimeField))
        				.addContainerGap(30, Short.MAX_VALUE))
        	);

        errorRatesPanel.setBorder(BorderFactory.createTitledBorder("Error Rates"));

        LDPCFrameErrorsLabel.setText("LDPC Frame Errors:");
        
        LDPCFrameErrorsField.setText("0");
        
        PHYCRCErrorsLabel.setText("PHY CRC 8 Errors:");
        
        PHYCRCErrorsField.setText("0");
        
        pairAMSELabel.setText("Pair A MSE:");
        
        pairAMSEField.setText("0");
        
        pairBMSELabel.setText("Pair B MSE:");
        
        pairBMSEField.setText("0");
        
        pairCMSELabel.setText("Pair C MSE:");
        
        pairCMSEField.setText("0");
        
        pairDMSELabel.setText("Pair D MSE:");
        
        pairDMSEField.setText("0");

        GroupLayout errorRatesPanelLayout = new GroupLayout(errorRatesPanel);
        errorRatesPanel.setLayout(errorRatesPanelLayout);
        // Within a parallel group order has no effect on position, so the A, C, B, D listing of
        // the MSE rows here changes only widths; their on-screen order comes from the vertical
        // group below.
        errorRatesPanelLayout.setHorizontalGroup(
        		errorRatesPanelLayout.createParallelGroup(Alignment.LEADING)
        			.addGroup(errorRatesPanelLayout.createSequentialGroup()
        				.addContainerGap()
        				.addGroup(errorRatesPanelLayout.createParallelGroup(Alignment.TRAILING, false)
        					.addComponent(PHYCRCErrorsLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        					.addComponent(LDPCFrameErrorsLabel))
        				.addPreferredGap(ComponentPlacement.UNRELATED)
        				.addGroup(errorRatesPanelLayout.createParallelGroup(Alignment.LEADING)
        					.addComponent(PHYCRCErrorsField, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
        					.addComponent(LDPCFrameErrorsField, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE))
        				.addGap(113)
        				.addGroup(errorRatesPanelLayout.createParallelGroup(Alignment.LEADING)
        					.addGroup(errorRatesPanelLayout.createSequentialGroup()
        						.addComponent(pairAMSELabel)
        						.addPreferredGap(ComponentPlacement.UNRELATED)
        						.addComponent(pairAMSEField, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE))
        					.addGroup(errorRatesPanelLayout.createSequentialGroup()
        						.addComponent(pairCMSELabel)
        						.addPreferredGap(ComponentPlacement.UNRELATED)
        						.addComponent(pairCMSEField, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE))
        					.addGroup(errorRatesPanelLayout.createSequentialGroup()
        						.addComponent(pairBMSELabel)
        						.addPreferredGap(ComponentPlacement.UNRELATED)
        						.addComponent(pairBMSEField, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE))
        					.addGroup(errorRatesPanelLayout.createSequentialGroup()
        						.addComponent(pairDMSELabel)
        						.addPreferredGap(ComponentPlacement.UNRELATED)
        						.addComponent(pairDMSEField, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE)))
        				.addContainerGap(393, Short.MAX_VALUE))
        	);
        // The two error-count rows and the four MSE rows are parallel sequential groups that start
        // at the same top, so the panel height follows the taller MSE column.
        errorRatesPanelLayout.setVerticalGroup(
        		errorRatesPanelLayout.createParallelGroup(Alignment.LEADING)
        			.addGroup(errorRatesPanelLayout.createSequentialGroup()
        				.addContainerGap()
        				.addGroup(errorRatesPanelLayout.createParallelGroup(Alignment.LEADING)
        					.addGroup(errorRatesPanelLayout.createSequentialGroup()
        						.addGroup(errorRatesPanelLayout.createParallelGroup(Alignment.BASELINE)
        							.addComponent(LDPCFrameErrorsLabel)
        							.addComponent(LDPCFrameErrorsField))
        						.addPreferredGap(ComponentPlacement.RELATED)
        						.addGroup(errorRatesPanelLayout.createParallelGroup(Alignment.BASELINE)
        							.addComponent(PHYCRCErrorsLabel)
        							.addComponent(PHYCRCErrorsField)))
        					.addGroup(errorRatesPanelLayout.createSequentialGroup()
        						.addGroup(errorRatesPanelLayout.createParallelGroup(Alignment.BASELINE)
        							.addComponent(pairAMSELabel)
        							.addComponent(pairAMSEField))
        						.addGap(6)
        						.addGroup(errorRatesPanelLayout.createParallelGroup(Alignment.BASELINE)
        							.addComponent(pairBMSELabel)
        							.addComponent(pairBMSEField))
        						.addPreferredGap(ComponentPlacement.RELATED)
        						.addGroup(errorRatesPanelLayout.createParallelGroup(Alignment.BASELINE)
        							.addComponent(pairCMSEField)
        							.addComponent(pairCMSELabel))
        						.addPreferredGap(ComponentPlacement.RELATED)
        						.addGroup(errorRatesPanelLayout.createParallelGroup(Alignment.BASELINE)
        							.addComponent(pairDMSELabel)
        							.addComponent(pairDMSEField))))
        				.addContainerGap(12, Short.MAX_VALUE))
        	);

        countersPanel.setBorder(BorderFactory.createTitledBorder("Counters"));

        MDIPLLEventsLabel.setText("MDI PLL Events:");
        
        EMIEventsLabel.setText("10G EMI Events:");
        
        PHYFramesLabel.setText("PHY Frames:");
        
        MDIPLLEventsField.setText("0");
        
        EMIEventsField.setText("0");
        
        PHYFramesField.setText("0");
        
        // The listener only forwards to the handler method, which holds the logic.
        ClearCountersButton.setText("Clear Counters");
        ClearCountersButton.setFocusCycleRoot(true);
        ClearCountersButton.setInheritsPopupMenu(true);
        ClearCountersButton.setOpaque(false);
        ClearCountersButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ClearCountersButtonActionPerformed(evt);
            }
        });
        
        // ClearCountersLabel is an AWT Label, not a JLabel, so it takes its font here; its text is
        // empty until the handler sets it.
        ClearCountersLabel.setFont(new Font("Tahoma", 0, 11));

        GroupLayout countersPanelLayout = new GroupLayout(countersPanel);
        countersPanel.setLayout(countersPanelLayout);
        // The status label sits 158 pixels to the right of the button at a fixed width of 106, so
        // longer text than "Counters Cleared" may be cut off.
        countersPanelLayout.setHorizontalGroup(
    		countersPanelLayout.createParallelGroup(Alignment.LEADING)
    			.addGroup(countersPanelLayout.createSequentialGroup()
    				.addContainerGap()
    				.addGroup(countersPanelLayout.createParallelGroup(Alignment.LEADING, false)
    					.addGroup(countersPanelLayout.createSequentialGroup()
    						.addComponent(MDIPLLEventsLabel)
    						.addGap(47)
    						.addComponent(MDIPLLEventsField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    					.addGroup(countersPanelLayout.createSequentialGroup()
    						.addComponent(ClearCountersButton)
    						.addGap(158)
    						.addComponent(ClearCountersLabel, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE))
    					.addGroup(countersPanelLayout.createSequentialGroup()
    						.addGroup(countersPanelLayout.createParallelGroup(Alignment.LEADING)
    							.addComponent(PHYFramesLabel)
    							.addComponent(EMIEventsLabel))
    						.addGap(45)
    						.addGroup(countersPanelLayout.createParallelGroup(Alignment.LEADING)
    							.addComponent(EMIEventsField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    							.addComponent(PHYFramesField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
    				.addContainerGap(435, Short.MAX_VALUE))
    	);
    // The flexible gap with preferred size 27 pushes the button row down when the panel is taller,
    // and the fixed 20 gap keeps it off the bottom border.
    countersPanelLayout.setVerticalGroup(
    		countersPanelLayout.createParallelGroup(Alignment.LEADING)
    			.addGroup(countersPanelLayout.createSequentialGroup()
    				.addContainerGap()
    				.addGroup(countersPanelLayout.createParallelGroup(Alignment.BASELINE)
    					.addComponent(MDIPLLEventsLabel)
    					.addComponent(MDIPLLEventsField))
    				.addPreferredGap(ComponentPlacement.RELATED)
    				.addGroup(countersPanelLayout.createParallelGroup(Alignment.BASELINE)
    					.addComponent(EMIEventsField)
    					.addComponent(EMIEventsLabel))
    				.addPreferredGap(ComponentPlacement.RELATED)
    				.addGroup(countersPanelLayout.createParallelGroup(Alignment.BASELINE)
    					.addComponent(PHYFramesLabel)
    					.addComponent(PHYFramesField))
    				.addPreferredGap(ComponentPlacement.RELATED, 27, Short.MAX_VALUE)
    				.addGroup(countersPanelLayout.createParallelGroup(Alignment.TRAILING)
    					.addComponent(ClearCountersButton)
    					.addComponent(ClearCountersLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
    				.addGap(20))
    	);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The three panels share one non-resizable parallel group, so each is stretched to the
        // widest panel's preferred width, with a 36 gap on the right.
        mainPanelLayout.setHorizontalGroup(
        	mainPanelLayout.createParallelGroup(Alignment.LEADING)
    			.addGroup(mainPanelLayout.createSequentialGroup()
    				.addContainerGap()
    				.addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING, false)
    					.addComponent(errorRatesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    					.addComponent(operAttributesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    					.addComponent(countersPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    				.addGap(36))
    	);
        // The panels stack in a fixed top-to-bottom order at their preferred heights; the extra
        // space in mainPanel's 460 preferred height is not given to any of them.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
			.addGroup(mainPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(operAttributesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED)
				.addComponent(errorRatesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.UNRELATED)
				.addComponent(countersPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
    	);

        jScrollPane1.setViewportView(mainPanel);

        // Fill BOTH with weights of 1.0 in the single grid cell makes the scroll pane take the
        // whole panel as it is resized.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints);

    }

    /**
     * This uses the port saved by the last successful getPhyInfo. If none has reached that point,
     * this.port is null and nothing is done. The return status is ignored, so "Counters Cleared"
     * is shown whatever the outcome.
     */
    private void ClearCountersButtonActionPerformed(ActionEvent evt) {
        if (this.port == null) {
            return;
        }
        this.rmapi.RmClear10GBaseTCounters(this.port.getProxyAddress(), this.port.getPortWWN());
        // This text stays until getPhyInfo next gets past the adapter-attribute read, which
        // empties it.
        ClearCountersLabel.setText("Counters Cleared");
    }

    /**
     * The fields ending in Field are the ones getPhyInfo and setStatsToUnknown write; the ones
     * ending in Label keep the captions set in initComponents.
     */
    private JLabel EMIEventsField;
    private JLabel EMIEventsLabel;
    private JLabel LDPCFrameErrorsField;
    private JLabel LDPCFrameErrorsLabel;
    private JLabel MDIPLLEventsField;
    private JLabel MDIPLLEventsLabel;
    private JLabel PHYCRCErrorsField;
    private JLabel PHYCRCErrorsLabel;
    private JLabel PHYConfigIDField;
    private JLabel PHYConfigIDLabel;
    private JLabel PHYFirmwareRevField;
    private JLabel PHYFirmwareRevLabel;
    private JLabel PHYFramesField;
    private JLabel PHYFramesLabel;
    private JPanel countersPanel;
    private JPanel errorRatesPanel;
    private JScrollPane jScrollPane1;
    private JLabel linkUptimeField;
    private JLabel linkUptimeLabel;
    private JPanel mainPanel;
    private JPanel operAttributesPanel;
    private JLabel pairAMSEField;
    private JLabel pairAMSELabel;
    private JLabel pairASNRField;
    private JLabel pairASNRLabel;
    private JLabel pairBMSEField;
    private JLabel pairBMSELabel;
    private JLabel pairBSNRField;
    private JLabel pairBSNRLabel;
    private JLabel pairCMSEField;
    private JLabel pairCMSELabel;
    private JLabel pairCSNRField;
    private JLabel pairCSNRLabel;
    private JLabel pairDMSEField;
    private JLabel pairDMSELabel;
    private JLabel pairDSNRField;
    private JLabel pairDSNRLabel;
    private JLabel temperatureField;
    private JLabel temperatureLabel;
    private JButton ClearCountersButton;
    private Label ClearCountersLabel;
}
