/*
 * Watches a list's adapter and scrolls the list back to its first item on the first change that
 * qualifies, then unregisters itself when tracking is on. beginTracking registers the observer and
 * can arm pendingReset, which lets one change notification pass without scrolling, and start a 750
 * ms window in which changes are ignored or, for inserts, reconciled. reconcileItemCount compares
 * the item count with the sizes of the entries in the view's layoutHandlerRegistry, resizes a real
 * entry to cover the gap, and calls syncPlaceholder, which adds, resizes or removes a placeholder
 * entry for whatever is still uncovered. markPendingTag lets one reconcile skip the resize, and
 * postScrollCheck posts a scroll to top after some inserts made while few rows are visible.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector

class LayoutChangeObserver(
    listView: RavenListView?
) : RecyclerView.AdapterDataObserver() {
    val recyclerView: PowerListView? = listView
    /**
     * Fixed to a non-null value, so every logTag?.let branch in this class logs.
     */
    val logTag: String? = "RavenFragment"
    /**
     * Set by beginTracking; unregisterObserver does nothing unless this and registered are both
     * true, so with tracking off the observer stays attached after scrolling.
     */
    var tracking: Boolean = false
    /**
     * Set in beginTracking and cleared in unregisterObserver, so repeated beginTracking calls
     * register the observer only once.
     */
    var registered: Boolean = false
    /**
     * One-shot flag: the next onChanged or onItemRangeChanged clears it instead of scrolling,
     * while an insert at position 0 clears it and scrolls anyway.
     */
    var pendingReset: Boolean = false
    /**
     * Written by markPendingTag and cleared by reconcileItemCount whenever the registry holds more
     * than one real entry.
     */
    var pendingTag: String? = null
    /**
     * Stays 0 until beginTracking runs with pendingReset true, and while it is 0 isWithinDebounce
     * returns false.
     */
    var lastChangeTime: Long = 0L
    var pendingDeadline: Long = 0L
    /**
     * The entry that syncPlaceholder owns inside the registry; every count leaves it out so that
     * its own size never hides the gap it covers.
     */
    var placeholderItem: SpanItem? = null
    /**
     * Called only by reconcileItemCount when the real entries add up to more than the item count.
     */
    var fallbackAction: (() -> Unit)? = null

    companion object {
        const val NO_OFFSET = 0
    }

    /**
     * The pendingReset check comes before the debounce check, so the one-shot flag is used up even
     * inside the 750 ms window.
     */
    override fun onChanged() {
        logTag?.let { tag -> Logger.log(tag) { "onChanged tracking=$tracking pendingReset=$pendingReset" } }
        if (pendingReset) {
            logTag?.let { tag -> Logger.log(tag) { "onChanged consume one-frame" } }
            pendingReset = false
            return
        }
        if (isWithinDebounce()) {
            logTag?.let { tag -> Logger.log(tag) { "onChanged ignored due to debounce" } }
            return
        }
        logTag?.let { tag -> Logger.log(tag) { "onChanged scroll top" } }
        scrollToTop()
        unregisterObserver()
    }

    /**
     * Runs the two-argument handler first and then evaluates the same three cases itself; with no
     * else branch, a change that matches none of them leaves every field as it was.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        onItemRangeChanged(positionStart, itemCount)
        val tag = logTag
        if (tag != null) {
            Logger.log(tag) { "onItemRangeChanged start=$positionStart, count=$itemCount" }
        }
        when {
            pendingReset -> {
                logTag?.let { t -> Logger.log(t) { "onItemRangeChanged consume one-frame start=$positionStart, count=$itemCount" } }
                pendingReset = false
            }

            isWithinDebounce() -> {
                logTag?.let { t -> Logger.log(t) { "onItemRangeChanged ignored due to debounce start=$positionStart, count=$itemCount" } }
                return
            }

            // A change at positionStart 0 with itemCount 3 scrolls to top and unregisters, while
            // one at positionStart 5 does nothing.
            positionStart == 0 && itemCount > NO_OFFSET -> {
                logTag?.let { t -> Logger.log(t) { "onItemRangeChanged scroll top because positionStart=0 count>0" } }
                scrollToTop()
                unregisterObserver()
            }
        }
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        val tag = logTag
        if (tag != null) {
            Logger.log(tag) { "onItemRangeChanged start=$positionStart, count=$itemCount" }
        }
        when {
            pendingReset -> {
                logTag?.let { t -> Logger.log(t) { "onItemRangeChanged consume one-frame start=$positionStart, count=$itemCount" } }
                pendingReset = false
            }

            isWithinDebounce() -> {
                logTag?.let { t -> Logger.log(t) { "onItemRangeChanged ignored due to debounce start=$positionStart, count=$itemCount" } }
            }

            positionStart == 0 && itemCount > NO_OFFSET -> {
                logTag?.let { t -> Logger.log(t) { "onItemRangeChanged scroll top because positionStart=0 count>0" } }
                scrollToTop()
                unregisterObserver()
            }
        }
    }

    /**
     * The case order differs from the change handlers: an insert at the head is checked first, so
     * it scrolls even while pendingReset is set or the window is open, whereas later inserts only
     * reconcile sizes and may post a scroll check.
     */
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val tag = logTag
        if (tag != null) {
            Logger.log(tag) { "onItemRangeInserted start=$positionStart, count=$itemCount" }
        }
        when {
            positionStart == 0 && itemCount > NO_OFFSET -> {
                logTag?.let { t -> Logger.log(t) { "onItemRangeInserted scroll top because positionStart=0 count>0" } }
                pendingReset = false
                scrollToTop()
                unregisterObserver()
            }

            pendingReset -> {
                logTag?.let { t -> Logger.log(t) { "onItemRangeInserted consume one-frame start=$positionStart, count=$itemCount" } }
                pendingReset = false
                reconcileItemCount()
                postScrollCheck(positionStart, itemCount)
            }

            isWithinDebounce() -> {
                logTag?.let { t -> Logger.log(t) { "onItemRangeInserted reconcile within debounce start=$positionStart, count=$itemCount" } }
                reconcileItemCount()
                postScrollCheck(positionStart, itemCount)
            }
        }
    }

    // True while less than 750 ms have passed since tracking started with a pending reset.
    fun isWithinDebounce(): Boolean {
        if (lastChangeTime <= NO_OFFSET) {
            return false
        }
        val currentTime = System.currentTimeMillis()
        // With lastChangeTime set at T, a change at T+500 falls inside the window and one at T+750
        // does not.
        return (currentTime - lastChangeTime) < 750L
    }

    fun scrollToTop() {
        val rv = recyclerView ?: return
        // Returns while the list is being dragged or is settling, so a scroll in progress is not
        // cut off; the callers still unregister afterwards.
        if (rv.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            logTag?.let { tag -> Logger.log(tag) { "scrollToTop skip because scrollState=${rv.scrollState}" } }
            return
        }
        val lm = rv.layoutManager
        if (lm is StaggeredGridLayoutManager) {
            lm.LJJIIZ()
        }
        lm?.scrollToPosition(NO_OFFSET)
    }

    // Keeps a placeholder handler covering adapter items that no other layout handler accounts for.
    fun syncPlaceholder() {
        val rv = recyclerView ?: return
        val lm = rv.layoutHandlerRegistry ?: return
        val adapterCount = rv.adapter?.itemCount ?: return
        val currentItems = lm.items
        // Adds up the sizes of all registry entries except the placeholder.
        val currentItemsCount = currentItems
            .asSequence()
            .filter { it !== placeholderItem }
            .map { it.size() }
            .sum()
        // With 20 adapter items and real entries of sizes 12 and 5, diff is 3 and the placeholder
        // is resized or created with size 3. A diff of 0 removes it, and a negative diff changes
        // nothing, since neither branch matches.
        val diff = adapterCount - currentItemsCount
        if (diff > NO_OFFSET) {
            val extra = placeholderItem
            if (extra != null && currentItems.contains(extra)) {
                lm.update(extra, diff)
            } else {
                placeholderItem = SpanItem(NO_OFFSET, diff)
                lm.add(placeholderItem!!)
            }
            logTag?.let { tag ->
                Logger.log(tag) { "syncPlaceholder insert=$diff, currentItemsCount=$currentItemsCount, adapterCount=$adapterCount" }
            }
            return
        }
        if (diff == NO_OFFSET) {
            val extra = placeholderItem
            if (extra != null && currentItems.contains(extra)) {
                val index = lm.items.indexOf(extra)
                if (index >= NO_OFFSET) {
                    ListProtector.remove(lm.items, index)
                    lm.removeAt(index)
                }
                // Hands the layout manager the updated item list so its handlers reflect the
                // removal.
                lm.layoutManager?.updateLayoutHandlers(lm.items)
                logTag?.let { tag ->
                    Logger.log(tag) { "syncPlaceholder removed, currentItemsCount=$currentItemsCount, adapterCount=$adapterCount" }
                }
            }
            // Also cleared when the placeholder was no longer in the registry, so the next
            // positive diff builds a new entry.
            placeholderItem = null
            return
        }
    }

    /**
     * Reads the count from the view's state rather than from the adapter, and treats the registry
     * differently depending on whether it holds more than one entry besides the placeholder.
     */
    fun reconcileItemCount() {
        val rv = recyclerView ?: return
        val adapterCount = rv.state?.itemCount() ?: return
        val lm = rv.layoutHandlerRegistry ?: return
        val currentItems = lm.items
        val realItems = currentItems.filterNotTo(mutableListOf()) { it === placeholderItem }
        if (realItems.size > 1) {
            val timestamp = System.currentTimeMillis()
            // markPendingTag at time T sets the deadline to T+750. A reconcile at T+300 takes this
            // skip path, while one at T+900 clears the tag and aligns.
            if (pendingTag != null && timestamp <= pendingDeadline) {
                val tag = pendingTag!!
                pendingTag = null
                pendingDeadline = 0L
                logTag?.let { t ->
                    Logger.log(t) { "Single topic aggregation skip alignment tag=$tag nowMs=$timestamp" }
                }
                syncPlaceholder()
                // Requests layout on the list and on its parent so both measure again with the new
                // entry sizes.
                rv.requestLayout()
                (rv.parent as? View)?.requestLayout()
                return
            }
            pendingTag = null
            pendingDeadline = 0L
            val currentTotal = realItems.sumOf { it.size() }
            if (adapterCount >= currentTotal) {
                // With 30 items and real entries of sizes 10 and 15, diff is 5 and the first entry
                // grows to 15. The later syncPlaceholder then sees a diff of 0 and drops the
                // placeholder.
                val diff = adapterCount - currentTotal
                if (diff > NO_OFFSET) {
                    val first = realItems.first()
                    val rv = recyclerView
                    val lm = rv?.layoutHandlerRegistry
                    lm?.update(first, first.size() + diff)
                }
                logTag?.let { tag ->
                    Logger.log(tag) {
                        "Single topic aggregation diff=$diff total=$currentTotal raw=$adapterCount nowMs=$timestamp"
                    }
                }
                syncPlaceholder()
                rv.requestLayout()
                (rv.parent as? View)?.requestLayout()
                return
            }
            logTag?.let { tag ->
                Logger.log(tag) {
                    "Reconcile skip total=$currentTotal > raw=$adapterCount realGroups=${realItems.size} nowMs=$timestamp"
                }
            }
            // When the entries count more than the state does, nothing is resized and no layout is
            // requested here; the work goes to fallbackAction and the placeholder sync.
            fallbackAction?.invoke()
            syncPlaceholder()
            return
        }
        // With one real entry, that entry is set to the whole count; with none, only the
        // placeholder sync and the layout requests run.
        val item = currentItems.firstOrNull { it !== placeholderItem }
        if (item != null) {
            val rv = recyclerView
            val lm = rv?.layoutHandlerRegistry
            lm?.update(item, adapterCount)
        }
        syncPlaceholder()
        rv.requestLayout()
        (rv.parent as? View)?.requestLayout()
    }

    fun unregisterObserver() {
        if (tracking && registered) {
            // Any exception from unregistering is swallowed, and registered is cleared whether or
            // not the call succeeded.
            runCatching {
                val rv = recyclerView
                val adapter = rv?.adapter
                adapter?.unregisterAdapterDataObserver(this@LayoutChangeObserver)
            }
            registered = false
        }
    }

    // The next reconcile within 750 ms skips the alignment for this tag.
    fun markPendingTag(tag: String?) {
        pendingDeadline = System.currentTimeMillis() + 750L
        pendingTag = tag
        logTag?.let { t ->
            Logger.log(t) { "markPendingTag tag=$tag deadline=$pendingDeadline" }
        }
    }

    /**
     * Overwrites tracking and pendingReset on every call, but refreshes lastChangeTime only when
     * pendingReset is true, so an earlier window can carry over.
     */
    fun beginTracking(shouldTrack: Boolean, pendingReset: Boolean) {
        this.tracking = shouldTrack
        this.pendingReset = pendingReset
        if (pendingReset) {
            lastChangeTime = System.currentTimeMillis()
        }
        val tag = logTag
        if (tag != null) {
            Logger.log(tag) { "beginTracking shouldTrack=$shouldTrack pendingReset=$pendingReset" }
        }
        if (!registered) {
            val rv = recyclerView
            val adapter = rv?.adapter
            adapter?.registerAdapterDataObserver(this)
            registered = true
        }
    }

    // After an insert behind the visible area, re-posts when only the first few rows are shown.
    fun postScrollCheck(start: Int, itemCount: Int) {
        // Head inserts never get here, because onItemRangeInserted handles position 0 in its first
        // case.
        if (start <= NO_OFFSET || itemCount <= NO_OFFSET) {
            return
        }
        val rv = recyclerView ?: return
        val lm = rv.layoutHandlerRegistry ?: return
        val spanSelection = lm.items
            .asSequence()
            .filter { it !== placeholderItem }
            .filter { it is FullSpanSelection }
            .firstOrNull() as FullSpanSelection? ?: return
        val currentSpanCount = spanSelection.spanCount
        if (currentSpanCount <= NO_OFFSET) {
            return
        }
        val layoutManager = rv.layoutManager
        val layoutMan = layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutMan.findFirstVisibleItemPosition()
        val lastVisible = layoutMan.findLastVisibleItemPosition()
        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) {
            return
        }
        // With spanCount 2, allowedMax is 5. If lastVisible is 4, an insert at start 6 posts the
        // scroll. If lastVisible is 7, or if start is 3 with lastVisible 4, the method returns.
        val allowedMax = currentSpanCount * 2 + 1
        if (lastVisible > allowedMax) {
            return
        }
        if (start < lastVisible) {
            return
        }
        // Used only in the log line.
        val viewportCount = lastVisible - firstVisible
        logTag?.let { tag ->
            Logger.log(tag) {
                "postScrollCheck start=$start count=$itemCount viewportFirst=$firstVisible viewportLast=$lastVisible viewportCount=$viewportCount spanCount=$currentSpanCount threshold=$allowedMax"
            }
        }
        // Posted to the view rather than run inside the adapter callback. It calls
        // rv.scrollToPosition directly, so unlike scrollToTop it neither checks the scroll state
        // nor unregisters.
        HandlerHook.viewPost(rv, Runnable {
            rv.scrollToPosition(NO_OFFSET)
        })
    }
}
