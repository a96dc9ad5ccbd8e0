/*
 * A Swing panel that shows one iSCSI target's name, alias, ETO value and portal table, and lets
 * the user change the ETO or open a sessions dialog. fillOutForm must run before the buttons are
 * used. It stores the target object, initiator and proxy address, asks the remote stub for the
 * target's properties and portal list, and sets which controls are visible or enabled. The Apply
 * handler writes a new ETO back through the same stub. The Sessions handler fetches the session
 * list and the first session's info, then shows a modal dialog that is handed this panel. The
 * portal list, session list and session info are kept in public fields and are replaced or
 * refilled by each query.
 */
import java.io.Serializable;

import javax.swing.JDialog;

/**
 * The ETO limits that are checked come from the IscsiTargetInfo passed to fillOutForm; the eto,
 * etoMin and etoMax fields of this class are only zeroed by the constructors.
 */
public class IscsiTargetInfoTemplate extends javax.swing.JPanel implements Serializable
{
    /** Creates new form IscsiTargetInfoTemplate */
    public IscsiTargetInfoTemplate()
    {
        // initComponents must run first, because the renderer and validator lines below
        // dereference the table and text field it creates.
        initComponents();
        // Set the renderer for each table view column to left-align the text
        ((targetPortalTable.getColumn(targetPortalTable.getColumnName(0)))).setCellRenderer(new DisplayTableRenderer());
        ((targetPortalTable.getColumn(targetPortalTable.getColumnName(1)))).setCellRenderer(new DisplayTableRenderer());
        ((targetPortalTable.getColumn(targetPortalTable.getColumnName(2)))).setCellRenderer(new DisplayTableRenderer());

        // The ETO field's document is swapped for an IntegerInputValidator built with the
        // arguments 4, 0 and 3600; the limits enforced on Apply are read from the target object
        // instead.
        EtoTextField.setDocument(new IntegerInputValidator(EtoTextField, 4, 0, 3600));

        // These objects make the fields non-null before fillOutForm runs; getSessionList and
        // getSessionInfo later replace the session objects with new ones on each call.
        targetPortalList = new IscsiIpEntityList();
        iscsiSessionInfo = new IscsiSessionInfo();
        iscsiSessionList = new IscsiSessionList();
        iscsiSessionListEntry = new IscsiSessionListEntry();
        eto = 0;
        etoMin = 0;
        etoMax = 0;
    }

    /**
     * Same setup as the no-argument constructor, but it also keeps the remote stub and the parent
     * window. fillOutForm, both button handlers and the sessions dialog need these; parentView and
     * isReadOnly are not stored, and read-only mode is read from the parent in fillOutForm.
     */
    public IscsiTargetInfoTemplate(boolean parentView, HBAnyware parent, RmStub rmapi, boolean isReadOnly)
    {
        initComponents();
        // Set the renderer for each table view column to left-align the text
        ((targetPortalTable.getColumn(targetPortalTable.getColumnName(0)))).setCellRenderer(new DisplayTableRenderer());
        ((targetPortalTable.getColumn(targetPortalTable.getColumnName(1)))).setCellRenderer(new DisplayTableRenderer());
        ((targetPortalTable.getColumn(targetPortalTable.getColumnName(2)))).setCellRenderer(new DisplayTableRenderer());

        EtoTextField.setDocument(new IntegerInputValidator(EtoTextField, 4, 0, 3600));

        // The no-argument constructor leaves rmapi and hBAnyware null, so only a panel built with
        // this constructor can run fillOutForm's remote calls and its read-only check.
        this.rmapi = rmapi;
        this.hBAnyware = parent;
        targetPortalList = new IscsiIpEntityList();
        iscsiSessionInfo = new IscsiSessionInfo();
        iscsiSessionList = new IscsiSessionList();
        iscsiSessionListEntry = new IscsiSessionListEntry();
        eto = 0;
        etoMin = 0;
        etoMax = 0;
    }

    /**
     * Closes the sessions dialog if one has been opened. The field is not cleared, so a later call
     * disposes the same dialog again.
     */
    public void dialogDispose()
    {
        if(dialog != null)
            dialog.dispose();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        TopScrollPane = new javax.swing.JScrollPane();
        TopPanel = new javax.swing.JPanel();
        TargetNameLabel = new javax.swing.JLabel();
        TargetAliasLabel = new javax.swing.JLabel();
        EtoLabel = new javax.swing.JLabel();
        SessionsButton = new javax.swing.JButton();
        EtoTextField = new javax.swing.JTextField();
        ApplyButton = new javax.swing.JButton();
        targetPortalPanel = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        targetPortalTable = new javax.swing.JTable();
        TargetAliasText = new javax.swing.JTextField();
        TargetNameText = new javax.swing.JTextField();

        // The minimum and preferred sizes are both 550 by 488, so the panel asks for a fixed area;
        // the inner scroll pane takes care of windows smaller than that.
        setMinimumSize(new java.awt.Dimension(550, 488));
        setPreferredSize(new java.awt.Dimension(550, 488));
        setLayout(new java.awt.GridBagLayout());

        TopScrollPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));

        TopPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        TopPanel.setMinimumSize(new java.awt.Dimension(525, 410));
        TopPanel.setPreferredSize(new java.awt.Dimension(625, 410));

        TargetNameLabel.setText("Target iSCSI Name :");

        TargetAliasLabel.setText("Target Alias :");

        EtoLabel.setText("ETO :");

        SessionsButton.setMnemonic('S');
        SessionsButton.setText("Sessions...");
        SessionsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                SessionsButtonActionPerformed(evt);
            }
        });

        // updateEto replaces this text with the target's ETO when the target supports ETO.
        EtoTextField.setText("200");
        // Enter, key presses, typed keys and input-method text changes each re-enable Apply. Only
        // fillOutForm and a successful set disable it again.
        EtoTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                EtoTextFieldActionPerformed(evt);
            }
        });
        EtoTextField.addInputMethodListener(new java.awt.event.InputMethodListener() {
            public void caretPositionChanged(java.awt.event.InputMethodEvent evt) {
            }
            public void inputMethodTextChanged(java.awt.event.InputMethodEvent evt) {
                EtoTextFieldInputMethodTextChanged(evt);
            }
        });
        EtoTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                EtoTextFieldKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                EtoTextFieldKeyTyped(evt);
            }
        });

        ApplyButton.setMnemonic('A');
        ApplyButton.setText("Apply");
        ApplyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ApplyButtonActionPerformed(evt);
            }
        });

        targetPortalPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Target Portal Information"));

        // The model starts with no rows and declares the column classes String, Integer and
        // Integer. updateTargetPortalTable adds every value as a String, and the renderer set in
        // the constructors shows each value through toString.
        targetPortalTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "IP Address", "Port", "Group Tag"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.Integer.class, java.lang.Integer.class
            };
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            // canEdit is false for all three columns, so no cell can be edited.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // The table is for display only: clicking does not request focus, and rows cannot be
        // selected.
        targetPortalTable.setRequestFocusEnabled(false);
        targetPortalTable.setRowSelectionAllowed(false);
        targetPortalTable.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(targetPortalTable);
        // Port and group tag are pinned at 50 and 80 pixels by equal minimum, preferred and
        // maximum widths, so any extra width goes to the IP address column.
        targetPortalTable.getColumnModel().getColumn(0).setPreferredWidth(400);
        targetPortalTable.getColumnModel().getColumn(1).setMinWidth(50);
        targetPortalTable.getColumnModel().getColumn(1).setPreferredWidth(50);
        targetPortalTable.getColumnModel().getColumn(1).setMaxWidth(50);
        targetPortalTable.getColumnModel().getColumn(2).setMinWidth(80);
        targetPortalTable.getColumnModel().getColumn(2).setPreferredWidth(80);
        targetPortalTable.getColumnModel().getColumn(2).setMaxWidth(80);

        javax.swing.GroupLayout targetPortalPanelLayout = new javax.swing.GroupLayout(targetPortalPanel);
        targetPortalPanel.setLayout(targetPortalPanelLayout);
        targetPortalPanelLayout.setHorizontalGroup(
            targetPortalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(targetPortalPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 555, Short.MAX_VALUE)
                .addContainerGap())
        );
        targetPortalPanelLayout.setVerticalGroup(
            targetPortalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, targetPortalPanelLayout.createSequentialGroup()
                .addContainerGap(24, Short.MAX_VALUE)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Name and alias are shown in read-only gray text fields so that long values can be
        // scrolled. fillOutForm replaces the "jTextField1" text and installs new carets.
        TargetAliasText.setBackground(java.awt.Color.lightGray);
        TargetAliasText.setEditable(false);
        TargetAliasText.setText("jTextField1");
        TargetAliasText.setCaret(this.aliasCaret);
        TargetAliasText.setMaximumSize(new java.awt.Dimension(40, 20));
        TargetAliasText.setPreferredSize(new java.awt.Dimension(40, 19));

        TargetNameText.setBackground(java.awt.Color.lightGray);
        TargetNameText.setEditable(false);
        TargetNameText.setText("jTextField1");
        TargetNameText.setCaret(this.nameCaret);
        TargetNameText.setMaximumSize(new java.awt.Dimension(40, 20));
        TargetNameText.setPreferredSize(new java.awt.Dimension(40, 19));

        javax.swing.GroupLayout TopPanelLayout = new javax.swing.GroupLayout(TopPanel);
        TopPanel.setLayout(TopPanelLayout);
        TopPanelLayout.setHorizontalGroup(
            TopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, TopPanelLayout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addGroup(TopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(TopPanelLayout.createSequentialGroup()
                        .addGroup(TopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(TargetNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(TargetAliasLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(EtoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(TopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(EtoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 84, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(TargetAliasText, javax.swing.GroupLayout.DEFAULT_SIZE, 407, Short.MAX_VALUE)
                            .addComponent(TargetNameText, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, TopPanelLayout.createSequentialGroup()
                        .addComponent(SessionsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 93, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(ApplyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(targetPortalPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(25, 25, 25))
        );
        TopPanelLayout.setVerticalGroup(
            TopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(TopPanelLayout.createSequentialGroup()
                .addGap(31, 31, 31)
                .addGroup(TopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(TargetNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(TargetNameText, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(26, 26, 26)
                .addGroup(TopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(TargetAliasLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(TargetAliasText, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(26, 26, 26)
                .addGroup(TopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(EtoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(EtoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(targetPortalPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addGroup(TopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(SessionsButton)
                    .addComponent(ApplyButton))
                .addGap(38, 38, 38))
        );

        TopScrollPane.setViewportView(TopPanel);

        // The scroll pane fills the whole panel and takes all extra space through weights of 1.0.
        // ipadx and ipady add 504 and 444 pixels to its minimum size.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 504;
        gridBagConstraints.ipady = 444;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(TopScrollPane, gridBagConstraints);

    }

    private void SessionsButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Get the session list and the info for the first session and show them
        // in a dialog. Errors are reported in a message box.
        if((getSessionList() == 0) && (this.iscsiSessionList.getSize() > 0))
        {
            // Only index 0 is loaded here; the sessions dialog is given this panel and the remote
            // stub.
            if((getSessionInfo(0)) == 0)
            {
                // The dialog is modal, so show() blocks until the user closes it. It is kept in
                // the dialog field so that dialogDispose can close it.
                this.dialog = new JDialog(this.hBAnyware, "Target Sessions", true);
                IscsiTargetSessionsDialog tsd = new IscsiTargetSessionsDialog(this.hBAnyware, this, rmapi);
                this.dialog.getContentPane().add(tsd, java.awt.BorderLayout.PAGE_START);

                this.dialog.setResizable(false);
                this.dialog.pack();
                this.dialog.setLocationRelativeTo(null);
                this.dialog.show();
            }
            else
                javax.swing.JOptionPane.showMessageDialog(this, "Error, unable to retrieve session info for this target.", "Get Target Session Info", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
        else
            if(((getSessionList()) == 0) && (this.iscsiSessionList.getSize() == 0))
            {
                // No sessions, so disable the sessions button.
                SessionsButton.setEnabled(false);

                // Reached when the list query in this branch returns 0 with no entries. A nonzero
                // status from it leads to the error message below.
                javax.swing.JOptionPane.showMessageDialog(this, "Target currently has no open sessions", "Get Target Session List", javax.swing.JOptionPane.INFORMATION_MESSAGE);
            }
            else
                javax.swing.JOptionPane.showMessageDialog(this, "Error, unable to retrieve session list for this target.", "Get Target Session List", javax.swing.JOptionPane.ERROR_MESSAGE);
    }

    private void ApplyButtonActionPerformed(java.awt.event.ActionEvent evt)
    // Validate the eto text field
    {
        // Leading and trailing blanks are dropped, so " 45 " parses as 45 and an all-blank field
        // counts as empty.
        String strEto = new String(this.EtoTextField.getText().trim());
        if(strEto.length() > 0)
        {
            int newEto;
            try
            {
                // Text such as "12a", or a number outside int range, makes parseInt throw. The
                // handler then shows INVALID_ETO_ENTERED and leaves the target unchanged.
                newEto = Integer.parseInt(strEto);
            }
            catch(Exception except)
            {
                javax.swing.JOptionPane.showMessageDialog(this, INVALID_ETO_ENTERED, this.targetName, javax.swing.JOptionPane.ERROR_MESSAGE);
                return;
            }
            // A value equal to the current ETO does nothing and leaves Apply enabled. A changed
            // value must lie within the target's inclusive limits; for example, with limits 0 and
            // 60, 60 is accepted and 61 is rejected.
            if(newEto != this.iscsiTargetInfo.getEto())
                if((newEto >= this.iscsiTargetInfo.getEtoMin()) && (newEto <= this.iscsiTargetInfo.getEtoMax()))
                {
                    // The ETO is changed on the shared target object before the remote call and
                    // put back if the set fails, so later Applies compare against the applied
                    // value.
                    int oldEto = iscsiTargetInfo.getEto();
                    iscsiTargetInfo.setEto(newEto);
                    // The whole target object is sent, addressed with the initiator and proxy
                    // address that fillOutForm saved.
                    if(rmapi.RmIscsiSetTargetProperties(proxyAddr, mac, iscsiTargetInfo) != 0)
                    {
                        iscsiTargetInfo.setEto(oldEto);
                        javax.swing.JOptionPane.showMessageDialog(this, SET_TARGET_PROPERTIES_FAILED, this.targetName, javax.swing.JOptionPane.ERROR_MESSAGE);
                    }
                    else
                        ApplyButton.setEnabled(false);
                }
                else
                    javax.swing.JOptionPane.showMessageDialog(this, new String("Invalid ETO value entered, value must be greater or equal than " + this.iscsiTargetInfo.getEtoMin() + " and less than or equal to " + this.iscsiTargetInfo.getEtoMax() + "."), this.targetName, javax.swing.JOptionPane.ERROR_MESSAGE);
        }
        else
        {
            // An empty field is rejected with its own message and never reaches parseInt.
            javax.swing.JOptionPane.showMessageDialog(this, USER_ENTERED_BAD_ETO_VALUE, this.targetName, javax.swing.JOptionPane.ERROR_MESSAGE);
            return;
        }
    }

    /**
     * Enables Apply without checking whether the text now differs from the target's ETO. The three
     * handlers below do the same.
     */
    private void EtoTextFieldActionPerformed(java.awt.event.ActionEvent evt)
    {
        this.ApplyButton.setEnabled(true);
    }

    private void EtoTextFieldKeyTyped(java.awt.event.KeyEvent evt)
    {
        this.ApplyButton.setEnabled(true);
    }

    private void EtoTextFieldKeyPressed(java.awt.event.KeyEvent evt)
    {
        // keyPressed also fires for keys that do not edit, such as arrows, and these enable Apply
        // as well.
        this.ApplyButton.setEnabled(true);
    }

    private void EtoTextFieldInputMethodTextChanged(java.awt.event.InputMethodEvent evt)
    {
        this.ApplyButton.setEnabled(true);
    }

    /**
     * Cause the table to be updated with the new entry.
     */
    public void fillOutForm(IscsiTargetInfo target)
    {
        // Must be called with a non-null target before either button is used, because it sets the
        // target, initiator and proxy fields that every later remote call reads.
        iscsiTargetInfo = target;

        // Apply stays disabled until the ETO field is edited.
        ApplyButton.setEnabled(false);

        // The initiator and proxy address are cached here and reused by Apply and both session
        // queries.
        mac = iscsiTargetInfo.getInitiator();
        proxyAddr = iscsiTargetInfo.getProxyAddress();

        targetPortalTableModel = (javax.swing.table.DefaultTableModel) targetPortalTable.getModel();

        // The copied name is used as the title of most error messages about this target.
        this.targetName = new String(this.iscsiTargetInfo.getName());

        // An empty name skips every remote query and shows GET_TARGET_FAILED; the fields set above
        // keep their new values.
        if(this.targetName != null && this.targetName.length() > 0)
        {
            // The caret is installed before the text is set. Moving it to 0 makes a long name show
            // its start rather than its end.
            this.nameCaret = new EmulexCaret();
            TargetNameText.setCaret(this.nameCaret);
            TargetNameText.setText(this.targetName);
            TargetNameText.setCaretPosition(0);

            this.aliasCaret = new EmulexCaret();
            TargetAliasText.setCaret(this.aliasCaret);
            this.aliasName = iscsiTargetInfo.getAlias().trim();
            TargetAliasText.setText(this.aliasName);
            TargetAliasText.setCaretPosition(0);

            // The properties query is given this.iscsiTargetInfo, which updateEto then reads for
            // the support flag and the ETO.
            IscsiTargetListEntry targetEntry = new IscsiTargetListEntry(targetName);
            if(rmapi.RmIscsiGetTargetProperties(proxyAddr, mac, targetEntry, this.iscsiTargetInfo) != 0)
                javax.swing.JOptionPane.showMessageDialog(this, this.GET_TARGET_PROPERTIES_FAILED, this.targetName, javax.swing.JOptionPane.ERROR_MESSAGE);
            else
                // The call was successful now get the values for the ETO button
                updateEto();

            // The portal list field is passed to the query and then turned into table rows. If the
            // query fails, the table keeps the rows it already had.
            if(rmapi.RmIscsiGetTargetPortalList(proxyAddr, mac, this.iscsiTargetInfo, targetPortalList) != 0)
                javax.swing.JOptionPane.showMessageDialog(this, this.GET_TARGET_PORTAL_LIST_FAILED, this.targetName, javax.swing.JOptionPane.ERROR_MESSAGE);
            else
                updateTargetPortalTable();

            // Read-only mode hides Apply and disables the field, and it leaves the Sessions button
            // in whatever state it already had.
            if(this.hBAnyware.isReadOnly())
            {
                // Make the apply button not visible.
                ApplyButton.setVisible(false);
                // Make the eto text field not enabled so that no text can be entered.
                EtoTextField.setEnabled(false);
            }
            else
            {
                // These lines run after updateEto, so they decide the final visibility of Apply
                // and the enabled state of the ETO field.
                ApplyButton.setVisible(true);
                EtoTextField.setEnabled(true);
                // Check if there are any sessions for this target, if not then the disable sessions button
                if((getSessionList() == 0) && (this.iscsiSessionList.getSize() > 0))
                    SessionsButton.setEnabled(true);
                else
                    SessionsButton.setEnabled(false);
            }
        }
        else
            javax.swing.JOptionPane.showMessageDialog(this, this.GET_TARGET_FAILED, "Target", javax.swing.JOptionPane.ERROR_MESSAGE);
    }

    public int getSessionList()
    {
        // Each call replaces the shared list with a new one built from the current target name, so
        // sizes and entries read afterwards come from this query. The stub's status is returned,
        // and callers treat 0 as success.
        iscsiSessionList = new IscsiSessionList(this.targetName);
        return rmapi.RmIscsiGetSessionList(proxyAddr, mac, iscsiSessionList);
    }

    public int getSessionInfo(int index)
    {
        int status;
        // index must be valid for the current iscsiSessionList, so getSessionList must have run
        // and returned at least that many entries.
        iscsiSessionInfo = new IscsiSessionInfo();
        iscsiSessionInfo.setTargetName(targetName);
        // The entry's session id, id type and IP address form the key for the info query.
        iscsiSessionListEntry = new IscsiSessionListEntry(this.iscsiSessionList.getEntry(index).getSessionId(), this.iscsiSessionList.getEntry(index).getSessionIdType(), this.iscsiSessionList.getEntry(index).getSessionIdIpAddr());

        status = rmapi.RmIscsiGetSessionInfo(proxyAddr, mac, iscsiSessionListEntry, iscsiSessionInfo);

        // Copy initiator port info into target context for update table
        iscsiSessionInfo.tcpIpInfo.setEqual(iscsiSessionList.getEntry(index).getSessionIdIpAddr());
        // These copies run whatever status the query returned; the caller decides from the
        // returned value.
        iscsiSessionInfo.setSessionIdType(iscsiSessionList.getEntry(index).getSessionIdType());
        iscsiSessionInfo.setSessionId(iscsiSessionList.getEntry(index).getSessionId());
        return status;
    }

    public void updateEto()
    {
        // The support flag comes from the target object, so this must run after the properties
        // query. When ETO is supported, the field shows the current ETO as text; for example, 20
        // becomes "20".
        if(iscsiTargetInfo.getSupportsEto())
        {
            // Update eto gui with values
            ApplyButton.setVisible(true);
            EtoTextField.setVisible(true);
            EtoLabel.setVisible(true);
            EtoTextField.setEnabled(true);
            EtoTextField.setText(Integer.toString(this.iscsiTargetInfo.getEto()));
        }
        else
        {
            ApplyButton.setVisible(false);
            EtoTextField.setVisible(false);
            EtoLabel.setVisible(false);
            EtoTextField.setEnabled(false);
        }
    }

    public void updateTargetPortalTable()
    {
        // One array is reused for every row. DefaultTableModel.addRow copies it into a new row
        // vector, so later rows do not overwrite earlier ones.
        String[] rowData = new String[3];
        // Clear out the table first.
        for(int i = targetPortalTableModel.getRowCount() - 1; i >= 0; i--)
            targetPortalTableModel.removeRow(i);

        // Uses targetPortalTableModel, which only fillOutForm sets. Each portal becomes its IP
        // string, port and group tag; for example, port 3260 and tag 1 give "3260" and "1".
        for(int i = 0; i < targetPortalList.getSize(); i++)
        {
            IscsiIpEntity entry = targetPortalList.getEntry(i);
            rowData[0] = entry.getTcpIpInfo().getIpAddrString();
            rowData[1] = Integer.toString(entry.getTcpIpInfo().getTcpPort());
            rowData[2] = Integer.toString(entry.getGroupTag());
            targetPortalTableModel.addRow(rowData);
        }
    }

    public void setCallStatus(int status)
    {
        // callStatus is only stored and returned; nothing in this panel reads it.
        this.callStatus = status;
    }

    public int getCallStatus()
    {
        return callStatus;
    }

    private javax.swing.JButton ApplyButton;
    private javax.swing.JLabel EtoLabel;
    private javax.swing.JTextField EtoTextField;
    /**
     * SessionsButton is public, unlike the other controls, so code outside the panel can reach it.
     */
    public javax.swing.JButton SessionsButton;
    private javax.swing.JLabel TargetAliasLabel;
    private javax.swing.JTextField TargetAliasText;
    private javax.swing.JLabel TargetNameLabel;
    private javax.swing.JTextField TargetNameText;
    private javax.swing.JPanel TopPanel;
    private javax.swing.JScrollPane TopScrollPane;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel targetPortalPanel;
    private javax.swing.JTable targetPortalTable;
    /**
     * hBAnyware and rmapi are set only by the four-argument constructor.
     */
    private HBAnyware hBAnyware;
    private RmStub rmapi;
    private PortInfo portInfo;
    /**
     * Filled by the portal-list query in fillOutForm and read by updateTargetPortalTable.
     */
    public IscsiIpEntityList targetPortalList;
    public IscsiTargetInfo iscsiTargetInfo;
    public IscsiSessionInfo iscsiSessionInfo;
    public IscsiSessionList iscsiSessionList;
    public IscsiSessionListEntry iscsiSessionListEntry;
    public javax.swing.table.DefaultTableModel targetPortalTableModel;
    /**
     * mac and proxyAddr are copied from the target in fillOutForm and passed to every remote call.
     */
    public Mac mac;
    public Wwn proxyAddr;
    public javax.swing.JDialog dialog;
    /**
     * eto, etoMin and etoMax are zeroed in the constructors, but the ETO checks read the target
     * object's values.
     */
    private int eto;
    private int etoMin;
    private int etoMax;
    private int callStatus;
    public String aliasName;
    public String targetName;
    /**
     * The carets are replaced in fillOutForm each time a target with a non-empty name is shown.
     */
    private EmulexCaret nameCaret;
    private EmulexCaret aliasCaret;
    /**
     * These message texts are public static and not final, so code outside the class can reassign
     * them.
     */
    public static String GET_TARGET_FAILED = "Error getting target.";
    public static String GET_TARGET_PROPERTIES_FAILED = "Error getting target properties.";
    public static String GET_TARGET_PORTAL_LIST_FAILED = "Error getting target portal list.";
    public static String INVALID_ETO_ENTERED = "Invalid value entered for ETO. ETO is integer value only.";
    public static String USER_ENTERED_BAD_ETO_VALUE = "Must enter a value for ETO.";
    public static String SET_TARGET_PROPERTIES_FAILED = "Error setting target ETO property.";

    // Renders the cells of the target portal table as left-aligned labels with a tool tip.
    class DisplayTableRenderer extends javax.swing.JLabel implements javax.swing.table.TableCellRenderer
    {

        /**
         * One label instance is reused for every cell. Each call resets its text and tool tip from
         * value.toString(), so the tool tip shows the full text of a cell that is too narrow to
         * display it.
         */
        public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            setHorizontalAlignment(javax.swing.JLabel.LEFT);
            setToolTipText(value.toString());
            setText(value.toString());

            return this;
        }
    }
}
