package app.ui

import android.os.SystemClock
import androidx.viewpager2.widget.ViewPager2
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem.ActiveTabInfoEvent
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem.StoreViewPagerAssemV2
import kotlin.jvm.internal.AFwS198S0000000_27_I1

class StoreTabPageListener(
    val headerAssem: StoreViewPagerAssemV2,
    val viewPager: ViewPager2
) : PageChangeAdapter() {
    val startTime: Long = SystemClock.elapsedRealtime()
    var tabReported = false

    override fun onPageScrollStateChanged(state: Int) {
        headerAssem.pendingTabIndex = headerAssem.scrollState
        headerAssem.scrollState = state
    }

    override fun onPageSelected(position: Int) {
        val tabLayout = headerAssem.tabLayoutRef?.get() as StoreTabLayout?
        if (tabLayout != null) {
            if (tabLayout.selectedTabPosition != position && position < tabLayout.tabCount) {
                val updateIndicator = viewPager.scrollState == 0 ||
                    viewPager.scrollState == 2 && headerAssem.pendingTabIndex == 0
                tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator)
            }
        }
        if (headerAssem.scrollState != 0) {
            headerAssem.tabs.getOrNull(position)?.let { tab ->
                val tabs =
                    headerAssem.tabs.joinToString(",", transform = AFwS198S0000000_27_I1.`get$arr$`(211))
                val activeInfo = headerAssem.mixParams()
                val tabName = tab.tabName
                val payload = ActiveTabInfoEvent(
                    activeInfo?.storeId,
                    tabName,
                    position.toString(),
                    tabs,
                    tab.tabType
                )
                headerAssem.eventSender().post(payload, "set_active_tab_info")
                if (!tabReported) {
                    tabReported = true
                    val tabType = tab.tabType ?: 0L
                    val tabId = tabType + 100
                    val uiCost = SystemClock.elapsedRealtime() - startTime
                    MixPageMonitor.reportTabCost(
                        mapOf(
                            Pair("tab_id", tabId),
                            Pair("cost", uiCost)
                        )
                    )
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val tabLayout = headerAssem.tabLayoutRef?.get() as StoreTabLayout?
        if (tabLayout != null) {
            // Text follows unless settling without a prior drag; indicator follows unless settling straight from idle.
            tabLayout.setScrollPosition(
                position,
                positionOffset,
                !(headerAssem.scrollState == 2 && headerAssem.pendingTabIndex != 1),
                !(headerAssem.scrollState == 2 && headerAssem.pendingTabIndex == 0)
            )
        }
    }
}
