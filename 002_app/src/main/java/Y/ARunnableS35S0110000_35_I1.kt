/*
 * A Runnable that holds one target object, one boolean and an integer selector, and whose run()
 * uses that selector to pick one of eight small UI tasks: showing a search bar's keyboard,
 * attaching draw listeners for render tracking, ending an LCP render, refreshing sticky views,
 * applying a deferred config, passing on a page selection, or hiding a loading helper. Each task
 * goes through a companion wrapper that opens a trace section, calls the task, and closes the
 * section. Each task casts target to the type it needs, so whoever builds the runnable must pair
 * the selector with a matching target, or the cast throws inside the wrapper.
 */
package Y

import android.view.ViewTreeObserver
import app.ui.ArrayUtils
import app.ui.ExceptionFilter
import app.ui.LiveCellState2
import app.ui.ListUtils
import app.ui.ListUtils3
import app.ui.ListenerRegistry
import app.ui.Logger5
import app.ui.LoadingTimeoutHelper
import app.ui.RenderEndType
import app.ui.SearchBarMode
import app.ui.StickyHolder
import app.ui.TraceLogger
import app.ui.TrackerDrawListener
import app.ui.ViewTreeListenerAdapter
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ECSearchBarAssem
import com.ss.android.ugc.aweme.favorites.business.FavoritesFragmentV2
import com.ss.android.ugc.aweme.localservice.tracker.TrackerImplV2
import com.ss.android.ugc.aweme.tracker.TrackerImpl
import kotlin.jvm.internal.AwS137S0110000_35_I1

open class ARunnableS35S0110000_35_I1 : Runnable {

    override fun toString(): String {
        // Puts the selector first so log lines can tell tasks apart; for example, kind 3 prints
        // "3_" followed by the default Object string.
        return kind.toString() + "_" + super.toString()
    }

    final override fun run() {
        // A selector outside 0..7 matches no branch, so run() then does nothing.
        when (kind) {
            0 -> runOpenKeyboard(this)
            1 -> runEndRender(this)
            2 -> runEndLcpRender(this)
            3 -> runRegisterDrawListener(this)
            4 -> runRequestHideStickyViews(this)
            5 -> runConfig(this)
            6 -> runPageSelected(this)
            7 -> runHide(this)
        }
    }

    // Selects which task run() performs.
    @JvmField
    val kind: Int

    constructor(target: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    /**
     * When flag is true, the keyboard opens only if the search bar's editExitApi is SUGGEST. When
     * flag is false, it always opens. Any exception is logged here and never reaches the wrapper's
     * filter.
     */
    fun openKeyboard() {
        try {
            if (this.flag && ((target as ECSearchBarAssem).getSearchBarVM2()).editExitApi == SearchBarMode.SUGGEST) {
                KeyboardUtils.showSoftInput((target as ECSearchBarAssem).getSearchInput())
                (target as ECSearchBarAssem).getSearchInput().setCursorVisible(true)
            } else if (!this.flag) {
                KeyboardUtils.showSoftInput((target as ECSearchBarAssem).getSearchInput())
                (target as ECSearchBarAssem).getSearchInput().setCursorVisible(true)
            }
        } catch (e: Exception) {
            Logger5.logError(e)
        }
    }

    /**
     * Does nothing if the tracker has no target view. Otherwise it wraps a callback, built with
     * selector 23 and the same tracker and flag, in a listener on the view's tree observer. The
     * store keeps both the view and the exact observer used, so the listener can be found later.
     */
    fun endRender() {
        val tracker = target as TrackerImplV2
        val flag = this.flag
        val view = tracker.targetView
        if (view != null) {
            val store = tracker.drawListenerStore
            val callback = AwS137S0110000_35_I1(tracker, flag, 23)
            val viewTreeObserver = view.viewTreeObserver
            val listener = ViewTreeListenerAdapter(callback)
            ViewUtils.addListener(viewTreeObserver, listener)
            store.listenerViews.put(listener, view)
            store.listenerObservers.put(listener, ListUtils.listOf(viewTreeObserver))
        }
    }

    /**
     * Works like endRender, but for TrackerImpl: it adds the draw listener directly and also
     * records it in ListenerRegistry under the OnDrawListener type. It skips the work when either
     * the view or its observer is null.
     */
    fun registerDrawListener() {
        val tracker = target as TrackerImpl
        val flag = this.flag
        val view = tracker.targetView
        if (view != null) {
            val viewTreeObserver = view.viewTreeObserver
            if (viewTreeObserver != null) {
                val listener = TrackerDrawListener(tracker, flag)
                viewTreeObserver.addOnDrawListener(listener)
                ListenerRegistry.register(viewTreeObserver, listener, ViewTreeObserver.OnDrawListener::class.java)
                tracker.drawListenerViews.put(listener, view)
                tracker.drawListenerObservers.put(listener, ListUtils.listOf(viewTreeObserver))
            }
        }
    }

    /**
     * Clears pendingHide before any check, so it ends up false after an early return and also
     * after a caught exception.
     */
    fun requestHideStickyViews() {
        try {
            (target as StickyHolder).pendingHide = false
            val stickyViewsList = (target as StickyHolder).stickyViews
            if (stickyViewsList.isEmpty()) {
                return
            }
            val stickyPositionsList = (target as StickyHolder).stickyPositions
            if (stickyPositionsList.isEmpty()) {
                return
            }
            // A negative index means no sticky position applies, so there is nothing to refresh.
            val stickyRealPosition = (target as StickyHolder).findStickyIndex(0)
            if (stickyRealPosition < 0) {
                return
            }
            // With flag set, the views are refreshed whenever the first visible item falls inside
            // the sticky view list, whether or not the sticky view shows. For example, with 3
            // sticky views the last index is 2: a first visible position of 1 refreshes, while 5
            // falls through to the visibility check.
            if (this.flag) {
                val firstVisiblePosition = ArrayUtils.toIndex((target as StickyHolder).layoutHelper.findFirstVisible(null))
                if (firstVisiblePosition >= 0 && firstVisiblePosition <= (ListUtils3.getLastIndex((target as StickyHolder).stickyViews) as Number).toInt()) {
                    (target as StickyHolder).refreshSticky()
                    (target as StickyHolder).stickyView.requestLayout()
                    return
                }
            }
            if (!(target as StickyHolder).isStickyVisible()) {
                return
            }
            (target as StickyHolder).refreshSticky()
            (target as StickyHolder).stickyView.requestLayout()
        } catch (e: Throwable) {
            (target as StickyHolder).pendingHide = false
        }
    }

    /**
     * The object each task casts to its own expected type.
     */
    @JvmField
    var target: Any? = null

    /**
     * Its meaning depends on the task: it gates the keyboard, is passed to tracker listeners,
     * enables the visible-range check for sticky views, forces config, picks the LCP end type, or
     * is forwarded to onPageSelected and hide.
     */
    @JvmField
    var flag = false

    /**
     * Marks the holder ready before anything else. The config is applied when flag forces it or a
     * config is pending. If applyConfig throws, pendingConfig stays true.
     */
    private fun config() {
        val holder = (target as LiveCellState2)
        holder.ready = true
        if (flag || holder.pendingConfig) {
            holder.applyConfig()
            (target as LiveCellState2).pendingConfig = false
        }
    }

    private fun pageSelected() {
        (target as FavoritesFragmentV2).onPageSelected(this.flag)
    }

    private fun hide() {
        (target as LoadingTimeoutHelper).hide(this.flag)
    }

    /**
     * Both branches store the same values, so the selector only ends up in kind.
     */
    constructor(impl: TrackerImpl, z: Boolean, i: Int) {
        kind = i
        when (2 - kind) {
            0 -> {
                flag = z
                target = impl
            }
            else -> {
                target = impl
                flag = z
            }
        }
    }

    /**
     * Every wrapper calls TraceLogger.end only when no exception escapes. A rethrown throwable
     * leaves the trace section open.
     */
    companion object {
        @JvmStatic
        fun runOpenKeyboard(i: ARunnableS35S0110000_35_I1) {
            TraceLogger.begin("ECSearchBarAssem@531.openKeyboard\$1")
            try {
                i.openKeyboard()
            } catch (e: Throwable) {
                // Throwables that ExceptionFilter marks ignorable are swallowed. Any other
                // throwable reaches whoever called run().
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("ECSearchBarAssem@531.openKeyboard\$1")
        }

        @JvmStatic
        fun runEndRender(i: ARunnableS35S0110000_35_I1) {
            TraceLogger.begin("TrackerImplV2@6619.endRender\$3")
            try {
                i.endRender()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("TrackerImplV2@6619.endRender\$3")
        }

        @JvmStatic
        fun runEndLcpRender(i: ARunnableS35S0110000_35_I1) {
            TraceLogger.begin("TrackerImpl@f2d4.endLcpRender\$1")
            try {
                // A true flag ends the render as BUSINESS_MANUALLY; false ends it as
                // RENDER_FINISH.
                TrackerImpl.finishLcpRender(i.target as TrackerImpl, if (i.flag) RenderEndType.BUSINESS_MANUALLY else RenderEndType.RENDER_FINISH)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("TrackerImpl@f2d4.endLcpRender\$1")
        }

        @JvmStatic
        fun runRegisterDrawListener(i: ARunnableS35S0110000_35_I1) {
            TraceLogger.begin("TrackerImpl@f2d4.endRender\$3")
            try {
                i.registerDrawListener()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("TrackerImpl@f2d4.endRender\$3")
        }

        @JvmStatic
        fun runRequestHideStickyViews(i: ARunnableS35S0110000_35_I1) {
            TraceLogger.begin("MixStickyController@ede6.requestHideStickyViews\$1")
            try {
                i.requestHideStickyViews()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("MixStickyController@ede6.requestHideStickyViews\$1")
        }

        @JvmStatic
        fun runConfig(i: ARunnableS35S0110000_35_I1) {
            TraceLogger.begin("GeneralHorizontalGroupCardAgent@49e4.config\$1")
            try {
                i.config()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("GeneralHorizontalGroupCardAgent@49e4.config\$1")
        }

        @JvmStatic
        fun runPageSelected(i: ARunnableS35S0110000_35_I1) {
            TraceLogger.begin("FavoritesFragmentV2@3256.setupPowerViewPager\$1\$onPageSelected\$1")
            try {
                i.pageSelected()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("FavoritesFragmentV2@3256.setupPowerViewPager\$1\$onPageSelected\$1")
        }

        @JvmStatic
        fun runHide(i: ARunnableS35S0110000_35_I1) {
            TraceLogger.begin("PoiThirdPartyLoadingController@bc5b.hide\$1")
            try {
                i.hide()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("PoiThirdPartyLoadingController@bc5b.hide\$1")
        }
    }
}
