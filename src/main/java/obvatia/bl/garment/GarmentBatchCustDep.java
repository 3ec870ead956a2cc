/*
 * One box of a garment batch, holding its box number and the number of the packing note it belongs
 * to, wrapped in ABSNumber.
 */
package obvatia.bl.garment;

import obvatia.bl.*;
import obvatia.util.*;

public class GarmentBatchCustDep extends PersistentObject {

  private final ABSNumber packingNoteNumber;
  private final int boxNumber;

  public GarmentBatchCustDep(long packingNoteNumber, int boxNumber) {
    this.packingNoteNumber = new ABSNumber(packingNoteNumber);
    this.boxNumber = boxNumber;
  }

  public ABSNumber getPackingNoteNumber() { return packingNoteNumber; }
  public int getBoxNumber() { return boxNumber; }
}
