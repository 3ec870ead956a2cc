/*
 * Base for OK/Cancel selection dialogs: the constructor has the subclass build mainPanel, places
 * it above a row holding the two buttons, and wires the buttons. OK records ACTION_OK and closes
 * only when actionOk returns true; Cancel always closes. Closing restores the font captured at
 * creation, deselects the main frame's last toolbar button when the dialog was opened from the
 * menu, and disposes the dialog.
 */
package obvatia.forms;

import obvatia.bl.applicationaccess.*;
import obvatia.swing.*;

import java.awt.*;
import java.util.logging.*;

import javax.swing.*;

public abstract class ABSSelectionDialog extends JDialog {

  public static final int ACTION_OK = 1;
  protected JButton btnOk = new JButton(UIManager.getString("OptionPane.okButtonText"));
  protected JButton btnCancel = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
  protected ABSGridBagPanel mainPanel;
  protected int action;
  protected Font prevFont = ABSSettings.getFont();
  private final DTODialogInfo dialogInfo;
  private boolean formOpenedFromMenu;

  protected ABSSelectionDialog(DTODialogInfo dialogInfo, Frame owner) {
    super(owner);
    this.dialogInfo = dialogInfo;
    try {
      // This runs inside the superclass constructor, before any subclass field initializers. The
      // subclass must set mainPanel here, and any of its own fields set here need no initializer,
      // or they are reset afterwards. Checked exceptions are wrapped in IllegalStateException.
      initializeMainPanel();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    btnOk.addActionListener(e -> actionOkPressed());
    btnCancel.addActionListener(e -> actionCancel());
    JPanel buttons = new JPanel();
    buttons.add(btnOk);
    buttons.add(btnCancel);
    add(mainPanel, BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
  }

  public abstract void initializeMainPanel() throws Exception;

  public DTODialogInfo getDialogInfo() { return dialogInfo; }

  protected void debugUserAction(String userAction) {
    Logger.getLogger(getClass().getName()).fine(userAction);
  }

  public boolean isCallFromTS() { return false; }
  public boolean isFormOpenedFromMenu() { return formOpenedFromMenu; }
  public void setFormOpenedFromMenu(boolean formOpenedFromMenu) { this.formOpenedFromMenu = formOpenedFromMenu; }

  public boolean actionOk() {
    return true;
  }

  public void actionOkPressed() {
    debugUserAction("actionOkPressed");
    action = ACTION_OK;
    if (actionOk()) {
      close();
    }
  }

  public void actionCancel() {
    close();
  }

  private void close() {
    ABSSettings.setFont(prevFont);
    if (isFormOpenedFromMenu()) {
      MainFrame.getInstance().markButtonSelected(false);
    }
    dispose();
  }
}
