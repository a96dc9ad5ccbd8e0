/*
 * Builds a Swing panel where the user enters IPv4 ranges in four octet fields, lists them in a
 * two-column table, and runs a host discovery over them through the rmapi stub. The constructor
 * resolves a per-platform range file path, lays out the panels and attaches the listeners. It then
 * loads any saved ranges from that file and prefills the first two octets from the local address.
 * Add and Delete keep totalAddresses in step with the table rows, and Save writes each row's
 * rangeString() to the file the constructor reads. Start hands the HostRange rows to a
 * HostRangeDiscoveryThread and starts a 25 ms timer whose RangeDiscoveryTimerAction polls rmapi
 * statistics to drive the progress bar, animation and status labels. Stop and Done query the same
 * statistics and, when discStatus is 2, ask for confirmation before calling
 * RmStopOOBHostRangeDiscovery.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * All state sits in package-private fields declared at the bottom of the class, so the anonymous
 * listeners, the timer action and the inner document class all read and write the same buttons,
 * labels, counters and table.
 */
class HostRangeDialog extends JPanel
{
	
	/**
	 * The order of the constructor matters: widgets and listeners are built first, the panel is
	 * shown, and only then is the range file read and the local address prefilled. An early return
	 * from the file checks skips everything after it, including the prefill and the final
	 * Start-button update.
	 */
	public HostRangeDialog( final HBAnyware thehBAnyware, RmStub _rmapi )
     {
		hBAnyware = thehBAnyware;
      rmapi = _rmapi;
      // Inside the anonymous listeners `this` is the listener, so this field is kept and used as
      // the parent component of every JOptionPane they open.
      hostRangeDialog = this;
      defaultCursor = new Cursor( Cursor.DEFAULT_CURSOR );
      waitCursor = new Cursor( Cursor.WAIT_CURSOR );
      // Delete waits for a table selection and Stop waits for a running discovery, so both start
      // disabled.
      deleteButton.setEnabled( false );
      stopButton.setEnabled( false );
		progressBar.setForeground(Color.blue);
		progressBar.setMinimumSize(new Dimension(50, 20));
		progressBar.setPreferredSize(new Dimension(50, 20));

      // Windows is matched by prefix, so any platform string beginning with "Windows" uses the
      // install-directory path built with a backslash. Only the exact string "SunOS" gets the
      // Solaris constant, and every other platform falls back to HOST_RANGE_FILE_NAME.
      String platformStr = rmapi.RmGetPlatform();
      if (platformStr.startsWith("Windows"))
      {
         hostRangeFileName = rmapi.RmGetAppInstallDir() + "\\config\\hostranges";
      }
      else if (platformStr.equals("SunOS"))
      {
         hostRangeFileName = HOST_RANGE_FILE_NAME_SOLARIS;
      }
      else
      {
         hostRangeFileName = HOST_RANGE_FILE_NAME;
      }

      //------------------------------------------------------------
      //------------- Setup the animation progress bar -------------
      //------------------------------------------------------------      
      for (int x=0; x<10; x++)
      {
         // Frames are looked up by name, batchAnimationIcon0.gif through batchAnimationIcon9.gif,
         // relative to the HBAnyware class. Indices 0–9 are the values animationFrame cycles
         // through in the timer action.
         animationURLs[x] = HBAnyware.class.getResource( "batchAnimationIcon"+Integer.toString(x)+".gif" );
         animationIcons[x] = new ImageIcon( animationURLs[x] );
      }
      
      blankURL = HBAnyware.class.getResource( "blank.gif" );
      blankIcon = new ImageIcon( blankURL );
      
      //------------------------------------------------------------
      //------------- Set the animation progress bar --------------
      //------------------------------------------------------------      
      animationLabel.setIcon( animationIcons[0] );
      
      //------------------------------------------------------------
      //------------- Setup the discovery poll timer --------------
      //------------------------------------------------------------      
      discoveryPollHandler = new RangeDiscoveryTimerAction();
      // The timer fires every 25 ms on the event thread. Because the animation frame only advances
      // on every fifth tick, each frame stays up for 125 ms, and one pass through all ten frames
      // takes 1250 ms.
      discoveryPollTimer = new Timer( 25, discoveryPollHandler );
      
      //------------------------------------------------------------
      //------------- Give the description area the font of a
      //------------- text field.
      //------------------------------------------------------------      
      JTextField sizingField = new JTextField( 5 );

      descriptionField.setEditable( false );
      descriptionField.setLineWrap( true );
      descriptionField.setWrapStyleWord( true );
      descriptionField.setPreferredSize( new Dimension( 200, 60 ) );
      descriptionField.setMinimumSize( new Dimension( 150, 60 ) );
      descriptionField.setFont( sizingField.getFont() );
      descriptionField.setText( DESCRIPTION );
      JPanel descriptionPanel = new JPanel();
      descriptionPanel.setBorder( BorderFactory.createLoweredBevelBorder() );
      GridBagLayout descriptionFieldGridBagLayout = new GridBagLayout();
      GridBagConstraints descriptionFieldGridBagConstraints = new GridBagConstraints();
      descriptionPanel.setLayout( descriptionFieldGridBagLayout );
      descriptionFieldGridBagConstraints.fill = GridBagConstraints.BOTH;
      descriptionFieldGridBagConstraints.insets = new Insets( 0, 4, 0, 4 );
      descriptionFieldGridBagConstraints.gridwidth = 1;
      descriptionFieldGridBagConstraints.gridheight = 1;
      descriptionFieldGridBagConstraints.gridx = 0;
      descriptionFieldGridBagConstraints.gridy = 0;
      descriptionFieldGridBagConstraints.weightx = 100;
      descriptionFieldGridBagConstraints.weighty = 100;
      descriptionPanel.add( descriptionField, descriptionFieldGridBagConstraints );

      //-----------------------------------------------------------
      //------------- Create the dot separators --
      //-----------------------------------------------------------
      for (int i=0; i<6; i++)
      {
         // Six separators are needed because a Swing component can have only one parent: indices
         // 0–2 sit between the start octets and 3–5 between the end octets.
         dotLabel[i] = new JLabel( DOT );
      }
      
      //-----------------------------------------------------------
      //------------- Create the IP address octet fields -----
      //-----------------------------------------------------------
      for (int i=0; i<4; i++)
      {
         rangeStartField[i] = new JTextField( 3 );
         rangeStartField[i].setBackground( Color.white );
         rangeStartField[i].setHorizontalAlignment( SwingConstants.CENTER );
         // Each field gets its own IPAddressDocument that knows its octet index, so typing is
         // filtered per field, and the fourth octet (index 3) is capped at 254 instead of 255.
         rangeStartField[i].setDocument( new IPAddressDocument( rangeStartField[i], i ) );
         rangeEndField[i] = new JTextField( 3 );
         rangeEndField[i].setBackground( Color.white );
         rangeEndField[i].setHorizontalAlignment( SwingConstants.CENTER );
         rangeEndField[i].setDocument( new IPAddressDocument( rangeEndField[i], i ) );
         // Separate final copies of the loop variable are required because the anonymous listeners
         // below can only capture final locals. Both copies hold the same value i.
         final int startIndex = i;
         final int endIndex = i;
         rangeStartField[startIndex].addKeyListener(
         new KeyListener() {
            public void keyTyped( KeyEvent e ) { }
            public void keyReleased( KeyEvent e ) { }
            public void keyPressed( KeyEvent e )
            {
               // Left and Right move focus to the previous or next component in traversal order
               // whatever the caret position is, so the arrows step between octet fields rather
               // than within the digits.
               if( e.getKeyCode() == KeyEvent.VK_LEFT )
               {
                  rangeStartField[startIndex].transferFocusBackward();
               }
               else if( e.getKeyCode() == KeyEvent.VK_RIGHT )
               {
                  rangeStartField[startIndex].transferFocus();
               }
            }
         });
         rangeEndField[endIndex].addKeyListener(
         new KeyListener() {
            public void keyTyped( KeyEvent e ) { }
            public void keyReleased( KeyEvent e ) { }
            public void keyPressed( KeyEvent e )
            {
               if( e.getKeyCode() == KeyEvent.VK_LEFT )
               {
                  rangeEndField[endIndex].transferFocusBackward();
               }
               else if( e.getKeyCode() == KeyEvent.VK_RIGHT )
               {
                  rangeEndField[endIndex].transferFocus();
               }
            }
         });
      }
      
		// setLabelFor ties each mnemonic to the first octet field, so Alt+S and Alt+E jump
		// straight to the start or end address.
		rangeStartLabel.setDisplayedMnemonic( 'S' );
		rangeStartLabel.setLabelFor( rangeStartField[0] );
		rangeEndLabel.setLabelFor( rangeEndField[0] );
		rangeEndLabel.setDisplayedMnemonic( 'E' );
		addButton.setMnemonic( 'A' );
		deleteButton.setMnemonic( 'D' );
		startButton.setMnemonic( 't' );
		saveButton.setMnemonic( 'v' );
		stopButton.setMnemonic( 'p' );
		doneButton.setMnemonic( 'o' );
		cimDiscoveryCBox.setMnemonic( 'C' );
      // Must run after cimDiscoveryCBox exists; it may hide the box and clear cimHostsFlag before
      // any discovery can be started.
      showCIMSettings();
      
      // Column 0 holds the HostRange object itself and column 1 holds the end address as a string.
      // Every handler later casts getValueAt(row, 0) to HostRange, so column 0 must always contain
      // one.
      rangeTableModel = new RangeTableModel();
      rangeTable = new JTable( rangeTableModel );
      rangeTable.setShowGrid( false );
      Object columnNames[] = { START_ADDRESS, END_ADDRESS };
      rangeTableModel.addColumn( columnNames[0] );  
      rangeTableModel.addColumn( columnNames[1] );
      rangeTable.getColumn( columnNames[0] ).setMinWidth( 50 );  
      rangeTable.getColumn( columnNames[1] ).setMinWidth( 50 );
      rangeTable.getColumn( columnNames[0] ).setPreferredWidth( 118 );  
      rangeTable.getColumn( columnNames[1] ).setPreferredWidth( 118 );
      // Both columns use the same renderer, which shows value.toString(); for column 0 that is
      // whatever HostRange.toString() returns.
      rangeTable.getColumn( columnNames[0] ).setCellRenderer( 
                              new DisplayTableRenderer() );
      rangeTable.getColumn( columnNames[1] ).setCellRenderer( 
                              new DisplayTableRenderer() );
      // JTable.getValueAt takes a view column, so if the user could drag the columns, view column
      // 0 would become the String column and the HostRange casts elsewhere would fail.
      rangeTable.getTableHeader().setReorderingAllowed( false );
      rangeTable.setSelectionBackground( Color.gray );
      rangeTable.setBackground( Color.white );
      rangeTable.setSelectionMode( DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
      rangeTable.setShowVerticalLines( false );
      rangeTable.setShowHorizontalLines( false );
      rangeTable.setFocusable( true );
      // With auto-resize off, the columns keep their 118-pixel preferred widths, and the scroll
      // pane scrolls horizontally if the panel gets narrower.
      rangeTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
      // Clearing the table's own traversal keys, together with the key listener below, makes Tab
      // and Shift+Tab leave the table instead of moving between its cells.
      rangeTable.setFocusTraversalKeys( KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null );
      rangeTable.setFocusTraversalKeys( KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null );
      rangeTable.addKeyListener(
      new KeyListener() {
         public void keyTyped( KeyEvent e ) { }
         public void keyReleased( KeyEvent e ) { }
         public void keyPressed( KeyEvent e )
         {
            // The modifier test is an exact match on Shift alone. ActionEvent.SHIFT_MASK has the
            // same value as InputEvent.SHIFT_MASK, so Shift+Tab goes backward, while Tab with any
            // other modifier combination goes forward.
            if( e.getKeyCode() == KeyEvent.VK_TAB && e.getModifiers() == ActionEvent.SHIFT_MASK )
            {
               rangeTable.transferFocusBackward();
            }
            else if( e.getKeyCode() == KeyEvent.VK_TAB )
            {
               rangeTable.transferFocus();
            }
         }
       });
      JScrollPane rangeScrollPane = new JScrollPane( rangeTable );
      // The view is sized to show eight rows plus 9 pixels for borders; with a 16-pixel row height
      // that is 137 pixels tall.
      rangeScrollPane.setPreferredSize( new Dimension( 240, (rangeTable.getRowHeight() * 8) + 9 ) );
      rangeScrollPane.setMinimumSize( new Dimension( 210, (rangeTable.getRowHeight() * 8) + 9 ) );
      rangeScrollPane.getViewport().setBackground( Color.white );
      final ListSelectionModel rangeSelectionModel = rangeTable.getSelectionModel();
      rangeSelectionModel.addListSelectionListener
		(
			new ListSelectionListener()
			{
				public void valueChanged( ListSelectionEvent e )
				{
					// Intermediate events during a drag selection are ignored, so the button is
					// enabled once the selection settles. This also enables Delete when a
					// selection is cleared; the Delete handler returns early when no rows are
					// selected.
					if (e.getValueIsAdjusting()) return;
					deleteButton.setEnabled( true );
				}
			}
		);
      addButton.addActionListener
		(
			new ActionListener()
			{
				// Blank octet fields are read as "0", so start 10.1.__.__ becomes
				// {"10","1","0","0"}. Whether the pair forms a usable range is decided entirely by
				// HostRange.isValidRange().
				public void actionPerformed ( ActionEvent e )
				{
					//----------------------------------------------------
					//----------- Read the start and end octets ----------
					//----------------------------------------------------
               String rangeStart[] = new String[4];
               String rangeEnd[] = new String[4];
               for (int i=0; i<4; i++)
               {
                  if (rangeStartField[i].getText().length() == 0)
                  {
                     rangeStart[i] = "0";
                  }
                  else
                  {
                     rangeStart[i] = rangeStartField[i].getText();
                  }
               }
               for (int i=0; i<4; i++)
               {
                  if (rangeEndField[i].getText().length() == 0)
                  {
                     rangeEnd[i] = "0";
                  }
                  else
                  {
                     rangeEnd[i] = rangeEndField[i].getText();
                  }
               }
               HostRange hostRange = new HostRange( rangeStart, rangeEnd );
               if (!hostRange.isValidRange())
               {
						JOptionPane.showMessageDialog( hostRangeDialog, INVALID_HOST_RANGE,
                  	                             "Add Remote Hosts",
                                                  JOptionPane.ERROR_MESSAGE );
      				return;
               }
               
               //----------------------------------------------------
               //----------- Reject ranges that overlap an existing
               //----------- range.
               //----------------------------------------------------
               HostRange existingRange;
               for (int i=0; i<rangeTable.getRowCount(); i++)
               {
                  existingRange = (HostRange)rangeTable.getValueAt( i, 0 );
                  if (hostRange.getEndAddr() >= existingRange.getStartAddr() &&
                      hostRange.getStartAddr() <= existingRange.getEndAddr())
                  {
						   JOptionPane.showMessageDialog( hostRangeDialog, HOST_RANGE_OVERLAP,
                  	                             "Add Remote Hosts",
                                                  JOptionPane.ERROR_MESSAGE );
                     return;
                  }
               }
               
               // Each accepted range adds its address count to the running total. Unscanned is
               // reset to that new total, so any count left from an earlier discovery is
               // discarded.
               totalAddresses += hostRange.getAddressesInRange();
               totalAddressesField.setText( TOTAL_ADDRESSES + Long.toString(totalAddresses) );
               unscannedAddresses = totalAddresses;
               unscannedAddressesField.setText( UNSCANNED_ADDRESSES + Long.toString(unscannedAddresses) );
               
               Object[] rowData = new Object[2];
               rowData[0] = hostRange;
               rowData[1] = rangeEnd[0] + DOT + rangeEnd[1] + DOT + rangeEnd[2] + DOT + rangeEnd[3];
               // Placement of the new row in the model is left to Support.SortAndInsertTableItem,
               // so callers must not assume it is appended at the end.
               Support.SortAndInsertTableItem( rangeTableModel, rowData );
               startButton.setEnabled( true );
				}
			}
		);
      deleteButton.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed ( ActionEvent e )
				{
               // Selected rows are removed from the highest index down so the indices not yet
               // processed stay valid. With rows {1,3}, row 3 goes first; removing row 1 first
               // would shift the old row 3 to index 2.
               int rows[] = rangeTable.getSelectedRows();
               if (rows.length == 0)
               {
                  return;
               }
               
               HostRange hostRange;
               for (int i=rows.length-1; i>=0; i--)
               {
                  // No row sorter is installed, so the view row from the selection is also the
                  // model row that removeRow expects.
                  hostRange = (HostRange)rangeTable.getValueAt( rows[i], 0 );
                  totalAddresses -= hostRange.getAddressesInRange();
                  totalAddressesField.setText( TOTAL_ADDRESSES + Long.toString(totalAddresses) );
                  unscannedAddresses = totalAddresses;
                  unscannedAddressesField.setText( UNSCANNED_ADDRESSES + Long.toString(unscannedAddresses) );
                  rangeTableModel.removeRow( rows[i] );
               }
               if (rangeTable.getRowCount() == 0)
               {
                  startButton.setEnabled( false );
               }
               // Disabled after the loop because removing rows can fire selection events that
               // re-enable the button through the selection listener.
               deleteButton.setEnabled( false );
				}
			}
		);
      stopButton.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed ( ActionEvent e )
				{
               // Fresh statistics are fetched at click time, and the dialog only prompts when
               // discStatus is 2. For any other status the click does nothing.
               HostRangeDiscoveryControl hostRngDiscCntrl = new HostRangeDiscoveryControl();
					rmapi.RmGetHostRangeDiscStatistics( hostRngDiscCntrl );
               switch (hostRngDiscCntrl.discStatus)
               {
               case 2: // discovery in progress
                  int confirm = JOptionPane.showConfirmDialog( hostRangeDialog, STOP_CONFIRM,
                                               STOP_DISCOVERY, JOptionPane.YES_NO_OPTION,
                                               JOptionPane.QUESTION_MESSAGE );
                  switch (confirm)
                  {
                  case JOptionPane.YES_OPTION:
                     // The wait cursor covers only the blocking stop call and is restored before
                     // any message box opens.
                     setCursor( waitCursor );
      					int result = rmapi.RmStopOOBHostRangeDiscovery();
      					setCursor( defaultCursor );
                     startButton.setEnabled( true );
                     stopButton.setEnabled( false );
                     statusField.setText( DISCOVERY_STATUS + "Stopped" );
                     // The poll timer is stopped so the next tick cannot overwrite the "Stopped"
                     // status with progress from the statistics.
                     discoveryPollTimer.stop();
                     progressValue = 0;
                     progressBar.setValue( (int)progressValue );
                     animationLabel.setIcon( animationIcons[0] );
      					if( result == 0 )
      					{
      						JOptionPane.showMessageDialog( hostRangeDialog, DISCOVERY_STOPPED,
                  	                                 STOP_DISCOVERY,
                                                     JOptionPane.INFORMATION_MESSAGE );
      					}
      					else
      					{
      						JOptionPane.showMessageDialog( hostRangeDialog, DISCOVERY_STOP_ERROR,
                  	                                 STOP_DISCOVERY,
                                                     JOptionPane.INFORMATION_MESSAGE );
      					}
                  // YES reaches this empty case after its message box; both answers then leave
                  // through the break below.
                  case JOptionPane.NO_OPTION:
                  }
                  
                  break;
               default:
                  break;
               }
				}
			}
		);
      doneButton.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed ( ActionEvent e )
				{
               // Closing the dialog while discovery runs needs confirmation. YES stops the
               // discovery and closes, reporting only a failed stop. NO returns and leaves both
               // the dialog and the discovery running. Any other answer, such as closing the
               // confirm window, closes the dialog without calling the stop method.
               HostRangeDiscoveryControl hostRngDiscCntrl = new HostRangeDiscoveryControl();
					rmapi.RmGetHostRangeDiscStatistics( hostRngDiscCntrl );
               switch (hostRngDiscCntrl.discStatus)
               {
               case 2: // discovery in progress
                  int confirm = JOptionPane.showConfirmDialog( hostRangeDialog, CANCEL_CONFIRM,
                                               CANCEL_DISCOVERY, JOptionPane.YES_NO_OPTION,
                                               JOptionPane.QUESTION_MESSAGE );
                  switch (confirm)
                  {
                  case JOptionPane.YES_OPTION:
                     setCursor( waitCursor );
      					int result = rmapi.RmStopOOBHostRangeDiscovery();
      					setCursor( defaultCursor );
                     startButton.setEnabled( true );
                     stopButton.setEnabled( false );
                     statusField.setText( DISCOVERY_STATUS + "Stopped" );
                     discoveryPollTimer.stop();
                     progressValue = 0;
                     progressBar.setValue( (int)progressValue );
                     animationLabel.setIcon( animationIcons[0] );
      					// A successful stop is silent here, unlike the Stop button, because the
      					// dialog is about to close.
      					if( result == 0 )
      					{
                           // Do nothing.
      					}
      					else
      					{
      						JOptionPane.showMessageDialog( hostRangeDialog, DISCOVERY_STOP_ERROR,
                  	                                 CANCEL_DISCOVERY,
                                                     JOptionPane.INFORMATION_MESSAGE );
                     }
                     startButton.setEnabled( true );
                     stopButton.setEnabled( false );
                     hBAnyware.dialogDispose();
                     return;
                     
                  case JOptionPane.NO_OPTION:
                     return;
                     
                  case JOptionPane.CANCEL_OPTION:
                  default:
                     startButton.setEnabled( true );
                     stopButton.setEnabled( false );
                     hBAnyware.dialogDispose();
                     return;
                     
                  }
                  
               // Reached when discovery is not in progress; execution then falls to the
               // unconditional close below.
               default:
                  break;
               }
               startButton.setEnabled( true );
               stopButton.setEnabled( false );
               hBAnyware.dialogDispose();
				}
			}
		);
      startButton.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed ( ActionEvent e )
				{
               // The buttons are swapped before the thread starts so Start cannot be clicked twice
               // for the same run.
               startButton.setEnabled( false );
               stopButton.setEnabled( true );
               statusField.setText( DISCOVERY_STATUS + "In Progress" );
               // The checkbox is sampled once per start, so changing it during a run does not
               // affect the discovery already handed to the thread.
               cimHostsFlag = cimDiscoveryCBox.isSelected();
               ArrayList hostRanges = new ArrayList();
              
               for (int i=0; i<rangeTable.getRowCount(); i++)
               {
                  // The ranges are passed to the thread in current table order, as a snapshot list
                  // separate from the table model.
                  hostRanges.add( (HostRange)rangeTable.getValueAt( i, 0 ) );
               }
               HostRangeDiscoveryThread hostRangeDiscoveryThread = new HostRangeDiscoveryThread( hostRanges, cimHostsFlag, rmapi );
               hostRangeDiscoveryThread.start();

               // Resetting the frame and cycle counters makes every run's animation start at frame
               // 0, with the first frame change five ticks later.
               animationFrame = 0;
               timerCycle = 0;
               discoveryPollTimer.start();
				}
			}
		);
		saveButton.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed ( ActionEvent e )
				{
               // The same path the constructor loads from is used, so a saved list is picked up
               // the next time the panel opens.
               String fileName = hostRangeFileName;
               setCursor( waitCursor );
               boolean result = true;
               
               //------------------------------------------
               // Check for existence of file, overwrite. If
               // not replace, return for input
               //------------------------------------------
               File rangeFile = new File( fileName );
               // Only an explicit YES continues. NO and CLOSED both return without touching the
               // file, and the wait cursor is already reset before the prompt.
               if (rangeFile.exists())
               {
                  setCursor( defaultCursor );
                  int confirm = JOptionPane.showConfirmDialog( hostRangeDialog, FILE_ALREADY_EXISTS,
                                               SAVE_HOST_RANGES, JOptionPane.YES_NO_OPTION,
                                               JOptionPane.QUESTION_MESSAGE );
                  switch (confirm)
                  {
                  case JOptionPane.YES_OPTION:
                     break;
                  
                  case JOptionPane.NO_OPTION:
                  case JOptionPane.CANCEL_OPTION:
                  case JOptionPane.CLOSED_OPTION:
                     setCursor( defaultCursor );
                     return;
                  }
               }
               
               FileWriter rangeFileWriter = null;
               try
               {
                  // createNewFile does nothing when the file already exists; the FileWriter then
                  // truncates it. A missing parent directory surfaces as an IOException and the
                  // "could not create" message.
                  rangeFile.createNewFile();
                  rangeFileWriter = new FileWriter( rangeFile );
               }
               catch (IOException exp1)
               {
                  setCursor( defaultCursor );
                  JOptionPane.showMessageDialog( hostRangeDialog, COULD_NOT_CREATE_FILE,
                                                 SAVE_HOST_RANGES, JOptionPane.ERROR_MESSAGE );
                  return;
               }
               BufferedWriter rangeBuffer = new BufferedWriter( rangeFileWriter );
					// The first failed write shows its own error, sets result to false and stops
					// the loop, so the final summary message reports that the ranges could not be
					// saved.
					for (int i=0; i<rangeTable.getRowCount(); i++)
               {
                  HostRange hostRange = (HostRange)rangeTable.getValueAt( i, 0 );
                  try
                  {
                     // One range per line in HostRange.rangeString() form; the constructor reads
                     // these lines back through the HostRange(String) constructor.
                     rangeBuffer.write( hostRange.rangeString() );
                     rangeBuffer.newLine();
                  }
                  catch (IOException exp1)
                  {
                     JOptionPane.showMessageDialog( hostRangeDialog, UNABLE_TO_WRITE_TO_FILE,
                                                    SAVE_HOST_RANGES, JOptionPane.ERROR_MESSAGE );
                     result = false;
                     break;
                  }
               }
               
               try
               {
                  // flush and close run whether or not a write failed, so the file handle is
                  // released in both cases.
                  rangeBuffer.flush();
                  rangeBuffer.close();
               }
               catch (IOException exp)
               {
               }
               setCursor( defaultCursor );
               
               if (result)
               {
						JOptionPane.showMessageDialog( hostRangeDialog, RANGES_SAVED,
                                                     SAVE_HOST_RANGES,
                                                     JOptionPane.INFORMATION_MESSAGE );
                  
               }
               else
               {
						JOptionPane.showMessageDialog( hostRangeDialog, RANGES_COULD_NOT_BE_SAVED,
                                                     SAVE_HOST_RANGES,
                                                     JOptionPane.ERROR_MESSAGE );
               }				
				}
			}
		);
      
      //------------------------------------------------------------
      //------------- Setup contents for the button panel -----
      //------------------------------------------------------------
      JPanel buttonPanel = new JPanel();
      GridBagLayout buttonPanelGridBagLayout = new GridBagLayout();
      GridBagConstraints buttonPanelGridBagConstraints = new GridBagConstraints();
      buttonPanel.setLayout( buttonPanelGridBagLayout );
      buttonPanelGridBagConstraints.fill = GridBagConstraints.BOTH;
      buttonPanelGridBagConstraints.insets = new Insets( 0, 10, 5, 10 );
      buttonPanelGridBagConstraints.gridwidth = 1;
      buttonPanelGridBagConstraints.gridheight = 1;
      buttonPanelGridBagConstraints.gridx = 0;
      buttonPanelGridBagConstraints.gridy = 0;
      buttonPanelGridBagConstraints.weightx = 0;
      buttonPanelGridBagConstraints.weighty = 0;
      int gridY = 0;
      // The button column is stacked top to bottom by incrementing gridY: CIM checkbox, Delete,
      // Start, Stop, Save, Done.
      buttonPanel.add( cimDiscoveryCBox, buttonPanelGridBagConstraints );
      buttonPanelGridBagConstraints.gridy = ++gridY;      
      buttonPanel.add( deleteButton, buttonPanelGridBagConstraints );
      buttonPanelGridBagConstraints.gridy = ++gridY;      
      buttonPanel.add( startButton, buttonPanelGridBagConstraints );
      buttonPanelGridBagConstraints.gridy = ++gridY;      
      buttonPanel.add( stopButton, buttonPanelGridBagConstraints );
      buttonPanelGridBagConstraints.gridy = ++gridY;      
      buttonPanel.add( saveButton, buttonPanelGridBagConstraints );
      buttonPanelGridBagConstraints.gridy = ++gridY;      
      buttonPanel.add( doneButton, buttonPanelGridBagConstraints );
      

      //------------------------------------------------------------
      //------------- Setup contents for the animation progress bar -----
      //------------------------------------------------------------
      JPanel animationPanel = new JPanel();
      animationPanel.setBackground( Color.blue.brighter() );
      GridBagLayout animationPanelGridBagLayout = new GridBagLayout();
      GridBagConstraints animationPanelGridBagConstraints = new GridBagConstraints();
      animationPanel.setLayout( animationPanelGridBagLayout );
      // The animation label is pinned to the west edge at its natural size, since fill is NONE and
      // both weights are zero.
      animationPanelGridBagConstraints.anchor = GridBagConstraints.WEST;
      animationPanelGridBagConstraints.fill = GridBagConstraints.NONE;
      animationPanelGridBagConstraints.weightx = 0;
      animationPanelGridBagConstraints.weighty = 0;
      animationPanelGridBagConstraints.gridwidth = 1;         
      animationPanelGridBagConstraints.insets = new Insets( 0, 0, 0, 0 );
      animationPanelGridBagConstraints.gridx = 0;
      animationPanelGridBagConstraints.gridy = 0;
      animationPanel.add( animationLabel, animationPanelGridBagConstraints );
      animationPanel.setBorder( BorderFactory.createTitledBorder( BorderFactory.createEtchedBorder(), "" ) );

      //------------------------------------------------------------
      //------------- Setup the holder for the animation panel -----
      //------------------------------------------------------------
      JPanel animationHolderPanel = new JPanel();
      animationPanel.setLayout( new GridBagLayout() );
      GridBagConstraints animationHolderConstraints = new GridBagConstraints();
      animationHolderConstraints.fill = GridBagConstraints.NONE;
      animationHolderPanel.add( animationPanel, animationHolderConstraints );
      animationHolderPanel.setBorder( BorderFactory.createTitledBorder( BorderFactory.createEtchedBorder(), "" ) );

      //------------------------------------------------------------
      //------------- Setup contents for the new range panel  -----
      //------------------------------------------------------------
      JPanel newRangePanel = new JPanel();
      // The group box puts the labels in column 0 and the octet fields and dots in columns 1–7,
      // with the start address on row 0 and the end address on row 1.
      newRangePanel.setBorder( BorderFactory.createTitledBorder( BorderFactory.createEtchedBorder(), "New IP Address Range" ) );
      GridBagConstraints newRangePanelGridBagConstraints = new GridBagConstraints();
      newRangePanel.setLayout( new GridBagLayout() );
      newRangePanelGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      newRangePanelGridBagConstraints.insets = new Insets( 0, 15, 0, 10 );
      newRangePanelGridBagConstraints.gridwidth = 1;
      newRangePanelGridBagConstraints.gridheight = 1;
      newRangePanelGridBagConstraints.weightx = 100;
      newRangePanelGridBagConstraints.weighty = 0;
      newRangePanelGridBagConstraints.gridx = 0;
      newRangePanelGridBagConstraints.gridy = 0;      
      newRangePanel.add( rangeStartLabel, newRangePanelGridBagConstraints );
      newRangePanelGridBagConstraints.gridy = 1;
      newRangePanel.add( rangeEndLabel, newRangePanelGridBagConstraints );
      newRangePanelGridBagConstraints.insets = new Insets( 0, 5, 0, 0 );
      for (int i=0; i<4; i++)
      {
         // Octet i lands in grid column 1 + 2i and its following dot in 2 + 2i. For i = 2 the
         // field is in column 5 and the dot in column 6, and octet 3 (column 7) has no dot after
         // it.
         newRangePanelGridBagConstraints.gridx = 1 + (i*2);
         newRangePanelGridBagConstraints.gridy = 0;
         if (i == 3)
         {
            // Only the last octet gets a right inset, which keeps a 5-pixel gap before the group
            // box border.
            newRangePanelGridBagConstraints.insets = new Insets( 0, 5, 0, 5 );
         }
         newRangePanel.add( rangeStartField[i], newRangePanelGridBagConstraints );
         if (i < 3)
         {
            newRangePanelGridBagConstraints.gridx = 1 + (i*2) + 1;
            newRangePanel.add( dotLabel[i], newRangePanelGridBagConstraints );
         }
         newRangePanelGridBagConstraints.gridx = 1 + (i*2);
         newRangePanelGridBagConstraints.gridy = 1;
         newRangePanel.add( rangeEndField[i], newRangePanelGridBagConstraints );
         if (i < 3)
         {
            newRangePanelGridBagConstraints.gridx = 1 + (i*2) + 1;
            // The end row uses dotLabel[3+i] rather than dotLabel[i], because adding the same
            // label again would take it out of the start row.
            newRangePanel.add( dotLabel[3+i], newRangePanelGridBagConstraints );
         }
      }
      newRangePanelGridBagConstraints.gridy = 2;
      newRangePanelGridBagConstraints.gridx = 0;      
      // Spanning eight columns (0–7) covers the whole octet grid, so an EAST anchor puts Add under
      // the fourth octet.
      newRangePanelGridBagConstraints.gridwidth = 8;
      newRangePanelGridBagConstraints.fill = GridBagConstraints.NONE;
      newRangePanelGridBagConstraints.anchor = GridBagConstraints.EAST;
      newRangePanelGridBagConstraints.insets = new Insets( 10, 0, 0, 0 );
      newRangePanel.add( addButton, newRangePanelGridBagConstraints );

      
      //------------------------------------------------------------
      //------------- Setup contents for the top input panel -----
      //------------------------------------------------------------
      JPanel spacerPanel = new JPanel();
      spacerPanel.setBorder( BorderFactory.createEtchedBorder() );
      
      JPanel rangePanel = new JPanel();
      GridBagConstraints rangePanelGridBagConstraints = new GridBagConstraints();
      rangePanel.setLayout( new GridBagLayout() );
      rangePanelGridBagConstraints.fill = GridBagConstraints.BOTH;
      // Extra width is split 80/20 between the new-range group and the animation column on its
      // right.
      rangePanelGridBagConstraints.weightx = 80;
      rangePanelGridBagConstraints.weighty = 100;
      rangePanelGridBagConstraints.insets = new Insets( 10, 10, 10, 10 );
      rangePanelGridBagConstraints.gridx = 0;
      rangePanelGridBagConstraints.gridy = 0;
      // The new-range group spans two rows so it sits beside both the animation holder (row 0) and
      // the spacer (row 1).
      rangePanelGridBagConstraints.gridheight = 2;
      rangePanel.add( newRangePanel, rangePanelGridBagConstraints );
      rangePanelGridBagConstraints.weightx = 20;
      rangePanelGridBagConstraints.gridx = 1;
      rangePanelGridBagConstraints.insets = new Insets( 20, 20, 0, 20 );
      rangePanelGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      rangePanelGridBagConstraints.anchor = GridBagConstraints.NORTH;
      rangePanelGridBagConstraints.gridheight = 1;
      rangePanelGridBagConstraints.weighty = 70;
      rangePanel.add( animationHolderPanel, rangePanelGridBagConstraints );
      rangePanelGridBagConstraints.gridy = 1;
      rangePanelGridBagConstraints.weighty = 30;
      rangePanelGridBagConstraints.insets = new Insets( 0, 20, 10, 20 );
      rangePanel.add( spacerPanel, rangePanelGridBagConstraints );
      
      JScrollPane rangePanelScrollPane = new JScrollPane( rangePanel );

      //------------------------------------------------
      //------------- Put the range table in a scrollpane
      //------------- and a group box
      //------------------------------------------------
      JPanel rangeTablePanel = new JPanel();
      rangeTablePanel.setBorder( BorderFactory.createTitledBorder( BorderFactory.createEtchedBorder(), "Current IP Address Ranges" ) );
      GridBagLayout rangeTablePanelGridBagLayout = new GridBagLayout();
      GridBagConstraints rangeTablePanelGridBagConstraints = new GridBagConstraints();
      rangeTablePanel.setLayout( rangeTablePanelGridBagLayout );
      rangeTablePanelGridBagConstraints.fill = GridBagConstraints.BOTH;
      rangeTablePanelGridBagConstraints.insets = new Insets( 0, 5, 5, 5 );
      rangeTablePanelGridBagConstraints.gridwidth = 1;
      rangeTablePanelGridBagConstraints.gridheight = 1;
      rangeTablePanelGridBagConstraints.gridx = 0;
      rangeTablePanelGridBagConstraints.gridy = 0;
      rangeTablePanelGridBagConstraints.weightx = 100;
      rangeTablePanelGridBagConstraints.weighty = 100;
      rangeTablePanel.add( rangeScrollPane, rangeTablePanelGridBagConstraints );
      
      //------------------------------------------------------------
      //------------- Setup contents for the middle panel --------
      //------------------------------------------------------------
      JPanel topPanel = new JPanel();
      GridBagLayout topPanelGridBagLayout = new GridBagLayout();
      GridBagConstraints topPanelGridBagConstraints = new GridBagConstraints();
      topPanel.setLayout( topPanelGridBagLayout );
      topPanelGridBagConstraints.fill = GridBagConstraints.BOTH;
      topPanelGridBagConstraints.weightx = 100;
      topPanelGridBagConstraints.weighty = 100;
      topPanelGridBagConstraints.insets = new Insets( 10, 10, 10, 10 );
      topPanelGridBagConstraints.gridx = 0;
      topPanelGridBagConstraints.gridy = 0;
      topPanel.add( rangeTablePanel, topPanelGridBagConstraints );
      topPanelGridBagConstraints.gridx = 1;
      topPanel.add( buttonPanel, topPanelGridBagConstraints );
      JScrollPane topScrollPane = new JScrollPane( topPanel );

      //------------------------------------------------------------
      //------------- Setup contents for the status panel --------
      //------------------------------------------------------------
      JPanel statusPanel = new JPanel();
      GridBagConstraints statusPanelGridBagConstraints = new GridBagConstraints();
      statusPanel.setLayout( new GridBagLayout() );
      statusPanelGridBagConstraints.fill = GridBagConstraints.BOTH;
      statusPanelGridBagConstraints.weightx = 100;
      statusPanelGridBagConstraints.weighty = 100;
      statusPanelGridBagConstraints.insets = new Insets( 10, 10, 10, 10 );
      statusPanelGridBagConstraints.gridx = 0;
      statusPanelGridBagConstraints.gridy = 0;
      statusPanel.add( totalAddressesField, statusPanelGridBagConstraints );
      statusPanelGridBagConstraints.gridy = 1;
      statusPanel.add( unscannedAddressesField, statusPanelGridBagConstraints );
      statusPanelGridBagConstraints.gridy = 2;
      statusPanel.add( newHostsField, statusPanelGridBagConstraints );
      statusPanelGridBagConstraints.gridy = 3;
      statusPanel.add( statusField, statusPanelGridBagConstraints );

      JScrollPane statusScrollPane = new JScrollPane( statusPanel );

      //------------------------------------------------------------
      //------------- Setup contents for this settings panel -----
      //------------------------------------------------------------
      JPanel mainPanel = new JPanel();
      GridBagLayout mainPanelGridBagLayout = new GridBagLayout();
      GridBagConstraints mainPanelGridBagConstraints = new GridBagConstraints();
      mainPanel.setLayout( mainPanelGridBagLayout );
      mainPanelGridBagConstraints.fill = GridBagConstraints.BOTH;
      mainPanelGridBagConstraints.weightx = 100;
      // Extra height is weighted 20/40/30 among range entry, the table with its buttons, and the
      // status block; the progress bar below gets weight 0 and keeps its fixed 20-pixel height.
      mainPanelGridBagConstraints.weighty = 20;
      mainPanelGridBagConstraints.insets = new Insets( 10, 10, 10, 10 );
      mainPanelGridBagConstraints.gridx = 0;
      mainPanelGridBagConstraints.gridy = 0;
      mainPanel.add( rangePanelScrollPane, mainPanelGridBagConstraints );
      mainPanelGridBagConstraints.gridx = 0;
      mainPanelGridBagConstraints.gridy = 1;
      mainPanelGridBagConstraints.fill = GridBagConstraints.BOTH;
      mainPanelGridBagConstraints.insets = new Insets( 10, 10, 10, 10 );
      mainPanelGridBagConstraints.weighty = 40;
      mainPanel.add( topScrollPane, mainPanelGridBagConstraints );
      mainPanelGridBagConstraints.gridx = 0;
      mainPanelGridBagConstraints.gridy = 2;
      mainPanelGridBagConstraints.weighty = 30;
      mainPanel.add( statusScrollPane, mainPanelGridBagConstraints );

      mainPanelGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      mainPanelGridBagConstraints.weighty = 0;
      mainPanelGridBagConstraints.gridwidth = 2;
      mainPanelGridBagConstraints.gridx = 0;
      mainPanelGridBagConstraints.gridy = 3;
      mainPanelGridBagConstraints.insets = new Insets( 5, 10, 10, 10 );
      mainPanel.add( progressBar, mainPanelGridBagConstraints );
      
      //-----------------------------------------------------------
      //------------- Add the main panel to this panel --
      //-----------------------------------------------------------
      add( mainPanel );
      // The spacer's current width is kept and only its height is pinned to 30 pixels, applied to
      // minimum, maximum and preferred size alike.
      Dimension currentSize = spacerPanel.getSize();
      currentSize.setSize( currentSize.getWidth(), 30 );
      spacerPanel.setMinimumSize( currentSize );
      spacerPanel.setMaximumSize( currentSize );
      spacerPanel.setPreferredSize( currentSize );

		//-------------------------------------------------
		//------------- Display the dialog and center it --
		//------------- in the middle of the screen ------
		//-------------------------------------------------
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = getSize();
		int height = screenSize.height;
		int width = screenSize.width;
		int boxHeight = frameSize.height;
		int boxWidth = frameSize.width;
		// This centres by halving both sizes. For example, a 1024×768 screen and a 400×300 panel
		// give a location of (512−200, 384−150) = (312, 234).
		setLocation( (width/2)-(boxWidth/2), (height/2)-(boxHeight/2) );
		show();

      //------------------------------------------------------------
      //------------ Check for the existence of the range ----------
      //------------ file. If it does exist, load it in------------
      //------------------------------------------------------------
      File rangeFile = new File( hostRangeFileName );
      // Without a saved file the constructor ends here, so the octet prefill, the Start-button
      // update and the initial focus request below only run when a range file exists and opens.
      if (!rangeFile.exists())
      {
         return;
      }

      FileReader rangeFileReader;
      try
      {
         // FileNotFoundException is an IOException, so an unreadable or vanished file also ends
         // the constructor quietly.
         rangeFileReader = new FileReader( rangeFile );
      }
      catch (IOException exp0)
      {
         return;
      }
      
      BufferedReader rangeBuffer = new BufferedReader( rangeFileReader );
      String rangeStr;
      // Reading stops at end of file or at the first read error. Lines HostRange rejects are
      // skipped silently. Loaded lines are not checked for overlap the way the Add button checks
      // typed ranges.
      while (true)
      {
         try
         {
            rangeStr = rangeBuffer.readLine();
         }
         catch (IOException exp)
         {
            break;
         }

         if (rangeStr == null)
         {
            break;
         }

         HostRange hostRange = new HostRange( rangeStr );
         if (!hostRange.isValidRange())
         {
            continue;
         }
               
         // Loaded ranges count toward the totals the same way as added ones, so the status labels
         // match the table after loading.
         totalAddresses += hostRange.getAddressesInRange();
         totalAddressesField.setText( TOTAL_ADDRESSES + Long.toString(totalAddresses) );
         unscannedAddresses = totalAddresses;
         unscannedAddressesField.setText( UNSCANNED_ADDRESSES + Long.toString(unscannedAddresses) );
         
         Object[] rowData = new Object[2];
         rowData[0] = hostRange;
         rowData[1] = hostRange.getEndAddrString();
         Support.SortAndInsertTableItem( rangeTableModel, rowData );
      }
      try
      {
         rangeBuffer.close();
      }
      catch (IOException exp)
      {
      }

      //------------------------------------------------------------
      //------------ Prefill the leading octets of the new range
      //------------ with the local IP address
      //------------------------------------------------------------
      long ipAddr = rmapi.RmGetLocalIpAddress();
      // The local address arrives as a long and is turned into dotted text, which the loop below
      // splits at the dots.
      String ipAddrStr = Support.ipAddrToString( ipAddr );
      int index = 0;
      int nextIndex = -1;
      
      // These class checks only set block-local counts; the first
      // two octets are always prefilled.
      if (((ipAddr & 0x00000000) == 0x00000000) )
      {
         int setNum = 1;
      }
      if (((ipAddr & 0x80000000) == 0x10000000) )
      {
         int setNum = 2;
      }
      if (((ipAddr & 0x0C000000) == 0x11000000) )
      {
         int setNum = 3;
      }
      int setNum = 2;
      for (int i=0; i<setNum; i++)
      {
         String addrPart;
         if (i == 3)
         {
            addrPart = ipAddrStr.substring( index );
         }
         else
         {
            nextIndex = ipAddrStr.indexOf( '.', (nextIndex + 1) );
            addrPart = ipAddrStr.substring( index, nextIndex );
         }
         // setText passes through IPAddressDocument, so the prefilled octets go through the same
         // digit and range checks as typed input, and accepting them enables Add.
         rangeStartField[i].setText( addrPart );
         rangeEndField[i].setText( addrPart );
         index = nextIndex + 1;
      }
      if (rangeTable.getRowCount() == 0)
      {
         startButton.setEnabled( false );
      }
      else
      {
         startButton.setEnabled( true );
      }
      // Focus goes to the third start octet, the first one not prefilled.
      rangeStartField[2].requestFocus();
   }
   
   //------------------------
   //------- IP Address Document class.
   class IPAddressDocument extends PlainDocument
   {
      /**
       * The field this document backs; its current text is what insertString checks new input
       * against.
       */
      private JTextField textField;
      /**
       * Octet position 0–3 of this field; position 3 lowers the allowed maximum to 254.
       */
      private int ipIndex;
      
      public IPAddressDocument( JTextField _textField, int _ipIndex )
      {
         textField = _textField;
         ipIndex = _ipIndex;
      }
      
      /**
       * An insertion is accepted only if it passes four checks in order. A "." moves focus to the
       * next field and inserts nothing. A field already holding three characters beeps. Input that
       * does not parse as a decimal long beeps. A resulting value above the maximum beeps. For
       * example, "25" plus "6" gives 256, which is rejected; in the fourth octet "25" plus "5"
       * gives 255, which is also rejected because the cap there is 254.
       */
      public void insertString( int offs, String str, AttributeSet a )
                     throws BadLocationException
      {
         long max = 255;
         int base = 10;
         int maxLength = 3;
         if (ipIndex >= 3)
            max = 254;
         
         //----------------------------------------------------
         //---- If the user typed a ".", focus on the next field
         //----------------------------------------------------
         if (str.equals( DOT ))
         {
            textField.transferFocus();
            return;
         }

         //----------------------------------------------------
         //---- if the field is already full, no more keystrokes, sorry.
         //----------------------------------------------------
         if (textField.getText().length() >= maxLength)
         {
            Toolkit.getDefaultToolkit().beep();
            return;
         }

         //----------------------------------------------------
         //---- Don't allow non-numeric input
         //----------------------------------------------------
         try
         {
            Long longValue = Long.parseLong( str, base );
         }
         catch (Exception exp)
         {
            Toolkit.getDefaultToolkit().beep();
            return;
         }
         
         //----------------------------------------------------
         //---- Don't allow keystrokes that would cause this field
         //---- to overflow.
         //----------------------------------------------------
         String fieldStr = textField.getText();
         // This builds the text as it would read after the insertion, prepending at offset 0 and
         // splicing otherwise, so the limit is checked against the whole resulting number rather
         // than just the new digits.
         if (offs == 0)
         {
            fieldStr = str + fieldStr;
         }
         else
         {
            fieldStr = fieldStr.substring( 0, offs )
                             + str + fieldStr.substring( offs );
         }
         long longValue = Long.parseLong( fieldStr, base );
         if (longValue > max)
         {
            Toolkit.getDefaultToolkit().beep();
            return;
         }
         super.insertString( offs, str, a );
         // The Add button is enabled only after the text is actually inserted; rejected keystrokes
         // return before this.
         addButton.setEnabled( true );
      }
      
      /**
       * Deletions are never refused, so a field can be left empty; the Add handler reads an empty
       * octet as "0".
       */
      public void remove( int offs, int len )
                     throws BadLocationException
      {
         String fieldStr = textField.getText();
         if (offs == 0)
         {
            fieldStr = fieldStr.substring( len );
         }
         else if (offs == (len-1))
         {
            fieldStr = fieldStr.substring( 0, offs );
         }
         else
         {
            fieldStr = fieldStr.substring( 0, offs )
                             + fieldStr.substring( offs + len );
         }
         int base = 10;
         super.remove( offs, len );
         addButton.setEnabled( true );
      }
   }
   
	/**
	 * Always returns 0 and stores nothing; ranges are written to disk only by the Save button.
	 */
	public int saveSettings()
	{
		return 0;
	}
   
   //------------------------------------------------------------
   //------------- Table model for the rangeTable. ----
   //------------------------------------------------------------
   class RangeTableModel extends DefaultTableModel
   {
      /**
       * Cells are read-only so in-place editing can never replace the HostRange in column 0 with a
       * String, which would break the casts in the handlers.
       */
      public boolean isCellEditable( int row, int col )
      {
         return false;
      }
   }
   
   //------------- Discovery poll timer Listener --------------------
   class RangeDiscoveryTimerAction implements ActionListener
   {
      /**
       * Runs on the event thread on every timer tick and reads a fresh statistics snapshot each
       * time.
       */
      public void actionPerformed( ActionEvent e )
      {
         HostRangeDiscoveryControl hostRngDiscCntrl = new HostRangeDiscoveryControl();
         
         int status = rmapi.RmGetHostRangeDiscStatistics( hostRngDiscCntrl );
         // A return status of 700 from the statistics call stops polling, clears the progress bar
         // and animation, marks the run "Incomplete" and lets the user start again.
         if (status == 700)
         {
            discoveryPollTimer.stop();
            progressValue = 0;
            progressBar.setValue( (int)progressValue );
            statusField.setText( DISCOVERY_STATUS + "Incomplete" );
            animationLabel.setIcon( animationIcons[0] );
            startButton.setEnabled( true );
            stopButton.setEnabled( false );
            return;
         }
         
         switch( hostRngDiscCntrl.discStatus)
         {
         // discStatus 0 changes nothing on screen, and the timer keeps polling.
         case 0:
            break;
            
         case 1: // discovery completed
            discoveryPollTimer.stop();
            progressValue = 0;
            progressBar.setValue( (int)progressValue );
            // On completion the final new-host count is shown and unscanned is forced to "0",
            // whatever the last progress tick showed.
            newHostsField.setText( NEW_HOSTS + Long.toString(hostRngDiscCntrl.getNewHosts()) );
            unscannedAddressesField.setText( UNSCANNED_ADDRESSES + "0" );
            statusField.setText( DISCOVERY_STATUS + "Completed" );
            animationLabel.setIcon( animationIcons[0] );
            startButton.setEnabled( true );
            stopButton.setEnabled( false );
            break;
            
         // Every status other than 0 and 1, including 2 (in progress), updates the counts, the
         // progress bar and the animation.
         default:
            newHostsField.setText( NEW_HOSTS + Long.toString(hostRngDiscCntrl.getNewHosts()) );
            Long processed = new Long( hostRngDiscCntrl.getAddrsProcessed() );
            Long total = new Long( hostRngDiscCntrl.getTotalAddrs() );
            // Unscanned is based on this panel's own totalAddresses and floored at 1, so it never
            // shows 0 or a negative value before completion. With a total of 256 and 300
            // processed, it shows 1.
            long unscanned = totalAddresses - hostRngDiscCntrl.getAddrsProcessed();
            if (unscanned < 1)
            {
               unscanned = 1;
            }
            unscannedAddressesField.setText( UNSCANNED_ADDRESSES + Long.toString(unscanned) );
            // The percentage comes from the service's own total, not from totalAddresses, using
            // float division: 64 processed of 256 gives 25.0, and the bar is set to 25.
            progressValue = (processed.floatValue() / total.floatValue()) * 100;
            progressBar.setValue( (int)progressValue );
            // The current frame is shown before the counters move. timerCycle counts 0 to 4, and
            // on the fifth tick the frame advances and wraps from 9 back to 0.
            animationLabel.setIcon( animationIcons[animationFrame] );
            if (timerCycle == 4)
            {
               animationFrame++;
               if (animationFrame == 10)
               {
                  animationFrame = 0;
               }
               timerCycle = 0;
            }
            else
            {
               timerCycle++;
            }
            break;
         }
      }
   }
   
   /**
    * When Support.isCIMEnabled reports false, the checkbox is hidden and the flag cleared. The box
    * is never selected in this class, so a hidden box leaves Start passing false.
    */
   private void showCIMSettings()
   {
      if (!Support.isCIMEnabled( rmapi ))
      {
         cimDiscoveryCBox.setVisible( false );
         cimHostsFlag = false;
      }
   }
   
   //-------------------------------------------------------
   //------- Range table cell renderer class. -------------
   //-------------------------------------------------------
   class DisplayTableRenderer extends JLabel
	                        implements TableCellRenderer
   {
      /**
       * A single JLabel is reused to paint every cell; only its text, tooltip and background
       * change per call.
       */
      public Component getTableCellRendererComponent(JTable table, Object value,
           boolean isSelected, boolean hasFocus, int row, int column)
      {
         // JLabel is transparent by default, so it must be made opaque for the background colours
         // below to be painted.
         setOpaque( true );
         if (isSelected)
         {
            setBackground( Color.lightGray );
         }
         else
         {
            setBackground( Color.white );
         }
         
         // The tooltip repeats the text so a value clipped by the 118-pixel column can still be
         // read in full.
         setToolTipText( value.toString() );
         setText( value.toString() );
         return this;
      }
   }
   
   
   JLabel animationLabel = new JLabel();
   /**
    * Four text fields, one per octet of the start address; each has its own IPAddressDocument.
    */
   JTextField rangeStartField[] = new JTextField[4];
   JTextField rangeEndField[] = new JTextField[4];
   JLabel rangeStartLabel = new JLabel( RANGE_START );
   JLabel rangeEndLabel = new JLabel( RANGE_END );
   /**
    * Six separators: 0–2 for the start row and 3–5 for the end row.
    */
   JLabel dotLabel[] = new JLabel[6];
   JLabel dashLabel = new JLabel( DASH );
   JButton addButton = new JButton( ADD );
   JButton deleteButton = new JButton( DELETE );
   JButton startButton = new JButton( START );
   JButton stopButton = new JButton( STOP );
   JButton saveButton = new JButton( SAVE );
   JButton doneButton = new JButton( DONE );
   JCheckBox cimDiscoveryCBox = new JCheckBox( CIM_DISCOVERY );
   JLabel addedRangesLabel = new JLabel( ADDED_RANGES );
   JLabel totalAddressesField = new JLabel( TOTAL_ADDRESSES + "0" );
   JLabel unscannedAddressesField = new JLabel( UNSCANNED_ADDRESSES + "0" );
   JLabel newHostsField = new JLabel( NEW_HOSTS + "0" );
   JLabel statusField = new JLabel( DISCOVERY_STATUS + "Idle" );
   JTextArea descriptionField = new JTextArea( 5, 15 );
   /**
    * Ten frames; the array indices match the 0–9 range of animationFrame.
    */
   URL animationURLs[] = new URL[10];
   ImageIcon animationIcons[] = new ImageIcon[10];
   URL blankURL;
   ImageIcon blankIcon;
   JProgressBar progressBar = new JProgressBar();
   HBAnyware hBAnyware;
   RmStub rmapi;
   /**
    * Self-reference used as the dialog parent from inside anonymous listeners.
    */
   HostRangeDialog hostRangeDialog;
   private JTable rangeTable;
   /**
    * Owns the rows; column 0 holds a HostRange and column 1 its end address as text.
    */
   private DefaultTableModel rangeTableModel;
   public Timer discoveryPollTimer;
   ActionListener discoveryPollHandler;
   /**
    * Percentage from 0 to 100 while a run is going, cast to int for the progress bar and reset to
    * 0 whenever polling stops.
    */
   float progressValue;
   /**
    * Current animation frame, 0–9, reset by Start.
    */
   int animationFrame;
   /**
    * Tick counter, 0–4, that spaces out frame changes to every fifth timer tick.
    */
   int timerCycle;
   /**
    * Set once in the constructor from the platform string; both loading and saving use it.
    */
   String hostRangeFileName;
   /**
    * Sum of getAddressesInRange() over the table rows, kept current by Add, Delete and file
    * loading.
    */
   long totalAddresses = 0;
   /**
    * Reset to totalAddresses whenever the row set changes; during a run the timer shows its own
    * computed value instead.
    */
   long unscannedAddresses = 0;
   private Cursor defaultCursor;
   private Cursor waitCursor;
   /**
    * Sampled from the checkbox when Start is clicked and passed to the discovery thread.
    */
   private boolean cimHostsFlag;

   public static final String DESCRIPTION = "Enter an IP address range, then click Add to add to " +
                                            "the list of addresses to scan.  Select an address " +
                                            "range in the list and pess Delete to remove.  When " +
                                            "done adding ranges, click Start to begin search " +
                                            "for remote hosts for adapters to add.";
   public static final String START_ADDRESS = "Start Address";
   public static final String END_ADDRESS = "End Address";
   public static final String TOTAL_ADDRESSES = "Total addresses to search: ";
   public static final String UNSCANNED_ADDRESSES = "Unscanned addresses: ";
   public static final String RANGE_START = "Range Start:";
   public static final String RANGE_END = "Range End:";
   public static final String ADD = "Add";
   public static final String DELETE = "Delete";
   public static final String START = "Start Discovery";
   public static final String STOP = "Stop Discovery";
   public static final String SAVE = "Save Ranges to File";
   public static final String DONE = "Done";
   public static final String ADDED_RANGES = "Added Ranges:";
   public static final String CIM_DISCOVERY = "Include CIM Hosts";
   public static final String NEW_HOSTS = "New hosts found: ";
   public static final String DISCOVERY_STATUS = "Discovery Status: ";
   public static final String DOT = ".";
   public static final String DASH = "-";
   public static final String INVALID_HOST_RANGE = "The host range you have entered is invalid.";
   public static final String HOST_RANGE_OVERLAP = "One or more addresses in the host range you have specified\n" +
                                                   "are already covered by one of the existing ranges.  Please\n" +
                                                   "enter a new range, making sure the addresses in that\n" +
                                                   "range do not overlap those in an existing range.";
   public static final String FILE_ALREADY_EXISTS = "A range file already exists.\n" +
                                                    "Do you wish to overwrite this file?";
   public static final String SAVE_HOST_RANGES = "Save Host Ranges to File";
   public static final String UNABLE_TO_WRITE_TO_FILE = "Unable to write to the range file.";
   public static final String RANGES_SAVED = "The host ranges have been saved.";
   public static final String RANGES_COULD_NOT_BE_SAVED = "The host ranges could not be saved.";
   public static final String COULD_NOT_CREATE_FILE = "The range file could not be created.";
   /**
    * Fixed range-file path for platforms other than Windows and SunOS.
    */
   public static final String HOST_RANGE_FILE_NAME = "/usr/sbin/ocmanager/config/hostranges";
   /**
    * Fixed range-file path used when the platform string is exactly "SunOS".
    */
   public static final String HOST_RANGE_FILE_NAME_SOLARIS = "/opt/ELXocm/config/hostranges";
   public static final String STOP_CONFIRM = "Are you sure you want to stop discovering hosts?";
   public static final String CANCEL_DISCOVERY = "Cancel Discovery";
   public static final String STOP_DISCOVERY = "Stop Discovery";
   /**
    * Shown by the Done button when discovery is still in progress.
    */
   public static final String CANCEL_CONFIRM = "Discovery is in progress and will be stopped if you exit this screen.\n" +
                                               "Are you sure you want to do this?";
   public static final String DISCOVERY_STOPPED = "Discovery has been stopped.";
   public static final String DISCOVERY_STOP_ERROR = "Discovery unable to terminate successfully.";
   
}
