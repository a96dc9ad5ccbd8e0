/*
 * Draws each node of a download-selection tree as one small panel: a check-box or status icon, a
 * 5-pixel gap, then a label with a type icon and text. The dialog passed to the constructor is
 * read on every paint for edit mode, host mode, operation type and the Linux update flag. The
 * renderer picks a branch by the node's user object: group, host, fabric, adapter, ASIC, port or
 * root. Each branch turns the object's selected, sparse and op-status values into a text colour, a
 * background and a check-box or download icon. A four-frame download animation is stepped from
 * outside with initAnimationFrame and advanceAnimationFrame; each step shows up on the next
 * repaint.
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

////////////////////////////////////////////////////////////////
// DownLoadTreeRenderer
////////////////////////////////////////////////////////////////
class DownloadTreeRenderer extends DefaultTreeCellRenderer {

   /**
    * Dialog that owns the tree; read on every render call for its edit mode, host mode, batch
    * operation type and Linux update flag.
    */
   BatchDownloadDialog batchDownloadDialog;
   /**
    * The fields from here down to san hold the user object of the node being drawn. They keep
    * their value between calls, so a branch that reads one must assign it first; the adapter
    * branch resets port and asic for this reason.
    */
   HostGroupInfo hostGroupInfo;
   Hba hba;
   AsicInfo asic;
   Port port;
   Host host;
   Fabric fabric;
   San san;

   /**
    * Icons are loaded once in the constructor and shared by every cell.
    */
   ImageIcon groupIcon;
   ImageIcon adapterIcon;
   ImageIcon asicIcon;
   ImageIcon portIcon;
   ImageIcon targetPortIcon;
   ImageIcon localHostIcon;
   ImageIcon remoteHostIcon;
   ImageIcon fabricIcon;
   ImageIcon rootIcon;
   /**
    * The three check-box icons show unchecked, checked and partly checked (sparse) states in the
    * left-hand slot of the cell.
    */
   ImageIcon checkboxOnIcon;
   ImageIcon checkboxOffIcon;
   ImageIcon checkboxSparseIcon;
   /**
    * The four download frames are picked by animationFrame (0 to 3) whenever a node's status value
    * selects the animation.
    */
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
    * Replaced in the constructor by a darker shade, so success text uses (0,178,0) rather than
    * pure green.
    */
   Color colorGreen = Color.green;

   /**
    * Shared by every animating row, so all rows in the animated state show the same frame on a
    * given repaint.
    */
   int animationFrame = 0;

   DefaultTreeModel treeModel;

   /**
    * One panel and two labels are reused for every cell, as Swing renderers usually do. Any
    * property a branch leaves unset keeps whatever the previously painted cell gave it.
    */
   JPanel panel = new JPanel();
   JLabel iconLabel = new JLabel("");
   JLabel checkBoxLabel = new JLabel("");
   /**
    * Fixed 5-pixel gap between the check-box label and the icon label.
    */
   Component strut = Box.createHorizontalStrut(5);
   /**
    * Scratch references to child nodes, used only while one cell is rendered.
    */
   DefaultMutableTreeNode portNode;
   DefaultMutableTreeNode asicNode;
   DefaultMutableTreeNode hbaChildNode;

   /**
    * Loads all icons and assembles the reusable panel; the dialog reference is kept for use at
    * render time.
    */
   public DownloadTreeRenderer(BatchDownloadDialog batchDownloadDialog) {

      // Color.darker scales each component by 0.7: (0,255,0) becomes (0,178,0).
      colorGreen = colorGreen.darker();
      this.batchDownloadDialog = batchDownloadDialog;

      // Resources are resolved relative to the HBAnyware class. A missing file gives a null URL,
      // and the ImageIcon(URL) constructor throws on null, so every image must be present for
      // construction to succeed.
      URL rootUrl = HBAnyware.class.getResource("Root-16x16.gif");
      URL groupUrl = HBAnyware.class.getResource("groups-16x16.gif");
      URL localHostUrl = HBAnyware.class.getResource("Local_Host-16x16.gif");
      URL remoteHostUrl = HBAnyware.class.getResource("Remote_Host_Open-16x16.gif");
      URL fabricUrl = HBAnyware.class.getResource("fabric-16x16.gif");
      URL adapterUrl = HBAnyware.class.getResource("HBA_Open-16x16.gif");
      URL asicUrl = HBAnyware.class.getResource("asic_icon.gif");
      URL portUrl = HBAnyware.class.getResource("port_ok.gif");
      URL targetPortUrl = HBAnyware.class.getResource("target_port_linkup.gif");
      URL checkboxOnUrl = HBAnyware.class.getResource("checkbox_on.gif");
      URL checkboxOffUrl = HBAnyware.class.getResource("checkbox_off.gif");
      URL checkboxSparseUrl = HBAnyware.class.getResource("checkbox_sparse.gif");
      URL download1Url = HBAnyware.class.getResource("download1.gif");
      URL download2Url = HBAnyware.class.getResource("download2.gif");
      URL download3Url = HBAnyware.class.getResource("download3.gif");
      URL download4Url = HBAnyware.class.getResource("download4.gif");
      URL downloadErrorUrl = HBAnyware.class.getResource("downloadError.gif");
      URL downloadSuccessUrl = HBAnyware.class.getResource("downloadSuccess.gif");
      URL downloadFileDoneUrl = HBAnyware.class.getResource("downloadFileDone.gif");
      URL downloadFileFailUrl = HBAnyware.class.getResource("downloadFileFail.gif");
      URL waitUrl = HBAnyware.class.getResource("wait.gif");

      groupIcon = new ImageIcon(groupUrl);
      adapterIcon = new ImageIcon(adapterUrl);
      asicIcon = new ImageIcon(asicUrl);
      portIcon = new ImageIcon(portUrl);
      targetPortIcon = new ImageIcon(targetPortUrl);
      localHostIcon = new ImageIcon(localHostUrl);
      fabricIcon = new ImageIcon(fabricUrl);
      remoteHostIcon = new ImageIcon(remoteHostUrl);
      rootIcon = new ImageIcon(rootUrl);
      checkboxOnIcon = new ImageIcon(checkboxOnUrl);
      checkboxOffIcon = new ImageIcon(checkboxOffUrl);
      checkboxSparseIcon = new ImageIcon(checkboxSparseUrl);
      download1Icon = new ImageIcon(download1Url);
      download2Icon = new ImageIcon(download2Url);
      download3Icon = new ImageIcon(download3Url);
      download4Icon = new ImageIcon(download4Url);
      downloadErrorIcon = new ImageIcon(downloadErrorUrl);
      downloadSuccessIcon = new ImageIcon(downloadSuccessUrl);
      downloadFileDoneIcon = new ImageIcon(downloadFileDoneUrl);
      downloadFileFailIcon = new ImageIcon(downloadFileFailUrl);
      waitIcon = new ImageIcon(waitUrl);

      // The panel is transparent so the tree's background shows around it. FlowLayout with zero
      // gaps keeps the check-box, strut and icon label packed in that order.
      panel.setOpaque(false);
      panel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      panel.add(checkBoxLabel);
      panel.add(strut);
      panel.add(iconLabel);

   }

   /**
    * Restarts the download animation at its first frame; the next repaint draws download1Icon for
    * animating rows.
    */
   public void initAnimationFrame() {
      animationFrame = 0;
   }

   /**
    * Cycles 0, 1, 2, 3, 0. From 3 the next call gives 0; from 1 it gives 2. The caller must
    * repaint the tree to show the new frame.
    */
   public void advanceAnimationFrame() {
      if (animationFrame == 3)
         animationFrame = 0;
      else
         animationFrame++;
   }

   /**
    * Called by the JTree for each visible row. Exactly one of the instanceof branches below
    * configures the shared labels, and the same panel is returned for every row.
    */
   @Override
   public Component getTreeCellRendererComponent(
         JTree tree,
         Object value,
         boolean selected,
         boolean expanded,
         boolean leaf,
         int row,
         boolean hasFocus) {

      // Casts without a check, so every node in the tree must be a DefaultMutableTreeNode.
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
      treeModel = (DefaultTreeModel) tree.getModel();
      // Edit mode 1 is the only value that lets a selected row get an opaque, highlighted label in
      // the branches below.
      int treeEditMode = batchDownloadDialog.getTreeEditMode();
      boolean hostMode = batchDownloadDialog.isHostMode();

      // Lets the base class update its own label state for this row; what the tree actually paints
      // is the panel returned at the end.
      super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

      // Assign different icon for each type of node in the tree
      // First, Host Group Node
      if (node.getUserObject() instanceof HostGroupInfo) {
         // Group rows show selection and sparseness only; they carry no download status.
         hostGroupInfo = (HostGroupInfo) node.getUserObject();

         // Set the label text and opacity
         iconLabel.setText(hostGroupInfo.toString());
         // A selected group gets black text and a checked or sparse box. An unselected group gets
         // light grey text and an empty box.
         if (hostGroupInfo.isSelected()) {
            if (selected && (treeEditMode == 1))
               iconLabel.setOpaque(true);
            else
               iconLabel.setOpaque(false);

            // Set the label text to black for selected Groups
            iconLabel.setForeground(Color.black);

            // Show the check-box as checked
            if (hostGroupInfo.isSelected()) {
               // Sparse takes priority: a selected, sparse group shows the partial check-box
               // rather than the full one.
               if (hostGroupInfo.isSparse())
                  checkBoxLabel.setIcon(checkboxSparseIcon);
               else
                  checkBoxLabel.setIcon(checkboxOnIcon);
            } else {
               checkBoxLabel.setIcon(checkboxOffIcon);
            }
         } else {
            iconLabel.setOpaque(false);
            iconLabel.setForeground(Color.lightGray);
            // Show the check-box greyed out for non-selected Groups
            checkBoxLabel.setIcon(checkboxOffIcon);
         }
         // Set the icon to be Group icon
         iconLabel.setIcon(groupIcon);
      }
      // Now, Host Node
      if (node.getUserObject() instanceof Host) {
         // Host rows add a download status on top of the selection state.
         host = (Host) node.getUserObject();

         // Set the label text and opacity
         iconLabel.setText(host.toString());
         // Only selected hosts show status; an unselected host is greyed out whatever its op
         // status is.
         if (host.isSelected()) {
            if (selected && (treeEditMode == 1))
               iconLabel.setOpaque(true);
            else
               iconLabel.setOpaque(false);

            // Status maps to text colour and left icon. 0 shows the check-box, 1 and 3 use dark
            // green, 2 and 4 use red, 5 animates in orange and 6 shows the wait icon in orange.
            // Any other value sets neither, so both keep the previous cell's values.
            switch (host.getOpStatus()) {
               case 0:
                  iconLabel.setForeground(Color.black);
                  if (host.isSparse())
                     checkBoxLabel.setIcon(checkboxSparseIcon);
                  else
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
                  iconLabel.setForeground(colorGreen);
                  checkBoxLabel.setIcon(downloadFileDoneIcon);
                  break;
               case 4:
                  iconLabel.setForeground(Color.red);
                  checkBoxLabel.setIcon(downloadFileFailIcon);
                  break;
               case 5:
                  iconLabel.setForeground(Color.orange);
                  // Frame 0 shows download1Icon through frame 3 showing download4Icon;
                  // advanceAnimationFrame keeps the value in that range.
                  switch (animationFrame) {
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

         } else {
            iconLabel.setOpaque(false);
            iconLabel.setForeground(Color.lightGray);
            // Show the check-box greyed out for non-selected Hosts
            checkBoxLabel.setIcon(checkboxOffIcon);
         }
         // The type icon depends on whether the host is local, not on its selection or status.
         if (host.isLocalHost())
            iconLabel.setIcon(localHostIcon);
         else
            iconLabel.setIcon(remoteHostIcon);
      }
      // Now, Fabric Node
      if (node.getUserObject() instanceof Fabric) {
         // Fabric rows behave like group rows: selection and sparseness only, with no download
         // status.
         fabric = (Fabric) node.getUserObject();

         // Set the label text and opacity
         iconLabel.setText(fabric.toString());
         if (fabric.isSelected()) {
            if (selected && (treeEditMode == 1))
               iconLabel.setOpaque(true);
            else
               iconLabel.setOpaque(false);

            // Set the label text to black for selected Fabrics
            iconLabel.setForeground(Color.black);

            // Show the check-box as checked
            if (fabric.isSparse())
               checkBoxLabel.setIcon(checkboxSparseIcon);
            else
               checkBoxLabel.setIcon(checkboxOnIcon);
         } else {
            iconLabel.setOpaque(false);
            iconLabel.setForeground(Color.lightGray);
            // Show the check-box greyed out for non-selected Fabrics
            checkBoxLabel.setIcon(checkboxOffIcon);
         }
         // Set the icon to be Fabric icon
         iconLabel.setIcon(fabricIcon);
      }
      // Now, Hba Node
      if (node.getUserObject() instanceof Hba) {
         // Adapter rows may show their own status or the status of their first child port,
         // depending on the adapter category and the child's type.
         hba = (Hba) node.getUserObject();

         // Set the label text and opacity
         iconLabel.setText(hba.toString());

         // Clears values left from an earlier row, so a stale port or ASIC from another adapter
         // can't pick the status source below.
         port = null;
         asic = null;

         // During a Linux update the adapter is drawn grey with no check-box at all, whatever its
         // selection state.
         if (batchDownloadDialog.isLinuxDpUpdate()) {
            iconLabel.setOpaque(false);
            iconLabel.setForeground(Color.lightGray);
            checkBoxLabel.setIcon(null);
         }
         // Otherwise
         else if (hba.isSelected()) {

            // The opacity, black text and check-box set here are the defaults; the status switches
            // below may replace them.
            if (selected && (treeEditMode == 1))
               iconLabel.setOpaque(true);
            else
               iconLabel.setOpaque(false);

            // Set the label text to black for selected Hbas
            iconLabel.setForeground(Color.black);

            // Show the check-box as checked
            if (hba.isSparse())
               checkBoxLabel.setIcon(checkboxSparseIcon);
            else
               checkBoxLabel.setIcon(checkboxOnIcon);

            // Only categories 2, 4 and 5 show download status; other selected adapters stay black
            // with the check-box set just above.
            if ((hba.getHbaCategory() == 2) |
                  (hba.getHbaCategory() == 4) |
                  (hba.getHbaCategory() == 5)) {
               // Only the first child is checked. The getClass comparisons match Port or AsicInfo
               // exactly, so a subclass of either matches neither test.
               if (node.getChildCount() > 0) {
                  hbaChildNode = (DefaultMutableTreeNode) node.getChildAt(0);
                  if (hbaChildNode.getUserObject().getClass() == Port.class) {
                     port = (Port) hbaChildNode.getUserObject();
                  } else {
                     // An ASIC first child sets asic and leaves port null, so neither status
                     // switch below runs and the row keeps its black text and check-box.
                     if (hbaChildNode.getUserObject().getClass() == AsicInfo.class)
                        asic = (AsicInfo) hbaChildNode.getUserObject();
                     port = null;
                  }

               } else
                  port = null;

               // Show status if this is a physical port
               if (port != null) {
                  // Then set the color for the label text for successful/failed downloads
                  switch (port.getOpStatus()) {
                     // Unlike the adapter-status switch further down, status 0 here keeps the
                     // sparse icon for a sparse adapter.
                     case 0:
                        iconLabel.setForeground(Color.black);
                        if (hba.isSparse())
                           checkBoxLabel.setIcon(checkboxSparseIcon);
                        else
                           checkBoxLabel.setIcon(checkboxOnIcon);
                        break;
                     case 1:
                        // This branch only runs for categories 2, 4 or 5, and its outer test
                        // requires a single-ASIC adapter. So the inner test passes only when the
                        // batch operation type is not 2; otherwise the row keeps black text and
                        // its check-box.
                        if (!hba.isMultiAsic()) {
                           if ((batchDownloadDialog.getBatchOpType() != 2) ||
                                 (!((hba.getHbaCategory() == 2) ||
                                       (hba.getHbaCategory() == 4) ||
                                       (hba.getHbaCategory() == 5)) || hba.isMultiAsic())) {
                              // Example: single-ASIC adapter, category 4, batch operation type 1,
                              // port status 1 gives dark green text and downloadSuccessIcon.
                              iconLabel.setForeground(colorGreen);
                              checkBoxLabel.setIcon(downloadSuccessIcon);
                           }
                        }
                        break;
                     case 2:
                        if (!hba.isMultiAsic()) {
                           // Same gating as status 1; failure is shown in red with
                           // downloadErrorIcon.
                           if ((batchDownloadDialog.getBatchOpType() != 2) ||
                                 (!((hba.getHbaCategory() == 2) ||
                                       (hba.getHbaCategory() == 4) ||
                                       (hba.getHbaCategory() == 5)) || hba.isMultiAsic())) {
                              iconLabel.setForeground(Color.red);
                              checkBoxLabel.setIcon(downloadErrorIcon);
                           }
                        }
                        break;
                     case 3:
                        if (!hba.isMultiAsic()) {
                           // Same gating; the animated frames show in orange while the port status
                           // is 3.
                           if ((batchDownloadDialog.getBatchOpType() != 2) ||
                                 (!((hba.getHbaCategory() == 2) ||
                                       (hba.getHbaCategory() == 4) ||
                                       (hba.getHbaCategory() == 5)) || hba.isMultiAsic())) {
                              iconLabel.setForeground(Color.orange);
                              switch (animationFrame) {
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
                           }
                        }
                        break;
                     case 4:
                        if (!hba.isMultiAsic()) {
                           // Same gating; status 4 shows the wait icon in orange. Values outside 0
                           // to 4 leave the defaults set above.
                           if ((batchDownloadDialog.getBatchOpType() != 2) ||
                                 (!((hba.getHbaCategory() == 2) ||
                                       (hba.getHbaCategory() == 4) ||
                                       (hba.getHbaCategory() == 5)) || hba.isMultiAsic())) {
                              iconLabel.setForeground(Color.orange);
                              checkBoxLabel.setIcon(waitIcon);
                           }
                        }
                        break;
                  }
               } else if (asic == null)
                  // Status for the Hba itself
                  switch (hba.getOpStatus()) {
                     // Status 0 always sets the plain checked icon, replacing a sparse icon set
                     // earlier for this row.
                     case 0:
                        iconLabel.setForeground(Color.black);
                        checkBoxLabel.setIcon(checkboxOnIcon);
                        break;
                     case 1:
                        if (!hba.isMultiAsic()) {
                           // Same test as in the port switch: inside a category 2, 4 or 5
                           // single-ASIC adapter it passes only when the batch operation type is
                           // not 2.
                           if ((batchDownloadDialog.getBatchOpType() != 2) ||
                                 (!((hba.getHbaCategory() == 2) ||
                                       (hba.getHbaCategory() == 4) ||
                                       (hba.getHbaCategory() == 5)) || hba.isMultiAsic())) {
                              iconLabel.setForeground(colorGreen);
                              checkBoxLabel.setIcon(downloadSuccessIcon);
                           }
                        }
                        break;
                     case 2:
                        if (!hba.isMultiAsic()) {
                           if ((batchDownloadDialog.getBatchOpType() != 2) ||
                                 (!((hba.getHbaCategory() == 2) ||
                                       (hba.getHbaCategory() == 4) ||
                                       (hba.getHbaCategory() == 5)) || hba.isMultiAsic())) {
                              iconLabel.setForeground(Color.red);
                              checkBoxLabel.setIcon(downloadErrorIcon);
                           }
                        }
                        break;
                     case 3:
                        if (!hba.isMultiAsic()) {
                           if ((batchDownloadDialog.getBatchOpType() != 2) ||
                                 (!((hba.getHbaCategory() == 2) ||
                                       (hba.getHbaCategory() == 4) ||
                                       (hba.getHbaCategory() == 5)) || hba.isMultiAsic())) {
                              // Animated frames for adapter status 3, chosen by the shared
                              // animationFrame.
                              iconLabel.setForeground(Color.orange);
                              switch (animationFrame) {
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
                           }
                        }
                        break;
                     case 4:
                        if (!hba.isMultiAsic()) {
                           if ((batchDownloadDialog.getBatchOpType() != 2) ||
                                 (!((hba.getHbaCategory() == 2) ||
                                       (hba.getHbaCategory() == 4) ||
                                       (hba.getHbaCategory() == 5)) || hba.isMultiAsic())) {
                              // Wait icon for adapter status 4; other values leave the black text
                              // and check-box.
                              iconLabel.setForeground(Color.orange);
                              checkBoxLabel.setIcon(waitIcon);
                           }
                        }
                        break;
                  }
            }
         } else {
            // Unselected adapters are greyed with an empty box and never show status.
            iconLabel.setOpaque(false);
            iconLabel.setForeground(Color.lightGray);
            // Show the check-box greyed out for non-selected Hbas
            checkBoxLabel.setIcon(checkboxOffIcon);
         }
         // Set the icon to be Adapter icon
         iconLabel.setIcon(adapterIcon);
      }
      // Now, ASIC Node
      if (node.getUserObject() instanceof AsicInfo) {
         // ASIC rows follow the adapter pattern but take status from the first child port when one
         // exists.
         asic = (AsicInfo) node.getUserObject();

         // Set the label text and opacity
         iconLabel.setText(asic.toString());

         // Linux update: grey text and no check-box, whatever the selection state.
         if (batchDownloadDialog.isLinuxDpUpdate()) {
            iconLabel.setOpaque(false);
            iconLabel.setForeground(Color.lightGray);
            checkBoxLabel.setIcon(null);
         }
         // Otherwise
         else if (asic.isSelected()) {

            if (selected && (treeEditMode == 1))
               iconLabel.setOpaque(true);
            else
               iconLabel.setOpaque(false);

            // Set the label text to black for selected ASICs
            iconLabel.setForeground(Color.black);

            // Show the check-box as checked
            if (asic.isSparse())
               checkBoxLabel.setIcon(checkboxSparseIcon);
            else
               checkBoxLabel.setIcon(checkboxOnIcon);

            // When the ASIC has children, the parent node's user object is cast to Hba and the
            // first child's to Port, so the tree must keep adapter-above-ASIC-above-port or these
            // casts throw ClassCastException.
            if ((node.getChildCount() > 0) && ((((Hba) ((DefaultMutableTreeNode) ((DefaultMutableTreeNode) node).getParent()).getUserObject())
                  .getHbaCategory() != 4) || (((Hba) ((DefaultMutableTreeNode) ((DefaultMutableTreeNode) node).getParent()).getUserObject()).getHbaCategory() != 5))) {
               portNode = (DefaultMutableTreeNode) node.getChildAt(0);
               port = (Port) portNode.getUserObject();
            } else
               port = null;

            // Show status if this is a physical port
            if (port != null) {
               // Then set the color for the label text for successful/failed downloads
               switch (port.getOpStatus()) {
                  // Status 0 keeps the sparse or full check-box according to the ASIC's own sparse
                  // flag.
                  case 0:
                     iconLabel.setForeground(Color.black);
                     if (asic.isSparse())
                        checkBoxLabel.setIcon(checkboxSparseIcon);
                     else
                        checkBoxLabel.setIcon(checkboxOnIcon);
                     break;
                  case 1:
                     // Port statuses 1 to 4 change the row only for batch operation type 1; for
                     // any other type it stays black with the check-box set above.
                     if (batchDownloadDialog.getBatchOpType() == 1) {
                        iconLabel.setForeground(colorGreen);
                        checkBoxLabel.setIcon(downloadSuccessIcon);
                     }
                     break;
                  case 2:
                     // Failure under operation type 1 shows red text and the error icon.
                     if (batchDownloadDialog.getBatchOpType() == 1) {
                        iconLabel.setForeground(Color.red);
                        checkBoxLabel.setIcon(downloadErrorIcon);
                     }
                     break;
                  case 3:
                     // Animation under operation type 1, using the shared frame counter.
                     if (batchDownloadDialog.getBatchOpType() == 1) {
                        iconLabel.setForeground(Color.orange);
                        switch (animationFrame) {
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
                     }
                     break;
                  case 4:
                     // Wait icon under operation type 1; values outside 0 to 4 change nothing.
                     if (batchDownloadDialog.getBatchOpType() == 1) {
                        iconLabel.setForeground(Color.orange);
                        checkBoxLabel.setIcon(waitIcon);
                     }
                     break;
               }
            } else
               // Status for the ASIC itself
               switch (asic.getOpStatus()) {
                  // Status 0 shows the plain checked icon even when the ASIC is sparse.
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
                     // Status 3 animates in orange using the current frame.
                     iconLabel.setForeground(Color.orange);
                     switch (animationFrame) {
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
                     // Status 4 shows the wait icon; other values leave the black text and
                     // check-box.
                     iconLabel.setForeground(Color.orange);
                     checkBoxLabel.setIcon(waitIcon);
                     break;
               }
         } else {
            // Unselected ASICs are greyed with an empty box.
            iconLabel.setOpaque(false);
            iconLabel.setForeground(Color.lightGray);
            // Show the check-box greyed out for non-selected ASICs
            checkBoxLabel.setIcon(checkboxOffIcon);
         }
         // Set the icon to be ASIC icon
         iconLabel.setIcon(asicIcon);
      }
      // Now, Port Node
      if (node.getUserObject() instanceof Port) {
         // Port rows pick their type icon before any selection check, so target-mode ports keep
         // their own icon even when greyed out.
         port = (Port) node.getUserObject();

         // Set the label text and opacity
         iconLabel.setText(port.toString());
         // Reads the user object again rather than the port field; both refer to the same object
         // here.
         if (((Port) node.getUserObject()).isTargetMode()) {
            iconLabel.setIcon(targetPortIcon);
         } else
            iconLabel.setIcon(portIcon);


         // If Custom Download dialog is in Host mode AND
         // the operation type, the port category or a Linux Download rules out port selection
         // Show this port as not selectable
         if (((batchDownloadDialog.batchOpType == 3) ||
               ((batchDownloadDialog.batchOpType == 1) &&
                     ((port.getPortCategory() == 2) ||
                           (port.getPortCategory() == 4) ||
                           (port.getPortCategory() == 5))) ||
               (batchDownloadDialog.isLinuxDpUpdate())) && hostMode) {
            iconLabel.setOpaque(false);
            iconLabel.setForeground(Color.lightGray);
            checkBoxLabel.setIcon(null);
         }
         // Otherwise present status following the regular rules.
         else {
            // Only selected ports show status; the switch maps 0 to 4 as for hosts, but without a
            // sparse icon.
            if (port.isSelected()) {

               // If this item is currently selected AND If the tree is in edit mode
               // Then show the item with a highlighted background
               if (selected && (treeEditMode == 1))
                  iconLabel.setOpaque(true);
               else
                  iconLabel.setOpaque(false);

               // Then set the color for the label text for successful/failed downloads
               switch (port.getOpStatus()) {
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
                     // Frames 0 to 3 map to download1Icon through download4Icon.
                     switch (animationFrame) {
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
                     // Status 4 shows the wait icon; any other value keeps the previous cell's
                     // colour and icon.
                     iconLabel.setForeground(Color.orange);
                     checkBoxLabel.setIcon(waitIcon);
                     break;
               }
            } else {
               // Unselected ports are greyed with an empty box.
               iconLabel.setOpaque(false);
               iconLabel.setForeground(Color.lightGray);
               // Show the check-box greyed out for non-selected port
               checkBoxLabel.setIcon(checkboxOffIcon);
            }
         }
      }
      // Finally, the root node
      if (node.getUserObject() instanceof San) {
         // The root always has black text and can be highlighted in edit mode even when it isn't
         // selected, unlike the other node types.
         san = (San) node.getUserObject();

         // Set the label text and opacity
         iconLabel.setText(san.toString());
         iconLabel.setForeground(Color.black);

         // Set the icon to be the root icon
         iconLabel.setIcon(rootIcon);

         if (selected && (treeEditMode == 1))
            iconLabel.setOpaque(true);
         else
            iconLabel.setOpaque(false);

         // Show the check-box state
         if (san.isSelected()) {

            // A selected root shows a sparse or full box; an unselected root shows an empty box.
            if (san.isSparse())
               checkBoxLabel.setIcon(checkboxSparseIcon);
            else
               checkBoxLabel.setIcon(checkboxOnIcon);

         } else
            checkBoxLabel.setIcon(checkboxOffIcon);

      }

      // The same panel instance is returned for every row; its labels hold whatever this call set,
      // plus anything left unset from the previous row.
      return panel;
   }

}
