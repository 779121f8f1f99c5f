/*
 * Resets the banner by setting a ReleaseBanner event state on the helper's view model, with trace
 * markers around it.
 */
package app.ui

/**
 * Banner 释放 - 重置横幅状态
 */
suspend fun handleBannerReleaseAwait(helper: ProfileOutreachBannerHelper) {
    TraceLogger.begin("ProfileOutreachBannerHelper@7058.releaseBannerAwait\$2")
    
    helper.viewModel.setState(ProfileEvent2.ReleaseBanner.INSTANCE.create())
    
    TraceLogger.end("ProfileOutreachBannerHelper@7058.releaseBannerAwait\$2")
}
