/*
 * Builds a Swing panel where the user picks a .dpv file and previews which driver parameters will
 * be written, then saves them through the RmStub. The constructor lays out a file-name row, a
 * one-column table and two radio buttons. It also queries the target port's adapter attributes to
 * build a default file name, then fills the table once. Each radio button rebuilds the table
 * through refreshDriverParamTable, which also marks every DriverParam in the shared list as
 * selected or not. saveSettings then passes the file name, driver name, version and the whole list
 * to RmSaveDriverParameters and returns its result.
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
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

class SaveDriverParamDialog extends JPanel
 {
   JPanel			toggleButtonPanel		= new JPanel( new BorderLayout( ) );
   ButtonGroup		toggleButtonGroup		= new ButtonGroup( );

   JRadioButton		saveAllButton			= new JRadioButton( "Save All Parameters", true );
   JRadioButton		saveNonDefaultButton	= new JRadioButton( "Save Non-default Values Only", false );

   JLabel			fileLabel				= new JLabel( "File Name:" );
   JTextField		fileField				= new JTextField( 30 );
   JButton			browseButton			= new JButton( "Browse..." );

   HBAnyware		hBAnyware;
   RmStub			rmapi;
   PortInfo			target;
   /**
    * Raw list of DriverParam objects shared with the caller; refreshDriverParamTable changes each
    * element's selected flag, and saveSettings passes this same list on.
    */
   ArrayList		driverParamList;

   private JTable				savedParamTable;
   private DefaultTableModel	savedParamTableModel;
   
   /**
    * Lets the anonymous browse listener use this panel as the file chooser's parent, since a bare
    * this there would mean the listener.
    */
   SaveDriverParamDialog		saveDriverParamDialog;

   /**
    * driverName and driverVersion are set in the constructor and reused by saveSettings;
    * defaultPrefix is the remembered browse directory, forced to end in the file delimiter.
    */
   String			driverName;
   String			driverVersion;
   String			defaultPrefix;

   public SaveDriverParamDialog( HBAnyware hBAnyware, PortInfo target, RmStub rmapi, ArrayList driverParamList )
    {
      this.hBAnyware			= hBAnyware;
      this.target				= target;
      this.rmapi				= rmapi;
      this.driverParamList		= driverParamList;
      saveDriverParamDialog		= this;

      browseButton.setMnemonic( 'b' );
      saveAllButton.setMnemonic( 'a' );
      saveNonDefaultButton.setMnemonic( 'n' );
      fileLabel.setDisplayedMnemonic( 'f' );
      fileLabel.setLabelFor( fileField );

      fileField.setBackground( Color.white );

      // The model refuses edits, so the table only previews entries; the custom renderer below
      // draws each one.
      savedParamTableModel	= new SavedParamTableModel( );
      savedParamTable		= new JTable( savedParamTableModel );
      
      savedParamTable.setShowGrid( false );

      Object[] columnNames	= { "Saved Parameters" };

      savedParamTableModel.addColumn( columnNames[ 0 ] );
      savedParamTable.getColumn( columnNames[ 0 ] ).setPreferredWidth( 300 );
      savedParamTable.getColumn( columnNames[ 0 ] ).setCellRenderer( new DisplayTableRenderer( ) );

      savedParamTable.setSelectionBackground( Color.gray );
      savedParamTable.setBackground( Color.white );

      savedParamTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );

      savedParamTable.setShowVerticalLines( false );
      savedParamTable.setShowHorizontalLines( false );
      savedParamTable.setFocusable( false );

      JScrollPane  savedParamScrollPane = new JScrollPane( savedParamTable );

      // Sizes the viewport to about seven rows: with a 16-pixel row height this is 16*7+9 = 121
      // pixels. The matching minimum stops GridBagLayout from shrinking it further.
      savedParamScrollPane.setPreferredSize( new Dimension( 300, ( savedParamTable.getRowHeight( ) * 7 ) + 9 ) );
      savedParamScrollPane.setMinimumSize( new Dimension( 300, ( savedParamTable.getRowHeight( ) * 7 ) + 9 ) );

      savedParamScrollPane.getViewport( ).setBackground( Color.white );

      toggleButtonGroup.add( saveAllButton );
      toggleButtonGroup.add( saveNonDefaultButton );

      // Each listener acts only when its own button becomes selected, so one click rebuilds the
      // table once.
      saveAllButton.addActionListener( new ActionListener( )
       {
         public void actionPerformed( ActionEvent event )
          {
            if( saveAllButton.isSelected( ) ) refreshDriverParamTable( false );
          }
       } );

      saveNonDefaultButton.addActionListener( new ActionListener( )
       {
         public void actionPerformed( ActionEvent event )
          {
            if( saveNonDefaultButton.isSelected( ) ) refreshDriverParamTable( true );
          }
       } );

      browseButton.addActionListener( new ActionListener( )
       {
         public void actionPerformed( ActionEvent event )
          {
            File   file			= null;
            String filename		= fileField.getText( );

            filename	= fileField.getText( );
            // The current field text seeds the chooser, so it opens at that path.
            file		= new File( filename );

            JFileChooser fileChooser = new JFileChooser( );
            JButton[] buttons = Support.getButtons( fileChooser );
            buttons[ 3 ].setVisible( false );

            fileChooser.addChoosableFileFilter( new FileNameExtensionFilter( "Driver Parameter Files (*.dpv, *.DPV)", "dpv" ) );

            fileChooser.setSelectedFile( file );
            fileChooser.setPreferredSize( new Dimension( 600, 400 ) );
            fileChooser.setDialogTitle( "Driver Parameter File Selection" );

            // Keeps only the name part of the seeded path, so that name can be reused under a
            // chosen directory.
            String  defaultName	= fileChooser.getSelectedFile( ).getName( );

            fileChooser.setFileSelectionMode( JFileChooser.FILES_ONLY );

            if( fileChooser.showDialog( saveDriverParamDialog, "OK" ) == JFileChooser.APPROVE_OPTION )
             {
               int         lastIndex   = 0;
               File        tempFile		= fileChooser.getSelectedFile( );
               String      tempFilename	= tempFile.getName( );

               if( tempFile != null )
                {
                  // Stores the chooser's directory under the same key 2 that the constructor reads
                  // with getBrowsePath, so the next dialog starts there. If the canonical path
                  // cannot be resolved, the field is left unchanged.
                  try
                    { Support.setBrowsePath( 2, fileChooser.getCurrentDirectory( ).getCanonicalPath( ), rmapi ); }
                  catch( IOException e ) { return; }

                  //----This sets the fileName to the full pathname...-------
                  if( tempFile.isDirectory( ) )
                   {
                     // A chosen directory gets the previous file name appended. A path starting
                     // with / gets a / separator and any other path gets a backslash, unless the
                     // path already ends with one. For example, /home/u with drv-1.0.dpv gives
                     // /home/u/drv-1.0.dpv.
                     String  delim = "";

                     if( tempFile.getAbsolutePath( ).substring( 0, 1 ).equals( "/" ) )
                      {
                        if( !tempFile.getAbsolutePath( ).endsWith( "/" ) ) delim = "/";
                      }
                     else if( !tempFile.getAbsolutePath( ).endsWith( "\\" ) ) delim = "\\";

                     defaultName	= tempFile.getAbsolutePath( ) + delim + defaultName;
                     fileField.setText( defaultName );
                   }
                  else if( tempFilename.endsWith( ".dpv" ) )
                   {
                     // Names already ending in .dpv or .DPV are kept as they are; any other name
                     // gets .dpv appended, so report.txt becomes report.txt.dpv.
                     fileField.setText( tempFile.getAbsolutePath( ) );
                   }
                  else if( tempFilename.endsWith( ".DPV" ) )
                   {
                     fileField.setText( tempFile.getAbsolutePath( ) );
                   }
                  else fileField.setText( tempFile.getAbsolutePath( ) + ".dpv" );
                }
             }
          }
       } );

      // File row: the label and field stretch horizontally, while the browse button keeps its
      // natural size at the right.
      JPanel		filePanel					= new JPanel( );
      GridBagLayout 		gridbag				= new GridBagLayout( );
      GridBagConstraints 	gridBagConstraints	= new GridBagConstraints( );

      filePanel.setLayout( gridbag );
      gridBagConstraints.anchor		= GridBagConstraints.WEST;
      gridBagConstraints.fill		= GridBagConstraints.HORIZONTAL;
      gridBagConstraints.weightx	= 100;
      gridBagConstraints.weighty	= 00;
      gridBagConstraints.gridwidth	= 1;

      gridBagConstraints.insets		= new Insets( 0,10,0,10 );
      gridBagConstraints.gridx		= 0;
      gridBagConstraints.gridy		= 0;
      filePanel.add( fileLabel,gridBagConstraints );

      gridBagConstraints.gridx		= 1;
      filePanel.add( fileField,gridBagConstraints );

      gridBagConstraints.insets		= new Insets( 0,10,0,5 );
      gridBagConstraints.gridx		= 2;
      gridBagConstraints.fill		= GridBagConstraints.NONE;
      gridBagConstraints.weightx	= 00;
      gridBagConstraints.weighty	= 00;
      filePanel.add( browseButton,gridBagConstraints );

      filePanel.setBorder( BorderFactory.createTitledBorder( BorderFactory.createEtchedBorder( ),
                                                                                "Saved Parameter File Selection" ) );

      JPanel		togglePanel				= new JPanel( );
      GridBagLayout 		gridbag1			= new GridBagLayout( );
      GridBagConstraints 	gridBagConstraints1	= new GridBagConstraints( );

      togglePanel.setLayout( gridbag1 );
      gridBagConstraints1.fill		= GridBagConstraints.BOTH;

      gridBagConstraints1.insets	= new Insets( 20,10,0,10 );
      gridBagConstraints1.weightx	=100;
      gridBagConstraints1.weighty	=100;
      togglePanel.add( saveAllButton,gridBagConstraints1 );

      gridBagConstraints1.gridy		= 1;
      gridBagConstraints1.insets	= new Insets( 0,10,20,10 );
      togglePanel.add( saveNonDefaultButton,gridBagConstraints1 );

      JPanel		tablePanel				= new JPanel( );
      GridBagLayout 		gridbag2			= new GridBagLayout( );
      GridBagConstraints 	gridBagConstraints2	= new GridBagConstraints( );

      tablePanel.setLayout( gridbag2 );
      gridBagConstraints2.fill		= GridBagConstraints.BOTH;

      gridBagConstraints2.insets	= new Insets( 0,0,0,0 );
      gridBagConstraints2.weightx	= 100;
      gridBagConstraints2.weighty	= 100;
      tablePanel.add( savedParamScrollPane, gridBagConstraints2 );

      GridBagLayout 		gridbagi 			= new GridBagLayout( );
      GridBagConstraints 	gridBagConstraintsi	= new GridBagConstraints( );

      // Outer grid: the file row spans both columns at the top and gets no extra height. Below it,
      // the table and the radio buttons share the extra space side by side.
      this.setLayout( gridbagi );

      gridBagConstraintsi.fill		= GridBagConstraints.HORIZONTAL;
      gridBagConstraintsi.weightx	= 100;
      gridBagConstraintsi.weighty	= 0;
      gridBagConstraintsi.insets	= new Insets( 10,10,10,10 );

      gridBagConstraintsi.gridx		= 0;
      gridBagConstraintsi.gridy		= 0;
      gridBagConstraintsi.gridwidth	= 2;
      this.add( filePanel,gridBagConstraintsi );

      gridBagConstraintsi.fill		= GridBagConstraints.BOTH;
      gridBagConstraintsi.weightx	= 100;
      gridBagConstraintsi.weighty	= 100;
      gridBagConstraintsi.gridy		= 1;
      gridBagConstraintsi.gridwidth	= 1;
      gridBagConstraintsi.insets	= new Insets( 10,10,20,10 );
      this.add( tablePanel,gridBagConstraintsi );

      gridBagConstraintsi.gridx		= 1;
      this.add( togglePanel,gridBagConstraintsi );

	 // Get proxy information
	 PortInfo localPort = hBAnyware.findNthLocalPort(1);
	 
	 // Server attributes are queried only when a first local port is found; otherwise hostInfo
	 // keeps its defaults.
	 HostInfo hostInfo = new HostInfo();
	 if (localPort != null)
		rmapi.RmGetServerAttributes(localPort.getProxyAddress(), localPort.getPortWWN(), hostInfo);

	 HbaAttributes adapterAttrs = new HbaAttributes();
	 // The target port's adapter attributes supply the raw driver name and version used in the
	 // default file name.
	 rmapi.RmGetAdapterAttributes(target.getProxyAddress(), target.getPortWWN(), adapterAttrs, false);
	 
	 driverName = Support.getPlatformAndDriverString(rmapi.RmGetDriverType(target.getProxyAddress(), target.getPortWWN()),
													 adapterAttrs.getDriverName());
      // Keeps the version text before the first semicolon, then before the first space: 1.2.3; x64
      // becomes 1.2.3, and 1.2.3 beta becomes 1.2.3.
      String  versionString	= adapterAttrs.getDriverVersion( );
      int	  index			= 0;

      if( (index = versionString.indexOf( ';' )) != -1 )
         versionString	= versionString.substring( 0,index );

      if( (index = versionString.indexOf( ' ' )) != -1 )
         driverVersion	= versionString.substring( 0,index );
      else driverVersion = versionString;

      String  delim	= Support.getFileDelimiter( rmapi );
      defaultPrefix	= Support.getBrowsePath( 2, rmapi );

      // Forces the prefix to end with the platform delimiter so the file name can be appended
      // directly.
      if( !defaultPrefix.endsWith( delim ) ) defaultPrefix += delim;

      File  file	= new File( defaultPrefix );

      // The remembered directory is used only if it exists as a directory here. Otherwise the bare
      // name, such as drv-1.2.3.dpv, is shown.
      if( (file != null) && file.isDirectory( ) && file.exists( ) ) 
         fileField.setText( defaultPrefix + driverName + "-" + driverVersion + ".dpv" );
      else
         fileField.setText( driverName + "-" + driverVersion + ".dpv" );
	                                       
      // Fills the table for the initial Save All state.
      refreshDriverParamTable( false );
    }

   /**
    * Clears the table, then walks driverParamList in order, first marking every parameter
    * selected. The filter reads the saveNonDefaultButton state. When that button is selected, a
    * parameter whose numeric default equals its value is marked unselected and left out. Every
    * other parameter is shown as name=value, such as retries=3, and Support.SortAndInsertTableItem
    * places it in sorted position.
    */
   public void refreshDriverParamTable( boolean nondefaultsOnlyFlag )
    {
      Object[] row = new Object[ 1 ];
      DriverParam				driverParam;

      // Deleting from the last row down keeps the remaining indices valid while rows are removed.
      for( int i = savedParamTableModel.getRowCount( )-1; i >= 0; i-- )
        savedParamTableModel.removeRow( i );

      for( int i = 0; i < driverParamList.size( ); i++ )
       {
      	  driverParam = (DriverParam)driverParamList.get( i );
      	  driverParam.setSelected( true );

      	  if( !( saveNonDefaultButton.isSelected( ) && (driverParam.getDriverParamNumericDefault( ) ==
      	  										    driverParam.getDriverParamValue( )) ) )
      		{
      		  row[ 0 ] = driverParam.getDriverParamName( ) +"=" + driverParam.getValueString( );
      		  Support.SortAndInsertTableItem( savedParamTableModel, row );
      		}
      	  else  driverParam.setSelected( false );
       }
      savedParamTable.repaint( );
    }

   /**
    * Writes to the file named in the text field and returns the RmSaveDriverParameters status
    * unchanged. The date sent is today's date in the default locale's date format.
    */
   public int saveSettings( )
    {
      Date					date;
      SimpleDateFormat		formatter	= new SimpleDateFormat( "yyyy-mm-dd hh:mm" );
      String				dateString;
      Object				err			= null;
      String				filename	= fileField.getText( );

      date					= new Date( );
      dateString			= SimpleDateFormat.getDateInstance( ).format( date );

      return rmapi.RmSaveDriverParameters( filename, driverName, driverVersion, dateString, driverParamList );
    }

   class SavedParamTableModel extends DefaultTableModel
    {
      public boolean  isCellEditable( int rowIndex, int columnIndex ) { return false; }
    }

   /**
    * A single label is reconfigured and returned for every cell. Selected rows show light gray,
    * and the tooltip repeats the full text for entries wider than the column.
    */
   class DisplayTableRenderer extends JLabel implements TableCellRenderer
    {
      public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected,
																  boolean hasFocus, int   row,   
																  int   column )
       {
         // Opaque is required for the background color to be painted at all.
         this.setOpaque( true );

         if( isSelected ) this.setBackground( Color.lightGray );
         else this.setBackground( Color.white );

         this.setToolTipText( value.toString( ) );

         this.setText( value.toString( ) );

         return this;
       }
    }
 }
