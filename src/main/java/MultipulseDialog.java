/*
 * Builds a Swing panel for setting up a multipath route to one target and writes the user's
 * choices back into a shared MultipulseTemplate. The constructor reads the template's route type,
 * failback, heartbeat, optimization and path values to preset the controls. It lists up to 64
 * candidate paths as checkboxes and wires listeners that store each new choice in the template as
 * an integer code. The caller later invokes createRoute, which copies the checked paths into the
 * template or, when the count is outside two to four, shows a modal dialog and returns 1.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * This class sets up graphical user interface for creating the multipulse route(s)
 * on a single target.
 */
class MultipulseDialog extends JPanel{

   JPanel routeCntrlButtonPanel = new JPanel(new BorderLayout());
   ButtonGroup routeCntrlButtonGroup = new ButtonGroup();
   /**
    * Route type choices; the constructor puts all six in routeCntrlButtonGroup so only one is on
    * at a time, and their handlers store control type codes 1 to 6 in this order.
    */
   JRadioButton FailOverRadioButton = new JRadioButton( "FailOver", false );
   JRadioButton RatioRadioButton = new JRadioButton( "Round Robin", false );
   JRadioButton LunBalancingRadioButton = new JRadioButton( "Dynamic Lun Balancing", false );
   JRadioButton TgtBalancingRadioButton = new JRadioButton( "Dynamic Tgt Balancing", false );
   JRadioButton HbaBalancingRadioButton = new JRadioButton( "Dynamic Hba Balancing", false );
   JRadioButton TimeBalancingRadioButton = new JRadioButton( "Dynamic Time Balancing", false );
   JPanel autoFailbackPanel = new JPanel( new BorderLayout() );
   ButtonGroup autoFailbackButtonGroup = new ButtonGroup();
   /**
    * Failback choices, grouped in autoFailbackButtonGroup; Automatic stores code 1 and Manual
    * stores 0.
    */
   JRadioButton trueAutoFailbackRadioButton = new JRadioButton( "Automatic", false );
   JRadioButton falseAutoFailbackRadioButton = new JRadioButton( "Manual", false );
   JPanel inquiryHeartbeatPanel = new JPanel( new BorderLayout() );
   ButtonGroup inquiryHeartbeatButtonGroup = new ButtonGroup();
   /**
    * The heartbeat and optimization buttons are not added to their button groups anywhere in this
    * class; their handlers instead clear the opposite button when one is chosen.
    */
   JRadioButton trueInquiryHeartbeatRadioButton = new JRadioButton( " Enabled", false );
   JRadioButton falseInquiryHeartbeatRadioButton = new JRadioButton( " Disabled", false );
   JPanel routeOptimizedPanel = new JPanel( new BorderLayout() );
   ButtonGroup routeOptimizedButtonGroup = new ButtonGroup();
   JRadioButton trueRouteOptimizedRadioButton = new JRadioButton( " Enabled", false );
   JRadioButton falseRouteOptimizedRadioButton = new JRadioButton( " Disabled", false );
   JPanel failoverPanel = new JPanel( new BorderLayout() );
   ButtonGroup failoverButtonGroup = new ButtonGroup();
   /**
    * Failover issue choices, also outside any group; each handler clears the other three and
    * stores code 1, 2, 3, or 0 for None of Above.
    */
   JRadioButton abortTaskSetRadioButton = new JRadioButton( "Abort Task Set", false );
   JRadioButton TargetResetRadioButton = new JRadioButton( "Target Reset", false );
   JRadioButton LunResetRadioButton = new JRadioButton( "Lun Reset", false );
   JRadioButton noneOfAboveRadioButton = new JRadioButton( "None of Above", false );
   /**
    * Fixed pool of 64 path checkboxes, the most the dialog can list; slots are filled from index 0
    * upward, and any left unfilled keep a blank label and stay disabled.
    */
   JCheckBox[] routePathCheckBox = new JCheckBox[64];
   /**
    * OK button and two spacer labels for the invalid path count dialog; the constructor places
    * them in invalidPathCountPanel, which createRoute puts at the bottom of that dialog.
    */
   JButton invalidPathOkButton = new JButton("OK");
   JLabel invalidPathblankLabel1 = new JLabel(" ");
   JLabel invalidPathblankLabel2 = new JLabel(" ");
   JPanel invalidPathCountPanel = new JPanel();

   /**
    * Shared template read to preset the controls and written by every handler and by createRoute;
    * the constructor dereferences it at once, so it must be non-null.
    */
   private MultipulseTemplate multipulseTemplate;
   /**
    * Number of imported paths, copied from importRoutePathCount; it bounds the checkbox loops, and
    * a value over 64 skips path listing and makes createRoute return 0 without changes.
    */
   private int totalAvailableRoutePathCount;
   private int autoFbCurrentlyDisplayed;
   /**
    * Application frame used as the owner of the invalid path count dialog.
    */
   private HBAnyware hBAnyware;
   /**
    * Modal dialog created by createRoute for a bad path count and disposed by the OK button
    * handler; it stays null until createRoute first finds a bad count.
    */
   private JDialog invalidPathCountDialog;
   private PathCountDialog pathCountDialog;

   /**
    * This constructor builds the multipulse dialog which is  used to create a multipulse route.
    * @param hBAnyware HBAnyware application reference
    * @param multipulseTemplate MultipulseTemplate reference
    */
   public MultipulseDialog(HBAnyware hBAnyware, MultipulseTemplate multipulseTemplate){
      this.hBAnyware = hBAnyware;
      this.multipulseTemplate = multipulseTemplate;
      // j tracks the next free checkbox slot across both path-filling loops below.
      int j = 0;

      // Creates every checkbox up front so later code can index any slot from 0 to 63 without a
      // null check; each stays disabled until a path is placed in it.
      for(int i=0; i < routePathCheckBox.length ; i++){
         routePathCheckBox[i] = new JCheckBox(" ");
         routePathCheckBox[i].setEnabled(false);
      }

      invalidPathCountPanel = new JPanel();
      // A one-row grid with the two blank spacer labels ahead of the OK button, which pushes the
      // button to the right.
      invalidPathCountPanel.setLayout(new GridLayout(1, 4, 5, 5));
      invalidPathCountPanel.add(invalidPathblankLabel1);
      invalidPathCountPanel.add(invalidPathblankLabel2);
      invalidPathCountPanel.add(invalidPathOkButton);

      routeCntrlButtonGroup.add(FailOverRadioButton);
      routeCntrlButtonGroup.add(RatioRadioButton);
      routeCntrlButtonGroup.add(LunBalancingRadioButton);
      routeCntrlButtonGroup.add(TgtBalancingRadioButton);
      routeCntrlButtonGroup.add(HbaBalancingRadioButton);
      routeCntrlButtonGroup.add(TimeBalancingRadioButton);
      autoFailbackButtonGroup.add(trueAutoFailbackRadioButton);
      autoFailbackButtonGroup.add(falseAutoFailbackRadioButton);

// disable features of route for now.
      FailOverRadioButton.setSelected(true);
      // FailOver is the default type; the other five are cleared here and disabled below.
      RatioRadioButton.setSelected(false);
      LunBalancingRadioButton.setSelected(false);
      TgtBalancingRadioButton.setSelected(false);
      HbaBalancingRadioButton.setSelected(false);
      TimeBalancingRadioButton.setSelected(false);

      // Only FailOver can be clicked, but the template check below can still preselect one of the
      // disabled types.
      FailOverRadioButton.setEnabled(true);
      RatioRadioButton.setEnabled(false);
      LunBalancingRadioButton.setEnabled(false);
      TgtBalancingRadioButton.setEnabled(false);
      HbaBalancingRadioButton.setEnabled(false);
      TimeBalancingRadioButton.setEnabled(false);
      
      // A template control type of 1 to 6 overrides the FailOver default; any other value keeps
      // FailOver. Example: a code of 3 selects Dynamic Lun Balancing, and the button group clears
      // FailOver.
      if(multipulseTemplate.mpCreateRouteControlType == 1){
         FailOverRadioButton.setSelected(true);
      }else if(multipulseTemplate.mpCreateRouteControlType == 2){
         RatioRadioButton.setSelected(true);
      }else if(multipulseTemplate.mpCreateRouteControlType == 3){
         LunBalancingRadioButton.setSelected(true);
      }else if(multipulseTemplate.mpCreateRouteControlType == 4){
         TgtBalancingRadioButton.setSelected(true);
      }else if(multipulseTemplate.mpCreateRouteControlType == 5){
         HbaBalancingRadioButton.setSelected(true);
      }else if(multipulseTemplate.mpCreateRouteControlType == 6){
         TimeBalancingRadioButton.setSelected(true);
      }

      // A code other than 1 or 0 leaves both failback buttons unselected; the heartbeat and
      // optimization checks below behave the same way.
      if(multipulseTemplate.mpCreateRouteAutoFailback == 1){
         trueAutoFailbackRadioButton.setSelected(true);
      }else if(multipulseTemplate.mpCreateRouteAutoFailback == 0){
         falseAutoFailbackRadioButton.setSelected(true);
      }

      if(multipulseTemplate.mpCreateRouteInquiryHeartbeat == 1){
         trueInquiryHeartbeatRadioButton.setSelected(true);
      }else if(multipulseTemplate.mpCreateRouteInquiryHeartbeat == 0){
         falseInquiryHeartbeatRadioButton.setSelected(true);
      }

      if(multipulseTemplate.mpCreateRouteOptimized == 1){
         trueRouteOptimizedRadioButton.setSelected(true);
      }else if(multipulseTemplate.mpCreateRouteOptimized == 0){
         falseRouteOptimizedRadioButton.setSelected(true);
      }
      
      // The failover issue options always start at None of Above and are disabled, so the
      // template's issue code is not read here.
      noneOfAboveRadioButton.setSelected(true);
      abortTaskSetRadioButton.setSelected(false);
      TargetResetRadioButton.setSelected(false);
      LunResetRadioButton.setSelected(false);
      abortTaskSetRadioButton.setEnabled(false);
      TargetResetRadioButton.setEnabled(false);
      LunResetRadioButton.setEnabled(false);
      
// dialog handles up to 64 paths
      totalAvailableRoutePathCount = multipulseTemplate.importRoutePathCount;

      // Paths are listed only when the template holds at most four chosen paths and at most 64
      // were imported; otherwise every checkbox stays blank and disabled.
      if((multipulseTemplate.mpCreateRoutePathCount <= 4) && (totalAvailableRoutePathCount <= 64)) {
         // First fills slots 0 to 3 with the template's currently chosen paths so earlier choices
         // reappear at the top of the list.
         for(int i = 0; i < 4; i++) {
           if(i < multipulseTemplate.mpCreateRoutePathCount){
              // MPL_LINUX_MPULSE_PHASE1_PLATFORM pads labels with four spaces and others with one;
              // createRoute strips exactly that many leading characters, so the two paddings must
              // stay in step.
              if(multipulseTemplate.multipulseOperatingSystem == MultipulseTemplate.MPL_LINUX_MPULSE_PHASE1_PLATFORM){
                 routePathCheckBox[i].setText("    " + multipulseTemplate.mpCreateRoutePath[i]);
              }else{
                 routePathCheckBox[i].setText(" " + multipulseTemplate.mpCreateRoutePath[i]);
              }
              // Template paths start checked and enabled, so the current route is kept unless the
              // user clears a box.
              routePathCheckBox[i].setSelected(true);
              routePathCheckBox[i].setEnabled(true);
              j++;
           }else{
             // Blanks the unused template slots so the duplicate test below compares against a
             // placeholder rather than a leftover path. Example: with a count of 2, slots 2 and 3
             // become a single space.
             multipulseTemplate.mpCreateRoutePath[i] = " ";
           }
         }

        // Appends each imported path that matches none of the four template slots after the filled
        // ones. Example: template paths A and B with imports A, B, C give boxes A (checked), B
        // (checked), C, and j ends at 3. The test compares unpadded template strings with the raw
        // import strings.
        for(int i = 0; i < totalAvailableRoutePathCount; i++) {
           if( (!multipulseTemplate.mpCreateRoutePath[0].equals(multipulseTemplate.importRoutePaths.get(i))) &&
               (!multipulseTemplate.mpCreateRoutePath[1].equals(multipulseTemplate.importRoutePaths.get(i))) &&
               (!multipulseTemplate.mpCreateRoutePath[2].equals(multipulseTemplate.importRoutePaths.get(i))) &&
               (!multipulseTemplate.mpCreateRoutePath[3].equals(multipulseTemplate.importRoutePaths.get(i)))   ){

               // Uses the same padding rule as the first four slots so createRoute can strip it
               // uniformly.
               if(multipulseTemplate.multipulseOperatingSystem == MultipulseTemplate.MPL_LINUX_MPULSE_PHASE1_PLATFORM){
                 routePathCheckBox[j].setText("    " + multipulseTemplate.importRoutePaths.get(i));
               }else{
                 routePathCheckBox[j].setText(" " + multipulseTemplate.importRoutePaths.get(i));
               }
               routePathCheckBox[j].setEnabled(true);
               // With exactly two imported paths, any appended box is also checked, so both paths
               // start selected.
               if(totalAvailableRoutePathCount == 2) {
                  routePathCheckBox[j].setSelected(true);     // preset if just two paths
               }
               j++;
           }
        } //loop thru routepaths

       for(int i = 0; i < totalAvailableRoutePathCount; i++) {
          routePathCheckBox[i].addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
            }
          });
        }
      }
      
      // Choosing FailOver re-enables the failback buttons and resets the choice to Automatic
      // before it stores control type 1.
      FailOverRadioButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            if(FailOverRadioButton.isSelected()){
               trueAutoFailbackRadioButton.setEnabled(true);
               falseAutoFailbackRadioButton.setEnabled(true);

               trueAutoFailbackRadioButton.setSelected(true);
               falseAutoFailbackRadioButton.setSelected(false);
               
               multipulseTemplate.mpCreateRouteControlType = 1;
            }
         }
      });

      // Moving from FailOver (type 1) to Round Robin forces failback to Automatic and disables
      // both failback buttons. The balancing handlers below follow the same pattern with codes 3
      // to 6.
      RatioRadioButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            if(RatioRadioButton.isSelected()){
               // The stored type is read before it is overwritten, so this detects a move away
               // from FailOver; switching between two non-FailOver types leaves the failback
               // buttons as they are.
               if(multipulseTemplate.mpCreateRouteControlType == 1){
                  trueAutoFailbackRadioButton.setSelected(true);
                  falseAutoFailbackRadioButton.setSelected(false);
                  trueAutoFailbackRadioButton.setEnabled(false);
                  falseAutoFailbackRadioButton.setEnabled(false);
               }
               multipulseTemplate.mpCreateRouteControlType = 2;
            }
         }
      });

      LunBalancingRadioButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            if(LunBalancingRadioButton.isSelected()){
               if(multipulseTemplate.mpCreateRouteControlType == 1){
                  trueAutoFailbackRadioButton.setSelected(true);
                  falseAutoFailbackRadioButton.setSelected(false);
                  trueAutoFailbackRadioButton.setEnabled(false);
                  falseAutoFailbackRadioButton.setEnabled(false);
               }
               multipulseTemplate.mpCreateRouteControlType = 3;
            }
         }
      });

      TgtBalancingRadioButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            if(TgtBalancingRadioButton.isSelected()){
               if(multipulseTemplate.mpCreateRouteControlType == 1){
                  trueAutoFailbackRadioButton.setSelected(true);
                  falseAutoFailbackRadioButton.setSelected(false);
                  trueAutoFailbackRadioButton.setEnabled(false);
                  falseAutoFailbackRadioButton.setEnabled(false);
               }
               multipulseTemplate.mpCreateRouteControlType = 4;
            }
         }
      });

      HbaBalancingRadioButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            if(HbaBalancingRadioButton.isSelected()){
               if(multipulseTemplate.mpCreateRouteControlType == 1){
                  trueAutoFailbackRadioButton.setSelected(true);
                  falseAutoFailbackRadioButton.setSelected(false);
                  trueAutoFailbackRadioButton.setEnabled(false);
                  falseAutoFailbackRadioButton.setEnabled(false);
               }
               multipulseTemplate.mpCreateRouteControlType = 5;
            }
         }
      });

      TimeBalancingRadioButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            if(TimeBalancingRadioButton.isSelected()){
               if(multipulseTemplate.mpCreateRouteControlType == 1){
                  trueAutoFailbackRadioButton.setSelected(true);
                  falseAutoFailbackRadioButton.setSelected(false);
                  trueAutoFailbackRadioButton.setEnabled(false);
                  falseAutoFailbackRadioButton.setEnabled(false);
               }
               multipulseTemplate.mpCreateRouteControlType = 6;
            }
         }
      });

      // Stores failback code 1 when Automatic is clicked; the Manual handler below stores 0.
      trueAutoFailbackRadioButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            if(trueAutoFailbackRadioButton.isSelected()){
               falseAutoFailbackRadioButton.setSelected(false);
               multipulseTemplate.mpCreateRouteAutoFailback = 1;
            }
         }
      });

      falseAutoFailbackRadioButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            if(falseAutoFailbackRadioButton.isSelected()){
               trueAutoFailbackRadioButton.setSelected(false);
               multipulseTemplate.mpCreateRouteAutoFailback = 0;
            }
         }
      });

      // The optimization and heartbeat handlers store 1 for Enabled and 0 for Disabled, and clear
      // the opposite button themselves because neither pair is in a ButtonGroup.
      trueRouteOptimizedRadioButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            if(trueRouteOptimizedRadioButton.isSelected()){
               falseRouteOptimizedRadioButton.setSelected(false);
               multipulseTemplate.mpCreateRouteOptimized = 1;
            }
         }
      });

      falseRouteOptimizedRadioButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            if(falseRouteOptimizedRadioButton.isSelected()){
               trueRouteOptimizedRadioButton.setSelected(false);
               multipulseTemplate.mpCreateRouteOptimized = 0;
            }
         }
      });

      trueInquiryHeartbeatRadioButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            if(trueInquiryHeartbeatRadioButton.isSelected()){
               falseInquiryHeartbeatRadioButton.setSelected(false);
               multipulseTemplate.mpCreateRouteInquiryHeartbeat = 1;
            }
         }
      });

      falseInquiryHeartbeatRadioButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            if(falseInquiryHeartbeatRadioButton.isSelected()){
               trueInquiryHeartbeatRadioButton.setSelected(false);
               multipulseTemplate.mpCreateRouteInquiryHeartbeat = 0;
            }
         }
      });

      // Clearing the other three issue buttons by hand gives radio behavior without a ButtonGroup;
      // the codes are 1 Abort Task Set, 2 Target Reset, 3 Lun Reset, and 0 None of Above.
      abortTaskSetRadioButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            if(abortTaskSetRadioButton.isSelected()){
               multipulseTemplate.mpCreateRouteOnFailbackIssue = 1;
               TargetResetRadioButton.setSelected(false);
               LunResetRadioButton.setSelected(false);
               noneOfAboveRadioButton.setSelected(false);
            }
         }
      });

      TargetResetRadioButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            if(TargetResetRadioButton.isSelected()){
               multipulseTemplate.mpCreateRouteOnFailbackIssue = 2;
               noneOfAboveRadioButton.setSelected(false);
               abortTaskSetRadioButton.setSelected(false);
               LunResetRadioButton.setSelected(false);
            }
         }
      });

      LunResetRadioButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            if(LunResetRadioButton.isSelected()){
               multipulseTemplate.mpCreateRouteOnFailbackIssue = 3;
               noneOfAboveRadioButton.setSelected(false);
               TargetResetRadioButton.setSelected(false);
               abortTaskSetRadioButton.setSelected(false);
            }
         }
      });

      noneOfAboveRadioButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            if(noneOfAboveRadioButton.isSelected()){
               multipulseTemplate.mpCreateRouteOnFailbackIssue = 0;
               LunResetRadioButton.setSelected(false);
               TargetResetRadioButton.setSelected(false);
               abortTaskSetRadioButton.setSelected(false);
            }
         }
      });

      // Sets invalidPathCountCreateRoute to true and then disposes the modal dialog, which
      // releases the blocked show call in createRoute so it can return 1. The button only appears
      // inside that dialog, so the field is set whenever this runs.
      invalidPathOkButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            multipulseTemplate.invalidPathCountCreateRoute = true;
            invalidPathCountDialog.dispose();
         }
      });

      // Four rows with one issue option each, sharing one constraints object whose gridy is
      // advanced after each add.
      JPanel failoverIssuePanel = new JPanel();
      failoverIssuePanel.setBorder( BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                                              "On Failover Issue") );
      GridBagLayout gbl1 = new GridBagLayout();
      GridBagConstraints cons1 = new GridBagConstraints();
      GridBagConstraints cons2 = new GridBagConstraints();
      failoverIssuePanel.setLayout( gbl1 );

      cons2.fill= GridBagConstraints.BOTH;
      cons2.insets = new Insets( 0,0,0,0 );
      cons2.gridwidth = 1;
      cons2.gridheight = 1;
      cons2.gridx = 0;
      cons2.gridy = 0;
      cons2.weightx = 100;
      cons2.weighty = 100;
      failoverIssuePanel.add( abortTaskSetRadioButton, cons2 );   cons2.gridy = 1;
      failoverIssuePanel.add( TargetResetRadioButton, cons2 );    cons2.gridy = 2;
      failoverIssuePanel.add( LunResetRadioButton, cons2 );       cons2.gridy = 3;
      failoverIssuePanel.add( noneOfAboveRadioButton, cons2 );

      // Builds the Paths Optimized and Inquiry Heartbeat panels as two-row grids with Enabled
      // above Disabled and a 15 pixel top inset.
      JPanel pathsOptimizedPanel = new JPanel();
      pathsOptimizedPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Paths Optimized"));
      GridBagLayout gbl2 = new GridBagLayout();
      GridBagConstraints cons11 = new GridBagConstraints();
      GridBagConstraints cons12 = new GridBagConstraints();
      pathsOptimizedPanel.setLayout(gbl2);

      cons12.fill= GridBagConstraints.BOTH;
      cons12.insets = new Insets( 15,10,10,10 );
      cons12.gridwidth = 1;
      cons12.gridheight = 1;
      cons12.gridx = 0;
      cons12.gridy = 0;
      cons12.weightx = 100;
      cons12.weighty = 100;
      pathsOptimizedPanel.add(trueRouteOptimizedRadioButton, cons12);  cons12.gridy = 1;
      pathsOptimizedPanel.add(falseRouteOptimizedRadioButton, cons12);

      JPanel inquiryHeartbeatPanel = new JPanel();
      inquiryHeartbeatPanel.setBorder( BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                                                  "Inquiry Heartbeat") );
      GridBagLayout gbl3 = new GridBagLayout();
      GridBagConstraints cons21 = new GridBagConstraints();
      GridBagConstraints cons22 = new GridBagConstraints();
      inquiryHeartbeatPanel.setLayout( gbl3 );

      cons22.fill= GridBagConstraints.BOTH;
      cons22.insets = new Insets( 15,10,10,10 );
      cons22.gridwidth = 1;
      cons22.gridheight = 1;
      cons22.gridx = 0;
      cons22.gridy = 0;
      cons22.weightx = 100;
      cons22.weighty = 100;
      inquiryHeartbeatPanel.add( trueInquiryHeartbeatRadioButton, cons22 );  cons22.gridy = 1;
      inquiryHeartbeatPanel.add( falseInquiryHeartbeatRadioButton, cons22 );

      // Failback panel: Automatic on row 0 and Manual on row 1, with no insets.
      JPanel failbackPanel= new JPanel();
      failbackPanel.setBorder( BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Failback") );

      GridBagLayout gbl5= new GridBagLayout();
      GridBagConstraints consA = new GridBagConstraints();
      GridBagConstraints cons5 = new GridBagConstraints();

      failbackPanel.setLayout(gbl5);
      cons5.fill= GridBagConstraints.BOTH;
      cons5.insets = new Insets(0,0,0,0);
      cons5.gridwidth = 1;
      cons5.gridheight = 1;
      cons5.gridx = 0;
      cons5.gridy = 0;
      cons5.weightx = 100;
      cons5.weighty = 100;
      failbackPanel.add( trueAutoFailbackRadioButton, cons5 );
      cons5.gridy = 1;
      failbackPanel.add(falseAutoFailbackRadioButton, cons5 );


      // Lists the six route types on rows 0 to 5 in the same order as their codes 1 to 6, with 15
      // pixels of inset on the left and 10 on the right.
      JPanel routeTypePanel = new JPanel();
      routeTypePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Select Route Type") );
      GridBagLayout gbl6= new GridBagLayout();
      GridBagConstraints consB = new GridBagConstraints();
      GridBagConstraints cons6 = new GridBagConstraints();
      routeTypePanel.setLayout(gbl6);

      cons6.fill= GridBagConstraints.BOTH;
      cons6.insets = new Insets(0,15,0,10);
      cons6.gridwidth = 1;
      cons6.gridheight = 1;
      cons6.gridx = 0;
      cons6.gridy = 0;
      cons6.weightx = 100;
      cons6.weighty = 100;
      routeTypePanel.add(FailOverRadioButton, cons6);
      cons6.gridy = 1;
      routeTypePanel.add(RatioRadioButton, cons6);
      cons6.gridy = 2;
      routeTypePanel.add(LunBalancingRadioButton, cons6);
      cons6.gridy = 3;
      routeTypePanel.add(TgtBalancingRadioButton, cons6);
      cons6.gridy = 4;
      routeTypePanel.add(HbaBalancingRadioButton, cons6);
      cons6.gridy = 5;
      routeTypePanel.add(TimeBalancingRadioButton, cons6);


      JPanel routePathsPanel = new JPanel();

      routePathsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
          "Select Route Paths") );
      GridBagLayout gbl7= new GridBagLayout();
      GridBagConstraints consC = new GridBagConstraints();
      GridBagConstraints cons7 = new GridBagConstraints();
      routePathsPanel.setLayout(gbl7);

      cons7.fill= GridBagConstraints.BOTH;
      cons7.insets = new Insets(0,0,0,0);
      cons7.gridwidth = 1;
      cons7.gridheight = 1;
      cons7.gridx = 0;
      cons7.gridy = 0;
      cons7.weightx = 100;
      cons7.weighty = 100;
      routePathsPanel.add(routePathCheckBox[0], cons7);
      // Adds one checkbox per row for the first totalAvailableRoutePathCount slots, capped at the
      // 64-slot array; j is reused because its earlier count is no longer needed. Example: three
      // imports fill rows 0, 1 and 2.
      for(j = 0; j < totalAvailableRoutePathCount && j < routePathCheckBox.length; j++) {
        cons7.gridy = j;
        routePathsPanel.add(routePathCheckBox[j], cons7);
      }

      JPanel mainPanel = new JPanel();
      GridBagLayout gbl8= new GridBagLayout();
      GridBagConstraints cons8 = new GridBagConstraints();
      mainPanel.setLayout(gbl8);

      // Main layout: the path list in column 0, the route type panel in column 1 row 0, and the
      // failback panel in column 1 row 1, each cell with a 10 pixel inset and equal weight.
      cons8.fill= GridBagConstraints.BOTH;
      cons8.weightx = 100;
      cons8.weighty = 100;
      cons8.insets = new Insets(10,10,10,10);
      cons8.gridx = 0;
      cons8.gridy = 0;
      cons7.gridwidth = 1;
      cons7.gridheight = 2;
      mainPanel.add(routePathsPanel, cons8);
      cons7.gridheight = 1;
      cons8.gridx = 1;
      mainPanel.add(routeTypePanel, cons8);
      cons8.gridy = 1;
      mainPanel.add(failbackPanel, cons8);

      // The failover-issue panel is shown only for MPL_WINDOWS_MULTIPULSE_PLATFORM.
      if(multipulseTemplate.multipulseOperatingSystem == MultipulseTemplate.MPL_WINDOWS_MULTIPULSE_PLATFORM) {
         // cons8.gridy is still 1 from the failback placement, so the failover issue panel lands
         // in column 2 next to it.
         cons8.gridx = 2;
         mainPanel.add(failoverIssuePanel, cons8);
      }

      // The whole layout becomes this panel's single child, placed by JPanel's default flow
      // layout.
      add(mainPanel);
    } // end of constructor


    /**
     * Copies the selected route paths into the template.  Valid number of
     * selected paths is 2 to 4; otherwise a dialog is shown and 1 is returned.
     */
    public int createRoute() {
      // i counts every checked box, including any past the fourth, while only the first four are
      // copied; this count decides validity below.
      int i = 0;
      int returncode = 0;

      // With more than 64 imports the constructor listed no paths, so the method returns 0 and
      // leaves the template unchanged.
      if( totalAvailableRoutePathCount > 64 ) {
         return returncode;
      }
      // Scans the boxes in display order, so checked paths fill the template slots in the order
      // they appear. Example: boxes " A", " B", " C" with A and C checked give slot 0 = A, slot 1
      // = C, and i = 2.
      for(int j = 0; j < totalAvailableRoutePathCount; j++) {
        if(routePathCheckBox[j].isSelected()) {
           if(i < 4)  {
              // Copies the label text, padding included, then removes the padding below.
              multipulseTemplate.mpCreateRoutePath[i] = routePathCheckBox[j].getText();
              int len = multipulseTemplate.mpCreateRoutePath[i].length();
              if(multipulseTemplate.multipulseOperatingSystem == MultipulseTemplate.MPL_LINUX_MPULSE_PHASE1_PLATFORM){
                 // Strips the label padding added by the constructor: four characters for
                 // MPL_LINUX_MPULSE_PHASE1_PLATFORM, one otherwise. For example, "    abc" becomes "abc".
                 multipulseTemplate.mpCreateRoutePath[i] = multipulseTemplate.mpCreateRoutePath[i].substring(4, len);
              }else{
                 // Other platforms remove the single space added by the constructor, so " A"
                 // becomes "A".
                 multipulseTemplate.mpCreateRoutePath[i] = multipulseTemplate.mpCreateRoutePath[i].substring(1, len);
              }
           }
           i++;
        }
      } // path checkboxes

      // Blanks the slots past a two- or three-path selection so paths from the earlier template
      // state are not kept.
      if(i == 2){
         multipulseTemplate.mpCreateRoutePath[2] = " ";
         multipulseTemplate.mpCreateRoutePath[3] = " ";
      }else if(i == 3){
         multipulseTemplate.mpCreateRoutePath[3] = " ";
      }
      // Zero, one, or five or more checked paths is invalid; by this point slot 0 and up to three
      // more may already hold newly copied paths.
      if( ( i > 4 ) || (i <= 1)  ) {
          // Builds a new modal dialog owned by the application frame, with the PathCountDialog
          // message in the centre and the shared OK panel at the bottom. Adding that panel to a
          // new content pane detaches it from any earlier dialog.
          pathCountDialog = new PathCountDialog(this);
          invalidPathCountDialog = new JDialog(hBAnyware, "Select Valid Number of Paths", true);
          Container cp = invalidPathCountDialog.getContentPane();
          cp.setLocation(0,0);
          cp.add(pathCountDialog, "Center");
          cp.add(invalidPathCountPanel,"South");
          invalidPathCountDialog.setLocation(200,200);
          invalidPathCountDialog.pack();
          // Because the dialog is modal, show blocks until the OK handler disposes it, and only
          // then does the method return 1.
          invalidPathCountDialog.show();
          return 1;
      }else{
          // A valid count of two to four clears the invalid flag and records the count, and the
          // method returns 0.
          multipulseTemplate.invalidPathCountCreateRoute = false;
          multipulseTemplate.mpCreateRoutePathCount = i;
      }
      return returncode;
   }
} // end of class MultipulseDialog

// end of MultipulseDialog.java
