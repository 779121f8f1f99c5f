/*
 * Starts the profile banner trigger, waits up to five seconds for its result, and then passes that
 * result to handleTriggerCallback on an IO coroutine. TriggerResultCallback receives the session
 * deferred, and completing that deferred resumes the wait. On timeout, the banner await is
 * released and no callback runs.
 */
package app.ui

import com.google.gson.n_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * 异步触发器执行函数 - 触发后等待结果并交给回调处理
 */
suspend fun execTriggerAsync(helper: ProfileOutreachBannerHelper) {
    TraceLogger.begin("ProfileOutreachBannerHelper@7058.fetchOutreachResult\$1")
    
    // 创建用于接收触发结果的对象
    val session = CompletableDeferred<Triple<TriggerResult, String, n_2>>()
    
    // 触发异步触发器
    TriggerManager.trigger(
        OutreachScene.PROFILE_BANNER, 
        "enter_profile_tab",
        TriggerResultCallback(session)
    )

    // 等待触发器完成（5秒超时）
    val callbackData = try {
        // The 5000L is in milliseconds. If the session is not completed within five seconds,
        // withTimeout cancels the wait and throws TimeoutCancellationException.
        withTimeout(5000L) {
            getCallbackData(session)
        }
    } catch (e: TimeoutCancellationException) {
        Logger3.log("ProfileOutreachBanner", "trigger timeout: $e")
        helper.releaseBannerAwait()
        TraceLogger.end("ProfileOutreachBannerHelper@7058.fetchOutreachResult\$1")
        return
    }

    // 解析结果
    val result = callbackData.first
    val timing = callbackData.second
    val data = callbackData.third

    // 在新的协程中处理触发器回调
    CoroutineScope(Dispatchers.IO).launch {
        handleTriggerCallback(result, timing, helper, data)
    }
    
    TraceLogger.end("ProfileOutreachBannerHelper@7058.fetchOutreachResult\$1")
}
