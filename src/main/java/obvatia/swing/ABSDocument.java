/*
 * Plain document that caps its length and can uppercase what is inserted.
 */
package obvatia.swing;

import javax.swing.text.*;

class ABSDocument extends PlainDocument {

  int noOfChars = Integer.MAX_VALUE;
  boolean uppercase;

  @Override
  public void insertString(int offset, String text, AttributeSet attrs) throws BadLocationException {
    // Keeps only what still fits under noOfChars. With a limit of 100 and 95 characters present, 5
    // of 10 typed characters are kept; a full field inserts nothing. Uppercasing happens after the
    // cut.
    text = text.substring(0, Math.min(text.length(), Math.max(0, noOfChars - getLength())));
    super.insertString(offset, uppercase ? text.toUpperCase() : text, attrs);
  }
}
