/*
 * Shows the trigger banner by setting a ShowTriggerBanner state, built from the helper, on the
 * banner view model.
 */
package app.ui

/**
 * 触发器结果到达后更新横幅状态
 */
suspend fun handleTriggerBannerState(helper: ProfileOutreachBannerHelper) {
    TraceLogger.begin("ProfileOutreachBannerHelper@7058.handleTriggerCallback\$1\$1\$1")
    
    helper.viewModel.setState(ProfileEvent2.ShowTriggerBanner.INSTANCE.create(helper))
    
    TraceLogger.end("ProfileOutreachBannerHelper@7058.handleTriggerCallback\$1\$1\$1")
}
