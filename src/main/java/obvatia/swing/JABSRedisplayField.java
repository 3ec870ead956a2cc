/*
 * Text field showing a number and a description joined by a space, such as 501 Hotel Aurora.
 */
package obvatia.swing;

import javax.swing.*;

public class JABSRedisplayField extends JTextField {

  public void setText(String number, String description) {
    setText(number + " " + description);
  }
}
