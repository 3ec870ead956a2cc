/*
 * Thin wrapper around ResourceBundle; getString throws MissingResourceException when a key is
 * absent.
 */
package obvatia.util;

import java.util.*;

public class ABSResourceBundle {

  private final ResourceBundle bundle;

  private ABSResourceBundle(ResourceBundle bundle) {
    this.bundle = bundle;
  }

  public static ABSResourceBundle getBundle(String name) { return new ABSResourceBundle(ResourceBundle.getBundle(name)); }
  public String getString(String key) { return bundle.getString(key); }
}
