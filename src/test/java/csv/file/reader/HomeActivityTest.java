/*
 * Robolectric tests that drive HomeActivity through its UI. Each test writes CSV files to a
 * temporary folder, serves them through CsvFiles and resolver streams, and picks them through the
 * document picker. It then runs the captured background tasks and checks the recent list, the
 * viewer intent and AppState's rows. AsyncTask work only lands in a list, so a test must call
 * runTasks after each action that loads; idle() flushes the paused main looper.
 */
package csv.file.reader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.files.FileUtils;
import recent.FileListAdapter;
import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Work handed to the AsyncTask executor. It runs only when runTasks takes it, oldest first.
     */
    private final List<Runnable> background = new ArrayList<>();

    @Before public void setUp() {
        // Must come before any provider query; a test that needs another folder reassigns it
        // later.
        CsvFiles.dir = tmp.getRoot();
        // Registers the provider under the authority "test.csv", the one csv() builds its Uris
        // with.
        Robolectric.setupContentProvider(CsvFiles.class, "test.csv");
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // AppState is a singleton, so rows left by an earlier test could otherwise pass an
        // assertion or break the emptiness check after a cancelled load.
        AppState.getInstance().rows = new ArrayList<>();
    }

    /**
     * A launcher intent with ACTION_MAIN; setup() takes the activity through create, start, resume
     * and visible. It is static so StartApp can reuse it.
     */
    static HomeActivity launch() {
        Intent launcher = Intent.makeMainActivity(new ComponentName(RuntimeEnvironment.getApplication(), HomeActivity.class));
        return Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
    }

    /**
     * Writes text to the named file, making parent folders for names with a folder, and sets its
     * mtime in ms for the date sort. Uri.encode turns "docs/data.csv" into the single segment
     * docs%2Fdata.csv, which CsvFiles decodes back to the nested file.
     */
    private Uri csv(String name, String text, long modified) throws Exception {
        File f = new File(tmp.getRoot(), name);
        f.getParentFile().mkdirs();
        Files.writeString(f.toPath(), text);
        f.setLastModified(modified);
        Uri uri = Uri.parse("content://test.csv/" + Uri.encode(name));
        // The supplier builds a new stream on each open, so a file can be read more than once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(text.getBytes()));
        return uri;
    }

    /**
     * Goes through the floating button, checks that the picker intent is a document open, and
     * delivers RESULT_OK with uri as its data.
     */
    private void pick(HomeActivity home, Uri uri) {
        home.findViewById(R.id.fab).performClick();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * Checks emptiness again after each task, so work queued by a finished task, such as a load
     * after a listing, also runs. Idling after each task lets the results posted to the main
     * thread arrive before the next task.
     */
    private void runTasks() {
        while (!background.isEmpty()) {
            background.remove(0).run();
            idle();
        }
    }

    private static void idle() {
        // Runs only messages already due; delayed ones need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Display names in adapter order, found through FileListAdapter.nameOf.
     */
    private static List<String> listed(HomeActivity home) {
        List<String> names = new ArrayList<>();
        for (String file : ((FileListAdapter) home.recyclerView.getAdapter()).files) {
            names.add(FileListAdapter.nameOf(home, file));
        }
        return names;
    }

    private static String message() {
        // Throws if no dialog has been shown yet.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test public void startShowsAppNameAndNoRecentFilesPrompt() {
        HomeActivity home = launch();
        assertEquals("CSV File Reader", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        // A fresh start has no recent files, so the prompt shows.
        assertTrue(home.findViewById(R.id.prompt_recent_files).isShown());
    }

    @Test public void pickedCsvIsListedAndOpensInViewerWithItsRows() throws Exception {
        HomeActivity home = launch();
        // a document id with a folder, so the Uri's last segment is not the file's name
        Uri uri = csv("docs/data.csv", "a,b\n1,2\n", 1000);
        pick(home, uri);
        runTasks();
        // The listed name comes from the provider, "data.csv", not from the Uri segment
        // "docs/data.csv".
        assertEquals(List.of("data.csv"), listed(home));
        assertFalse(home.findViewById(R.id.prompt_recent_files).isShown());
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(CsvFileViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(uri, viewer.getData());
        // "a,b\n1,2\n" yields two rows, with no empty row after the trailing newline.
        assertEquals(List.of(List.of("a", "b"), List.of("1", "2")), AppState.getInstance().rows);
        CsvFileViewerActivity shown = Robolectric.buildActivity(CsvFileViewerActivity.class, viewer).setup().get();
        // The viewer built from that same intent titles itself with the display name.
        assertEquals("data.csv", shown.getSupportActionBar().getTitle());
        // a loader with no home activity set still presents its rows
        app.csv.CsvLoader loader = new app.csv.CsvLoader();
        loader.restoreResults = true;
        loader.loadCsv(home, uri.toString());
        runTasks();
        assertEquals(uri, shadowOf(home).getNextStartedActivity().getData());
    }

    @Test public void pickerLeftWithoutChoiceOpensNothing() {
        HomeActivity home = launch();
        // Uses the prompt instead of the floating button, so both paths open the picker.
        home.findViewById(R.id.prompt_click_to_pick_a_file).performClick();
        // RESULT_CANCELED with null data must leave the recent list empty.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(app.files.FileUtils.getRecentFiles(home).isEmpty());
    }

    @Test public void cancelOnProgressDialogStopsLoad() throws Exception {
        HomeActivity home = launch();
        pick(home, csv("data.csv", "a,b\n", 1000));
        // pick shows the progress dialog at once, before any background task runs.
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Runs the queued load after the cancel, so rows staying empty shows the cancel took
        // effect.
        runTasks();
        assertFalse(progress.isShowing());
        assertTrue(AppState.getInstance().rows.isEmpty());
        // the picker is still the last activity started: no viewer
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(home).getNextStartedActivity().getAction());
    }

    private void sortBy(HomeActivity home, int choice) {
        // Opens the sort dialog, clicks the given choice and confirms; idle() applies the new
        // order.
        shadowOf(home).clickMenuItem(R.id.action_filter);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test public void sortDialogOrdersByNameDateAndSize() throws Exception {
        HomeActivity home = launch();
        // Picked in the order b, c, a, yet listed a, b, c: the default is by name, not by pick
        // order.
        pick(home, csv("b.csv", "1\n", 3000));
        pick(home, csv("c.csv", "1,2,3\n", 2000));
        pick(home, csv("a.csv", "1,2\n", 1000));
        runTasks();
        assertEquals(List.of("a.csv", "b.csv", "c.csv"), listed(home));
        // mtimes b 3000, c 2000 and a 1000 give b, c, a.
        sortBy(home, R.id.date); // newest first
        assertEquals(List.of("b.csv", "c.csv", "a.csv"), listed(home));
        // Sizes b "1\n" 2 bytes, a "1,2\n" 4 bytes and c "1,2,3\n" 6 bytes give b, a, c.
        sortBy(home, R.id.size); // smallest first
        assertEquals(List.of("b.csv", "a.csv", "c.csv"), listed(home));
    }

    @Test public void searchNarrowsListIgnoringCase() throws Exception {
        HomeActivity home = launch();
        pick(home, csv("alpha.csv", "1\n", 1000));
        pick(home, csv("Beta.csv", "1\n", 1000));
        runTasks();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // "bET" matches "Beta.csv" only once case is ignored.
        search.setQuery("bET", false);
        assertEquals(List.of("Beta.csv"), listed(home));
        search.setQuery("", false);
        search.setIconified(true); // the close button on an empty query: the full list, AppState's
        // After closing, the adapter holds AppState's own list again, not a filtered copy.
        assertSame(AppState.getInstance().files, ((FileListAdapter) home.recyclerView.getAdapter()).files);
        // The order matches a case-sensitive name order, where 'B' (66) comes before 'a' (97).
        assertEquals(List.of("Beta.csv", "alpha.csv"), listed(home));
    }

    /** Runs the app as on Android 9, where it works with file paths and scans external storage. */
    private static void onAndroid9(ThrowingRunnable app) throws Throwable {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is final, so it is set through reflection.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            app.run();
        } finally {
            // Restored in finally so that later tests see the configured level even when an
            // assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test public void scanAsksForStoragePermissionThenListsCsvFilesUnderExternalStorage() throws Throwable {
        File docs = new File(Environment.getExternalStorageDirectory(), "docs");
        docs.mkdirs();
        Files.writeString(new File(docs, "x.csv").toPath(), "1\n");
        // A non-CSV file, to check that the scan lists only .csv files.
        Files.writeString(new File(docs, "y.txt").toPath(), "1\n");
        onAndroid9(() -> {
            HomeActivity home = launch();
            // Advances the paused looper's clock 200 ms, so messages posted with a delay up to
            // then also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            runTasks();
            ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, asked.requestedPermissions);
            // Without the permission nothing is listed and no adapter is set.
            assertNull(home.recyclerView.getAdapter());
            // Grants the permission in the shadow app as well, so a later permission check agrees
            // with the result delivered next.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            idle();
            runTasks();
            assertEquals(List.of("x.csv"), listed(home));
        });
    }

    @Test public void belowAndroid10PickedDocumentOpensByItsPath() throws Throwable {
        File docs = new File(Environment.getExternalStorageDirectory(), "docs");
        docs.mkdirs();
        Files.writeString(new File(docs, "p.csv").toPath(), "a\n1\n");
        Files.writeString(new File(docs, "q.csv").toPath(), "b\n2\n");
        CsvFiles.dir = docs; // a provider that gives the file's path in its data column
        onAndroid9(() -> {
            HomeActivity home = launch();
            // No stream is registered for this Uri, so the rows can only come from reading the
            // file at the path CsvFiles gives in its data column.
            pick(home, Uri.parse("content://test.csv/p.csv"));
            runTasks();
            // The viewer gets a file Uri for that path, not the content Uri.
            assertEquals(Uri.fromFile(new File(docs, "p.csv")), shadowOf(home).getNextStartedActivity().getData());
            assertEquals(List.of(List.of("a"), List.of("1")), AppState.getInstance().rows);
            // Another authority, one that CsvFiles does not serve; the document id
            // "primary:docs/q.csv" names the file relative to external storage.
            pick(home, Uri.parse("content://com.android.externalstorage.documents/document/primary%3Adocs%2Fq.csv"));
            runTasks();
            Intent viewer = shadowOf(home).getNextStartedActivity();
            assertEquals(Uri.fromFile(new File(docs, "q.csv")), viewer.getData());
            assertEquals(List.of(List.of("b"), List.of("2")), AppState.getInstance().rows);
            CsvFileViewerActivity shown = Robolectric.buildActivity(CsvFileViewerActivity.class, viewer).setup().get();
            assertEquals("q.csv", shown.getSupportActionBar().getTitle());
            // A Uri with no path behind it. It adds nothing to the recent list, which holds only q
            // then p, newest first, as paths.
            pick(home, Uri.parse("content://elsewhere/r.csv")); // no path: nothing opens
            runTasks();
            assertEquals(List.of(new File(docs, "q.csv").getPath(), new File(docs, "p.csv").getPath()), FileUtils.getRecentFiles(home));
        });
    }

    @Test public void ratingDialogOnSecondLaunchADayLaterUntilNever() {
        // The first launch records date_firstlaunch and shows no rating dialog.
        SharedPreferences prefs = launch().getSharedPreferences("apprater", 0);
        assertNull(ShadowDialog.getLatestDialog());
        // Moves the first launch back one day plus 1 ms (86,400,000 + 1), so strictly more than a
        // day has passed on the next launch.
        prefs.edit().putLong("date_firstlaunch", prefs.getLong("date_firstlaunch", 0) - 86_400_001L).commit();
        launch();
        android.app.AlertDialog rating = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // After the neutral button, the third launch shows no new dialog, so the latest one is
        // still this one.
        rating.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        launch();
        assertSame(rating, ShadowDialog.getLatestDialog());
    }

    @Test public void contactWithoutMailAppShowsMessage() {
        HomeActivity home = launch();
        // Robolectric resolves no mail app, so the app shows its not-found message instead.
        shadowOf(home).clickMenuItem(R.id.action_contact_us);
        assertEquals(home.getString(R.string.prompt_email_client_not_found), message());
    }

    @Test public void removeAdsFailsAndAdsStay() {
        HomeActivity home = launch();
        shadowOf(home).clickMenuItem(R.id.remove_ads);
        // BillingService.purchaseAdRemoval always returns false here, so the failure message shows
        // and the ad layout stays visible.
        assertEquals(home.getString(R.string.prompt_purchase_not_completed), message());
        assertTrue(home.findViewById(R.id.ad_layout).isShown());
    }
}
