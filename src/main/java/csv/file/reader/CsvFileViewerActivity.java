/*
 * Shows parsed CSV rows in a SortableTable, taking them from AppState on creation, and offers a
 * drawer menu for search, filter, show all rows, font and background colour. Search, filter and
 * show all read the file named by the Intent's data again through ExtractCsvTask or FilterCsvTask
 * on a background task. The filtered rows come back through displayRows. searchActive and
 * searchMatches carry a search from its dialog to the scroll made once the new rows arrive.
 */
package csv.file.reader;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.color.ActionClickListener;
import app.color.ColorPickerView;
import app.color.HexColorTextWatcher;
import app.csv.ExtractCsvTask;
import app.csv.FilterCsvTask;
import app.csv.FontLoader;
import app.dialogs.DialogCloseListener;
import app.files.FileUtils;
import app.menu.DrawerMenu;
import app.model.MatchEntry;
import app.sort.ColumnSorter;

import items.TableItems;

import recent.FileListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import state.AppState;

import table.SortableTable;

/**
 * Shows the rows of one CSV file, the Intent's data, as a table: the rows that the home screen
 * parsed from it come from AppState. Search, filter and show all rows read the file again.
 */
public class CsvFileViewerActivity extends AppCompatActivity {

    /**
     * True from an accepted search until the search panel is closed or a filter is applied; only
     * while it is true does displayRows scroll to the first match.
     */
    public boolean searchActive = false;

    /**
     * Filled by the search; MatchEntry rows count the header as row 0.
     */
    public ArrayList<MatchEntry> searchMatches = new ArrayList<>();

    public SortableTable table = null;

    public DrawerMenu menu = null;

    /**
     * Rebuilt for every new set of rows shown, so it always works on the current TableItems.
     */
    public ColumnSorter columnSorter = null;

    /**
     * The rows shown last, in the order they were loaded in; clearSorting shows them again.
     */
    public ArrayList<ArrayList<String>> shownRows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_csv_file_viewer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // the file's name as the home list shows it
        Uri data = getIntent().getData();
        // Path mode keys files by path and otherwise by Uri string, the same form ResultPresenter
        // reads from the recent list, so the title matches the name on the home list.
        getSupportActionBar().setTitle(FileListAdapter.nameOf(this, FileUtils.usesFilePaths() ? data.getPath() : data.toString()));

        table = findViewById(R.id.table);

        menu = new DrawerMenu(this, findViewById(R.id.menu_layout));
        // MenuClickListener maps tags "1" to "5" to search, filter, show all rows, font and
        // colour, which is the order the items are added in here.
        menu.addMenuItem(R.string.search, R.drawable.menu_search);
        menu.addMenuItem(R.string.filter, R.drawable.menu_filter);
        menu.addMenuItem(R.string.show_all_rows, R.drawable.menu_show_all);
        menu.addMenuItem(R.string.font, R.drawable.menu_font);
        menu.addMenuItem(R.string.colour, R.drawable.menu_colour);
        menu.setMenuVisibility(View.GONE);
        // The button toggles the drawer: a visible menu hides and a hidden one shows.
        findViewById(R.id.menu_button).setOnClickListener(v -> menu.setMenuVisibility(
                menu.layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        // Closing the search panel also clears searchActive, so later row loads do not scroll to
        // old matches.
        findViewById(R.id.search_close).setOnClickListener(v -> {
            searchActive = false;
            findViewById(R.id.search_display).setVisibility(View.GONE);
        });

        // Passing true keeps the home screen's rows in AppState as the file's rows and makes them
        // the shown rows.
        displayRows(AppState.getInstance().rows, true);
    }

    /**
     * Shows the rows, the first as column headers.
     *
     * @param fileRows true for the file's rows in file order, false for a filtered view of them
     */
    public void displayRows(ArrayList<ArrayList<String>> rows, boolean fileRows) {
        // Only file-order rows go into AppState, so a filtered view never replaces the file's rows
        // there.
        if (fileRows) {
            AppState.getInstance().rows = rows;
        }
        shownRows = rows;
        table.setItems(new TableItems(rows));
        columnSorter = new ColumnSorter(this, table);

        // FilterCsvTask hands over the matches after this call, so the scroll waits for them
        if (searchActive) {
            // Posting runs the scroll on a later UI pass, after the current call has returned and
            // the matches can be in place.
            table.post(() -> {
                if (!searchMatches.isEmpty()) {
                    // MatchEntry counts the header as row 0 and subtracting one leaves it out: a
                    // hit in row 3 scrolls to position 2. An empty match list leaves the scroll
                    // where it is.
                    table.scrollSync.cellRecyclerView.scrollToPosition(searchMatches.get(0).row - 1);
                }
            });
        }
    }

    public void clearSorting() {
        table.setItems(new TableItems(shownRows));
    }

    private String[] emptyColumnFilters() {
        // One empty filter per column, the same shape the filter dialog builds, so a search runs
        // with no column filter text.
        String[] filters = new String[table.getAdapter().tableItems.headers.size()];
        Arrays.fill(filters, "");
        return filters;
    }

    /**
     * Reads the file again: all of it, or through the search and column filters.
     */
    private void readFile(boolean all, String filter, String[] filterColumns) {
        Uri uri = getIntent().getData();
        try {
            // In path mode the tasks read a File; otherwise they read a stream from the content
            // resolver and take the name from the Uri's last path segment.
            if (FileUtils.usesFilePaths()) {
                File file = new File(uri.getPath());
                if (all) {
                    // The empty String array passes no execute arguments; each task takes its
                    // input from its constructor.
                    new ExtractCsvTask(this, file).execute(new String[0]);
                } else {
                    new FilterCsvTask(this, file, filter, file.getName(), filterColumns).execute(new String[0]);
                }
            } else if (all) {
                new ExtractCsvTask(this, getContentResolver().openInputStream(uri)).execute(new String[0]);
            } else {
                new FilterCsvTask(this, getContentResolver().openInputStream(uri), filter,
                        uri.getLastPathSegment(), filterColumns).execute(new String[0]);
            }
        } catch (Exception e) {
            // A file that can no longer be opened leaves the shown rows as they are.
            e.printStackTrace();
        }
    }

    public void showSearchDialog() {
        final EditText query = new EditText(this);
        new AlertDialog.Builder(this, R.style.dialog)
                .setTitle(R.string.search)
                .setView(query)
                .setPositiveButton(R.string.okay, (dialog, which) -> {
                    // Set before readFile so that displayRows, reached when the filtered rows
                    // arrive, scrolls to the first match.
                    searchActive = true;
                    readFile(false, query.getText().toString(), emptyColumnFilters());
                })
                .setNegativeButton(R.string.cancel, new DialogCloseListener(0))
                .show();
    }

    public void showFilterDialog() {
        final LinearLayout fields = new LinearLayout(this);
        fields.setOrientation(LinearLayout.VERTICAL);
        // One field per header, in header order, so filters[i] lines up with column i; each hint
        // shows its column's name.
        for (String header : table.getAdapter().tableItems.headers) {
            EditText field = new EditText(this);
            field.setHint(header);
            fields.addView(field);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(fields);
        new AlertDialog.Builder(this, R.style.dialog)
                .setTitle(R.string.filter)
                .setView(scroll)
                .setPositiveButton(R.string.okay, (dialog, which) -> {
                    String[] filters = new String[fields.getChildCount()];
                    for (int i = 0; i < filters.length; i++) {
                        filters[i] = ((EditText) fields.getChildAt(i)).getText().toString();
                    }
                    // A filter ends any search and hides its panel, so old matches are not
                    // scrolled to.
                    searchActive = false;
                    findViewById(R.id.search_display).setVisibility(View.GONE);
                    // A null search text with the column filters makes FilterCsvTask filter on the
                    // columns alone.
                    readFile(false, null, filters);
                })
                .setNegativeButton(R.string.cancel, new DialogCloseListener(0))
                .show();
    }

    public void showAllRows() {
        // Reads the whole file again through ExtractCsvTask.
        readFile(true, null, null);
    }

    public void showFontDialog() {
        // Each listed name maps to the asset fonts/<name>.ttf. Picking one sets the table's
        // typeface, which TableAdapter applies to each cell as it binds.
        final String[] fonts = FontLoader.listFonts(this);
        new AlertDialog.Builder(this, R.style.dialog)
                .setTitle(R.string.font)
                .setItems(fonts, (dialog, which) -> table.setTypeface(
                        Typeface.createFromAsset(getAssets(), "fonts/" + fonts[which] + ".ttf")))
                .show();
    }

    public void showColorDialog() {
        final float density = getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final ColorPickerView picker = new ColorPickerView(this);
        // Sizes scale by screen density: at density 2 the 80 dp preview is 160 pixels tall and
        // each swatch is 80 pixels tall.
        layout.addView(picker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (80 * density)));
        EditText hex = new EditText(this);
        // Whenever the picker's colour is set with updateHex true, the hex field gets that colour
        // written into it.
        picker.hexField = hex;
        hex.addTextChangedListener(new HexColorTextWatcher(picker));
        layout.addView(hex);
        LinearLayout swatches = new LinearLayout(this);
        for (int color : new int[] { Color.WHITE, Color.LTGRAY, Color.YELLOW, Color.CYAN, Color.GREEN }) {
            View swatch = new View(this);
            swatch.setTag(color);
            swatch.setBackgroundColor(color);
            // Each swatch keeps its colour in its tag for ActionClickListener; width 0 with weight
            // 1 splits the row evenly among the five.
            swatch.setOnClickListener(new ActionClickListener(picker, 0));
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, (int) (40 * density), 1));
        }
        layout.addView(swatches);
        // The picker starts at the table's current plain background colour, or white when the
        // background is not a ColorDrawable.
        picker.setSelectedColor(table.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) table.getBackground()).getColor() : Color.WHITE);
        new AlertDialog.Builder(this, R.style.dialog)
                .setTitle(R.string.colour)
                .setView(layout)
                .setPositiveButton(R.string.okay, (dialog, which) -> table.setBackgroundColor(picker.getColor()))
                .setNegativeButton(R.string.cancel, new DialogCloseListener(0))
                .show();
    }
}
