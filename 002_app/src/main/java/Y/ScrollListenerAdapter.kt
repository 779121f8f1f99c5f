package Y

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.ActionItem
import app.ui.CappedScrollController
import app.ui.ClickReporter
import common.Clock
import common.CoroutineLauncher
import app.ui.EmptyGiftListState
import common.EventBuilder
import common.ExposureRecord
import app.ui.ExposureStatsHolder
import common.FeatureFlags
import app.ui.GiftCounter
import app.ui.GiftExposureTracker
import app.ui.GiftPanelLeaf
import app.ui.GiftPanelLeafScrollLambda
import app.ui.GiftRegistry
import app.ui.GiftStateHolderSingleton
import app.ui.GridExposureHelper
import app.ui.IdHolder
import common.LayoutItem
import common.ListUtils
import common.LoadType
import common.MapUtils
import app.ui.PostScrollAction
import app.ui.PrivilegeConfig
import common.RechargePanelPresenter
import app.ui.RecordShownGiftsAction
import common.ResourceUtils
import app.ui.ScrollListenerBase
import app.ui.ScrollLoadHandler
import common.ScrollMode
import common.StringUtils
import common.ViewUtils
import common.VisibilityUtils
import app.ui.WidgetHolder
import com.bytedance.android.live.liveinteract.multihost.biz.link.features.followprompt.MultiCoHostFollowPromptAssem
import com.bytedance.android.live.publicscreen.impl.widget.LandscapePublicScreenWidget
import com.bytedance.android.livesdk.adminsetting.comment.filter.CommunityFlaggedManageSheetFragment
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftPanelWidget
import com.bytedance.android.livesdk.impl.revenue.starcomment.extendscreen.StarCommentExtendWidget
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages.PackageListAssem
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.superfan.SuperFanPrivilegeContentAssem
import com.bytedance.android.livesdk.viewerwishestmp.queue.ViewerWishesQueuePage
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment
import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS418S0200000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.math.abs

/**
 * Scroll listener shared by several screens; [kind] selects which behaviour runs on [target].
 */
open class ScrollListenerAdapter(
    var target: Any,
    val kind: Int
) : ScrollListenerBase() {

    final override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> {
                if (newState == 0) {
                    (target as ScrollLoadHandler).handleScrollIdle(recyclerView)
                }
            }
            3 -> {
                val panelLeaf = target as GiftPanelLeaf
                panelLeaf.maxGiftCount = newState
                if (newState == 1) {
                    panelLeaf.launchPreloadGifts()
                    panelLeaf.adapter?.updateVisibleItems(panelLeaf.getCurrentPageType(), recyclerView, true)
                }
                if (newState == 1 || newState == 2) {
                    panelLeaf.setClipChildren(true)
                }
                if (newState == 0) {
                    if (!panelLeaf.isBusy()) {
                        val rv = panelLeaf.recyclerView
                        val layoutManager = rv?.layoutManager
                        val gridLayoutManager = layoutManager as? GridLayoutManager
                        if (rv != null && gridLayoutManager != null) {
                            val vm = panelLeaf.getGiftPanelViewModel()
                            if (vm != null) {
                                val idTriple = panelLeaf.getGiftIdTriple()
                                val first = idTriple.first
                                val second = idTriple.second
                                val third = idTriple.third
                                CoroutineLauncher.launch(
                                    panelLeaf.getLifecycleScope(),
                                    GiftPanelLeaf.getEventScope().plus(panelLeaf.coroutineContext),
                                    null,
                                    PostScrollAction(vm, rv, gridLayoutManager, panelLeaf, first, second, third, null),
                                    2
                                )
                            }
                        }
                    }
                    if (recyclerView.computeVerticalScrollOffset() == 0) {
                        panelLeaf.setClipChildren(false)
                    }
                    panelLeaf.adapter?.updateVisibleItems(panelLeaf.getCurrentPageType(), recyclerView, false)
                } else {
                    if (!panelLeaf.isBusy()) {
                        val layoutManager2 = recyclerView.layoutManager
                        if (layoutManager2 is GridLayoutManager) {
                            CoroutineLauncher.launch(
                                panelLeaf.getLifecycleScope(),
                                GiftPanelLeaf.getEventScope().plus(panelLeaf.coroutineContext),
                                null,
                                GiftPanelLeafScrollLambda(panelLeaf, recyclerView, layoutManager2, null),
                                2
                            )
                        }
                    }
                }
            }
            4 -> {
                if (newState == 1) {
                    (target as CappedScrollController).loading = false
                } else if (newState == 0) {
                    if (!recyclerView.canScrollVertically(1)) {
                        val controller = target as CappedScrollController
                        controller.mode = ScrollMode.NORMAL
                        controller.adjustOffset(0)
                        return
                    }
                }
            }
            5 -> {
                if (newState == 1) {
                    (target as CommunityFlaggedManageSheetFragment).sheetState = 1
                }
            }
            7 -> {
                if (newState == 1) {
                    val reporter = target as ClickReporter
                    reporter.report(-1, "slide")
                    reporter.recyclerView?.removeOnScrollListener(this)
                }
            }
            8 -> {
                if (newState == 1) {
                    val fragment = (target as WidgetHolder).fragment
                    fragment?.track(PrivilegeConfig.get(2).option, MapUtils.buildMap())
                }
            }
            11 -> {
                if (newState != 0) {
                    if (FeatureFlags.isEnabled()) {
                        FeatureFlags.record(206, true)
                    }
                    val hostWidget = target as LiveNewGiftPanelWidget
                    hostWidget.onPageSelected(hostWidget.selectedPosition)
                }
            }
            12 -> {
                (target as LiveNewGiftPanelWidget).isDragging = true
            }
            13 -> {
                when (newState) {
                    0 -> {
                        val tracker = target as GiftExposureTracker
                        val rv = tracker.recyclerView ?: return
                        val lm = tracker.layoutManager ?: return
                        val gifts = tracker.dataSource.getGiftList()
                        val config = tracker.dataSource.getExposureConfig()

                        GiftRegistry.refresh()
                        val firstVisible = lm.findFirstVisibleItemPosition()
                        val lastVisible = lm.findLastVisibleItemPosition()
                        val gridPos = GridExposureHelper.computeGridPosition(rv, lm, gifts)
                        val iter = GiftExposureTracker.iteratorFrom(firstVisible, gifts)

                        var totalGifts = 0
                        var regularGifts = 0
                        var idMapped = 0
                        if (firstVisible <= lastVisible && iter != null) {
                            var pos = firstVisible
                            var cont = true
                            while (cont && iter.hasNext()) {
                                val dataHolder = iter.next()
                                if (dataHolder != null) {
                                    val giftType = dataHolder.type
                                    if (giftType != 15 && giftType != 16 && giftType != 18 && giftType != 20) {
                                        regularGifts++
                                    }
                                    val giftId = dataHolder.getSortKey()
                                    if (giftId != null) {
                                        val map = GiftCounter.giftIdFlags
                                        if (map.containsKey(giftId)) {
                                            if (map[giftId] == true) {
                                                idMapped++
                                            }
                                            totalGifts++
                                        }
                                    }
                                }
                                if (pos == lastVisible) {
                                    cont = false
                                } else {
                                    pos++
                                }
                            }
                        }

                        // The exposure config's id lists win; the data source's triple is only read without a config
                        val triple = if (config == null) tracker.dataSource.getIdTriple() else null
                        val priorIds = config?.firstIds ?: triple?.first
                        val hasPriorGifts = if (firstVisible == 0) {
                            val last = gifts?.let { ListUtils.last(it) }
                            val actionItem = last?.data as? ActionItem
                            var result = if (actionItem != null) {
                                actionItem.state !is EmptyGiftListState
                            } else {
                                false
                            }
                            if (priorIds != null && priorIds.isNotEmpty()) {
                                result = true
                            }
                            result
                        } else {
                            false
                        }
                        val shownIds = config?.secondIds ?: triple?.second ?: emptyList()

                        ExposureRecord.record(
                            ExposureStatsHolder.stats,
                            tracker.dataSource.getSessionId(),
                            tracker.dataSource.getPageId(),
                            gridPos.first,
                            gridPos.second,
                            priorIds,
                            totalGifts,
                            idMapped,
                            regularGifts,
                            hasPriorGifts,
                            shownIds
                        )

                        GiftStateHolderSingleton.holder.flag = (gridPos.first == 1)
                        tracker.updateConfig(config)
                    }
                    1, 2 -> {
                        val tracker = target as GiftExposureTracker
                        val rv = tracker.recyclerView ?: return
                        val lm = tracker.layoutManager ?: return
                        val gifts = tracker.dataSource.getGiftList()
                        val pair = GridExposureHelper.computeGridPosition(rv, lm, gifts)
                        val stats = ExposureStatsHolder.stats
                        // Only the first drag of a session records its starting position
                        if (stats.lastPosition == -1) {
                            stats.firstPosition = pair.first
                            stats.lastPosition = pair.second
                            stats.timestamp = Clock.now()
                        }
                    }
                }
            }
            14 -> {
                if (newState == 0) {
                    LandscapePublicScreenWidget.updateScrollPosition(recyclerView)
                }
            }
            15 -> {
                val widget = target as StarCommentExtendWidget
                val content = widget.contentView
                if (content != null && !content.canScrollVertically(1)) {
                    val hintView = widget.hintView
                    if (hintView != null) {
                        ViewUtils.setVisibility(8, hintView)
                    }
                } else {
                    val w = target as StarCommentExtendWidget
                    if (!w.hintDismissed) {
                        val hint2 = w.hintView
                        if (hint2 != null) {
                            ViewUtils.setVisibility(0, hint2)
                        }
                    }
                }
            }
            17 -> {
                if (newState == 1) {
                    val fragment = target as SubscriptionPrivilegeDetailFragment
                    val summaries = fragment.getSummaryHolder().getSummaries()
                    
                    val first = ListUtils.getOrNull(0, summaries)
                    val isSelected0 = first?.id == fragment.selectedId
                    
                    val second = ListUtils.getOrNull(1, summaries)
                    val isSelected1 = second?.id == fragment.selectedId
                    
                    val third = ListUtils.getOrNull(2, summaries)
                    val isSelected2 = third?.id == fragment.selectedId
                    
                    val feat0 = if (isSelected0) "1" else "0"
                    val feat1 = if (isSelected1) "1" else if (summaries.size <= 1) "null" else "0"
                    val feat2 = if (isSelected2) "1" else if (summaries.size <= 1) "null" else "0"
                    
                    val eventBuilder = EventBuilder("livesdk_subscribe_privilege_intro_slide")
                    fragment.applyCommonParams(eventBuilder)
                    AbsPrivilegeDetailBaseFragment.report(eventBuilder)
                    eventBuilder.addParam(feat0, "is_first_price")
                    eventBuilder.addParam(feat1, "is_second_price")
                    eventBuilder.addParam(feat2, "is_third_price")
                    eventBuilder.send()
                }
            }
            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            1 -> {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                // Start loading the next page once the end is within five items
                if (lm.itemCount <= lm.findLastVisibleItemPosition() + 5) {
                    val paged = target as LayoutItem
                    val trigger = AFwS143S0000000_22_I1.`get$arr$`(12)
                    val loadAction = AwS556S0100000_22_I1(recyclerView, 15)
                    if (!paged.loading) {
                        val hasMore = paged.pagedData
                        if (hasMore == null || !StringUtils.isEmpty(hasMore.getIds())) {
                            paged.loading = true
                            val paged2 = paged.pagedData
                            if (paged2 == null) return
                            paged2.load(
                                AwS418S0200000_22_I1(trigger, paged, 5),
                                AwS387S0200000_22_I1(loadAction, paged, 4)
                            )
                        }
                    }
                }
            }
            2 -> {
                val prompt = target as MultiCoHostFollowPromptAssem
                val followPrompt = prompt.getWidgetHolder().followPrompt
                val rv = prompt.recyclerView
                val lm = rv?.layoutManager
                val objects = prompt.adapter?.items
                followPrompt.refresh(lm, objects)
            }
            3 -> {
                val leaf = target as GiftPanelLeaf
                if (!leaf.isBusy()) {
                    val vm = leaf.getGiftPanelViewModel()
                    if (vm != null && !vm.pendingRefresh && abs(dy) > 0) {
                        GiftCounter.lastScrollTime = SystemClock.uptimeMillis()
                    }
                    val vm2 = leaf.getGiftPanelViewModel()
                    if (vm2 != null) {
                        vm2.pendingRefresh = abs(dy) > 0
                    }
                    val rv = leaf.recyclerView
                    val lm = rv?.layoutManager as? GridLayoutManager
                    if (rv != null && lm != null) {
                        val rootVm = leaf.getGiftRootViewModel()
                        if (rootVm != null) {
                            CoroutineLauncher.launch(
                                rootVm.viewModelScope,
                                GiftPanelLeaf.getEventScope().plus(leaf.coroutineContext),
                                null,
                                RecordShownGiftsAction(leaf, rv, lm, null),
                                2
                            )
                        }
                    }
                }
            }
            4 -> {
                if (recyclerView.canScrollVertically(1)) {
                    val controller = target as CappedScrollController
                    if (controller.loading) return
                    val lm = controller.layoutManager
                    val lastVisible = lm.findLastVisibleItemPosition()
                    val lastPos = target as CappedScrollController
                    if (lastVisible <= lastPos.lastPosition) return
                    val controller2 = target as CappedScrollController
                    val newOffset = controller2.offset - (lastVisible - controller2.lastPosition)
                    controller2.adjustOffset(newOffset)
                    (target as CappedScrollController).lastPosition = lastVisible
                } else {
                    CappedScrollController.switchMode(target as CappedScrollController, ScrollMode.NORMAL, 2)
                }
            }
            6 -> {
                val page = target as ViewerWishesQueuePage
                if (page.hasMoreToLoad() || recyclerView.canScrollVertically(1) || page.isLoadingMore || dy <= 0) return
                page.isLoadingMore = true
                page.listPresenter?.let {
                    val items = it.getItems()
                    // Placeholder row shown while the next page loads
                    (items as ArrayList<IdHolder>).add(IdHolder(-1L, null, null, 62))
                    it.submit(items, null)
                }
                val page2 = target as ViewerWishesQueuePage
                val queueData = page2.queueData
                if (queueData != null) {
                    val onSuccess = AwS556S0100000_22_I1(page2, 186)
                    val onFail = AwS525S0100000_22_I1(target as ViewerWishesQueuePage, 273)
                    val onEmpty = AwS525S0100000_22_I1(target as ViewerWishesQueuePage, 274)
                    if (queueData.loading) {
                        onFail.invoke()
                        return
                    }
                    queueData.request(LoadType.LOAD_MORE, onSuccess, onFail, onEmpty)
                }
            }
            9 -> {
                val listAssem = target as PackageListAssem
                if (listAssem.getRechargeBanner() == null) {
                    val panel = target as PackageListAssem
                    if (panel.getRecyclerView().childCount > 0) {
                        val lm = panel.getRecyclerView().layoutManager
                        if (lm is LinearLayoutManager) {
                            val firstChild = panel.getRecyclerView().getChildAt(0) ?: return
                            val lastChild = panel.getRecyclerView().getChildAt(panel.getRecyclerView().childCount - 1) ?: return
                            val firstVisible = lm.findFirstVisibleItemPosition()
                            val lastVisible = lm.findLastVisibleItemPosition()
                            val itemCount = lm.itemCount
                            if (!ResourceUtils.isRtl()) {
                                if (firstVisible == 0 && firstChild.left == 0) {
                                    VisibilityUtils.show(panel.exchangeSectionView)
                                } else {
                                    VisibilityUtils.hide(panel.exchangeSectionView)
                                }
                                if (lastVisible == itemCount - 1 && lastChild.right <= panel.getRecyclerView().width) {
                                    VisibilityUtils.show(panel.footerView)
                                } else {
                                    VisibilityUtils.hide(panel.footerView)
                                }
                            } else {
                                if (firstVisible == 0 && firstChild.right <= panel.getRecyclerView().width) {
                                    VisibilityUtils.show(panel.footerView)
                                } else {
                                    VisibilityUtils.hide(panel.footerView)
                                }
                                if (lastVisible == itemCount - 1 && lastChild.left == 0) {
                                    VisibilityUtils.show(panel.exchangeSectionView)
                                } else {
                                    VisibilityUtils.hide(panel.exchangeSectionView)
                                }
                            }
                        }
                    }
                } else {
                    (target as PackageListAssem).exchangeSectionView?.let { VisibilityUtils.show(it) }
                    (target as PackageListAssem).footerView?.let { VisibilityUtils.show(it) }
                }
            }
            10 -> {
                (target as SuperFanPrivilegeContentAssem).updateBottomShadow()
            }
            12 -> {
                (target as LiveNewGiftPanelWidget).let {
                    if (!it.firstScreenReported && abs(dy) > 0) {
                        GiftCounter.lastScrollTime = SystemClock.uptimeMillis()
                    }
                    it.firstScreenReported = abs(dy) > 0
                }
            }
            13 -> {
                val tracker = target as GiftExposureTracker
                tracker.dataSource.applyDelta(dy)
                tracker.collectVisibleGifts()
            }
            16 -> {
                (target as RechargePanelPresenter).reportExposure()
            }
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }
}
