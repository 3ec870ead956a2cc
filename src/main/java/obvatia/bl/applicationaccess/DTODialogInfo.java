/*
 * Serializable holder without fields, passed to dialogs, panels and server lookups.
 */
package obvatia.bl.applicationaccess;

import java.io.*;

public class DTODialogInfo implements Serializable {
}
