/*
 * Garment batch holding packing notes, the boxes packed for them and a closed flag, which
 * closeGarmentBatch sets before updating the batch on the server.
 */
package obvatia.bl.garment;

import obvatia.bl.*;
import obvatia.bl.delivery.*;

import java.util.*;

public class GarmentBatch extends PersistentObject {

  private final ArrayList<PackingNote> notes;
  private final List<GarmentBatchCustDep> boxes;
  private boolean closed;

  public GarmentBatch(PackingNote[] notes, GarmentBatchCustDep[] boxes) {
    // List.of rejects null arrays and null elements; the copies are modifiable lists, and both
    // getters hand them out directly.
    this.notes = new ArrayList<>(List.of(notes));
    this.boxes = new ArrayList<>(List.of(boxes));
  }

  public ArrayList<PackingNote> getNotes() { return notes; }
  public List<GarmentBatchCustDep> getBoxes() { return boxes; }
  public boolean isClosed() { return closed; }
  public void setClosed(boolean closed) { this.closed = closed; }
}
