/*
 * Connects a viewer list view model to a status view and a RecyclerView. holder shows one view or
 * the other from state.visible. When rows exist, it attaches an adapter over a rows list that the
 * ViewerListView service refills. The scroll listener and the subscribe callback share isLoading
 * and hasMore. Changes to viewerListState redraw the adapter.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel

object ViewerListBinder {
    fun subscribe(
        viewModel: StoryViewerListViewModel,
        viewerList: Lazy<ViewerListView>,
        isLoading: BooleanHolder,
        hasMore: BooleanHolder,
    ) {
        // Reading value resolves the service on first use; holder uses the same lazy for rows and
        // for the scroll listener.
        val viewerListView = viewerList.value
        // The cast assumes the view model's state is a ViewerListPageState.
        val state = (viewModel.state_2 as ViewerListPageState).viewerListState
        // Each result ends the current load and records whether more pages exist.
        viewerListView.subscribe(state?.aweme) { more ->
            isLoading.element = false
            hasMore.element = more
        }
    }

    fun holder(
        viewModel: StoryViewerListViewModel,
        state: ViewerListState?,
        statusView: StatusView?,
        recyclerView: RecyclerView?,
        host: ViewerListHost,
    ) {
        val viewerList = lazy { ServiceManager.get().getService(ViewerListView::class.java) }
        val isLoading = BooleanHolder()
        val hasMore = BooleanHolder()
        // hasMore starts true so the first scroll to the end can request a page.
        hasMore.element = true

        val visible = state?.visible ?: false
        if (statusView != null) {
            // The status view and the list are exclusive: a visible state shows the list and hides
            // the status view.
            statusView.visibility = if (visible) View.GONE else View.VISIBLE
        }
        if (recyclerView != null) {
            recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
        }

        val rows = ArrayList<ViewerListRow>()
        val columns = 2

        if (visible && state != null && state.viewers != null) {
            if (recyclerView != null) {
                val adapter = ViewerListAdapter(viewModel, rows, true, host)
                recyclerView.adapter = adapter
                // Two spans, and 1 is RecyclerView's vertical orientation, not reversed.
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, columns, 1, false)
                subscribe(viewModel, viewerList, isLoading, hasMore)
                // Each update replaces all rows and redraws the whole adapter, so the row list the
                // adapter holds stays the same object.
                viewerList.value.observeRows { newRows ->
                    rows.clear()
                    rows.addAll(newRows)
                    adapter.notifyDataSetChanged()
                }
                // Stops parents from intercepting the gesture while the list scrolls. Returning
                // false leaves the touch to the RecyclerView.
                recyclerView.setOnTouchListener { _, _ ->
                    recyclerView.parent?.requestDisallowInterceptTouchEvent(true)
                    false
                }
                recyclerView.addOnScrollListener(ViewerListScrollListener(recyclerView, isLoading, hasMore, viewModel, viewerList))
            }
            val refreshList: (ViewerListState?) -> Unit = { recyclerView?.adapter?.notifyDataSetChanged() }
            // The selector is registered even when recyclerView is null; the refresh then does
            // nothing.
            viewModel.selectSubscribe(ViewerListPageState::viewerListState) { refreshList(it) }
        }
    }
}
