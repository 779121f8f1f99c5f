/*
 * Bundles one small deferred UI action into a Runnable. Each instance stores a kind selector, a
 * target object and an integer, and run() switches on kind to one of the companion functions. That
 * function casts the target to the type its action expects. The integer means different things per
 * kind: an adapter position, an item count, a dot index, a visibility constant, a string resource,
 * a pixel height, a text colour, or a token compared against the target's own state. Because
 * target is typed Any?, pairing a kind with the wrong target shows up only as a cast failure when
 * run() executes, never when the instance is built.
 */
package Y

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.AnchorSmoothScroller
import app.ui.AnimationStyle
import app.ui.AppLogger
import app.ui.AutoCollapseTagView
import app.ui.ButtonVisibility
import app.ui.ChooseFragmentBase
import app.ui.CollectionUtils
import app.ui.DotIndicator
import app.ui.DotIndicatorBase
import app.ui.DotIndicatorV1
import app.ui.DotIndicatorV3
import app.ui.ExceptionFilter
import app.ui.GiftRechargeEntryView
import app.ui.HostActivity
import app.ui.ImageChooseAdapter
import app.ui.InterpolatorFactory
import app.ui.LoadingAction
import app.ui.LoadingComponent
import app.ui.LoadingTracker
import app.ui.LocationAnimationView
import app.ui.LogTags
import app.ui.MainThreadExecutor
import app.ui.MediaSelector
import app.ui.OnThisDayScanner
import app.ui.PoiDotIndicator
import app.ui.PowerListView
import app.ui.RecyclerHost
import app.ui.RtlUtils
import app.ui.SceneHost
import app.ui.ServiceLocator
import app.ui.SlotMixedView
import app.ui.SmoothScroller
import app.ui.StringBuilderUtils
import app.ui.TabsContainer
import app.ui.ToastHelper
import app.ui.TraceLogger
import app.ui.ViewPoster
import app.ui.ViewUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir3PanelAssem
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.MaterialSelectPagingScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS57S0301000_14_I1

/**
 * target and index are var, so the same instance can be changed between creation and execution;
 * run() reads them only at the moment it executes.
 */
class ARunnableS15S0101000_14_I1 : Runnable {
    /**
     * Chooses the action in run(). Only values 0 through 26 map to an action; any other value
     * makes run() return without doing anything.
     */
    val kind: Int
    /**
     * Receiver of the action, cast at run time to whatever the chosen kind needs, for example an
     * AutoCollapseTagView for kind 2 or a RecyclerView for kind 9.
     */
    var target: Any?
    var index: Int

    /**
     * Constructor for RecyclerView targets. Both branches store the same view and index, so the
     * kind value changes only the kind field, not what else is stored.
     */
    constructor(view: RecyclerView, index: Int, kind: Int) {
        this.kind = kind
        if (9 - kind != 0) {
            this.index = index
            target = view
        } else {
            target = view
            this.index = index
        }
    }

    /**
     * General constructor. Nothing here checks that the target's type matches the kind, so the
     * caller must pair them correctly.
     */
    constructor(index: Int, target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.index = index
    }

    /**
     * Animates the tag layout of an AutoCollapseTagView closed. It proceeds only if index still
     * equals the view's collapseToken, the view is attached and the view has been laid out.
     * Otherwise it either drops the request or re-posts it until layout.
     */
    fun collapseLayout() {
        val token = index
        val tagView = target as AutoCollapseTagView
        // A newer collapse request replaced this one
        if (token != tagView.collapseToken) {
            return
        }
        // A detached view is skipped outright, and nothing re-posts the collapse for it, unlike
        // the not-yet-laid-out case below.
        if (!tagView.isAttachedToWindow) {
            return
        }
        // Before the first layout there is no width to animate from, so the work is deferred
        // through ViewPoster.postWhenLaidOut, with a new runnable built around the same view.
        if (!(target as AutoCollapseTagView).isLaidOut) {
            val view = target as AutoCollapseTagView
            ViewPoster.postWhenLaidOut(view, ARunnableS65S0200000_14_I1(view, view, 5))
            return
        }
        val view = target as AutoCollapseTagView
        // Completion callback. The instant branch invokes it directly; the animated branch hands
        // it to the animator-set listener instead.
        val onCollapsed = AwS517S0100000_14_I1(view, 28)
        val layout: LinearLayout? = view.tagLayout
        // If either the tag layout or the icon view is null, the method returns without collapsing
        // and without calling onCollapsed.
        if (layout != null) {
            val icon: TuxIconView? = view.iconView
            if (icon != null) {
                val currentWidth = layout.width
                // Uses the measured width when the laid-out width is zero. For example, width 0
                // with measuredWidth 120 animates from 120. If both are zero, the instant path
                // below runs instead.
                val width = if (currentWidth > 0) currentWidth else layout.measuredWidth
                if (width > 0) {
                    // Pin the current width so it can be animated down to zero
                    val params = layout.layoutParams
                    // Fixing params.width at the current pixel value replaces any wrap or match
                    // sizing, so the update listener can shrink the width frame by frame.
                    params.width = width
                    ViewUtils.applyLayoutParams(layout, params)
                    layout.requestLayout()
                    // Three animators run together for 300 ms. The width goes from its pinned
                    // value to 0 through the update listener, the layout's alpha fades to 0, and
                    // the icon's X translation returns to 0.
                    val widthAnimator = ValueAnimator.ofInt(width, 0)
                    widthAnimator.addUpdateListener(AUListenerS247S0100000_14_I1(layout, 95))
                    val alphaAnimator = ObjectAnimator.ofFloat(layout, View.ALPHA, layout.alpha, 0f)
                    val translationAnimator = ObjectAnimator.ofFloat(icon, View.TRANSLATION_X, icon.translationX, 0f)
                    val set = AnimatorSet()
                    set.setDuration(300L)
                    set.setInterpolator(InterpolatorFactory.standard())
                    set.playTogether(widthAnimator, alphaAnimator, translationAnimator)
                    // The listener receives the icon, the layout and onCollapsed, so completion
                    // handling runs once the whole set ends rather than per animator.
                    set.addListener(ALAdapterS0S0300000_14_I1(icon, layout, onCollapsed, 3))
                    set.start()
                    // Stored on the view, so code holding the view can reach the running set.
                    view.collapseAnimator = set
                    return
                }
                // Nothing measured yet: collapse immediately without animation
                ViewUtils.setAlpha(layout, 0f)
                // 8 is View.GONE, so the collapsed layout takes no space, matching the end state
                // of the animated path.
                ViewUtils.setLayoutVisibility(8, layout)
                ViewUtils.setTranslationX(icon, 0f)
                onCollapsed.invoke()
            }
        }
    }

    /**
     * Restores the dot at index to full opacity and resets its image to the indicator's background
     * resource. An index equal to or beyond the number of dot views is ignored.
     */
    fun shrinkPoiDot() {
        if (index < (target as PoiDotIndicator).dotViews.size) {
            ViewUtils.setDotAlpha(ListProtector.get((target as PoiDotIndicator).dotViews, index), 1.0f)
            ListProtector.get((target as PoiDotIndicator).dotViews, index).setImageResource((target as PoiDotIndicator).getDotIndicatorBackground())
        }
    }

    fun scanLocalAlbum() {
        // The query and the per-item conversion run on whichever thread calls run(). Only the
        // final hand-off is posted through MainThreadExecutor, carrying the raw list, the host,
        // the converted list and index.
        val scene = (target as SceneHost).getDiContainer().get(OnThisDayCardPreviewScene::class.java, null)
        val previewEnabled = scene.previewEnabled
        val list = OnThisDayScanner.queryLocalMedia("preview", previewEnabled)
        // The capacity argument is only a sizing hint; the list still grows if more items are
        // added.
        val converted = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(list, 10))
        // The cast is unchecked, so an element that is not a MediaModel fails when it is used
        // inside the loop rather than at this cast.
        for (model in list as List<MediaModel>) {
            converted.add(ServiceLocator.instance.mediaConverter().convert(model))
        }
        // Logs only the converted count, which equals the size of the queried list because every
        // element is converted exactly once.
        AppLogger.info(LogTags.TAG, StringBuilderUtils.release(StringBuilderUtils.obtain().append("local media list size: ").append(converted.size)))
        MainThreadExecutor.post(AwS57S0301000_14_I1(list, target as SceneHost, converted, index, 0))
    }

    /**
     * Same restore-to-full-opacity step as shrinkPoiDot, applied to a DotIndicatorV1 target, with
     * the same bound check on index.
     */
    fun shrinkDotV2() {
        if (index < (target as DotIndicatorV1).dotViews.size) {
            ViewUtils.setDotAlpha(ListProtector.get((target as DotIndicatorV1).dotViews, index), 1.0f)
            ListProtector.get((target as DotIndicatorV1).dotViews, index).setImageResource((target as DotIndicatorV1).getDotIndicatorBackground())
        }
    }

    /**
     * Same restore step again, this time for a DotIndicatorBase target.
     */
    fun shrinkLegacyDot() {
        if (index < (target as DotIndicatorBase).dotViews.size) {
            ViewUtils.setDotAlpha(ListProtector.get((target as DotIndicatorBase).dotViews, index), 1.0f)
            ListProtector.get((target as DotIndicatorBase).dotViews, index).setImageResource((target as DotIndicatorBase).getDotIndicatorBackground())
        }
    }

    /**
     * Each function takes the runnable itself so it can read target and index. Most wrap their
     * body in TraceLogger.begin and end using a fixed label, and hand any throwable to
     * ExceptionFilter.
     */
    companion object {
        /**
         * Here index is a count, not a position. For example, index 5 marks positions 0 through 4
         * as changed. A null adapter skips the call.
         */
        fun onToolZoneWidthChanged(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("NearbyToolZoneCellAssem@7cdf.onToolZoneWidthChanged\$1")
            try {
                (runnable.target as PowerListView).adapter?.notifyItemRangeChanged(0, runnable.index)
            } catch (e: Throwable) {
                // A throwable that the filter does not ignore is rethrown. In that case
                // TraceLogger.end below is never reached; a filtered throwable falls through to
                // end normally.
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("NearbyToolZoneCellAssem@7cdf.onToolZoneWidthChanged\$1")
        }

        /**
         * Jumps the gift RecyclerView straight to position index without animation. A null list is
         * skipped.
         */
        fun tryShowPanelBottom(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("GiftPanelBottomLeaf@1211.tryShowPanelBottom\$4")
            try {
                val view = (runnable.target as GiftRechargeEntryView).giftRecyclerView
                if (view != null) {
                    view.scrollToPosition(runnable.index)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("GiftPanelBottomLeaf@1211.tryShowPanelBottom\$4")
        }

        /**
         * Kind 2 entry point. The token check, the attachment check and the layout deferral all
         * live in collapseLayout.
         */
        fun scheduleAutoCollapseRunnable(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("MusicLyricTagView@e592.scheduleAutoCollapse\$autoCollapseRunnable\$1")
            try {
                runnable.collapseLayout()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("MusicLyricTagView@e592.scheduleAutoCollapse\$autoCollapseRunnable\$1")
        }

        /**
         * Kind 3 entry point; the bound check on index lives in shrinkPoiDot.
         */
        fun shrinkPoiDotRunnable(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("PoiDotIndicatorView@815a.shrinkDot\$1")
            try {
                runnable.shrinkPoiDot()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("PoiDotIndicatorView@815a.shrinkDot\$1")
        }

        /**
         * Selects the tab at position index in the template tab layout, passing the two boolean
         * flags through to selectTab as given.
         */
        fun selectCategory(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("TemplateTabsContainer@15d.selectCategory\$1")
            try {
                val tabs = runnable.target as TabsContainer
                tabs.getTemplateTabLayout().selectTab(tabs.getTemplateTabLayout().tabAt(runnable.index), true, false)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("TemplateTabsContainer@15d.selectCategory\$1")
        }

        /**
         * No try/catch here, so any throwable propagates to the caller and the trace section is
         * left open. index is passed to LoadingTracker as its first argument.
         */
        fun showLoading(runnable: ARunnableS15S0101000_14_I1) {
            val fragment = runnable.target as ChooseFragmentBase
            val closeWhenLoading = runnable.index
            TraceLogger.begin("AVMediaChooseBaseFragment@6534.showLoading\$1L")
            // Nothing happens when loading is disabled. prepareLoading runs before loadingView is
            // read, so the view is fetched only after preparation.
            if (fragment.loadingEnabled) {
                fragment.prepareLoading()
                val view = fragment.loadingView
                if (view != null) {
                    // 0 is View.VISIBLE. The tracker is notified only when a loading view actually
                    // exists and has been shown.
                    ViewUtils.setVisibility(0, view)
                    LoadingTracker.trackLoading(
                        closeWhenLoading,
                        LoadingAction.SHOW,
                        AnimationStyle.DUAL_BALL,
                        ButtonVisibility.CLOSE_GONE,
                        fragment.trackParams()
                    )
                }
            }
            TraceLogger.end("AVMediaChooseBaseFragment@6534.showLoading\$1L")
        }

        /**
         * Smooth-scrolls the album list to position index. A null list is skipped.
         */
        fun setAlbumData(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("MaterialSelectPagingScene@7b25.setAlbumData\$3")
            try {
                val view = (runnable.target as MaterialSelectPagingScene).albumList
                if (view != null) {
                    view.smoothScrollToPosition(runnable.index)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("MaterialSelectPagingScene@7b25.setAlbumData\$3")
        }

        /**
         * Here index carries a View visibility constant, for example 0 to show or 8 to hide the
         * selected indicator. Like showLoading, this function has no exception handling.
         */
        fun refreshSelectedState(runnable: ARunnableS15S0101000_14_I1) {
            val adapter = runnable.target as ImageChooseAdapter
            val visibility = runnable.index
            TraceLogger.begin("MvImageChooseAdapter@f1cb.refreshSelectedState\$1L")
            ViewUtils.setVisibility(visibility, adapter.selectedIndicator)
            TraceLogger.end("MvImageChooseAdapter@f1cb.refreshSelectedState\$1L")
        }

        /**
         * Smooth-scrolls the slot list to position index. A null list is skipped.
         */
        fun autoScrollToCenter(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("VideoTemplateSlotMixedView@693d.autoScrollToCenter\$1")
            try {
                val view = (runnable.target as SlotMixedView).slotList
                if (view != null) {
                    view.smoothScrollToPosition(runnable.index)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("VideoTemplateSlotMixedView@693d.autoScrollToCenter\$1")
        }

        /**
         * Only a GridLayoutManager is scrolled; any other manager, including a plain
         * LinearLayoutManager, leaves the list untouched. scrollToPositionWithOffset places item
         * index at the given pixel offset from the start edge.
         */
        fun autoScrollToSelected(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("AutoScrollMediaUtilKt@59ec.autoScrollToSelected\$1")
            try {
                var manager = (runnable.target as RecyclerView).getLayoutManager()
                if (manager !is GridLayoutManager) {
                    manager = null
                }
                val gridLayoutManager = manager as GridLayoutManager?
                if (gridLayoutManager != null) {
                    gridLayoutManager.scrollToPositionWithOffset(runnable.index, 8)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("AutoScrollMediaUtilKt@59ec.autoScrollToSelected\$1")
        }

        /**
         * Here index is a string resource id used as the toast message. The toast is shown against
         * the host activity through ToastHelper.
         */
        fun downloadEffectAndJumpShootPage(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("TTEPAbilityServiceImpl@9eb0.downloadEffectAndJumpShootPage\$4\$onFail\$1")
            try {
                val activity = runnable.target as HostActivity
                val builder = CreativeToastBuilder()
                builder.messageRes(runnable.index)
                builder.isTuxToastLegacy(true)
                ToastHelper.show(activity, 5009, builder)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("TTEPAbilityServiceImpl@9eb0.downloadEffectAndJumpShootPage\$4\$onFail\$1")
        }

        /**
         * Sends the message to the loading component first, and only then calls editExitApi.remove
         * with index.
         */
        fun showLoadingDelayed(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("EditGlobalLoadingComponent@be7e.showLoadingDelayed\$runnable\$1")
            try {
                val component = runnable.target as LoadingComponent
                component.sendMessage(1107)
                component.editExitApi.remove(runnable.index)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("EditGlobalLoadingComponent@be7e.showLoadingDelayed\$runnable\$1")
        }

        /**
         * Kind 12 entry point. The scan and conversion run in scanLocalAlbum on the calling
         * thread.
         */
        fun startScanAlbum(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("LocalMediaAuthorizationComponent@96bc.startScanAlbum\$1")
            try {
                runnable.scanLocalAlbum()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("LocalMediaAuthorizationComponent@96bc.startScanAlbum\$1")
        }

        fun updatePanelLayout(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("SearchKeyframeOptDir3PanelAssem@2187.updatePanelLayout\$1\$1")
            try {
                val target = runnable.target as SearchKeyframeOptDir3PanelAssem
                val idx = runnable.index
                val view = target.panelView
                if (view != null) {
                    // Non-positive heights fall back to WRAP_CONTENT
                    val height = if (idx > 0) idx else -2
                    // Here index is a pixel height. For example, 300 gives a 300 px panel, while 0
                    // or -4 becomes -2. The params are applied immediately through
                    // applyLayoutParamsNow.
                    val params = view.layoutParams
                    params.height = height
                    ViewUtils.applyLayoutParamsNow(view, params)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("SearchKeyframeOptDir3PanelAssem@2187.updatePanelLayout\$1\$1")
        }

        /**
         * Smooth-pages the ViewPager to index only when it is not already showing that page.
         * Unlike the other actions, every throwable is swallowed here without consulting
         * ExceptionFilter, so TraceLogger.end is always reached.
         */
        fun scheduleAutoAdvance(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("AutoPagerController@b4d2.scheduleAutoAdvance\$exec\$1")
            try {
                val view = runnable.target as ViewPager
                if (view.getCurrentItem() != runnable.index) {
                    view.setCurrentItem(runnable.index, true)
                }
            } catch (ignored: Throwable) {
            }
            TraceLogger.end("AutoPagerController@b4d2.scheduleAutoAdvance\$exec\$1")
        }

        /**
         * Passes index to the DotIndicator's setSmallDot; the dot's state change lives in that
         * method.
         */
        fun hideDotAt(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("DotIndicatorView@30b4.hideDotAt\$1")
            try {
                (runnable.target as DotIndicator).setSmallDot(runnable.index)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("DotIndicatorView@30b4.hideDotAt\$1")
        }

        /**
         * Same setSmallDot call, but on a DotIndicatorV3 target.
         */
        fun disappearAnimation(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("DotIndicatorView@3ad5.disappearAnimation\$1")
            try {
                (runnable.target as DotIndicatorV3).setSmallDot(runnable.index)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("DotIndicatorView@3ad5.disappearAnimation\$1")
        }

        /**
         * Kind 17 entry point; the bound check on index lives in shrinkDotV2.
         */
        fun shrinkDotV2Runnable(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("DotIndicatorViewV2@30c4.shrinkDot\$1")
            try {
                runnable.shrinkDotV2()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("DotIndicatorViewV2@30c4.shrinkDot\$1")
        }

        /**
         * Plays the animation only while index still equals the view's pendingIndex and the view
         * is attached. A runnable whose index no longer matches therefore does nothing.
         */
        fun startAnimating(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("LocationSystemPermissionAnimationView@cd22.startAnimating\$1")
            try {
                if ((runnable.target as LocationAnimationView).pendingIndex == runnable.index && (runnable.target as LocationAnimationView).isAttachedToWindow) {
                    (runnable.target as LocationAnimationView).playAnimation(runnable.index)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("LocationSystemPermissionAnimationView@cd22.startAnimating\$1")
        }

        fun anchorSelected(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("ScrollableSegmentTabView@f73d.anchorSelected\$1")
            try {
                val view = runnable.target as MediaSelector
                val ctx: Context = view.getContext()
                // The scroller is built with the view and its context, then given index as its
                // target before it is started.
                val smoothScroller: SmoothScroller = AnchorSmoothScroller(view, ctx)
                smoothScroller.targetIndex = runnable.index
                var lm = view.getLayoutManager()
                // GridLayoutManager extends LinearLayoutManager, so grids pass this check too. Any
                // other manager type leaves the list unscrolled.
                if (lm !is LinearLayoutManager) {
                    lm = null
                }
                lm?.startSmoothScroll(smoothScroller)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("ScrollableSegmentTabView@f73d.anchorSelected\$1")
        }

        /**
         * Kind 20 entry point; the bound check on index lives in shrinkLegacyDot.
         */
        fun shrinkLegacyDotRunnable(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("DotIndicatorView@e4ab.shrinkDot\$1")
            try {
                runnable.shrinkLegacyDot()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("DotIndicatorView@e4ab.shrinkDot\$1")
        }

        fun refreshRecyclerViewLayout(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("ConfigurationChangeHelper@6c65.refreshRecyclerViewLayout\$1\$1")
            try {
                // Only a positive index moves the list. Position 0 and negative values are both
                // skipped.
                if (runnable.index > 0) {
                    (runnable.target as RecyclerView).scrollToPosition(runnable.index)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("ConfigurationChangeHelper@6c65.refreshRecyclerViewLayout\$1\$1")
        }

        fun initObserverNotice(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("NoticeBoardDialog@1ba2.initObserver\$1\$4\$1\$1\$1\$1")
            try {
                // Finds the holder currently bound at adapter position index and simulates a tap
                // on its item view. If that position has no holder right now, nothing happens.
                val holder = (runnable.target as RecyclerHost).findViewHolderForAdapterPosition(runnable.index)
                if (holder != null && holder.itemView != null) {
                    holder.itemView.performClick()
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("NoticeBoardDialog@1ba2.initObserver\$1\$4\$1\$1\$1\$1")
        }

        fun initObserverTemplate(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("TemplateEditDialog@4388.initObserver\$1\$4\$1\$1\$1\$1")
            try {
                // Same find-and-click logic as initObserverNotice, applied to a different
                // RecyclerHost target.
                val holder = (runnable.target as RecyclerHost).findViewHolderForAdapterPosition(runnable.index)
                if (holder != null && holder.itemView != null) {
                    holder.itemView.performClick()
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("TemplateEditDialog@4388.initObserver\$1\$4\$1\$1\$1\$1")
        }

        fun updatePanelPosition(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("ChatRoomMentionPanelAssem@6e1d.updatePanelPosition\$1\$1")
            try {
                val contentParent = runnable.target as ViewGroup
                // A zero-height content parent is first set to -1, which is MATCH_PARENT, before
                // positioning. Any nonzero height is left as it is.
                if (contentParent.height == 0) {
                    val params = contentParent.layoutParams
                    params.height = -1
                    ViewUtils.applyLayoutParamsSafely(contentParent, params)
                }
                // index is passed as the position value, alongside three null arguments and a
                // fixed trailing argument.
                RtlUtils.applyPanelPosition(runnable.target as ViewGroup, null, null, null, runnable.index, 23)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("ChatRoomMentionPanelAssem@6e1d.updatePanelPosition\$1\$1")
        }

        fun adjustTopBannerTitleIfNeeded(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("PgcSubFestBannerBinderAdapter@99e8.adjustTopBannerTitleIfNeeded\$1")
            try {
                val textView = runnable.target as TextView
                // getLineCount is 0 before the text has been laid out, so this branch only fires
                // once a laid-out title has wrapped onto two or more lines.
                if (textView.getLineCount() > 1) {
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the title becomes 13sp on a single
                    // line, ellipsized at the end. index is used as the text colour.
                    textView.setTextSize(2, 13f)
                    textView.setMaxLines(1)
                    textView.setEllipsize(TextUtils.TruncateAt.END)
                    textView.setTextColor(runnable.index)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("PgcSubFestBannerBinderAdapter@99e8.adjustTopBannerTitleIfNeeded\$1")
        }

        fun scrollToCenter(runnable: ARunnableS15S0101000_14_I1) {
            TraceLogger.begin("BankInstallmentAssem@3551.scrollToCenter\$1\$1")
            try {
                val view = runnable.target as PowerListView
                var lm = view.getLayoutManager()
                // Any layout manager that is not a LinearLayoutManager, or a subclass of it, skips
                // the scroll entirely.
                if (lm !is LinearLayoutManager) {
                    lm = null
                }
                if (lm != null) {
                    // findViewByPosition returns null for an item that is not currently laid out,
                    // so only an on-screen item can be centred.
                    val targetView: View? = lm.findViewByPosition(runnable.index)
                    if (targetView != null) {
                        val top = targetView.getTop()
                        // Moves the item's top edge to one third of the list height. For example,
                        // top 900 in a 1200 px list gives 900 - 400 = 500, so the list scrolls
                        // down 500 px. A negative offset scrolls up.
                        val offset = top - (view.getHeight() / 3)
                        view.smoothScrollBy(0, offset)
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("BankInstallmentAssem@3551.scrollToCenter\$1\$1")
        }
    }

    override fun run() {
        // Each kind maps to exactly one companion function. A kind outside 0 to 26 matches no
        // branch and run() does nothing.
        when (kind) {
            0 -> onToolZoneWidthChanged(this)
            1 -> tryShowPanelBottom(this)
            2 -> scheduleAutoCollapseRunnable(this)
            3 -> shrinkPoiDotRunnable(this)
            4 -> selectCategory(this)
            5 -> showLoading(this)
            6 -> setAlbumData(this)
            7 -> refreshSelectedState(this)
            8 -> autoScrollToCenter(this)
            9 -> autoScrollToSelected(this)
            10 -> downloadEffectAndJumpShootPage(this)
            11 -> showLoadingDelayed(this)
            12 -> startScanAlbum(this)
            13 -> updatePanelLayout(this)
            14 -> scheduleAutoAdvance(this)
            15 -> hideDotAt(this)
            16 -> disappearAnimation(this)
            17 -> shrinkDotV2Runnable(this)
            18 -> startAnimating(this)
            19 -> anchorSelected(this)
            20 -> shrinkLegacyDotRunnable(this)
            21 -> refreshRecyclerViewLayout(this)
            22 -> initObserverNotice(this)
            23 -> initObserverTemplate(this)
            24 -> updatePanelPosition(this)
            25 -> adjustTopBannerTitleIfNeeded(this)
            26 -> scrollToCenter(this)
        }
    }

    /**
     * Prefixes the default Object string with kind. For example, kind 14 yields "14_" followed by
     * the class name and hash code.
     */
    override fun toString(): String = "${kind}_" + super.toString()
}
