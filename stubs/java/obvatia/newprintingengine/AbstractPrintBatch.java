// Stand-in for a print batch: each printer appends the documents to <printer>.txt in the spool.
package obvatia.newprintingengine;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public abstract class AbstractPrintBatch {

  private final Set<String> printers;

  protected AbstractPrintBatch(Set<String> printers) {
    this.printers = printers;
  }

  public void print(String document) {
    try {
      Path spool = Files.createDirectories(Path.of(System.getProperty("obvatia.spool", "print")));
      for (String printer : printers) {
        Files.writeString(spool.resolve(printer + ".txt"), document + "\n", StandardOpenOption.CREATE,
            StandardOpenOption.APPEND);
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
