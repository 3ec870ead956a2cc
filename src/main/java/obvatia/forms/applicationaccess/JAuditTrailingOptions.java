/*
 * Swing form for editing one A_Tablelist record, which holds audit-trail settings for a database
 * table. jbInit calls initialize to build the labelled fields, then lays them out on a grid panel.
 * mapObjectToScreen and mapScreenToObject copy data between the record and the fields, and both
 * branch on getMode() values 1 and 2. In mode 1 the table is picked from a combo box, and the pick
 * fills in an "A_" prefixed audit table name; in mode 2 a locked text field shows the stored name.
 * create, store and load pass the current object to the application access manager from
 * ProxyAppServer.
 */
package obvatia.forms.applicationaccess;

import obvatia.bl.PersistentObject;
import obvatia.bl.applicationaccess.A_Tablelist;
import obvatia.bl.applicationaccess.DTODialogInfo;
import obvatia.proxy.ProxyAppServer;
import obvatia.swing.ABSGridBagPanel;
import obvatia.swing.JABSNumberTextField;
import obvatia.swing.JABSPresentationObject;
import obvatia.swing.JABSStringTextField;
import obvatia.swing.JABSTextArea;
import obvatia.util.ABSResourceBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

public class JAuditTrailingOptions extends JABSPresentationObject {

  private ABSResourceBundle res;
  private JLabel lblTableName;
  private AuditTrailTableComboBox cmbTableName;
  private JABSStringTextField txtTableName;
  private JLabel lblATableName;
  private JABSStringTextField txtATableName;
  private JLabel lblTableDesc;
  private JABSStringTextField txtTableDesc;
  private JLabel lblHistoryDays;
  private JABSNumberTextField txtHistoryDays;
  private JLabel lblViewTxt;
  private JABSTextArea txtViewTxt;
  private JLabel lblExclude;
  private JABSStringTextField txtExclude;
  private JLabel lblDaysToKeep;
  private JABSNumberTextField txtDaysToKeep;
  A_Tablelist tableList ;

  public JAuditTrailingOptions(DTODialogInfo dialogInfo) {
    super(dialogInfo);
    // Starts with an empty A_Tablelist as the current object; create later sends this same object
    // and stamps the returned id on it.
    setCurrentObject(new A_Tablelist());
  }

  protected void initialize() {
    res = ABSResourceBundle.getBundle("AuditTrailMonitor_Res");

    // Table_Name
    lblTableName = new JLabel();
    lblTableName.setText(res.getString("lblTableName"));
    cmbTableName = AuditTrailTableComboBox.createComboBox(getDialogInfo());
    cmbTableName.setPreferredSize(ABSGridBagPanel.LONG_FIELD);
    // A JComboBox sends item events for both the deselected and the newly selected item, so this
    // may run twice per change; each run re-reads the current selection, so the result is the
    // same.
    cmbTableName.addItemListener((ItemEvent ev) -> {
      actionTableNameSelected();
    });

    cmbTableName.populateTableName();

    lblTableName.setLabelFor(cmbTableName);

    txtTableName = new JABSStringTextField();
    txtTableName.setNoOfChars(30);
    txtTableName.setPreferredSize(ABSGridBagPanel.MEDIUM_FIELD);
    // setLabelFor replaces the earlier link to the combo box, so the label now points to the text
    // field; mapObjectToScreen shows only one of the two at a time.
    lblTableName.setLabelFor(txtTableName);

    // A_Table_Name
    lblATableName = new JLabel();
    lblATableName.setText(res.getString("lblA_TableName"));
    txtATableName = new JABSStringTextField();
    txtATableName.setNoOfChars(30);
    // Typed audit table names are forced to uppercase.
    txtATableName.setUppercase(true);
    txtATableName.setPreferredSize(ABSGridBagPanel.MEDIUM_FIELD);
    lblATableName.setLabelFor(txtATableName);

    // Table_Desc
    lblTableDesc = new JLabel();
    lblTableDesc.setText(res.getString("lblTable_Desc"));
    txtTableDesc = new JABSStringTextField();
    txtTableDesc.setNoOfChars(30);
    txtTableDesc.setPreferredSize(ABSGridBagPanel.LONG_FIELD);
    lblTableDesc.setLabelFor(txtTableDesc);

    // History_Days
    lblHistoryDays = new JLabel();
    lblHistoryDays.setText(res.getString("lblHistory_Days"));
    txtHistoryDays = new JABSNumberTextField();
    txtHistoryDays.setPreferredSize(ABSGridBagPanel.SHORT_FIELD);
    // History days may be left empty, but any value given must be positive.
    txtHistoryDays.setNotNull(false);
    txtHistoryDays.setPositive(true);
    lblHistoryDays.setLabelFor(txtHistoryDays);

    // View_Txt 
    lblViewTxt = new JLabel();
    lblViewTxt.setText(res.getString("lblView_Txt"));
    txtViewTxt = new JABSTextArea(30, 30);
    txtViewTxt.setNoOfChars(1000);
    txtViewTxt.setPreferredSize(new Dimension(400, 120));
    lblViewTxt.setLabelFor(txtViewTxt);

    // Exclude 
    lblExclude = new JLabel();
    lblExclude.setText(res.getString("lblExclude"));
    txtExclude = new JABSStringTextField();
    txtExclude.setNoOfChars(100);
    txtExclude.setPreferredSize(ABSGridBagPanel.LONG_FIELD );
    lblExclude.setLabelFor(txtExclude);

    // Days_to_keep
    lblDaysToKeep = new JLabel();
    lblDaysToKeep.setText(res.getString("lblDays"));
    txtDaysToKeep = new JABSNumberTextField();
    txtDaysToKeep.setPreferredSize(ABSGridBagPanel.SHORT_FIELD);
    txtDaysToKeep.setPositive(true);
    lblDaysToKeep.setLabelFor(txtDaysToKeep);
  }

  @Override
  protected void jbInit() {
    initialize();

    ABSGridBagPanel gridBagPanel = new ABSGridBagPanel(getDialogInfo());

    gridBagPanel.addComponent(lblTableName, 1, 1);
    // The combo box and the text field share row 1, column 2; mapObjectToScreen hides one of them,
    // so they never appear together.
    gridBagPanel.addFilledComponent(cmbTableName, 1, 2);
    gridBagPanel.addFilledComponent(txtTableName, 1, 2);
    gridBagPanel.addComponent(lblATableName, 2, 1);
    gridBagPanel.addFilledComponent(txtATableName, 2, 2);
    gridBagPanel.addComponent(lblTableDesc, 5, 1);
    gridBagPanel.addComponent(txtTableDesc, 5, 2);

    gridBagPanel.addComponent(lblHistoryDays, 6, 1);
    gridBagPanel.addComponent(txtHistoryDays, 6, 2);

    gridBagPanel.addComponent(lblViewTxt, 7, 1, 1, 1);
    // Adding text area - Scroll pane
    JScrollPane scrollPaneBody = new JScrollPane(txtViewTxt);
    scrollPaneBody.setPreferredSize(new Dimension(400, 100));
    gridBagPanel.addFilledComponent(scrollPaneBody, 7, 2, 5, 1, GridBagConstraints.BOTH);

    gridBagPanel.addComponent(lblExclude, 8, 1);
    gridBagPanel.addFilledComponent(txtExclude, 8, 2, 2, 1, GridBagConstraints.BOTH);
    gridBagPanel.addComponent(lblDaysToKeep, 9, 1);
    gridBagPanel.addComponent(txtDaysToKeep, 9, 2);

    setLayout(new BorderLayout());
    add(gridBagPanel, BorderLayout.CENTER);
  }

  @Override
  protected void mapScreenToObject(PersistentObject po) {

    A_Tablelist tablelist = (A_Tablelist) po;
    // Mode 1 takes the table name from the selected combo item and marks the record with processed
    // 0. Mode 2 marks it with processed 1.
    if (getMode() == 1) {
      A_Tablelist table = (A_Tablelist) cmbTableName.getSelectedItem();
      tablelist.setTablename(table.getTablename());
      tablelist.setProcessed(0L);

    } else if (getMode() == 2) {

      tablelist.setA_tablename(txtTableName.getText());
      tablelist.setProcessed(1L);

    }
     // These fields are written in every mode, after the mode-specific branch, so they overwrite
     // anything set above. The number fields are cast down to int for the record.
     tablelist.setA_tablename(txtATableName.getText());
     tablelist.setTable_Desc(txtTableDesc.getText());
     tablelist.setHistory_Days((int) txtHistoryDays.getValue());
     tablelist.setView_Txt(txtViewTxt.getText());
     tablelist.setEclude_a_client_id(txtExclude.getText());
     tablelist.setDays_to_keep((int) txtDaysToKeep.getValue());
  }

  @Override
  protected void mapObjectToScreen(PersistentObject po) {

    A_Tablelist tablelist = (A_Tablelist) po;

    // Mode 2 hides the combo box, shows the stored table name read-only, locks the audit table
    // name and loads both day counts.
    if (getMode() == 2) {
      cmbTableName.setVisible(false);
      txtTableName.setVisible(true);
      txtTableName.setText(tablelist.getTablename());
      txtTableName.setEnabled(false);
      txtATableName.setEnabled(false);
      txtHistoryDays.setValue(tablelist.getHistory_Days());
      txtDaysToKeep.setValue(tablelist.getDays_to_keep());
    } else if (getMode() == 1) {

      // Mode 1 shows the combo box and makes a selection required. It also defaults history days
      // to 7; days to keep is not set on this path.
      txtATableName.setEnabled(true);
      cmbTableName.setVisible(true);
       cmbTableName.setNotNull(true);
      txtTableName.setVisible(false);
      txtHistoryDays.setValue(7L);
    }

    // These text fields are filled from the record in every mode.
    txtTableName.setText(tablelist.getTablename());
    txtATableName.setText(tablelist.getA_tablename());
    txtATableName.setText(tablelist.getA_tablename());
    txtTableDesc.setText(tablelist.getTable_Desc());
    txtViewTxt.setText(tablelist.getView_Txt());
    txtExclude.setText(tablelist.getEclude_a_client_id());
  }

  /**
   * Derives the audit table name from the combo selection. For example, picking a table named
   * ORDERS gives A_ORDERS and locks the field against edits; no selection clears the field
   * instead.
   */
  private void actionTableNameSelected() {
    A_Tablelist table = (A_Tablelist) cmbTableName.getSelectedItem();
    if (table != null) {
      txtATableName.setText("A_" + table.getTablename());
      txtATableName.setEnabled(false);

    } else {
      cmbTableName.setSelectedItem(null);
      txtATableName.clearField();

    }

  }

  @Override
  public void create() throws Exception {
    A_Tablelist tablelist = (A_Tablelist) getCurrentObject();

    // genericCreate returns the new record's id. It is stored on the same current object, so a
    // later store updates that record.
    long id = ProxyAppServer.getInstance().getApplicationAccessMgr(getDialogInfo()).genericCreate(getCurrentObject());

    tablelist.setID(id);
  }

  @Override
  public void store() throws Exception {
    // Sends the current object, already filled by mapScreenToObject, for update under its existing
    // id.
    ProxyAppServer.getInstance().getApplicationAccessMgr(getDialogInfo()).genericUpdate(getCurrentObject());
  }

  @Override
  public PersistentObject load(long id) throws Exception {
    // Fetches the record with the given id, typed as A_Tablelist, for mapObjectToScreen to
    // display.
    return ProxyAppServer.getInstance().getApplicationAccessMgr(getDialogInfo()).genericLoad(id, A_Tablelist.class);
  }

}
