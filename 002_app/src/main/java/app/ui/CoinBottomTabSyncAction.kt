/*
 * Reconciles the coin bottom tab from fresh point 29 with the copy saved in TabCache, then either
 * reports it, hides bubble controller 29, or refreshes and resets that controller. The saved copy
 * is read before the fresh one overwrites it, so the comparison is always against the previous
 * value.
 */
package app.ui

import com.bytedance.touchpoint.api.model.CoinBottomTab

class CoinBottomTabSyncAction : Function1<Long, Unit> {
    override fun invoke(initialUserLogInEvent: Long) {
        val coinBottomTab = TouchPointCache.cacheLazy.getPoint(29) as CoinBottomTab?
        val cacheCoinBottomTab = TabCache.getTab(29, CoinBottomTab::class.java) as CoinBottomTab?
        TabCache.putTab(coinBottomTab)

        // Both missing means nothing to do; when only one side exists, control falls through to
        // refresh and reset below.
        if (cacheCoinBottomTab == null) {
            if (coinBottomTab == null) {
                return
            }
        } else if (coinBottomTab != null) {
            // Only icon URL, title text and Lottie URL are compared, so a changed badge count
            // still counts as unchanged.
            if (cacheCoinBottomTab.iconURL == coinBottomTab.iconURL
                && cacheCoinBottomTab.title?.text == coinBottomTab.title?.text
                && cacheCoinBottomTab.lottieUrl == coinBottomTab.lottieUrl
            ) {
                BadgeReporter.reportBadge(coinBottomTab.pointId, coinBottomTab.badgeCount)
                TouchPointTracker.reportShow(
                    touchPointId = coinBottomTab.pointId,
                    extraParams = mutableMapOf("notification_name" to coinBottomTab.notificationName),
                )
                return
            }
            // Tab 图标、标题或 Lottie 有变化，隐藏掉 Tab
            (ServiceRegistry.get(29) as BubbleController?)?.hide()
            return
        }

        // 缓存与下发数据只有一方存在时，刷新并重置
        (ServiceRegistry.get(29) as BubbleController?)?.apply {
            refresh()
            reset()
        }
    }
}
