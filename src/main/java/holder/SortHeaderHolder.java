/*
 * Builds one header cell of the sortable table and refreshes it on each rebind. The constructor
 * takes both text cells from the table's newCell factory and wires the sort control's click. bind
 * stores the order, sets the name in the table's current typeface and picks the control's glyph
 * from that order.
 */
package holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.color.ActionClickListener;

import order.SortOrder;

import table.SortableTable;

/**
 * A column header: the column's name and a sort control that shows its order.
 */
public final class SortHeaderHolder extends RecyclerView.ViewHolder {
	public final SortableTable table;
	public final TextView name;
	public final TextView sortControl;
	public SortOrder sortOrder = SortOrder.UNSORTED;

	public SortHeaderHolder(SortableTable table, LinearLayout view) {
		super(view);
		this.table = table;
		this.name = table.newCell();
		this.sortControl = table.newCell();
		// A width of 0 with weight 1 gives the name all the width that the sort control leaves
		// over.
		view.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		view.addView(sortControl);
		sortControl.setOnClickListener(new ActionClickListener(this, 1));
	}

	public void bind(String column, SortOrder order) {
		sortOrder = order;
		name.setText(column);
		name.setTypeface(table.typeface);
		// ASCENDING and DESCENDING each get their own glyph. Any other value, UNSORTED included,
		// gets the third.
		sortControl.setText(order == SortOrder.ASCENDING ? " \u25B2 " : order == SortOrder.DESCENDING ? " \u25BC " : " \u2195 ");
	}
}
