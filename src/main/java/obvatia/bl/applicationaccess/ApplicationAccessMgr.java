/*
 * Server operations used by the forms: genericCreate returns the new id, genericUpdate and
 * genericLoad work by id, and getTableList lists the audit tables.
 */
package obvatia.bl.applicationaccess;

import obvatia.bl.*;

import java.util.*;

public interface ApplicationAccessMgr {

  long genericCreate(PersistentObject po) throws Exception;

  void genericUpdate(PersistentObject po) throws Exception;

  <T extends PersistentObject> T genericLoad(long id, Class<T> type) throws Exception;

  List<A_Tablelist> getTableList() throws Exception;
}
