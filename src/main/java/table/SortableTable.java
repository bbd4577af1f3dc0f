/*
 * A horizontal scroll view that stacks a header RecyclerView over a cell RecyclerView inside one
 * vertical LinearLayout. Both lists therefore move sideways together, while the cells scroll
 * vertically on their own. setItems hands the TableItems to the TableAdapter and resets one sort
 * state per header. setSortOrder and setTypeface change state and then rebind both lists. The
 * header adapter reads names from those same TableItems, and it sends a long press to
 * ColumnSorter.toggleSort.
 */
package table;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.TableAdapter;

import app.sort.ColumnSorter;

import holder.SortHeaderHolder;

import items.TableItems;

import order.SortOrder;

import scroll.ScrollSync;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * A table of column headers over rows of cells. A header's sort control or a long press on it
 * sorts the rows by that column.
 */
public class SortableTable extends HorizontalScrollView {
	public final ScrollSync scrollSync;
	public final int columnWidth;
	public Typeface typeface = null;

	private final TableAdapter adapter = new TableAdapter(this);
	private final LinearLayoutManager columnHeaderLayoutManager;
	private final HeaderAdapter headerAdapter = new HeaderAdapter();
	/**
	 * One entry per header column. It is empty until setItems runs, so getSortOrder and
	 * setSortOrder fail before then.
	 */
	private SortOrder[] sortOrders = new SortOrder[0];

	public SortableTable(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stretches the content to at least the viewport's width when the columns are narrower.
		setFillViewport(true);
		// 120 dp in pixels, so density 2.0 gives 240. The cast drops any fraction.
		columnWidth = (int) (120 * context.getResources().getDisplayMetrics().density);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		// A wrap-content width lets the content be as wide as all the columns together, which is
		// what gives the scroll view something to scroll.
		addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

		RecyclerView header = new RecyclerView(context);
		columnHeaderLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
		header.setLayoutManager(columnHeaderLayoutManager);
		header.setAdapter(headerAdapter);
		content.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		RecyclerView cells = new RecyclerView(context);
		cells.setLayoutManager(new LinearLayoutManager(context));
		cells.setAdapter(adapter);
		// Height 0 with weight 1 gives the cell list all the height below the header.
		content.addView(cells, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1));

		scrollSync = new ScrollSync(header, cells);
	}

	public TableAdapter getAdapter() {
		return adapter;
	}

	public LinearLayoutManager getColumnHeaderLayoutManager() {
		return columnHeaderLayoutManager;
	}

	public void setItems(TableItems items) {
		adapter.tableItems = items;
		// New items drop every earlier sort state and start each column as UNSORTED.
		sortOrders = new SortOrder[items.headers.size()];
		Arrays.fill(sortOrders, SortOrder.UNSORTED);
		refresh();
	}

	public SortOrder getSortOrder(int column) {
		// column must be below the header count.
		return sortOrders[column];
	}

	/**
	 * Records the column's order; ascending and descending also reorder the rows by that column.
	 */
	public void setSortOrder(int column, SortOrder order) {
		sortOrders[column] = order;
		// UNSORTED only records the state and rebinds; the rows keep whatever order they have.
		// Other columns' entries are never cleared here.
		if (order != SortOrder.UNSORTED) {
			final TableItems items = adapter.tableItems;
			// Case-insensitive, so "alice" sorts before "Bob". A row too short for the column
			// compares as "".
			Comparator<ArrayList<String>> byColumn = (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(
					column < a.size() ? a.get(column) : "", column < b.size() ? b.get(column) : "");
			// The rows are sorted in place, and these are the rows the cell adapter shows.
			// Collections.sort is stable, even with the reversed comparator, so rows with equal
			// keys keep their relative order.
			Collections.sort(items.rows, order == SortOrder.ASCENDING ? byColumn : byColumn.reversed());
		}
		refresh();
	}

	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
		refresh();
	}

	public TextView newCell() {
		TextView cell = new TextView(getContext());
		// One twentieth of the column width on every side, so 240 px gives 12 px.
		int pad = columnWidth / 20;
		cell.setPadding(pad, pad, pad, pad);
		cell.setSingleLine(true);
		return cell;
	}

	/**
	 * Both lists rebind, so the header glyphs and typeface and the cells change together.
	 */
	private void refresh() {
		headerAdapter.notifyDataSetChanged();
		adapter.notifyDataSetChanged();
	}

	private final class HeaderAdapter extends RecyclerView.Adapter<SortHeaderHolder> {
		@NonNull
		@Override
		public SortHeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			LinearLayout view = new LinearLayout(getContext());
			// Every header takes the fixed column width.
			view.setLayoutParams(new RecyclerView.LayoutParams(columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			final SortHeaderHolder holder = new SortHeaderHolder(SortableTable.this, view);
			view.setOnLongClickListener(v -> {
				// The position is read at press time, so a recycled holder sorts the column it
				// shows now.
				ColumnSorter.toggleSort(getContext(), SortableTable.this, holder.getAdapterPosition(), null);
				return true;
			});
			return holder;
		}

		@Override
		public void onBindViewHolder(@NonNull SortHeaderHolder holder, int position) {
			// Names and sort states share indices because sortOrders is sized from headers in
			// setItems.
			holder.bind(adapter.tableItems.headers.get(position), sortOrders[position]);
		}

		@Override
		public int getItemCount() {
			// No header items until the cell adapter has TableItems.
			return adapter.tableItems == null ? 0 : adapter.tableItems.headers.size();
		}
	}
}
