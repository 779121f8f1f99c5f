/*
 * Applies newly received signal banner data to the banner view. The helper supplies the data, the
 * view, the strategy flag and the key of the strategy already shown. The view is refreshed only
 * when the strategy is ready, the data and view both exist, the lifecycle is at least STARTED, the
 * page is visible, and the data carries a new strategy key. That key is then stored, so later
 * signals with the same key change nothing.
 */
package app.ui

import androidx.lifecycle.Lifecycle

/**
 * 信号到达后的banner UI更新
 * 
 * 处理从服务端触达信号返回后的banner UI更新逻辑：
 * 页面可见且策略键发生变化时刷新各个子视图
 * 
 * @see HandleSignalBannerUpdateCoroutine 入口点
 */
private fun executeBannerUpdateLogic(helper: ProfileOutreachBannerHelper) {
    TraceLogger.begin("ProfileOutreachBannerHelper@7058.handleSignalCallback\$1\$1\$1")
    
    val bannerData = helper.bannerData  // 从服务端更新的新数据
    val bannerView = helper.bannerView
    
    // 条件1: 策略检查
    val strategyCheckPassed = helper.isStrategyReady
    
    // 条件2: UI视图检查
    if (!strategyCheckPassed) {
        helper.onStrategyNotReady("from_signal")
    } else if (bannerData == null || bannerView == null) {
        // 数据或视图缺失，中止更新
        Logger3.log("ProfileOutreachBanner", "update banner error. banner data or banner view is null")
    } else {
        val shouldUpdate = helper.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && helper.isPageVisible
        
        if (shouldUpdate) {
            // For example, if the shown key is "a" and the new data key is "a", the refresh is
            // skipped. If the new key is "b", the views are refreshed and "b" is stored.
            val isDifferentStrategy = helper.isStrategyReady && helper.shownStrategyKey != helper.bannerData?.strategyKey
            
            if (isDifferentStrategy) {
                // The exposure task is queued before the subviews are bound. The report task is
                // queued only after the new key has been stored.
                EventLogger2.getExecutor().execute(BannerExposureTask(bannerData))
                
                useBannerContent(bannerView.binding.bannerContent, helper, bannerData)
                useActionArea(bannerView.binding.actionArea, helper, bannerData)
                setupAvatarIcon(bannerView.binding.avatarIcon, bannerData)
                setupLeftIcon(bannerView.binding.leftIcon, bannerData)
                setupBadgeCount(bannerView.binding.badgeCount, helper, bannerData)
                setupTitle(bannerView.binding.titleView, bannerData)
                
                // 更新策略键
                helper.shownStrategyKey = bannerData.strategyKey
                
                EventLogger2.getExecutor().execute(
                    BannerReportTask(bannerData, false)
                )
            }
        } else {
            Logger3.log("ProfileOutreachBanner", "banner update is blocked. page is not visible")
        }
    }
    
    TraceLogger.end("ProfileOutreachBannerHelper@7058.handleSignalCallback\$1\$1\$1")
}

object HandleSignalBannerUpdateCoroutine {
    
    /**
     * 处理信号到达后的banner更新逻辑
     */
    fun handleSignalBannerUpdate(helper: ProfileOutreachBannerHelper) {
        executeBannerUpdateLogic(helper)
    }
}
