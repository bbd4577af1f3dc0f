/*
 * Writes the home sort choices into the activity's fields as the radio buttons change. Variant 0
 * maps the checked id to sortType; any other variant maps it to sortOrder.
 */
package home;

import android.widget.RadioGroup;

import csv.file.reader.HomeActivity;
import csv.file.reader.R;

/**
 * 0: name, date and size set sortType 1, 2 and 3; 1: ascend and descend set sortOrder 1 and 2.
 */
public final class SortRadioListener implements RadioGroup.OnCheckedChangeListener {

	public final HomeActivity activity;

	public final int variant;

	public SortRadioListener(HomeActivity activity, int variant) {
		this.activity = activity;
		this.variant = variant;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (this.variant == 0) {
			// Any id other than name or date gives 3, the -1 of a cleared group included.
			this.activity.sortType = checkedId == R.id.name ? 1 : checkedId == R.id.date ? 2 : 3;
		} else {
			// Any id other than ascend gives 2.
			this.activity.sortOrder = checkedId == R.id.ascend ? 1 : 2;
		}
	}

}
