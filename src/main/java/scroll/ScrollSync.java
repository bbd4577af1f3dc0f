/*
 * Exposes the two RecyclerViews that SortableTable builds, the header list above and the cell list
 * below, to callers such as the tests. It only holds the references.
 */
package scroll;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The table's header and cell lists. Both sit in one horizontal scroller, so their columns move in
 * step; a caller that scrolls one list back to the start scrolls the other too.
 */
public final class ScrollSync {
	public final RecyclerView headerRecyclerView;
	public final RecyclerView cellRecyclerView;

	public ScrollSync(RecyclerView headerRecyclerView, RecyclerView cellRecyclerView) {
		this.headerRecyclerView = headerRecyclerView;
		this.cellRecyclerView = cellRecyclerView;
	}
}
