/*
 * Builds the About panel, which shows the application version and the versions of several
 * management components, each fetched through RmStub.RmGetVersion. The constructor builds the
 * widgets, composes the dialog title from the host's read-only and local-only flags, and fills or
 * hides each version row by the return code it gets. On the first load it shows a progress bar
 * instead of the buttons. The caller starts the bar with startInitializationTimer and finishes it
 * with initializationCompleted. Otherwise the support button opens a web page by trying
 * per-platform commands in turn, and OK disposes the host dialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.Timer;

public class AboutOCM extends HbanywarePanel
{
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel copyrightField;
    private javax.swing.JLabel dfclibVersionField;
    private javax.swing.JLabel dfclibVersionLabel;
    private javax.swing.JLabel discoveryVersionField;
    private javax.swing.JLabel discoveryVersionLabel;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel loadingLabel;
    private javax.swing.JLabel logoLabel;
    private javax.swing.JLabel miliLibraryVersionField;
    private javax.swing.JLabel miliLibraryVersionLabel;
    private javax.swing.JButton okButton;
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JLabel remoteManagementAgentVersionField;
    private javax.swing.JLabel remoteManagementAgentVersionLabel;
    private javax.swing.JLabel rmapiVersionField;
    private javax.swing.JLabel rmapiVersionLabel;
    private javax.swing.JButton techSupportButton;
    private javax.swing.JLabel versionField;
    private javax.swing.JPanel versionFieldPanel;
    private javax.swing.JPanel versionLabelPanel;
    // End of variables declaration//GEN-END:variables

    private static final String WIN_ID = "Windows";
    /**
     * Joined with WIN_FLAG and the page address to form the single command line the support
     * handler runs on Windows.
     */
    private static final String WIN_PATH = "rundll32";
    private static final String WIN_FLAG = "url.dll,FileProtocolHandler";

    /**
     * Supplies the read-only and local-only flags used for the title, and the dialog that the
     * constructor brings to front and the OK button disposes.
     */
    HBAnyware hbanyware;
    /**
     * Queried once per version row in the constructor, with every result written into the shared
     * versionStringObject.
     */
    RmStub rmapi;
    /**
     * Page the support button opens; null or empty makes the handler fall back to its built-in
     * address.
     */
    String techUrlName;
    Runtime rt;
    /**
     * Holds the os.name property read at construction, while the support handler reads the
     * property again on its own.
     */
    String platform;

    /**
     * Creates a new instance of About
     * hba anyware version
     *
     * rmStub, rmAPI version
     */
    public AboutOCM(boolean initialLoad, HBAnyware hbAnyware, RmStub rmStub, String hbaType)
    {
        // Delegates with an empty page name and an empty support address, so the support button
        // opens the handler's default page.
        this (initialLoad, hbAnyware, rmStub, hbaType, "", "");
        return;
    }

    /**
     * Creates a new instance of About
     */
    public AboutOCM(boolean initialLoad, HBAnyware hbAnyware, RmStub rmStub, String hbaType, String webPageName, String techSupportUrl)
    {
        // By Java's rules, field initializers such as title and ocnVersionString run right after
        // this call returns and before initComponents. That ordering lets initComponents read
        // ocnVersionString's initial value.
        super (hbAnyware); // parent HbanywarePanel
        this.rmapi = rmStub;
        this.hbanyware = hbAnyware;
        techUrlName = techSupportUrl;

        initComponents(); // must be done prior to anything accessing UI components

        // The logo image is looked up on the class path relative to the HBAnyware class, then set
        // on the label created by initComponents.
        URL url = HBAnyware.class.getResource("OCmanager.jpg");
        ImageIcon icon = new ImageIcon(url);

        logoLabel.setIcon(icon); // add the logo image to the dialog

        // Determine the platform.
        Runtime rt = Runtime.getRuntime();

        // Records the operating system name for this panel.
        platform = System.getProperty("os.name");


        // The bar starts empty while the counter starts at 1, so the first timer tick increments
        // it to 2 and the bar jumps from 0 to 2.
        progressBar.setValue(0);
        progressValue = 1; // used to set initial value and to increment

        // If the initial load of the OCManager, then only show OK and
        // Tech Support buttons.
        if (!initialLoad)
        {
            // Example: with hbaType "X" this gives "About X", while on the initial load the title
            // is just "X".
            title = "About" + " " + hbaType;
        }
        else
        {
               title = hbaType;
        }

        // Adds a parenthesised suffix when any of the three conditions holds. Example: read-only
        // and remote disabled gives "About X (Read-Only, Local-Only)", and read-only alone gives
        // "About X (Read-Only)".
        if(hbAnyware.showLocalHBAsOnly || hbAnyware.isReadOnly() ||
           !hbAnyware.isRemoteEnabled())
        {
            title = title + " (";

            if(hbAnyware.isReadOnly())
            {
                String readOnlyStr = "Read-Only";
                title = title + readOnlyStr;
            }

            if(hbAnyware.showLocalHBAsOnly || !hbAnyware.isRemoteEnabled())
            {
                if(hbAnyware.isReadOnly())
                {
                    // The separator goes in only when both parts are present, so a lone
                    // "Local-Only" has no leading comma.
                    title = title + ", ";
                }

                String localOnlyStr = "Local-Only";
                title = title + localOnlyStr;
            }

            title = title + ")";
        }

        // One wrapper is shared by every RmGetVersion call below, and each call overwrites it, so
        // its value must be read right after the call that filled it.
        versionStringObject = new GenericStringWrapper();
        int rtrnVal;

        // Version string for OCManager
        rtrnVal = rmapi.RmGetVersion (RM_VERSION_TYPE_HBANYWARE, this.versionStringObject);
        // Return code 0 means the wrapper holds the version, and any other code shows "Not
        // Available". The first four rows have no hidden state.
        if (rtrnVal == 0)
            this.versionField.setText("Version: " + versionStringObject.getStringValue());
        else
            this.versionField.setText("Version: " + "Not Available");

        // Version string for RMAPI
        rtrnVal = rmapi.RmGetVersion (RM_VERSION_TYPE_RMAPI, this.versionStringObject);
        if (rtrnVal == 0)
            this.rmapiVersionField.setText(versionStringObject.getStringValue());
        else
            this.rmapiVersionField.setText("Not Available");

        // Version string for Discovery (RM provider)
        rtrnVal = rmapi.RmGetVersion (RM_VERSION_TYPE_DISCOVERY, this.versionStringObject);
        if (rtrnVal == 0)
            this.discoveryVersionField.setText(versionStringObject.getStringValue());
        else
            this.discoveryVersionField.setText("Not Available");

        // Version string for DFC Library
        rtrnVal = rmapi.RmGetVersion (RM_VERSION_TYPE_DFCLIB, this.versionStringObject);
        if (rtrnVal == 0)
            this.dfclibVersionField.setText(versionStringObject.getStringValue());
        else
            this.dfclibVersionField.setText("Not Available");

        // Version string for MILI
        rtrnVal = rmapi.RmGetVersion (RM_VERSION_TYPE_MILISERVICE, this.versionStringObject);
        // Only code 2 hides the row. Label and field are hidden together, so the two grid panels
        // stay paired row for row.
        if (rtrnVal == 2) // not supported; hide the MILI row
        {
            this.miliLibraryVersionLabel.setVisible(false);
            this.miliLibraryVersionField.setVisible(false);
        }
        else
        {
            this.miliLibraryVersionLabel.setVisible(true);
            this.miliLibraryVersionField.setVisible(true);
        }

        switch (rtrnVal)
        {
            case 0: // MILI library available; set the text
                // Even on success, an empty string is shown as "Not Available". The agent row
                // below has no such check, so an empty agent version shows as a blank field.
                if (versionStringObject.getStringValue().length() > 0)
                {
                     this.miliLibraryVersionField.setText(versionStringObject.getStringValue());
                }
                else
                {
                    this.miliLibraryVersionField.setText("Not Available"); 
                }
                break;

            case 2: // not supported; leave the text unchanged
                break;

            default: // unexpected return value
                this.miliLibraryVersionField.setText("Not Available");
                break;
        }

        // Version string for RMAgent
        rtrnVal = rmapi.RmGetVersion (RM_VERSION_TYPE_RMAGENT, this.versionStringObject);

        // Uses the same three-way scheme as the MILI row: code 2 hides the row, 0 shows the value,
        // and anything else shows "Not Available".
        if (rtrnVal == 2) // skip if not supported
        {
            this.remoteManagementAgentVersionLabel.setVisible(false);
            this.remoteManagementAgentVersionField.setVisible(false);
        }
        else
        {
            this.remoteManagementAgentVersionLabel.setVisible(true);
            this.remoteManagementAgentVersionField.setVisible(true);
        }

        switch (rtrnVal)
        {
            case 0: // remote version is available; display it
                this.remoteManagementAgentVersionField.setText(versionStringObject.getStringValue());
                break;

            case 2: // not supported; skip setting version text
                break;

            default: // RM Agent version not available
                this.remoteManagementAgentVersionField.setText("Not Available");
                break;
        }

        // The buttons and the loading controls share the same vertical band in the layout, so
        // exactly one of the two sets is made visible here.
        if (!initialLoad) // the normal About dialog
        {
            this.techSupportButton.setVisible(true);
            this.okButton.setVisible(true);
            this.loadingLabel.setVisible(false);
            this.progressBar.setVisible(false);
        }
        else // initial load; show the loading progress
        {
            this.techSupportButton.setVisible(false);
            this.okButton.setVisible(false);
            this.loadingLabel.setVisible(true);
            this.progressBar.setVisible(true);
        }

        // Lays the panel out again after the visibility changes above.
        validate();

        // The Swing timer is created stopped. Once startInitializationTimer runs, it calls
        // ProgressTimerAction every 500 ms on the event dispatch thread.
        progressHandler = new ProgressTimerAction();
        progressTimer = new Timer(500, progressHandler);
        // Needs hbanyware.dialog to be non-null at construction time.
        this.hbanyware.dialog.toFront();
    } // public AboutOCM(boolean initialLoad, HBAnyware hbAnyware, RmStub rmStub, String hbaType, String webPageName, String techSupportUrl)

    /**
     * Returns the title composed in the constructor, including any read-only or local-only suffix.
     */
    public String getTitle()
    {
        return title;
    } // public String getTitle()

    /**
     * Only valid after construction, since the constructor creates the timer. It is meant for the
     * initial-load mode, where the bar is visible.
     */
    public void startInitializationTimer( )
    {
        progressTimer.start ();
    }

    /**
     * Stops the ticking before pinning the bar at 100, so a late tick cannot move it afterwards.
     * This works even if the timer was never started.
     */
    public void initializationCompleted( )
    {
        progressTimer.stop();
        progressValue = 100;
        progressBar.setValue (progressValue); // indicate initialization completed
    }

    /**
     * Advances the bar by one each tick and wraps past 100 to 0. From 100 the next tick gives 101,
     * which becomes 0, so one cycle is 101 ticks, about 50.5 seconds at 500 ms.
     */
    class ProgressTimerAction implements ActionListener
    {
        public void actionPerformed (ActionEvent evt)
        {
            progressValue++;
            if (progressValue > 100)
                progressValue = 0;

            progressBar.setValue (progressValue);
        } // public void actionPerformed (ActionEvent evt)
    }; // class ProgressTimerAction implements ActionListener


    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Every widget is created before any property is set, so the setters and layout calls
        // below never see a null field.
        this.jPanel1 = new javax.swing.JPanel();
        this.logoLabel = new javax.swing.JLabel();
        this.copyrightField = new javax.swing.JLabel();
        this.versionField = new javax.swing.JLabel();
        this.loadingLabel = new javax.swing.JLabel();
        this.progressBar = new javax.swing.JProgressBar();
        this.techSupportButton = new javax.swing.JButton();
        this.okButton = new javax.swing.JButton();
        this.versionLabelPanel = new javax.swing.JPanel();
        this.rmapiVersionLabel = new javax.swing.JLabel();
        this.discoveryVersionLabel = new javax.swing.JLabel();
        this.dfclibVersionLabel = new javax.swing.JLabel();
        this.miliLibraryVersionLabel = new javax.swing.JLabel();
        this.remoteManagementAgentVersionLabel = new javax.swing.JLabel();
        this.versionFieldPanel = new javax.swing.JPanel();
        this.rmapiVersionField = new javax.swing.JLabel();
        this.discoveryVersionField = new javax.swing.JLabel();
        this.dfclibVersionField = new javax.swing.JLabel();
        this.miliLibraryVersionField = new javax.swing.JLabel();
        this.remoteManagementAgentVersionField = new javax.swing.JLabel();

        setPreferredSize(new java.awt.Dimension(715, 480));
        setRequestFocusEnabled(false);
        this.jPanel1.setBackground(java.awt.Color.white);
        this.jPanel1.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        this.jPanel1.setPreferredSize(new java.awt.Dimension(500, 150));
        this.jPanel1.setLayout(new java.awt.GridBagLayout());

        // The logo fills its cell in the white bevelled panel both ways.
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        this.jPanel1.add(this.logoLabel, gridBagConstraints1);

        // Style 1 is Font.BOLD.
        this.copyrightField.setFont(new java.awt.Font("DejaVu LGC Sans", 1, 14));
        this.copyrightField.setText("<html>Copyright 2002-2018 Acme. All rights reserved. The term \"Acme\" refers to Acme Inc. and/or its subsidiaries.<html>");

        this.versionField.setFont(new java.awt.Font("DejaVu LGC Sans", 1, 14));
        // This initial text is replaced in the constructor, which sets versionField on both the
        // success and the failure path.
        this.versionField.setText("Version: 5.1.0.10");

        this.loadingLabel.setFont(new java.awt.Font("DejaVu LGC Sans", 1, 14));
        this.loadingLabel.setText("Loading OCManager...");

        this.progressBar.setForeground(java.awt.Color.blue);

        // Keyboard mnemonic for the support button.
        this.techSupportButton.setMnemonic('T');
        this.techSupportButton.setText("Zentra Technical Support");
        // Forwards clicks to techSupportButtonActionPerformed. The OK button below is wired the
        // same way to okButtonActionPerformed.
        this.techSupportButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                techSupportButtonActionPerformed(evt);
            }
        });

        this.okButton.setMnemonic('O');
        this.okButton.setText("OK");
        this.okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        // Six grid rows, of which at most five are used. The label panel and the field panel must
        // receive their rows in the same order, so that each label lines up with its value.
        this.versionLabelPanel.setLayout(new java.awt.GridLayout(6, 1));

        this.rmapiVersionLabel.setText("RMAPI Version:");
        this.versionLabelPanel.add(this.rmapiVersionLabel);

        this.discoveryVersionLabel.setText("Discovery Version:");
        this.versionLabelPanel.add(this.discoveryVersionLabel);

        this.dfclibVersionLabel.setText("DFClib Version:");
        this.versionLabelPanel.add(this.dfclibVersionLabel);

        this.miliLibraryVersionLabel.setText("MILI Library Version:");
        // The MILI label is added only when ocnVersionString is non-empty. The field panel uses
        // the same test, so both panels gain or skip the row together. The initial value, a single
        // space, has length 1, so the row is added.
        if (ocnVersionString.length() > 0)
        {
            this.versionLabelPanel.add(this.miliLibraryVersionLabel);
        }

        this.remoteManagementAgentVersionLabel.setText("Remote Management Agent Version:");
        this.versionLabelPanel.add(this.remoteManagementAgentVersionLabel);

        this.versionFieldPanel.setLayout(new java.awt.GridLayout(6, 1));

        this.rmapiVersionField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Initial value texts. The constructor overwrites each one unless return code 2 leaves the
        // row hidden with this text.
        this.rmapiVersionField.setText("33.0.2.0");
        this.versionFieldPanel.add(this.rmapiVersionField);

        this.discoveryVersionField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        this.discoveryVersionField.setText("23.0.2.0");
        this.versionFieldPanel.add(this.discoveryVersionField);

        this.dfclibVersionField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        this.dfclibVersionField.setText("3.0.53");
        this.versionFieldPanel.add(this.dfclibVersionField);

        this.miliLibraryVersionField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        this.miliLibraryVersionField.setText("2.102.264.3");
        if (ocnVersionString.length() > 0)
        {
            this.versionFieldPanel.add(this.miliLibraryVersionField);
        }

        this.remoteManagementAgentVersionField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        this.remoteManagementAgentVersionField.setText("23.0.2.0");
        this.versionFieldPanel.add(this.remoteManagementAgentVersionField);


        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.loadingLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(29, 29, 29)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(this.versionField, javax.swing.GroupLayout.PREFERRED_SIZE, 274, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 89, Short.MAX_VALUE)
                        .addComponent(this.versionLabelPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.versionFieldPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 105, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(this.jPanel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(this.techSupportButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(this.copyrightField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(36, 36, 36))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.progressBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addComponent(this.jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 194, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(28, 28, 28)
                .addComponent(this.copyrightField)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(this.versionField)
                    .addComponent(this.versionLabelPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)
                    .addComponent(this.versionFieldPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(this.loadingLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(this.okButton)
                            .addComponent(this.techSupportButton))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(this.progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18))
        );
    }//GEN-END:initComponents

    /**
     * Opens the support page by running external commands chosen by the os.name property. Each
     * branch moves to the next candidate only when the previous one throws IOException, and it
     * shows a warning once every candidate has failed.
     */
    private void techSupportButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_techSupportButtonActionPerformed
        Runtime rt = Runtime.getRuntime();
            String osname = System.getProperty("os.name");
            String browser = "";
            String urlname;

            // Use the given tech support page, otherwise the default one
            if (techUrlName != null && techUrlName.length() > 0)
            {
                // The leading space matters because Runtime.exec(String) splits the command on
                // whitespace, so the address becomes a separate argument. An address that contains
                // spaces would be split into several arguments.
                urlname = " " + techUrlName;
            }
            else
            {
                // Default page used when no support address was given.
                urlname = " https://www.acme.example/support/zentra/";
            }

            // Exact match only; any other name that merely contains "Linux" falls to the final
            // Unix branch.
            if( osname.equals("Linux") ) {
                int depth = 0;

                // Default browser unless the display depth suggests KDE.
                browser = "gnome-open";

                // Runs a display-information probe to choose between two desktop opener commands.
                try {
                    Process xdpyinfoProc = rt.exec("xdpyinfo");
                    InputStream inStream = xdpyinfoProc.getInputStream();
                    InputStreamReader inStreamReader = new InputStreamReader(inStream);
                    BufferedReader buffReader = new BufferedReader(inStreamReader);
                    String line = null;

                    // Stops at the first line containing "depth:", leaving the rest of the output
                    // unread.
                    while ((line = buffReader.readLine()) != null)
                    {
                        if (line.indexOf("depth:") >= 0)
                        {
                            StringTokenizer strTok = new StringTokenizer(line);
                            strTok.nextToken(); // skip the "depth:" label
                            // The code uses the character count of the second token, not its
                            // numeric value. Example: "depth: 24 planes" gives "24", length 2,
                            // which keeps the default command, while a one-character token gives 1
                            // and switches commands. A line with a single token throws here and is
                            // caught below.
                            depth = strTok.nextToken().length();
                            break;
                        }
                    }

                    inStream.close(); // done reading, close the stream
                    // Waits for the probe to exit and takes its exit code, which must be 0 for the
                    // switch below.
                    int rc = xdpyinfoProc.waitFor();

                    // If no matching line was found, depth stays 0, so a probe that exits with 0
                    // still selects the alternative command.
                    if ( (depth < 2) && (rc == 0) ) // treat a short depth value as a KDE desktop
                    {
                        browser = "konqueror";
                    }
                }
                catch( Throwable t )
                {
                    // Any failure of the probe, such as a missing program, an interrupted wait or
                    // a token error, is printed and the default command is kept.
                    t.printStackTrace();
                }

                // Try the preferred browser
                try
                {
                    // exec throws IOException only when the program cannot be started. A command
                    // that starts and then fails to open the page ends the chain here.
                    rt.exec(browser + urlname );
                }
                catch (IOException ex)
                {
                    // Try the other desktop's browser
                    if (browser.equals ("konqueror"))
                    {
                        browser = "gnome-open"; // try GNOME web browser
                    }
                    else
                    {
                        browser = "konqueror"; // try KDE web browser
                    }
                    // Second attempt, using whichever of the two desktop commands was not tried
                    // first.
                    try
                    {
                        rt.exec(browser + urlname );
                    }
                    catch (IOException exc)
                    {
                        // Try mozilla web browser
                        browser = "mozilla";
                        // Third attempt with a fixed browser command taken from the PATH.
                        try
                        {
                            rt.exec(browser + urlname );
                        }
                        catch (IOException ex3)
                        {
                            // Try firefox web browser
                                browser = "firefox";
                                // Fourth and last attempt before warning the user.
                                try
                                {
                                    rt.exec(browser + urlname);
                                }
                                catch (IOException exc3)
                                {
                                    // Reached only when all four Linux commands failed to start.
                                    JOptionPane.showMessageDialog(this.hbanyware ,
                                        "A suitable web browser cannot be found." ,
                                        "Help" , JOptionPane.WARNING_MESSAGE );
                                }
                        }
                    }
                 }
            }
            else if(osname.indexOf("Windows") != -1)
            {
                   // Matches any os.name containing "Windows".
                   try
                    {
                       // Example: "rundll32 url.dll,FileProtocolHandler  " followed by the
                       // address. The doubled space from urlname is harmless, because exec splits
                       // on runs of whitespace.
                       browser = WIN_PATH + " " + WIN_FLAG + " " + urlname;

                        // Starts the command through a fresh Runtime rather than the local rt.
                        Process process = Runtime.getRuntime().exec(browser);
                        if( process == null )
                        {

                            JOptionPane.showMessageDialog(this.hbanyware,
                            "A suitable web browser cannot be found." ,
                            "Help" , JOptionPane.WARNING_MESSAGE );
                        }
                    }
                    catch (IOException e)
                    {
                        // Shown when rundll32 itself cannot be started.
                        JOptionPane.showMessageDialog(this.hbanyware,
                        "A suitable web browser cannot be found." ,
                        "Help" , JOptionPane.WARNING_MESSAGE );
                    }
            }
            else // other Unix platforms
            {
                // If for some reason the user doesn't actually have the
                // sdtwebclient browser installed, skip this option.
                try
                {
                    // The first of seven candidates for other Unix systems, tried in order: this
                    // desktop client, then two browser commands each by fixed path and by PATH
                    // name, then a third by fixed path and by PATH name.
                    rt.exec("/usr/dt/bin/sdtwebclient " + urlname); // Sun browser
                }
                catch (IOException exc)
                {
                    // Try Firefox browser taken from expected location on disk.
                    browser = "/usr/bin/firefox";
                    // Second candidate, given by absolute path.
                    try
                    {
                        rt.exec(browser + urlname );
                    }
                    catch (IOException ex3)
                    {
                        // Try firefox browser taken from PATH
                        browser = "firefox";
                        // Third candidate, found through the PATH.
                        try
                        {
                            rt.exec(browser + urlname );
                        }
                        catch (IOException exc3)
                        {
                            // Try mozilla web browser
                            browser = "/usr/sfw/bin/mozilla";
                            // Fourth candidate, given by absolute path.
                            try
                            {
                                rt.exec(browser + urlname );
                            }
                            catch (IOException exc4)
                            {
                                browser = "mozilla";
                                // Fifth candidate, found through the PATH.
                                try
                                {
                                    rt.exec(browser + urlname );
                                }
                                catch (IOException exc5)
                                {
                                    // Try Netscape browser
                                    browser = "/usr/dt/appconfig/netscape/netscape";
                                    // Sixth candidate, given by absolute path.
                                    try
                                    {
                                        rt.exec(browser + urlname );
                                    }
                                    catch (IOException exc2)
                                    {
                                        // Try Netscape browser
                                        browser = "netscape";
                                        // Seventh and last candidate, found through the PATH.
                                        try
                                        {
                                            rt.exec(browser + urlname );
                                        }
                                        catch (IOException exc7)
                                        {
                                            // Reached only when all seven commands failed to
                                            // start. This warning's dialog title differs from the
                                            // Linux and Windows branches.
                                            JOptionPane.showMessageDialog(this.hbanyware ,
                                                "A suitable web browser cannot be found." ,
                                                "Zentra Technical Support" , JOptionPane.WARNING_MESSAGE );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } // os type
    } // private void techSupportButtonActionPerformed(java.awt.event.ActionEvent evt)

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        // Closes the host dialog. The constructor also relies on this dialog to bring the panel to
        // front.
        this.hbanyware.dialog.dispose();
    }//GEN-LAST:event_okButtonActionPerformed

    /**
     * Starts empty, is filled by the constructor and is read through getTitle.
     */
    String title = "";
    /**
     * Output holder shared by every RmGetVersion call in the constructor.
     */
    GenericStringWrapper versionStringObject;

    /**
     * Selectors passed to RmGetVersion to choose which component's version it writes into the
     * wrapper.
     */
    private static final int RM_VERSION_TYPE_HBANYWARE =  101;
    private static final int RM_VERSION_TYPE_RMAPI = 102;
    private static final int RM_VERSION_TYPE_DISCOVERY = 103;
    private static final int RM_VERSION_TYPE_DFCLIB = 104;
    private static final int RM_VERSION_TYPE_MILISERVICE = 105;
    private static final int RM_VERSION_TYPE_MILILIBRARY = 106;
    private static final int RM_VERSION_TYPE_RMAGENT = 107;
    private static final int RM_VERSION_TYPE_AUTOPILOT = 108;
    private static final int RM_VERSION_TYPE_OCN = 109;

    /**
     * Created in the constructor, started by startInitializationTimer and stopped by
     * initializationCompleted.
     */
    private Timer progressTimer;
    private ActionListener progressHandler;
    /**
     * Current bar value, kept between 0 and 100 by the tick handler's wrap.
     */
    int progressValue;

    /**
     * Read only in initComponents, where any non-empty value adds the MILI row to both version
     * panels.
     */
    String ocnVersionString = " "; // empty if absent

}
