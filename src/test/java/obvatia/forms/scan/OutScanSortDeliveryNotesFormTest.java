/*
 * Tests the delivery note flow. Entering a batch number opens the sort form, OK steps through the
 * boxes and prints, Cancel prints the remaining notes, preview shows documents instead of printing
 * them, and suppressed customers get no delivery note. Printing is checked by reading each
 * printer's file in a temporary spool directory.
 */
package obvatia.forms.scan;

import static org.junit.jupiter.api.Assertions.*;

import obvatia.bl.applicationaccess.*;
import obvatia.bl.customer.*;
import obvatia.bl.delivery.*;
import obvatia.bl.garment.*;
import obvatia.proxy.*;

import java.awt.Window;
import java.nio.file.*;
import java.util.*;

import javax.swing.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

class OutScanSortDeliveryNotesFormTest {

	private final ApplicationAccessMgr server = ProxyAppServer.getInstance().getApplicationAccessMgr(null);
	private final OutscanMakeDeliveryNoteForm form = new OutscanMakeDeliveryNoteForm(new DTODialogInfo(), null);
	@TempDir
	Path spool;

	@BeforeEach
	void settings() {
		// Clears every obvatia property so each test starts from the ABSScanSettings defaults:
		// Printer1, no preview, no box notes or stickers, and 1 collo.
		System.getProperties().keySet().removeIf(key -> key.toString().startsWith("obvatia."));
		System.setProperty("obvatia.spool", spool.toString());
	}

	private static Object shown(Class<?> type) throws Exception {
		// Waits until tasks queued earlier have run; a modal window keeps dispatching events, so
		// this returns while such a window is open.
		SwingUtilities.invokeAndWait(() -> {
		});
		for (Window window : Window.getWindows()) {
			if (window.isShowing() && type.isInstance(window)) {
				return window;
			} else if (window.isShowing() && type == JOptionPane.class && window instanceof JDialog dialog
					&& dialog.getContentPane().getComponent(0) instanceof JOptionPane pane) {
				// Disposing the dialog lets the waiting modal call return; the pane's message is
				// the result.
				SwingUtilities.invokeAndWait(dialog::dispose);
				return pane.getMessage();
			}
		}
		throw new AssertionError(type);
	}

	private Object ok(long garmentBatch, Class<?> shown) throws Exception {
		form.txtGarmentBatch.setValue(garmentBatch);
		// Queued rather than waited for, since OK may open a modal window that would block until
		// it is closed.
		SwingUtilities.invokeLater(form::actionOkPressed);
		return shown(shown);
	}

	private OutScanSortDeliveryNotesForm open() throws Exception {
		// Stores batch 1 again and uses the id that genericCreate returns, so each test works on a
		// new id rather than on batch 1.
		return (OutScanSortDeliveryNotesForm) ok(server.genericCreate(server.genericLoad(1, GarmentBatch.class)),
				OutScanSortDeliveryNotesForm.class);
	}

	private List<String> printed(String printer) throws Exception {
		// Only the note, box and sticker lines are kept.
		return Files.readAllLines(spool.resolve(printer + ".txt")).stream()
				.filter(line -> line.matches("(Note|Box) number.*|Sticker.*")).toList();
	}

	@Test
	void opensOnTheFirstBoxAndOkPrintsBoxByBoxThenClosesTheBatchAfterTheLast() throws Exception {
		System.setProperty("obvatia.printBoxDeliveryNotes", "true");
		System.setProperty("obvatia.printSticker", "true");
		System.setProperty("obvatia.noOfColli", "2");
		OutScanSortDeliveryNotesForm sort = open();
		assertEquals("1 1001 501 Hotel Aurora 10 Housekeeping 11 Linen room", sort.txtBoxNumber.getText() + " "
				+ sort.txtNoteNumber.getText() + " " + sort.txtCustomer.getText() + " " + sort.txtDepartment.getText()
				+ " " + sort.txtConsumptionPoint.getText());
		// The first OK is expected to move to box 2; after the third, the printer holds the lines
		// below and the batch is closed.
		SwingUtilities.invokeAndWait(sort::actionOkPressed);
		assertEquals("2", sort.txtBoxNumber.getText());
		SwingUtilities.invokeAndWait(sort::actionOkPressed);
		SwingUtilities.invokeAndWait(sort::actionOkPressed);
		assertEquals(List.of("Note number 1001", "Box number 1", "Sticker 1/2 1001", "Sticker 2/2 1001", "Note number 1002",
				"Box number 2", "Sticker 1/2 1002", "Sticker 2/2 1002", "Box number 3"), printed("Printer1"));
		assertTrue(server.genericLoad(form.txtGarmentBatch.getValue(), GarmentBatch.class).isClosed());
		assertFalse(sort.isDisplayable());
	}

	@Test
	void printAllPrintsTheNotesOfTheBoxesNotDoneOnEachPrinterOrPreviewsThemAndClosesTheBatch() throws Exception {
		System.setProperty("obvatia.printers", "P1,P2");
		// Cancelling the sort form is expected to print notes 1001 and 1002 on both printers
		// without box notes, which are off by default.
		SwingUtilities.invokeAndWait(open()::actionCancel);
		assertEquals(List.of("Note number 1001", "Note number 1002"), printed("P1"));
		assertEquals(printed("P1"), printed("P2"));
		assertTrue(server.genericLoad(form.txtGarmentBatch.getValue(), GarmentBatch.class).isClosed());
		System.setProperty("obvatia.preview", "true");
		// Queued because preview opens modal windows, one per note, which are read in turn.
		SwingUtilities.invokeLater(open()::actionCancel);
		assertTrue(((JTextArea) shown(JOptionPane.class)).getText().contains("Note number 1001"));
		assertTrue(((JTextArea) shown(JOptionPane.class)).getText().contains("Note number 1002"));
		// P1 still holds 2 lines, so the preview printed nothing.
		assertEquals(2, printed("P1").size());
	}

	@Test
	void unknownGarmentBatchIsRefused() throws Exception {
		assertEquals("There is no garment batch with this number", ok(999, JOptionPane.class));
	}

	@Test
	void suppressedCustomerGetsNoDeliveryNote() throws Exception {
		// The department and distribution point are null, and they are never read for a suppressed
		// customer. boxNumber 0 keeps every box of note 5.
		OutscanMakeDeliveryNoteForm.printDeliveryNotes(new ArrayList<>(List.of(new PackingNote(5, new Customer(1, "C", true),
				null, null))), List.of(new GarmentBatchCustDep(5, 1)), true, false, true, 0, false, 1, "", 1, true, null, null, 0);
		assertEquals(List.of("Box number 1"), printed("Printer1"));
	}
}
