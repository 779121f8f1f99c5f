/*
 * A single Runnable carries out one of seventeen small UI or reporting tasks, picked by id (0 to
 * 16), on a target object and one integer value given at construction. It is built with those
 * three values and run later, and each branch casts target to the type its task needs and reads
 * value as a position, offset, resource, message or count. Ids 1 to 16 run inside a try block: a
 * throwable is swallowed when ExceptionFilter.isHandled accepts it and is rethrown otherwise. The
 * longer branches call the public helper methods below, which read the same target and value
 * fields.
 */
package Y

import X.AnimationTargets
import X.CollectionUtils
import X.EditTextHolder
import X.EmptyIdList
import X.ExceptionFilter
import X.ExceptionLogger
import X.FeaturedSource
import X.FrequentlyUsedSource
import X.GiftAnimatorFactory
import X.GiftPanelLeaf
import X.GiftPanelLogger
import X.GiftPanelReporter
import X.GiftPanelViewHolderV2
import X.GiftPreviewHolder
import X.GiftSlot
import X.IconBounceAnimation
import X.IconHighlightAnimation
import X.ListUtils
import X.LiveConfig
import X.LiveGiftViewHolder
import X.NoneSource
import X.PanelIconInfo
import X.PanelMemoryInfo
import X.PanelMetrics
import X.PanelShowEvent
import X.PanelShowMonitor
import X.PanelStyle
import X.PanelTimingInfo
import X.ScrollContainer
import X.SelectedGiftContent
import X.SessionRegistry
import X.SmoothScroller
import X.StatusView
import X.StatusViewHost
import X.ToastBuilder
import X.TraceLogger
import X.UnknownStateException
import X.ViewUtils
import X.ViewerWishesScroller
import X.VisibilityAnimator
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.adminsetting.comment.filter.CommunityFlaggedManageSheetFragment
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftBottomWidget
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftPanelWidget
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesSettingsPage
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment
import java.util.Collections
import java.util.LinkedList
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1

/**
 * Ids 0 to 16 select a task; any other id makes run return without doing anything.
 */
class ARunnableS23S0101000_22_I1 : Runnable {
    /**
     * Fixed at construction and read only by run and toString, so one instance always performs the
     * same task.
     */
    @JvmField
    val id: Int

    /**
     * Untyped so one class can serve every branch; each branch casts it, so a target of the wrong
     * type for the id throws ClassCastException inside the try and goes through ExceptionFilter.
     */
    @JvmField
    var target: Any?

    @JvmField
    var value: Int

    /**
     * Stores its arguments exactly as the general constructor does; only the declared type of the
     * target differs.
     */
    constructor(widget: LiveNewGiftPanelWidget, value: Int, id: Int) {
        this.id = id
        target = widget
        this.value = value
    }

    /**
     * Argument order is target, value, id, and the id must match the target's type for run to
     * succeed.
     */
    constructor(target: Any?, value: Int, id: Int) {
        this.id = id
        this.target = target
        this.value = value
    }

    /**
     * Each branch opens a trace section before its work and closes it before returning, so the
     * traced span covers only that task.
     */
    override fun run() {
        when (id) {
            // Id 0 is the one branch with no try block, so a failed cast or setLayoutType error
            // reaches the caller of run unfiltered.
            0 -> {
                TraceLogger.beginSection("StatusViewStyleableHelper@f964.setAttributes$1L")
                ((target as StatusViewHost).view as StatusView).setLayoutType(value)
                TraceLogger.endSection("StatusViewStyleableHelper@f964.setAttributes$1L")
                return
            }
            1 -> {
                TraceLogger.beginSection("SpanPreservingTextWatcher@a73c.afterTextChanged$2")
                // Moves the cursor to offset value; an out-of-range offset throws, which is then
                // filtered.
                try {
                    (target as EditTextHolder).editText.setSelection(value)
                } catch (th: Throwable) {
                    // A handled throwable is dropped and run goes on to close the trace section;
                    // an unhandled one leaves run at once.
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("SpanPreservingTextWatcher@a73c.afterTextChanged$2")
                return
            }
            2 -> {
                TraceLogger.beginSection("GiftPanelLeafV2@f893.onGiftPanelShowMonitor$1$1")
                try {
                    // The second-largest branch is delegated to reportGiftPanelShow, which reads
                    // target as a GiftPanelLeaf and value as the gift count.
                    reportGiftPanelShow()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("GiftPanelLeafV2@f893.onGiftPanelShowMonitor$1$1")
                return
            }
            3 -> {
                TraceLogger.beginSection("CommunityFlaggedManageSheetFragment@2faa.onViewCreated\$6\$2")
                try {
                    val recyclerView: RecyclerView? = (target as CommunityFlaggedManageSheetFragment).getRecyclerView()
                    if (recyclerView != null) {
                        // Scrolls one position past value, so value 4 brings position 5 into view;
                        // with no recycler view nothing happens.
                        recyclerView.scrollToPosition(value + 1)
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("CommunityFlaggedManageSheetFragment@2faa.onViewCreated\$6\$2")
                return
            }
            4 -> {
                TraceLogger.beginSection("LiveNewGiftBottomWidget@e9ff.initTabs\$1")
                try {
                    (target as LiveNewGiftBottomWidget).tabRecyclerView!!.scrollToPosition(value)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("LiveNewGiftBottomWidget@e9ff.initTabs\$1")
                return
            }
            5 -> {
                TraceLogger.beginSection("LiveNewGiftPanelWidget@197e.changeData\$2")
                try {
                    (target as LiveNewGiftPanelWidget).giftRecyclerView?.scrollToPosition(value)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("LiveNewGiftPanelWidget@197e.changeData\$2")
                return
            }
            6 -> {
                TraceLogger.beginSection("LiveNewGiftPanelWidget@197e.changeData\$3")
                try {
                    (target as LiveNewGiftPanelWidget).giftRecyclerView?.scrollToPosition(value)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("LiveNewGiftPanelWidget@197e.changeData\$3")
                return
            }
            7 -> {
                TraceLogger.beginSection("LiveNewGiftPanelWidget@197e.postScroll\$1")
                try {
                    (target as LiveNewGiftPanelWidget).giftRecyclerView?.scrollToPosition(value)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("LiveNewGiftPanelWidget@197e.postScroll\$1")
                return
            }
            8 -> {
                TraceLogger.beginSection("ViewerWishesSettingsPage@5f7d.scrollToPosition\$1")
                try {
                    val context: Context? = (target as ViewerWishesSettingsPage).getContext()
                    if (context != null) {
                        // The scroller is built and aimed at value before the layout manager is
                        // checked, so with no layout manager it is just discarded.
                        val scroller: SmoothScroller = ViewerWishesScroller(context)
                        scroller.targetPosition = value
                        val layoutManager = (target as ViewerWishesSettingsPage).layoutManager
                        if (layoutManager != null) {
                            // Uses a smooth scroll, unlike the instant scrollToPosition of the
                            // other list branches.
                            layoutManager.startSmoothScroll(scroller)
                        }
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("ViewerWishesSettingsPage@5f7d.scrollToPosition\$1")
                return
            }
            9 -> {
                TraceLogger.beginSection("BackpackGiftUtils@8b34.showBackpackGiftToast\$1")
                try {
                    // Target is cast to a nullable Activity, so a null target reaches ToastBuilder
                    // as null.
                    val toast = ToastBuilder(target as Activity?)
                    // Value is passed to setMessage, and the toast stays up for 3000 milliseconds.
                    toast.setMessage(value)
                    toast.setDuration(3000L)
                    toast.show()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("BackpackGiftUtils@8b34.showBackpackGiftToast\$1")
                return
            }
            10 -> {
                TraceLogger.beginSection("LandscapeGiftPanelViewHolder@266f.giftIconLoaded\$1")
                try {
                    // The work lives in startGiftIconAnimation, which needs target to be a
                    // GiftPreviewHolder.
                    startGiftIconAnimation()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("LandscapeGiftPanelViewHolder@266f.giftIconLoaded\$1")
                return
            }
            11 -> {
                TraceLogger.beginSection("LiveNewGiftPanelWidget@197e.monitorPanelShow\$1")
                try {
                    // Unlike id 2, this report runs on every call with no once-only flag.
                    reportPanelShowMonitor()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("LiveNewGiftPanelWidget@197e.monitorPanelShow\$1")
                return
            }
            12 -> {
                TraceLogger.beginSection("MaxBidFragmentKt@5d01.tryScrollToBottom\$1")
                try {
                    // Scrolls only while the container is still attached to a parent; the x offset
                    // stays 0 and value becomes the vertical scroll position.
                    if ((target as ScrollContainer).getParent() != null) {
                        (target as ScrollContainer).scrollTo(0, value)
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("MaxBidFragmentKt@5d01.tryScrollToBottom\$1")
                return
            }
            13 -> {
                TraceLogger.beginSection("SubscriptionPrivilegeDetailFragment@c114.initPageContentLiveData\$1\$3")
                try {
                    val recyclerView: RecyclerView? = (target as SubscriptionPrivilegeDetailFragment).recyclerView
                    // A null recycler view throws here and is filtered, while a layout manager
                    // that is not a LinearLayoutManager skips the scroll.
                    val layoutManager = recyclerView!!.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val headerView: View? = (target as SubscriptionPrivilegeDetailFragment).getHeaderView()
                        // The header height is used as the offset for position value, or 0 when
                        // there is no header; for example, value 3 with a 120-pixel header scrolls
                        // item 3 to 120 pixels from the top.
                        layoutManager.scrollToPositionWithOffset(value, headerView?.height ?: 0)
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("SubscriptionPrivilegeDetailFragment@c114.initPageContentLiveData\$1\$3")
                return
            }
            14 -> {
                TraceLogger.beginSection("UsMaxBidFragmentKt@c0eb.tryScrollToBottom\$1")
                try {
                    // Same guard and scroll as id 12, under its own trace section name.
                    if ((target as ScrollContainer).getParent() != null) {
                        (target as ScrollContainer).scrollTo(0, value)
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("UsMaxBidFragmentKt@c0eb.tryScrollToBottom\$1")
                return
            }
            15 -> {
                TraceLogger.beginSection("CatchBeansMvpSeatView@8aff.setMvpSeat\$2")
                try {
                    // The work lives in updateMvpSeatView, which needs target to be a
                    // LiveGiftViewHolder.
                    updateMvpSeatView()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("CatchBeansMvpSeatView@8aff.setMvpSeat\$2")
                return
            }
            16 -> {
                TraceLogger.beginSection("LiveGiftPanelViewHolderV2@abf8.giftIconLoaded\$2")
                try {
                    // Same flow as id 10, but through the V2 holder and its two-animation list.
                    startGiftIconAnimationV2()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("LiveGiftPanelViewHolderV2@abf8.giftIconLoaded\$2")
                return
            }
            else -> return
        }
    }

    // Reports the first panel show with timing and icon metrics, then sends the panel show event.
    fun reportGiftPanelShow() {
        // The work has two stages: a metrics report done at most once per leaf, guarded by
        // panelShowReported, and then a business report sent either through the leaf's report
        // helper or, when that is disabled, built directly from the leaf.
        val leaf = target as GiftPanelLeaf
        if (!leaf.panelShowReported) {
            val panelTag = leaf.panelTag
            val session = SessionRegistry.current
            val sessionKey = session.sessionKey
            val tabIndex = leaf.tabIndex
            val pageIndex = leaf.pageIndex
            val metrics = PanelMetrics.INSTANCE
            val deviceLevel = PanelMetrics.deviceLevel
            val giftCount = value
            // Counts loaded plus failed icons as shown, capped at the total; loaded 8, failed 3
            // and total 10 give 10, and loadedCount below gives 8.
            val shownCount = Math.min(PanelMetrics.loadedIconCount + PanelMetrics.failedIconCount, PanelMetrics.totalIconCount)
            val loadedCount = Math.min(PanelMetrics.loadedIconCount, PanelMetrics.totalIconCount)
            val event = PanelShowEvent(panelTag, sessionKey, tabIndex, pageIndex, deviceLevel, giftCount, shownCount, loadedCount, false)
            val memoryInfo = PanelMemoryInfo(metrics)
            // The timing info gets the gap from session start to panel show start.
            val timingInfo = PanelTimingInfo(metrics, leaf.showStartTime - session.startTime)
            val iconInfo = PanelIconInfo(metrics)
            GiftPanelLogger.logPanelShow(event, memoryInfo, timingInfo, iconInfo)
            val giftPages = leaf.giftPages
            val displayedGifts = leaf.getLeafViewModel()?.displayedGifts?.value as LinkedList<*>?
            val description = (leaf.getLeafViewModel()?.panelStyle?.value as PanelStyle?)?.getDescription() ?: "default"
            try {
                val displayedIds = ArrayList<Long>()
                val pageIds = ArrayList<Long>()
                // Picks the first page whose pageType is 1, or none, in which case every page id
                // below is recorded as 0.
                val targetPage = giftPages.firstOrNull { it.pageType == 1 }
                var pageHasExpensiveGift = false
                var displayedHasExpensiveGift = false
                // Compares the first 13 displayed gifts with the gifts of the matching page
                for (index in 0 until 13) {
                    val slot = if (displayedGifts != null) ListUtils.getOrNull(index, displayedGifts) as GiftSlot? else null
                    // A slot with no id looks up 0L, and an unknown gift makes displayedIds take
                    // 0L.
                    val gift = GiftManager.Companion.getInstance().findGiftById(slot?.getGiftId() ?: 0L)
                    displayedIds.add(gift?.id ?: 0L)
                    val pageGifts = targetPage?.gifts
                    val pageGift = if (pageGifts != null) ListUtils.getOrNull(index, pageGifts) as Gift? else null
                    pageIds.add(pageGift?.id ?: 0L)
                    // A gift with 5000 or more diamonds sets the flag for its side; a null gift
                    // counts as 0 diamonds.
                    if ((gift?.diamondCount ?: 0) >= 5000) {
                        displayedHasExpensiveGift = true
                    }
                    if (pageGift != null && pageGift.diamondCount >= 5000) {
                        pageHasExpensiveGift = true
                    }
                }
                event.displayedGiftIds = displayedIds
                event.pageGiftIds = pageIds
                // A mismatch is logged only when a displayed gift reaches 5000 diamonds and no
                // gift on the matching page does.
                if (!pageHasExpensiveGift && displayedHasExpensiveGift) {
                    GiftPanelLogger.logExpensiveGiftMismatch(description, displayedIds, pageIds)
                }
            } catch (th: Throwable) {
                // An error in the comparison is logged and swallowed, so the monitor report and
                // the reported flag below still go ahead.
                ExceptionLogger.log(th)
            }
            // The elapsed time is uptime now minus the leaf's show start, sent along with frame
            // rate, the longest frame and dropped-frame counts.
            PanelShowMonitor.report(event, memoryInfo, timingInfo, iconInfo, SystemClock.uptimeMillis() - leaf.showStartTime,
                    PanelMetrics.getFps(), PanelMetrics.getMaxFrameDuration(), PanelMetrics.dropFrameCount, 0L, 0L, 0)
            // Set only after the monitor report returns, so a throw in the earlier steps leaves
            // the flag false and a later run tries again.
            leaf.panelShowReported = true
        }
        if (leaf.isReporterEnabled()) {
            val helper = leaf.getReportHelper()
            // The helper path sends at most while its params say not yet reported and the panel is
            // visible; otherwise it sends nothing.
            if (!helper.params.isReported() && helper.params.isPanelVisible()) {
                val cached = helper.params.getCachedGiftIds()
                // The id triple is fetched only when there are no cached ids, so cached lists
                // always take priority.
                val idTriple = if (cached == null) helper.params.getGiftIdTriple() else null
                val channel = helper.params.getDataChannel()
                val panelTag = helper.params.getPanelTag()
                val sessionKey = helper.params.getSessionKey()
                val enabled = LiveConfig.isEnabled()
                val enterFrom = helper.params.getEnterFrom()
                val enterMethod = helper.params.getEnterMethod()
                // Each list falls back from cached ids to the triple to EmptyIdList, so the
                // reporter never receives null lists.
                val firstIds = cached?.displayedGiftIds ?: idTriple?.getFirst() ?: EmptyIdList.INSTANCE
                val secondIds = cached?.pageGiftIds ?: idTriple?.getSecond() ?: EmptyIdList.INSTANCE
                val thirdIds = cached?.recentGiftIds ?: idTriple?.getThird() ?: EmptyIdList.INSTANCE
                GiftPanelReporter.reportPanelShow(channel, panelTag, sessionKey, enabled, enterFrom, enterMethod, firstIds, secondIds,
                        thirdIds, helper.params.getGiftInfoMap(), helper.params.getPageIndex(), helper.params.getArea(),
                        helper.params.getTabType(), helper.params.getSelectedGiftId(), helper.params.getReportExtra())
            }
            // Returns whether or not the helper sent anything, so the direct report below runs
            // only when the reporter is disabled.
            return
        }
        val gifts = leaf.getLeafViewModel()?.displayedGifts?.value as LinkedList<*>?
        val firstSlot = if (gifts != null) ListUtils.firstOrNull(gifts) as GiftSlot? else null
        val content = firstSlot?.content
        val area = if (content is SelectedGiftContent) {
            // Maps the first slot's source to an area name; a source of any other type throws
            // UnknownStateException, which run passes through ExceptionFilter.
            when (content.source) {
                is NoneSource -> "none"
                is FeaturedSource -> "featured_area"
                is FrequentlyUsedSource -> "frequently_used_area"
                else -> throw UnknownStateException()
            }
        } else {
            "none"
        }
        val idTriple = leaf.getGiftIdTriple()
        val first = idTriple.getFirst()
        val second = idTriple.getSecond()
        val third = idTriple.getThird()
        val channel = leaf.getRootViewModel()?.dataChannel
        val panelTag = leaf.panelTag
        val sessionKey = SessionRegistry.current.sessionKey
        val enabled = LiveConfig.isEnabled()
        val enterFrom = leaf.enterFrom
        val enterMethod = leaf.enterMethod
        val giftInfoMap = leaf.giftInfoMap
        val pageIndex = leaf.getPageIndex()
        val tabType = leaf.getTabType()
        // A missing view model or an unset selection reports 0 as the selected gift id.
        val selectedGiftId = (leaf.getLeafViewModel()?.selectedGiftId?.value as Long?) ?: 0L
        GiftPanelReporter.reportPanelShow(channel, panelTag, sessionKey, enabled, enterFrom, enterMethod, first, second, third,
                giftInfoMap, pageIndex, area, tabType, selectedGiftId, leaf.reportExtra)
    }

    /**
     * The animation runs only while the holder's item view is attached to a parent, so a recycled
     * or detached view gets none.
     */
    fun startGiftIconAnimation() {
        if ((target as GiftPreviewHolder).itemView.parent != null) {
            val holder = target as GiftPreviewHolder
            // Value is passed into the bounce animation as its position argument.
            val position = value
            val animations = Collections.singletonList(IconBounceAnimation(holder.giftSlot?.getGiftId(),
                    AwS556S0100000_22_I1(holder, 472), AwS525S0100000_22_I1(holder, 553),
                    AwS525S0100000_22_I1(holder, 554), position))
            // The single-item list is sorted with AComparatorS22S0000000_22_I1(10) before
            // GiftAnimatorFactory builds one animator for the icon, name and price views.
            val animatorSet = GiftAnimatorFactory.create(ListUtils.sortedWith(AComparatorS22S0000000_22_I1(10), animations),
                    AnimationTargets(holder.giftIconView, holder.giftNameView, holder.giftPriceView))
            // The holder stores the result even when it is null, replacing any earlier animator
            // reference, and start is called only on a non-null set.
            holder.iconAnimatorSet = animatorSet
            if (animatorSet != null) {
                animatorSet.start()
            }
        }
    }

    fun reportPanelShowMonitor() {
        // Unlike reportGiftPanelShow, the widget path sends this report on every call with no
        // once-only flag, and it passes true as the event's last argument where the leaf path
        // passes false.
        val widget = target as LiveNewGiftPanelWidget
        val panelTag = widget.panelTag
        val session = SessionRegistry.current
        val sessionKey = session.sessionKey
        val tabIndex = widget.tabIndex
        val pageIndex = widget.pageIndex
        val metrics = PanelMetrics.INSTANCE
        val deviceLevel = PanelMetrics.deviceLevel
        val giftCount = value
        // Shown icons are the larger of the cached and loaded counts, capped by value; value 12,
        // cached 5 and loaded 9 give 9, and loadedCount below is also min(12, 9) = 9.
        val shownCount = Math.min(giftCount, Math.max(PanelMetrics.cachedIconCount, PanelMetrics.loadedIconCount))
        val loadedCount = Math.min(value, PanelMetrics.loadedIconCount)
        val event = PanelShowEvent(panelTag, sessionKey, tabIndex, pageIndex, deviceLevel, giftCount, shownCount, loadedCount, true)
        val memoryInfo = PanelMemoryInfo(metrics)
        // The timing info gets the gap from session start to the widget's show start.
        val timingInfo = PanelTimingInfo(metrics, widget.showStartTime - session.startTime)
        val iconInfo = PanelIconInfo(metrics)
        GiftPanelLogger.logPanelShow(event, memoryInfo, timingInfo, iconInfo)
        // Elapsed time is measured from the widget's show start to now in uptime milliseconds.
        PanelShowMonitor.report(event, memoryInfo, timingInfo, iconInfo, SystemClock.uptimeMillis() - widget.showStartTime,
                PanelMetrics.getFps(), PanelMetrics.getMaxFrameDuration(), PanelMetrics.dropFrameCount, 0L, 0L, 0)
    }

    /**
     * Each view is read again from the holder before use rather than kept in a local, so a view
     * cleared meanwhile is skipped by its own null check.
     */
    fun updateMvpSeatView() {
        val seat = target as LiveGiftViewHolder
        val avatarView: View? = seat.mvpAvatarView
        // The avatar is set up only when it is currently GONE (8): its image resource becomes
        // value, then it is made VISIBLE (0) with full alpha.
        if (avatarView != null && avatarView.visibility == 8) {
            val imageView = seat.mvpAvatarView
            if (imageView != null) {
                imageView.setActualImageResource(value)
            }
            val shownView = seat.mvpAvatarView
            if (shownView != null) {
                ViewUtils.setVisibility(shownView, 0)
            }
            val fadedView = seat.mvpAvatarView
            if (fadedView != null) {
                ViewUtils.setAlpha(fadedView, 1.0f)
            }
        }
        val ringView: View? = seat.mvpRingView
        // The ring gets the same GONE check, so an avatar or ring that is already shown keeps its
        // state.
        if (ringView != null && ringView.visibility == 8) {
            if (seat.mvpRingView != null) {
                seat.getRingColor()
            }
            val currentRingView: View? = seat.mvpRingView
            if (currentRingView != null) {
                // The old visibility is kept so VisibilityAnimator is told about the change from
                // GONE to VISIBLE.
                val oldVisibility = currentRingView.visibility
                currentRingView.visibility = 0
                VisibilityAnimator.onVisibilityChanged(oldVisibility, 0, currentRingView)
            }
        }
        // The seat container is made visible on every call whenever it exists, whatever state the
        // avatar and ring were in.
        val container = seat.seatContainer
        if (container != null) {
            ViewUtils.setVisibility(container, 0)
        }
    }

    /**
     * The attach check, storing of the animator and start follow the same steps as
     * startGiftIconAnimation.
     */
    fun startGiftIconAnimationV2() {
        if ((target as GiftPanelViewHolderV2).itemView.parent != null) {
            val holder = target as GiftPanelViewHolderV2
            val position = value
            // Two animations, a highlight and a bounce, both keyed by the slot's display gift id,
            // with value as the bounce position.
            val animations = CollectionUtils.listOf(
                    IconHighlightAnimation(holder.giftSlot?.getDisplayGiftId()),
                    IconBounceAnimation(holder.giftSlot?.getDisplayGiftId(),
                            AwS556S0100000_22_I1(holder, 624), AwS525S0100000_22_I1(holder, 712),
                            AwS525S0100000_22_I1(holder, 717), position))
            // The order is set by sorting with AComparatorS22S0000000_22_I1(20) before the
            // animator set is built.
            val animatorSet = GiftAnimatorFactory.create(ListUtils.sortedWith(AComparatorS22S0000000_22_I1(20), animations),
                    AnimationTargets(holder.giftIconView, holder.giftNameView, holder.giftPriceView))
            holder.iconAnimatorSet = animatorSet
            if (animatorSet != null) {
                animatorSet.start()
            }
        }
    }

    /**
     * Prefixes the default object string with the id, for example "5_" for a panel scroll, so the
     * task can be told apart in logs.
     */
    override fun toString(): String {
        return id.toString() + "_" + super.toString()
    }
}
