import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Confirmation panel for resetting one adapter. It also runs the reset and shows a looping
 * progress bar until the reset thread reports completion.
 */
class ResetDialog extends JPanel
{
    // Data members.
  ResetDialog resetDialog;
    HBAnyware hBAnyware; // reference to parent window
    RmStub rmapi;  // reference to ULP interface
    JDialog myDialog;
    GridBagConstraints gbc;
    JLabel resetWarningLabel1 = new JLabel("Resetting a boot adapter may cause system instability.");
    JLabel resetWarningLabel2 = new JLabel("Emulex assumes no responsibility for the consequences");
    JLabel resetWarningLabel3 = new JLabel("of resetting a boot adapter.");
    JLabel resetWarningLabelNpiv1 = new JLabel("This particular reset operation may take several minutes");  
    JLabel resetWarningLabelNpiv2 = new JLabel("to complete.  This is because there are one or more newly");
    JLabel resetWarningLabelNpiv3 = new JLabel("created virtual ports that will need to be activated.");
    JLabel continueLabel = new JLabel("Do you want to continue?");
    JButton yesButton = new JButton("Yes");
    JButton noButton = new JButton("No");
    JLabel progressLabel;
    JProgressBar resetProgressBar;
    PortInfo fwTarget;
    HbaAttributes hbaAttributes; 
   boolean resetThreadComplete;
   public Timer resetPollTimer;
   ActionListener resetPollHandler;
    
   int progressValue;
    
    JTree tree;
    DefaultTreeModel treeModel;
    
    private boolean vportsToActivate;
    
    // Private for color.
    private Color colorRed;
    private Color colorBlack;

    // Constructor.
    public ResetDialog(HBAnyware hApplication, RmStub rmApi, PortInfo fwTarget, JDialog dialog)
    {
        // Run base class constructor.
        super();
        progressLabel = new JLabel(" ");
        resetProgressBar = new JProgressBar();

        // Save arguments.
        hBAnyware = hApplication;
        rmapi = rmApi;
        this.fwTarget = fwTarget;
        myDialog = dialog;
        resetDialog = this;
	
	// Mnemonics.
	yesButton.setMnemonic('Y');
	noButton.setMnemonic('N');
	
	// Set up tree access.
	tree = hBAnyware.getTree();
        treeModel = (DefaultTreeModel) tree.getModel();
        
        // Colors
        colorRed = Color.red;
        colorRed = colorRed.darker();
        colorBlack = Color.black;
        colorBlack = colorBlack.darker();
        resetProgressBar.setForeground(Color.blue);
        resetProgressBar.setMinimumSize(new Dimension(50, 20));
        resetProgressBar.setPreferredSize(new Dimension(50, 20));

        vportsToActivate = false;
        // In display mode 2, every child of the selected node must hold a VportInfo, or the cast
        // below throws. A single inactive vport is enough to show the longer-duration warning.
        if (hBAnyware.getCurrentDisplayMode() == 2)
        {
            int i;
            Object childPortObject = null;
            DefaultMutableTreeNode childNode;

            // Locate currently selected node.
            DefaultMutableTreeNode selectedNode =
                hBAnyware.getCurrentlySelectedNode();

            int numberOfChildren = selectedNode.getChildCount();

            if (numberOfChildren > 0)
            {
                // Go through children looking for vports to activate.
                for (i = 0; i < numberOfChildren; i++)
                {
                    childNode = (DefaultMutableTreeNode)selectedNode.getChildAt(i);
                    childPortObject = childNode.getUserObject();
                    VportInfo vport = (VportInfo)childPortObject;
                    if (vport.isActivated() == false)
                    {
                        vportsToActivate = true;
                        break;
                    }
                }
            }
        }

        // Set up button listeners.
        noButton.addActionListener(new ActionListener()
	    {
	       public void actionPerformed(ActionEvent e)
	       {
		  // Get rid of our dialog.
		  myDialog.dispose();
	       }
	    });

        yesButton.addActionListener(new ActionListener()
	    {
	       public void actionPerformed(ActionEvent e)
	       {
		  // Up the reset count before starting the reset.
            hBAnyware.propagateNewPortStatus(fwTarget, 0, 1, false);

		  // Set components to intial state.
		  yesButton.setEnabled(false);
		  noButton.setEnabled(false);
		  progressLabel.setText("Resetting...");
		  resetProgressBar.setValue(0);
        progressValue = 1;
        
        
        tree = hBAnyware.getTree();
        // force the paint on the selected node
        hBAnyware.refreshCurrentTab();
        
        // Spawn the timer job that makes the progress 
        //  display reflect the reset.
        resetPollHandler =
            new ResetPollTimerAction();
            
            // Start the poll timer
        resetPollTimer = new Timer(500, resetPollHandler);
        resetPollTimer.start();
        
        // Spawn the reset thread.
        resetThreadComplete = false;
        Reset resetThread = new Reset(resetDialog, fwTarget, rmapi);
        resetThread.start();
	       }
	    });

	// Set up dialog box layout.
	GridBagLayout resetDialogGbl = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();

	this.setLayout(resetDialogGbl);
        gbc.fill = GridBagConstraints.BOTH;
	gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(10, 10, 0, 10);

	// Place reset warning labels.
	gbc.gridwidth = 3;
	gbc.gridx = 0;
	gbc.gridy = 0;
	gbc.weightx = 100;
	gbc.weighty = 0;
	resetDialogGbl.setConstraints(resetWarningLabel1, gbc);
	add(resetWarningLabel1);

	gbc.gridy = 1;
	gbc.insets = new Insets(0, 10, 0, 10);
	resetDialogGbl.setConstraints(resetWarningLabel2, gbc);
	add(resetWarningLabel2);

	gbc.gridy = 2;
	resetDialogGbl.setConstraints(resetWarningLabel3, gbc);
	add(resetWarningLabel3);
        
        // If there are vports to activate, add some extra text.
        if (vportsToActivate)
        {
            gbc.gridy = 3;
            gbc.insets = new Insets(10, 10, 0, 10);
            resetDialogGbl.setConstraints(resetWarningLabelNpiv1, gbc);
            add(resetWarningLabelNpiv1);
            
            gbc.gridy = 4;
            gbc.insets = new Insets(0, 10, 0, 10);
            resetDialogGbl.setConstraints(resetWarningLabelNpiv2, gbc);
            add(resetWarningLabelNpiv2);
            
            gbc.gridy = 5;
            resetDialogGbl.setConstraints(resetWarningLabelNpiv3, gbc);
            add(resetWarningLabelNpiv3);
        }

	// Place continue text.
	gbc.gridy = 6;
	gbc.insets = new Insets(30, 10, 30, 10);
	resetDialogGbl.setConstraints(continueLabel, gbc);
	add(continueLabel);

	// Place buttons.
	gbc.gridy = 7;
	gbc.gridwidth = 1;
	gbc.insets = new Insets(10, 10, 10, 10);
	resetDialogGbl.setConstraints(yesButton, gbc);
	add(yesButton);

	gbc.gridx = 1;
	resetDialogGbl.setConstraints(noButton, gbc);
	add(noButton);

	// Place progress label.
	gbc.gridx = 0;
	gbc.gridy = 8;
	gbc.gridwidth = 2;
	gbc.insets = new Insets(30, 10, 5, 10);
	resetDialogGbl.setConstraints(progressLabel, gbc);
	add(progressLabel);

	// Place progress bar.
	gbc.gridy = 9;
	gbc.insets = new Insets(0, 10, 10, 10);
   gbc.fill = GridBagConstraints.HORIZONTAL;
   gbc.weighty = 0;
	resetDialogGbl.setConstraints(resetProgressBar, gbc);
	add(resetProgressBar);
        
    hbaAttributes = new HbaAttributes();
    // Queried when the panel is built, to decide whether Yes may be offered and to refresh the
    // port's tree node.
    int status = rmApi.RmGetAdapterAttributes(fwTarget.getProxyAddress(),
					      fwTarget.getPortWWN(),
					      hbaAttributes,
					      false);

	// Bail if necessary.
	if (!(fwTarget.isSelected()))
	{
	    // Returning here leaves Yes in its default enabled state and skips the status refresh
	    // below.
	    return;
	}

	// Set the progress bar to its current value.
	resetProgressBar.setValue(progressValue);

	// 231: adapter temperature threshold exceeded.
	if ((status != Ulp.HBA_STATUS_OK)
	    && (status != 231))
	{
        // And disable the dialog
        yesButton.setEnabled(false);
        
        // force the refresh on the tree
        hBAnyware.refreshTabDisplay("Hba");

        // Any failure other than 231 disables Yes and tags the port with state 1.
        fwTarget.setPortState(1);
        treeModel.nodeChanged(hBAnyware.getCurrentlySelectedNode());
	}
	else
	{
        // Enable the yes button on the dialog
	    yesButton.setEnabled(true);
	    
	    if (status == 231)
	    {
		// Mark the port as offline for temperature.
		fwTarget.setLinkStatus(-301989888);
		treeModel.nodeChanged(hBAnyware.getCurrentlySelectedNode());
	    }
	    else
	    {
		if (fwTarget.isLocalHba() == true)
		{
		    // Perform query of port attributes.
		    HbaPortAttributes hbaPortAttributes =
			new HbaPortAttributes();

		    status = rmApi.RmGetAdapterPortAttributes(fwTarget.getProxyAddress(),
							      fwTarget.getPortWWN(),
							      hbaPortAttributes,
							      false);

		    // Bail if necessary.
		    if (!(fwTarget.isSelected()))
		    {
			return;
		    }

		    // Make adjustments based on results.
		    if (status == Ulp.HBA_STATUS_OK)
		    {
			// Port states 2, 5 and 8 map to state 0; every other value maps to 1.
			switch (hbaPortAttributes.getPortState())
			{
			case 2:
			case 5:
			case 8:
			    fwTarget.setPortState(0);
			    treeModel.nodeChanged(hBAnyware.getCurrentlySelectedNode());
			    break;
			default:
			    fwTarget.setPortState(1);
			    treeModel.nodeChanged(hBAnyware.getCurrentlySelectedNode());
			    break;
			}
		    }
		    else if (status == 231)
		    {
			// Leave the port state of adapters that failed for temperature.
			treeModel.nodeChanged(hBAnyware.getCurrentlySelectedNode());
		    }
		    else
		    {
			// Tag adapters that failed the get port attributes accordingly.
            fwTarget.setPortState(1);
			treeModel.nodeChanged(hBAnyware.getCurrentlySelectedNode());
		    }
		}
	    }
	}
    }


    private void initComponents()
    {
        setLayout(new BorderLayout());
    }
    
    public void setResetThreadComplete(boolean incomingComplete)
    {
        resetThreadComplete = incomingComplete;
    }
    
    class ResetPollTimerAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // If the reset thread status says done, kill the timer
            //  and update the status.
            if(resetThreadComplete)
            {
                // Stop the timer.
                resetPollTimer.stop();
                
                // The handler runs only after the thread's flag is seen, and the timer is stopped
                // first so this block runs once per reset.
                hBAnyware.propagateNewPortStatus(fwTarget, 0, 0, false);
                
                switch(fwTarget.getResetGeneralStatus())
                {
                    // If the reset went well.
                    case 0:
                    {
                        // Reset the progress bar, and get the status, even though
                        //  we probably wont need it.
                        progressValue = 0;
                        resetProgressBar.setValue(progressValue);
                        
                        HbaAttributes resetHbaAttributes = 
                            new HbaAttributes();
                        // Re-queried after the reset to find out whether the adapter stopped on
                        // temperature.
                        int status = rmapi.RmGetAdapterAttributes(fwTarget.getProxyAddress(),
                            fwTarget.getPortWWN(),
                            resetHbaAttributes,
                            false);

                        // Make sure the reset didn't trip the temp threshold.
                        if(status == 231)
                        {
                            // If it did, note that and inform the user.
                            progressLabel.setText(" ");
                            JOptionPane.showMessageDialog(resetDialog,
                                "Adapter temperature "
                                + "Exceeded Operational Range - "
                                + "Adapter Stopped."
                                + "\n"
                                + "See the product documentation.",
                                "Reset Adapter", 
                                JOptionPane.ERROR_MESSAGE);
                        }
                        else
                        {
                            // The temp threshold was not tripped - update the 
                            //  info accordingly.
                            HbaPortAttributes resetHbaPortAttributes = 
                                new HbaPortAttributes();
                            
                            // Issue the port attributes call.
                            status = rmapi.RmGetAdapterPortAttributes(fwTarget.getProxyAddress(),
                                fwTarget.getPortWWN(),
                                resetHbaPortAttributes,
                                false);
                                
                            if(status == Ulp.HBA_STATUS_OK)
                            {
                                // The link status is updated only when the port query succeeds;
                                // otherwise the previous value is kept.
                                fwTarget.setLinkStatus(resetHbaPortAttributes.getPortState());
                            }
                            
                            progressLabel.setText("Reset completed");
                            
                            // Get rid of our dialog.
                            myDialog.dispose();
                        }

                        // If there are vports to be activated,
                        // refresh the port list.
                        if (vportsToActivate)
                        {
                            hBAnyware.getStatusBar().setText("Discovery refresh in progress...");
                            rmapi.RmKillDiscoveryCycle();
                            rmapi.RmDoDiscoveryNow();
                        }
                            
                        break;
                    }
                    
                    // If the reset failed, warn the user.
                    case 1:
                    {
                        // On failure the dialog stays open, and the buttons below are re-enabled
                        // so the user can retry or close.
                        progressLabel.setText("Reset failed: " + Error.hbaErrorToString(fwTarget.getResetDetailedStatus(), null));
                        break;
                    }
                }
                
                resetProgressBar.setValue(0);
                progressValue = 0;
                hBAnyware.propagateNewPortStatus(fwTarget, 0, 0, false);
                yesButton.setEnabled(true);
                noButton.setEnabled(true);

                // Refresh the current tab.
                hBAnyware.refreshCurrentTab();
            }
            else
            {
                // The bar runs from 1 to 99 and then wraps to 0.
                progressValue++;
                progressValue = progressValue % 100;
                resetProgressBar.setValue(progressValue);
            }
        }
    }
    
}
