/*
 * Immutable department whose number and description are printed together as one line on each
 * delivery note.
 */
package obvatia.bl.customer;

import obvatia.bl.*;

public class Department extends PersistentObject {

  private final long number;
  private final String description;

  public Department(long number, String description) {
    this.number = number;
    this.description = description;
  }

  public long getNumber() { return number; }
  public String getDescription() { return description; }
}
