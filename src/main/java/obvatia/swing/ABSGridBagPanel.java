/*
 * GridBagLayout panel that places components by line and column, with preset field sizes.
 */
package obvatia.swing;

import obvatia.bl.applicationaccess.*;

import java.awt.*;

import javax.swing.*;

public class ABSGridBagPanel extends JPanel {

  /**
   * Preferred sizes for fields of different widths; SHORT_4_FIELD is also taller than the others.
   */
  public static final Dimension SHORT_FIELD = new Dimension(80, 22);
  public static final Dimension SHORT_4_FIELD = new Dimension(120, 80);
  public static final Dimension MEDIUM_FIELD = new Dimension(160, 22);
  public static final Dimension LONG_FIELD = new Dimension(260, 22);
  public static final Dimension LONG_5_FIELD = new Dimension(320, 22);

  public ABSGridBagPanel(DTODialogInfo dialogInfo) {
    super(new GridBagLayout());
  }

  /**
   * The line becomes the grid row and the column the grid column, and the component keeps its
   * preferred size.
   */
  public void addComponent(Component component, int line, int column) {
    addComponent(component, line, column, 1, 1);
  }

  public void addComponent(Component component, int line, int column, int width, int height) {
    addFilledComponent(component, line, column, width, height, GridBagConstraints.NONE);
  }

  public void addFilledComponent(Component component, int line, int column) {
    addFilledComponent(component, line, column, 1, 1, GridBagConstraints.HORIZONTAL);
  }

  public void addFilledComponent(Component component, int line, int column, int width, int height, int fill) {
    // Zero weights and a west anchor keep each component at the left of its cell, with insets of 2
    // pixels above and below and 4 pixels at the sides.
    add(component, new GridBagConstraints(column, line, width, height, 0, 0, GridBagConstraints.WEST, fill,
        new Insets(2, 4, 2, 4), 0, 0));
  }
}
