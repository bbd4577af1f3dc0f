/*
 * A test content provider that answers any query with one row describing the file named by the
 * Uri's last path segment under the static dir. The row gives the size, the last-modified time and
 * the path, and the file's name for any other column. Tests must set dir before the first query;
 * file contents come from streams registered with the resolver, and writes change nothing.
 */
package csv.file.reader;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;

/** Name, size, date and path of the files in dir as content://test.csv/NAME; tests register the streams. */
public class CsvFiles extends ContentProvider {
    static File dir;

    @Override public boolean onCreate() { return true; }

    @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
        File f = new File(dir, uri.getLastPathSegment());
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            // Values follow the order of the requested columns.
            row[i] = columns[i].equals(OpenableColumns.SIZE) ? f.length()
                    : columns[i].equals("last_modified") ? f.lastModified()
                    : columns[i].equals(MediaStore.MediaColumns.DATA) ? f.getPath() : f.getName();
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(row);
        return cursor;
    }

    @Override public String getType(Uri uri) { return "text/csv"; }
    @Override public Uri insert(Uri uri, ContentValues v) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
