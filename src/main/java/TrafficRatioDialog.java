/*
 * Builds a panel with one numeric field per route path: two rows always, a third when the path
 * count is at least 3, and a fourth only when it is exactly 4. Each field gets its own inner
 * document class, which refuses non-numeric input and keeps the matching Ratio field in step with
 * the text as it is edited. createRatio reads only those cached ints, not the fields, clamps each
 * to 255 and writes all four into the shared multipulse template. Call it once editing is
 * finished.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

// Panel for editing the traffic ratios of multipulse route paths.
class TrafficRatioDialog extends JPanel {

   JPanel      trafficRatioDialogPanel = new JPanel();
   JPanel      mpNumericPanel          = new JPanel();
   
   JLabel      ratioRangeLabel   = new JLabel("Range:");
   JPanel      ratio1Panel       = new JPanel();
   JPanel      ratio2Panel       = new JPanel();
   JPanel      ratio3Panel       = new JPanel();
   JPanel      ratio4Panel       = new JPanel();
   JLabel      ratio1ValueLabel  = new JLabel();
   JLabel      ratio2ValueLabel  = new JLabel();
   JLabel      ratio3ValueLabel  = new JLabel();
   JLabel      ratio4ValueLabel  = new JLabel();
   JTextField  ratio1Field       = new JTextField(5);
   JTextField  ratio2Field       = new JTextField(5);
   JTextField  ratio3Field       = new JTextField(5);
   JTextField  ratio4Field       = new JTextField(5);

   /**
    * Supplies the route path names and count, and receives the ratios in createRatio; the
    * reference is shared with the caller.
    */
   private MultipulseTemplate multipulseTemplate;
   private HBAnyware hBAnyware;

   /**
    * Cached ratio values, rewritten by the inner documents on every accepted edit and read by
    * createRatio.
    */
   private int Ratio1;
   private int Ratio2;
   private int Ratio3;
   private int Ratio4;
   

   public TrafficRatioDialog(HBAnyware hbAnyware, MultipulseTemplate _multipulseTemplate) {
      super();

      hBAnyware               = hbAnyware;
      multipulseTemplate = _multipulseTemplate;

      // Every ratio starts at 1, so a path whose row is never shown still goes to the template as
      // 1.
      Ratio1    = 1;
      Ratio2    = 1;
      Ratio3    = 1;
      Ratio4    = 1;

      ratio1ValueLabel.setText("Range: 1-255 devtest#9");

      ratio1Field.setBackground(Color.white);
      ratio1Field.setHorizontalAlignment(JTextField.RIGHT);
      // The document is installed before setText, so the initial "1" passes through
      // ratio1Document.insertString and sets Ratio1 from the field.
      ratio1Field.setDocument(new ratio1Document());
      ratio1Field.setText("1");
      
      // Path entries 0 and 1 are indexed without a check, so the template must hold at least two
      // route paths.
      ratio1ValueLabel.setText("Traffic ratio for " + multipulseTemplate.mpCreateRoutePath[0]);
      ratio1Panel.setLayout(new FlowLayout(FlowLayout.LEFT));
      ratio1Panel.add(ratio1ValueLabel);
      ratio1Panel.add(ratio1Field);
      
      ratio2Field.setBackground(Color.white);
      ratio2Field.setHorizontalAlignment(JTextField.RIGHT);
      ratio2Field.setDocument(new ratio2Document());
      ratio2Field.setText("1");
      
      ratio2ValueLabel.setText("Traffic ratio for " + multipulseTemplate.mpCreateRoutePath[1]);
      ratio2Panel.setLayout(new FlowLayout(FlowLayout.LEFT));
      ratio2Panel.add(ratio2ValueLabel);
      ratio2Panel.add(ratio2Field);
      
      // A count of 3 or 4 adds this row; a count above 4, such as 5, still adds the third row but
      // not the fourth, because that row needs exactly 4.
      if (multipulseTemplate.mpCreateRoutePathCount >= 3) {
         ratio3Field.setBackground(Color.white);
         ratio3Field.setHorizontalAlignment(JTextField.RIGHT);
         ratio3Field.setDocument(new ratio3Document());
         ratio3Field.setText("1");
  
         ratio3ValueLabel.setText("Traffic ratio for " + multipulseTemplate.mpCreateRoutePath[2]);
         ratio3Panel.setLayout(new FlowLayout(FlowLayout.LEFT));
         ratio3Panel.add(ratio3ValueLabel);
         ratio3Panel.add(ratio3Field);
      }

      if (multipulseTemplate.mpCreateRoutePathCount == 4) {
         ratio4Field.setBackground(Color.white);
         ratio4Field.setHorizontalAlignment(JTextField.RIGHT);
         ratio4Field.setDocument(new ratio4Document());
         ratio4Field.setText("1");
  
         ratio4ValueLabel.setText("Traffic ratio for " + multipulseTemplate.mpCreateRoutePath[3]);
         ratio4Panel.setLayout(new FlowLayout(FlowLayout.LEFT));
         ratio4Panel.add(ratio4ValueLabel);
         ratio4Panel.add(ratio4Field);
      }
      
      GridBagLayout layout        = new GridBagLayout();
      GridBagConstraints constraints = new GridBagConstraints();

      //--------------- ratio panels.
      mpNumericPanel.setLayout(layout);
      // One west-anchored column with a 10-pixel right inset; rows are stacked by gridy, and equal
      // weights spread any spare space.
      constraints.anchor         = GridBagConstraints.WEST;
      constraints.insets         = new Insets(0,0,0,10);
      constraints.gridwidth      = 1;
      constraints.gridheight     = 1;
      constraints.gridx          = 0;
      constraints.gridy          = 0;
      constraints.weightx        = 100;
      constraints.weighty        = 100;
      mpNumericPanel.add(ratio1Panel, constraints);
      constraints.gridy = 1;
      mpNumericPanel.add(ratio2Panel, constraints);
      // gridy is advanced before the optional rows, so the third and fourth rows land directly
      // under the second.
      constraints.gridy = 2;
      if (multipulseTemplate.mpCreateRoutePathCount >= 3) {
         mpNumericPanel.add(ratio3Panel, constraints);
         constraints.gridy = 3;
      }
      if (multipulseTemplate.mpCreateRoutePathCount == 4) {
         mpNumericPanel.add(ratio4Panel, constraints);
         constraints.gridy = 4;
      }

      JPanel panel            = new JPanel();
      GridBagLayout exitLayout    = new GridBagLayout();
      GridBagConstraints exitConstraints = new GridBagConstraints();
      panel.setLayout(exitLayout);


      
      // The outer panel fills its cell and adds a 10-pixel margin on every side of the numeric
      // panel.
      exitConstraints.fill       = GridBagConstraints.BOTH;
      exitConstraints.weightx    = 100;
      exitConstraints.weighty    = 100;
      exitConstraints.insets     = new Insets(10,10,10,10);
      exitConstraints.gridx      = 0;
      exitConstraints.gridy      = 0;

      panel.add(mpNumericPanel, exitConstraints);
      add(panel);
   }

   /**
    * A single typed character passes only if it is a digit, because Integer.parseInt rejects a
    * lone sign or letter. A pasted string passes only if parseInt reads the whole of it.
    */
   class ratio1Document extends PlainDocument {
      public void insertString(int offset, String str, AttributeSet attributeSet)
      throws BadLocationException {

         try {
            Integer.parseInt(str);
         } catch (Exception ex) {
            Toolkit.getDefaultToolkit().beep();
            return;
         }
         super.insertString(offset, str, attributeSet);
         // Reads the field's whole text rather than str. For example, typing 5 after 1 gives "15"
         // and Ratio1 becomes 15; the upper bound is applied later, in createRatio.
         Ratio1 = Integer.parseInt(ratio1Field.getText());
         
      }

      /**
       * An empty field makes parseInt throw, and the exception is swallowed, so Ratio1 keeps its
       * last value. For example, deleting "12" one character at a time leaves Ratio1 at 1.
       */
      public void remove(int offset, int str) throws BadLocationException {

         super.remove(offset, str);
         
         try {
            Ratio1 = Integer.parseInt(ratio1Field.getText());
         } catch(Exception ex) {
         }
         
      }
   }

   /**
    * Same rules as ratio1Document, applied to ratio2Field and Ratio2.
    */
   class ratio2Document extends PlainDocument {
      public void insertString(int offset, String str, AttributeSet attributeSet)
      throws BadLocationException {

         try {
            Integer.parseInt(str);
         } catch (Exception ex) {
            Toolkit.getDefaultToolkit().beep();
            return;
         }
         super.insertString(offset, str, attributeSet);
         Ratio2 = Integer.parseInt(ratio2Field.getText());
         
      }

      public void remove(int offset, int str) throws BadLocationException {

         super.remove(offset, str);
         
         try {
            Ratio2 = Integer.parseInt(ratio2Field.getText());
         } catch(Exception ex) {
         }
         
      }
   }

   /**
    * Same rules as ratio1Document, applied to ratio3Field and Ratio3; it is installed only when a
    * third path exists.
    */
   class ratio3Document extends PlainDocument {
      public void insertString(int offset, String str, AttributeSet attributeSet)
      throws BadLocationException {

         try {
            Integer.parseInt(str);
         } catch (Exception ex) {
            Toolkit.getDefaultToolkit().beep();
            return;
         }
         super.insertString(offset, str, attributeSet);
         Ratio3 = Integer.parseInt(ratio3Field.getText());
         
      }

      public void remove(int offset, int str) throws BadLocationException {

         super.remove(offset, str);
         
         try {
            Ratio3 = Integer.parseInt(ratio3Field.getText());
         } catch(Exception ex) {
         }
         
      }
   }

   /**
    * Same rules as ratio1Document, applied to ratio4Field and Ratio4; it is installed only when
    * exactly four paths exist.
    */
   class ratio4Document extends PlainDocument {
      public void insertString(int offset, String str, AttributeSet attributeSet)
      throws BadLocationException {

         try {
            Integer.parseInt(str);
         } catch (Exception ex) {
            Toolkit.getDefaultToolkit().beep();
            return;
         }
         super.insertString(offset, str, attributeSet);
         Ratio4 = Integer.parseInt(ratio4Field.getText());
         
      }

      public void remove(int offset, int str) throws BadLocationException {

         super.remove(offset, str);
         
         try {
            Ratio4 = Integer.parseInt(ratio4Field.getText());
         } catch(Exception ex) {
         }
         
      }
   }
   
   /**
    * Clamps each cached ratio in place, so 300 becomes 255; values below 1, such as 0, pass
    * through unchanged. The field text is not updated. The result is always 0.
    */
   public int createRatio() {

      int Status = 0;

      if(Ratio1 > 255) {
          Ratio1 = 255;
      }

      if(Ratio2 > 255) {
          Ratio2 = 255;
      }

      if(Ratio3 > 255) {
          Ratio3 = 255;
      }

      if(Ratio4 > 255) {
          Ratio4 = 255;
      }
      
      // All four ratios are written whatever the path count, so paths without a row carry their
      // initial value of 1.
      multipulseTemplate.mpCreateRoutePathOneRatio = Ratio1;
      multipulseTemplate.mpCreateRoutePathTwoRatio = Ratio2;
      multipulseTemplate.mpCreateRoutePathThreeRatio = Ratio3;
      multipulseTemplate.mpCreateRoutePathFourRatio = Ratio4;
      
      return(Status);
   }
}
