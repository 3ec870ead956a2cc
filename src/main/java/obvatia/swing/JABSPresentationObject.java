/*
 * Base panel for editing one PersistentObject: mode 1 is a new object and mode 2 a loaded one.
 * open loads by id and switches to mode 2. save copies the screen into the object, creates or
 * stores it by mode, then redisplays it in mode 2. checkFields validates the panel before saving.
 */
package obvatia.swing;

import obvatia.bl.*;
import obvatia.bl.applicationaccess.*;

import java.awt.*;

import javax.swing.*;

public abstract class JABSPresentationObject extends JPanel {

  private final DTODialogInfo dialogInfo;
  private PersistentObject currentObject;
  private int mode = 1;

  protected JABSPresentationObject(DTODialogInfo dialogInfo) {
    this.dialogInfo = dialogInfo;
    // Runs during construction, before subclass field initializers.
    jbInit();
  }

  public DTODialogInfo getDialogInfo() { return dialogInfo; }
  public int getMode() { return mode; }
  public PersistentObject getCurrentObject() { return currentObject; }
  public void setCurrentObject(PersistentObject currentObject) { this.currentObject = currentObject; }

  protected abstract void jbInit();
  protected abstract void mapScreenToObject(PersistentObject po);
  protected abstract void mapObjectToScreen(PersistentObject po);
  public abstract void create() throws Exception;
  public abstract void store() throws Exception;
  public abstract PersistentObject load(long id) throws Exception;

  public void showObject(int mode) {
    this.mode = mode;
    mapObjectToScreen(currentObject);
  }

  public boolean open(long id) throws Exception {
    PersistentObject po = load(id);
    if (po != null) {
      currentObject = po;
      showObject(2);
    }
    return po != null;
  }

  public String checkFields() {
    return checkFields(this);
  }

  private static String checkFields(Container container) {
    // Searches depth-first through nested containers, and the first message found wins.
    for (Component component : container.getComponents()) {
      String message = component instanceof JABSField field ? field.checkValue()
          : component instanceof Container child ? checkFields(child) : null;
      if (message != null) {
        // A label linked with JLabel.setLabelFor prefixes the message, giving for example Days to
        // keep: a value is required.
        return ((JComponent) component).getClientProperty("labeledBy") instanceof JLabel label
            ? label.getText() + ": " + message : message;
      }
    }
    return null;
  }

  public void save() throws Exception {
    mapScreenToObject(currentObject);
    if (mode == 1) {
      create();
    } else {
      store();
    }
    showObject(2);
  }
}
