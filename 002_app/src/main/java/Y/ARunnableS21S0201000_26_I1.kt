/*
 * Groups six tasks under one Runnable: run() dispatches on taskType (0 to 5). Every companion
 * wrapper except showDonationDialog brackets its body in TraceLogger begin/end and swallows only
 * the exceptions ExceptionFilter deems ignorable. The fields position, anchor and target are
 * reused with a different type for each task. anchor may hold a View, a pager or a Context, and
 * target a fragment, a preloader or a list. Several bodies first check that their fragment or view
 * is still attached, and they do nothing when it is not.
 */
package Y

import X.ActivityResolver
import X.AudioPreloader
import X.AwemeChecker
import X.ComponentProvider
import X.DetailPreloader
import X.ExceptionFilter
import X.FeedAdapter
import X.FeedPreloader
import X.ImagePriority
import X.PreloadEnabled
import X.PreloadMode
import X.PreloadRange
import X.SafFragment
import X.TraceLogger

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.comment.poll.PollCreateFragment
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.detail.panel.StoryMixedFeedDetailPanel
import com.ss.android.ugc.aweme.ecommerce.search.result.tab.ECSearchLynxFilterAssem
import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.isSafAvailable
import com.ss.android.ugc.aweme.tako.aivideo.detail.page.TakoAiVideoDetailPageFragment

import java.util.concurrent.ConcurrentLinkedQueue

import kotlin.ranges.IntRange

// Several posted tasks share this class; taskType selects which body runs.
class ARunnableS21S0201000_26_I1(
    var position: Int,
    var anchor: Any?,
    var target: Any?,
    val taskType: Int,
) : Runnable {
    companion object {
        /**
         * Scrolls to the option at position only while the fragment is added, has a view, and
         * anchor still has a parent.
         */
        @JvmStatic
        fun applyFocusToOption(task: ARunnableS21S0201000_26_I1) {
            TraceLogger.begin("PollCreateFragment@b279.applyFocusToOption\$2\$1")
            try {
                if ((task.target as PollCreateFragment)
                                    .isAdded() && (task.target as PollCreateFragment)
                                    .getView() != null && (task.anchor as View).parent != null
                ) (task.target as PollCreateFragment).scrollToOption(task.position)
            } catch (e: Throwable) {
                // Exceptions the filter does not accept are rethrown and skip the trace end.
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("PollCreateFragment@b279.applyFocusToOption\$2\$1")
        }
        @JvmStatic
        fun runPrefetchDetailCell(task: ARunnableS21S0201000_26_I1) {
            TraceLogger.begin("StoryMixedFeedDetailPanel@ca80.onViewCreated\$1\$1\$1")
            try {
                task.prefetchDetailCell()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("StoryMixedFeedDetailPanel@ca80.onViewCreated\$1\$1\$1")
        }
        /**
         * This wrapper has no try/catch, and its casts run before TraceLogger.begin. It passes
         * position + 1 to the dialog, so position 0 becomes 1.
         */
        @JvmStatic
        fun showDonationDialog(task: ARunnableS21S0201000_26_I1) {
            val panel = task.target as DetailFragmentPanel
            val aweme = task.anchor as Aweme
            val position = task.position
            TraceLogger.begin("DetailFragmentPanel@5b0b.showDonationDialog\$1L")
            panel.showDonationDialog(position + 1, aweme)
            TraceLogger.end("DetailFragmentPanel@5b0b.showDonationDialog\$1L")
        }
        @JvmStatic
        fun runAdvanceRecommendedPage(task: ARunnableS21S0201000_26_I1) {
            TraceLogger.begin("TakoAiVideoDetailPageFragment@9183.insertRecommendedAwemes\$2")
            try {
                task.advanceRecommendedPage()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("TakoAiVideoDetailPageFragment@9183.insertRecommendedAwemes\$2")
        }
        /**
         * Adjusts the width only when position equals the assem's current generation and anchor
         * still has a parent. When position no longer equals generation, the task does nothing.
         */
        @JvmStatic
        fun updateFilterWidth(task: ARunnableS21S0201000_26_I1) {
            TraceLogger.begin("ECSearchLynxFilterAssem@770.updateNativeFilterDynamicWidth\$1")
            try {
                if (task.position == (task.target as ECSearchLynxFilterAssem)
                                    .generation && (task.anchor as LinearLayout).parent != null
                ) {
                    (task.target as ECSearchLynxFilterAssem).adjustWidthToContent()
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("ECSearchLynxFilterAssem@770.updateNativeFilterDynamicWidth\$1")
        }
        @JvmStatic
        fun runPreloadAwemes(task: ARunnableS21S0201000_26_I1) {
            TraceLogger.begin("FriendsV3FeedRepository@1744.preloadResource\$2")
            try {
                task.preloadAwemes()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("FriendsV3FeedRepository@1744.preloadResource\$2")
        }
    }
    /**
     * A taskType outside 0 to 5 matches no branch, so the task does nothing.
     */
    override fun run() {
        when (taskType) {
            0 -> applyFocusToOption(this)
            1 -> runPrefetchDetailCell(this)
            2 -> showDonationDialog(this)
            3 -> runAdvanceRecommendedPage(this)
            4 -> updateFilterWidth(this)
            5 -> runPreloadAwemes(this)
        }
    }
    /**
     * Creates one cell view for position and appends it to the controller's queue for that
     * position, creating the queue on first use.
     */
    fun prefetchDetailCell() {
        val controller = target as DetailPreloader
        val pager = (anchor as StoryMixedFeedDetailPanel).viewPager
        val cellPosition = position
        val service = pluggableSpi(IDetailFeedSafService::class.java)
        // skipPrefetch stays null when there is neither a SafFragment nor a resolvable activity,
        // and the check below then blocks the prefetch.
        var skipPrefetch: Boolean? = null
        val fragment: Fragment? = if (service != null) service.getFragment(pager) else null
        val safFragment = if (fragment is SafFragment) fragment else null
        if (safFragment != null) {
            // With a SafFragment, prefetch is suppressed when it is available or ready. Otherwise
            // it is suppressed while the activity is finishing.
            skipPrefetch = safFragment.isSafAvailable() || safFragment.isSafReady()
        } else {
            val activity: Activity? = ActivityResolver.resolve(controller.context)
            if (activity != null) {
                skipPrefetch = activity.isFinishing
            }
        }
        // Only prefetch when the host state is known and still alive.
        if (skipPrefetch == false) {
            var queue = controller.cellQueues.get(cellPosition)
            if (queue == null) {
                queue = ConcurrentLinkedQueue<View>()
                controller.cellQueues.put(cellPosition, queue)
            }
            // Only a VideoViewCell gets a placeholder Aweme bound at index 0 with the detail event
            // type. Other cells are queued unbound.
            val view = controller.createCellView(cellPosition, pager, 0, 0, null)
            val cell = FeedAdapter.findCell(view)
            if (cell is VideoViewCell) {
                try {
                    val params = VideoItemParams()
                    val aweme = Aweme()
                    aweme.setAid("FAKE_DETAIL_AWEME")
                    params.setAweme(aweme)
                    params.setEventType(controller.detailParams.eventType)
                    cell.bind(0, params)
                } catch (e: Throwable) {
                    // Binding the placeholder item is best effort.
                }
            }
            // The view is queued even when binding the placeholder threw.
            queue.offer(view)
        }
    }
    /**
     * If the fragment is not added, it only sets the pager's populate type to 0 and returns.
     * Otherwise it moves to position + 1 without animation and posts a follow-up task on the
     * fragment's view.
     */
    fun advanceRecommendedPage() {
        val fragment = target as TakoAiVideoDetailPageFragment
        if (!fragment.isAdded()) {
            val pager = anchor as VerticalViewPager?
            if (pager != null) {
                pager.setPopulateType(0)
            }
            return
        }
        val ability = fragment.viewPagerAbility
        if (ability != null) {
            ability.setCurrentItem(position + 1, false)
        }
        val view = fragment.getView()
        if (view != null) {
            // The follow-up receives the fragment and the pager taken from anchor. If the fragment
            // has no view, nothing is posted.
            HandlerHook.viewPost(view, ARunnableS77S0200000_26_I1(fragment, anchor as VerticalViewPager?, 64))
        }
    }
    /**
     * For each Aweme in target, it preloads the feed item when PreloadEnabled is on and always
     * prefetches audio with position. For eligible items it also requests an image prefetch with
     * anchor as the Context, at low priority.
     */
    fun preloadAwemes() {
        @Suppress("UNCHECKED_CAST")
        for (aweme in target as List<Aweme>) {
            if (PreloadEnabled.setting.value as Boolean) {
                FeedPreloader.preload(aweme, PreloadMode.PRELOAD)
            }
            AudioPreloader.prefetch(position, aweme)
            if (AwemeChecker.isEligible(aweme)) {
                // IntRange is inclusive, so a setting of 2 covers indices 0, 1 and 2, and a
                // negative setting gives an empty range.
                val maxIndex = (PreloadRange.setting.value as Number).toInt()
                ComponentProvider.instance.requestPrefetch(
                    anchor as Context,
                    "homepage_friends",
                    aweme,
                    IntRange(0, maxIndex),
                    ImagePriority.LOW
                )
            }
        }
    }
    /**
     * Prefixes the default Object string with taskType and an underscore, for example "3_"
     * followed by that string.
     */
    override fun toString(): String {
        return "" + taskType + "_" + super.toString()
    }
}
