/*
 * Combo box of audit trail tables loaded from the server, with an empty first choice and a check
 * that a table is selected.
 */
package obvatia.forms.applicationaccess;

import obvatia.bl.applicationaccess.*;
import obvatia.proxy.*;
import obvatia.swing.*;
import obvatia.util.*;

import javax.swing.*;

public class AuditTrailTableComboBox extends JComboBox<A_Tablelist> implements JABSField {

  private final DTODialogInfo dialogInfo;
  private boolean notNull;

  private AuditTrailTableComboBox(DTODialogInfo dialogInfo) {
    this.dialogInfo = dialogInfo;
  }

  public static AuditTrailTableComboBox createComboBox(DTODialogInfo dialogInfo) {
    return new AuditTrailTableComboBox(dialogInfo);
  }

  public void populateTableName() {
    // The null entry comes first so that no table is a choice. If loading fails it is the only
    // entry, and the error is only logged. Calling this again adds all the items once more.
    addItem(null);
    try {
      ProxyAppServer.getInstance().getApplicationAccessMgr(dialogInfo).getTableList().forEach(this::addItem);
    } catch (Exception e) {
      ExceptionHandler.addToLog(e.getMessage());
    }
  }

  public void setNotNull(boolean notNull) { this.notNull = notNull; }

  @Override
  public String checkValue() {
    return notNull && getSelectedItem() == null
        ? ABSResourceBundle.getBundle("AuditTrailMonitor_Res").getString("msgNoTable") : null;
  }
}
