/*
 * Steps through the boxes of a garment batch one at a time in a modal dialog. For the front box it
 * shows the box number and the packing note, customer, department and consumption point of the
 * matching note. Each OK press prints for that box, removes it from the shared boxes list and
 * loads the next box onto the screen. The first box of a note number gets the full delivery note
 * print, and later boxes of the same note get only a box delivery note. When the list runs empty,
 * or on the cancel button, the parent form's garment batch is closed.
 */
package obvatia.forms.scan;

import obvatia.bl.applicationaccess.DTODialogInfo;
import obvatia.bl.delivery.PackingNote;
import obvatia.bl.garment.GarmentBatchCustDep;
import obvatia.dto.scan.DTOSortDeliveryNotes;
import obvatia.forms.ABSSelectionDialog;
import obvatia.forms.MainFrame;
import obvatia.newprintingengine.AbstractPrintBatch;
import obvatia.newprintingengine.PrintingEngineManager;
import obvatia.scan.ABSScanSettings;
import obvatia.scan.JSortInfo;
import obvatia.swing.ABSGridBagPanel;
import obvatia.swing.ABSSettings;
import obvatia.swing.JABSRedisplayField;
import obvatia.util.ABSIconProvider;
import obvatia.util.ABSResourceBundle;
import obvatia.util.ExceptionHandler;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import javax.swing.JLabel;

public class OutScanSortDeliveryNotesForm extends ABSSelectionDialog {
	/**
	 * Loaded in initializeMainPanel. init and the print calls read it, so it must be set before
	 * either of them runs.
	 */
	private transient ABSResourceBundle res;
	protected JLabel lblBoxNumber;
	protected JSortInfo txtBoxNumber;
	protected JLabel lblNoteNumber;
	protected JABSRedisplayField txtNoteNumber;
	protected JLabel lblCustomer;
	protected JABSRedisplayField txtCustomer;
	protected JLabel lblDepartment;
	protected JABSRedisplayField txtDepartment;
	protected JLabel lblConsumptionPoint;
	protected JABSRedisplayField txtConsumptionPoint;
	/**
	 * Starts from the sort info and is overwritten by the front box once a matching note is found.
	 * It is also the box number given to printBoxDeliveryNote.
	 */
	int boxNumber;
	long noteNumber;
	long customerNumber;
	String customerName;
	long departmentNumber;
	String departmentDescription;
	long consumptionPointNumber;
	String consumptionPointDescription;
	boolean printBoxDeliveryNotes;
	int screenMode;
	boolean printSticker;
	int noOfColli;
	private String calledFromForm;
	long garmentBatchId;
	Frame frame;
	ArrayList<PackingNote> notes;
	/**
	 * The caller's list is kept by reference and shrunk in place by actionOkPressed. Its front
	 * element is always the box being handled.
	 */
	List<GarmentBatchCustDep> boxes;
	/**
	 * Holds note numbers already printed in full while this dialog is open. Entries are boxed
	 * Longs, so contains compares by value.
	 */
	ArrayList<Long> printedNotesNumbers;
	DTODialogInfo dialogInfo;
	/**
	 * closeGarmentBatch(true) is called on it when the last box is done or the dialog is
	 * cancelled.
	 */
	OutscanMakeDeliveryNoteForm parentCaller;

	public OutScanSortDeliveryNotesForm(DTODialogInfo dialogInfo, ArrayList<PackingNote> notes,
			DTOSortDeliveryNotes sortDeliveryNotesInfo, List<GarmentBatchCustDep> garmentBatchCustDepList,
			OutscanMakeDeliveryNoteForm parentCaller) {
		this(dialogInfo, MainFrame.getInstance(), notes, sortDeliveryNotesInfo, garmentBatchCustDepList, parentCaller);
	}

	public OutScanSortDeliveryNotesForm(DTODialogInfo dialogInfo, Frame f, ArrayList<PackingNote> notes,
			DTOSortDeliveryNotes sortDeliveryNotesInfo, List<GarmentBatchCustDep> garmentBatchCustDepList,
			OutscanMakeDeliveryNoteForm parentCaller) {
		super(dialogInfo, f);
		frame = f;
		this.dialogInfo = dialogInfo;
		this.parentCaller = parentCaller;
		this.boxNumber = sortDeliveryNotesInfo.getBoxNumber();
		this.notes = notes;

		// With a null list, the fields keep their defaults (zeros and null names) and OK does
		// nothing. With an empty list, the first OK press closes the batch.
		if (garmentBatchCustDepList != null && !garmentBatchCustDepList.isEmpty()) {
			GarmentBatchCustDep crtBox = garmentBatchCustDepList.get(0);
			loadFieldsForCurrentBox(crtBox);
			// Needs the text fields to exist already, because they are created in
			// initializeMainPanel, not in this constructor.
			redisplayFieldsForCurrentPN();
		}

		printBoxDeliveryNotes = sortDeliveryNotesInfo.isPrintBoxDeliveryNotes();
		screenMode = sortDeliveryNotesInfo.getScreenMode();
		printSticker = sortDeliveryNotesInfo.isPrintSticker();
		noOfColli = sortDeliveryNotesInfo.getNoOfColli();
		calledFromForm = sortDeliveryNotesInfo.getCalledFromForm();
		garmentBatchId = sortDeliveryNotesInfo.getGarmentBatchId();
		this.boxes = garmentBatchCustDepList;
		printedNotesNumbers = new ArrayList<Long>();

		setModal(true);
		init();
		pack();

		// Toolkit exclusion keeps this dialog from being blocked by other modal dialogs, and
		// always-on-top keeps it above them.
		setModalExclusionType(Dialog.ModalExclusionType.TOOLKIT_EXCLUDE);
		requestFocus();
		this.setAlwaysOnTop(true);
	}

	/**
	 * Scans every note without stopping, so if several notes carry the box's packing note number,
	 * the last one wins. If none matches, every field including boxNumber keeps its previous
	 * value.
	 */
	private void loadFieldsForCurrentBox(GarmentBatchCustDep crtBox) {
		long crtPNNumber = crtBox.getPackingNoteNumber().getNumberValue();
		for (PackingNote note : notes) {
			if (crtPNNumber == note.getNoteNumber()) {
				this.noteNumber = note.getNoteNumber();
				this.customerNumber = note.getCustomer().getNumber();
				this.customerName = note.getCustomer().getName();
				this.departmentNumber = note.getDepartment().getNumber();
				this.departmentDescription = note.getDepartment().getDescription();

				this.consumptionPointNumber = note.getDistributionPoint().getDistributionPointNumber();
				this.consumptionPointDescription = note.getDistributionPoint().getDescription();
				this.boxNumber = crtBox.getBoxNumber();
			}
		}
	}

	/**
	 * The cancel button is relabeled and given a move-all icon, but pressing it still runs
	 * actionCancel.
	 */
	private void init() {
		this.setTitle(res.getString("titleSortDeliveryNotes"));
		btnOk.setFont(ABSScanSettings.BUTTON_FONT);
		btnOk.setPreferredSize(new Dimension(140, 50));
		btnCancel.setFont(ABSScanSettings.BUTTON_FONT);
		btnCancel.setPreferredSize(new Dimension(140, 50));
		btnCancel.setText(res.getString("btnPrintAll"));
		btnCancel.setIcon(ABSIconProvider.getInstance().getImageIcon("/obvatia/icons/MoveAllRight.gif"));
		redisplayFieldsForCurrentPN();
	}

	private void redisplayFieldsForCurrentPN() {
		this.txtBoxNumber.setText(boxNumber + "");
		this.txtNoteNumber.setText(noteNumber + "");
		// The two-argument setText pairs each number with its name or description.
		this.txtCustomer.setText(customerNumber + "", this.customerName);
		this.txtDepartment.setText(departmentNumber + "", this.departmentDescription);
		this.txtConsumptionPoint.setText(consumptionPointNumber + "", this.consumptionPointDescription);
	}

	@Override
	public void initializeMainPanel() throws Exception {
		res = ABSResourceBundle.getBundle("OutscanForm_Res");

		lblBoxNumber = new JLabel();
		lblBoxNumber.setText(res.getString("lblBoxNumber"));

		txtBoxNumber = new JSortInfo();
		txtBoxNumber.setPreferredSize(ABSGridBagPanel.SHORT_4_FIELD);
		txtBoxNumber.setEnabled(false);
		txtBoxNumber.setBackground(Color.blue.darker());
		txtBoxNumber.setForeground(Color.white);
		lblBoxNumber.setLabelFor(txtBoxNumber);

		lblNoteNumber = new JLabel();
		lblNoteNumber.setText(res.getString("lblNoteNumber"));

		txtNoteNumber = new JABSRedisplayField();
		txtNoteNumber.setPreferredSize(ABSGridBagPanel.SHORT_FIELD);
		txtNoteNumber.setEnabled(false);
		lblNoteNumber.setLabelFor(txtNoteNumber);

		lblCustomer = new JLabel();
		lblCustomer.setText(res.getString("lblCustomer_Text"));

		txtCustomer = new JABSRedisplayField();
		txtCustomer.setPreferredSize(ABSGridBagPanel.LONG_5_FIELD);
		txtCustomer.setEnabled(false);
		lblCustomer.setLabelFor(txtCustomer);

		lblDepartment = new JLabel();
		lblDepartment.setText(res.getString("lblDepartment_Text"));

		txtDepartment = new JABSRedisplayField();
		txtDepartment.setPreferredSize(ABSGridBagPanel.LONG_5_FIELD);
		txtDepartment.setEnabled(false);
		lblDepartment.setLabelFor(txtDepartment);

		lblConsumptionPoint = new JLabel();
		lblConsumptionPoint.setText(res.getString("lblConsumptionPoint"));

		txtConsumptionPoint = new JABSRedisplayField();
		txtConsumptionPoint.setPreferredSize(ABSGridBagPanel.LONG_5_FIELD);
		txtConsumptionPoint.setEnabled(false);
		lblConsumptionPoint.setLabelFor(txtConsumptionPoint);
		// Lay out the components on the panel (line, column, width, height)
		int lineNo = 1;
		// The box number label stands alone on row 1. From row 2 on, the box field takes column 1,
		// each other label column 2 and its field column 3.
		mainPanel = new ABSGridBagPanel(getDialogInfo());

		mainPanel.addComponent(lblBoxNumber, lineNo, 1);
		lineNo++;
		mainPanel.addFilledComponent(txtBoxNumber, lineNo, 1, 1, 3, 1);
		mainPanel.addComponent(lblNoteNumber, lineNo, 2);
		mainPanel.addFilledComponent(txtNoteNumber, lineNo, 3, 1, 1, 2);

		lineNo++;
		mainPanel.addComponent(lblCustomer, lineNo, 2);
		mainPanel.addFilledComponent(txtCustomer, lineNo, 3, 6, 1, 2);
		lineNo++;
		mainPanel.addComponent(lblDepartment, lineNo, 2);
		mainPanel.addFilledComponent(txtDepartment, lineNo, 3, 6, 1, 2);
		lineNo++;
		mainPanel.addComponent(lblConsumptionPoint, lineNo, 2);
		mainPanel.addFilledComponent(txtConsumptionPoint, lineNo, 3, 6, 1, 2);
	}

	/**
	 * Always true, so actionOkPressed never stops at its guard.
	 */
	@Override
	public boolean actionOk() {
		return true;
	}

	/**
	 * Handles one box per press. Example: boxes B1 and B2 on note 500 and B3 on note 501 need
	 * three presses. B1 prints note 500 in full, B2 prints only its box delivery note, and B3
	 * prints note 501. With the list then empty, the batch is closed and the dialog disposed.
	 */
	@Override
	public void actionOkPressed() {
		debugUserAction("actionOkPressed");
		action = ACTION_OK;
		if (actionOk()) {
			ABSSettings.setFont(prevFont);
			// The main frame's button is unmarked and its last dialog disposed only outside the TS
			// call path and when the form was opened from the menu.
			if (!isCallFromTS()) {
				if (isFormOpenedFromMenu()) {
					MainFrame.getInstance().markButtonSelected(false);
					MainFrame.getInstance().disposeLastDlg();
				}
			}
			if (boxes != null) {

				if (!boxes.isEmpty()) {
					GarmentBatchCustDep crtBox = boxes.get(0);
					// Read once per press. The loop keeps comparing against this number even after
					// the next box has been loaded.
					long crtPNNumber = crtBox.getPackingNoteNumber().getNumberValue();

					Iterator<PackingNote> iterator = notes.iterator();
					while (iterator.hasNext()) {
						PackingNote note = iterator.next();

						if (crtPNNumber == note.getNoteNumber()) {
							if (printedNotesNumbers.contains(crtPNNumber)) {
								// The note was already printed for an earlier box: print only the box delivery note
								Object[] printersPreview = OutscanMakeDeliveryNoteForm.getPrinterNameForOnePrintJob();
								Object printerName = printersPreview[0];
								boolean preview = ((Boolean) printersPreview[1]).booleanValue();

								AbstractPrintBatch batch = null;
								if (!preview) {
									if (printerName instanceof String) {
										batch = PrintingEngineManager.getInstance()
												.startOnePrintJobBatch((String) printerName, "GeneratePackingNote");
									} else {
										batch = PrintingEngineManager.getInstance()
												.startBatch((LinkedHashSet) printerName);
									}
								}

								OutscanMakeDeliveryNoteForm.printBoxDeliveryNote(this.garmentBatchId, dialogInfo, res,
										batch, preview, boxNumber);

							} else {
								// Wrapped in a one-element list so that only this note is printed,
								// while the remaining boxes and this box's number go along with
								// it.
								ArrayList<PackingNote> oneNoteToPrintList = new ArrayList<PackingNote>();
								oneNoteToPrintList.add(note);

								OutscanMakeDeliveryNoteForm.printDeliveryNotes(
										oneNoteToPrintList, this.boxes, printBoxDeliveryNotes, false,
										note.getCustomer().isSuppressPrintDelNoteBatch(), screenMode, printSticker,
										noOfColli, calledFromForm, this.garmentBatchId, true, this.frame, dialogInfo,
										crtBox.getBoxNumber());
								// Recorded only after the full print, so the next box of this note
								// takes the box-only branch.
								printedNotesNumbers.add(Long.valueOf(note.getNoteNumber()));
							}

							// The front box is removed whichever branch printed it, so the next
							// press moves on to the following box.
							this.boxes.remove(0);

							if (!this.boxes.isEmpty()) {
								loadFieldsForCurrentBox(this.boxes.get(0));
								redisplayFieldsForCurrentPN();
							}
						}
					}
				}

				// A failing close is only logged, and the dialog is disposed anyway.
				if (this.boxes.isEmpty()) {
					try {
						this.parentCaller.closeGarmentBatch(true);
					} catch (Exception e) {
						ExceptionHandler.addToLog(e.getMessage());
					}
					this.dispose();
				}

			}
		}
	}

	@Override
	public void actionCancel() {
		try {
			this.parentCaller.closeGarmentBatch(true);
		} catch (Exception e) {
			ExceptionHandler.addToLog(e.getMessage());
		}
		super.actionCancel();
	}

}
