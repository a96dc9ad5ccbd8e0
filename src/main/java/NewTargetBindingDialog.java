/*
 * Builds a panel for creating a persistent target binding on a port, and applies that binding
 * through saveSettings. The constructor reads the driver type and the bus and target ID ranges
 * from the RmStub, builds hex-only input fields and ID combo boxes, and clicks the radio button
 * that matches the starting bind type. The radio listeners set currentBindType (2 for WWPN, 4 for
 * WWNN, 1 for D_ID) and enable only that row's fields. Radio changes and edits in
 * HexIntegerDocument call resolveOKButton, which toggles the caller's OK button. saveSettings
 * reads the same type and fields, fills targetMapping, checks the existing nodes and sends the
 * binding.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class NewTargetBindingDialog extends JPanel
{
    /**
     * Eight one-byte hex fields per WWN, laid out left to right; saveSettings reads them in index
     * order into an eight-entry array.
     */
    JTextField targetWwpnField[] = new JTextField[8];
    JTextField targetWwnnField[] = new JTextField[8];
    /**
     * A one-element array holding the single D_ID field.
     */
    JTextField targetDidField[] = new JTextField[1];
    JPanel toggleButtonPanel = new JPanel(new BorderLayout());
    ButtonGroup toggleButtonGroup = new ButtonGroup();

    JRadioButton byWwpnRadioButton = new JRadioButton( "WWPN", false );
    JRadioButton byWwnnRadioButton = new JRadioButton( "WWNN", false);
    JRadioButton byDidRadioButton = new JRadioButton( "D_ID", false);

    JLabel busIDLabel = new JLabel("Bus ID:");
    JComboBox busIDBox;
    Object busIdItems[];

    JLabel targetIDLabel = new JLabel("Target ID:");
    JComboBox targetIDBox;
    Object targetIdItems[];

    RmStub rmapi = null;
    JButton cancelButton = null;
    JButton okButton = null;

    PortInfo target = null;
    TargetMapping targetMapping = null;

    /**
     * Bind type code shared by the radio listeners, resolveOKButton and saveSettings: 1 is D_ID, 2
     * is WWPN and 4 is WWNN; other values match no case in their switches.
     */
    int currentBindType;
    /**
     * Inclusive range limits taken from RmGetRangeValues; a combo-box index plus the matching
     * minimum gives the ID, and saveSettings relies on this.
     */
    int minBus;
    int maxBus;
    int minTarget;
    int maxTarget;
    /**
     * When nonzero, the bus combo listener drops the highest target ID while the highest bus is
     * selected.
     */
    int simulatedDevice;

    private Cursor defaultCursor;
    private Cursor waitCursor;

// Constructor
    public NewTargetBindingDialog(PortInfo target, TargetMapping targetMapping, int currBindType, RmStub rmapi, JButton okButton, JButton cancelButton)
    {
        this.target = target;
        this.targetMapping = targetMapping;
        this.currentBindType = currBindType;
        this.rmapi = rmapi;
        this.okButton = okButton;
        this.cancelButton = cancelButton;

        byWwpnRadioButton.setMnemonic('p');
        byWwnnRadioButton.setMnemonic('n');
        byDidRadioButton.setMnemonic('d');

        busIDLabel.setDisplayedMnemonic('b');
        targetIDLabel.setDisplayedMnemonic('t');

        // Limited to six hex digits, so the value is at most FFFFFF and the parseInt calls in
        // saveSettings cannot overflow an int.
        targetDidField[0] = new JTextField(10);
        targetDidField[0].setBackground(Color.white);
        targetDidField[0].setDocument(new HexIntegerDocument(targetDidField[0], 6));

        for (int ii=0; ii<8; ii++)
        {
            targetWwpnField[ii] = new JTextField(3);
            targetWwpnField[ii].setBackground(Color.white);
            targetWwpnField[ii].setHorizontalAlignment(JTextField.CENTER);
            // Each byte field takes at most two hex digits, and HexIntegerDocument moves focus on
            // when one fills, so typing runs across the eight fields.
            targetWwpnField[ii].setDocument(new HexIntegerDocument(targetWwpnField[ii], 2));

            targetWwnnField[ii] = new JTextField(3);
            targetWwnnField[ii].setBackground(Color.white);
            targetWwnnField[ii].setHorizontalAlignment(JTextField.CENTER);
            targetWwnnField[ii].setDocument(new HexIntegerDocument(targetWwnnField[ii], 2));
        }

        // Driver type 0 allows binding by WWPN only.
        if (rmapi.RmGetDriverType(target.getProxyAddress(), target.getPortWWN())==0)
        {
            byWwnnRadioButton.setEnabled(false);
            byDidRadioButton.setEnabled(false);
        }
        else
        {
            byWwnnRadioButton.setEnabled(true);
            byDidRadioButton.setEnabled(true);
        }

        // OK starts disabled and is switched afterwards by resolveOKButton.
        this.okButton.setEnabled(false);
        this.cancelButton.setEnabled(true);

        BindingCapability bindingCap = new BindingCapability();

        // Fills bindingCap with the port's bus and target ID ranges and the value returned by
        // getSimulatedDevice.
        rmapi.RmGetRangeValues(target.getProxyAddress(), target.getPortWWN(), bindingCap);
        minBus = bindingCap.getBusMinimum();
        maxBus = bindingCap.getBusMaximum();
        minTarget = bindingCap.getTargetMinimum();
        maxTarget = bindingCap.getTargetMaximum();
        simulatedDevice = bindingCap.getSimulatedDevice();

        // One string item per ID in the inclusive range, so item index equals ID minus minBus; for
        // example, minBus 0 and maxBus 7 give the eight items 0 to 7.
        busIdItems = new Object[maxBus-minBus + 1];

        for (int ii=minBus; ii<=maxBus; ii++)
            busIdItems[ii - minBus] = Integer.toString(ii);

        busIDBox = new JComboBox(busIdItems);
        busIDLabel.setLabelFor(busIDBox);
        busIDBox.setBackground(Color.white);                
        // The item listener is added further down, so this first selection does not run it.
        busIDBox.setSelectedIndex(0);

        // The same index rule as the bus list applies: index equals target ID minus minTarget.
        targetIdItems = new Object[maxTarget-minTarget + 1];

        for (int ii=minTarget; ii<=maxTarget; ii++)
            targetIdItems[ii - minTarget] = Integer.toString(ii);

        targetIDBox = new JComboBox(targetIdItems);
        targetIDLabel.setLabelFor(targetIDBox);
        targetIDBox.setBackground(Color.white);
        targetIDBox.setSelectedIndex(0);

        // Grouping makes the three radios exclusive, so only one bind type's fields are enabled at
        // a time.
        toggleButtonGroup.add(byWwpnRadioButton);
        toggleButtonGroup.add(byWwnnRadioButton);
        toggleButtonGroup.add(byDidRadioButton);

        byWwpnRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Enables only the WWPN row, greys the WWNN row and the D_ID field, then re-checks
                // OK for the new type.
                if (byWwpnRadioButton.isSelected())
                {
                    currentBindType = 2;
                    for (int ii=0; ii<8; ii++)
                    {
                        targetWwpnField[ii].setBackground(Color.white);
                        targetWwnnField[ii].setBackground(Color.lightGray);
                        targetWwpnField[ii].setEnabled(true);
                        targetWwnnField[ii].setEnabled(false);
                    }
                    targetDidField[0].setBackground(Color.lightGray);
                    targetDidField[0].setEnabled(false);
                    byWwpnRadioButton.transferFocus();

                    resolveOKButton();
                }
            }
         });

        byWwnnRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Mirror of the WWPN listener for the WWNN row, with type code 4.
                if (byWwnnRadioButton.isSelected())
                {
                    currentBindType = 4;
                    for (int ii=0; ii<8; ii++)
                    {
                        targetWwnnField[ii].setBackground(Color.white);
                        targetWwpnField[ii].setBackground(Color.lightGray);
                        targetWwnnField[ii].setEnabled(true);
                        targetWwpnField[ii].setEnabled(false);
                    }
                    targetDidField[0].setBackground(Color.lightGray);
                    targetDidField[0].setEnabled(false);
                    byWwnnRadioButton.transferFocus();

                    resolveOKButton();
                }
            }
         });

        byDidRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Enables only the D_ID field, with type code 1, and greys both WWN rows.
                if (byDidRadioButton.isSelected())
                {
                    currentBindType = 1;
                    targetDidField[0].setBackground(Color.white);
                    targetDidField[0].setEnabled(true);
                    for (int ii=0; ii<8; ii++)
                    {
                        targetWwpnField[ii].setBackground(Color.lightGray);
                        targetWwnnField[ii].setBackground(Color.lightGray);
                        targetWwnnField[ii].setEnabled(false);
                        targetWwpnField[ii].setEnabled(false);
                    }
                    byDidRadioButton.transferFocus();

                    resolveOKButton();
                }
            }
         });

        busIDBox.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e1)
          {
              if (e1.getStateChange() == ItemEvent.SELECTED)
              {
                int index = busIDBox.getSelectedIndex();
                // With a simulated device, the highest bus offers one target ID fewer. For
                // example, with buses 0 to 3 and targets 0 to 15, selecting index 3 removes the
                // last item, 15, when all 16 items are present. Choosing any other bus appends 15
                // again when the list is short. The item-count checks stop repeated selections
                // from removing or adding the item twice, and the list keeps ascending order.
                if (simulatedDevice != 0)
                {
                  if (index == (maxBus-minBus))
                  {
                    if (targetIDBox.getItemCount()==(maxTarget-minTarget + 1))	
                      targetIDBox.removeItemAt(targetIDBox.getItemCount()-1);
                   }
                   else
                   {
                    if (targetIDBox.getItemCount()<(maxTarget-minTarget + 1))
                      targetIDBox.addItem(Integer.toString(maxTarget));
                   }
                }
              }
          }
      });

        targetIDBox.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e1)
          {
              if (e1.getStateChange() == ItemEvent.SELECTED)
              {
                int index = targetIDBox.getSelectedIndex();
              }
          }
      });
        JPanel bindTypePanel = new JPanel();
        bindTypePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
              "Bind Type Selection"));

        // One constraints object is reused for every cell, so each setting stays in force until it
        // is changed; this is why the insets are reset before each radio and the last byte field
        // gets a right margin.
        GridBagLayout ivGridBagLayout = new GridBagLayout();
        GridBagConstraints grow1cellCons = new GridBagConstraints();
        GridBagConstraints ivCons = new GridBagConstraints();

        bindTypePanel.setLayout(ivGridBagLayout);
        ivCons.fill = GridBagConstraints.HORIZONTAL;
        ivCons.insets = new Insets(0, 15, 0, 10);
        ivCons.gridwidth = 1;
        ivCons.gridheight = 1;
        ivCons.gridx = 0;
        ivCons.gridy = 0;
        ivCons.weightx = 100;
        ivCons.weighty = 0;

        bindTypePanel.add(byWwpnRadioButton, ivCons);
        ivCons.insets = new Insets(0, 5, 0, 0);
        for (int ii=0; ii<8; ii++)
        {
            // Columns 1 to 8 hold bytes 0 to 7, beside the radio in column 0.
            ivCons.gridx = ii + 1;
            if (ii == 7)
                ivCons.insets = new Insets(0, 5, 0, 5);
            bindTypePanel.add(targetWwpnField[ii], ivCons);
        }
        
        ivCons.gridx = 0;
        ivCons.gridy = 1;
        ivCons.insets = new Insets(0, 15, 0, 10);
        bindTypePanel.add(byWwnnRadioButton, ivCons);
        ivCons.insets = new Insets(0, 5, 0, 0);
        for (int ii=0; ii<8; ii++)
        {
            ivCons.gridx = ii + 1;
            if (ii == 7)
                ivCons.insets = new Insets(0, 5, 0, 5);
            bindTypePanel.add(targetWwnnField[ii], ivCons);
        }

        ivCons.gridx = 0;
        ivCons.gridy = 2;
        ivCons.insets = new Insets(0, 15, 0, 10);
        bindTypePanel.add(byDidRadioButton, ivCons);
        ivCons.gridx = 1;
        // The D_ID field spans three byte columns on the third row.
        ivCons.gridwidth = 3;
        ivCons.insets = new Insets(0, 5, 0, 0);
        bindTypePanel.add(targetDidField[0], ivCons);

        JPanel bindIdPanel = new JPanel();
        GridBagLayout bivGridBagLayout = new GridBagLayout();
        GridBagConstraints bivCons = new GridBagConstraints();
        GridBagConstraints bGrow1cellCons = new GridBagConstraints();

        bindIdPanel.setLayout(bivGridBagLayout);

        bGrow1cellCons.fill = GridBagConstraints.BOTH;
        bGrow1cellCons.insets = new Insets(0, 0, 0, 0);
        bGrow1cellCons.gridwidth = 1;
        bGrow1cellCons.gridheight = 1;
        bGrow1cellCons.gridx = 0;
        bGrow1cellCons.gridy = 0;
        bGrow1cellCons.weightx = 100;
        bGrow1cellCons.weighty = 100;

        // Labels go in column 0 and their combo boxes in column 1; only the combos are stretched
        // horizontally.
        bindIdPanel.add(busIDLabel, bGrow1cellCons);
        bGrow1cellCons.fill = GridBagConstraints.HORIZONTAL;
        bGrow1cellCons.gridx = 1;
        bGrow1cellCons.insets = new Insets(0, 0, 0, 0);
        bGrow1cellCons.weightx = 100;
        bGrow1cellCons.weighty = 0;

        bindIdPanel.add(busIDBox, bGrow1cellCons);

        bGrow1cellCons.fill = GridBagConstraints.BOTH;
        bGrow1cellCons.gridx = 0;
        bGrow1cellCons.gridy = 1;
        bGrow1cellCons.insets = new Insets(10, 0, 10, 0);
        bGrow1cellCons.weightx = 100;
        bGrow1cellCons.weighty = 100;
        
        bindIdPanel.add(targetIDLabel, bGrow1cellCons);
        bGrow1cellCons.fill = GridBagConstraints.HORIZONTAL;
        bGrow1cellCons.gridx = 1;
        bGrow1cellCons.insets = new Insets(10, 0, 10, 0);
        bGrow1cellCons.weightx = 100;
        bGrow1cellCons.weighty = 0;
        bindIdPanel.add(targetIDBox, bGrow1cellCons);

        JPanel bindTypeIdPanel = new JPanel();
        GridBagLayout bindTypeIdLayout = new GridBagLayout();
        GridBagConstraints bindTypeIdCons = new GridBagConstraints();
        
        bindTypeIdPanel.setLayout(bindTypeIdLayout);

        bindTypeIdCons.fill = GridBagConstraints.BOTH;
        bindTypeIdCons.weightx = 100;
        bindTypeIdCons.weighty = 100;
        bindTypeIdCons.insets = new Insets(10, 10, 0, 10);
        
        bindTypeIdCons.gridx = 0;
        bindTypeIdCons.gridy = 0;
        bindTypeIdPanel.add(bindTypePanel, bindTypeIdCons);
        bindTypeIdCons.gridy = 1;

        // The ID panel keeps its natural width and sits at the left, below the bind type panel,
        // which fills in both directions.
        bindTypeIdCons.fill = GridBagConstraints.VERTICAL;
        bindTypeIdCons.weightx = 0;
        bindTypeIdCons.anchor = GridBagConstraints.WEST;
        bindTypeIdCons.insets = new Insets(15, 10, 10, 10);

        bindTypeIdPanel.add(bindIdPanel, bindTypeIdCons);
        add(bindTypeIdPanel);

        // Clicking the radio for the starting type runs its listener, which sets currentBindType
        // and the field states and calls resolveOKButton. Any other starting value leaves no radio
        // selected and all fields enabled.
        switch(currentBindType)
        {
            case 2: byWwpnRadioButton.doClick();
                                       break;

            case 4: byWwnnRadioButton.doClick();
                                       break;

            case 1: byDidRadioButton.doClick();
                                       break;
        }
        return;
    }

    class NewTargetBindingDialogListener
        implements DocumentListener
    {
        public void insertUpdate(DocumentEvent event)
        {
        }	                      
        public void removeUpdate(DocumentEvent event)
        {
        }	                      
        public void changedUpdate(DocumentEvent event)
        {
        }	                      
    }

    /**
     * Accepts only hex digits, up to maxlen characters, and stores them upper-case. It beeps on
     * any rejected insert and re-checks the OK button after edits.
     */
    class HexIntegerDocument extends PlainDocument 
    {
        private JTextField textField;
        int maxlen;

        public HexIntegerDocument(JTextField textField, int maxlen) {
            this.textField = textField;
            this.maxlen = maxlen;
        }
        public void insertString(int offset, String s, AttributeSet a)
            throws BadLocationException {

            // The length with the insert is checked first and ignores the offset, so a full field
            // rejects every insert, including one that would replace selected text.
            if ((textField.getText().length() + s.length() > maxlen) || !s.matches("[0-9a-fA-F]*")) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            try {
                // A sign is refused above; a pasted string is tested as a whole.
                Integer.parseInt(s, 16);
            } catch (Exception ex) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            // Text is stored upper-case, so typing ab shows AB; saveSettings parses both forms the
            // same way.
            super.insertString(offset, s.toUpperCase(), a);

            // A field that reaches maxlen passes focus to the next component instead of calling
            // resolveOKButton; a shorter field re-checks OK.
            if ((textField.getText().length() >= maxlen))
                textField.transferFocus();
            else
                resolveOKButton();
        }

        public void remove(int offs, int len)
            throws BadLocationException {
            // A deletion may empty a required field, so OK is re-checked after every removal.
            super.remove(offs, len);
            resolveOKButton();
        }
    }

    /**
     * Enables OK when every field of the current bind type holds text: the D_ID field for type 1,
     * all eight WWPN bytes for type 2, or all eight WWNN bytes for type 4. Any other type leaves
     * isOkGood true and enables OK. Only emptiness is tested, so a one-digit byte counts as
     * filled.
     */
    void resolveOKButton()
    {
        boolean isOkGood = true;

        switch(currentBindType)
        {
            case 1:
                    if (targetDidField[0].getText().length()==0)
                        isOkGood = false;
                    break;

            case 2:
                    for(int ii=0; ii<8; ii++)
                    {
                        if (targetWwpnField[ii].getText().length()==0)
                            isOkGood = false;
                    }
                    break;

            case 4:
                    for(int ii=0; ii<8; ii++)
                    {
                        if (targetWwnnField[ii].getText().length()==0)
                            isOkGood = false;
                    }
                    break;

            default: break;
        }
        if (isOkGood)
            okButton.setEnabled(true);
        else
            okButton.setEnabled(false);
    }

   /* Call the actual function to persistently bind a target */
    public int saveSettings ()
    {
        // Returns 600 for an empty or zero D_ID before targetMapping is changed. Otherwise it
        // returns the status from the RmStub calls or the mapping, with 230 replacing a zero
        // status when no existing node matched.
        int status = 0;
        Wwn bindWwn = new Wwn();
        int[] wwnArray = new int[8];

        switch (currentBindType)
        {
          case 1:
            if (targetDidField[0].getText().length()==0)
                return 600;

            // A D_ID of zero is refused; otherwise the hex text becomes the FC ID, so 0A1B2C gives
            // 662316.
            if (Integer.parseInt(targetDidField[0].getText(), 16) == 0)
                return 600;

            targetMapping.setFcId(Integer.parseInt(targetDidField[0].getText(), 16));
            break;

          case 2:
            for(int ii=0; ii<8; ii++)
            {
              // An empty byte becomes 0, and a field holds at most two hex digits, so every entry
              // is 0 to 255; for example, F gives 15 and FF gives 255.
              if (targetWwpnField[ii].getText().length()==0)
                    wwnArray[ii] = 0;
              else
                wwnArray[ii] = Integer.parseInt(targetWwpnField[ii].getText(), 16);
            }
            bindWwn.setWwnI(wwnArray);
            targetMapping.setPortWWN(bindWwn);
            break;

          case 4:
            for(int ii=0; ii<8; ii++)
            {
              if (targetWwnnField[ii].getText().length()==0)
                    wwnArray[ii] = 0;
              else
                    wwnArray[ii] = Integer.parseInt(targetWwnnField[ii].getText(), 16);
            }

            bindWwn.setWwnI(wwnArray);
            targetMapping.setNodeWWN(bindWwn);
            break;
        }
        // Adding the minimum reverses how the combo boxes were filled: with minTarget 1, index 4
        // means target ID 5. The simulated-device rule only drops the last item, so the remaining
        // indexes keep this mapping.
        int busId = busIDBox.getSelectedIndex() + minBus;
        int targetId = targetIDBox.getSelectedIndex() + minTarget;
        targetMapping.setConfigOpBindType(currentBindType);

        switch (currentBindType)
        {
          case 1:
            targetMapping.setPersistentBindingByDid(busId, targetId);
            break;

          case 2:
            targetMapping.setPersistentBindingByWwpn(busId, targetId);
            break;

          case 4:
            targetMapping.setPersistentBindingByWwnn(busId, targetId);
            break;
        }
/* Set bus ID and target ID */
        targetMapping.setScsiBusNumber(busId);
        targetMapping.setScsiTargetNumber(targetId);

/* Get list of nodes */
        ArrayList targetMappingList = new ArrayList();
        boolean bindingExists = false;

        // Fills targetMappingList with the port's nodes; the scan below runs only when this
        // returns 0.
        status = rmapi.RmGetAllNodes(target.getProxyAddress(), target.getPortWWN(),
                                targetMappingList, false);

/* Check for binding existence */
        if (status == 0)
        {
          // Stops at the first node whose ID for the current bind type equals the new mapping's
          // ID.
          for (int ii=0; ii<targetMappingList.size(); ii++)
          {
            TargetMapping tempTargetMapping = (TargetMapping)targetMappingList.get(ii);

            switch (currentBindType)
            {
              case 1:
                if (tempTargetMapping.getFcId() == targetMapping.getFcId())
                  bindingExists = true;
                break;

              case 2:
                if (tempTargetMapping.getPortWWN().isEqual(targetMapping.getPortWWN()))
                  bindingExists = true;
                break;

              // WWNN bindings are compared on the node WWN.
              case 4:
                if (tempTargetMapping.getNodeWWN().isEqual(targetMapping.getNodeWWN()))
                  bindingExists = true;
                break;
            }
            if (bindingExists == true)
              break;
          }
        }
        // Overwrites the RmGetAllNodes status, so a failed lookup only leaves bindingExists false.
        status = rmapi.RmSetPersistentBinding(target.getProxyAddress(), target.getPortWWN(), targetMapping,
                        bindingExists);
        // After a successful call, the result is taken from the status held in targetMapping.
        if (status == 0)
          status = targetMapping.getStatus();

/* Report status 230 when no matching node was found */
        if ((status == 0) && (bindingExists==false))
            status = 230;

        return status;
    }
}
