/*
 * Serializable base for every stored object, holding its long id.
 */
package obvatia.bl;

import java.io.*;

public abstract class PersistentObject implements Serializable {

  private long id;

  public long getID() { return id; }
  public void setID(long id) { this.id = id; }
}
