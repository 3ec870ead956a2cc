/*
 * Immutable set of options handed to the delivery note sort form: the box number, whether box
 * notes and stickers print, the screen mode, the colli count, the calling form name and the
 * garment batch id.
 */
package obvatia.dto.scan;

public class DTOSortDeliveryNotes {

  private final int boxNumber;
  private final boolean printBoxDeliveryNotes;
  private final int screenMode;
  private final boolean printSticker;
  private final int noOfColli;
  private final String calledFromForm;
  private final long garmentBatchId;

  /**
   * OutscanMakeDeliveryNoteForm.actionOk passes box number 0, screen mode 0 and an empty form
   * name, and takes the print flags and colli count from ABSScanSettings.
   */
  public DTOSortDeliveryNotes(int boxNumber, boolean printBoxDeliveryNotes, int screenMode, boolean printSticker,
      int noOfColli, String calledFromForm, long garmentBatchId) {
    this.boxNumber = boxNumber;
    this.printBoxDeliveryNotes = printBoxDeliveryNotes;
    this.screenMode = screenMode;
    this.printSticker = printSticker;
    this.noOfColli = noOfColli;
    this.calledFromForm = calledFromForm;
    this.garmentBatchId = garmentBatchId;
  }

  public int getBoxNumber() { return boxNumber; }
  public boolean isPrintBoxDeliveryNotes() { return printBoxDeliveryNotes; }
  public int getScreenMode() { return screenMode; }
  public boolean isPrintSticker() { return printSticker; }
  public int getNoOfColli() { return noOfColli; }
  public String getCalledFromForm() { return calledFromForm; }
  public long getGarmentBatchId() { return garmentBatchId; }
}
