/*
 * Handles the trigger result collected by execTriggerAsync. On error code 0, it parses the data,
 * stores it on the helper, sets the show-banner state on the main thread, and reports receipt. A
 * nonzero error code or unparseable data releases the banner await instead.
 */
package app.ui

import com.google.gson.n_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 异步触发器回调处理函数 - 处理服务端触达结果
 */
suspend fun handleTriggerCallback(result: TriggerResult, timing: String, helper: ProfileOutreachBannerHelper, data: n_2?) {
    TraceLogger.begin("ProfileOutreachBannerHelper@7058.handleTriggerCallback\$1")
    
    StringBuilder().append("receive from trigger. result: ").append(result).append(", timing: ").append(timing)

    if (result.errorCode == 0) {
        // 解析触达数据
        val bannerDataWrapper = ProfileOutreachBannerHelper.parseBannerData(data, timing)
        if (bannerDataWrapper == null) {
            helper.releaseBannerAwait()
            TraceLogger.end("ProfileOutreachBannerHelper@7058.handleTriggerCallback\$1")
            return
        }

        // 存储触达横幅数据
        helper.bannerData = bannerDataWrapper.outreachBannerData

        // 切换到主线程处理触达数据
        withContext(Dispatchers.Main) {
            // The show state is set even when the wrapper's banner data is null; that case is only
            // logged below.
            handleTriggerBannerState(helper)
        }

        if (helper.bannerData == null) {
            Logger3.log("ProfileOutreachBanner", "receive from trigger banner data is null.")
        }

        // 记录到达信号事件
        val bannerData = helper.bannerData
        // The report receives whatever banner data the helper currently holds, which may be null.
        EventLogger2.getExecutor().execute(
            BannerReceivedReport.INSTANCE.create(bannerData)
        )
        
    } else {
        Logger3.log("ProfileOutreachBanner", "receive from trigger result is fail. error code:" + result.errorCode)
        helper.releaseBannerAwait()
    }
    
    TraceLogger.end("ProfileOutreachBannerHelper@7058.handleTriggerCallback\$1")
}
