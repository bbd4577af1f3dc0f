/*
 * Applies a sort order to one column of a SortableTable and reports it in a toast. toggleSort
 * refuses tables of more than 2000 rows with a warning dialog. Otherwise it resets every other
 * column to unsorted, then cycles the column's current order or sets the requested one, and
 * scrolls the header and cell lists to position 0. The constructor sets the static activity field,
 * and toggleSort needs it whenever a column goes back to unsorted.
 */
package app.sort;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import csv.file.reader.CsvFileViewerActivity;
import csv.file.reader.R;

import table.SortableTable;

import scroll.ScrollSync;

import listener.ColumnSortListener;

import app.dialogs.DialogCloseListener;

import order.SortOrder;

import adapter.TableAdapter;

import items.TableItems;

public final class ColumnSorter implements ColumnSortListener {
	public final SortableTable table;
	public final Context context;
	public int sortColumn = -1;
	
	/**
	 * Static, and replaced by each new ColumnSorter; toggleSort reads it, so a sorter must exist
	 * before any toggle that clears sorting.
	 */
	public static CsvFileViewerActivity activity;
	
	public ColumnSorter(CsvFileViewerActivity activity, SortableTable table) {
		this.context = table.getContext();
		ColumnSorter.activity = activity;
		this.table = table;
	}
	
	/**
	 * does the sort
	 */
	public static void toggleSort(Context context, final SortableTable table, int sortColumn, SortOrder sortOrder) {
		// A missing table, adapter or item set ends the call silently, with no toast.
		if (table == null) return;
		
		final TableAdapter tableDataAdapter = (TableAdapter) table.getAdapter();
		if (tableDataAdapter == null) return;
		
		final TableItems tableItems = tableDataAdapter.tableItems;
		if (tableItems == null) return;
		
		// Above 2000 rows nothing changes: 2001 rows show the warning and return, while 2000 rows
		// still sort.
		if (tableItems.getItemCount() > 2000) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					context, R.style.dialog);
			builder.setCancelable(false)
					.setTitle(context.getString(R.string.warning))
					.setMessage(context.getString(R.string.prompt_sort_warning))
					.setPositiveButton(context.getString(R.string.okay), new DialogCloseListener(1))
					.create().show();

			return;
		}
		int colCount = table.getColumnHeaderLayoutManager().getItemCount();
		
		// every other column goes back to unsorted
		for (int i = 0; i < colCount; i++) {
			if (i != sortColumn) {
				table.setSortOrder(i, SortOrder.UNSORTED);
			}
		}
		
		// Stays empty if the column's order matches none of the cases, and an empty toast is then
		// shown.
		String message = "";
		
		// without a requested order, cycle unsorted -> ascending -> descending -> unsorted
		if (sortOrder == null) {
			if (table.getSortOrder(sortColumn) == SortOrder.UNSORTED) {
				table.setSortOrder(sortColumn, SortOrder.ASCENDING);
				message = context.getString(R.string.ascend);
			} else if (table.getSortOrder(sortColumn) == SortOrder.ASCENDING) {
				table.setSortOrder(sortColumn, SortOrder.DESCENDING);
				message = context.getString(R.string.descend);
			} else if (table.getSortOrder(sortColumn) == SortOrder.DESCENDING) {
				table.setSortOrder(sortColumn, SortOrder.UNSORTED);
				// Going back to unsorted also has the activity clear its sorting; the ascending
				// and descending cases don't.
				activity.clearSorting();
				message = context.getString(R.string.no_sorting);
			}
		} else if (sortOrder == SortOrder.UNSORTED) {
			table.setSortOrder(sortColumn, SortOrder.UNSORTED);
			activity.clearSorting();
			message = context.getString(R.string.no_sorting);
		} else if (sortOrder == SortOrder.ASCENDING) {
			table.setSortOrder(sortColumn, SortOrder.ASCENDING);
			message = context.getString(R.string.ascend);
		} else if (sortOrder == SortOrder.DESCENDING) {
			table.setSortOrder(sortColumn, SortOrder.DESCENDING);
			message = context.getString(R.string.descend);
		}
		
		//Toast
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		
		// Reached on every path that passed the row limit, even when the order was left as it was.
		final ScrollSync scroller = table.scrollSync;
		scroller.headerRecyclerView.scrollToPosition(0);
		scroller.cellRecyclerView.scrollToPosition(0);
	}
	
}
