/*
 * Robolectric tests that open CsvFileViewerActivity on a small temporary CSV and drive it through
 * its UI. They cover how headers and cells are shown and sorting by a sort-control tap or a header
 * long press. They also cover search, the column filter, the font and colour dialogs, and the
 * warning on large tables, and call FilterCsvTask.filterRow directly. Setup writes the file,
 * preloads AppState with the same split rows and runs async tasks inline, so each step is done
 * before the assertions. Helpers find header holders, open menu items by position and collect a
 * dialog's text fields.
 */
package csv.file.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.csv.FilterCsvTask;

import holder.SortHeaderHolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class CsvFileViewerActivityTest {

	/**
	 * Four data rows under the header. The lowercase "alice" tests case-insensitive order, and the
	 * two Paris rows give search and filter two matches.
	 */
	private static final String CSV = "name,city,age\nBob,Paris,30\nalice,Rome,25\nCarol,Oslo,41\nDave,Paris,19\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private CsvFileViewerActivity viewer;

	@Before
	public void openTheViewerOnAFile() throws Exception {
		// Runs each AsyncTask's background work on the calling thread, so it finishes
		// synchronously.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		File file = folder.newFile("people.csv");
		Files.write(file.toPath(), CSV.getBytes(StandardCharsets.UTF_8));
		ArrayList<ArrayList<String>> rows = new ArrayList<>();
		// A plain split works because the CSV has no quotes or embedded commas.
		for (String line : CSV.split("\n")) {
			rows.add(new ArrayList<>(Arrays.asList(line.split(","))));
		}
		// Set before the activity is built.
		AppState.getInstance().rows = rows;
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
		viewer = Robolectric.buildActivity(CsvFileViewerActivity.class, intent).setup().get();
		idle();
	}

	private static void idle() {
		// Advances the paused main looper by 100 ms and runs the tasks posted or due within that
		// time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private List<String> names() {
		List<String> names = new ArrayList<>();
		for (ArrayList<String> row : viewer.table.getAdapter().tableItems.rows) {
			names.add(row.get(0));
		}
		return names;
	}

	private SortHeaderHolder header(int column) {
		// Gives null for a position that is not laid out, so the tests only ask for columns on
		// screen.
		return (SortHeaderHolder) viewer.table.scrollSync.headerRecyclerView.findViewHolderForAdapterPosition(column);
	}

	private AlertDialog openMenuItem(int position) {
		// The menu layout must be visible before its items are tapped. In these tests, positions 0
		// to 4 are search, filter, show all rows, font and colour.
		viewer.findViewById(R.id.menu_button).performClick();
		assertEquals(View.VISIBLE, viewer.menu.layout.getVisibility());
		((View) viewer.menu.items.get(position)).performClick();
		idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * A depth-first walk that collects EditTexts in child order, so index 0 is the first field in
	 * the layout.
	 */
	private static List<EditText> fields(View view, List<EditText> found) {
		if (view instanceof EditText) {
			found.add((EditText) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				fields(((ViewGroup) view).getChildAt(i), found);
			}
		}
		return found;
	}

	private static List<EditText> fields(AlertDialog dialog) {
		// Starts at the decor view so the dialog's custom views are included.
		return fields(dialog.getWindow().getDecorView(), new ArrayList<>());
	}

	private static void ok(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void showsTheHeaderAndTheRows() {
		assertEquals("name", header(0).name.getText().toString());
		assertEquals("age", header(2).name.getText().toString());
		RecyclerView cells = viewer.table.scrollSync.cellRecyclerView;
		assertEquals(4, cells.getAdapter().getItemCount());
		ViewGroup first = (ViewGroup) cells.findViewHolderForAdapterPosition(0).itemView;
		// Child 1 of the first row is Bob's city cell.
		assertEquals("Paris", ((TextView) first.getChildAt(1)).getText().toString());
		// Nothing is sorted yet, so the rows keep the file's order.
		assertEquals(Arrays.asList("Bob", "alice", "Carol", "Dave"), names());
	}

	@Test
	public void headerTapsAndLongPressesSortTheRows() {
		// The first tap sorts city descending, Rome down to Oslo, and the second tap sorts it
		// ascending. Bob stays ahead of Dave both times, because the two Paris rows compare equal
		// and the sort is stable.
		header(1).sortControl.performClick();
		idle();
		assertEquals(Arrays.asList("alice", "Bob", "Dave", "Carol"), names());
		header(1).sortControl.performClick();
		idle();
		assertEquals(Arrays.asList("Carol", "Bob", "Dave", "alice"), names());

		// Long presses on the name column go ascending and case-insensitive, then descending, and
		// the third press brings back the file's order.
		header(0).itemView.performLongClick();
		idle();
		assertEquals(Arrays.asList("alice", "Bob", "Carol", "Dave"), names());
		header(0).itemView.performLongClick();
		idle();
		assertEquals(Arrays.asList("Dave", "Carol", "Bob", "alice"), names());
		header(0).itemView.performLongClick();
		idle();
		assertEquals(Arrays.asList("Bob", "alice", "Carol", "Dave"), names());
	}

	@Test
	public void searchShowsTheFirstOfItsMatchesOrNoResult() {
		AlertDialog search = openMenuItem(0);
		// Upper-case "PARIS" finds the Paris cells, so the search ignores case.
		fields(search).get(0).setText("PARIS");
		ok(search);
		TextView result = viewer.findViewById(R.id.search_result_text);
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.search_display).getVisibility());
		// The search keeps all four rows shown and reports the first of the two Paris matches.
		assertEquals("1 Of 2", result.getText().toString());
		assertEquals(4, viewer.table.getAdapter().getItemCount());
		assertEquals(1, viewer.searchMatches.get(0).row);

		search = openMenuItem(0);
		fields(search).get(0).setText("Lisbon");
		ok(search);
		// No match puts the no-result prompt into the same result text view.
		assertEquals(viewer.getString(R.string.prompt_no_result), result.getText().toString());

		viewer.findViewById(R.id.search_close).performClick();
		assertFalse(viewer.searchActive);
		assertEquals(View.GONE, viewer.findViewById(R.id.search_display).getVisibility());
	}

	@Test
	public void aColumnFilterKeepsMatchingRowsUntilAllRowsAreShown() {
		AlertDialog filter = openMenuItem(1);
		List<EditText> columns = fields(filter);
		// One field per column, hinted with its header name, so index 1 is city.
		assertEquals("city", columns.get(1).getHint().toString());
		// The lowercase fragment "par" keeps both Paris rows, so the filter is a case-insensitive
		// substring match.
		columns.get(1).setText("par");
		ok(filter);
		assertEquals(Arrays.asList("Bob", "Dave"), names());

		// Show-all-rows brings back every row in file order and hides the message panel.
		openMenuItem(2);
		assertEquals(Arrays.asList("Bob", "alice", "Carol", "Dave"), names());
		assertEquals(View.GONE, viewer.findViewById(R.id.message_panel).getVisibility());
	}

	@Test
	public void theFontAndColourReachTheTableButAnInvalidHexChangesNothing() {
		AlertDialog font = openMenuItem(3);
		// Picks the first font in the list.
		font.getListView().performItemClick(null, 0, 0);
		idle();
		assertNotNull(viewer.table.typeface);

		AlertDialog colour = openMenuItem(4);
		// Not valid hex, so the background stays at its default white.
		fields(colour).get(0).setText("#12zz");
		ok(colour);
		assertEquals(Color.WHITE, ((ColorDrawable) viewer.table.getBackground()).getColor());

		colour = openMenuItem(4);
		EditText hex = fields(colour).get(0);
		// The swatch row is the third child of the hex field's parent. A tapped swatch writes its
		// hex into the field, and typing afterwards replaces it.
		ViewGroup swatches = (ViewGroup) ((ViewGroup) hex.getParent()).getChildAt(2);
		swatches.getChildAt(2).performClick();
		assertEquals("#FFFF00", hex.getText().toString());
		hex.setText("#FF0000");
		ok(colour);
		assertEquals(Color.RED, ((ColorDrawable) viewer.table.getBackground()).getColor());
		// The rows survive the colour change.
		assertTrue(viewer.table.getAdapter().tableItems.getItemCount() > 0);
	}

	@Test
	public void overTwoThousandRowsALongPressWarnsAndKeepsTheOrder() {
		ArrayList<ArrayList<String>> rows = new ArrayList<>();
		// i runs from 0 to 2001, giving 2002 rows: a header plus 2001 data rows, just over 2000.
		for (int i = 0; i <= 2001; i++) {
			rows.add(new ArrayList<>(Arrays.asList("n" + (i % 7), "c")));
		}
		viewer.displayRows(rows, true);
		idle();
		header(0).itemView.performLongClick();
		idle();
		assertEquals(viewer.getString(R.string.prompt_sort_warning),
				((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
		// The data rows, without the header, are still in their first order after the long press.
		assertEquals(rows.subList(1, rows.size()), viewer.table.getAdapter().tableItems.rows);
	}

	@Test
	public void filterRowPassesBlankCellsAndRecordsMatchesOnlyForKeptRows() {
		// A task with query "ab" whose column filters are passed to filterRow on each call.
		FilterCsvTask task = new FilterCsvTask(viewer, (File) null, "ab", "people.csv", null);
		String[] columns = { "", "x" };
		// This row index is what a match records.
		task.rowIndex = 3;
		// A blank filter leaves the first column free, and the blank cell " " passes the "x"
		// filter. The row is kept and its "ab" match is recorded at row 3.
		assertEquals(Arrays.asList("abc", " "), Arrays.asList(FilterCsvTask.filterRow(task, new Object[] { "abc", " " }, columns)));
		assertEquals(3, task.matches.get(0).row);
		// "y" fails the "x" filter, so the row is dropped and no match is added.
		assertEquals(null, FilterCsvTask.filterRow(task, new Object[] { "abc", "y" }, columns));
		// A row missing the filtered second cell is dropped too.
		assertEquals(null, FilterCsvTask.filterRow(task, new Object[] { "abc" }, columns));
		assertEquals(1, task.matches.size());
	}
}
