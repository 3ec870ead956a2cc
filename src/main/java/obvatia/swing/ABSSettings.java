/*
 * Shared font that ABSSelectionDialog saves when it is created and restores when it closes.
 */
package obvatia.swing;

import java.awt.*;

public final class ABSSettings {

  private static Font font;

  public static Font getFont() { return font; }
  public static void setFont(Font font) { ABSSettings.font = font; }
}
