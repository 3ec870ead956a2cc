/*
 * Main window with a toolbar of toggle buttons: one edits a new audit trailing options entry, one
 * opens an existing entry by id, and one shows the delivery note dialog. Each click keeps its
 * button selected until the action ends, or until the opened dialog closes and calls
 * markButtonSelected(false). Audit entries are edited in a repeating confirm dialog that saves on
 * each valid OK.
 */
package obvatia.forms;

import obvatia.bl.applicationaccess.*;
import obvatia.forms.applicationaccess.*;
import obvatia.forms.scan.*;
import obvatia.swing.*;
import obvatia.util.*;

import java.awt.*;

import javax.swing.*;

public class MainFrame extends JFrame {

  private static MainFrame instance;
  private final DTODialogInfo dialogInfo = new DTODialogInfo();
  private final ABSResourceBundle auditRes = ABSResourceBundle.getBundle("AuditTrailMonitor_Res");
  private final JToolBar toolBar = new JToolBar();
  private AbstractButton lastButton;
  private Window lastDlg;

  private MainFrame() {
    super(ABSResourceBundle.getBundle("ABS_Res").getString("titleMainFrame"));
    addButton(auditRes.getString("btnNewAuditTrailingOptions"), () -> {
      JAuditTrailingOptions options = new JAuditTrailingOptions(dialogInfo);
      options.showObject(1);
      edit(options);
      markButtonSelected(false);
    });
    addButton(auditRes.getString("btnOpenAuditTrailingOptions"), () -> {
      // Null means the user cancelled, so nothing opens; a non-numeric id throws inside the try
      // and is reported by fail.
      String id = JOptionPane.showInputDialog(this, auditRes.getString("msgId"));
      JAuditTrailingOptions options = new JAuditTrailingOptions(dialogInfo);
      try {
        if (id != null && !options.open(Long.parseLong(id.trim()))) {
          JOptionPane.showMessageDialog(this, auditRes.getString("msgNotFound"));
        } else if (id != null) {
          edit(options);
        }
      } catch (Exception e) {
        fail(e);
      }
      markButtonSelected(false);
    });
    addButton(ABSResourceBundle.getBundle("OutscanForm_Res").getString("btnMakeDeliveryNotes"), () -> {
      OutscanMakeDeliveryNoteForm form = new OutscanMakeDeliveryNoteForm(dialogInfo, this);
      form.setFormOpenedFromMenu(true);
      // Remembered so that disposeLastDlg can close it later.
      lastDlg = form;
      form.pack();
      form.setLocationRelativeTo(this);
      form.setVisible(true);
    });
    add(toolBar, BorderLayout.NORTH);
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    setSize(640, 400);
  }

  /**
   * Created on first call; ABSSelectionDialog reaches the frame through this when it closes.
   */
  public static MainFrame getInstance() {
    if (instance == null) {
      instance = new MainFrame();
    }
    return instance;
  }

  public static void main(String[] args) {
    SwingUtilities.invokeLater(() -> getInstance().setVisible(true));
  }

  private void addButton(String text, Runnable action) {
    JToggleButton button = new JToggleButton(text);
    // Forcing the selection keeps a second click on an already selected toggle from switching it
    // off.
    button.addActionListener(e -> {
      lastButton = button;
      button.setSelected(true);
      action.run();
    });
    toolBar.add(button);
  }

  /**
   * Needs a toolbar click first, since lastButton starts out null.
   */
  public void markButtonSelected(boolean selected) {
    lastButton.setSelected(selected);
  }

  public void disposeLastDlg() {
    lastDlg.dispose();
  }

  private void edit(JABSPresentationObject po) {
    String title = auditRes.getString("titleAuditTrailingOptions");
    // The dialog reopens after every OK, whether the fields were refused, saved or failed, and the
    // loop ends only on Cancel or close. In mode 2 the title adds the entry id. Because save
    // switches a new entry to mode 2, the title shows the new id after the first save.
    while (JOptionPane.showConfirmDialog(this, po, po.getMode() == 2 ? title + " " + po.getCurrentObject().getID() : title,
        JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
      try {
        String message = po.checkFields();
        if (message != null) {
          JOptionPane.showMessageDialog(this, message);
        } else {
          po.save();
        }
      } catch (Exception e) {
        fail(e);
      }
    }
  }

  private void fail(Exception e) {
    ExceptionHandler.addToLog(e.getMessage());
    JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
  }
}
