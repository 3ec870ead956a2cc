/*
 * Scan printing options, read from obvatia.* system properties on every call, so changes to the
 * properties take effect at once.
 */
package obvatia.scan;

import java.awt.*;

public final class ABSScanSettings {

  public static final Font BUTTON_FONT = new Font(Font.SANS_SERIF, Font.BOLD, 18);

  /**
   * A comma-separated list with default Printer1; P1,P2 gives two names.
   */
  public static String[] getPrinters() { return System.getProperty("obvatia.printers", "Printer1").split(","); }
  public static boolean isPreview() { return Boolean.getBoolean("obvatia.preview"); }
  public static boolean isPrintBoxDeliveryNotes() { return Boolean.getBoolean("obvatia.printBoxDeliveryNotes"); }
  public static boolean isPrintSticker() { return Boolean.getBoolean("obvatia.printSticker"); }
  /**
   * Defaults to 1 when the property is unset or not a number.
   */
  public static int getNoOfColli() { return Integer.getInteger("obvatia.noOfColli", 1); }
}
