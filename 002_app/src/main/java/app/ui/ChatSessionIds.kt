package app.ui

import com.ss.android.ugc.aweme.offline.tako.debug.ITakoDebugService
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS158S0000000_33_I1

object ChatSessionIds {
    val debugService: LazyValue<ITakoDebugService?> = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(646))
    // sessionId -> 记录时间（毫秒）
    val sessionStartTimes = ConcurrentHashMap<String, Long>()
    // sessionId -> chatId
    val sessionIds = ConcurrentHashMap<String, String>()


    // 记录会话时间，供计算 chatId 是否超过刷新阈值
    fun recordStart(sessionId: String) {
        val now = System.currentTimeMillis()
        sessionStartTimes[sessionId] = now
    }

    fun resolveSessionId(sessionId: String, isNewSession: Boolean): String {
        if (isNewSession) {
            return newSessionId(sessionId)
        }
        val startTime = sessionStartTimes[sessionId] ?: return newSessionId(sessionId)
        val elapsed = System.currentTimeMillis() - startTime
        debugService.value?.notifyChatIdCheck()
        // 超过阈值（分钟）则生成新的 chatId，否则复用
        val cachedId = if(elapsed > ChatIdRefreshConfig.thresholdLazy.value * 60 * 1000L) {
            newSessionId(sessionId)
        }else {
            sessionIds[sessionId] ?: return newSessionId(sessionId)
        }
        return cachedId
    }

    fun newSessionId(sessionId: String): String {
        val chatId = UUID.randomUUID().toString()
        sessionIds[sessionId] = chatId
        return chatId
    }
}
