/*
 * Handles a tap on a viewer drawer menu item. It closes the menu, then calls the viewer method its
 * tag names, from "1" for search to "5" for colour.
 */
package click;

import android.view.View;

import app.menu.DrawerMenu;

import csv.file.reader.CsvFileViewerActivity;

/**
 * Runs the viewer's menu item whose tag it holds, and closes the menu.
 */
public final class MenuClickListener implements View.OnClickListener {
	public final DrawerMenu menu;
	public final String tag;
	public final int variant;

	public MenuClickListener(DrawerMenu menu, String tag, int variant) {
		this.menu = menu;
		this.tag = tag;
		this.variant = variant;
	}

	@Override
	public void onClick(View v) {
		menu.setMenuVisibility(View.GONE);
		// The menu's context must be the viewer, since it is cast without a check; a tag outside
		// "1" to "5" only closes the menu.
		CsvFileViewerActivity activity = (CsvFileViewerActivity) menu.context;
		switch (tag) {
			case "1":
				activity.showSearchDialog();
				break;
			case "2":
				activity.showFilterDialog();
				break;
			case "3":
				activity.showAllRows();
				break;
			case "4":
				activity.showFontDialog();
				break;
			case "5":
				activity.showColorDialog();
				break;
		}
	}
}
