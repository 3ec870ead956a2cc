/*
 * Text field holding a long, where a blank field stands for 0, with its own validation.
 */
package obvatia.swing;

import obvatia.util.*;

import javax.swing.*;

public class JABSNumberTextField extends JTextField implements JABSField {

  private boolean notNull = true;
  private boolean positive;

  public void setNotNull(boolean notNull) { this.notNull = notNull; }
  public void setPositive(boolean positive) { this.positive = positive; }

  public long getValue() {
    String text = getText().trim();
    // Throws NumberFormatException for text such as 1x.
    return text.isEmpty() ? 0 : Long.parseLong(text);
  }

  public void setValue(long value) { setText(value == 0 ? "" : String.valueOf(value)); }

  @Override
  public String checkValue() {
    String key;
    try {
      // A blank field gives msgRequired when notNull is set, which is the default. Otherwise the
      // text must parse, and with positive set it must be above 0: 0 gives msgPositive, and 1x
      // gives msgNumber.
      key = getText().isBlank() ? (notNull ? "msgRequired" : null) : positive && getValue() <= 0 ? "msgPositive" : null;
    } catch (NumberFormatException e) {
      key = "msgNumber";
    }
    return key == null ? null : ABSResourceBundle.getBundle("ABS_Res").getString(key);
  }
}
