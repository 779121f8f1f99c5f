/*
 * Tracks scrolling of a chat RecyclerView through a scroll listener attached in init. It holds the
 * scroll state that listener works with: accumulated distance, scrolling and dragging flags, a
 * pending index and the last scroll time. It also keeps a report job and two coroutine scopes, one
 * on a background dispatcher and one on main. pendingIndex and lastScrollTime are volatile, so
 * writes to them are visible across threads.
 */
package app.ui

import Y.AsS46S0100000_33_I1
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

/**
 * 滚动跟踪器
 *
 * @param contextAbility  Tako 上下文能力
 * @param provideCard     获取卡片信息的回调
 * @param onEnd           回调
 */
class ChatScrollTracker(
    @JvmField val contextAbility: ITakoContextAbility?,
    recyclerView: PowerListView?,
    @JvmField val provideCard: () -> CardSnapshot,
    @JvmField val onEnd: () -> Unit
) {

    @JvmField
    var totalDistance: Int = 0

    @JvmField
    var isScrolling: Boolean = false

    @JvmField
    var isDragging: Boolean = false

    @Volatile
    @JvmField
    var pendingIndex: Int? = null

    @Volatile
    @JvmField
    var lastScrollTime: Long = 0L

    @JvmField
    var reportJob: TaskJob? = null

    @JvmField
    val recyclerView: RecyclerView? = recyclerView

    /** 无 Context 时默认 10px */
    @JvmField
    val touchSlop: Int =
        recyclerView?.context?.let { ViewConfiguration.get(it).scaledTouchSlop } ?: 10

    @JvmField
    val backgroundScope: TaskScope

    @JvmField
    val mainScope: TaskScope

    init {
        val listener = AsS46S0100000_33_I1(this, 9)
        Dispatchers2.defaultDispatcher
        backgroundScope = CoroutineScopeFactory.create(ExecutorProvider.instance.backgroundDispatcher())
        // With a null recyclerView no listener is attached, so the tracking fields keep their
        // initial values.
        recyclerView?.addOnScrollListener(listener)
        mainScope = CoroutineScopeFactory.create(Dispatchers2.main)
    }
}
