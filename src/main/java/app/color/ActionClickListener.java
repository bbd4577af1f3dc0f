/*
 * Routes a view click by the action code. Code 0 takes the clicked view's Integer tag as a color
 * and selects it on the ColorPickerView target. Code 1 flips the sort order of the
 * SortHeaderHolder target's column through its table. Any other code hides the clicked view and
 * posts a DeferredAction 100 ms later.
 */
package app.color;

import android.os.Handler;
import android.view.View;

import app.main.DeferredAction;

import holder.SortHeaderHolder;

import order.SortOrder;

public final class ActionClickListener implements View.OnClickListener {
	//0-COLOR-PICKER-VIEW | 1-SORT-HEADER-HOLDER
	public final int action;
	
	/**
	 * Cast to ColorPickerView or SortHeaderHolder according to action, so a mismatched pair throws
	 * ClassCastException on the first click.
	 */
	public final Object target;
	
	public ActionClickListener(Object target, int action) {
		this.action = action;
		this.target = target;
	}
	
	@Override
	public void onClick(View v) {
		switch (action) {
			case 0:
				if (v != null) {
					Object tag = v.getTag();
					
					if (tag != null && tag instanceof Integer) {
						((ColorPickerView)target).setSelectedColor((Integer)tag);
					}
				}
				break;
			
			case 1:
				final SortHeaderHolder sortHeaderHolder = (SortHeaderHolder)target;
				if (sortHeaderHolder.sortOrder == SortOrder.ASCENDING) {
					sortHeaderHolder.table.setSortOrder(sortHeaderHolder.getAdapterPosition(), SortOrder.DESCENDING);
				} else if (sortHeaderHolder.sortOrder == SortOrder.DESCENDING) {
					sortHeaderHolder.table.setSortOrder(sortHeaderHolder.getAdapterPosition(), SortOrder.ASCENDING);
				} else {
					// An unsorted column goes to descending on its first click, the same as an
					// ascending one.
					sortHeaderHolder.table.setSortOrder(sortHeaderHolder.getAdapterPosition(), SortOrder.DESCENDING);
				}
				break;

			default:
				v.setVisibility(View.INVISIBLE);
				new Handler().postDelayed(new DeferredAction(this, v, 17, 0), 100);
		}
	}
}
