/*
 * Shows a Fabric's FC function count, FCoE function count and target count as three label pairs in
 * a grid inside a scroll pane. The constructor lays out the grid once. fillOutForm then only
 * rewrites the value labels from the Fabric's getters and can be called again for each fabric
 * shown.
 */
import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;

public class FabricTemplate extends JPanel
{
   JLabel               fcFunctions   = new JLabel ("Number of FC Functions:");
   JLabel               fcoeFunctions = new JLabel ("Number of FCoE Functions:");
   JLabel               targets       = new JLabel ("Number of FC/FCoE Targets:");
   JLabel               fcFunctionsField = new JLabel ("");
   JLabel               fcoeFunctionsField = new JLabel ("");
   JLabel               targetsField = new JLabel ("");
   JLabel               dummyField = new JLabel ("   ");
   private JPanel       fabricPanel;
   private HBAnyware    hBAnyware;
   private RmStub       rmapi;
   JTree                tree;

   public FabricTemplate(boolean bEnabled, HBAnyware oHBAnyware, RmStub oApi)
   {
      // Must run before the scroll pane is added, since the BorderLayout.CENTER constraint only
      // takes effect once the panel uses BorderLayout.
      initComponents();
      rmapi = oApi;
      hBAnyware = oHBAnyware;
      JPanel jp = new JPanel ();
      GridBagLayout gbl = new GridBagLayout();
      // One constraints object is reused for every cell; only gridx and gridy change across the
      // first three rows, so anchor, fill, weights and insets carry over.
      GridBagConstraints gbc = new GridBagConstraints();
      jp.setLayout(gbl);
      gbc.anchor = GridBagConstraints.WEST;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.weightx = 100;
      gbc.weighty = 100;
      gbc.insets = new Insets (10, 10, 0, 10);
      gbc.gridx = 0;
      gbc.gridy = 0;
      jp.add (this.fcFunctions, gbc);
      gbc.gridx = 1;
      gbc.gridy = 0;
      jp.add (this.fcFunctionsField, gbc);
      gbc.gridx = 0;
      gbc.gridy = 1;
      jp.add (this.fcoeFunctions, gbc);
      gbc.gridx = 1;
      gbc.gridy = 1;
      jp.add (this.fcoeFunctionsField, gbc);
      gbc.gridx = 0;
      gbc.gridy = 2;
      jp.add (this.targets, gbc);
      gbc.gridx = 1;
      gbc.gridy = 2;
      jp.add (this.targetsField, gbc);
      // The spacer row spans both columns, and its 390-pixel bottom inset holds the three rows
      // near the top of the scrolled area.
      gbc.insets = new Insets (10, 10, 390, 10);
      gbc.gridx = 0;
      gbc.gridy = 3;
      gbc.gridwidth = 2;
      jp.add (this.dummyField, gbc);
      this.add (new JScrollPane (jp), BorderLayout.CENTER);
   }

   private void initComponents()
   {
      this.setLayout (new BorderLayout ());
   }
   
   public void fillOutForm(Fabric oFabric)
   {
      fcFunctionsField.setText(Integer.toString(oFabric.getFcFunctionCount()));
      fcoeFunctionsField.setText(Integer.toString(oFabric.getFcoeFunctionCount()));
      // This is the number of distinct target names held by the Fabric, not a running total.
      targetsField.setText(Integer.toString(oFabric.getFcTargetCount()));
   }
}
