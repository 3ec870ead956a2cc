/*
 * Dialog that asks for a garment batch number, loads that batch, and opens the sort form with its
 * notes, its boxes and print options from ABSScanSettings. closeGarmentBatch prints delivery
 * notes, marks the batch closed and updates it on the server. The static helpers do the printing.
 * For each packing note they print a delivery note, its box notes and its stickers, sending each
 * one to a single printer, to a batch over several printers, or to preview.
 */
package obvatia.forms.scan;

import obvatia.bl.applicationaccess.*;
import obvatia.bl.delivery.*;
import obvatia.bl.garment.*;
import obvatia.dto.scan.*;
import obvatia.forms.*;
import obvatia.newprintingengine.*;
import obvatia.proxy.*;
import obvatia.scan.*;
import obvatia.swing.*;
import obvatia.util.*;

import java.awt.Frame;
import java.util.*;

import javax.swing.*;

public class OutscanMakeDeliveryNoteForm extends ABSSelectionDialog {
	/**
	 * Set in initializeMainPanel, which runs inside the superclass constructor; having no
	 * initializer keeps that value after super returns.
	 */
	private transient ABSResourceBundle res;
	protected JABSNumberTextField txtGarmentBatch;
	private GarmentBatch garmentBatch;

	public OutscanMakeDeliveryNoteForm(DTODialogInfo dialogInfo, Frame f) {
		super(dialogInfo, f);
		setTitle(res.getString("btnMakeDeliveryNotes"));
	}

	@Override
	public void initializeMainPanel() throws Exception {
		res = ABSResourceBundle.getBundle("OutscanForm_Res");
		JLabel lblGarmentBatch = new JLabel(res.getString("lblGarmentBatch"));
		txtGarmentBatch = new JABSNumberTextField();
		txtGarmentBatch.setPreferredSize(ABSGridBagPanel.SHORT_FIELD);
		mainPanel = new ABSGridBagPanel(getDialogInfo());
		mainPanel.addComponent(lblGarmentBatch, 1, 1);
		mainPanel.addComponent(txtGarmentBatch, 1, 2);
	}

	@Override
	public boolean actionOk() {
		try {
			// An empty field gives id 0. Load errors are only logged, and the null check below
			// then decides.
			garmentBatch = ProxyAppServer.getInstance().getApplicationAccessMgr(getDialogInfo())
					.genericLoad(txtGarmentBatch.getValue(), GarmentBatch.class);
		} catch (Exception e) {
			ExceptionHandler.addToLog(e.getMessage());
		}
		if (garmentBatch == null) {
			JOptionPane.showMessageDialog(this, res.getString("msgNoGarmentBatch"));
			// Returning false keeps this dialog open for another number.
			return false;
		}
		new OutScanSortDeliveryNotesForm(getDialogInfo(), garmentBatch.getNotes(), new DTOSortDeliveryNotes(0,
				ABSScanSettings.isPrintBoxDeliveryNotes(), 0, ABSScanSettings.isPrintSticker(), ABSScanSettings.getNoOfColli(),
				"", garmentBatch.getID()), garmentBatch.getBoxes(), this).setVisible(true);
		return true;
	}

	public void closeGarmentBatch(boolean printAll) throws Exception {
		// Copied so that removeIf leaves the batch's own list untouched. Notes stay only when
		// printAll is true and some box carries their note number. With printAll false the list
		// ends up empty and nothing prints, but the batch is still closed and updated.
		ArrayList<PackingNote> notes = new ArrayList<PackingNote>(garmentBatch.getNotes());
		notes.removeIf(note -> !printAll || garmentBatch.getBoxes().stream()
				.noneMatch(box -> box.getPackingNoteNumber().getNumberValue() == note.getNoteNumber()));
		printDeliveryNotes(notes, garmentBatch.getBoxes(), ABSScanSettings.isPrintBoxDeliveryNotes(), false, false, 0,
				ABSScanSettings.isPrintSticker(), ABSScanSettings.getNoOfColli(), "", garmentBatch.getID(), true, null,
				getDialogInfo(), 0);
		garmentBatch.setClosed(true);
		ProxyAppServer.getInstance().getApplicationAccessMgr(getDialogInfo()).genericUpdate(garmentBatch);
	}

	/**
	 * Returns {printers, preview}: a single configured name comes back as a String, otherwise as a
	 * LinkedHashSet that keeps the order and drops duplicates. For example, Printer1 gives
	 * "Printer1", and P1,P2,P1 gives the set [P1, P2].
	 */
	public static Object[] getPrinterNameForOnePrintJob() {
		String[] printers = ABSScanSettings.getPrinters();
		return new Object[] { printers.length == 1 ? printers[0] : new LinkedHashSet<>(List.of(printers)),
				ABSScanSettings.isPreview() };
	}

	public static void printBoxDeliveryNote(long garmentBatchId, DTODialogInfo dialogInfo, ABSResourceBundle res,
			AbstractPrintBatch batch, boolean preview, int boxNumber) {
		print(batch, preview, res.getString("titleBoxDeliveryNote") + "\n" + line(res, "lblGarmentBatch", garmentBatchId)
				+ line(res, "lblBoxNumber", boxNumber));
	}

	public static void printDeliveryNotes(ArrayList<PackingNote> notes, List<GarmentBatchCustDep> boxes,
			boolean printBoxDeliveryNotes, boolean b, boolean suppressPrintDelNoteBatch, int screenMode,
			boolean printSticker, int noOfColli, String calledFromForm, long garmentBatchId, boolean b2, Frame frame,
			DTODialogInfo dialogInfo, int boxNumber) {
		ABSResourceBundle res = ABSResourceBundle.getBundle("OutscanForm_Res");
		Object[] printersPreview = getPrinterNameForOnePrintJob();
		boolean preview = (Boolean) printersPreview[1];
		// No batch is started when previewing, since print never uses it then.
		AbstractPrintBatch batch = preview ? null : printersPreview[0] instanceof String printer
				? PrintingEngineManager.getInstance().startOnePrintJobBatch(printer, "GeneratePackingNote")
				: PrintingEngineManager.getInstance().startBatch((LinkedHashSet) printersPreview[0]);
		for (PackingNote note : notes) {
			// Checked before the department and distribution point are read, so the note of a
			// suppressed customer may lack them.
			if (!note.getCustomer().isSuppressPrintDelNoteBatch()) {
				print(batch, preview, res.getString("titleDeliveryNote") + "\n" + line(res, "lblNoteNumber", note.getNoteNumber())
						+ line(res, "lblCustomer_Text", note.getCustomer().getNumber() + " " + note.getCustomer().getName())
						+ line(res, "lblDepartment_Text", note.getDepartment().getNumber() + " " + note.getDepartment().getDescription())
						+ line(res, "lblConsumptionPoint", note.getDistributionPoint().getDistributionPointNumber() + " "
								+ note.getDistributionPoint().getDescription()));
			}
			for (GarmentBatchCustDep box : boxes) {
				// Box notes print for boxes whose packing note number equals this note's number;
				// boxNumber 0 means every such box, otherwise only that one box.
				if (printBoxDeliveryNotes && box.getPackingNoteNumber().getNumberValue() == note.getNoteNumber()
						&& (boxNumber == 0 || box.getBoxNumber() == boxNumber)) {
					printBoxDeliveryNote(garmentBatchId, dialogInfo, res, batch, preview, box.getBoxNumber());
				}
			}
			// One sticker per collo: with noOfColli 2 and note 1001 the values are 1/2 1001 and
			// 2/2 1001. Nothing prints when printSticker is false or noOfColli is below 1.
			for (int i = 1; printSticker && i <= noOfColli; i++) {
				print(batch, preview, line(res, "titleSticker", i + "/" + noOfColli + " " + note.getNoteNumber()));
			}
		}
	}

	/**
	 * Builds one line: the bundle text for the key, a space, the value, then a newline.
	 */
	private static String line(ABSResourceBundle res, String key, Object value) {
		return res.getString(key) + " " + value + "\n";
	}

	/**
	 * Preview shows each document on its own; otherwise the document goes to the open batch.
	 */
	private static void print(AbstractPrintBatch batch, boolean preview, String document) {
		if (preview) {
			PrintingEngineManager.getInstance().preview(document);
		} else {
			batch.print(document);
		}
	}
}
