/*
 * Reports explore tab interactions and times how long a top-tab gesture takes to settle on the
 * explore homepage. A top-tab touch, or an enabled scroll start, stores a start time in
 * topTabTouchTime. onPageSelected takes and clears that time and reports the elapsed time with the
 * selection. Tab switch, scroll end and reset events are ignored.
 */
package app.ui

import java.util.concurrent.atomic.AtomicLong

object ExploreTabTracker : PageTrackListener {
    @JvmField
    val topTabTouchTime = AtomicLong(0)

    override fun onTouchDown(event: ExploreTouchEvent) {
        val tabParam = when (event.tab) {
            ExploreTab.TOP_TAB -> "explore_top_tab"
            ExploreTab.BOTTOM_TAB -> "explore_bottom_tab"
        }
        // Only top-tab touches start the clock; bottom-tab touches are reported without a time.
        if (event.tab == ExploreTab.TOP_TAB) {
            topTabTouchTime.set(System.currentTimeMillis())
        }
        EventReporter14.report("touch_down", tabParam, "touch")
        ExploreParamsFiller.instance.updateParams("touch", tabParam, true)
    }

    override fun onTabSwitch(event: ExploreTabSwitchEvent) {}

    override fun onPageScrollStart(event: ExplorePageEvent) {
        if (!(ExploreScrollTrackSetting.lazyValue.value as Boolean)) return
        if (event.pageName != "homepage_explore") return
        // compareAndSet keeps an earlier touch-down time, so a scroll starts the clock only when
        // no touch already did.
        topTabTouchTime.compareAndSet(0, System.currentTimeMillis())
        EventReporter14.report("page_scroll_start", "explore_top_tab", "slide")
        ExploreParamsFiller.instance.updateParams("slide", "explore_top_tab", false)
    }

    override fun onPageScrollEnd(event: ExplorePageEvent) {}

    override fun onPageSelected(event: ExplorePageEvent) {
        if (event.pageName != "homepage_explore") return
        // getAndSet clears the start, so the next selection needs a fresh touch or scroll to be
        // timed.
        val start = topTabTouchTime.getAndSet(0)
        val duration = if (start > 0) {
            System.currentTimeMillis() - start
        } else {
            -1L
        }
        // Durations outside 0..3000 ms are sent as null: 1200 ms is kept, while 5000 ms, or the -1
        // used when there was no start time, is dropped.
        val validDuration = duration.takeIf { it in 0..3000 }
        EventReporter14.report(
            "page_determine_selected",
            "explore_top_tab",
            "slide",
            duration = validDuration,
        )
        ExploreParamsFiller.instance.updateParams("slide", "explore_top_tab", true)
    }

    override fun onReset() {}
}
