/*
 * Keeps the text caret visible whenever its component gains focus.
 */
import java.awt.event.FocusEvent;

import javax.swing.text.DefaultCaret;

class EmulexCaret extends DefaultCaret {

   public void focusGained(FocusEvent fe) {
      super.focusGained(fe);
      // Runs after the default focus handling, so its visibility setting is the final one.
      this.setVisible(true);
  }
}
