/*
 * Builds a Swing panel that shows the masking state of every LUN behind one SCSI target and lets
 * the user change, restore and apply it. fillOutForm stores the target, port and LUN list, then
 * getTargetInfo rebuilds the table rows and, when masking is supported, queries four
 * unmask-override states to decide which controls are usable. The mask, unmask and unmask-all
 * buttons set working values on each row's LunInfo, which the renderer paints red when
 * isOriginalMaskedValue is false. Apply hands the work to a GenericThread, and a 25 ms Swing timer
 * waits until setCompletionStatus reports completion, then rebases the rows and reports the
 * result.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Shows one target at a time; column 0 of each row holds the LunInfo object and columns 1 and 2
 * hold status text, where masking index 1 is the "On Reboot" value and masking index 0 the
 * "Current" value.
 */
public class TargetLunMaskingTemplate extends JPanel
{
    /** Creates new form TargetLunMaskingTemplate */
    public TargetLunMaskingTemplate(boolean isRoot, HBAnyware hBAnywareIn, 
      RmStub rmapiIn) {
      // Passes false for the override, so read-only mode then depends only on
      // hBAnyware.isReadOnly().
      this(isRoot, hBAnywareIn, rmapiIn, false);
   }

    public TargetLunMaskingTemplate(boolean isRoot, HBAnyware hBAnywareIn, 
      RmStub rmapiIn, boolean isReadOnlyOverride) {
        
        // Runs first because it installs the BorderLayout that the closing add(centerPanel,
        // BorderLayout.CENTER) depends on.
        initComponents();

        hBAnyware = hBAnywareIn;
        rmapi = rmapiIn;
        targetLunMaskingTemplate = this;
        // Either source makes the panel read-only; Restore and Apply are then never added to the
        // layout, and fillOutForm disables the remaining buttons and the table.
        isReadOnly = (hBAnyware.isReadOnly() || isReadOnlyOverride);
        
        colorRed = Color.red;
        colorRed = colorRed.darker();
        colorBlack = Color.black;
        colorBlack = colorBlack.darker();
        
        // Taken from the button before anything changes it, this color becomes the table and
        // viewport background whenever masking is unavailable, while white marks a usable table.
        standardBackground = applyButton.getBackground();


        java.net.URL imageURL = HBAnyware.class.getResource("lunMaskingDisabled.gif");
        java.net.URL blankImageURL = HBAnyware.class.getResource("blank.gif");

        lunMaskingDisabledIcon = new ImageIcon(imageURL);
        blankIcon = new ImageIcon(blankImageURL);

        applyLunMaskingPollHandler = new ApplyLunMaskingPollTimerAction();
        // The timer is created stopped; Apply starts it, and it stops itself once setOpCompleted
        // turns true.
        applyLunMaskingPollTimer = new Timer(25,applyLunMaskingPollHandler);

        disableOverrideIconLabel.setIcon(lunMaskingDisabledIcon);

        // The model starts with no columns, so the three added below must exist before getColumn
        // looks them up by title, which throws for an unknown identifier.
        lunMaskingTableModel = new LunMaskingTableModel();

        lunMaskingTable = new JTable(lunMaskingTableModel);

        lunMaskingTable.setColumnSelectionAllowed(false);

        // With row selection on and column selection off, JTable.isCellSelected reports every cell
        // of a selected row as selected, so the mask buttons act on both status columns of each
        // selected row.
        lunMaskingTable.setRowSelectionAllowed(true);

        lunMaskingTable.setShowGrid(false);

        // Set start column width

        lunMaskingItemTitle = new Object[5];
		// Only indices 0 to 2 are filled; their titles also serve as the column identifiers for
		// the getColumn calls below.
		lunMaskingItemTitle[0] = "LUN";
        lunMaskingItemTitle[1] = MASKING_COLUMN_TEXT_PERM;
        lunMaskingItemTitle[2] = MASKING_COLUMN_TEXT_ACTIVE;

        lunMaskingTableModel.addColumn(lunMaskingItemTitle[0]);
        lunMaskingTableModel.addColumn(lunMaskingItemTitle[1]);
        lunMaskingTableModel.addColumn(lunMaskingItemTitle[2]);

        // Preferred widths add up to 270 pixels, just inside the 280-pixel minimum width given to
        // the scroll pane.
        lunMaskingTable.getColumn(lunMaskingItemTitle[0]).setPreferredWidth(70);

        lunMaskingTable.getColumn(lunMaskingItemTitle[1]).setPreferredWidth(100);

        lunMaskingTable.getColumn(lunMaskingItemTitle[2]).setPreferredWidth(100);
		
				
		// For cell rendering.
		
		lunMaskingTable.getColumn(lunMaskingItemTitle[1]).setCellRenderer(
         new MaskingRenderer());
		
		// Each status column gets its own renderer instance; the text it shows comes from the
		// row's LunInfo, not from the stored cell value.
		lunMaskingTable.getColumn(lunMaskingItemTitle[2]).setCellRenderer(
         new MaskingRenderer());
		
		// Selected rows show light gray on a white table; getTargetInfo switches the background to
		// standardBackground when masking cannot be used.
		lunMaskingTable.setSelectionBackground(Color.lightGray);
		lunMaskingTable.setBackground(Color.white);
		
        lunMaskingTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        lunMaskingTable.setShowVerticalLines(false);
        lunMaskingTable.setShowHorizontalLines(false);

        // Updates Mask and Unmask from the first selected row alone, once per finished selection
        // gesture.
        lunMaskingTable.getSelectionModel().addListSelectionListener(
         new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {


                // Intermediate events while the user drags are skipped so the buttons are set once
                // per gesture.
                if (e.getValueIsAdjusting()) return;

                // Save info if someone wants to take action on current line item
                currentlySelectedRow = lunMaskingTable.getSelectedRow();
                // getSelectedRow and getSelectedColumn return the lowest selected index, or -1
                // when nothing is selected.
                currentlySelectedColumn = lunMaskingTable.getSelectedColumn();

                // With no row or column selected, both buttons keep their previous enabled state.
                if (currentlySelectedRow < 0 || currentlySelectedColumn < 0)
                  return;
                
                // LUNs with OAS status 1 cannot be masked or unmasked.

                if (((LunInfo)lunMaskingTable.getValueAt(currentlySelectedRow,
                  0)).getOasStatus() == 1) {

                   maskedButton.setEnabled(false);
                   unmaskedButton.setEnabled(false);
                    }

                else {
                   // Both buttons are enabled here even if other selected rows have OAS status 1;
                   // the click handlers skip those rows one by one.
                   maskedButton.setEnabled(true);
                   unmaskedButton.setEnabled(true);
                      }
            }
        });

	   // Minimum height fits five rows plus 9 pixels; with a 16-pixel row height that is 16 * 5 +
	   // 9 = 89 pixels.
	   scrollingLunMaskingTable = new JScrollPane(lunMaskingTable);
      scrollingLunMaskingTable.setMinimumSize(new Dimension(280,
         (lunMaskingTable.getRowHeight() * 5) + 9));
      scrollingLunMaskingTable.getViewport().setBackground(Color.white);

        // Writes masked working values and "Masked" cell text for both status columns of each
        // selected row, skipping LUNs with OAS status 1, then refreshes Restore and Apply.
        maskedButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                ListSelectionModel selectionModel = lunMaskingTable.getSelectionModel();

                // count starts at the number of selected rows and grows by one per changed cell.
                // Example: one selected maskable row gives 1 + 2 = 3, so the button swap below
                // happens only with no selection or a single selected row with OAS status 1.
                int count = lunMaskingTable.getSelectedRowCount();

                int[] listOfRows = lunMaskingTable.getSelectedRows();

                for (int i=0; i<listOfRows.length; i++)
                {
                    int row = listOfRows[i];

                    // LUNs with OAS status 1 cannot be masked or unmasked.
                    if (((LunInfo)lunMaskingTable.getValueAt(row, 0)).getOasStatus() == 1)
                        continue;

                    // Masking index MASK_TABLE_COLUMN_PERM (1) is the "On Reboot" value; the
                    // "Current" column uses masking index 0, not its table column number 2.
                    if (lunMaskingTable.isCellSelected(row, MASK_TABLE_COLUMN_PERM)) {
                        count++;
                        ((LunInfo)lunMaskingTable.getValueAt(row,
                          0)).setWorkingMasked(true, MASK_TABLE_COLUMN_PERM);

                        // setValueAt stores the string even though isCellEditable is false, since
                        // that flag only blocks editing by the user.
                        lunMaskingTable.setValueAt(MASKED, row, MASK_TABLE_COLUMN_PERM);
                        }
                    if (lunMaskingTable.isCellSelected(row, MASK_TABLE_COLUMN_ACTIVE)) {
                        count++;
                        ((LunInfo)lunMaskingTable.getValueAt(row,
                          0)).setWorkingMasked(true, 0);

                        lunMaskingTable.setValueAt(MASKED, row, MASK_TABLE_COLUMN_ACTIVE);
                        }

                    // Repaints the row so the renderer re-reads the working values and colors
                    // changed cells red.
                    lunMaskingTableModel.fireTableRowsUpdated(row, row);
                }

                // With count 0 or 1, Mask is disabled and Unmask enabled; any larger count leaves
                // both as they were.
                if (count <= 1) {
                    maskedButton.setEnabled(false);
                    unmaskedButton.setEnabled(true);
                }

                // Enables Restore and Apply if any row now differs from its original values at
                // either index, otherwise disables them.
                setRestoreApplyButtonState();

            }
        });

        // Mirrors the mask handler: writes unmasked working values and "Unmasked" text for both
        // columns of each selected maskable row.
        unmaskedButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                ListSelectionModel selectionModel = lunMaskingTable.getSelectionModel();

                int count = lunMaskingTable.getSelectedRowCount();

                int[] listOfRows = lunMaskingTable.getSelectedRows();

                for (int i=0; i<listOfRows.length; i++)
                {
                    int row = listOfRows[i];    

                    // LUNs with OAS status 1 cannot be masked or unmasked.
                    if (((LunInfo)lunMaskingTable.getValueAt(row, 0)).getOasStatus() == 1)
                        continue;

                    if (lunMaskingTable.isCellSelected(row, MASK_TABLE_COLUMN_PERM)) {
                        count++;
                        ((LunInfo)lunMaskingTable.getValueAt(row,
                          0)).setWorkingMasked(false, MASK_TABLE_COLUMN_PERM);

                        lunMaskingTable.setValueAt(UNMASKED, row, MASK_TABLE_COLUMN_PERM);
                        }
                    if (lunMaskingTable.isCellSelected(row, MASK_TABLE_COLUMN_ACTIVE)) {
                        count++;
                        ((LunInfo)lunMaskingTable.getValueAt(row,
                          0)).setWorkingMasked(false, 0);

                        lunMaskingTable.setValueAt(UNMASKED, row, MASK_TABLE_COLUMN_ACTIVE);
                        }

                    lunMaskingTableModel.fireTableRowsUpdated(row, row);
                }

                // Same count rule as the mask handler with the roles swapped: Unmask is disabled
                // and Mask enabled.
                if (count <= 1) {
                    maskedButton.setEnabled(true);
                    unmaskedButton.setEnabled(false);
                }

                setRestoreApplyButtonState();

            }
        });

        // Works on every row regardless of selection and also sends a structure-changed event for
        // the current tree node.
        unmaskAllButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                int count = lunMaskingTable.getRowCount();

                // Unmask both columns of every LUN that can be masked.

                for (int i=0; i<count; i++)
                {
                    LunInfo lunInfo = (LunInfo)(lunMaskingTable.getValueAt(i, 0));

                    // Rows with OAS status 1 keep their values, so if every row is such a LUN,
                    // Restore and Apply stay disabled.
                    if (lunInfo.getOasStatus() == 1)
                       continue;

                    lunInfo.setWorkingMasked(false, MASK_TABLE_COLUMN_PERM);
                    lunMaskingTable.setValueAt(UNMASKED, i, MASK_TABLE_COLUMN_PERM);	

                    lunInfo.setWorkingMasked(false, 0);
                    lunMaskingTable.setValueAt(UNMASKED, i, MASK_TABLE_COLUMN_ACTIVE);	

                }

				// With no rows count is 0 and the update covers the range 0 to -1.
				lunMaskingTableModel.fireTableRowsUpdated(0, count-1);

                
                hBAnyware.sendCurrentNodeStructureChangedEvent();

                setRestoreApplyButtonState();

            }
        });

        // Clears the override with up to two RmSetLunMasking calls, reloads the mask list and
        // rebases every row; a failed set call shows an error and returns before the table or
        // panel is touched.
        disableOverrideButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int status;

                // Determine whether the unmasking override is also on at the
                // adapter level.

                if ((unmaskStateHbaActive.getValue() == LUN_UNMASKING_OVERRIDE_ON)
                    || (unmaskStateHbaPerm.getValue() == LUN_UNMASKING_OVERRIDE_ON)) {

                    // The override capability has been enabled at the adapter
                    // level, so handle that first.

                    status = rmapi.RmSetLunMasking(portInfo.getProxyAddress(),
                        portInfo.getPortWWN(),
                        scsiTargetInfo.getPortWWN(),
                        2,
                        1,
                        0,
                        true);
                }
                else {
                    // The override capability is not turned on at the adapter
                    // level.

                    status = 0;
                }



                // Status is 0 when no adapter-level override was on, so only a failed
                // adapter-level call stops here and skips the target-level call.
                if (status != 0) {
                   JOptionPane.showMessageDialog(hBAnyware,
                      TEXT_REMOVE_OVERRIDE_ERROR,
                      REENABLE_LUN_MASKING_TITLE,
                      JOptionPane.ERROR_MESSAGE);

                   return;
                }

                // Re-enable LUN masking for the target.

                status = rmapi.RmSetLunMasking(portInfo.getProxyAddress(),
                    portInfo.getPortWWN(),
                    scsiTargetInfo.getPortWWN(),
                    2,
                    2,
                    0,
                    true);


                // The second call differs from the first only in the fifth argument, 2 instead of
                // 1; its failure also returns and leaves the notice panel visible.
                if (status != 0) {
                   JOptionPane.showMessageDialog(hBAnyware,
                      TEXT_REMOVE_OVERRIDE_ERROR,
                      REENABLE_LUN_MASKING_TITLE,
                      JOptionPane.ERROR_MESSAGE);
                   return;
                }

                status = rmapi.RmGetLunMaskList(portInfo.getProxyAddress(),
                 portInfo.getPortWWN(),
                 scsiTargetInfo.getPortWWN(),
                 lunList);

                // A failed fetch only shows an error; the steps after this if-else still hide the
                // notice and enable the table.
                if (status != 0) {
                   JOptionPane.showMessageDialog(hBAnyware,
                      TEXT_OBTAIN_LIST_ERROR,
                      APPLY_LUN_MASKING_CONFIRMATION_TITLE,
                      JOptionPane.ERROR_MESSAGE);
                   }
                else {
                   int rowCount = lunMaskingTable.getRowCount();
                   for (int i = 0; i < rowCount; i++)
                   {
                      LunInfo lunInfo = (LunInfo)lunMaskingTable.getValueAt(i, 0);

                      // Each row's LunInfo is rebased at masking index 1 and then 0, and both
                      // cells are rewritten from isMasked for that index.
                      lunInfo.setNewBaseMaskingValues(MASK_TABLE_COLUMN_PERM);
                      lunInfo.setNewBaseMaskingValues(0);
                      lunMaskingTable.setValueAt(getMaskStatusString(lunInfo.isMasked(0)), i,
                        MASK_TABLE_COLUMN_ACTIVE);	
                      lunMaskingTable.setValueAt(getMaskStatusString(lunInfo.isMasked(MASK_TABLE_COLUMN_PERM)), i,
                        MASK_TABLE_COLUMN_PERM);	
                   }

                   lunMaskingTableModel.fireTableRowsUpdated(0, rowCount-1);
                   hBAnyware.sendCurrentNodeStructureChangedEvent();
                   }

                // Runs whether or not the list fetch worked: hides the notice and grows the table
                // to 26 rows plus 9 pixels, e.g. 16 * 26 + 9 = 425 pixels at a 16-pixel row
                // height.
                disableOverridePanel.setVisible(false);
                // Determine the size & location of table bounds.

                scrollingLunMaskingTable.setPreferredSize(new Dimension(280,
                   (lunMaskingTable.getRowHeight() * 26) + 9));

                scrollingLunMaskingTable.setMinimumSize(new Dimension(280,
                   (lunMaskingTable.getRowHeight() * 26) + 9));

                lunMaskingTable.setBackground(Color.white);
                scrollingLunMaskingTable.getViewport().setBackground(Color.white);
                // Mask and Unmask keep their state; the selection listener enables them when a row
                // is picked.
                lunMaskingTable.setEnabled(true);
                unmaskAllButton.setEnabled(true);

                String UnmaskAllMessage;
                // Uses the override states read before the calls, so the message names the adapter
                // when either adapter-level override was on and the target otherwise.
                if (unmaskStateHbaActive.getValue() == LUN_UNMASKING_OVERRIDE_ON
                    || unmaskStateHbaPerm.getValue() == LUN_UNMASKING_OVERRIDE_ON)
                {
                    UnmaskAllMessage = TEXT_REMOVE_OVERRIDE_OK +
                     TEXT_HBA;
                    }
                else {
                    UnmaskAllMessage = TEXT_REMOVE_OVERRIDE_OK +
                      TEXT_TARGET;
                    }

                JOptionPane.showMessageDialog(hBAnyware,
                  UnmaskAllMessage,
                  REENABLE_LUN_MASKING_TITLE,
                  JOptionPane.INFORMATION_MESSAGE);

            }
        });

        // Returns every row to its original value at both masking indices, rewrites the cell text
        // and disables Restore and Apply.
        restoreButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                int rowCount = lunMaskingTable.getRowCount();

                if (rowCount > 0) {
                    for (int i = 0; i < rowCount; i++)
                    {
                        LunInfo lunInfo = (LunInfo)lunMaskingTable.getValueAt(i, 0);
                        lunInfo.restoreOriginalMaskingValue(0);
                        lunMaskingTable.setValueAt(getMaskStatusString(lunInfo.isMasked(0)), i,
                          MASK_TABLE_COLUMN_ACTIVE);

                        lunInfo.restoreOriginalMaskingValue(MASK_TABLE_COLUMN_PERM);
                        lunMaskingTable.setValueAt(getMaskStatusString(lunInfo.isMasked(MASK_TABLE_COLUMN_PERM)), i,
                          MASK_TABLE_COLUMN_PERM);
                    }

                    if (currentlySelectedRow != -1) {
                    }

                    // The update is fired only when rows exist, so the range is never 0 to -1
                    // here.
                    lunMaskingTableModel.fireTableRowsUpdated(0, rowCount-1);
                }

                applyButton.setEnabled(false);
                restoreButton.setEnabled(false);

            }
        });

        // Asks for confirmation at most once, when a changed row has a masked "On Reboot" working
        // value, then disables the controls, starts a GenericThread with the first argument 3 and
        // starts the poll timer.
        applyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                int confirmStatus = 0;
                // The wait cursor is set first, so every early return below resets it, either
                // directly or before its dialog opens.
                hBAnyware.setCursorWait();

                int rowCount = lunMaskingTable.getRowCount();

                // An empty table has nothing to apply.
                if (rowCount <= 0) {
                   hBAnyware.setCursorDefault();
                   return;
                   }

                // We only do the confirmation for masking at the permanent
                // configuration level.

                for (int i = 0; (i < rowCount) && (confirmStatus == 0); i++) {
                    LunInfo lunInfo = (LunInfo)lunMaskingTable.getValueAt(i, 0);

                    // Rows unchanged at both indices, the same test setRestoreApplyButtonState
                    // uses, never raise the warning.
                    if ((lunInfo.isOriginalMaskedValue(0)
                      && lunInfo.isOriginalMaskedValue(MASK_TABLE_COLUMN_PERM)))
                       continue;

                    // Only a masked "On Reboot" working value asks; after OK, confirmStatus
                    // becomes 1 and the loop ends, so later rows are not checked.
                    if (lunInfo.isWorkingMasked(MASK_TABLE_COLUMN_PERM)) {
                       // The cursor is reset before the modal dialog so that a Cancel return
                       // leaves the default cursor.
                       hBAnyware.setCursorDefault();
                       int answer  = JOptionPane.showConfirmDialog(
                          hBAnyware,
                          APPLY_WARNING,
                          APPLY_LUN_MASKING_CONFIRMATION_TITLE,
                          JOptionPane.OK_CANCEL_OPTION,
                          JOptionPane.WARNING_MESSAGE);

                    hBAnyware.repaint();

                    // OK resumes with the wait cursor; Cancel, closing the dialog or any other
                    // answer returns with no change made.
                    switch (answer) {
    
                        case JOptionPane.OK_OPTION:
                            confirmStatus = 1;
                            hBAnyware.setCursorWait();
                            break;
    
                        case JOptionPane.CANCEL_OPTION:
                            return;
    
                        case JOptionPane.NO_OPTION:
                        case JOptionPane.CLOSED_OPTION:
                        default:
                        // Unexpected return
                            return;
                        }          		  
                        }
                    }



                // Cleared before the thread starts so the timer does not act on a flag left true
                // by an earlier apply.
                setOpCompleted = false;
                int statusSet;
                int statusRescan;
                int statusRefresh;

                statusSet = -1;
                statusRescan = -1;
                statusRefresh = -1;


                // Disables the buttons and the table while the thread runs; the timer action
                // enables them again.
                enableMaskingButtons(false);

                hBAnyware.setCursorWait();

                // The thread receives this panel, the table and lunList; the timer finishes only
                // after setCompletionStatus sets setOpCompleted to true.
                new GenericThread(3, 
                 portInfo,
                 scsiTargetInfo,
                 rmapi,
                 targetLunMaskingTemplate, lunMaskingTable, lunList).start();

                // Ticks every 25 ms on the Swing event thread, so the result handling runs on that
                // thread.
                applyLunMaskingPollTimer.start();           


            }
        });

        // Stacks Mask, Unmask and Unmask All in one column, with 5 pixels above the second and
        // third buttons since the inset stays set.
        JPanel panelButtonLun = new JPanel();

        GridBagLayout gridBag2 = new GridBagLayout();
        GridBagConstraints gridbagConstraints2 = new GridBagConstraints();
        panelButtonLun.setLayout(gridBag2);

        gridbagConstraints2.fill = GridBagConstraints.BOTH;
        gridbagConstraints2.insets = new Insets(0,0,0,0);
        gridbagConstraints2.gridwidth = 1;
  		gridbagConstraints2.gridheight = 1;
  		gridbagConstraints2.gridx = 0;
  		gridbagConstraints2.gridy = 0;
        gridbagConstraints2.weightx = 100;
        gridbagConstraints2.weighty = 100;
        panelButtonLun.add(maskedButton, gridbagConstraints2);

  		gridbagConstraints2.gridy++;
        gridbagConstraints2.insets = new Insets(5,0,0,0);
  		panelButtonLun.add(unmaskedButton, gridbagConstraints2);

  		gridbagConstraints2.gridy++;

        panelButtonLun.add(unmaskAllButton, gridbagConstraints2);

        JPanel panelApplyLun = new JPanel();

        GridBagLayout gridBag3 = new GridBagLayout();
        GridBagConstraints gridbagConstraints3 = new GridBagConstraints();
        panelApplyLun.setLayout(gridBag3);

        gridbagConstraints3.fill = GridBagConstraints.BOTH;
        gridbagConstraints3.insets = new Insets(0,0,0,0);
        gridbagConstraints3.gridwidth = 1;
  		gridbagConstraints3.gridheight = 1;
  		gridbagConstraints3.gridx = 0;
  		gridbagConstraints3.gridy = 0;
        gridbagConstraints3.weightx = 100;
        gridbagConstraints3.weighty = 0;
        
        // In read-only mode this panel stays empty, so Restore and Apply never appear.
        if (!isReadOnly) { 
		        panelApplyLun.add(restoreButton, gridbagConstraints3);

  		    gridbagConstraints3.gridx++;
            gridbagConstraints3.insets = new Insets(0,5,0,0);
  		    panelApplyLun.add(applyButton, gridbagConstraints3);
        }
		// The button is added here and again to disableOverridePanel below; a Swing component has
		// one parent, so the second add moves it and this panel ends empty.
		JPanel panelDisableOverride = new JPanel();

        GridBagLayout gridBag5 = new GridBagLayout();
        GridBagConstraints gridbagConstraints5 = new GridBagConstraints();
        panelDisableOverride.setLayout(gridBag5);

        gridbagConstraints5.fill = GridBagConstraints.BOTH;
        gridbagConstraints5.insets = new Insets(0,0,0,0);
        gridbagConstraints5.gridwidth = 1;
  		gridbagConstraints5.gridheight = 1;
  		gridbagConstraints5.gridx = 0;
  		gridbagConstraints5.gridy = 0;
        gridbagConstraints5.weightx = 100;
        gridbagConstraints5.weighty = 0;

        panelDisableOverride.add(disableOverrideButton, gridbagConstraints5);

	  	
	 	// Create message panel (contains disabled ico, message and blank label)
	 	JPanel panelDisableOverride1 = new JPanel();
		// Icon on the left, message on the right, and a one-space label between them.
		panelDisableOverride1.setLayout(new BorderLayout());
		panelDisableOverride1.add(BorderLayout.WEST, disableOverrideIconLabel);
		panelDisableOverride1.add(BorderLayout.CENTER, blankLabel0);
		panelDisableOverride1.add(BorderLayout.EAST, disableOverrideMessage);

		// Now we create a panel to add message and button to it.
        disableOverridePanel = new JPanel();
        
        
		// Two rows: the message panel spanning two cells, then the button one cell to the right,
		// anchored east.
		GridBagConstraints disableOverridePanelGrid = new GridBagConstraints();
        disableOverridePanel.setLayout(new GridBagLayout());

        Border border = (Border)BorderFactory.createEtchedBorder();
		disableOverridePanel.setBorder(border);

        disableOverridePanelGrid.anchor  = GridBagConstraints.WEST;
        disableOverridePanelGrid.fill = GridBagConstraints.NONE;
        disableOverridePanelGrid.weightx = 0;
		disableOverridePanelGrid.weighty = 0;
        disableOverridePanelGrid.gridx = 0;
		disableOverridePanelGrid.gridy = 0;
        disableOverridePanelGrid.gridwidth = 2;
        disableOverridePanelGrid.insets = new Insets(15,10,0,10);
        disableOverridePanel.add(panelDisableOverride1, disableOverridePanelGrid);
        
        disableOverridePanelGrid.gridwidth = 2;
		disableOverridePanelGrid.gridx = 1;
		disableOverridePanelGrid.gridy = 1;
        disableOverridePanelGrid.insets = new Insets(5,10,5,10);
		disableOverridePanelGrid.anchor = GridBagConstraints.EAST;

        disableOverridePanel.add(disableOverrideButton, disableOverridePanelGrid);
        
        // Puts the notice across the top, the table on the left across two rows, the button stack
        // upper right and the Restore/Apply pair lower right.
        lunMaskingPanel = new JPanel();
        gbcLunMasking = new GridBagConstraints();
        
        lunMaskingPanel.setLayout(new GridBagLayout());
        Border borderLunMasking = (Border)BorderFactory.createEtchedBorder();
		lunMaskingPanel.setBorder(borderLunMasking);        
		
		// DisableOverride panel.
        gbcLunMasking.anchor = GridBagConstraints.WEST;
        gbcLunMasking.fill = GridBagConstraints.HORIZONTAL;
        gbcLunMasking.weightx = 0;
		gbcLunMasking.weighty = 0;
        gbcLunMasking.gridx = 0;
		gbcLunMasking.gridy = 0;
        gbcLunMasking.gridwidth = 2;
        gbcLunMasking.insets = new Insets(15,15,0,15);
        
        lunMaskingPanel.add(disableOverridePanel, gbcLunMasking);
        
        // Scrolling pane.
        
        gbcLunMasking.anchor = GridBagConstraints.WEST;
        gbcLunMasking.fill = GridBagConstraints.BOTH;
        gbcLunMasking.weightx = 100;
		gbcLunMasking.weighty = 100;
        gbcLunMasking.gridwidth = 1;
		// The table spans both right-hand rows; gridheight goes back to 1 just after so each
		// button panel takes one row.
		gbcLunMasking.gridheight = 2;
        gbcLunMasking.insets = new Insets(15,15,15,15);
        gbcLunMasking.gridy = 1;
        lunMaskingPanel.add(scrollingLunMaskingTable, gbcLunMasking);
        gbcLunMasking.gridheight = 1;

        
        // Buttons.
        gbcLunMasking.gridx = 1;
        gbcLunMasking.insets = new Insets(30,10,0,10);
        gbcLunMasking.anchor = GridBagConstraints.WEST;
        gbcLunMasking.fill = GridBagConstraints.HORIZONTAL;
        gbcLunMasking.weightx = 100;
        gbcLunMasking.weighty = 0;
        lunMaskingPanel.add(panelButtonLun, gbcLunMasking);
        
        // Apply button.
        gbcLunMasking.gridy = 2;
        gbcLunMasking.insets = new Insets(10,10,10,10);
        gbcLunMasking.anchor = GridBagConstraints.SOUTH;
        gbcLunMasking.fill = GridBagConstraints.HORIZONTAL;
        gbcLunMasking.weightx = 100;
        gbcLunMasking.weighty = 0;
        lunMaskingPanel.add(panelApplyLun, gbcLunMasking);

        // Wraps the masking panel in a panel that fills the center of this panel's BorderLayout.
        GridBagConstraints gbcCenter = new GridBagConstraints();

  		JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new GridBagLayout());

        gbcCenter.anchor = GridBagConstraints.NORTH;
        gbcCenter.fill = GridBagConstraints.BOTH;
        gbcCenter.insets = new Insets(0,0,0,0);
        gbcCenter.gridwidth = 1;
  		gbcCenter.gridx = 0;
  		gbcCenter.gridy = 0;
        gbcCenter.weightx = 100;
        gbcCenter.weighty = 100;          
        centerPanel.add(lunMaskingPanel, gbcCenter);

  		add(centerPanel, BorderLayout.CENTER);

    }

    /**
     * Sets only the BorderLayout; every other component is built in the constructor.
     */
    private void initComponents() {


        setLayout(new BorderLayout());

    }


    /**
     * Rebuilds the rows from lunList and decides which controls are usable, in order: link state,
     * adapter attributes, masking support, then four override queries. It reads portInfo,
     * scsiTargetInfo and lunList from fields, so fillOutForm must set them first; targetInfo is
     * used only for setStatus. Each early return leaves the controls as the branch taken set them.
     */
    public void getTargetInfo(ScsiTargetInfo targetInfo, boolean newRow) {

        LunInfo lunInfo;

        Object [] rowData;
        rowData = new Object [3];

    	// These icons go into the JLabel cell values, both with the masked icon; the renderer
    	// draws its own icon per LUN type.
    	java.net.URL imageURL = HBAnyware.class.getResource("lun.gif");
    	java.net.URL imageURLMasked = HBAnyware.class.getResource("lunMasked.gif");

        ImageIcon maskedImageIcon = new ImageIcon(imageURLMasked);
        ImageIcon imageIcon = new ImageIcon(imageURL);

        int locallunCount = 0;
        DefaultMutableTreeNode parentNode;
        int i;

        tree = hBAnyware.getTree();

        // A VportInfo parent is skipped, and the node above it must hold a PortInfo, or the cast
        // below throws.
        DefaultMutableTreeNode initialParentNode =
          (DefaultMutableTreeNode)hBAnyware.getCurrentlySelectedNode().getParent();

        if (((DefaultMutableTreeNode)initialParentNode).getUserObject() instanceof VportInfo) {
           parentNode = (DefaultMutableTreeNode)initialParentNode.getParent();
           }

        else {
           parentNode = initialParentNode;
           }

        PortInfo pPortInfo = (PortInfo)parentNode.getUserObject();

        // If the link is down, record that status, enable the Reset
        // button and disable the masking controls.

        if (pPortInfo.getLinkStatus() == -301989888) {

           pPortInfo.setLinkStatus(-301989888);
           hBAnyware.enableResetButton();
           lunMaskingTable.setEnabled(false);
            lunMaskingTable.setBackground(standardBackground);
            scrollingLunMaskingTable.getViewport().setBackground(standardBackground);
            disableOverridePanel.setVisible(false);
            restoreButton.setEnabled(false);
            applyButton.setEnabled(false);
            maskedButton.setEnabled(false);
            unmaskedButton.setEnabled(false);
            unmaskAllButton.setEnabled(false);
           // This return comes before the rows are cleared, so rows from an earlier call stay in
           // the disabled table.
           return;
           }   

        ScsiTargetInfo info = targetInfo;
        
        // Removes rows from the end so the lower indices stay valid while deleting.
        for (i = lunMaskingTableModel.getRowCount()-1; i >=0; i--) {
            lunMaskingTableModel.removeRow(i);
        }
        
        // The driver category is kept in a field and picks the fallback override state when a
        // permanent-override query returns 67.
        driverType = rmapi.RmGetDriverType(portInfo.getProxyAddress(), portInfo.getPortWWN());
        driverCategory = Support.getDriverCategory(driverType);
        HbaAttributes hbaAttributes = new HbaAttributes();
        int status = rmapi.RmGetAdapterAttributes(portInfo.getProxyAddress(), portInfo.getPortWWN(),
		    hbaAttributes, false);
		// A failed attribute read disables the port's display states and every control; the table
		// is left empty because its rows were already removed.
		if (status != 0) {
            // Error during get Adapter attributes.
            portInfo.setHbaDisplayStates(false); // false = disable
            lunMaskingTable.setEnabled(false);
            lunMaskingTable.setBackground(standardBackground);
            scrollingLunMaskingTable.getViewport().setBackground(standardBackground);
            disableOverridePanel.setVisible(false);
            restoreButton.setEnabled(false);
            applyButton.setEnabled(false);
            maskedButton.setEnabled(false);
            unmaskedButton.setEnabled(false);
            unmaskAllButton.setEnabled(false);
			return;
		}

		boolean isSupported = hbaAttributes.isLunMaskingSupported();

        // Unsupported masking disables the controls but the rows are still loaded below, so the
        // LUNs stay visible; the method returns before any override query.
        if (!isSupported) {
            lunMaskingTable.setEnabled(false);
            lunMaskingTable.setBackground(standardBackground);
            scrollingLunMaskingTable.getViewport().setBackground(standardBackground);
            disableOverridePanel.setVisible(false);
            restoreButton.setEnabled(false);
            applyButton.setEnabled(false);
            maskedButton.setEnabled(false);
            unmaskedButton.setEnabled(false);
            unmaskAllButton.setEnabled(false);
            }

        hBAnyware.sendCurrentNodeStructureChangedEvent();
        // update DLLs data with info from local data structures.
        tree = hBAnyware.getTree();
        // setStatus gets the tree fetched after the structure-changed event.
        info.setStatus(0, tree);

        // A null lunList leaves the table empty and locallunCount at 0, which later selects the
        // all-disabled branch.
        if (lunList == null) {
        }
        else {
            locallunCount = lunList.size();

            for (i = 0; i < locallunCount; i++) {

               lunInfo = (LunInfo)lunList.get(i);

                // Each LUN is rebased for masking indices 1 and 0 before its row is built.
                lunInfo.setNewBaseMaskingValues(MASK_TABLE_COLUMN_PERM);
                lunInfo.setNewBaseMaskingValues(0);
                
                rowData[0] = lunInfo;
                rowData[1] = new JLabel(getMaskStatusString(lunInfo.isMasked(MASK_TABLE_COLUMN_PERM)), maskedImageIcon, JLabel.LEFT);
                rowData[2] = new JLabel(getMaskStatusString(lunInfo.isMasked(0)), maskedImageIcon, JLabel.LEFT);

                // addRow copies the array's elements into a new row, so reusing rowData does not
                // alter earlier rows.
                lunMaskingTableModel.addRow(rowData);
            }
        }

        if (isSupported == false) {
          return;
        }
        // Status check 1 of 4
        // Get unmask status from HBA level for dynamic override.

		unmaskStateHbaActive = new GenericInt();

        status = rmapi.RmGetLunUnmaskOverride(portInfo.getProxyAddress(),
         portInfo.getPortWWN(),
         scsiTargetInfo.getPortWWN(),
         LUN_MASK_OVERRIDE_HBA,
         0,
		 unmaskStateHbaActive);

        // Statuses 1 and 2 disable all controls; any other nonzero status returns with the
        // controls as earlier steps left them.
        if (status != 0) {
        	if (status == 1
        		|| status == 2) {
                lunMaskingTable.setEnabled(false);
                lunMaskingTable.setBackground(standardBackground);
                scrollingLunMaskingTable.getViewport().setBackground(standardBackground);
                disableOverridePanel.setVisible(false);
                restoreButton.setEnabled(false);
                applyButton.setEnabled(false);
                maskedButton.setEnabled(false);
                unmaskedButton.setEnabled(false);
                unmaskAllButton.setEnabled(false);
                return;
        	}
        	// Something else is broken here.
            return;
		}

        // Get unmask status from target level for dynamic override.

		unmaskStateTargetActive = new GenericInt();

		status = rmapi.RmGetLunUnmaskOverride(portInfo.getProxyAddress(),
         portInfo.getPortWWN(),
         scsiTargetInfo.getPortWWN(),
         LUN_MASK_OVERRIDE_TARGET,
         0,
		 unmaskStateTargetActive);
		
        // Any failure at target level returns without touching the controls.
        if (status != 0) {
        	// Something else is broken here.
            return;
		}

		// Get unmask status from HBA level for permanent override.

		unmaskStateHbaPerm = new GenericInt();
        status = rmapi.RmGetLunUnmaskOverride(portInfo.getProxyAddress(),
         portInfo.getPortWWN(),
         scsiTargetInfo.getPortWWN(),
         LUN_MASK_OVERRIDE_HBA,
         1,
		 unmaskStateHbaPerm);

        // Only status 67 lets checking go on; with driverCategory 2 the permanent adapter override
        // then counts as OFF, otherwise ON, which disables masking below.
        if (status != 0) {
            if (status == 67) {
                    // This area is not read/write accessible.  Pick the state by driver category.
                    if (driverCategory == 2)
                       unmaskStateHbaPerm.setValue(LUN_UNMASKING_OVERRIDE_OFF);
                    else
                       unmaskStateHbaPerm.setValue(LUN_UNMASKING_OVERRIDE_ON);
            }
            else {
                // Some other status returned.  Don't modify local data structures.
                return;
            }
		}

		// Get unmask status from target level for permanent override.

		unmaskStateTargetPerm = new GenericInt();

		status = rmapi.RmGetLunUnmaskOverride(portInfo.getProxyAddress(),
         portInfo.getPortWWN(),
         scsiTargetInfo.getPortWWN(),
         LUN_MASK_OVERRIDE_TARGET,
         1,
		 unmaskStateTargetPerm);
		
        // Same rule as the adapter-level query: 67 picks OFF or ON by driverCategory, any other
        // failure returns.
        if (status != 0) {
            if (status == 67) {
                    // This area is not read/write accessible.  Pick the state by driver category.
                    if (driverCategory == 2)
                       unmaskStateTargetPerm.setValue(LUN_UNMASKING_OVERRIDE_OFF);
                    else
                       unmaskStateTargetPerm.setValue(LUN_UNMASKING_OVERRIDE_ON);
            }
            else {
                // Some other status returned.  Don't modify local data structures.
                return;
            }
		}

		// Any of the four overrides ON disables masking and shows the notice with its Re-enable
		// button. Example: target active ON with both adapter states OFF shows the target message.
		if (unmaskStateHbaActive.getValue() == LUN_UNMASKING_OVERRIDE_ON
        	|| unmaskStateTargetActive.getValue() == LUN_UNMASKING_OVERRIDE_ON
            || unmaskStateHbaPerm.getValue() == LUN_UNMASKING_OVERRIDE_ON
            || unmaskStateTargetPerm.getValue() == LUN_UNMASKING_OVERRIDE_ON) {
            if (unmaskStateHbaActive.getValue() == LUN_UNMASKING_OVERRIDE_ON
                || unmaskStateHbaPerm.getValue() == LUN_UNMASKING_OVERRIDE_ON) {
                    disableOverrideMessage.setText(UPPER_LAYER_MASKING_STATUS_ON_HBA);
            }
            else {
                disableOverrideMessage.setText(UPPER_LAYER_MASKING_STATUS_ON_TARGET);
            }

				lunMaskingTable.setEnabled(false);
                lunMaskingTable.setBackground(standardBackground);
                scrollingLunMaskingTable.getViewport().setBackground(standardBackground);
                disableOverridePanel.setVisible(true);
                restoreButton.setEnabled(false);
                applyButton.setEnabled(false);
                maskedButton.setEnabled(false);
                unmaskedButton.setEnabled(false);
                unmaskAllButton.setEnabled(false); 
        }

		else {
            // With no override on, an empty list still disables the table; with rows, only Unmask
            // All starts enabled, and the selection listener enables Mask and Unmask.
            if (locallunCount > 0) {
                lunMaskingTable.setEnabled(true);
                lunMaskingTable.setBackground(Color.white);
                scrollingLunMaskingTable.getViewport().setBackground(Color.white);
                disableOverridePanel.setVisible(false);
                restoreButton.setEnabled(false);
                applyButton.setEnabled(false);
                maskedButton.setEnabled(false);
                unmaskedButton.setEnabled(false);
                unmaskAllButton.setEnabled(true);
            }
            else {
                
                lunMaskingTable.setEnabled(false);
                lunMaskingTable.setBackground(standardBackground);
                scrollingLunMaskingTable.getViewport().setBackground(standardBackground);
                disableOverridePanel.setVisible(false);
                restoreButton.setEnabled(false);
                applyButton.setEnabled(false);
                maskedButton.setEnabled(false);
                unmaskedButton.setEnabled(false);
                unmaskAllButton.setEnabled(false); 
            }	
		}

	}

	public void clearUnknownFields() {

	}

    // Stores the target data and loads its LUN masking state.
    public void fillOutForm(ScsiTargetInfo scsiTargetInfo, ArrayList lunList,
      PortInfo portInfo) {

      this.scsiTargetInfo = scsiTargetInfo;
      this.lunList = lunList;
      this.portInfo = portInfo;
	  // The fields must be set before this call because getTargetInfo reads them rather than its
	  // argument.
	  getTargetInfo(scsiTargetInfo, false);
	  // Runs after loading so it overrides whatever getTargetInfo enabled, including the table and
	  // the Re-enable button.
	  if (isReadOnly == true) {
		  enableMaskingButtons(false);
		  disableOverrideButton.setEnabled(false);
	  }
    } 


	/**
	 * Enables both buttons as soon as one row is changed at either masking index; all rows
	 * unchanged, or no rows, disables both. Example: with three rows and only the second changed,
	 * the loop returns at i = 1.
	 */
	private void setRestoreApplyButtonState() {

	    int rowCount = lunMaskingTable.getRowCount();

		if (rowCount > 0) {
			for (int i = 0; i < rowCount; i++) 
			{
	            LunInfo lunInfo = (LunInfo)lunMaskingTable.getValueAt(i, 0);

				if (lunInfo.isOriginalMaskedValue(0)
                && lunInfo.isOriginalMaskedValue(MASK_TABLE_COLUMN_PERM)) {
                    continue;
					}
				else {
					restoreButton.setEnabled(true);
					applyButton.setEnabled(true);
					return;
					}
			}
			restoreButton.setEnabled(false);
			applyButton.setEnabled(false);
			return;
		}
		restoreButton.setEnabled(false);
		applyButton.setEnabled(false);
		return;
	}

    /**
     * Also sets the table's enabled state; the poll timer calls this with true once the apply
     * finishes.
     */
    private void enableMaskingButtons(boolean setting) {
        maskedButton.setEnabled(setting);
        unmaskedButton.setEnabled(setting);
        unmaskAllButton.setEnabled(setting);
        restoreButton.setEnabled(setting);
        applyButton.setEnabled(setting);
        lunMaskingTable.setEnabled(setting);
    }



    // Records the results of the apply operation.
    public void setCompletionStatus(boolean opCompleted, int stat, 
      int stat2, int stat3) {

      // The completion flag is written after the three statuses, and the poll timer reads the
      // statuses only once the flag is true.
      statusSet = stat;
      statusRescan = stat2;
      statusRefresh = stat3;

      setOpCompleted = opCompleted;
    }

    /**
     * Maps a masked flag to the text stored in the status cells.
     */
    private String getMaskStatusString(boolean boolValue) {
    	if (boolValue) {
			return MASKED;
    	}
    	else {
    		return UNMASKED;
    	}
    }

    // Inner class for the lun masking table.

    class LunMaskingTableModel extends DefaultTableModel {

    	/**
    	 * Returns false for every cell, so users cannot edit cells; all changes go through the
    	 * buttons and setValueAt.
    	 */
    	public boolean isCellEditable(int row, int column) {
    		return false;
    	}
    }

	/*****************************************************************************\
	 *  class LunTable extends JTable
	 *  
	 * -- Skips selection of LUNs that cannot be masked.
	\*****************************************************************************/

	public class LunTable extends JTable 
	{
		/**
		 * Assigned on each itemDisabled call from the model of lunMaskingTable rather than this
		 * table's own model.
		 */
		DefaultTableModel tableModel;

		public LunTable(AbstractTableModel dataModel)
		{
			super(dataModel);
		}

		/**
		 * Reports a row as disabled when its LUN is not maskable; the column argument plays no
		 * part.
		 */
		public boolean itemDisabled(int row, int column) 
		{
			tableModel = (DefaultTableModel)lunMaskingTable.getModel();
			boolean isLunMaskable = ((LunInfo)tableModel.getValueAt(row, 0)).isLunMaskable();
			
			if (!isLunMaskable) {
				return true;
			}
			else {
				return false;
			}
		}
		
		/**
		 * Drops selection changes onto disabled rows entirely, so clicks or key moves onto them
		 * leave the selection as it was.
		 */
		public void changeSelection(
						final int row,
						final int column,
						boolean toggle,
						final boolean extend)
		{
			if (!itemDisabled(row, column))
				super.changeSelection(row, column, toggle, extend);
		}

	}

	
	/**
	 * Draws text and icon from the row's LunInfo working value, and colors the text black when
	 * isOriginalMaskedValue holds for that index and red otherwise.
	 */
	class MaskingRenderer extends DefaultTableCellRenderer {

		ImageIcon lunGif; 
		ImageIcon lunMaskedGif; 
		ImageIcon controlLunGif;
		ImageIcon controlLunMaskedGif;
		ImageIcon tapeGif;
	    ImageIcon tapeMaskedGif;

		
		public MaskingRenderer(){
			
			// Six icons cover the masked and unmasked forms of LUN types 1, 2 and 3, loaded once
			// per renderer.
			java.net.URL lunGifURL = HBAnyware.class.getResource("lun.gif");
    		java.net.URL lunMaskedGifURL = HBAnyware.class.getResource("lunMasked.gif");
    		java.net.URL controlLunGifURL = HBAnyware.class.getResource("control_lun.gif");
    		java.net.URL tapeGifURL = HBAnyware.class.getResource("tape.gif");
    		java.net.URL controlLunMaskedGifURL = HBAnyware.class.getResource("control_lun_masked.gif");
    		java.net.URL tapeMaskedGifURL = HBAnyware.class.getResource("tapeMasked.gif");
    		
    		lunMaskedGif = new ImageIcon(lunMaskedGifURL);
    		lunGif = new ImageIcon(lunGifURL);
    		controlLunGif = new ImageIcon(controlLunGifURL);
    		tapeGif = new ImageIcon(tapeGifURL);
    		controlLunMaskedGif = new ImageIcon(controlLunMaskedGifURL);
    		tapeMaskedGif = new ImageIcon(tapeMaskedGifURL);
			}

		   public Component getTableCellRendererComponent(
								   JTable         table,
								   Object         value, 
								   boolean        isSelected, 
								   boolean        hasFocus, 
								   int            row, 
								   int            column)
	   	{
		   // The superclass sets the default text, colors and selection background; the code below
		   // then overrides text, icon and foreground.
		   Component c = super.getTableCellRendererComponent(
		   					table, value, isSelected, hasFocus, row, column);
		   
		   // Reads the row's LunInfo from column 0 of the model, whatever column is being drawn.
		   LunInfo lunInfo = 
			  (LunInfo)((DefaultTableModel)table.getModel()).getValueAt(row, 0);
                    
		   this.setHorizontalAlignment(LEFT);
			
			// The "On Reboot" column maps to masking index 1, the "Current" column to 0.
			int maskingCol = (column == MASK_TABLE_COLUMN_PERM ? 1 : 0);
			if (lunInfo.isWorkingMasked(maskingCol)) {
				setText(MASKED);
				
				// Types other than 1, 2 and 3 set no icon, so the cell keeps whatever icon this
				// shared renderer last drew.
				switch(lunInfo.getLunType())
				{
				case 1:
					setIcon(controlLunMaskedGif);
					break;

				case 2:
					setIcon(lunMaskedGif);
					break;

				case 3:
					setIcon(tapeMaskedGif);
					break;
					
				default:
					break;
					}
				}
			else {
				setText(UNMASKED);
				
				switch(lunInfo.getLunType())
				{
				case 1:
					setIcon(controlLunGif);
					break;

				case 2:
					setIcon(lunGif);
					break;

				case 3:
					setIcon(tapeGif);
					break;
					
				default:
					break;
					}
				}

			// Foreground is set after the superclass call, so changed values show red even in
			// selected rows.
			if (lunInfo.isOriginalMaskedValue(maskingCol)) {
				c.setForeground(Color.black);
				}
			else {
				c.setForeground(Color.red);
				}

			 // Returns this, the same component that c refers to.
			 return this;
			 }
	}

    /**
     * Does nothing on each 25 ms tick until setOpCompleted is true, then stops the timer and
     * handles the result once.
     */
    class ApplyLunMaskingPollTimerAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            if (setOpCompleted == true) {
                // Stopping first keeps later ticks from showing the result dialogs again.
                applyLunMaskingPollTimer.stop();

                int rowCount;
                int i;



                switch (statusSet) {

                    // Statuses 2 and 5 end with one general error and skip the rebase, the rescan
                    // and refresh checks and the result dialog.
                    case 2:
                    case 5:
                        enableMaskingButtons(true);
                        hBAnyware.setCursorDefault();
                        JOptionPane.showMessageDialog(hBAnyware,
                        TEXT_APPLY_GENERAL_ERROR,
                        APPLY_LUN_MASKING_CONFIRMATION_TITLE,
                        JOptionPane.ERROR_MESSAGE);
                        return;

                      default:
                        break;
                    }

				// Only a successful refresh rebases the rows; otherwise their values stay as they
				// were and setRestoreApplyButtonState below decides Restore and Apply from them.
				if (statusRefresh == 0) {
                    rowCount = lunMaskingTable.getRowCount();
                    for (i = 0; i < rowCount; i++) {
				    	LunInfo lunInfo = (LunInfo)lunMaskingTable.getValueAt(i, 0);

                        lunInfo.setNewBaseMaskingValues(MASK_TABLE_COLUMN_PERM);
                        lunInfo.setNewBaseMaskingValues(0);

						lunMaskingTable.setValueAt(getMaskStatusString(lunInfo.isMasked(0)), i,
						 MASK_TABLE_COLUMN_ACTIVE);	
						lunMaskingTable.setValueAt(getMaskStatusString(lunInfo.isMasked(MASK_TABLE_COLUMN_PERM)), i,
						 MASK_TABLE_COLUMN_PERM);	
					}

				    lunMaskingTableModel.fireTableRowsUpdated(0, rowCount-1);
					hBAnyware.sendCurrentNodeStructureChangedEvent();
					}

                hBAnyware.setCursorDefault();
                // Order matters: enableMaskingButtons(true) turns on Restore and Apply, and the
                // next call narrows them by row state.
                enableMaskingButtons(true);
                setRestoreApplyButtonState();

                // Rescan and refresh errors each get their own dialog before the result of the set
                // step, so several dialogs can follow one another.
                if (statusRescan > 0) {
              		JOptionPane.showMessageDialog(hBAnyware,
                    TEXT_CANNOT_RESCAN_LUNS,
                    APPLY_LUN_MASKING_CONFIRMATION_TITLE,
                    JOptionPane.ERROR_MESSAGE);
				}

				if (statusRefresh > 0) {
              		JOptionPane.showMessageDialog(hBAnyware,
                    TEXT_OBTAIN_LIST_ERROR,
                    APPLY_LUN_MASKING_CONFIRMATION_TITLE,
                    JOptionPane.ERROR_MESSAGE);
				}



                // The final dialog depends only on statusSet: 0 reports success, 67 and 68 the
                // configuration file, 69 the dynamic step, and any other value a general failure.
                switch (statusSet) {

                    case 0:
              		 JOptionPane.showMessageDialog(hBAnyware,
                      TEXT_APPLY_OK,
                      APPLY_LUN_MASKING_CONFIRMATION_TITLE,
                      JOptionPane.INFORMATION_MESSAGE);
                      break;

                    case 67:
                    case 68:
              		 JOptionPane.showMessageDialog(hBAnyware,
                      TEXT_APPLY_ERROR_CONFIG_FILE,
                      APPLY_LUN_MASKING_CONFIRMATION_TITLE,
                      JOptionPane.ERROR_MESSAGE);
                      break;

                    case 69:

              		 JOptionPane.showMessageDialog(hBAnyware,
                      TEXT_APPLY_ERROR_DYNAMIC,
                      APPLY_LUN_MASKING_CONFIRMATION_TITLE,
                      JOptionPane.ERROR_MESSAGE);
                      break;

                    default:
              		 JOptionPane.showMessageDialog(hBAnyware,
                      TEXT_APPLY_ERROR,
                      APPLY_LUN_MASKING_CONFIRMATION_TITLE,
                      JOptionPane.ERROR_MESSAGE);
                      break;
                }
            }
        }
    }

    // Variables declaration

	private int currentlySelectedRow = -1;
	/**
	 * Updated by the selection listener; -1 means nothing selected.
	 */
	private int currentlySelectedColumn = -1;
	private LunInfo currentlySelectedLun;

    private JTree tree;
    /**
     * Declared as DefaultTableModel but holds a LunMaskingTableModel, so cells are never editable
     * by the user.
     */
    private DefaultTableModel lunMaskingTableModel;
    JButton maskedButton = new JButton("Mask Selected LUN(s)");
    JButton unmaskedButton = new JButton("Unmask Selected LUN(s)");
    JButton unmaskAllButton = new JButton("Unmask All LUNs");
    JButton restoreButton = new JButton("Restore");
    JButton applyButton = new JButton("Apply");
    /**
     * Sits inside disableOverridePanel, which is shown only while an override is on.
     */
    JButton disableOverrideButton = new JButton("Re-enable LUN Masking");

    private ScsiTargetInfo scsiTargetInfo;
  
  	private PortInfo portInfo;
  
    private RmStub rmapi;
    private HBAnyware hBAnyware;

    /**
     * Source of the table rows in getTargetInfo, passed to RmGetLunMaskList on re-enable and to
     * GenericThread on apply.
     */
    private ArrayList lunList;
    private int driverType;
    /**
     * Set in getTargetInfo; category 2 makes an inaccessible permanent override count as OFF.
     */
    private int driverCategory;

    
    private Color colorRed;
    private Color colorBlack;
    private Color standardBackground;
    Object[] lunMaskingItemTitle;
  
    /**
     * Built in the constructor as a plain JTable over lunMaskingTableModel.
     */
    private JTable lunMaskingTable = null;
  
    JScrollPane scrollingLunMaskingTable = null;
  
    JLabel disableOverrideMessage = new JLabel("LUN masking capability is currently disabled for this target.");
    JLabel disableOverrideIconLabel = new JLabel();
    JLabel blankLabel0 = new JLabel(" ");
  
    ImageIcon lunMaskingDisabledIcon;
    ImageIcon blankIcon;
  
    JPanel maskButtonPanel = new JPanel(new BorderLayout());
  
    JPanel disableOverridePanel;
  
    JPanel lunMaskingPanel;
    
    GridBagConstraints gbcLunMasking; 

	/**
	 * Filled in order by getTargetInfo; the two adapter states are read again by the Re-enable
	 * handler, and LUN_UNMASKING_OVERRIDE_ON in any of the four disables masking.
	 */
	GenericInt unmaskStateHbaActive;
	GenericInt unmaskStateTargetActive;
	GenericInt unmaskStateHbaPerm;
	GenericInt unmaskStateTargetPerm;

  
    ActionListener applyLunMaskingPollHandler;
  
    Timer applyLunMaskingPollTimer;
  
    int completionStatus;
    /**
     * Refers to this panel so the anonymous apply listener can pass it to GenericThread.
     */
    TargetLunMaskingTemplate targetLunMaskingTemplate;
  
    /**
     * Written by setCompletionStatus and polled by the timer action.
     */
    boolean setOpCompleted;
  
    /**
     * Results of the set step, rescan and refresh; 0 from the set step or refresh means success,
     * and a positive rescan or refresh value shows an error.
     */
    int statusSet;
    int statusRescan;
    int statusRefresh;
    
    /**
     * Fixed at construction from the program's read-only flag or the override argument.
     */
    public boolean isReadOnly;

	/**
	 * Used both as a table column index and as masking index 1; the active column is table index 2
	 * but masking index 0.
	 */
	public static final int MASK_TABLE_COLUMN_PERM        = 1;
	public static final int MASK_TABLE_COLUMN_ACTIVE      = 2;
	/**
	 * Level selectors passed to RmGetLunUnmaskOverride as its fourth argument.
	 */
	public static final int LUN_MASK_OVERRIDE_HBA         = 0;
	public static final int LUN_MASK_OVERRIDE_TARGET      = 1;
	public static final int LUN_MASK_LEVEL_HBA            = 1;
	public static final int LUN_MASK_LEVEL_TARGET         = 2;
	public static final int LUN_MASK_LEVEL_LUN            = 3;
	/**
	 * Values compared with the four GenericInt override states.
	 */
	public static final int LUN_UNMASKING_OVERRIDE_OFF    = 0;
	public static final int LUN_UNMASKING_OVERRIDE_ON     = 1;		



    /**
     * Column headers that also serve as column identifiers for getColumn.
     */
    private static final String MASKING_COLUMN_TEXT_PERM = "On Reboot";
    private static final String MASKING_COLUMN_TEXT_ACTIVE = "Current";
   
    private static final String REENABLE_LUN_MASKING_TITLE ="Re-enable LUN Masking";

    // Strings used in dialogs.
    
    private static final String APPLY_LUN_MASKING_CONFIRMATION_TITLE =
     "Apply LUN Masking Configuration";

    private static final String TEXT_CONFIGURED         = "permanently saved";
    private static final String TEXT_ACTIVE             = "dynamic";
    private static final String TEXT_APPLY_OK = "The specified LUN masking selections have been successfully written.";

    private static final String TEXT_APPLY_ERROR        = "One or more of the specified LUN masking selections could not be carried out.";

    private static final String TEXT_APPLY_GENERAL_ERROR = "The specified changes cannot be applied due to an internal error.";

    private static final String TEXT_APPLY_UPPER_LEVEL_UNMASK = "Dynamic LUN masking is currently disabled at the target or adapter level.\nIf you wish to dynamically mask LUNs on this target, then you must deselect\nthe dynamic LUN unmasking overrides at both the target and adapter level.";

    private static final String TEXT_APPLY_ERROR_CONFIG_FILE  = "The specified changes could not be written to the configuration file.";

    private static final String TEXT_APPLY_ERROR_DYNAMIC        = "The specified changes were successfully written to the configuration file,\nbut not all of these changes could be made dynamically.";
                                                                
    private static final String TEXT_REMOVE_OVERRIDE_ERROR = "Cannot enable LUN masking for this target.";
    private static final String TEXT_OBTAIN_LIST_ERROR = "Unable to retrieve LUN masking settings.";
    private static final String TEXT_CANNOT_RESCAN_LUNS = "Unable to force a rescan of the LUNs.";

    private static final String TEXT_REMOVE_OVERRIDE_OK       = "LUN masking capability has now been re-enabled for this ";
    private static final String TEXT_TARGET    = "target.";
    private static final String TEXT_HBA     = "adapter.";
  
  	/**
  	 * Used both as cell values and as the text the renderer draws.
  	 */
  	private static final String MASKED = "Masked";
  	private static final String UNMASKED = "Unmasked";

    private static final String UNMASK_ALL_MESSAGE_ON     = "You have elected to unmask all LUNs on this target.\n\nAre you sure you want to do this?";
    private static final String UNMASK_ALL_MESSAGE_OFF    = "You have elected to re-enable LUN masking capability for this target.\n\nAre you sure you want to do this?";
    private static final String UNMASK_ALL_MESSAGE_ACTIVE_ON_PERM_OFF     = "You have elected to unmask all LUNs on this target.\n\nAre you sure you want to do this?";
    private static final String UNMASK_ALL_MESSAGE_ACTIVE_OFF_PERM_ON     = "You have elected to re-enable LUN masking capability for this target.\n\nAre you sure you want to do this?";

    private static final String UPPER_LAYER_MASKING_STATUS_ON_TARGET        = "LUN masking capability is currently disabled for this target.";
    private static final String UPPER_LAYER_MASKING_STATUS_ON_HBA			= "LUN masking capability is currently disabled for this adapter.                ";
    

	/**
	 * Shown by Apply at most once per click, and only when a changed row has a masked "On Reboot"
	 * working value.
	 */
	private static final String APPLY_WARNING = "Be aware that masking a LUN that is being used as a boot device is dangerous,\nand will likely result in an error.  Even if the mask of the boot LUN appears to\nsucceed, there is still the potential for system instability.  For these reasons,\nmasking a boot LUN is highly discouraged.\n\nAttempting to mask any LUN that is currently in use could lead to undesirable\nbehavior.  Before proceeding, ensure that none of the LUNs you are attempting\nto mask are currently in use.  Stop all I/O occurring on these LUNs, and unmount\nany LUNs that are currently mounted.\n\nClick 'OK' to make changes, or click 'Cancel' to skip changes.";

}
