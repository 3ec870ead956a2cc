/*
 * Immutable serializable wrapper around one long value.
 */
package obvatia.util;

import java.io.*;

public class ABSNumber implements Serializable {

  private final long numberValue;

  public ABSNumber(long numberValue) {
    this.numberValue = numberValue;
  }

  public long getNumberValue() { return numberValue; }
}
