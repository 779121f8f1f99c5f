/*
 * Routes value changes to one of six handlers picked by kind, each casting target to its own
 * screen type and updating that screen. Kinds 0 to 2 drive a history fragment's delete action, tab
 * and pager selection, and per-tab status observer. Kind 3 renders a history page from a load
 * status, and kinds 4 and 5 react to a lyrics panel's scroll offset and playback progress. The
 * expected type of value depends on kind, so a mismatched kind, target or value throws at the
 * cast. Any kind outside 0 to 5 does nothing.
 */
package Y

import app.ui.Dispatcher6
import app.ui.HistoryRecordAdapter
import app.ui.HistoryRecordPage
import app.ui.HistoryRecordStatus
import app.ui.ListUtils3
import app.ui.LyricLine
import app.ui.LyricLineViewHolder
import app.ui.LyricsAdapter
import app.ui.LyricsPanelFragment
import app.ui.StatusModel
import app.ui.TuxIconParams
import app.ui.ToastBuilder4
import app.ui.ValueObserver
import app.ui.ViewHider3
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.HistoryRecordFragment
import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import online.lihon.tiktok.R

/** Shared observer whose behaviour is selected by [kind]; [target] is the owning screen. */
class HistoryRecordObserver(
    var target: Any,
    val kind: Int,
) : ValueObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (target as com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.HistoryRecordFragment).run {
                    // A nullable cast, so a null value is passed on to the delete action
                    // unchanged.
                    val isSuccess = value as Boolean?
                    titleBar().updateAction(AwS398S0200000_33_I1(this, isSuccess, 25), "delete")
                }
            }
            1 -> {
                (target as com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.HistoryRecordFragment).run {
                    // A non-null cast: a null index throws here, before the tabs or pager change.
                    val idx = value as Int
                    // The tab strip and the pager get the same index, which keeps the visible tab
                    // and the visible page in step.
                    tabLayout().selectTab(tabLayout().getTabAt(idx), true)
                    viewPager().currentItem = idx
                    titleBar().updateAction(AwS567S0100000_33_I1(this, 112), "delete")
                }
            }
            2 -> {
                (target as com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.HistoryRecordFragment).run {
                    val sel = value as Int
                    // Move the status observer from the previously selected tab to the new one
                    val lastSel = pageVM.currentTabIndex
                    // This is null before any tab has been selected, so the first selection only
                    // attaches the observer and removes nothing.
                    if (lastSel != null) {
                        pageVM.tabVM(lastSel)?.status?.removeObserver(statusObserver)
                    }
                    // If tabVM has nothing for this index, no observer is attached and the status
                    // stays unwatched.
                    pageVM.tabVM(sel)?.status?.observe(this, statusObserver)
                }
            }
            3 -> {
                (target as HistoryRecordPage).run {
                    // The response time is stamped and the dispatch queued before the null check,
                    // so both happen even when no status arrives.
                    viewModel.metrics.responseTime = System.currentTimeMillis()
                    Dispatcher6.execute(AwS567S0100000_33_I1(this, 503))
                    // A null status returns here, leaving the content and status views as they
                    // were.
                    val status = value as HistoryRecordStatus? ?: return
                    when (status) {
                        HistoryRecordStatus.SUCCESS -> {
                            (recyclerView.adapter as? HistoryRecordAdapter)?.submitRecords(viewModel.records)
                            ViewHider3.show(contentView)
                            ViewHider3.hide(statusView)
                        }
                        HistoryRecordStatus.NO_NETWORK -> {
                            val ToastDsl = ToastBuilder4(hostContext)
                            ToastDsl.setText(R.string.mvp)
                            ToastDsl.setDuration(3000L)
                            ToastDsl.show()
                            // Scrolls to the second-last item, clamped to zero: 10 items scroll to
                            // 8, 1 item gives -1 and scrolls to 0. With no adapter, nothing
                            // scrolls.
                            recyclerView.adapter?.itemCount?.minus(2)?.let { recyclerView.smoothScrollToPosition(Math.max(it, 0)) }
                        }
                        HistoryRecordStatus.ERROR -> {
                            val ToastDsl = ToastBuilder4(hostContext)
                            ToastDsl.setText(2131833362)
                            ToastDsl.setDuration(3000L)
                            ToastDsl.show()
                            // Same clamp as in the no-network case, written with let on the
                            // adapter instead of a safe call on itemCount.
                            recyclerView.adapter?.let {
                                recyclerView.smoothScrollToPosition(Math.max(it.itemCount - 2, 0))
                            }
                        }
                        HistoryRecordStatus.NO_RECORD -> {
                            // The list is hidden and the status view shown before the empty-state
                            // model is filled in and applied.
                            ViewHider3.hide(contentView)
                            ViewHider3.show(statusView)
                            val statusModel = StatusModel()
                            val iconParams = TuxIconParams()
                            iconParams.iconRes = R.raw.icon_large_watch_history
                            iconParams.tintColorAttr = R.attr.a2i
                            statusModel.type = 0
                            statusModel.icon = iconParams
                            statusModel.title = viewModel.emptyTitle
                            statusModel.message = viewModel.emptyMessage
                            statusView.setStatus(statusModel)
                        }
                        else -> {}
                    }
                }
            }
            4 -> {
                (target as LyricsPanelFragment).run {
                    // Any numeric type is accepted and truncated to an Int, so 3.9 becomes 3.
                    val offset = (value as Number).toInt()
                    cancelHide()
                    // Resets the stored index before the scroll is posted, so the posted work does
                    // not start from a stale position.
                    lastScrollIndex = -1
                    // The work is posted to the list's message queue, so it runs after any pending
                    // layout, not during this callback.
                    HandlerHook.viewPost(recyclerView, ARunnableS34S0101000_33_I1(offset, this, 20))
                }
            }
            5 -> {
                (target as LyricsPanelFragment).run {
                    val data = value as Float
                    val oldData = adapter.value as LyricsAdapter
                    // Equal progress returns early, so repeated values cause no rebind.
                    if (oldData.progress != data) {
                        oldData.progress = data
                        val lastScrollIndex2 = oldData.currentIndex()
                        // An index outside lines yields null and nothing is rebound. Only a holder
                        // currently laid out at that position is rebound, since
                        // findViewHolderForAdapterPosition returns null otherwise.
                        when (val img = ListUtils3.getOrNull(lastScrollIndex2, oldData.lines)) {
                            is LyricLine -> {
                                (oldData.recyclerView?.findViewHolderForAdapterPosition(lastScrollIndex2) as? LyricLineViewHolder)?.bind(img)
                            }
                        }
                    }
                }
            }
        }
    }
}
