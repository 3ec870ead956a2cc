/*
 * Text area backed by an ABSDocument whose length can be capped with setNoOfChars.
 */
package obvatia.swing;

import javax.swing.*;

public class JABSTextArea extends JTextArea {

  public JABSTextArea(int rows, int columns) {
    super(new ABSDocument(), null, rows, columns);
  }

  public void setNoOfChars(int noOfChars) { ((ABSDocument) getDocument()).noOfChars = noOfChars; }
}
