/*
 * Immutable customer whose number and name are printed on its delivery notes.
 */
package obvatia.bl.customer;

import obvatia.bl.*;

public class Customer extends PersistentObject {

  private final long number;
  private final String name;
  /**
   * When true, printDeliveryNotes skips this customer's delivery note but still prints its box
   * notes and stickers.
   */
  private final boolean suppressPrintDelNoteBatch;

  public Customer(long number, String name, boolean suppressPrintDelNoteBatch) {
    this.number = number;
    this.name = name;
    this.suppressPrintDelNoteBatch = suppressPrintDelNoteBatch;
  }

  public long getNumber() { return number; }
  public String getName() { return name; }
  public boolean isSuppressPrintDelNoteBatch() { return suppressPrintDelNoteBatch; }
}
