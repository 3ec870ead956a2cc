/*
 * Single instance that loads icons from the classpath; paths resolve relative to this class's
 * package unless they start with a slash.
 */
package obvatia.util;

import javax.swing.*;

public class ABSIconProvider {

  private static final ABSIconProvider INSTANCE = new ABSIconProvider();

  public static ABSIconProvider getInstance() { return INSTANCE; }
  public ImageIcon getImageIcon(String path) { return new ImageIcon(getClass().getResource(path)); }
}
