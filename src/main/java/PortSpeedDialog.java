import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

public class PortSpeedDialog extends HbanywarePanel
{

   /**
    * Constructor
    */

   public PortSpeedDialog(HBAnyware parent,
                          CnaPortInfoTemplate cpit,
                          PortInfo port,
                          RmStub api)
   {
      super (parent);
      
      // Save the object pointers
      
      this.hbanyware = parent;
      this.cnaPortInfoTemplate = cpit;
      this.port = port;
      this.rmapi = api;
      portSpeedDialog = this;
      
      //
      // Initialize the panel
      //
      
      int x = 0;
      initComponents ();
      
      //
      // Create the cursors used in the window
      //
      
      defaultCursor = new Cursor (Cursor.DEFAULT_CURSOR);
      waitCursor = new Cursor (Cursor.WAIT_CURSOR);
      
      //
      // Initially populate the mode list box with Default mode.
      // Other modes will be added, as appropriate
      //
      
      modeListBox.removeAllItems();
      // Default mode is always offered, even when the port attributes cannot be read.
      modeListBox.addItem (MODE_STRING_DEFAULT);
      
      //
      // Speed listbox is initially empty. Once the mode is selected, the
      // speed list box will be filled to correspond to the mode selected
      //
      
      speedListBox.removeAllItems();
      
      //
      // Fill the cable length list box with lengths 0 to 10
      //

      cableLengthListBox.removeAllItems();
      
      // The items are the text values "0" to "10", so an item's index equals its length in meters.
      for (int i = 0 ; i <= 10 ; i++)
         cableLengthListBox.addItem (Integer.toString(i));
      
      //
      // Set the cursor to busy
      //
      
      setCursor (waitCursor);
      
      //
      // Determine if the NIC feature is supported on the HBA
      //

      HbaFeature fs = new HbaFeature();
      
      // Feature 436 must be queried with success (status 0) and report 1 before the adapter
      // configuration is read. Any other result falls through to the check for feature 431.
      if (rmapi.RmGetHbaFeature (port.getProxyAddress(), 
                                 port.getPortWWN(),
                                 fs,
                                 436) 
                                 == 0 &&
          fs.getHbaFeature() == 1)
      {
         //
         // The HBA feature is supported.  Next determine which functions
         // are configured on this port.
         //
      
         AdapterConfigInfo aci  = new AdapterConfigInfo();
         
         if (rmapi.RmGetAdapterConfigInfo (port.getProxyAddress(),
                                           port.getPortWWN(),
                                           aci) ==
             0)
         {
            //
            // Set various flags to determine what functions are configured
            // on the port
            //
            
            boolean portIsOnlyOne      = false;
            boolean portHasOneIntraEth = false;
            boolean portHasTwoIntraEth = false;
            boolean nicPersonality     = false;
            boolean fcoePersonality    = false;
            boolean done;
            
            //
            // Loop thru the active configuration, check all configured ports
            // until a match is found for this HBA
            //
            
            for (int portIndex =0; portIndex < aci.getActiveConfig().getPortCount(); portIndex++)
            {
               portIsOnlyOne = false;
               nicPersonality = false;
               fcoePersonality = false;
               done = false;
               
               PortConfig config = (PortConfig)aci.getActiveConfig().getPortConfigs().get (portIndex);
               
               //
               // If the module capability type of the first port is not zero,
               // the HBA is being physically partitioned
               //
               
               if (portIndex == 0 && config.getMCType() > 0)
               {
                  limitAvailableSpeeds = true;
                  break;
               }
               
               //
               // Check the functions for the port
               //
               
               for (int function=0; function < config.getFunctionCount(); function++)
               {
                  FunctionConfig fconfig = (FunctionConfig)config.getFunctionConfigs().get (function);
                  
                  //
                  // Keep track of the personality of each function on the port
                  //
                  
                  if (fconfig.getFunctionProtocol() == 3)
                     nicPersonality = true;
                  else 
                     if (fconfig.getFunctionProtocol() == 4)
                        fcoePersonality = true;
                  
                  //
                  // Determine if the MAC of this function matches the MAC of the port.
                  // If the first byte of the port WWN is not zero, bytes 2 to 7
                  // of the WWN are compared with the MAC, otherwise the port MAC
                  // is compared directly
                  //
                  
                  if (port.getPortWWN().getWwnByte (0) > 0)
                  {
                     if (port.getPortWWN().getWwnByte (2) == fconfig.getMac().getWwnByte (0) &&
                         port.getPortWWN().getWwnByte (3) == fconfig.getMac().getWwnByte (1) &&
                         port.getPortWWN().getWwnByte (4) == fconfig.getMac().getWwnByte (2) &&
                         port.getPortWWN().getWwnByte (5) == fconfig.getMac().getWwnByte (3) &&
                         port.getPortWWN().getWwnByte (6) == fconfig.getMac().getWwnByte (4) &&
                         port.getPortWWN().getWwnByte (7) == fconfig.getMac().getWwnByte (5))
                     {
                        portIsOnlyOne = true;
                     }
                  }
                  else
                  {
                     if (port.getMac().isEqual (fconfig.getMac().getMac()))
                     {
                        portIsOnlyOne = true;
                     }
                  }
               }
               
               //
               // If a function of this port matches and the port has a NIC
               // or FCoE function, ports can not be set to 1Gb
               //
               
               if (portIsOnlyOne)
               {
                  if (nicPersonality || fcoePersonality)
                     limitAvailableSpeeds = true;
                  break;
               }
            }
               
            //
            // If the limitAvailableSpeeds flag hasn't been set yet, search thru
            // the reboot configuration
            //
               
            if (!limitAvailableSpeeds)
            {
               for (int portIndex =0; portIndex < aci.getRebootConfig().getPortCount(); portIndex++)
               {
                  portIsOnlyOne = false;
                  nicPersonality = false;
                  fcoePersonality = false;            
                  done = false;
                  
                  PortConfig config = (PortConfig)aci.getRebootConfig().getPortConfigs().get (portIndex);
                     
                  //
                  // If the module capability type of the first port is not zero,
                  // the HBA is being physically partitioned
                  //
                     
                  if (portIndex == 0 && config.getMCType() > 0)
                  {
                     limitAvailableSpeeds = true;
                     break;
                  }
                     
                  //
                  // Check the functions for the port
                  //
                     
                  for (int function=0; function < config.getFunctionCount(); function++)
                  {
                     FunctionConfig fconfig = (FunctionConfig)config.getFunctionConfigs().get (function);
                        
                     //
                     // Keep track of the personality of each function on the port
                     //
                        
                     if (fconfig.getFunctionProtocol() == 3)
                        nicPersonality = true;
                     else 
                        if (fconfig.getFunctionProtocol() == 4)
                           fcoePersonality = true;
                        
                     //
                     // Determine if the MAC of this function matches the MAC of the port.
                     // If the first byte of the port WWN is not zero, bytes 2 to 7
                     // of the WWN are compared with the MAC, otherwise the port MAC
                     // is compared directly
                     //
                        
                     if (port.getPortWWN().getWwnByte (0) > 0)
                     {
                        if (port.getPortWWN().getWwnByte (2) == fconfig.getMac().getWwnByte (0) &&
                            port.getPortWWN().getWwnByte (3) == fconfig.getMac().getWwnByte (1) &&
                            port.getPortWWN().getWwnByte (4) == fconfig.getMac().getWwnByte (2) &&
                            port.getPortWWN().getWwnByte (5) == fconfig.getMac().getWwnByte (3) &&
                            port.getPortWWN().getWwnByte (6) == fconfig.getMac().getWwnByte (4) &&
                            port.getPortWWN().getWwnByte (7) == fconfig.getMac().getWwnByte (5))
                        {
                           portIsOnlyOne = true;
                        }
                     }
                     else
                     {
                        if (port.getMac().isEqual (fconfig.getMac().getMac()))
                        {
                           portIsOnlyOne = true;
                        }
                     }
                  }
                        
                  //
                  // If a function of this port matches and the port has a NIC
                  // or FCoE function, ports can not be set to 1Gb
                  //
                        
                  if (portIsOnlyOne)
                  {
                     if (nicPersonality || fcoePersonality)
                        limitAvailableSpeeds = true;
                     break;
                  }
               }
            }
         }
      }
      else
      {
         //
         // NIC not supported, check to see if Channel Management is supported. 
         // If the device is partitioned prevent the user from 
         // setting the port speed to 1Gb
         //
         
         HbaFeature cs = new HbaFeature();

         if (rmapi.RmGetHbaFeature (port.getProxyAddress(), 
                                           port.getPortWWN(),
                                           cs,
                                           431) 
                                           == 0 &&
             cs.getHbaFeature() == 1)
         {
            //
            // The HBA feature is supported.  Next determine if this port is 
            // a virtual adapter. If it is a virtual adapter 
            // then 1GB speed is not supported. 
            //
         
            ChannelInfo ci = new ChannelInfo();
            
            if (rmapi.RmGetChannelInfo (port.getProxyAddress(),
                                        port.getPortWWN(),
                                        ci, false) ==
                0)
            {
               //
               // If the configured channel management status and type
               // don't limit the speeds, check the current status
               // and type.
               //
               
               if (ci.getChannelMgmtConfiguredStatus() == 1 &&
                   ci.getChannelMgmtConfiguredType() > 0)
               {
                  limitAvailableSpeeds = true;
               }
               else if (ci.getChannelMgmtCurrentStatus() == 1 &&
                  ci.getChannelMgmtCurrentType() > 0)
               {
                  limitAvailableSpeeds = true;
               }
            }
         }
      }
      
      //
      // Get the port configuration information
      //
      
      HbaPortAttributes pa = new HbaPortAttributes();
      
      // If the attributes cannot be read, the controls are disabled and no mode is selected. The
      // OK button stays disabled in that case.
      if (rmapi.RmGetAdapterPortAttributes (port.getProxyAddress(),
                                            port.getPortWWN(), 
                                            pa, 
                                            false) != 0)
      {
         //
         // Display an error message
         //
         
         JOptionPane.showMessageDialog (this,
                                        "Unable to retrieve current configuration",
                                        TITLE, 
                                        JOptionPane.ERROR_MESSAGE);
            
         //
         // Clear fields on the window
         //
            
         clearUnknownFields(); 
         
      }
      else
      {
         //
         // Save the information that was retrieved
         //
         
         autoNegSpeedList      = pa.getAutoNegSupportedSpeeds();
         forcedSpeedList       = pa.getForceSupportedSpeeds();
         interfaceType         = pa.getInterfaceType();
         currentlyConfiguredSpeedMode      = pa.getPortSpeedMode();
         currentlyConfiguredPortSpeed      = pa.getConfiguredPortSpeed();
         currentlyConfiguredLength         = pa.getDacCableLength();
      
         //
         // Add the modes that are supported
         //
         
         ignoreListBoxChange = true;
         
         // A list of exactly "0" means no speeds for that mode, so the mode is not offered. A mode
         // is also left out when the limit would filter out every speed in it.
         if (!autoNegSpeedList.equals ("0") &&
             areSupportedSpeedsAvailable (autoNegSpeedList))
         {
            modeListBox.addItem (MODE_STRING_AUTO_NEG);
         }
         
         if (!forcedSpeedList.equals ("0") &&
             areSupportedSpeedsAvailable (forcedSpeedList))
         {
            modeListBox.addItem (MODE_STRING_FORCE);
         }
         
         ignoreListBoxChange = false;

         //
         // Set the current mode
         //
         
         switch (currentlyConfiguredSpeedMode)
         {
            case 1:
               // Default, set the currently configured mode
               modeListBox.setSelectedItem (MODE_STRING_DEFAULT);
               break;
               
            case 2:
               // This mode is only allowed if there are auto neg speeds available
               modeListBox.setSelectedItem (MODE_STRING_AUTO_NEG);
               break;
               
            case 3:
               // This mode is only allowed if there are force speeds available
               modeListBox.setSelectedItem (MODE_STRING_FORCE);
               break;
               
            default:
               // Don't set the mode
               break;
         }
      }
      
      setCursor (defaultCursor);
   }
   
   /**
    * parseAndDisplaySpeedList
    * Parse the speed list and display the parsed items in the speed list box
    * 
    * @param speedMode The current speed mode
    * @param list      The unparsed speed list
    */
   
   void parseAndDisplaySpeedList (int speedMode,
                                  String list)
   {
      int current = 0;
      int start = 0;
      String str;
      
      //
      // Remove all items from the speed list box
      //
      
      speedListBox.removeAllItems();

      //
      // Parse the list and feed the items into the speed list box
      //
      
      list = list + ",";
      // The sentinel comma appended above makes the last entry end at a comma too, so every entry,
      // including the last, is taken out by this loop. An input of "10Gb,1Gb" yields "10Gb" and
      // then "1Gb".
      while ((current = list.indexOf (',', start)) != -1)
      {
         str = list.substring (start, current);
         
         //
         // Always add speeds which are > 1GB.  Only add 1GB and Mb speeds
         // if the available speeds are not limited
         //
         
         if (limitAvailableSpeeds && (str.toUpperCase().contains ("1GB") ||
                                      str.toUpperCase().contains ("MB")))
         {
            // Do Nothing, skip adding this speed because it is a 1Gb
         }
         else
         {
            speedListBox.addItem (str);
         }
         
         start = current + 1;
         // Never true, since indexOf returns an index below the length. The loop ends when indexOf
         // finds no comma after the last one.
         if (current >= list.length())
            break;
      }
   }

   /**
    * areSupportedSpeedsAvailable
    * Clears the speed list box and determines whether the list contains
    * a speed which is not 1GB or Mb when the available speeds are limited
    *
    * @param list to parse to determine if available speeds exist
    * 
    * @return true if supported speeds are available, false otherwise
    */
   
   boolean areSupportedSpeedsAvailable (String list)
   {
      int current = 0;
      int start = 0;
      String str;
      
      //
      // If we don't need to limit available speeds then return true.
      // We have available speeds
      //
      
      if (limitAvailableSpeeds == false)
      {
         return true;
      }
      
      //
      // Remove all items from the speed list box
      //
      
      speedListBox.removeAllItems();
      
      //
      // Parse the list and determine if there is at least 
      // one speed > 1GB.
      //
      
      list = list + ",";
      
      while ((current = list.indexOf (',', start)) != -1)
      {
         str = list.substring (start, current);
         
         //
         // Skip 1Gb and Mb speeds, keep looking for a supported speed.
         //
         
         if (str.toUpperCase().contains ("1GB") || 
             str.toUpperCase().contains ("MB"))
         {
            // Do nothing, look for another speed
         }
         else
         {
            return true;
         }
         
         start = current + 1;
         
         if (current >= list.length())
         {
            break;
         }
      }
      
      return false;
   }

   
   /**
    * resolveOkButton()
    * Given the current state of the user controls, enable or disable the OK
    * button
    */
   
   void resolveOkButton()
   {
      //
      // If the mode hasn't changed, the speed hasn't changed, and the cable
      // length hasn't changed, disable the OK button
      //
      
      String str;
      int speedMode;
      int extraBuffers = -1;
      
      str = (String)modeListBox.getSelectedItem();
      
      if (str.equals (MODE_STRING_FORCE))
         speedMode = MODE_FORCE;
      else if (str.equals (MODE_STRING_AUTO_NEG))
         speedMode = MODE_AUTO_NEG;
      else
         speedMode = MODE_DEFAULT;
      
      str = (String)speedListBox.getSelectedItem();
      // With no speed selected, an empty string is compared with the configured speed.
      if (str == null)
         str = new String ("");
      
      // The selected index is used as the cable length. This works because the cable length list
      // holds the values 0 to 10 in order, at indexes 0 to 10.
      int len = cableLengthListBox.getSelectedIndex();
      
      // OK is enabled only when the mode, speed or cable length differs from what was read from
      // the adapter.
      if (speedMode == currentlyConfiguredSpeedMode &&
          str.equals (currentlyConfiguredPortSpeed) &&
          len == currentlyConfiguredLength)
      {
         okButton.setEnabled (false);
      }
      else
      {
         okButton.setEnabled (true);
      }
   }
   
   /*
    * initComponents Method
    */

   private void initComponents ()
   {
      buttonPanel = new JPanel ();
      modeLabel = new JLabel ();
      speedLabel = new JLabel();
      cableLengthLabel = new JLabel();
      modeListBox = new JComboBox<>();
      speedListBox = new JComboBox<>();
      cableLengthListBox = new JComboBox<>();
      cancelButton = new JButton ();
      okButton = new JButton ();
      cableLenghtNoteLabel = new JLabel();
      
      buttonPanel.setLayout (new GridLayout ( 1, 3, 5, 0));
      modeLabel.setText ("Mode:");
      speedLabel.setText ("Speed:");
      cableLengthLabel.setText ("DAC Cable Length (meters):");
      modeListBox.setModel (new DefaultComboBoxModel<> (new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
      modeListBox.addItemListener (new ItemListener()
           {
          public void itemStateChanged(ItemEvent evt)
        {
          modeListBoxItemStateChanged (evt);
         }
          });
      speedListBox.setModel (new DefaultComboBoxModel<> (new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
      speedListBox.addItemListener(new ItemListener()
           {
          public void itemStateChanged(ItemEvent evt)
        {
          speedListBoxItemStateChanged (evt);
         }
          });
      cableLengthListBox.setModel (new DefaultComboBoxModel<> (new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
      cableLengthListBox.addItemListener(new ItemListener()
           {
          public void itemStateChanged(ItemEvent evt)
        {
          cableLengthListBoxItemStateChanged (evt);
         }
         });

      cancelButton.setMnemonic ('C');
      cancelButton.setText ("Cancel");
      cancelButton.addActionListener (new ActionListener ()
      {
         public void actionPerformed (ActionEvent evt)
         {
            cancelButtonActionPerformed (evt);
         }
      }
      );

      okButton.setMnemonic ('O');
      okButton.setText ("OK");
      okButton.addActionListener (new ActionListener ()
      {
         public void actionPerformed (ActionEvent evt)
         {
            okButtonActionPerformed (evt);
         }
      }
      );

      cableLenghtNoteLabel.setText("Note: Select length of 0 for optical cable.");
      
      GroupLayout layout = new GroupLayout (this);
      this.setLayout (layout);
      layout.setHorizontalGroup (
            layout.createParallelGroup (GroupLayout.Alignment.LEADING)
            .addGroup (GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                  .addGap (178, 178, 178)
                  .addComponent (buttonPanel, GroupLayout.DEFAULT_SIZE,
                                 GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .addGap (239, 239, 239))
            .addGroup (layout.createSequentialGroup()
                  .addGap (75, 75, 75)
                  .addGroup (layout.createParallelGroup (GroupLayout.Alignment.LEADING)
                  .addComponent(cableLenghtNoteLabel)
                  .addGroup (layout.createSequentialGroup()
                        .addGroup(
                              layout.createParallelGroup(GroupLayout.Alignment.TRAILING,
                                                         false)
                                    .addComponent(speedLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(modeLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(cableLengthLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 191, Short.MAX_VALUE))
                        .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup (layout.createParallelGroup (GroupLayout.Alignment.LEADING)
                                             .addComponent(cableLengthListBox, GroupLayout.PREFERRED_SIZE, 105,  GroupLayout.PREFERRED_SIZE)
                                             .addComponent (modeListBox, GroupLayout.PREFERRED_SIZE, 174, GroupLayout.PREFERRED_SIZE)
                                             .addGroup (layout.createSequentialGroup()
                                                   .addGap (81, 81, 81)
                                                   .addComponent (
                                                         okButton,
                                                         GroupLayout.PREFERRED_SIZE,
                                                         86,
                                                         GroupLayout.PREFERRED_SIZE)
                                                         .addGap (18, 18, 18)
                                                         .addComponent (
                                                               cancelButton,
                                                               GroupLayout.PREFERRED_SIZE,
                                                               81,
                                                               GroupLayout.PREFERRED_SIZE))
                                                               .addComponent (speedListBox,
                                                                              GroupLayout.PREFERRED_SIZE, 266,
                                                                              GroupLayout.PREFERRED_SIZE))))
                                                               .addContainerGap ()
                                                               )
      );

      layout.setVerticalGroup (layout.createParallelGroup (GroupLayout.Alignment.LEADING)
            .addGroup (layout.createSequentialGroup()
                  .addGap (30, 30, 30)
                  .addGroup (layout.createParallelGroup (GroupLayout.Alignment.BASELINE)
                        .addComponent (modeLabel)
                        .addComponent (modeListBox,
                                       GroupLayout.PREFERRED_SIZE,
                                       GroupLayout.DEFAULT_SIZE,
                                       GroupLayout.PREFERRED_SIZE))
                                       .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED, 20, Short.MAX_VALUE)
                                       .addGroup (layout.createParallelGroup (GroupLayout.Alignment.BASELINE)
                                             .addComponent (speedLabel)
                                             .addComponent (speedListBox,
                                                            GroupLayout.PREFERRED_SIZE,
                                                            GroupLayout.DEFAULT_SIZE,
                                                            GroupLayout.PREFERRED_SIZE))
                                                            .addGap (18, 18, 18)
                                                            .addGroup (layout.createParallelGroup (GroupLayout.Alignment.BASELINE)
                                                                  .addComponent (cableLengthLabel)
                                                                  .addComponent (cableLengthListBox,
                                                                                 GroupLayout.PREFERRED_SIZE,
                                                                                 GroupLayout.DEFAULT_SIZE,
                                                                                 GroupLayout.PREFERRED_SIZE))
                                                                                 .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED)
                                                                                 .addComponent(cableLenghtNoteLabel)
                                                                                 .addGap (48, 48, 48)
                                                                                 .addGroup (layout.createParallelGroup (GroupLayout.Alignment.LEADING)
                                                                                       .addComponent (buttonPanel,
                                                                                                      GroupLayout.PREFERRED_SIZE,
                                                                                                      GroupLayout.DEFAULT_SIZE,
                                                                                                      GroupLayout.PREFERRED_SIZE)
                                                                                       .addGroup (
                                                                                             layout.createParallelGroup (
                                                                                                   GroupLayout.Alignment.BASELINE)
                                                                                                   .addComponent (cancelButton)
                                                                                                   .addComponent (okButton)))
                                                                                                   .addContainerGap (32, Short.MAX_VALUE))
      );
   }

   /*
    * cancelButtonActionPerformed Method
    */

   private void cancelButtonActionPerformed (ActionEvent evt)
   {                                             
      cnaPortInfoTemplate.dialogDispose ();
   }  

   /*
    * okButtonActionPerformed Method
    */

   private void okButtonActionPerformed (ActionEvent evt)
   { 
      String str;
      int speedMode;
      String portSpeed;
      int extraBuffers = -1;
      
      str = (String)modeListBox.getSelectedItem();
      
      if (str.equals (MODE_STRING_FORCE))
      {
         speedMode = MODE_FORCE;
         
         portSpeed = (String)speedListBox.getSelectedItem();
         
         // The cable length is sent only in Force mode on SFP+ 10Gb or QSFP interfaces. In every
         // other case -1 is sent.
         if (interfaceType == INTERFACE_TYPE_SFP_PLUS_10GB ||
            interfaceType == INTERFACE_TYPE_QSFP)
         {
            extraBuffers = cableLengthListBox.getSelectedIndex();
         }
      }
      else if (str.equals (MODE_STRING_AUTO_NEG))
      {
         speedMode = MODE_AUTO_NEG;
         portSpeed = (String)speedListBox.getSelectedItem();
      }
      else
      {
         speedMode = MODE_DEFAULT;
         // Default mode sends an empty speed string.
         portSpeed = "";
      }
      
      //
      // Set the cursor to busy
      //
      
      setCursor (waitCursor);
      
      //
      // Write the new setting and display an error message if it failed
      //
      
      int status;
      
      status = rmapi.RmSetPhyPortSpeedSettings (port.getProxyAddress(), 
                                                port.getPortWWN(),
                                                portSpeed,
                                                speedMode,
                                                extraBuffers);
      
      if (status != 0)
      {
         String text = null;
         
         // Status codes 430 to 434 and 248 each map to their own message. Any other code gets the
         // general failure text followed by its error string.
         switch (status)
         {
            case 430:
               text = SET_SPEED_REQUIRED_TEXT;
               break;
            case 431:
               text = SET_LEN_REQUIRED_TEXT;
               break;
            case 432:
               text = SET_INVALID_VALUE_TEXT;
               break;
            case 433:
               text = SET_FAILED_TEXT;
               break;
            case 434:
               text = SET_THIS_SPEED_NOT_SUPP_TEXT;
               break;
            case 248:
               text = SET_NOT_SUPP_HW_TEXT;
               break;
            default:
               text = GENERAL_FAILURE_TEXT;
               text = text + Error.hbaErrorToString (status, null) + ".\n";
               break;
         }
         
         //
         // Set the cursor back to normal
         //
         
         setCursor (defaultCursor);
         
         //
         // Display an error
         //
         
         JOptionPane.showMessageDialog (this,
                                        text, 
                                        TITLE, 
                                        JOptionPane.ERROR_MESSAGE);
      }
      else
      {
         //
         // Refresh the CnaPortInfoTemplate
         //
         cnaPortInfoTemplate.refresh ();
         
         //
         // Set the cursor back to normal
         //
         
         setCursor (defaultCursor);
         
         //
         // Close the window
         //
         
         cnaPortInfoTemplate.dialogDispose ();
      }
   }
   
   /**
    *   modeListBoxItemStateChanged
    *      Called when the mode list box selection changes
    */
   
   private void modeListBoxItemStateChanged (ItemEvent evt)
   {
      String str;
      int mode;
      
      // Only SELECTED events are acted on, so each change is handled once and the DESELECTED event
      // that comes with it is ignored.
      if (evt.getStateChange() == ItemEvent.SELECTED &&
          ignoreListBoxChange == false)             
      {
         //
         // The selected mode has changed.  Fill the speed combo box
         // with speeds appropriate for the selected mode
         //
         
         str = (String)modeListBox.getSelectedItem();
         
         if (str.equals (MODE_STRING_FORCE))
            mode = MODE_FORCE;
         else if (str.equals (MODE_STRING_AUTO_NEG))
            mode = MODE_AUTO_NEG;
         else
            mode = MODE_DEFAULT;
         
         switch (mode)
         {
            case MODE_DEFAULT:
               speedLabel.setEnabled (false);
               speedListBox.setEnabled (false);
               cableLengthLabel.setEnabled (false);
               cableLengthListBox.setEnabled (false);
               speedListBox.removeAllItems();
               cableLenghtNoteLabel.show(false);
               break;
               
            case MODE_AUTO_NEG:
               speedLabel.setEnabled (true);
               speedListBox.setEnabled (true);
               cableLengthLabel.setEnabled (false);
               cableLengthListBox.setEnabled (false);
               cableLenghtNoteLabel.show(false);
               parseAndDisplaySpeedList (mode, autoNegSpeedList);
               
               //
               // If the current auto negotiate mode is the same as the newly
               // selected mode, select the current configured speed within
               // the list
               //
               
               if (currentlyConfiguredSpeedMode == MODE_AUTO_NEG)
               {
                  for (int i = 0 ; i < speedListBox.getItemCount() ; i++)
                  {
                     str = (String)speedListBox.getItemAt (i);
                     if (str.equals (currentlyConfiguredPortSpeed))
                     {
                        speedListBox.setSelectedIndex (i);
                        break;
                     }
                  }
               }
               break;
               
            case MODE_FORCE:
               speedLabel.setEnabled (true);
               speedListBox.setEnabled (true);
               if (interfaceType == INTERFACE_TYPE_SFP_PLUS_10GB ||
                  interfaceType == INTERFACE_TYPE_QSFP)
               {
                  cableLengthLabel.setEnabled (true);
                  cableLengthListBox.setEnabled (true);
                  // The stored cable length is used directly as an index into the 0 to 10 list. A
                  // stored value outside that range would select an item that does not exist.
                  cableLengthListBox.setSelectedIndex (currentlyConfiguredLength);
                  cableLenghtNoteLabel.show(true);
               }
               else
               {
                  cableLengthLabel.setEnabled (false);
                  cableLengthListBox.setEnabled (false);
                  // An index of -1 clears the selection, so resolveOkButton reads the length as
                  // -1.
                  cableLengthListBox.setSelectedIndex (-1);
                  cableLenghtNoteLabel.show (false);
               }
               
               parseAndDisplaySpeedList (mode, forcedSpeedList);
               
               //
               // If the current forced mode is the same as the newly
               // selected mode, select the current configured speed within
               // the list
               //
               
               if (currentlyConfiguredSpeedMode == MODE_FORCE)
               {
                  for (int i = 0 ; i < speedListBox.getItemCount() ; i++)
                  {
                     str = (String)speedListBox.getItemAt (i);
                     if (str.equals (currentlyConfiguredPortSpeed))
                     {
                        speedListBox.setSelectedIndex (i);
                        break;
                     }
                  }
               }
               break;
         }
         resolveOkButton();
      }
   }
   
   /**
    *  speedListBoxItemStateChanged
    *    Called when an item in the speed list box is changed
    */
   
   private void speedListBoxItemStateChanged (ItemEvent evt)
   {
      // Changes made while the mode list is being filled are ignored here too.
      if (ignoreListBoxChange == false)
         resolveOkButton();
   }
   
   /**
    *   cableLengthListBoxItemStateChanged
    *      Called when the current item in the cable length list box is changed
    */
   
   private void cableLengthListBoxItemStateChanged (ItemEvent evt)
   {
      if (ignoreListBoxChange == false)
         resolveOkButton();
   }
   
   //
   // dialogDispose
   // 
   // Called to dispose of the dialog box
   //
   
   public void dialogDispose()
   {
      if (dialog != null)
         dialog.dispose();
   }

   private void clearUnknownFields()
   {
      modeLabel.setEnabled (false);
      modeListBox.setEnabled (false);
      speedLabel.setEnabled (false);
      speedListBox.setEnabled (false);
      cableLengthLabel.setEnabled(false);
      cableLengthListBox.setEnabled(false);
      okButton.setEnabled (false);
      cableLenghtNoteLabel.show (false);
   }
   
   /**
    * "Private" data
    */
   
   String autoNegSpeedList;
   String forcedSpeedList;
   int interfaceType;
   int currentlyConfiguredSpeedMode;
   String currentlyConfiguredPortSpeed;
   int currentlyConfiguredLength;
   boolean ignoreListBoxChange = false;
   JDialog dialog;
   private Cursor defaultCursor;        // Default cursor object
   private Cursor waitCursor;           // Busy cursor object
   private boolean limitAvailableSpeeds = false; // Don't limit available speeds
   private HBAnyware hbanyware;
   private CnaPortInfoTemplate cnaPortInfoTemplate;
   private PortInfo port;
   private RmStub rmapi;
   public static final String TITLE = "Change Port Speed";
   public static final String GENERAL_ERROR = "Unable to write configuration changes";
   public static final int INTERFACE_TYPE_UNKNOWN            = 0;
   public static final int INTERFACE_TYPE_CX4_10GB           = 1;
   public static final int INTERFACE_TYPE_XFP_10GB           = 2;
   public static final int INTERFACE_TYPE_SFP_1GB            = 3;
   public static final int INTERFACE_TYPE_SFP_PLUS_10GB      = 4;
   public static final int INTERFACE_TYPE_KR_10GB            = 5;
   public static final int INTERFACE_TYPE_KX4_10GB           = 6;
   public static final int INTERFACE_TYPE_BASET_10GB         = 7;
   public static final int INTERFACE_TYPE_BASET_1000         = 8;
   public static final int INTERFACE_TYPE_BASEX_1000         = 9;
   public static final int INTERFACE_TYPE_SGMII              = 10;
   public static final int INTERFACE_TYPE_QSFP               = 11;
   public static final int MODE_DEFAULT                      = 1;
   public static final int MODE_AUTO_NEG                     = 2;
   public static final int MODE_FORCE                        = 3;
   public static final String MODE_STRING_FORCE              = "Force";
   public static final String MODE_STRING_AUTO_NEG           = "Auto-Negotiate";
   public static final String MODE_STRING_DEFAULT            = "Default";
   public static final String SET_SPEED_REQUIRED_TEXT        = "Port speed not specified.";
   public static final String SET_LEN_REQUIRED_TEXT          = "DAC Cable Length not specified";
   public static final String SET_INVALID_VALUE_TEXT         = "Invalid Port Speed, Mode or DAC Cable Length value specified";
   public static final String SET_FAILED_TEXT                = "Unable to write port speed settings";
   public static final String GENERAL_FAILURE_TEXT           = "Cannot write port speed settings: ";
   public static final String SET_NOT_SUPP_HW_TEXT           = "Hardware does not support this command.";
   public static final String SET_THIS_SPEED_NOT_SUPP_TEXT   = "The requested port speed is not supported for this port.";
   private PortSpeedDialog portSpeedDialog;

   private JPanel buttonPanel;
   private JComboBox <String> modeListBox;
   private JComboBox <String> speedListBox;
   private JComboBox <String> cableLengthListBox;
   private JLabel modeLabel;
   private JLabel speedLabel;
   private JLabel cableLengthLabel;
   private JLabel cableLenghtNoteLabel;
   private JButton cancelButton;
   private JButton okButton;
   
   
}
