/*
 * Carries out one of five small UI jobs, chosen by taskType, using target as the object to act on
 * and primaryValue and secondaryValue as two integers whose meaning each job fixes. Depending on
 * the job, the integers are a width and height, inputs to an aspect check, a scroll offset with a
 * view top, or a list position with a retry count. Types 3 and 4 repost themselves to their
 * RecyclerView until it has a width or the retry count runs out. Every job traces its body with
 * TraceLogger, and all except type 1 let ExceptionFilter absorb handled throwables.
 */
package Y

import X.AspectRatioChecker
import X.ExceptionFilter
import X.FilterListPresenter
import X.FilterPanelPresenter
import X.TraceLogger
import X.ViewUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.ExteriorVideoRecordScene

/**
 * target is cast separately in each job, so it must match the type that taskType expects or the
 * cast fails.
 */
class MultiTaskRunnable(@JvmField var target: Any?, @JvmField var primaryValue: Int, @JvmField var secondaryValue: Int, @JvmField val taskType: Int) : Runnable {
    override fun run() {
        // A taskType outside 0 to 4 makes run do nothing.
        when (taskType) {
            0 -> runBindBannerData(this)
            1 -> runNotAdaptLiveFullScreen(this)
            2 -> runAdjustLynxView(this)
            3 -> runFilterListScroll(this)
            4 -> runStoryFilterListScroll(this)
        }
    }

    override fun toString(): String = """${taskType}_${super.toString()}"""

    /**
     * Scrolls the target View by primaryValue along the y axis only.
     */
    fun scrollLynxView() {
        (target as View).scrollBy(0, primaryValue)
        val scrollAmount = primaryValue
        kotlin.Pair("scrollAmount", scrollAmount)
        val targetViewTop = secondaryValue
        kotlin.Pair("targetViewTop", targetViewTop)
    }

    companion object {
        @JvmStatic
        fun runBindBannerData(task: MultiTaskRunnable) {
            TraceLogger.enter("ExploreTopicGeneralFeedListComponent@bc19.bindBannerData\$1\$1\$onComplete\$1")
            try {
                val view = task.target as View
                val width = task.primaryValue
                val height = task.secondaryValue
                // The existing layoutParams object is changed in place and then handed to
                // ViewUtils.setLayoutParams, so width and height come straight from the two int
                // fields; for example, 300 and 200 give a 300 by 200 layout.
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = width
                layoutParams.height = height
                ViewUtils.setLayoutParams(view, layoutParams)
            } catch (th: Throwable) {
                if (!ExceptionFilter.isHandled(th)) {
                    throw th
                }
            }
            TraceLogger.exit("ExploreTopicGeneralFeedListComponent@bc19.bindBannerData\$1\$1\$onComplete\$1")
        }

        @JvmStatic
        fun runNotAdaptLiveFullScreen(task: MultiTaskRunnable) {
            // The cast happens before the trace starts, and this job has no try/catch, so any
            // throwable here or in AspectRatioChecker.check propagates to the caller.
            val scene = task.target as ExteriorVideoRecordScene
            val primary = task.primaryValue
            val secondary = task.secondaryValue
            TraceLogger.enter("ExteriorVideoRecordScene@35a2.notAdaptLiveFullScreen\$1L")
            AspectRatioChecker.check(primary, secondary, scene.previewContainer)
            TraceLogger.exit("ExteriorVideoRecordScene@35a2.notAdaptLiveFullScreen\$1L")
        }

        @JvmStatic
        fun runAdjustLynxView(task: MultiTaskRunnable) {
            TraceLogger.enter("KeyBoardScrollUtilKt@3ba.adjustLynxViewForKeyboard\$1")
            try {
                task.scrollLynxView()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isHandled(th)) {
                    throw th
                }
            }
            TraceLogger.exit("KeyBoardScrollUtilKt@3ba.adjustLynxViewForKeyboard\$1")
        }

        @JvmStatic
        fun runFilterListScroll(task: MultiTaskRunnable) {
            TraceLogger.enter("FilterListView@ad8a.scrollRecyclerViewToPosition\$1")
            try {
                val presenter = task.target as FilterListPresenter
                val position = task.primaryValue
                val attempts = task.secondaryValue
                // While the list has no width yet, retry on a later post, up to three attempts
                if (presenter.recyclerView.getWidth() != 0 || attempts + 1 >= 3) {
                    presenter.recyclerView.scrollToPosition(position)
                } else {
                    // The retry is a new MultiTaskRunnable with the same type 3, so it re-enters
                    // this method with the count raised by one.
                    HandlerHook.viewPost(presenter.recyclerView, MultiTaskRunnable(presenter, position, attempts + 1, 3))
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isHandled(th)) {
                    throw th
                }
            }
            TraceLogger.exit("FilterListView@ad8a.scrollRecyclerViewToPosition\$1")
        }

        @JvmStatic
        fun runStoryFilterListScroll(task: MultiTaskRunnable) {
            TraceLogger.enter("StoryFilterListView@8c61.scrollRecyclerViewToPosition\$1")
            try {
                val presenter = task.target as FilterPanelPresenter
                val index = task.primaryValue
                val attempts = task.secondaryValue
                // While the list has no width yet, retry on a later post, up to three attempts
                if (presenter.recyclerView.getWidth() != 0 || attempts + 1 >= 3) {
                    presenter.recyclerView.scrollToPosition(index)
                } else {
                    // Uses the same retry scheme as the filter list job, reposting as type 4
                    // against FilterPanelPresenter.
                    HandlerHook.viewPost(presenter.recyclerView, MultiTaskRunnable(presenter, index, attempts + 1, 4))
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isHandled(th)) {
                    throw th
                }
            }
            TraceLogger.exit("StoryFilterListView@8c61.scrollRecyclerViewToPosition\$1")
        }
    }
}
