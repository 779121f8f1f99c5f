/*
 * Defers one of thirteen UI or business actions onto a Runnable. The action is chosen by the
 * integer kind given at construction, and it runs on whatever object target holds, using text as
 * its argument. run() dispatches kind to a static handler in the companion object, and each
 * handler casts target to the type it expects. Every handler except runPostCaption brackets its
 * work with TraceLogger.begin and end under the same label. Those handlers rethrow a caught
 * throwable only when ExceptionFilter.shouldSwallow rejects it. Kinds outside 0 to 12 do nothing.
 */
package Y

import android.content.Context
import X.AnalyticsState
import X.AnchorPageOpener
import X.AwemeItem
import X.CaptionPresenter
import X.CartRefreshParser
import X.CommentActivityPanelHost
import X.ExceptionFilter
import X.ExploreFeedState
import X.ExploreTopicFeedState
import X.LandingPagePreloader
import X.LiveBottomTipsWidget
import X.MediaRegistry
import X.MediaSession
import X.TraceLogger
import X.UsLynxCouponPresenter
import X.UsLynxProductPresenter
import X.VsaCardStore
import X.VsaManager
import X.ViewUtils
import com.ss.android.ugc.aweme.ecommerce.anchor.panel.entry.EcAnchorPanelCommentActivity
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent
import com.ss.android.ugc.aweme.explore.assem.ExploreTopicGeneralFeedListComponent

/**
 * kind is fixed and picks the handler. target and text are mutable vars that are read only when
 * run() executes, so a change made before the runnable runs is the value that gets used.
 */
class ARunnableS25S1100000_34_I1(
    var target: Any,
    var text: String,
    val kind: Int
) : Runnable {
    override fun run() {
        // The when returns Unit in every branch. An unknown kind falls to else and silently does
        // nothing.
        return when (this.kind) {
            0 -> runUpdateCartCount(this)
            1 -> runBindBottomTips(this)
            2 -> runTriggerNoOpHighlight(this)
            3 -> runTriggerCellHighlight(this)
            4 -> runPublishClose(this)
            5 -> runCouponResultTrue(this)
            6 -> runCouponResultFalse(this)
            7 -> runProductResultTrue(this)
            8 -> runProductResultFalse(this)
            9 -> runPreloadLanding(this)
            10 -> runNodeHide(this)
            11 -> runNodeShow(this)
            12 -> runPostCaption(this)
            else -> Unit
        }
    }

    /**
     * The kind goes in front of the default identity string, so kind 4 prints as "4_" followed by
     * the Object text. Runnables of different kinds can then be told apart in logs.
     */
    override fun toString(): String = "${this.kind}_${super.toString()}"

    /**
     * Parses text as a cart refresh event, then updates the badge, records the count and shows a
     * toast, in that order.
     */
    fun updateCartCount() {
        val panelCommentActivity = this.target as EcAnchorPanelCommentActivity

        // The host is created lazily before parsing. It therefore exists for the toast call below
        // and for later runs, even when parsing fails.
        if (panelCommentActivity.panelHost == null) {
            panelCommentActivity.panelHost = CommentActivityPanelHost(panelCommentActivity)
        }

        // Any Exception from parsing, badge refresh, analytics or the toast ends the method here
        // and skips the remaining steps. Only non-Exception throwables reach the outer handler.
        try {
            val event = CartRefreshParser.parse(this.text)
            // A missing count becomes 0, so the badge and analytics receive 0 rather than null.
            val count = event.count ?: 0

            val panelCommentActivity2 = this.target as EcAnchorPanelCommentActivity
            panelCommentActivity2.refreshCartBadge(count, panelCommentActivity2.cartBadge)

            AnalyticsState.record(count)

            val panelCommentActivity3 = this.target as EcAnchorPanelCommentActivity
            val videoService = panelCommentActivity3.videoService
            // The toast is skipped when no video service is set, but the badge and analytics have
            // already been updated by then.
            if (videoService != null) {
                videoService.showCartToast(
                    panelCommentActivity3.hostContext(),
                    (this.target as EcAnchorPanelCommentActivity).panelHost,
                    event.toast
                )
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * Finds the first topic feed item whose aweme aid equals text and highlights its cell. A null
     * item list returns at once.
     */
    fun highlightTopicCellByAid() {
        val items =
            ((this.target as ExploreTopicGeneralFeedListComponent).viewModel.state as ExploreTopicFeedState).listState.items ?: return

        for ((index, item) in items.withIndex()) {
            val aweme = item.aweme
            val aid = aweme.aid
            if (aid == this.text) {
                if (index >= 0) {
                    // The scan stops at the first matching aid even when no ExploreFeedCell holder
                    // is found at that position. In that case nothing is highlighted and later
                    // duplicates are never tried.
                    val holder = (this.target as ExploreTopicGeneralFeedListComponent).listAssem.findViewHolderForAdapterPosition(index)
                    val cell = holder as? ExploreFeedCell
                    if (cell != null) {
                        cell.highlight(this.text)
                    }
                }
                break
            }
        }
    }

    /**
     * Does the same scan as highlightTopicCellByAid, but over a list whose entries need not be
     * AwemeItem.
     */
    fun highlightFeedCellByAid() {
        val items =
            ((this.target as ExploreFeedComponent).viewModel.state as ExploreFeedState).listState.items ?: return

        for ((index, item) in items.withIndex()) {
            // Entries that are not AwemeItem yield a null aid. A null aid can never equal the
            // non-null text, so those entries are passed over.
            val aweme = (item as? AwemeItem)?.aweme
            val aid = aweme?.aid

            if (aid == this.text) {
                if (index >= 0) {
                    val holder = (this.target as ExploreFeedComponent).listAssem.findViewHolderForAdapterPosition(index)
                    val feedCell = holder as? ExploreFeedCell
                    if (feedCell != null) {
                        feedCell.highlight(this.text)
                    }
                }
                break
            }
        }
    }
    companion object {
        @JvmStatic
        fun runUpdateCartCount(task: ARunnableS25S1100000_34_I1) {
            // The begin and end labels must be identical for the trace section to pair up.
            TraceLogger.begin("EcAnchorPanelCommentActivity@7073.onEvent\$1")
            try {
                task.updateCartCount()
            } catch (throwable: Throwable) {
                // A throwable that the filter accepts is swallowed, and tracing then ends
                // normally. Any other throwable propagates out of run().
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("EcAnchorPanelCommentActivity@7073.onEvent\$1")
        }

        @JvmStatic
        fun runBindBottomTips(task: ARunnableS25S1100000_34_I1) {
            TraceLogger.begin("BottomTipsWidget@d218.onBind\$1\$1\$1")
            try {
                (task.target as LiveBottomTipsWidget).showTipText(task.text)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("BottomTipsWidget@d218.onBind\$1\$1\$1")
        }

        @JvmStatic
        fun runPostCaption(task: ARunnableS25S1100000_34_I1) {
            // Sets the caption view's text and then its visibility. This handler has no try block,
            // unlike the others.
            val presenter = task.target as CaptionPresenter
            val text = task.text
            TraceLogger.begin("CaptionPresenter@3ffc.postCaption\$1L")
            val view = presenter.getCaptionView()
            if (view != null) {
                view.setText(text)
                // 4 and 0 match Android's View.INVISIBLE and View.VISIBLE. An empty caption ""
                // gives 4, so the view keeps its layout space. "abc" gives 0.
                val visibility = if (text.length == 0) 4 else 0
                ViewUtils.setVisibility(visibility, view)
            }
            TraceLogger.end("CaptionPresenter@3ffc.postCaption\$1L")
        }

        @JvmStatic
        fun runTriggerNoOpHighlight(task: ARunnableS25S1100000_34_I1) {
            TraceLogger.begin("ExploreTopicGeneralFeedListComponent@bc19.triggerNoOpHighlightIfNeeded\$1")
            try {
                task.highlightTopicCellByAid()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("ExploreTopicGeneralFeedListComponent@bc19.triggerNoOpHighlightIfNeeded\$1")
        }

        @JvmStatic
        fun runTriggerCellHighlight(task: ARunnableS25S1100000_34_I1) {
            TraceLogger.begin("ExploreFeedComponent@39dc.triggerCellHighlightDirectly\$1")
            try {
                task.highlightFeedCellByAid()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("ExploreFeedComponent@39dc.triggerCellHighlightDirectly\$1")
        }

        @JvmStatic
        fun runPublishClose(task: ARunnableS25S1100000_34_I1) {
            TraceLogger.begin("CartPiPManager@147b.attachCloseListener\$closeListener\$1\$onClose\$publishClose\$1")
            try {
                val key = task.text
                val snapshot = MediaRegistry.sessions[key]
                // The close event goes out only when the registry still maps this key to this very
                // session object, by reference. If the key is missing (null) or has been remapped
                // to another session, nothing is sent.
                if (snapshot === task.target as MediaSession) {
                    MediaRegistry.sendEvent(0, task.text)
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("CartPiPManager@147b.attachCloseListener\$closeListener\$1\$onClose\$publishClose\$1")
        }

        @JvmStatic
        fun runCouponResultTrue(task: ARunnableS25S1100000_34_I1) {
            TraceLogger.begin("UsLynxCouponPresenter@b424.onReceiveEvent\$1")
            try {
                // When no callback is set, the event is dropped. Kind 6 is identical except that
                // it passes false.
                val callback = (task.target as UsLynxCouponPresenter).resultCallback
                if (callback != null) {
                    callback.invoke(true, task.text)
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("UsLynxCouponPresenter@b424.onReceiveEvent\$1")
        }

        @JvmStatic
        fun runCouponResultFalse(task: ARunnableS25S1100000_34_I1) {
            TraceLogger.begin("UsLynxCouponPresenter@b424.onReceiveEvent\$2\$1")
            try {
                val callback = (task.target as UsLynxCouponPresenter).resultCallback
                if (callback != null) {
                    callback.invoke(false, task.text)
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("UsLynxCouponPresenter@b424.onReceiveEvent\$2\$1")
        }

        @JvmStatic
        fun runProductResultTrue(task: ARunnableS25S1100000_34_I1) {
            TraceLogger.begin("UsLynxProductPresenter@2734.onReceiveEvent\$1")
            try {
                // Works like the coupon handlers, but reads the product presenter's callback. Kind
                // 8 passes false instead of true.
                val callback = (task.target as UsLynxProductPresenter).resultCallback
                if (callback != null) {
                    callback.invoke(true, task.text)
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("UsLynxProductPresenter@2734.onReceiveEvent\$1")
        }

        @JvmStatic
        fun runProductResultFalse(task: ARunnableS25S1100000_34_I1) {
            TraceLogger.begin("UsLynxProductPresenter@2734.onReceiveEvent\$2\$1")
            try {
                val callback = (task.target as UsLynxProductPresenter).resultCallback
                if (callback != null) {
                    callback.invoke(false, task.text)
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("UsLynxProductPresenter@2734.onReceiveEvent\$2\$1")
        }

        @JvmStatic
        fun runPreloadLanding(task: ARunnableS25S1100000_34_I1) {
            TraceLogger.begin("AnchorBusinessApiImpl@f0d7.initPreloadAndReUseForPreloadIfHitRules\$1\$task\$1")
            try {
                // target must be a Context here, and text is handed over unchanged as the preload
                // argument.
                LandingPagePreloader.preloadLandingPage(task.target as Context, task.text)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("AnchorBusinessApiImpl@f0d7.initPreloadAndReUseForPreloadIfHitRules\$1\$task\$1")
        }

        @JvmStatic
        fun runNodeHide(task: ARunnableS25S1100000_34_I1) {
            TraceLogger.begin("EcUgVSAManager@aafd.registerAuthorProfileObserver\$1\$observer\$1\$onNodeHide\$\$inlined\$runOnWorkerThreadDelay\$1")
            try {
                // The flag is cleared first, so it stays false even if the cast or the open call
                // below throws.
                VsaManager.isEnabled = false
                val context = task.target as Context
                val aweme = VsaCardStore.currentAweme
                VsaManager.openProfileObserver(context, aweme, task.text)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("EcUgVSAManager@aafd.registerAuthorProfileObserver\$1\$observer\$1\$onNodeHide\$\$inlined\$runOnWorkerThreadDelay\$1")
        }

        @JvmStatic
        fun runNodeShow(task: ARunnableS25S1100000_34_I1) {
            TraceLogger.begin("EcUgVSAManager@aafd.registerAuthorProfileObserver\$1\$observer\$1\$onNodeShow\$\$inlined\$runOnWorkerThread\$1")
            try {
                val context = task.target as Context
                // The aweme is read from VsaCardStore at run time, not when the runnable was
                // built. The two false flags are passed as literals.
                AnchorPageOpener.open(context, VsaCardStore.currentAweme, task.text, false, false)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("EcUgVSAManager@aafd.registerAuthorProfileObserver\$1\$observer\$1\$onNodeShow\$\$inlined\$runOnWorkerThread\$1")
        }
    }
}
