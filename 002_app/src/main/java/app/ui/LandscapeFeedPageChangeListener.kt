/*
 * Drives the landscape feed's response to pager movement. On each selection it logs a slide event,
 * then updates the component's selected position and item. If the item is unchanged it only
 * triggers data loading; otherwise it rebinds the render service, posts a page-selected event and
 * notifies listeners. The component holds the shared state, and this listener reads the old
 * selection before overwriting it. onPageScrolled forces a first selection if the pager settles
 * before reporting one, and onPageScrollStateChanged sends the deferred scroll report once
 * scrolling goes idle.
 */
package app.ui

import app.lambda.IndexedRefRunnable

import androidx.viewpager.widget.ViewPager

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager
import com.ss.android.ugc.aweme.feed.landscape.LandscapeFragmentPanel
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeFeedViewPagerComponent
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedDataLoadLogicAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid

class LandscapeFeedPageChangeListener(private val viewPagerComponent: LandscapeFeedViewPagerComponent) : PageChangeListener {
    // 切换到其他页面后，在滑动停止时上报滑屏日志
    private var shouldReportScroll = false
    /**
     * True until the first onPageSelected finishes either branch; while it is true no slide event
     * is logged and onPageScrolled may fire a selection.
     */
    private var firstSelection = true

    /**
     * Last position that completed handling; starting at -1 makes any first position count as a
     * forward slide for the render service.
     */
    private var currentPosition = -1

    override fun onPageSelected(position: Int) {
        val originalAweme = viewPagerComponent.awemeAt(position)
        if (!firstSelection) {
            // Compared against the previous selection, which is only overwritten further down;
            // e.g. selected 3 and new 4 gives "landscape_screen_slide_next", new 2 gives
            // "landscape_screen_slide_previous".
            val forward = position > viewPagerComponent.selectedPosition
            val beforePageAweme: Aweme? = viewPagerComponent.selectedAweme?.clone()
            val clonedAweme = originalAweme?.clone()
            val eventName = if (forward) "landscape_screen_slide_next" else "landscape_screen_slide_previous"
            // Auto-scrolled positions are consumed here, so a later manual return to the same
            // position reports enter_method "2".
            val isAuto = viewPagerComponent.autoScrollPositions.contains(position)
            val enterMethod = if (isAuto) {
                viewPagerComponent.autoScrollPositions.remove(position)
                "1"
            } else {
                "2"
            }
            val params = EventParams3().apply {
                putString("from_group_id", beforePageAweme?.aid)
                putString("from_author_id", beforePageAweme?.getAuthorUid())
                putString("from_request_id", beforePageAweme?.requestId)
                putString("from_log_pb", LogPbHelper.instance.getLogPb(beforePageAweme?.requestId))
                putString("to_group_id", clonedAweme?.aid)
                putString("to_author_id", clonedAweme?.getAuthorUid())
                putString("to_request_id", clonedAweme?.requestId)
                putString("to_log_pb", LogPbHelper.instance.getLogPb(clonedAweme?.requestId))
                putString("enter_method", enterMethod)
            }
            // Adds context params taken from the previous item and the panel's event context
            // before the event is logged.
            DeviceUtils.appendEventParams(
                params,
                viewPagerComponent.panelContext.eventContext,
                beforePageAweme,
                viewPagerComponent.hostContext,
                true
            )
            EventLogger2.logEvent(eventName, params.paramMap)
            // Only a real change of position arms the scroll report sent when scrolling goes idle.
            if (position != viewPagerComponent.selectedPosition) {
                shouldReportScroll = true
            }
        }
        // Read before selectedAweme is replaced; two null aids also count as the same item and
        // take the early return.
        val sameAweme = viewPagerComponent.selectedAweme?.aid == originalAweme?.aid
        viewPagerComponent.selectedPosition = position
        viewPagerComponent.selectedAweme = viewPagerComponent.awemeAt(position)
        if (sameAweme) {
            currentPosition = position
            firstSelection = false
            // Unchanged item: only asks the data-load ability to load for this position, skipping
            // rebinding, the event and the listeners.
            AbilityLocator.findAbility(
                AbilityLocator.getAbilityContext(viewPagerComponent),
                LandscapeFeedDataLoadLogicAbility::class.java,
                null
            )?.loadPage(position)
            return
        }

        // Direction is measured against the last fully handled position, using the cached service
        // before it is refreshed below.
        viewPagerComponent.renderViewService?.onSlideDirectionChanged(position > currentPosition)
        // With no service yet, binding is handed to a runnable posted to the pager; with no pager,
        // this selection is not bound.
        if (viewPagerComponent.findRenderViewService() == null) {
            // 服务尚未获取到时，post 到 viewPager 后再处理
            val pager: VerticalViewPager? = viewPagerComponent.viewPager
            if (pager != null) {
                HandlerHook.viewPost(
                    pager,
                    IndexedRefRunnable(position, viewPagerComponent, 5)
                )
            }
        } else {
            viewPagerComponent.renderViewService = viewPagerComponent.findRenderViewService()
            viewPagerComponent.renderViewService?.bindPosition(position)
        }
        // The event is posted only when a fragment panel is found; page type falls back to 0.
        viewPagerComponent.findFragmentPanel()?.let { target: LandscapeFragmentPanel ->
            EventBus4.post(
                LandscapePageSelectedEvent(
                    viewPagerComponent.panelContext.eventContext?.pageType ?: 0,
                    viewPagerComponent.selectedAweme,
                    target,
                    viewPagerComponent.panelContext.eventContext?.eventType
                )
            )
        }
        // Listeners see firstSelection before it is cleared, so only the first handled selection
        // passes true.
        viewPagerComponent.pageSelectedListeners.forEach { it.invoke(position, firstSelection) }
        firstSelection = false
        currentPosition = position
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // 首次停在某页且尚未选中时，补发一次 onPageSelected
        if (firstSelection && positionOffset == 0f && positionOffsetPixels == 0) {
            // Both paths of onPageSelected clear firstSelection, so this fires at most once.
            onPageSelected(position)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE && shouldReportScroll) {
            // Cleared first so one idle state yields one report.
            shouldReportScroll = false

            ExitTracker2.instance.track(
                MapUtils2.mapOfPairs(
                    Pair(
                        "enter_from",
                        FragmentUtils5.getEnterFrom(viewPagerComponent.panelContext)
                    ),
                    Pair("scroll_initiated_from", if (viewPagerComponent.fromProfileList) "profile_list" else "scroll")
                )
            )
            // Reset so the next report says "scroll" unless the flag is set again.
            viewPagerComponent.fromProfileList = false
        }
    }
}
