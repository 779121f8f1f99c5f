/*
 * Sets up the recharge panel list and reports when priced items appear on or leave the screen.
 * Items are keyed by iap id and type; updateIapPositions fills the key-to-index map that
 * reportExposure reads, and exposureTimes holds, per index, the time the item became visible, or
 * -1. Exactly one adapter is built per presenter, through a lazy holder or on first access of the
 * getter.
 */
package app.ui

import Y.ScrollListenerAdapter
import android.graphics.Rect
import android.util.SparseArray
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.wallet.dialog.SetupViewLayoutManager
import com.bytedance.android.live.walletnew.RechargeViewModel
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.mt.protector.impl.collections.ListProtector

class RechargePanelPresenter2(
    recyclerView: RecyclerView?,
    listener: RechargePanelCallback,
    val viewModel: RechargeViewModel,
    val itemBinder: PanelWindow,
) {

    /**
     * Read once per instance; its sign fixes which adapter path the getter takes for the
     * presenter's lifetime.
     */
    val lazyFlag: Int = LazyAdapterConfig.value

    val recyclerView: RecyclerView? = recyclerView

    val listener: RechargePanelListener = listener

    /**
     * Passed by reference to the adapter, and reportExposure indexes into it by adapter position.
     */
    val items: List<RechargeItem2> = ArrayList()
    /**
     * Keyed by the index from iapIdPositions; the value is the time in ms the item was seen
     * visible, or -1 while not counted as shown.
     */
    val exposureTimes: SparseArray<Long> = SparseArray(32)

    /**
     * Value is the item's rank among type 0 and 7 items only, not its adapter position.
     */
    val iapIdPositions = HashMap<String, Int>()

    var cachedAdapter: RechargeAdapter? = null

    // A negative flag means the adapter is created lazily
    val lazyAdapter = if (lazyFlag < 0) LazyFactory.create { RechargeAdapter(items, listener, viewModel) } else null
    val adapter: RechargeAdapter
        get() {
            if (lazyFlag < 0) {
                return lazyAdapter!!.value as RechargeAdapter
            } else {
                var result = cachedAdapter
                if (result == null) {
                    result = RechargeAdapter(items, listener, viewModel)
                    cachedAdapter = result
                }
                return result
            }
        }

    fun reportExposure() {
        val range = IntArray(2)
        val layoutManager = recyclerView?.layoutManager
        // Only a GridLayoutManager is handled; any other or missing manager reports nothing.
        if (layoutManager is GridLayoutManager) {
            val manager = layoutManager as LinearLayoutManager
            range[0] = manager.findFirstVisibleItemPosition()
            range[1] = manager.findLastVisibleItemPosition()
            val orientation = manager.orientation
            val startPosition = range[0]
            val endPosition = range[1]
            // The loop is inclusive from first to last visible position; when no item is visible
            // both are -1, so the single pass fails the range check and stops.
            if (startPosition <= endPosition) {
                var i = startPosition
                while (true) {
                    if (i in 0 until items.size) {
                        val itemView = manager.findViewByPosition(i)
                        val item = ListProtector.get(items, i)
                        val data = item.data
                        // Banner guide items are reported on every pass, without exposure timing.
                        if (data is BannerGuideData) {
                            listener.reportGuideToWebShow(data)
                        } else {
                            val productId = iapIdPositions[buildKey(item)]
                            // Items with no key entry, such as types other than 0 and 7, and
                            // positions with no laid-out view are skipped.
                            if (productId != null && itemView != null) {
                                val visibleRect = Rect()
                                val visible = itemView.getGlobalVisibleRect(visibleRect)
                                // Counts as visible only in vertical orientation with at least 80%
                                // of the measured height on screen; a 200px item needs 160px
                                // visible.
                                val isVisible =
                                    orientation == 1 && (visibleRect.height() >= itemView.measuredHeight / 1.25f) && visible
                                val timestamp =
                                    exposureTimes.get(productId, -1L as Long?) as? Long ?: -1L
                                val currentTime = System.currentTimeMillis()
                                // A positive time means already shown, so only hiding is reported
                                // (reset to -1, false); otherwise a newly visible item stores now
                                // and reports true, giving one report per transition.
                                if (timestamp > 0) {
                                    if (!isVisible && timestamp != currentTime) {
                                        exposureTimes.put(productId, -1L)
                                        listener.onAnimateEnd(false, productId, item)
                                    }
                                } else if (isVisible) {
                                    exposureTimes.put(productId, currentTime)
                                    listener.onAnimateEnd(true, productId, item)
                                }
                            }
                        }
                    }
                    if (i == endPosition) break
                    ++i
                }
            }
        }
    }

    fun resetExposureTimes() {
        val sparseArray = exposureTimes
        val size = sparseArray.size()
        // Every recorded time is set to -1 before rescanning, so items still on screen are
        // reported as shown again.
        for (i in 0 until size) {
            val keyAt = sparseArray.keyAt(i)
            sparseArray.valueAt(i).toLong()
            exposureTimes.put(keyAt, -1L)
        }
        reportExposure()
    }

    /**
     * Types [0, 3, 7] give the two keyed items indices 0 and 1; an item whose key repeats
     * overwrites the earlier index.
     */
    fun updateIapPositions(datas: List<RechargeItem2>) {
        iapIdPositions.clear()
        var index = 0
        for (item in datas) {
            val type = item.type
            if (type == 0 || type == 7) {
                iapIdPositions[buildKey(item)] = index
                index += 1
            }
        }
    }

    companion object {
        @JvmStatic
        fun buildKey(item: RechargeItem2): String {
            val data = item.data
            val iapId = (data as? Diamond)?.iapId ?: ""
            val builder = StringBuilder()
            return builder.append(iapId).append('$').append(item.type).toString()
        }
    }

    /**
     * With a null RecyclerView nothing is set up, and reportExposure later finds no layout manager
     * and does nothing.
     */
    init {
        if (recyclerView != null) {
            // 2 is View.OVER_SCROLL_NEVER.
            recyclerView.setOverScrollMode(2)
            val layoutManager = SetupViewLayoutManager(recyclerView.context)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            itemBinder.bindRecycler(recyclerView)
            itemBinder.attachScroll(recyclerView)
            layoutManager.spanSizeLookup = SpanSizeLookup2(this)
            recyclerView.addOnScrollListener(
                ScrollListenerAdapter(this, 16)
            )
        }
    }


}
