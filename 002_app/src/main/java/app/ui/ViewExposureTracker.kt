/*
 * Tracks which items of a RecyclerView inside a bound view are fully visible. bind stores the
 * view, installs a one-shot pre-draw listener, creates the handler and registers adapter and
 * scroll listeners. Each trigger (pre-draw, adapter change, scroll stop, page selection,
 * setTracking) goes through postToHandler, so bursts within 500 ms collapse into one
 * reportVisibleRange call. Subclasses supply the RecyclerView and the span count. release
 * unregisters everything recorded in the two maps and destroys the handler, after which no further
 * work is posted.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.base.SafeHandler

/**
 * View曝光追踪器 - 追踪RecyclerView中完全可见的item范围
 */

abstract class ViewExposureTracker<T : View> {
    var view: T? = null
    var handler: SafeHandler? = null
    val scrollListeners = mutableMapOf<RecyclerView, RecyclerView.OnScrollListener>()
    /**
     * Keyed by adapter, so a RecyclerView that gets a new adapter gets a second observer; both are
     * unregistered only in release.
     */
    val adapterObservers = mutableMapOf<RecyclerView.Adapter<RecyclerView.ViewHolder>, RecyclerView.AdapterDataObserver>()
    val exposureState = ExposureState()

    abstract fun getRecyclerView(v: T): RecyclerView?
    abstract fun getSpanCount(v: T): Int

    // true时按GridLayoutManager计算可见范围 否则按LinearLayoutManager 默认true
    var isGridLayout = true

    /**
     * 监听RecyclerView的Adapter数据变化
     * 通过adapterObservers缓存, 同一个Adapter只注册一次监听器; 数据变化时经postToHandler防抖后重新计算可见范围
     */
    fun trackAdapter(v: T) {
        runCatching {
            // This return leaves trackAdapter itself because runCatching is inline; exceptions
            // inside are swallowed.
            val recyclerView = getRecyclerView(v) ?: return
            if (adapterObservers[recyclerView.adapter] != null) return
            val adapterObserver = AdapterChangeWatcher(this, v)
            recyclerView.adapter?.registerAdapterDataObserver(adapterObserver)
            recyclerView.adapter?.let {
                adapterObservers[it as RecyclerView.Adapter<RecyclerView.ViewHolder>] = adapterObserver
            }
        }
    }

    /**
     * 监听RecyclerView滚动
     * 通过scrollListeners缓存, 同一个RecyclerView只添加一次监听器
     */
    fun trackScroll(v: T) {
        runCatching {
            val recyclerView = getRecyclerView(v) ?: return
            if (scrollListeners[recyclerView] != null) return
            val listener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // 滚动停止后重新计算可见范围
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        postToHandler { reportVisibleRange(v) { _, _ -> } }
                    }
                }
            }
            recyclerView.addOnScrollListener(listener)
            scrollListeners[recyclerView] = listener
        }
    }

    /**
     * 防抖处理: 移除之前未执行的任务，500ms后再执行
     */
    fun postToHandler(runnable: () -> Unit) {
        // Passing null clears every pending callback on this handler, not only earlier runnables
        // from here. Before bind or after release, handler is null and nothing is scheduled.
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed({ runnable.invoke() }, 500)
    }

    /**
     * 计算RecyclerView中当前完全可见的item范围.通过Block回调将结果传递给调用方.
     * isGridLayout为true时只处理GridLayoutManager, 否则处理LinearLayoutManager; 类型不符时不回调.
     */
    fun reportVisibleRange(view: T, block: (startPos: Int, endPos: Int) -> Unit) {
        runCatching {
            val recyclerView = getRecyclerView(view)
            // GridLayoutManager extends LinearLayoutManager, so the linear branch also accepts
            // grid layouts, while the grid branch rejects plain linear ones.
            val manager = if (isGridLayout) {
                recyclerView?.layoutManager as? GridLayoutManager ?: return
            } else {
                recyclerView?.layoutManager as? LinearLayoutManager ?: return
            }
            // Example: with rows 3 to 8 fully on screen and rows 2 and 9 cut off, the result is
            // (3, 8); with no fully visible item, both values are RecyclerView.NO_POSITION (-1).
            val start = manager.findFirstCompletelyVisibleItemPosition()
            val end = manager.findLastCompletelyVisibleItemPosition()
            block(start, end)
        }
    }

    fun setTracking(view: T, enable: Boolean) {
        if (enable) {
            postToHandler { this.reportVisibleRange(view) { _, _ -> } }
        } else {
            // Disabling only clears the exposure sets; the listeners, handler and callback stay in
            // place.
            exposureState.exposedItems.clear()
            exposureState.exposedAdapters.clear()
        }
    }

    fun bind(view: T, callback: ExposureCallback) {
        this.view = view
        view.viewTreeObserver?.let { observer ->
            val preDrawListener = ViewPreDrawListener(this, view)
            observer.addOnPreDrawListener(preDrawListener)
            ListenerRegistry.register(observer, preDrawListener, ViewTreeObserver.OnPreDrawListener::class.java)
        }
        handler = SafeHandler(ViewTreeLifecycleOwner.get(view))  // 自动与View生命周期同步
        exposureState.callback = callback
        trackAdapter(view)
        trackScroll(view)
    }

    /**
     * 注销所有监听器并销毁Handler
     */
    fun release() {
        if (adapterObservers.isNotEmpty()) {
            // If one unregister call throws, the remaining entries are skipped, but the map is
            // still cleared.
            runCatching {
                adapterObservers.forEach { (adapter, observer) ->
                    adapter.unregisterAdapterDataObserver(observer)
                }
            }
            adapterObservers.clear()
        }

        if (scrollListeners.isNotEmpty()) {
            runCatching {
                scrollListeners.forEach { (recyclerView, listener) ->
                    recyclerView.removeOnScrollListener(listener)
                }
            }
            scrollListeners.clear()
        }

        exposureState.exposedItems.clear()
        exposureState.exposedAdapters.clear()
        exposureState.callback = null
        handler?.destroy()
        handler = null
    }
}
