/*
 * Shows the notice list in a feed panel. It registers the template cell and a load-more footer,
 * takes the NoticeViewModel from the fragment, and forwards its noticeEvent stream to the event
 * listener. It also publishes the view model's pageName into PageNameHolder on resume and clears
 * it on pause.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.notification.open.component.cell.NoticeLoadingMoreFooterCell
import com.ss.android.ugc.aweme.notification.open.component.cell.NoticeTemplateCell
import com.ss.android.ugc.aweme.notification.open.component.viewmodel.NoticeViewModel

class NoticeListPresenter(
    private val fragment: Fragment,
    eventListener: NoticeDialogEventHandler,
) : BaseFeedPanel() {

    /**
     * Kept only as the NoticeEventListener interface, so any handler with onNoticeEvent would fit
     * here.
     */
    private val eventListener: NoticeEventListener = eventListener

    /**
     * Resolved on first access and may be null.
     */
    private val viewModelLazy: LazyValue<NoticeViewModel?> = ViewHelper3.lazyValue { fragment.getViewModel() }

    /**
     * Load-more and the footer are both on, with NoticeLoadingMoreFooterCell as the footer cell.
     */
    private val footerLoadMore : FooterLoadMoreSignal =
        FooterLoadMoreSignal(
            this,
            ListConfig().apply {
                loadMoreEnabled = true
                showFooter = true
                footerCellClass = NoticeLoadingMoreFooterCell::class.java
            },
        )

    override fun getLoadMoreState(): LoadMoreState<Boolean> = footerLoadMore

    override fun onCreate() {
        // Cells are registered before the view-model check, so they exist even when no view model
        // is found.
        for (cellClass in listOf(NoticeTemplateCell::class.java)) {
            registerCell(cellClass)
        }

        // With no view model, no holder or observers are added, so notice events never reach the
        // listener.
        val viewModel = viewModelLazy.value ?: return
        val holder = BoundViewModelHolder(this, viewModel)
        getHolderRegistry().register(holder, BoundViewModelHolder::class.java)

        viewModel.listState.observe(getCurrentLifeCycleOwner()) {
        }

        // Each event is passed to the listener while the current lifecycle owner is active.
        viewModel.noticeEvent.observe(getCurrentLifeCycleOwner()) { event ->
            eventListener.onNoticeEvent(event)
        }
    }

    override fun onPause() {
        // Both fields are cleared together, so a paused page leaves no stale name behind.
        PageNameHolder.pageName = null
        PageNameHolder.enterFrom = null
    }

    override fun onResume(visible: Boolean) {
        // Both fields take the view model's pageName. A null view model sets both to null.
        PageNameHolder.pageName = viewModelLazy.value?.pageName
        PageNameHolder.enterFrom = viewModelLazy.value?.pageName
    }
}
