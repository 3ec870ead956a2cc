/*
 * Immutable packing note linking a note number to its customer, department and distribution point;
 * printDeliveryNotes prints one delivery note per packing note.
 */
package obvatia.bl.delivery;

import obvatia.bl.*;
import obvatia.bl.customer.*;

public class PackingNote extends PersistentObject {

  /**
   * Compared with the packing note number of each GarmentBatchCustDep to find the boxes that
   * belong to this note.
   */
  private final long noteNumber;
  private final Customer customer;
  private final Department department;
  private final DistributionPoint distributionPoint;

  public PackingNote(long noteNumber, Customer customer, Department department, DistributionPoint distributionPoint) {
    this.noteNumber = noteNumber;
    this.customer = customer;
    this.department = department;
    this.distributionPoint = distributionPoint;
  }

  public long getNoteNumber() { return noteNumber; }
  public Customer getCustomer() { return customer; }
  public Department getDepartment() { return department; }
  public DistributionPoint getDistributionPoint() { return distributionPoint; }
}
