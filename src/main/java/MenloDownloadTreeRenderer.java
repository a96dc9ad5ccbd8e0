/*
 * Draws each node of a batch-download JTree as one shared panel: a checkbox or status label, a
 * 5-pixel strut, then an icon-and-text label. getTreeCellRendererComponent branches on the type of
 * the node's user object (host group, host, port, adapter or SAN). Each branch picks the checkbox
 * or status icon and the text colour from the object's selected flag, sparse flag and operation
 * status. The text label turns opaque only for a selected row while the dialog reports tree edit
 * mode 1. A node that is downloading shows one of four frames chosen by animationFrame, which
 * initAnimationFrame resets and advanceAnimationFrame steps; a new frame appears only when the
 * tree repaints the row.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.net.URL;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

/**
 * One renderer instance serves every row, so the same panel and labels are reconfigured and
 * returned for each node in turn.
 */
class MenloDownloadTreeRenderer extends DefaultTreeCellRenderer {
    BatchDownloadDialog batchDownloadDialog;
    /**
     * These fields hold the user object of the node rendered most recently. Each branch overwrites
     * its own field before reading it, except port, which the Hba branch also sets from the
     * adapter's first child.
     */
    HostGroupInfo hostGroupInfo;
    Hba hba;
    Port port;
    DefaultMutableTreeNode portNode;
    Host host;
    San san;
    ImageIcon groupIcon;
    ImageIcon adapterIcon;
    ImageIcon portIcon;
    ImageIcon targetPortIcon;
    ImageIcon localHostIcon;
    ImageIcon remoteHostIcon;
    ImageIcon rootIcon;
    ImageIcon checkboxOnIcon;
    ImageIcon checkboxOffIcon;
    ImageIcon checkboxSparseIcon;
    ImageIcon download1Icon;
    ImageIcon download2Icon;
    ImageIcon download3Icon;
    ImageIcon download4Icon;
    ImageIcon downloadErrorIcon;
    ImageIcon downloadSuccessIcon;
    ImageIcon downloadFileDoneIcon;
    ImageIcon downloadFileFailIcon;
    ImageIcon waitIcon;
    /**
     * Set once in the constructor to a darker shade of Color.green, used for success and done
     * states.
     */
    Color colorGreen = null;
    
    /**
     * Stays within 0..3 and indexes download1Icon..download4Icon, so frame 0 shows download1Icon.
     */
    int animationFrame = 0;
    DefaultTreeModel treeModel;
    /**
     * Shared by every row: each rendered node rewrites the labels' icon, text, colour and opacity.
     * A node whose user object matches none of the branches gets the panel as the previous call
     * left it.
     */
    JPanel panel = new JPanel();
    JLabel iconLabel = new JLabel("");
    JLabel checkBoxLabel = new JLabel("");
    Component strut = Box.createHorizontalStrut(5);
    public MenloDownloadTreeRenderer(BatchDownloadDialog batchDownloadDialog)
    {
        colorGreen = Color.green;
        colorGreen = colorGreen.darker();
         
        this.batchDownloadDialog = batchDownloadDialog;
        // Each icon resource is looked up relative to the HBAnyware class, so the image files must
        // sit beside that class on the classpath.
        URL rootUrl = HBAnyware.class.getResource("Root-16x16.gif");
        URL groupUrl = HBAnyware.class.getResource("groups-16x16.gif");
        URL localHostUrl         = HBAnyware.class.getResource("Local_Host-16x16.gif");
        URL remoteHostUrl         = HBAnyware.class.getResource("Remote_Host_Open-16x16.gif");
        URL adapterUrl = HBAnyware.class.getResource("HBA_Open-16x16.gif");
        URL portUrl = HBAnyware.class.getResource("port_ok.gif");
        URL targetPortUrl = HBAnyware.class.getResource("target_port_linkup.gif");
        URL checkboxOnUrl = HBAnyware.class.getResource("checkbox_on.gif");
        URL checkboxOffUrl = HBAnyware.class.getResource("checkbox_off.gif");
        URL checkboxSparseUrl = HBAnyware.class.getResource("checkbox_sparse.gif");
        URL download1Url = HBAnyware.class.getResource("download1.gif");
        URL download2Url = HBAnyware.class.getResource("download2.gif");
        URL download3Url = HBAnyware.class.getResource("download3.gif");
        URL download4Url = HBAnyware.class.getResource("download4.gif");
        URL downloadErrorUrl      = HBAnyware.class.getResource("downloadError.gif");
        URL downloadSuccessUrl      = HBAnyware.class.getResource("downloadSuccess.gif");
        URL downloadFileDoneUrl      = HBAnyware.class.getResource("downloadFileDone.gif");
        URL downloadFileFailUrl      = HBAnyware.class.getResource("downloadFileFail.gif");
        URL waitUrl = HBAnyware.class.getResource("wait.gif");

        groupIcon         = new ImageIcon(groupUrl);
        adapterIcon         = new ImageIcon(adapterUrl);
        portIcon         = new ImageIcon(portUrl);
        targetPortIcon         = new ImageIcon(targetPortUrl);
        localHostIcon         = new ImageIcon(localHostUrl);
        remoteHostIcon         = new ImageIcon(remoteHostUrl);
        rootIcon         = new ImageIcon(rootUrl);
        checkboxOnIcon         = new ImageIcon(checkboxOnUrl);
        checkboxOffIcon       = new ImageIcon(checkboxOffUrl);
        checkboxSparseIcon       = new ImageIcon(checkboxSparseUrl);
        download1Icon       = new ImageIcon(download1Url);
        download2Icon       = new ImageIcon(download2Url);
        download3Icon       = new ImageIcon(download3Url);
        download4Icon       = new ImageIcon(download4Url);
        downloadErrorIcon       = new ImageIcon(downloadErrorUrl);
        downloadSuccessIcon       = new ImageIcon(downloadSuccessUrl);
        downloadFileDoneIcon       = new ImageIcon(downloadFileDoneUrl);
        downloadFileFailIcon       = new ImageIcon(downloadFileFailUrl);
        waitIcon  = new ImageIcon(waitUrl);
	
        // Transparent so the tree's own background shows through. FlowLayout with zero gaps leaves
        // the 5-pixel strut as the only space between the checkbox and the icon label.
        panel.setOpaque(false);
        panel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        panel.add(checkBoxLabel);
        panel.add(strut);
        panel.add(iconLabel);
    }
    /**
     * Puts the animation back on its first frame, so the next downloading row renders with
     * download1Icon.
     */
    public void initAnimationFrame()
    {
        this.animationFrame = 0;
    }
    // Cycles through the four download animation frames (0..3).
    public void advanceAnimationFrame()
    {
        // Wraps after the last frame, so repeated calls give 0, 1, 2, 3, 0, 1 and so on.
        if(animationFrame == 3)
        {
            animationFrame = 0;
        }
        else
        {
            animationFrame++;
        }
    }
    @Override
    public  Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // Every value passed in must be a DefaultMutableTreeNode; any other node type fails this
        // cast with a ClassCastException.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
        treeModel = (DefaultTreeModel)tree.getModel();
        
        // Read on every call, so a change of edit mode shows up on the next repaint without
        // rebuilding the renderer.
        int treeEditMode = batchDownloadDialog.getTreeEditMode();
        // The superclass call configures this renderer itself, but its result is not used; the
        // panel built here is returned instead.
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        if(node.getUserObject() instanceof HostGroupInfo)
        {
            hostGroupInfo = (HostGroupInfo)node.getUserObject();
            iconLabel.setText(hostGroupInfo.toString());
            
            // An unselected group is drawn light grey with an empty checkbox and no highlight.
            if(hostGroupInfo.isSelected())
            {
                // The highlight shows only when the row is selected in the tree and the dialog is
                // in edit mode 1; in any other mode a selected row still paints transparent.
                if((selected == true) && (treeEditMode == 1))
                {
                    iconLabel.setOpaque(true);
                }
                else
                {
                    iconLabel.setOpaque(false);
                }
                iconLabel.setForeground(Color.black);
                // Already inside the selected branch, so this chooses between the partial (sparse)
                // checkbox and the full checkbox.
                if(hostGroupInfo.isSelected())
                {
                    if(hostGroupInfo.isSparse())
                    {
                        checkBoxLabel.setIcon(checkboxSparseIcon);
                    }
                    else   
                        checkBoxLabel.setIcon(checkboxOnIcon);
                }
                else
                {
                    checkBoxLabel.setIcon(checkboxOffIcon);
                }
            }
            else
            {
                iconLabel.setOpaque(false);
                iconLabel.setForeground(Color.lightGray);
                checkBoxLabel.setIcon(checkboxOffIcon);
            }
            iconLabel.setIcon(groupIcon);
        }
        if(node.getUserObject() instanceof Host)
        {
            host = (Host)node.getUserObject();
            iconLabel.setText(host.toString());
            
            if(host.isSelected())
            {
                if((selected == true) && (treeEditMode == 1))
                {
                    iconLabel.setOpaque(true);
                }
                else
                {
                    iconLabel.setOpaque(false);
                }
                
                // Host status selects both the colour and the icon in the checkbox slot: 0 shows
                // the checkbox (sparse or full) in black, 1 and 3 show green completion icons, 2
                // and 4 show red failure icons, 5 animates in orange, and 6 shows the wait icon in
                // orange.
                switch(host.getOpStatus())
                {
                    case 0:
                        iconLabel.setForeground(Color.black);
                        if(host.isSparse())
                        {
                            checkBoxLabel.setIcon(checkboxSparseIcon);
                            
                        }
                        else
                        {
                            checkBoxLabel.setIcon(checkboxOnIcon);
                            
                        }
                        break;
                    case 1:
                        iconLabel.setForeground(colorGreen);
                        checkBoxLabel.setIcon(downloadSuccessIcon);
                        break;
                    case 2:
                        iconLabel.setForeground(Color.red);
                        checkBoxLabel.setIcon(downloadErrorIcon);
                        break;
                    case 3:
                        iconLabel.setForeground(colorGreen);
                        checkBoxLabel.setIcon(downloadFileDoneIcon);
                        break;
                    case 4:
                        iconLabel.setForeground(Color.red);
                        checkBoxLabel.setIcon(downloadFileFailIcon);
                        break;
                    case 5:
                        iconLabel.setForeground(Color.orange);
                        // The frame comes from the shared counter, so every downloading host on
                        // screen shows the same frame; for example, animationFrame 2 shows
                        // download3Icon.
                        switch(animationFrame)
                        {
                            case 0:
                                checkBoxLabel.setIcon(download1Icon);
                                break;
                            case 1:
                                checkBoxLabel.setIcon(download2Icon);
                                break;
                            case 2:
                                checkBoxLabel.setIcon(download3Icon);
                                break;
                            case 3:
                                checkBoxLabel.setIcon(download4Icon);
                                break;
                        }
                        break;
                    case 6:
                        iconLabel.setForeground(Color.orange);
                        checkBoxLabel.setIcon(waitIcon);
                        break;
                }
            }
            else
            {
                iconLabel.setOpaque(false);
                iconLabel.setForeground(Color.lightGray);
                checkBoxLabel.setIcon(checkboxOffIcon);
            }
            // The host icon depends only on whether the host is local, never on selection or
            // status.
            if(host.isLocalHost())
            {
                iconLabel.setIcon(localHostIcon);
            }
            else
            {
                iconLabel.setIcon(remoteHostIcon);
            }
        }
        // Ports never carry a checkbox: the icon in that slot is cleared, and the text is always
        // light grey and transparent, whatever the selection.
        if(node.getUserObject() instanceof Port)
        {
            port = (Port)node.getUserObject();
            // Target-mode ports get a separate icon; all others get the plain port icon.
            if(((Port)node.getUserObject()).isTargetMode())
            {
                iconLabel.setIcon(targetPortIcon);
            }
            else
            {
                iconLabel.setIcon(portIcon);
            }
            iconLabel.setText(port.toString());
            iconLabel.setOpaque(false);
            iconLabel.setForeground(Color.lightGray);
            checkBoxLabel.setIcon(null);
        }
        // An adapter has no status of its own; its colour and status icon come from the Port held
        // by its first child node.
        if(node.getUserObject() instanceof Hba)
        {
            hba = (Hba)node.getUserObject();
            if(node.getChildCount() > 0)
            {
                // The first child of an adapter node must hold a Port, or the cast below fails.
                // With no children, port is null and the selected branch sets only opacity, not
                // the colour or checkbox.
                portNode = (DefaultMutableTreeNode)node.getChildAt(0);
                port = (Port)portNode.getUserObject();
                
            }
            else
            {
                port = null;
            }
            iconLabel.setText(hba.toString());
            iconLabel.setIcon(adapterIcon);
            if(hba.isSelected())
            {
                if((selected == true) && (treeEditMode == 1))
                {
                    iconLabel.setOpaque(true);
                }
                else
                {
                    iconLabel.setOpaque(false);
                }
                if(port != null)
                {
                    // Port status codes differ from host codes: here 3 is the animated download
                    // and 4 the wait icon, and no file-done or file-fail states exist.
                    switch(port.getOpStatus())
                    {
                        case 0:
                            iconLabel.setForeground(Color.black);
                            
                            checkBoxLabel.setIcon(checkboxOnIcon);
                            break;
                        case 1:
                            iconLabel.setForeground(colorGreen);
                            checkBoxLabel.setIcon(downloadSuccessIcon);
                            break;
                        case 2:
                            iconLabel.setForeground(Color.red);
                            checkBoxLabel.setIcon(downloadErrorIcon);
                            break;
                        case 3:
                            iconLabel.setForeground(Color.orange);
                            // Uses the same shared frame counter as the host branch, so adapters
                            // and hosts animate in step.
                            switch(animationFrame)
                            {
                                case 0:
                                    checkBoxLabel.setIcon(download1Icon);
                                    break;
                                case 1:
                                    checkBoxLabel.setIcon(download2Icon);
                                    break;
                                case 2:
                                    checkBoxLabel.setIcon(download3Icon);
                                    break;
                                case 3:
                                    checkBoxLabel.setIcon(download4Icon);
                                    break;
                            }
                            break;
                        case 4:
                            iconLabel.setForeground(Color.orange);
                            checkBoxLabel.setIcon(waitIcon);
                            break;
                    }
                    
                }
            }
            else
            {
                // An unselected adapter is greyed out with an empty checkbox regardless of its
                // port's status.
                iconLabel.setOpaque(false);
                iconLabel.setForeground(Color.lightGray);
                checkBoxLabel.setIcon(checkboxOffIcon);
            }
        }
        // The SAN node always has black text. Its highlight depends only on row selection and edit
        // mode, not on san.isSelected.
        if(node.getUserObject() instanceof San)
        {
            san = (San)node.getUserObject();
            iconLabel.setText(san.toString());
            iconLabel.setForeground(Color.black);
            iconLabel.setIcon(rootIcon);
            if((selected == true) && (treeEditMode == 1))
            {
                iconLabel.setOpaque(true);
            }
            else
            {
                iconLabel.setOpaque(false);
            }
            // Selected shows the sparse or full checkbox, and unselected shows the empty one; the
            // SAN node has no download status icons.
            if(san.isSelected())
            {
                if(san.isSparse())
                {
                    checkBoxLabel.setIcon(checkboxSparseIcon);
                }
                else
                    checkBoxLabel.setIcon(checkboxOnIcon);
            }
            else
                checkBoxLabel.setIcon(checkboxOffIcon);
            
        }
        // The same panel is returned for every row, and the tree paints it in place before the
        // next node reconfigures it.
        return panel;
    }
}
