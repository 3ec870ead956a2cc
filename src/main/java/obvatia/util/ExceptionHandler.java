/*
 * Logs a message at SEVERE level on the obvatia logger.
 */
package obvatia.util;

import java.util.logging.*;

public final class ExceptionHandler {

  public static void addToLog(String message) {
    Logger.getLogger("obvatia").severe(message);
  }
}
