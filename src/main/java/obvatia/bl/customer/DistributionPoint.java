/*
 * Immutable distribution point whose number and description are printed together on the delivery
 * note under the consumption point label.
 */
package obvatia.bl.customer;

import obvatia.bl.*;

public class DistributionPoint extends PersistentObject {

  private final long distributionPointNumber;
  private final String description;

  public DistributionPoint(long distributionPointNumber, String description) {
    this.distributionPointNumber = distributionPointNumber;
    this.description = description;
  }

  public long getDistributionPointNumber() { return distributionPointNumber; }
  public String getDescription() { return description; }
}
