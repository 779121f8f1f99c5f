/*
 * Defers a boolean-driven view or state update to run later on an owner object, with the action
 * picked by an integer kind. run() switches on kind. Each handler casts owner to the type it needs
 * and uses flag, sometimes inverted, as its only input. Every handler except loadFeedOnDemand
 * routes Throwables through ExceptionFilter.handle and rethrows them when it returns false.
 */
package adapters

import android.view.View
import app.ui.ExceptionFilter
import app.ui.TraceLogger
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.ui.BottomBarFragment
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeViewModel
import com.ss.android.ugc.aweme.story.feed.common.sub.reveal.StoryRevealPhotoComponent
import kotlin.jvm.internal.AwS24S0010000_26_I1

/**
 * Runnable that performs one of several flag-driven view updates on [owner], selected by [kind].
 */
open class FlagRunnable(
    var owner: Any?,
    var flag: Boolean,
    val kind: Int
) : Runnable {
    final override fun run() {
        when (kind) {
            0 -> setVideoCoverMaskMode()
            1 -> loadFeedOnDemand()
            2 -> animShowOrHideView()
            3 -> showHideContent()
            4 -> followCurrentUser()
        }
    }

    fun setVideoCoverMaskMode() {
        TraceLogger.begin("BottomBarFragment@2179.setVideoCoverMaskMode\$1")
        try {
            val fragment = owner as BottomBarFragment
            // The mode is applied only while the mask view exists and is attached to a parent. The
            // value passed is the inverse of flag.
            if (fragment.coverMaskView != null && fragment.coverMaskView!!.parent != null) {
                fragment.updateMaskMode(!flag)
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("BottomBarFragment@2179.setVideoCoverMaskMode\$1")
    }

    fun loadFeedOnDemand() {
        // There is no try/catch here, so a failed cast propagates to the caller. A null viewPager
        // ends the trace and returns early.
        val panel = owner as DetailFragmentPanel
        val flag = this.flag
        TraceLogger.begin("DetailFragmentPanel@5b0b.checkFeedItemLayoutCacheAndLoadFeedAutomaticWithLoadPageOnDemandExperiment\$1L")
        val viewPager: VerticalViewPager = panel.viewPager ?: run {
            TraceLogger.end("DetailFragmentPanel@5b0b.checkFeedItemLayoutCacheAndLoadFeedAutomaticWithLoadPageOnDemandExperiment\$1L")
            return
        }
        // Nothing happens unless the scroll state is 0. When flag is true, more feed is loaded
        // only if the pager is at its end. When flag is false, the layout is refreshed at any
        // position.
        if (viewPager.getScrollState() == 0) {
            if (flag) {
                if (viewPager.isAtEnd()) {
                    panel.loadFeedAutomatically(false)
                }
            } else {
                viewPager.refreshLayout()
            }
        }
        TraceLogger.end("DetailFragmentPanel@5b0b.checkFeedItemLayoutCacheAndLoadFeedAutomaticWithLoadPageOnDemandExperiment\$1L")
    }

    fun animShowOrHideView() {
        TraceLogger.begin("LandscapeVideoViewCell@2e53.animShowOrHideView\$1\$1")
        try {
            val view = owner as View
            // 4 and 8 are Android's View.INVISIBLE and View.GONE values. So true hides the view
            // but keeps its space, and false also removes it from layout.
            ViewUtils.setVisibility(if (flag) 4 else 8, view)
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("LandscapeVideoViewCell@2e53.animShowOrHideView\$1\$1")
    }

    fun showHideContent() {
        TraceLogger.begin("StoryRevealPhotoComponent@9536.showHideContent\$1")
        try {
            val component = owner as StoryRevealPhotoComponent
            // Stickers become visible when flag is false and hidden when it is true.
            component.updateStickerVisibility(!flag)
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("StoryRevealPhotoComponent@9536.showHideContent\$1")
    }

    fun followCurrentUser() {
        TraceLogger.begin("RecSwipeViewModel@199f.followCurrentUser\$1")
        try {
            val viewModel = owner as RecSwipeViewModel
            // flag and the literal 10 are passed unchanged into the AwS24S0010000_26_I1 instance
            // handed to setState.
            viewModel.setState(
                AwS24S0010000_26_I1(flag, 10)
            )
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("RecSwipeViewModel@199f.followCurrentUser\$1")
    }

    override fun toString(): String {
        return "${kind}_" + super.toString()
    }
}
