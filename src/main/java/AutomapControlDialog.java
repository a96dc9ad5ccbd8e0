/*
 * Builds a Swing panel that shows, for one port described by a PortInfo, which binding types the
 * port can use and whether automapping is on, and writes the user's choice back through RmStub.
 * The constructor queries the port twice through rmapi. The first answer decides which bind-type
 * radio buttons are enabled; the second decides which buttons start selected and is kept in
 * bindingSupport. It then groups the buttons so that each group allows one choice, lays out titled
 * sub-panels with GridBagLayout and adds them to this panel. saveSettings reads the buttons back
 * into that same bindingSupport object and sends it to the port.
 */
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

//----------------------------------------------------------------------
//	AutomapControlDialog
//----------------------------------------------------------------------
class AutomapControlDialog extends javax.swing.JPanel {

    /**
     * Every rmapi query here is keyed by the target's proxy address and port WWN, the same pair
     * saveSettings later uses. Of the two dialog buttons passed in, only okButton is changed in
     * the constructor.
     */
    public AutomapControlDialog(PortInfo target, RmStub rmapi, javax.swing.JButton okButton, javax.swing.JButton cancelButton) {

        this.target = target;
        this.rmapi = rmapi;

        this.okButton = okButton;
        this.cancelButton = cancelButton;

        bindTypeWwnnRadioButton.setMnemonic('w');
        bindTypeWwpnRadioButton.setMnemonic('p');
        bindTypeDidRadioButton.setMnemonic('i');
        
        
        automapEnabledRadioButton.setMnemonic('e');
        automapDisabledRadioButton.setMnemonic('d');
        
        
        
        
        // bc is filled by RmGetBindingCapability as an out parameter and describes what the port
        // can do; it controls only which buttons are enabled, never which are selected.
        BindingCapability bc = new BindingCapability();
        rmapi.RmGetBindingCapability(this.target.getProxyAddress(), this.target.getPortWWN(), bc);
        rmapi.RmGetDriverType(this.target.getProxyAddress(), this.target.getPortWWN());

        
        // A bind type the port cannot use is disabled rather than removed, so all three options
        // stay visible in the panel.
        if (bc.canBindToWwpn()) {
            bindTypeWwpnRadioButton.setEnabled(true);
            
        } else {
            bindTypeWwpnRadioButton.setEnabled(false);
        }    

        if (bc.canBindToWwnn()) {
            bindTypeWwnnRadioButton.setEnabled(true);
        } else {
            bindTypeWwnnRadioButton.setEnabled(false);
        }    

        if (bc.canBindToDid()) {
            bindTypeDidRadioButton.setEnabled(true);
       } else {
            bindTypeDidRadioButton.setEnabled(false);
            this.okButton.setEnabled(true);
        }    
        
        // bindingSupport holds the port's current settings and is kept as a field because
        // saveSettings overwrites its flags and resends this same object.
        bindingSupport = new BindingCapability();

        rmapi.RmGetBindingSupport(this.target.getProxyAddress(), this.target.getPortWWN(), 0, bindingSupport);

        // Selection comes from bindingSupport and enabling from bc, so a button can start out both
        // selected and disabled; the buttons are not yet grouped here, so several may be selected
        // at this point.
        if(bindingSupport.canBindToWwpn()) {
            bindTypeWwpnRadioButton.setSelected(true);
        }
        if(bindingSupport.canBindToWwnn()) {
            bindTypeWwnnRadioButton.setSelected(true);
        }
        if(bindingSupport.canBindToDid()) {
            bindTypeDidRadioButton.setSelected(true);
        }
        // One automap button is selected on either branch, so the automap group always starts with
        // a selection.
        if(bindingSupport.isAutomappingEnabled()) {
            automapEnabledRadioButton.setSelected(true);
        } else {
            automapDisabledRadioButton.setSelected(true);
        }

        // ButtonGroup.add keeps the first selected button it receives and deselects any selected
        // button added later, so the add order sets priority: if the port reports both WWPN and
        // D_ID, WWPN stays selected and D_ID is cleared.
        bindTypeButtonGroup.add(bindTypeWwpnRadioButton);
        bindTypeButtonGroup.add(bindTypeWwnnRadioButton);
        bindTypeButtonGroup.add(bindTypeDidRadioButton);


        automapButtonGroup.add(automapEnabledRadioButton);
        automapButtonGroup.add(automapDisabledRadioButton);

        lunAutomappingButtonGroup.add(lunAutomappingEnabledRadioButton);
        lunAutomappingButtonGroup.add(lunAutomappingDisabledRadioButton);

        lunUnmaskingButtonGroup.add(lunUnmaskingEnabledRadioButton);
        lunUnmaskingButtonGroup.add(lunUnmaskingEnabledRadioButton);
     
        bindTypeWwpnRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(bindTypeWwpnRadioButton.isSelected()) {
                    
                }
            }
        });
        bindTypeWwnnRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(bindTypeWwnnRadioButton.isSelected()) {
                   
                }
            }
        });
        bindTypeDidRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(bindTypeDidRadioButton.isSelected()) {
                   
                }
            }
        });
   
        automapEnabledRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(automapEnabledRadioButton.isSelected()) {
                    
                    
                }
            }
       });
       automapDisabledRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(automapDisabledRadioButton.isSelected()) {
                   
                    
                }
            }
       });
       
       lunAutomappingEnabledRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(lunAutomappingEnabledRadioButton.isSelected()) {
                    
                    
                }
            }
       });
       lunAutomappingDisabledRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(lunAutomappingDisabledRadioButton.isSelected()) {
                   
                    
                }
            }
       });
       lunUnmaskingEnabledRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(lunUnmaskingEnabledRadioButton.isSelected()) {
                    
                    
                }
            }
       });
       lunUnmaskingDisabledRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(lunUnmaskingDisabledRadioButton.isSelected()) {
                   
                    
                }
            }
       });
   
       
       // Each option group gets its own titled, etched-border sub-panel with GridBagLayout; one
       // constraints object is reused and only gridy changes between adds, which works because the
       // layout copies the constraints on each add.
       javax.swing.JPanel bindTypePanel = new javax.swing.JPanel();
       bindTypePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Bind Type"));
       
       java.awt.GridBagLayout bindTypePanelLayout = new java.awt.GridBagLayout();
       java.awt.GridBagConstraints btplgbc = new java.awt.GridBagConstraints();
       java.awt.GridBagConstraints btpcgbc = new java.awt.GridBagConstraints();
       bindTypePanel.setLayout(bindTypePanelLayout);
       btpcgbc.fill = java.awt.GridBagConstraints.BOTH;
       
       // Insets of 15 on the left and 10 on the right indent the buttons from the border, and
       // weights of 100 let the rows share any extra space.
       btpcgbc.insets = new Insets(0, 15, 0, 10);
              
       btpcgbc.gridwidth = 1;
       btpcgbc.gridheight = 1;
       btpcgbc.gridx = 0;
       btpcgbc.gridy = 0;
       btpcgbc.weightx = 100;
       btpcgbc.weighty = 100;
              
       bindTypePanel.add(bindTypeWwpnRadioButton, btpcgbc);   
       btpcgbc.gridy = 1;
       bindTypePanel.add(bindTypeWwnnRadioButton, btpcgbc);   
       btpcgbc.gridy = 2;
       bindTypePanel.add(bindTypeDidRadioButton, btpcgbc);   

       javax.swing.JPanel automapPanel = new javax.swing.JPanel();
       automapPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Automapping"));
       
       java.awt.GridBagLayout amplgbc = new java.awt.GridBagLayout();
       java.awt.GridBagConstraints ampcgbc = new java.awt.GridBagConstraints();
       automapPanel.setLayout(amplgbc);
       ampcgbc.fill = java.awt.GridBagConstraints.BOTH;
       
       
       // The automap panel gives its first row 10 pixels above the Enabled button.
       ampcgbc.insets = new Insets(10, 15, 0, 10);       
       ampcgbc.gridwidth = 1;
       ampcgbc.gridheight = 1;
       ampcgbc.gridx = 0;
       ampcgbc.gridy = 0;
       ampcgbc.weightx = 100;
       ampcgbc.weighty = 100;
              
       automapPanel.add(automapEnabledRadioButton, ampcgbc);   
       ampcgbc.gridy = 1;
       // A new Insets object replaces the old one for the second row only, giving 30 pixels below
       // Disabled; Enabled keeps its 10-pixel top inset because its constraints were already
       // copied when it was added.
       ampcgbc.insets = new Insets(0, 15, 30, 10);
       automapPanel.add(automapDisabledRadioButton, ampcgbc);   

       

       
       // The LUN panels place Enabled and Disabled side by side by advancing gridx instead of
       // gridy.
       javax.swing.JPanel lunAutoMappingPanel = new javax.swing.JPanel();
       lunAutoMappingPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "LUN Automapping"));
       
       java.awt.GridBagLayout lunamplgbc = new java.awt.GridBagLayout();
       java.awt.GridBagConstraints lunampcgbc = new java.awt.GridBagConstraints();
       lunAutoMappingPanel.setLayout(lunamplgbc);
       lunampcgbc.fill = java.awt.GridBagConstraints.BOTH;
       
       lunampcgbc.insets = new Insets(0, 15, 0, 10);
       
       lunampcgbc.gridwidth = 1;
       lunampcgbc.gridheight = 1;
       lunampcgbc.gridx = 0;
       lunampcgbc.gridy = 0;
       lunampcgbc.weightx = 100;
       lunampcgbc.weighty = 100;
              
       lunAutoMappingPanel.add(lunAutomappingEnabledRadioButton, lunampcgbc); 
       lunampcgbc.gridx = 1;
       lunampcgbc.insets = new Insets(0, 15, 0, 10);
       lunAutoMappingPanel.add(lunAutomappingDisabledRadioButton, lunampcgbc); 

      
       javax.swing.JPanel lunUnmaskingPanel = new javax.swing.JPanel();
       lunUnmaskingPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "LUN Unmasking"));
       


       java.awt.GridBagLayout lunumplgbc = new java.awt.GridBagLayout();
       java.awt.GridBagConstraints lunumpcgbc = new java.awt.GridBagConstraints();
       lunUnmaskingPanel.setLayout(lunumplgbc);
       lunumpcgbc.fill = java.awt.GridBagConstraints.BOTH;
      
       lunumpcgbc.insets = new Insets(0, 15, 0, 10);
       
       lunumpcgbc.gridwidth = 1;
       lunumpcgbc.gridheight = 1;
       lunumpcgbc.gridx = 0;
       lunumpcgbc.gridy = 0;
       lunumpcgbc.weightx = 100;
       lunumpcgbc.weighty = 100;
              
       lunUnmaskingPanel.add(lunUnmaskingEnabledRadioButton, lunumpcgbc);   
       lunumpcgbc.gridx = 1;
       lunumpcgbc.insets = new Insets(0, 15, 0, 10);
       lunUnmaskingPanel.add(lunUnmaskingDisabledRadioButton, lunumpcgbc);   

   
       // contentPanel places Automapping at column 0 and Bind Type at column 1 of row 0, each with
       // a 10-pixel margin on every side.
       javax.swing.JPanel contentPanel = new javax.swing.JPanel();
       java.awt.GridBagLayout contentPanelLayout = new java.awt.GridBagLayout();
       java.awt.GridBagConstraints contentPanelConstraints = new java.awt.GridBagConstraints();
       contentPanel.setLayout(contentPanelLayout);
       contentPanelConstraints.fill = java.awt.GridBagConstraints.BOTH;
       
       contentPanelConstraints.weightx = 100;
       contentPanelConstraints.weighty = 100;
       contentPanelConstraints.insets = new Insets(10, 10, 10, 10);
        
       contentPanelConstraints.gridx = 0;
       contentPanelConstraints.gridy = 0;
       contentPanel.add(automapPanel, contentPanelConstraints);
       contentPanelConstraints.gridx = 1;
       contentPanel.add(bindTypePanel, contentPanelConstraints);

       contentPanelConstraints.gridx = 0;
       contentPanelConstraints.gridy = 1; 
       contentPanelConstraints.gridwidth = 2;


       
       contentPanelConstraints.gridy = 2; 
       
       // This panel keeps JPanel's default FlowLayout, so contentPanel is shown at its preferred
       // size rather than stretched to fill the panel.
       add(contentPanel);
        
    }

    //----------------------------------------------------------------------
    //	AutomapControlDialogListener
    //----------------------------------------------------------------------
    class AutomapControlDialogListener implements javax.swing.event.DocumentListener {
        //------------------------------------------------------
        //	insertUpdate
        //------------------------------------------------------
        public void insertUpdate(javax.swing.event.DocumentEvent evt) {
        }
        //------------------------------------------------------
        //	removeUpdate
        //------------------------------------------------------
        public void removeUpdate(javax.swing.event.DocumentEvent evt) {
        }
        //------------------------------------------------------
        //	changedUpdate
        //------------------------------------------------------
        public void changedUpdate(javax.swing.event.DocumentEvent evt) {
        }
    }

    /**
     * All radio buttons start unselected; the constructor alone decides their initial enabled and
     * selected state.
     */
    JPanel bindTypeButtonPanel = new JPanel(new java.awt.BorderLayout());
    ButtonGroup bindTypeButtonGroup = new ButtonGroup();
    JRadioButton bindTypeWwpnRadioButton = new JRadioButton("WWPN", false);
    JRadioButton bindTypeWwnnRadioButton = new JRadioButton("WWNN", false);
    JRadioButton bindTypeDidRadioButton = new JRadioButton("D_ID", false);
    
    JPanel automapButtonPanel = new JPanel(new java.awt.BorderLayout());
    ButtonGroup automapButtonGroup = new ButtonGroup();
    JRadioButton automapEnabledRadioButton = new JRadioButton("Enabled", false);
    JRadioButton automapDisabledRadioButton = new JRadioButton("Disabled", false);

    JPanel lunAutomappingButtonPanel = new JPanel(new java.awt.BorderLayout());
    ButtonGroup lunAutomappingButtonGroup = new ButtonGroup();
    JRadioButton lunAutomappingEnabledRadioButton = new JRadioButton("Enabled", false);
    JRadioButton lunAutomappingDisabledRadioButton = new JRadioButton("Disabled", false);

    JPanel lunUnmaskingButtonPanel = new JPanel(new java.awt.BorderLayout());
    ButtonGroup lunUnmaskingButtonGroup = new ButtonGroup();
    JRadioButton lunUnmaskingEnabledRadioButton = new JRadioButton("Enabled", false);
    JRadioButton lunUnmaskingDisabledRadioButton = new JRadioButton("Disabled", false);

    /**
     * target and rmapi are set once in the constructor and reused by saveSettings to address the
     * same port.
     */
    PortInfo target;
    RmStub rmapi;
    javax.swing.JButton cancelButton;
    javax.swing.JButton okButton;

    /**
     * Shared between the constructor, which fills it from the port, and saveSettings, which
     * overwrites its flags and sends it back.
     */
    BindingCapability bindingSupport;


    private java.awt.Cursor defaultCursor, waitCursor;

    /**
     * Copies the selection state of the three bind-type buttons and of the automap Enabled button
     * into bindingSupport, passing back its own binding-configured flag so that value is
     * unchanged, then sends the object to the port. The method returns rmapi's result; the initial
     * 0 is always replaced. A disabled button that is selected still counts as selected here.
     */
    public int saveSettings() {
        int status = 0;
        
        this.bindingSupport.SetBindingCapability(bindTypeWwpnRadioButton.isSelected(), bindTypeWwnnRadioButton.isSelected(), bindTypeDidRadioButton.isSelected(), automapEnabledRadioButton.isSelected(), this.bindingSupport.isBindingConfigured());
        status = rmapi.RmSetBindingSupport(target.getProxyAddress(), target.getPortWWN(), this.bindingSupport);
        return status;
    }
        
}
