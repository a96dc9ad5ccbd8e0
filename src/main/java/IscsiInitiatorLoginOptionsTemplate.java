/*
 * Swing panel that shows and edits the iSCSI initiator name, alias, login options and CHAP
 * settings of one logical HBA. It reads these through RmIscsiGetInitiatorProperties and writes
 * them back through RmIscsiSetInitiatorProperties. fillOutForm must run first: it stores the
 * target, clears the edit flags and calls getCnaInfo, which fills every widget or greys the form
 * out when the read fails. Widget listeners and the length-limiting document set changesPending
 * and enable Apply, while four per-field flags record which CHAP names and secrets need checking.
 * Apply builds an IscsiInitiatorProperties, writes it, reloads the form and copies the new name
 * and alias into the matching tree nodes.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.regex.Pattern;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The constructor builds the widgets once, and fillOutForm refills them for each logical HBA
 * shown, so one instance can serve many selections in turn.
 */
public class IscsiInitiatorLoginOptionsTemplate extends JPanel {
	/**
	 * Owning frame. It is the parent of the default-options dialog and of the error boxes, the
	 * source of the read-only switch, and the source of the tree selection used after a successful
	 * apply.
	 */
	private HBAnyware hbaWare;
	/**
	 * Logical HBA currently shown. It is null until fillOutForm runs, and its getProxyAddress and
	 * getMac values address every device read and write made here.
	 */
	private IscsiLogicalHbaInfo target;
	/**
	 * Remote management calls used to read and write initiator properties. The code treats a
	 * return of 0 as success and any other value as a failure code.
	 */
	private RmStub rm;

 	/**
 	 * Builds the form, then builds a Close button in a centred panel.
 	 * viewDefaultLoginOptionsButtonActionPerformed puts that panel at the bottom of each
 	 * default-options dialog. The form stays empty until fillOutForm is called.
 	 */
 	public IscsiInitiatorLoginOptionsTemplate(HBAnyware inParent, RmStub rmapi) {
		GridBagLayout   	gbl;
		GridBagConstraints 	GBC;

		hbaWare = inParent;
		rm = rmapi;
		
		// initComponents creates every widget field, so it must run before anything touches them.
		// This includes applyChangesButton, which the length-limiting documents update on every
		// edit.
		initComponents();
		
		GBC					= new GridBagConstraints();
		gbl 				= new GridBagLayout();
		closeButton 		= new JButton("  Close  ");
		closeButton.setMnemonic('l');
		
		buttonPanel 		= new JPanel();
		buttonPanel.setLayout(gbl);
		GBC.anchor 			= GridBagConstraints.CENTER;
		GBC.fill			= GridBagConstraints.NONE;
		GBC.weightx			= 0;
		GBC.weighty 		= 0;
		GBC.gridheight 		= 1;
		GBC.gridwidth		= 1;
		// Ten pixels of inset below the button keep it off the bottom edge of the dialog.
		GBC.insets			= new Insets(0,0,10,0);

		buttonPanel.add(closeButton, GBC);
		
		// Disposes whatever dialog the field refers to at click time, which is the one most
		// recently opened by the default-options button. The field is null until that button has
		// been used once.
		closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	dialog.dispose();
            }
		});
	}

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Every widget is created before any layout or listener code below refers to it.
        // applyChangesButton exists before the MaxCharacterCheck documents are installed, and
        // those documents write to it on every later insert or remove.
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        initiatorLoginOptionsPanel = new javax.swing.JPanel();
        ImmediateDataLabel = new javax.swing.JLabel();
        ImmediateDataComboBox = new javax.swing.JComboBox<>();
        HeaderDigestLabel = new javax.swing.JLabel();
        DataDigestLabel = new javax.swing.JLabel();
        HeaderDigestComboBox = new javax.swing.JComboBox<>();
        DataDigestComboBox = new javax.swing.JComboBox<>();
        AuthenticationPanel = new javax.swing.JPanel();
        AuthenticationMethodLabel = new javax.swing.JLabel();
        AuthenticationMethodComboBox = new javax.swing.JComboBox<>();
        jPanel2 = new javax.swing.JPanel();
        InitiatorChapTextField = new javax.swing.JTextField();
        InitiatorSecretTextField = new javax.swing.JTextField();
        InitiatorChapLabel = new javax.swing.JLabel();
        InitiatorSecretLabel = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        TargetChapLabel = new javax.swing.JLabel();
        TargetSecretLabel = new javax.swing.JLabel();
        TargetChapTextField = new javax.swing.JTextField();
        TargetSecretTextField = new javax.swing.JTextField();
        viewDefaultLoginOptionsButton = new javax.swing.JButton();
        applyChangesButton = new javax.swing.JButton();
        iscsiNamePanel = new javax.swing.JPanel();
        initiatorIscsiNameLabel = new javax.swing.JLabel();
        // The field gets its MaxCharacterCheck document right after creation. From then on,
        // typing, pasting and setText all pass through its length check and mark the form changed.
        initiatorAliasField = new javax.swing.JTextField();
        // limit alias to 31 chars
        initiatorAliasField.setDocument(new MaxCharacterCheck(initiatorAliasField, 31));

        initiatorAliasLabel = new javax.swing.JLabel();
        // The name field gets a higher cap. MaxCharacterCheck chooses its error text by whether
        // the cap is above 100, so 223 yields the iSCSI name message and 31 yields the alias
        // message.
        initiatorIscsiNameField = new javax.swing.JTextField();
        // limit iname to 223 chars
        initiatorIscsiNameField.setDocument(new MaxCharacterCheck(initiatorIscsiNameField, 223));

        // Preferred size of the whole panel. The outer layout at the end stretches the scroll pane
        // to fill it.
        setPreferredSize(new java.awt.Dimension(530, 490));
        jScrollPane1.setPreferredSize(jPanel1.getPreferredSize());

        jPanel1.setPreferredSize(new java.awt.Dimension(490, 490));
        initiatorLoginOptionsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Initiator Login Options"));
        initiatorLoginOptionsPanel.setPreferredSize(new java.awt.Dimension(490, 390));
        // setLabelFor lets the label's mnemonic move focus to the combo box it names. Every label
        // below follows the same pattern for its own field.
        ImmediateDataLabel.setDisplayedMnemonic('m');
        ImmediateDataLabel.setLabelFor(ImmediateDataComboBox);
        ImmediateDataLabel.setText("ImmediateData:");

        // Item order sets the index constants: Yes is index 0 and No is index 1, as
        // BOOLEAN_COMBO_BOX_INDEX_YES and BOOLEAN_COMBO_BOX_INDEX_NO expect.
        ImmediateDataComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Yes", "No" }));
        // Each combo listener marks the form changed. A programmatic setSelectedIndex fires it as
        // well, which is why getCnaInfo and disableAllFields clear the pending state afterwards.
        ImmediateDataComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ImmediateDataComboBoxActionPerformed(evt);
            }
        });

        HeaderDigestLabel.setDisplayedMnemonic('e');
        HeaderDigestLabel.setLabelFor(HeaderDigestComboBox);
        HeaderDigestLabel.setText("HeaderDigest:");

        DataDigestLabel.setDisplayedMnemonic('g');
        DataDigestLabel.setLabelFor(DataDigestComboBox);
        DataDigestLabel.setText("DataDigest:");

        // None must stay at index 0 and CRC32C at index 1. These match the digest codes 0 and 1
        // that apply and getCnaInfo translate to and from.
        HeaderDigestComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "None", "CRC32C" }));
        HeaderDigestComboBox.setMinimumSize(new java.awt.Dimension(100, 25));
        HeaderDigestComboBox.setPreferredSize(new java.awt.Dimension(100, 25));
        HeaderDigestComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                HeaderDigestComboBoxActionPerformed(evt);
            }
        });

        DataDigestComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "None", "CRC32C" }));
        DataDigestComboBox.setMinimumSize(new java.awt.Dimension(100, 25));
        DataDigestComboBox.setPreferredSize(new java.awt.Dimension(100, 25));
        DataDigestComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                DataDigestComboBoxActionPerformed(evt);
            }
        });

        AuthenticationPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Authentication"));
        AuthenticationMethodLabel.setDisplayedMnemonic('u');
        AuthenticationMethodLabel.setLabelFor(AuthenticationMethodComboBox);
        AuthenticationMethodLabel.setText("Authentication Method:");

        // The index order None, One-way, Mutual equals both the authentication method codes 0, 1
        // and 2 carried in authInfo and the AUTH_METHOD_COMBO_BOX constants.
        AuthenticationMethodComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "None", "One-way CHAP", "Mutual CHAP" }));
        AuthenticationMethodComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                AuthenticationMethodComboBoxActionPerformed(evt);
            }
        });

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder("Initiator Authentication (host authenticates target)"));
        // The CHAP fields start disabled. updateAuthFields enables each one only for the methods
        // that use it.
        InitiatorChapTextField.setEnabled(false);
        // Typing into a CHAP name or secret field sets that field's own flag. Apply validates and
        // sends the field only when its flag is set.
        InitiatorChapTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                InitiatorChapTextFieldKeyTyped(evt);
            }
        });

        InitiatorSecretTextField.setEnabled(false);
        // Secret fields never hold the stored secret. getCnaInfo puts DEFAULT_SECRET_TEXT in them;
        // gaining focus clears it, and losing focus puts it back when the field is empty and
        // nothing was typed.
        InitiatorSecretTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                InitiatorSecretTextFieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                InitiatorSecretTextFieldFocusLost(evt);
            }
        });
        InitiatorSecretTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                InitiatorSecretTextFieldKeyTyped(evt);
            }
        });

        InitiatorChapLabel.setDisplayedMnemonic('n');
        InitiatorChapLabel.setLabelFor(InitiatorChapTextField);
        InitiatorChapLabel.setText("Name:");

        InitiatorSecretLabel.setDisplayedMnemonic('c');
        InitiatorSecretLabel.setLabelFor(InitiatorSecretTextField);
        InitiatorSecretLabel.setText("Initiator Secret:");

        // Labels sit right-aligned in one column and fields in a second column that grows with the
        // panel. The secret field prefers a width of 238 pixels.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(InitiatorChapLabel)
                    .addComponent(InitiatorSecretLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(InitiatorSecretTextField, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE)
                    .addComponent(InitiatorChapTextField))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(InitiatorChapLabel)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(InitiatorChapTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(InitiatorSecretTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(InitiatorSecretLabel))))
                .addGap(0, 9, Short.MAX_VALUE))
        );
        // linkSize VERTICAL makes the two fields the same height.
        jPanel2Layout.linkSize(javax.swing.SwingConstants.VERTICAL, new Component[] {InitiatorChapTextField, InitiatorSecretTextField});

        // jPanel3 holds no components. It only reserves a slot 100 pixels high at the right of the
        // authentication panel.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder("Target Authentication (target authenticates host)"));
        TargetChapLabel.setDisplayedMnemonic('T');
        TargetChapLabel.setLabelFor(TargetChapTextField);
        TargetChapLabel.setText("Name:");

        TargetSecretLabel.setDisplayedMnemonic('S');
        TargetSecretLabel.setLabelFor(TargetSecretTextField);
        TargetSecretLabel.setText("Target Secret:");

        TargetChapTextField.setEnabled(false);
        TargetChapTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                TargetChapTextFieldKeyTyped(evt);
            }
        });

        TargetSecretTextField.setEnabled(false);
        TargetSecretTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                TargetSecretTextFieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                TargetSecretTextFieldFocusLost(evt);
            }
        });
        TargetSecretTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                TargetSecretTextFieldKeyTyped(evt);
            }
        });

        // Same arrangement as the initiator panel. The field column here is not resizable, and the
        // gap before it absorbs extra width instead.
        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(TargetChapLabel)
                    .addComponent(TargetSecretLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(TargetSecretTextField, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE)
                    .addComponent(TargetChapTextField))
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(TargetChapTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(TargetChapLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(TargetSecretTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addComponent(TargetSecretLabel)
                        .addGap(6, 6, 6)))
                .addGap(0, 11, Short.MAX_VALUE))
        );
        jPanel4Layout.linkSize(javax.swing.SwingConstants.VERTICAL, new Component[] {TargetChapTextField, TargetSecretTextField});

        // The authentication method row is on top, with the target panel above the initiator panel
        // below it, both the same width. jPanel3 sits to their right, 58 pixels below the combo
        // row.
        GroupLayout AuthenticationPanelLayout = new GroupLayout(AuthenticationPanel);
        AuthenticationPanel.setLayout(AuthenticationPanelLayout);
        AuthenticationPanelLayout.setHorizontalGroup(
            AuthenticationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(AuthenticationPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(AuthenticationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(AuthenticationPanelLayout.createSequentialGroup()
                        .addComponent(AuthenticationMethodLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(AuthenticationMethodComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(145, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, AuthenticationPanelLayout.createSequentialGroup()
                        .addGroup(AuthenticationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
        );
        AuthenticationPanelLayout.setVerticalGroup(
            AuthenticationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(AuthenticationPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(AuthenticationPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(AuthenticationMethodLabel)
                    .addComponent(AuthenticationMethodComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGroup(AuthenticationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(AuthenticationPanelLayout.createSequentialGroup()
                        .addGap(58, 58, 58)
                        .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(AuthenticationPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Immediate data is on the left of the top row, with header and data digest stacked on the
        // right. The authentication panel spans the full width beneath them.
        GroupLayout initiatorLoginOptionsPanelLayout = new GroupLayout(initiatorLoginOptionsPanel);
        initiatorLoginOptionsPanel.setLayout(initiatorLoginOptionsPanelLayout);
        initiatorLoginOptionsPanelLayout.setHorizontalGroup(
            initiatorLoginOptionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(initiatorLoginOptionsPanelLayout.createSequentialGroup()
                .addGroup(initiatorLoginOptionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, initiatorLoginOptionsPanelLayout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(ImmediateDataLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ImmediateDataComboBox, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 36, Short.MAX_VALUE)
                        .addGroup(initiatorLoginOptionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(DataDigestLabel)
                            .addComponent(HeaderDigestLabel))
                        .addGap(27, 27, 27)
                        .addGroup(initiatorLoginOptionsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(DataDigestComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(HeaderDigestComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(initiatorLoginOptionsPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(AuthenticationPanel, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        initiatorLoginOptionsPanelLayout.setVerticalGroup(
            initiatorLoginOptionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(initiatorLoginOptionsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(initiatorLoginOptionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(initiatorLoginOptionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(ImmediateDataLabel)
                        .addComponent(ImmediateDataComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .addGroup(initiatorLoginOptionsPanelLayout.createSequentialGroup()
                        .addGroup(initiatorLoginOptionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(HeaderDigestComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(HeaderDigestLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(initiatorLoginOptionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE, false)
                            .addComponent(DataDigestComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(DataDigestLabel))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(AuthenticationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The three combo boxes share one height so their rows line up.
        initiatorLoginOptionsPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new Component[] {DataDigestComboBox, HeaderDigestComboBox, ImmediateDataComboBox});

        viewDefaultLoginOptionsButton.setMnemonic('w');
        viewDefaultLoginOptionsButton.setText("View Default Login Options...");
        viewDefaultLoginOptionsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                viewDefaultLoginOptionsButtonActionPerformed(evt);
            }
        });

        applyChangesButton.setMnemonic('a');
        applyChangesButton.setText("Apply Changes");
        applyChangesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                applyChangesButtonActionPerformed(evt);
            }
        });

        iscsiNamePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("iSCSI Names (apply to all ports on this adapter)"));
        initiatorIscsiNameLabel.setDisplayedMnemonic('r');
        initiatorIscsiNameLabel.setLabelFor(initiatorIscsiNameField);
        initiatorIscsiNameLabel.setText("Initiator iSCSI Name:");

        initiatorAliasLabel.setDisplayedMnemonic('I');
        initiatorAliasLabel.setLabelFor(initiatorAliasField);
        initiatorAliasLabel.setText("Initiator Alias:");

        // The name field stretches with the panel from a preferred 280 pixels, while the alias
        // field keeps a fixed 195.
        GroupLayout iscsiNamePanelLayout = new GroupLayout(iscsiNamePanel);
        iscsiNamePanel.setLayout(iscsiNamePanelLayout);
        iscsiNamePanelLayout.setHorizontalGroup(
            iscsiNamePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(iscsiNamePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(iscsiNamePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(initiatorIscsiNameLabel)
                    .addComponent(initiatorAliasLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(iscsiNamePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(initiatorAliasField, GroupLayout.PREFERRED_SIZE, 195, GroupLayout.PREFERRED_SIZE)
                    .addComponent(initiatorIscsiNameField, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE))
                .addContainerGap())
        );
        iscsiNamePanelLayout.setVerticalGroup(
            iscsiNamePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(iscsiNamePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(iscsiNamePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(initiatorIscsiNameLabel)
                    .addComponent(initiatorIscsiNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(iscsiNamePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(initiatorAliasLabel)
                    .addComponent(initiatorAliasField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Top-level content runs from top to bottom: the names panel, the 352-pixel options panel,
        // then the button row. There are 37 pixels at each side and 22 at the top.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(37, 37, 37)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(viewDefaultLoginOptionsButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(applyChangesButton))
                    .addComponent(initiatorLoginOptionsPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
                    .addComponent(iscsiNamePanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(37, 37, 37))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addComponent(iscsiNamePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(initiatorLoginOptionsPanel, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(viewDefaultLoginOptionsButton)
                    .addComponent(applyChangesButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // jPanel1 scrolls inside jScrollPane1 whenever the panel gets less room than its content
        // needs.
        jScrollPane1.setViewportView(jPanel1);

        // This panel's own layout holds only the scroll pane, which prefers 530 by 647 pixels and
        // can grow.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 530, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 647, Short.MAX_VALUE)
        );
    }

    /**
     * Opens a modal dialog showing the default login options for the current target, with the
     * shared Close panel under it. A new dialog is created on each click and stored in the dialog
     * field so the Close listener can dispose it. setVisible blocks until the dialog closes,
     * because the dialog is modal. target must already be set by fillOutForm.
     */
    private void viewDefaultLoginOptionsButtonActionPerformed(ActionEvent evt) {
		InitiatorDefaultLoginOptionsPanel idlop;
		Container cp;

        dialog = new JDialog(hbaWare, "Initiator Default Login Options", true);
		idlop = new InitiatorDefaultLoginOptionsPanel(rm, target);

		cp = dialog.getContentPane();
		cp.add(idlop, BorderLayout.NORTH);
		// Adding buttonPanel to a new content pane takes it out of any earlier dialog, since a
		// Swing component has only one parent.
		cp.add(buttonPanel, BorderLayout.SOUTH);

		dialog.setResizable(false);
		dialog.pack();
		// A null reference centres the dialog on the screen.
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
    }

    /**
     * Runs when the authentication method changes, whether the user picks it or setSelectedIndex
     * in getCnaInfo or disableAllFields sets it. It marks the form changed, then raises CHAP flags
     * according to the previous mode held in currentAuthMode, and finally calls updateAuthFields.
     * Example: the device reports one-way (mode 1) and the user picks Mutual. Only the two
     * initiator flags become true, so apply validates and sends the initiator name and secret,
     * while the target pair keeps whatever state typing gave it.
     */
    private void AuthenticationMethodComboBoxActionPerformed(ActionEvent evt) {
		changesPending = true;
		applyChangesButton.setEnabled(true);

		// Need to do some basic enable/disabled of fields and clearing of fields here
		switch (AuthenticationMethodComboBox.getSelectedIndex()) {
			// None, and any unknown index, clears all four flags and records mode 0. Apply then
			// sends empty names and secrets.
			case AUTH_METHOD_COMBO_BOX_NONE:
			default:
				targetNameValid		= false;
				targetSecretValid	= false;
				initiatorNameValid	= false;
				initiatorSecretValid	= false;
				currentAuthMode		= 0;
				break;
			// Coming from None, the target name and secret become required, so apply checks them
			// even if nothing was typed. Coming from any other mode, they keep their current
			// state.
			case AUTH_METHOD_COMBO_BOX_ONE_WAY:
				// Was NONE
				if (currentAuthMode == 0) {
					targetNameValid	= true;
					targetSecretValid	= true;
				}
				initiatorNameValid	= false;
				initiatorSecretValid= false;
				// Update the current method
				currentAuthMode		= 1;
				break;
			// Mutual requires whatever the previous mode lacked: all four fields when coming from
			// None, and the initiator pair when coming from one-way. currentAuthMode is not
			// updated in this branch.
			case AUTH_METHOD_COMBO_BOX_MUTUAL:
				if (currentAuthMode == 0) {
					targetNameValid	= true;
					targetSecretValid	= true;
					initiatorNameValid	= true;
					initiatorSecretValid= true;
				} else if (currentAuthMode == 1) {
					initiatorNameValid	= true;
					initiatorSecretValid= true;
				}
				break;
		}
		updateAuthFields();
    }

    /**
     * Validates the form, sends every setting in one RmIscsiSetInitiatorProperties call, and on
     * success reloads the form and pushes the new name and alias into the tree. A validation
     * failure shows an error box and returns before the device call, leaving changesPending and
     * Apply as they were.
     */
    private void applyChangesButtonActionPerformed(ActionEvent evt) {
		IscsiInitiatorProperties	properties;
		int rv = 0;
		DefaultMutableTreeNode adapter	= null;
		DefaultMutableTreeNode port	= null;
		DefaultMutableTreeNode hba	= null;
		DefaultMutableTreeNode currentNode    = null;
		IscsiLogicalHbaInfo hbaNode   = null;
		
		properties = new IscsiInitiatorProperties();

		// First check to see if we have a valid initiator name
		String fName = initiatorIscsiNameField.getText().trim();
		// Accepted names are: iqn. followed by a four-digit year, a hyphen, a month from 01 to 12,
		// a dot, word characters and then anything; eui. or naa. followed by exactly 16 hex
		// digits; or naa. followed by exactly 32 hex digits. matches requires the whole trimmed
		// string to fit, so eui. with 15 hex digits, or with trailing text, is refused.
		if (!fName.matches("iqn.(\\d{4})-(0[1-9]|1[012])\\.\\w+(.*)") && // valid starts
		    !fName.matches("eui\\.[0-9A-Fa-f]{16}") &&
		    !fName.matches("naa\\.[0-9A-Fa-f]{16}") && // valid starts
		    !fName.matches("naa\\.[0-9A-Fa-f]{32}")) { // valid starts
		
		    JOptionPane.showMessageDialog(this,
			    "Error:  Valid initiator name must begin with 'iqn.', 'eui.', or 'naa.'\n" +
			    "Initiator Name IQN Format: iqn.yyyy-mm.naming authority:unique name[optional]", 
			    "Initiator Name Change", 
			    JOptionPane.ERROR_MESSAGE);

			return;
		}
		// The trimmed text is what gets written, while the alias on the next line is sent exactly
		// as typed.
		properties.setInitiatorScsiName(initiatorIscsiNameField.getText().trim());
		
		properties.setInitiatorAlias(initiatorAliasField.getText());

		// InitialR2T is always sent as true, because the form has no control for it.
		properties.loginOptions.setInitialR2T(true);

		// Maps the combo index to a boolean, and an unexpected index counts as No.
		switch (ImmediateDataComboBox.getSelectedIndex()) {
			case BOOLEAN_COMBO_BOX_INDEX_YES:
				properties.loginOptions.setImmediateData(true);
				break;
			case BOOLEAN_COMBO_BOX_INDEX_NO:
			default:
				properties.loginOptions.setImmediateData(false);
				break;
		}

		// Maps the index to a digest code, 0 for None and 1 for CRC32C, with unexpected indices
		// falling back to 0. The data digest switch below works the same way.
		switch (HeaderDigestComboBox.getSelectedIndex()) {
			case HASH_DIGEST_COMBO_BOX_INDEX_NONE:
			default:
				properties.loginOptions.setHeaderDigest(0);
				break;
			case HASH_DIGEST_COMBO_BOX_INDEX_CRC32C:
				properties.loginOptions.setHeaderDigest(1);
				break;
		}

		switch (DataDigestComboBox.getSelectedIndex()) {
			default:
			case HASH_DIGEST_COMBO_BOX_INDEX_NONE:
				properties.loginOptions.setDataDigest(0);
				break;
			case HASH_DIGEST_COMBO_BOX_INDEX_CRC32C:
				properties.loginOptions.setDataDigest(1);
				break;
		}

		// Builds the authentication part. For one-way and mutual, only fields whose flag is set
		// are validated and copied, and the flags themselves are passed along in authInfo. Names
		// and secrets without a flag are not set here.
		switch (AuthenticationMethodComboBox.getSelectedIndex()) {
			case AUTH_METHOD_COMBO_BOX_NONE:
			default:
				properties.authInfo.setAuthenticationMethod(0);
				properties.authInfo.setTargetChapName("");
				properties.authInfo.setTargetChapSecret("");
				properties.authInfo.setInitiatorChapName("");
				properties.authInfo.setInitiatorChapSecret("");
				break;
			// A failed name check reports and returns. If the name is unflagged or passes, the
			// secret is checked next when it is flagged. The length error wins over the character
			// error because it is tested first.
			case AUTH_METHOD_COMBO_BOX_ONE_WAY:
				// Check for valid names and secrets
				if (targetNameValid &&
				    ((validateChapName(TargetChapTextField.getText().trim()) &
				    INVALID_LENGTH) > 0)) {
					JOptionPane.showMessageDialog(this,
						new String("Error:  Invalid target CHAP name length. CHAP names must " +
						"be between " + Integer.toString(1) + " and " +
						Integer.toString(255) + " characters long."),
						"CHAP Configuration", 
						JOptionPane.ERROR_MESSAGE);
					return;
				} else if (targetSecretValid) {
					// validateSecret returns a bit mask, so one call reports both problems. For
					// example, a 3-character secret containing a space yields 3, and only the
					// length message is shown.
					int rc = validateSecret(TargetSecretTextField.getText().trim());
					if ((rc & INVALID_LENGTH) > 0) {
						JOptionPane.showMessageDialog(this,
							new String("Error:  Invalid target secret length. CHAP secrets must " +
							"be between " + Integer.toString(12) + " and " +
							Integer.toString(16) + " characters long."),
							"CHAP Configuration", 
							JOptionPane.ERROR_MESSAGE);
						return;
					} else if ((rc & INVALID_CHARS) > 0) {
						JOptionPane.showMessageDialog(this,
							new String("Error:  Invalid target secret.  " +
							"CHAP secrets can only contain the following the following characters:  " +
							"[a-z], [A-Z], [0-9], [.:-,]"),
							"CHAP Configuration", 
							JOptionPane.ERROR_MESSAGE);					
						return;
					}
				}
				// Method code 1 is set only after every flagged field has passed.
				properties.authInfo.setAuthenticationMethod(1);
				if (targetNameValid) {
					properties.authInfo.setTargetChapName(TargetChapTextField.getText().trim());
				}
				if (targetSecretValid) {
					properties.authInfo.setTargetChapSecret(TargetSecretTextField.getText().trim());
				}
				// One-way never carries initiator credentials, so those go out empty.
				properties.authInfo.setInitiatorChapName("");
				properties.authInfo.setInitiatorChapSecret("");
				properties.authInfo.setTargetNameValid(targetNameValid);
				properties.authInfo.setTargetSecretValid(targetSecretValid);
				break;
			// Runs the same target checks as one-way, then the same pair of checks for the
			// initiator name and secret, stopping at the first failure.
			case AUTH_METHOD_COMBO_BOX_MUTUAL:
				// Check for valid names and secrets
				if (targetNameValid &&
				    ((validateChapName(TargetChapTextField.getText().trim()) &
				    INVALID_LENGTH) > 0)) {
					JOptionPane.showMessageDialog(this,
						new String("Error:  Invalid target CHAP name length. CHAP names must " +
						"be between " + Integer.toString(1) + " and " +
						Integer.toString(255) + " characters long."),
						"CHAP Configuration", 
						JOptionPane.ERROR_MESSAGE);
					return;
				} else if (targetSecretValid) {
					int rc = validateSecret(TargetSecretTextField.getText().trim());
					if ((rc & INVALID_LENGTH) > 0) {
						JOptionPane.showMessageDialog(this,
							new String("Error:  Invalid target secret length. CHAP secrets must " +
							"be between " + Integer.toString(12) + " and " +
							Integer.toString(16) + " characters long."),
							"CHAP Configuration", 
							JOptionPane.ERROR_MESSAGE);
						return;
					} else if ((rc & INVALID_CHARS) > 0) {
						JOptionPane.showMessageDialog(this,
							new String("Error:  Invalid target secret.  " +
							"CHAP secrets can only contain the following the following characters:  " +
							"[a-z], [A-Z], [0-9], [.:-,]"),
							"CHAP Configuration", 
							JOptionPane.ERROR_MESSAGE);					
						return;
					}
				}
				// The initiator checks run only after the target checks have passed or been
				// skipped.
				if (initiatorNameValid &&
				    ((validateChapName(InitiatorChapTextField.getText().trim()) &
				    INVALID_LENGTH) > 0)) {
					JOptionPane.showMessageDialog(this,
						new String("Error:  Invalid initiator CHAP name length. CHAP names must " +
						"be between " + Integer.toString(1) + " and " +
						Integer.toString(255) + " characters long."),
						"CHAP Configuration", 
						JOptionPane.ERROR_MESSAGE);
					return;
				} else if (initiatorSecretValid) {
					int rc = validateSecret(InitiatorSecretTextField.getText().trim());
					if ((rc & INVALID_LENGTH) > 0) {
						JOptionPane.showMessageDialog(this,
							new String("Error:  Invalid initiator secret length. CHAP secrets must " +
							"be between " + Integer.toString(12) + " and " +
							Integer.toString(16) + " characters long."),
							"CHAP Configuration", 
							JOptionPane.ERROR_MESSAGE);
						return;
					} else if ((rc & INVALID_CHARS) > 0) {
						JOptionPane.showMessageDialog(this,
							new String("Error:  Invalid initiator secret.  " +
							"CHAP secrets can only contain the following the following characters:  " +
							"[a-z], [A-Z], [0-9], [.:-,]"),
							"CHAP Configuration", 
							JOptionPane.ERROR_MESSAGE);					
						return;
					}
				}
				// Method code 2 is set only after all flagged fields have passed.
				properties.authInfo.setAuthenticationMethod(2);
				if (targetNameValid) {
					properties.authInfo.setTargetChapName(TargetChapTextField.getText().trim());
				}
				if (targetSecretValid) {
					properties.authInfo.setTargetChapSecret(TargetSecretTextField.getText().trim());
				}
				if (initiatorNameValid) {
					properties.authInfo.setInitiatorChapName(InitiatorChapTextField.getText().trim());
				}
				if (initiatorSecretValid) {
					properties.authInfo.setInitiatorChapSecret(InitiatorSecretTextField.getText().trim());
				}
				properties.authInfo.setTargetNameValid(targetNameValid);
				properties.authInfo.setInitiatorNameValid(initiatorNameValid);
				properties.authInfo.setTargetSecretValid(targetSecretValid);
				properties.authInfo.setInitiatorSecretValid(initiatorSecretValid);
				break;
		}

		// Now do our API set call
		rv = rm.RmIscsiSetInitiatorProperties(target.getProxyAddress(), 
		    target.getMac(), properties);
		// rv is the result of the single device write just made, and 0 counts as success.
		if (rv == 0) {
			// changesPending must be false before getCnaInfo runs, or that method returns at once
			// without reloading. The reload also restores the secret placeholders.
			changesPending		= false;
			// Reset valid fields in case we have made some changes and unmade them
			targetNameValid		= false;
			initiatorNameValid	= false;
			targetSecretValid	= false;
			initiatorSecretValid= false;
			applyChangesButton.setEnabled(false);
			
			// getCnaInfo ends by clearing the flags again, because refilling the widgets fires the
			// listeners that set them.
			getCnaInfo();

			// Propagate the new name and alias to the logical HBAs under every port of this adapter
			adapter = (DefaultMutableTreeNode)hbaWare.getCurrentlySelectedNode().
					 getParent().getParent().getParent();
			
			// adapter is the node three levels above the current selection, so this step needs the
			// selection to sit that deep. Under each child of the adapter, only children whose
			// user object class is exactly IscsiPortInfo are used. Every child of those is treated
			// as an IscsiLogicalHbaInfo and gets the field texts as they stand, plus a
			// node-changed event so the tree repaints it.
			for (int i = 0; i < adapter.getChildCount(); i++) {
				port = (DefaultMutableTreeNode)adapter.getChildAt(i);
				for (int j = 0; j < port.getChildCount(); j++) {
					hba = (DefaultMutableTreeNode)port.getChildAt(j);
					// getClass().equals matches that exact class only, not subclasses.
					if (hba.getUserObject().getClass().
					    equals(IscsiPortInfo.class)) {
						for (int k = 0; k < hba.getChildCount(); k++) {
							currentNode = (DefaultMutableTreeNode)hba.getChildAt(k);
							hbaNode = (IscsiLogicalHbaInfo)currentNode.getUserObject();
							hbaNode.setIscsiInitiatorName(initiatorIscsiNameField.getText());
							hbaNode.setIscsiAlias(initiatorAliasField.getText());
							hbaWare.sendNodeChangedEvent(currentNode);
						}
					}
				}
			}
		} else {
			// After a failed write the edits stay in the form and Apply stays enabled so the user
			// can retry. The error box shows the returned code.
			changesPending = true;
			applyChangesButton.setEnabled(true);			
			JOptionPane.showMessageDialog(hbaWare,
				"Error " + Integer.toString(rv) + ": The specified configuration could not be saved.", 
				"Initiator Login Options", 
				JOptionPane.ERROR_MESSAGE);
		}
    }

    /**
     * Any typed key marks the target name for validation and sending on the next apply, even a key
     * that changes nothing. The three handlers below do the same for their own fields.
     */
    private void TargetChapTextFieldKeyTyped(KeyEvent evt) {
		changesPending = true;
		targetNameValid = true;
		applyChangesButton.setEnabled(true);		
    }

    private void TargetSecretTextFieldKeyTyped(KeyEvent evt) {
		changesPending 		= true;
		targetSecretValid 	= true;
		applyChangesButton.setEnabled(true);		
    }

    private void InitiatorChapTextFieldKeyTyped(KeyEvent evt) {
		changesPending 	= true;
		initiatorNameValid	= true;
		applyChangesButton.setEnabled(true);		
    }

    private void InitiatorSecretTextFieldKeyTyped(KeyEvent evt) {
		changesPending 		= true;
		initiatorSecretValid 	= true;
		applyChangesButton.setEnabled(true);		
    }

    /**
     * The combo handlers only mark the form changed, and apply reads the actual selections.
     */
    private void ImmediateDataComboBoxActionPerformed(ActionEvent evt) {
		changesPending = true;
		applyChangesButton.setEnabled(true);
    }

    private void HeaderDigestComboBoxActionPerformed(ActionEvent evt) {
		changesPending = true;
		applyChangesButton.setEnabled(true);
    }

    private void DataDigestComboBoxActionPerformed(ActionEvent evt) {
		changesPending = true;
		applyChangesButton.setEnabled(true);
    }

    /**
     * Clears the placeholder on entry so typing starts in an empty field. Any text that merely
     * begins with the placeholder is cleared as well.
     */
    private void TargetSecretTextFieldFocusGained(FocusEvent evt) {
		if (TargetSecretTextField.getText().startsWith(DEFAULT_SECRET_TEXT)) {
			TargetSecretTextField.setText("");
		}
    }

    private void InitiatorSecretTextFieldFocusGained(FocusEvent evt) {
		if (InitiatorSecretTextField.getText().startsWith(DEFAULT_SECRET_TEXT)) {
			InitiatorSecretTextField.setText("");
		}
    }

    /**
     * If a key was typed into the field, an emptied secret field stays empty. Its flag is then
     * set, so apply validates the empty secret and rejects it for falling below the 12-character
     * minimum.
     */
    private void TargetSecretTextFieldFocusLost(FocusEvent evt) {
    		// Restore a replacement of chars if field was not altered
		if (TargetSecretTextField.getText().equals("")) {
			// And if we don't have any current values set
			if (!targetSecretValid) {
				TargetSecretTextField.setText(DEFAULT_SECRET_TEXT);
			}
		}
    }

    /**
     * Applies the same rule to the initiator secret field.
     */
    private void InitiatorSecretTextFieldFocusLost(FocusEvent evt) {
    		// Restore a replacement of chars if field was not altered
		if (InitiatorSecretTextField.getText().equals("")) {
			// And if we don't have any current values set
			if (!initiatorSecretValid) {
				InitiatorSecretTextField.setText(DEFAULT_SECRET_TEXT);
			}	
		}
    }

	/**
	 * Entry point for showing a logical HBA. It stores the HBA, drops any pending edits and all
	 * CHAP flags so getCnaInfo will reload, and hides Apply when the frame is read-only. It then
	 * fills the form.
	 */
	public void fillOutForm(IscsiLogicalHbaInfo inIscsiTarget) {
		target = inIscsiTarget;
		changesPending		= false;
		targetNameValid		= false;
		initiatorNameValid	= false;
		targetSecretValid		= false;
		initiatorSecretValid	= false;
		applyChangesButton.setEnabled(false);
		applyChangesButton.setVisible(!(hbaWare.isReadOnly()));

		getCnaInfo();
	}
	
	// We should always call this method to set all values
	public void getCnaInfo() {

		// Reads the current properties into a fresh object and copies them into the widgets. The
		// read is skipped entirely while changesPending is set, so unsaved edits are not
		// overwritten; fillOutForm and a successful apply clear the flag first.
		IscsiInitiatorProperties	properties = new IscsiInitiatorProperties();
		int rv; 
		
		// Don't reload if we have edited the form
		if (changesPending) {
			return;
		}

		rv = rm.RmIscsiGetInitiatorProperties(target.getProxyAddress(), 
		    target.getMac(), properties);
		// Any nonzero result greys out the form and returns without resetting the flags.
		if (rv != 0) {
			disableAllFields();
			return;
		 }

		// Fields are enabled before values are set. The CHAP text fields are handled later,
		// through the method combo listener's call to updateAuthFields.
		enableAllFields();

		// setText on these two fields goes through MaxCharacterCheck, which marks the form
		// changed. The reset at the end of this method undoes that.
		initiatorIscsiNameField.setText(properties.getInitiatorScsiName());
		
		initiatorAliasField.setText(properties.getInitiatorAlias());

		if (properties.loginOptions.getImmediateData()) {
			ImmediateDataComboBox.setSelectedIndex(BOOLEAN_COMBO_BOX_INDEX_YES);
		} else {
			ImmediateDataComboBox.setSelectedIndex(BOOLEAN_COMBO_BOX_INDEX_NO);
		}

		switch (properties.loginOptions.getHeaderDigest()) {
			case 0:
			default:
				HeaderDigestComboBox.setSelectedIndex(HASH_DIGEST_COMBO_BOX_INDEX_NONE);
				break;
			case 1:
				HeaderDigestComboBox.setSelectedIndex(HASH_DIGEST_COMBO_BOX_INDEX_CRC32C);
				break;
		}

		switch (properties.loginOptions.getDataDigest()) {
			case 0:
			default:
				DataDigestComboBox.setSelectedIndex(HASH_DIGEST_COMBO_BOX_INDEX_NONE);
				break;
			case 1:
				DataDigestComboBox.setSelectedIndex(HASH_DIGEST_COMBO_BOX_INDEX_CRC32C);
				break;
		}
			
		// currentAuthMode takes the device's mode before the combo is set. The listener that
		// setSelectedIndex fires therefore treats that mode as the previous one and raises no
		// flags for an unchanged method.
		currentAuthMode = properties.authInfo.getAuthenticationMethod();
		switch (currentAuthMode) {
			case 0:
			default:
				AuthenticationMethodComboBox.setSelectedIndex(AUTH_METHOD_COMBO_BOX_NONE);
				break;
			case 1:
				AuthenticationMethodComboBox.setSelectedIndex(AUTH_METHOD_COMBO_BOX_ONE_WAY);
				// Names are filled after setSelectedIndex, because the listener's call to
				// updateAuthFields clears CHAP text. The secret is not copied into its field; the
				// placeholder is shown instead, unless the user is currently in that field.
				TargetChapTextField.setText(properties.authInfo.getTargetChapName());
				if (!TargetSecretTextField.hasFocus()) {
					TargetSecretTextField.setText(DEFAULT_SECRET_TEXT);
				}
				break;
			case 2:
				AuthenticationMethodComboBox.setSelectedIndex(AUTH_METHOD_COMBO_BOX_MUTUAL);
				TargetChapTextField.setText(properties.authInfo.getTargetChapName());
				if (!TargetSecretTextField.hasFocus()) {
					TargetSecretTextField.setText(DEFAULT_SECRET_TEXT);
				}
				InitiatorChapTextField.setText(properties.authInfo.getInitiatorChapName());
				if (!InitiatorSecretTextField.hasFocus()) {
					InitiatorSecretTextField.setText(DEFAULT_SECRET_TEXT);
				}
				break;
		}
		
		// Refilling fired the combo and document listeners, which set changesPending and the CHAP
		// flags and enabled Apply. These lines return the form to an unedited state.
		applyChangesButton.setEnabled(false);
		// Reset valid fields in case we have made some changes and unmade them
		changesPending		= false;
		targetNameValid		= false;
		initiatorNameValid	= false;
		targetSecretValid		= false;
		initiatorSecretValid	= false;
	}

	/**
	 * Used when the device read fails. It shows n/a in both name fields, resets every combo to its
	 * first entry and greys the form out. The combo values are set first, and the combos are
	 * disabled afterwards.
	 */
	public void disableAllFields() {
		initiatorIscsiNameField.setText("n/a");
		initiatorAliasField.setText("n/a");
		
		initiatorIscsiNameField.setEnabled					(false);
		initiatorIscsiNameField.setBackground(Color.LIGHT_GRAY);
		initiatorAliasField.setEnabled(false);
		initiatorAliasField.setBackground(Color.LIGHT_GRAY);

		viewDefaultLoginOptionsButton.setEnabled				(false);
		applyChangesButton.setEnabled					(false);
				
		ImmediateDataComboBox.setSelectedIndex		(BOOLEAN_COMBO_BOX_INDEX_YES);
		HeaderDigestComboBox.setSelectedIndex	    	(HASH_DIGEST_COMBO_BOX_INDEX_NONE);
		DataDigestComboBox.setSelectedIndex			(HASH_DIGEST_COMBO_BOX_INDEX_NONE);
		AuthenticationMethodComboBox.setSelectedIndex	(AUTH_METHOD_COMBO_BOX_NONE);

		// With None selected, this clears and greys all four CHAP fields.
		updateAuthFields();
		
		ImmediateDataComboBox.setEnabled				(false);
		HeaderDigestComboBox.setEnabled					(false);
		DataDigestComboBox.setEnabled					(false);
		AuthenticationMethodComboBox.setEnabled			(false);

		// The setters above fired listeners that marked the form dirty; clear that again.
		applyChangesButton.setEnabled					(false);
		changesPending		= false;
	}

	/**
	 * Re-enables the editable widgets after a successful read, though they stay disabled when the
	 * frame is read-only. The CHAP text fields and Apply are left to updateAuthFields and the edit
	 * listeners.
	 */
	public void enableAllFields() {
		viewDefaultLoginOptionsButton.setEnabled				(true);
		initiatorIscsiNameField.setBackground	(Color.WHITE);
		initiatorAliasField.setBackground		(Color.WHITE);
		initiatorAliasField.setEnabled		(!(hbaWare.isReadOnly()));
		initiatorIscsiNameField.setEnabled	(!(hbaWare.isReadOnly()));
		ImmediateDataComboBox.setEnabled	(!(hbaWare.isReadOnly()));
		HeaderDigestComboBox.setEnabled		(!(hbaWare.isReadOnly()));
		DataDigestComboBox.setEnabled		(!(hbaWare.isReadOnly()));
		AuthenticationMethodComboBox.setEnabled	(!(hbaWare.isReadOnly()));
	}
	
	/**
	 * Sets the enabled state, background and text of the four CHAP fields from the selected
	 * method. None disables and empties all four; one-way enables the target pair and empties the
	 * initiator pair; Mutual enables all four and keeps their text.
	 */
	public void updateAuthFields() {
		switch (AuthenticationMethodComboBox.getSelectedIndex()) {
			case AUTH_METHOD_COMBO_BOX_NONE:
			default:
				InitiatorChapTextField.setEnabled(false);
				InitiatorSecretTextField.setEnabled(false);
				InitiatorChapTextField.setBackground(Color.LIGHT_GRAY);
				InitiatorSecretTextField.setBackground(Color.LIGHT_GRAY);
				TargetChapTextField.setEnabled(false);
				TargetSecretTextField.setEnabled(false);
				TargetChapTextField.setBackground(Color.LIGHT_GRAY);
				TargetSecretTextField.setBackground(Color.LIGHT_GRAY);
				InitiatorChapTextField.setText("");
				InitiatorSecretTextField.setText("");
				TargetChapTextField.setText("");
				TargetSecretTextField.setText("");
				break;
			case AUTH_METHOD_COMBO_BOX_ONE_WAY:
				InitiatorChapTextField.setEnabled(false);
				InitiatorSecretTextField.setEnabled(false);
				InitiatorChapTextField.setBackground(Color.LIGHT_GRAY);
				InitiatorSecretTextField.setBackground(Color.LIGHT_GRAY);
				TargetChapTextField.setEnabled(true);
				TargetSecretTextField.setEnabled(true);
				TargetChapTextField.setBackground(Color.WHITE);
				TargetSecretTextField.setBackground(Color.WHITE);
				InitiatorChapTextField.setText("");
				InitiatorSecretTextField.setText("");
				break;
			case AUTH_METHOD_COMBO_BOX_MUTUAL:
				InitiatorChapTextField.setEnabled(true);
				InitiatorSecretTextField.setEnabled(true);
				InitiatorChapTextField.setBackground(Color.WHITE);
				InitiatorSecretTextField.setBackground(Color.WHITE);
				TargetChapTextField.setEnabled(true);
				TargetSecretTextField.setEnabled(true);
				TargetChapTextField.setBackground(Color.WHITE);
				TargetSecretTextField.setBackground(Color.WHITE);
				break;
		}
	}

	/**
	 * Returns a bit mask: INVALID_LENGTH when the length falls outside 12 to 16, INVALID_CHARS
	 * when any character is not a letter, digit or one of . , : -, or 0 when both rules hold.
	 * Example: "abcd-1234.xy" has 12 allowed characters and gives 0, "short" gives 1, and a
	 * 13-character secret containing a space gives 2. An empty string fails only the length rule.
	 */
	private int validateSecret(String inStr) {
		int rv = 0;
		
		if (inStr.length() < 12 || 
		    inStr.length() > 16) {
			rv  = INVALID_LENGTH;
		}
		
		if (!Pattern.matches("[0-9a-zA-Z.,:-]*", inStr)) {
			rv = rv | INVALID_CHARS;
		}
		
		return rv;
	}

	/**
	 * Checks only length: 1 to 255 characters return 0, and anything else returns INVALID_LENGTH,
	 * with any characters accepted. Callers pass trimmed text, so a name made only of spaces
	 * counts as empty.
	 */
	private int validateChapName(String inStr) {

		int rv = 0;
		
		if (inStr.length() < 1 || 
		    inStr.length() > 255) {
			rv  = INVALID_LENGTH;
		}
		
		return rv;
	}
	
	/**
	 * True from the first edit until a successful apply, a fillOutForm call or a completed reload.
	 */
	public boolean areChangesPending() {
		return changesPending;
	}

	/**
	 * Runs the same path as clicking Apply, including its validation dialogs. A disabled button
	 * model ignores the press, so nothing happens while Apply is disabled.
	 */
	public void fireSaveChanges() {
		applyChangesButton.doClick();
	}
	
	/**
	 * Document for the name and alias fields. It refuses any insert that would make the text
	 * longer than maxlen, and marks the form changed on every accepted insert and every removal.
	 * As an inner class, it reaches the panel's changesPending, applyChangesButton and hbaWare
	 * directly.
	 */
	class MaxCharacterCheck extends PlainDocument {
		/**
		 * The field this document belongs to. Its current text length is the base for the limit
		 * check.
		 */
		private JTextField textField;
		/**
		 * Largest total length allowed. It also selects the error text, with any value above 100
		 * giving the iSCSI name message.
		 */
		int maxlen;

		public MaxCharacterCheck(JTextField inJTextField, int inInt) {
			textField	= inJTextField;
			maxlen		= inInt;
		}
		
		public void insertString(int offset, String str, AttributeSet attr) 
			throws BadLocationException {
			// The check uses the length after the insert, so a paste that would push the text
			// past maxlen is refused.
			if (textField.getText().length() + str.length() > maxlen) {
				// A refused insert changes nothing, beeps and shows a box naming the field.
				// Example: an alias of 30 characters plus a 2-character paste totals 32, which is
				// above 31, so nothing is inserted.
				Toolkit.getDefaultToolkit().beep();
				
				if (maxlen > 100 ) {
					JOptionPane.showMessageDialog(hbaWare,
						"Initiator iSCSI Name limited to " + maxlen + " characters.",
						"Max Character Limit Exceeded",
						JOptionPane.ERROR_MESSAGE);
				} else {
					JOptionPane.showMessageDialog(hbaWare,
						"Initiator Alias limited to " + maxlen + " characters.",
						"Max Character Limit Exceeded",
						JOptionPane.ERROR_MESSAGE);
				}
			} else {
				// Only accepted inserts mark the form changed, and setText calls from getCnaInfo
				// and disableAllFields land here too.
				changesPending		= true;
				applyChangesButton.setEnabled(true);
				super.insertString(offset, str.toString(), attr);
			}
		}
		
		/**
		 * Every removal counts as an edit, including the clearing that setText does before
		 * inserting new text.
		 */
		public void remove(int offset, int len) throws BadLocationException {
			changesPending		= true;
			applyChangesButton.setEnabled(true);
			super.remove(offset, len);
		}
	}

    private javax.swing.JComboBox AuthenticationMethodComboBox;
    private javax.swing.JLabel AuthenticationMethodLabel;
    private javax.swing.JPanel AuthenticationPanel;
    private javax.swing.JComboBox DataDigestComboBox;
    private javax.swing.JLabel DataDigestLabel;
    private javax.swing.JComboBox HeaderDigestComboBox;
    private javax.swing.JLabel HeaderDigestLabel;
    private javax.swing.JComboBox ImmediateDataComboBox;
    private javax.swing.JLabel ImmediateDataLabel;
    private javax.swing.JLabel InitiatorChapLabel;
    private javax.swing.JTextField InitiatorChapTextField;
    private javax.swing.JLabel InitiatorSecretLabel;
    private javax.swing.JTextField InitiatorSecretTextField;
    private javax.swing.JLabel TargetChapLabel;
    private javax.swing.JTextField TargetChapTextField;
    private javax.swing.JLabel TargetSecretLabel;
    private javax.swing.JTextField TargetSecretTextField;
    private javax.swing.JButton applyChangesButton;
    private javax.swing.JTextField initiatorAliasField;
    private javax.swing.JLabel initiatorAliasLabel;
    private javax.swing.JTextField initiatorIscsiNameField;
    private javax.swing.JLabel initiatorIscsiNameLabel;
    private javax.swing.JPanel initiatorLoginOptionsPanel;
    private javax.swing.JPanel iscsiNamePanel;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JButton viewDefaultLoginOptionsButton;
   	/**
   	 * The Close button and its panel are built once in the constructor and reused by every
   	 * default-options dialog.
   	 */
   	private javax.swing.JButton closeButton;
	private javax.swing.JPanel buttonPanel;
	/**
	 * The most recent default-options dialog, replaced each time one is opened.
	 */
	private javax.swing.JDialog dialog;
	
	// Simple field change/go bit
	private boolean changesPending		= false;
	/**
	 * Each of these four flags is set when its CHAP field is typed into, or when a method change
	 * requires the field. Apply validates and sends a name or secret only when its flag is true.
	 * fillOutForm, getCnaInfo and a successful apply all clear the four flags.
	 */
	private boolean targetNameValid		= false;
	private boolean initiatorNameValid	= false;
	private boolean targetSecretValid	= false;
	private boolean initiatorSecretValid= false;
	/**
	 * Method code last loaded or chosen, used by the method listener to decide which flags to
	 * raise. getCnaInfo sets it to the device's code, the listener sets 0 for None and 1 for
	 * one-way, and selecting Mutual in the listener leaves it unchanged.
	 */
	private int currentAuthMode			= 0;
	
	/**
	 * Indices into the Yes/No combo model, which must follow its item order.
	 */
	private static final int BOOLEAN_COMBO_BOX_INDEX_YES = 0;
	private static final int BOOLEAN_COMBO_BOX_INDEX_NO = 1;

	/**
	 * Indices into both digest combo models, equal to the digest codes 0 and 1 sent and received.
	 */
	private static final int HASH_DIGEST_COMBO_BOX_INDEX_NONE = 0;
	private static final int HASH_DIGEST_COMBO_BOX_INDEX_CRC32C = 1;

	/**
	 * Indices into the method combo, numerically equal to the method codes sent and received.
	 */
	private static final int AUTH_METHOD_COMBO_BOX_NONE = 0;
	private static final int AUTH_METHOD_COMBO_BOX_ONE_WAY = 1;
	private static final int AUTH_METHOD_COMBO_BOX_MUTUAL = 2;

	/**
	 * Placeholder shown in secret fields instead of a secret. The focus handlers clear and restore
	 * it.
	 */
	private static final String DEFAULT_SECRET_TEXT = "********";
	
	/**
	 * Bit flags that validateSecret combines, so one result can carry both. Callers test them with
	 * a bitwise and against the returned value.
	 */
	private static final int INVALID_LENGTH = 0x01;
	private static final int INVALID_CHARS  = 0x02;
}
