/*
 * Stored settings row for one table in the audit trail list: the table name, its audit table name,
 * a description, history days, view text, an exclusion value, days to keep and a processed
 * counter. It has plain getters and setters only, and its ID comes from PersistentObject.
 */
package obvatia.bl.applicationaccess;

import obvatia.bl.*;

public class A_Tablelist extends PersistentObject {

  private String tablename;
  private String a_tablename;
  private String table_Desc;
  private int history_Days;
  private String view_Txt;
  private String eclude_a_client_id;
  private int days_to_keep;
  private long processed;

  public String getTablename() { return tablename; }
  public void setTablename(String tablename) { this.tablename = tablename; }
  public String getA_tablename() { return a_tablename; }
  public void setA_tablename(String a_tablename) { this.a_tablename = a_tablename; }
  public String getTable_Desc() { return table_Desc; }
  public void setTable_Desc(String table_Desc) { this.table_Desc = table_Desc; }
  public int getHistory_Days() { return history_Days; }
  public void setHistory_Days(int history_Days) { this.history_Days = history_Days; }
  public String getView_Txt() { return view_Txt; }
  public void setView_Txt(String view_Txt) { this.view_Txt = view_Txt; }
  public String getEclude_a_client_id() { return eclude_a_client_id; }
  public void setEclude_a_client_id(String eclude_a_client_id) { this.eclude_a_client_id = eclude_a_client_id; }
  public int getDays_to_keep() { return days_to_keep; }
  public void setDays_to_keep(int days_to_keep) { this.days_to_keep = days_to_keep; }
  public long getProcessed() { return processed; }
  public void setProcessed(long processed) { this.processed = processed; }

  /**
   * Returns the table name, so a JComboBox, which renders its items with toString, lists each
   * entry by that name.
   */
  @Override
  public String toString() { return tablename; }
}
