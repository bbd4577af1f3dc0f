/*
 * Robolectric tests of AlertHelper's message dialog and of FontLoader's asset listing, run on a
 * bare AppCompatActivity.
 */
package app.csv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import csv.file.reader.R;

@RunWith(RobolectricTestRunner.class)
public class AlertHelperTest {

	@Test
	public void showsTheMessageUntilOkayIsTapped() {
		AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
		AlertHelper.showMessage(activity, "No file");

		// The newest dialog that was shown, cast to the AppCompat AlertDialog class.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("No file", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		assertEquals(activity.getString(R.string.okay),
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's dismiss goes through the main looper's queue, so the looper must be idled
		// before isShowing turns false.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void listsTheFontAssetsByName() {
		AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
		// Expects an entry named exactly "verdana" among the returned names.
		assertTrue(Arrays.asList(FontLoader.listFonts(activity)).contains("verdana"));
	}
}
