/*
 * One click listener serves two dialogs, picked by variant. 4 switches the app's language and
 * recreates the home screen; any other value records "dontshowagain" for the rating dialog. Each
 * constructor fills only the fields its branch reads and leaves the rest null.
 */
package choices;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import csv.file.reader.HomeActivity;

import app.csv.NameHolder;

import java.util.ArrayList;
import java.util.Locale;

import rater.AppRater;

/**
 * 4: applies the tapped language (the list's code at the tapped index) and redraws the screen;
 * 2: "never" on the rating dialog, which stops it for good.
 */
public final class ChoiceListener implements DialogInterface.OnClickListener {

	public HomeActivity activity = null;
	public ArrayList<NameHolder> items = null;
	public AppRater rater = null;
	public SharedPreferences.Editor editor = null;
	public final int variant;

	public ChoiceListener(HomeActivity activity, ArrayList<NameHolder> items, int variant, int unused) {
		this.activity = activity;
		this.items = items;
		this.variant = variant;
	}

	public ChoiceListener(AppRater rater, SharedPreferences.Editor editor, int variant) {
		this.rater = rater;
		this.editor = editor;
		this.variant = variant;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (this.variant == 4) {
			// The tapped index picks the language code from items, so items must list the codes in
			// the dialog's order.
			final Locale locale = new Locale(this.items.get(which).name);
			Locale.setDefault(locale);
			final Resources resources = this.activity.getResources();
			final Configuration configuration = resources.getConfiguration();
			configuration.setLocale(locale);
			resources.updateConfiguration(configuration, resources.getDisplayMetrics());
			dialog.dismiss();
			// The dialog is dismissed first; recreate then rebuilds the activity so its views load
			// strings for the new locale.
			this.activity.recreate();
		} else {
			this.editor.putBoolean("dontshowagain", true);
			// commit writes synchronously, so the flag is stored before the dialog closes.
			this.editor.commit();
			dialog.dismiss();
		}
	}

}
