/*
 * Text field backed by an ABSDocument, so the setters cap the length of, and uppercase, whatever
 * is inserted afterwards.
 */
package obvatia.swing;

import javax.swing.*;

public class JABSStringTextField extends JTextField {

  public JABSStringTextField() {
    super(new ABSDocument(), null, 0);
  }

  public void setNoOfChars(int noOfChars) { ((ABSDocument) getDocument()).noOfChars = noOfChars; }
  public void setUppercase(boolean uppercase) { ((ABSDocument) getDocument()).uppercase = uppercase; }
  public void clearField() { setText(""); }
}
