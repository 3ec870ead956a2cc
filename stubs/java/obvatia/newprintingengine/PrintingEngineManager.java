// Stand-in for the printing engine: printers are files in the obvatia.spool folder, preview a dialog.
package obvatia.newprintingengine;

import java.util.*;

import javax.swing.*;

public class PrintingEngineManager {

  private static final PrintingEngineManager INSTANCE = new PrintingEngineManager();

  public static PrintingEngineManager getInstance() { return INSTANCE; }

  public AbstractPrintBatch startOnePrintJobBatch(String printer, String jobName) {
    return startBatch(new LinkedHashSet<>(List.of(printer)));
  }

  public AbstractPrintBatch startBatch(LinkedHashSet<String> printers) {
    return new AbstractPrintBatch(printers) {
    };
  }

  public void preview(String document) {
    JOptionPane.showMessageDialog(null, new JTextArea(document));
  }
}
