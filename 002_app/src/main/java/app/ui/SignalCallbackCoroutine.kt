/*
 * Handles a result arriving from the server signal. On error code 0, it parses the data, stores it
 * on the helper with the trigger info attached, refreshes the banner on the main thread, and then
 * reports receipt. Any other error code is only logged. Unlike the trigger path, a parse failure
 * or error code here does not release the banner await.
 */
package app.ui

import com.google.gson.n_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 异步信号回调处理函数 - 处理服务端信号返回的触达结果
 */
suspend fun handleSignalCallback(result: TriggerResult, timing: String, helper: ProfileOutreachBannerHelper, data: n_2?) {
    TraceLogger.begin("ProfileOutreachBannerHelper@7058.handleSignalCallback\$1")
    
    StringBuilder().append("receive from signal. result: ").append(result).append(", timing: ").append(timing)

    if (result.errorCode == 0) {
        val bannerDataWrapper = ProfileOutreachBannerHelper.parseBannerData(data, timing)
        // A null parse result ends the trace and returns, leaving the helper's stored banner data
        // unchanged.
        if (bannerDataWrapper == null) {
            TraceLogger.end("ProfileOutreachBannerHelper@7058.handleSignalCallback\$1")
            return
        }

        helper.bannerData = bannerDataWrapper.outreachBannerData
        
        // 将触发结果写入横幅数据
        bannerDataWrapper.outreachBannerData?.triggerInfo = result.triggerInfo

        // 切换到主线程处理banner更新
        withContext(Dispatchers.Main) {
            HandleSignalBannerUpdateCoroutine.handleSignalBannerUpdate(helper)
        }

        // 记录信号到达事件
        val bannerData = helper.bannerData
        EventLogger2.getExecutor().execute(BannerReceivedReport.INSTANCE.create(bannerData))
        
    } else {
        Logger3.log("ProfileOutreachBanner", "receive from signal result is fail. error code:" + result.errorCode)
    }
    
    TraceLogger.end("ProfileOutreachBannerHelper@7058.handleSignalCallback\$1")
}
