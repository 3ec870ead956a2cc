/*
 * Tests for the audit trailing options panel against the server from ProxyAppServer. They cover
 * creating a new entry, the field checks with their label prefixes, the character limit, and
 * opening and storing an existing entry. Private fields are read by reflection and typed into.
 */
package obvatia.forms.applicationaccess;

import static org.junit.jupiter.api.Assertions.*;

import obvatia.bl.applicationaccess.*;
import obvatia.proxy.*;

import javax.swing.*;
import javax.swing.text.*;

import org.junit.jupiter.api.*;

class JAuditTrailingOptionsTest {

  private final ApplicationAccessMgr server = ProxyAppServer.getInstance().getApplicationAccessMgr(null);
  private final JAuditTrailingOptions form = new JAuditTrailingOptions(new DTODialogInfo());

  private Object component(String name) throws Exception {
    var field = JAuditTrailingOptions.class.getDeclaredField(name);
    field.setAccessible(true);
    return field.get(form);
  }

  /**
   * Replaces the whole text through the selection, as typing would, so the document's insert
   * limits apply; null only fetches the field.
   */
  private JTextComponent field(String name, String typed) throws Exception {
    JTextComponent field = (JTextComponent) component(name);
    if (typed != null) {
      field.selectAll();
      field.replaceSelection(typed);
    }
    return field;
  }

  private void chooseLastTable() throws Exception {
    form.showObject(1);
    // A new entry fails its checks first because no table is chosen.
    assertEquals("Choose a table", form.checkFields());
    JComboBox<?> combo = (JComboBox<?>) component("cmbTableName");
    combo.setSelectedIndex(combo.getItemCount() - 1);
  }

  @Test
  void newEntryTakesTheAuditNameOfTheChosenTableAndIsCreated() throws Exception {
    chooseLastTable();
    JTextComponent auditName = field("txtATableName", null);
    // Choosing the table fills the disabled audit name field.
    assertEquals("A_GARMENTBATCH", auditName.getText());
    assertFalse(auditName.isEnabled());
    field("txtDaysToKeep", "30");
    form.save();
    A_Tablelist entry = server.genericLoad(form.getCurrentObject().getID(), A_Tablelist.class);
    // Expects the stored row to hold the chosen table, its audit name, 7 history days, the typed
    // 30 days to keep and processed 0.
    assertEquals("GARMENTBATCH A_GARMENTBATCH 7 30 0", entry.getTablename() + " " + entry.getA_tablename() + " "
        + entry.getHistory_Days() + " " + entry.getDays_to_keep() + " " + entry.getProcessed());
  }

  @Test
  void checksNameTheRefusedFieldAndTypingKeepsTheCharacterLimit() throws Exception {
    chooseLastTable();
    assertEquals("Days to keep: a value is required", form.checkFields());
    field("txtDaysToKeep", "30");
    field("txtHistoryDays", "0");
    assertEquals("History days: must be above 0", form.checkFields());
    // Text that does not parse gives the number message instead of the range message.
    field("txtHistoryDays", "1x");
    assertEquals("History days: not a whole number", form.checkFields());
    // History days may be left blank, so all checks now pass.
    field("txtHistoryDays", "");
    assertNull(form.checkFields());
    // 120 typed characters are cut down to the limit of 100.
    assertEquals(100, field("txtExclude", "x".repeat(120)).getText().length());
  }

  @Test
  void openedEntryShowsItsValuesAndStoresChanges() throws Exception {
    A_Tablelist entry = new A_Tablelist();
    entry.setTablename("CUSTOMER");
    entry.setDays_to_keep(5);
    long id = server.genericCreate(entry);
    // -1 matches no entry, so open returns false.
    assertFalse(form.open(-1));
    assertTrue(form.open(id));
    JTextComponent table = field("txtTableName", null);
    assertFalse(table.isEnabled());
    assertEquals("CUSTOMER 5", table.getText() + " " + field("txtDaysToKeep", null).getText());
    field("txtDaysToKeep", "9");
    form.save();
    entry = server.genericLoad(id, A_Tablelist.class);
    // The stored row keeps the edited days, and the test expects processed to be 1.
    assertEquals("9 1", entry.getDays_to_keep() + " " + entry.getProcessed());
  }
}
