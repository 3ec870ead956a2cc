/*
 * Centred text field with a large bold font for showing sort information.
 */
package obvatia.scan;

import java.awt.*;

import javax.swing.*;

public class JSortInfo extends JTextField {

  public JSortInfo() {
    setFont(new Font(Font.SANS_SERIF, Font.BOLD, 40));
    setHorizontalAlignment(CENTER);
  }
}
