// Stand-in for the application server: records in memory, from the obvatia.data file, as copies.
package obvatia.appserver;

import obvatia.bl.*;
import obvatia.bl.applicationaccess.*;

import java.beans.*;
import java.io.*;
import java.util.*;

public class AppServerStub implements ApplicationAccessMgr {

  private final TreeMap<Long, PersistentObject> records = new TreeMap<>();

  @SuppressWarnings("unchecked")
  public AppServerStub() throws IOException {
    File data = new File(System.getProperty("obvatia.data", "stubs/appserver-data.xml"));
    if (data.exists()) {
      try (XMLDecoder decoder = new XMLDecoder(new FileInputStream(data))) {
        ((List<PersistentObject>) decoder.readObject()).forEach(po -> records.put(po.getID(), po));
      }
    }
  }

  @Override
  public long genericCreate(PersistentObject po) throws Exception {
    PersistentObject record = copy(po);
    record.setID(records.isEmpty() ? 1 : records.lastKey() + 1);
    records.put(record.getID(), record);
    return record.getID();
  }

  @Override
  public void genericUpdate(PersistentObject po) throws Exception {
    records.put(po.getID(), copy(po));
  }

  @Override
  public <T extends PersistentObject> T genericLoad(long id, Class<T> type) throws Exception {
    PersistentObject record = records.get(id);
    return type.isInstance(record) ? type.cast(copy(record)) : null;
  }

  @Override
  public List<A_Tablelist> getTableList() {
    return records.values().stream().map(po -> po.getClass().getSimpleName().toUpperCase()).distinct().sorted()
        .map(name -> {
          A_Tablelist table = new A_Tablelist();
          table.setTablename(name);
          return table;
        }).toList();
  }

  private static PersistentObject copy(PersistentObject po) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(po);
    }
    return (PersistentObject) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
  }
}
