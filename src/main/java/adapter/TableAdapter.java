/*
 * Binds TableItems to a RecyclerView, one horizontal LinearLayout of TextView cells per row.
 * SortableTable supplies the cells, their width and the typeface. tableItems must be assigned
 * before rows are shown; until then getItemCount reports no rows, so binding never runs.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import items.TableItems;

import table.SortableTable;

/**
 * One row of cells per data row, each cell as wide as its column header.
 */
public final class TableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final SortableTable table;
	public TableItems tableItems = null;

	public TableAdapter(SortableTable table) {
		this.table = table;
	}

	/**
	 * Rows start empty and onBindViewHolder fills them, so one recycled row fits any column count.
	 */
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LinearLayout row = new LinearLayout(parent.getContext());
		row.setOrientation(LinearLayout.HORIZONTAL);
		return new RecyclerView.ViewHolder(row) { };
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		LinearLayout row = (LinearLayout) holder.itemView;
		// The row grows to one cell per header, then any surplus is dropped: a recycled row of 5
		// cells shown with 3 headers loses the cells at 3 and 4. With equal counts removeViews
		// removes nothing.
		int columns = tableItems.headers.size();
		while (row.getChildCount() < columns) {
			row.addView(table.newCell(), new LinearLayout.LayoutParams(table.columnWidth,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		row.removeViews(columns, row.getChildCount() - columns);
		for (int i = 0; i < columns; i++) {
			TextView cell = (TextView) row.getChildAt(i);
			cell.setText(tableItems.cell(position, i));
			// Text and typeface are set on every bind, so a font change reaches rows as they are
			// rebound.
			cell.setTypeface(table.typeface);
		}
	}

	@Override
	public int getItemCount() {
		return tableItems == null ? 0 : tableItems.getItemCount();
	}
}
