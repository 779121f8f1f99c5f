/*
 * Starts bottom-notice requests for the current session and reports analytics for them.
 * reportNotice always calls showNotice and then sends up to two tracking events, depending on its
 * flags. showNotice reads noticeCode and sessionInfo, chooses a coroutine scope based on the
 * feature flag, and launches a NoticeCoroutine with those values. sessionInfo and noticeCode are
 * plain mutable fields, so they should be set before these calls.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.feature.top

import android.content.Context
import androidx.lifecycle.ViewModel
import app.ui.AccountService2
import app.ui.B2CRequestBody
import app.ui.BaseCoroutineScope
import app.ui.ChatTypeMapper
import app.ui.CoroutineLauncher
import app.ui.CoroutineScope2
import app.ui.CoroutineScopeFactory
import app.ui.Dispatchers2
import app.ui.FeatureFlags52
import app.ui.NoticeCoroutine
import app.ui.SafeConversationBlockType
import app.ui.SupervisorJobFactory
import app.ui.getAnalytics
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.service.analytics.IImDmProminenceAnalytics
import kotlin.coroutines.CoroutineContext

/**
 * 底部通知栏 ViewModel。
 *
 * 职责：
 * 1. 按 notice code 为当前会话发起通知请求
 * 2. 上报通知相关的埋点
 */
class BottomNoticeViewModel(
    val context: Context
) : ViewModel() {

    /**
     * This is filled on the first showNotice when flag is not negative. When flag is negative,
     * lazyScope is used instead.
     */
    var scope: CoroutineScope2? = null

    /**
     * When this is null, the conversation id reported is an empty string and the chat code is
     * null.
     */
    var sessionInfo: SessionInfo? = null

    val flag: Int = FeatureFlags52.flag

    private val lazyContext: CoroutineContext by lazy { Dispatchers2.dispatcher }

    companion object {
        private const val NOTICE_KEY_KEY = "notice_code"
        const val NOTICE_NONE = 0
    }

    /**
     * trackNotice fires only when reportToPerformance is true, and trackNoticeClick fires only
     * when replaceTextRes is 3. Both can fire in one call, and neither fires if getAnalytics
     * returns null.
     */
    fun reportNotice(replaceTextRes: Int, key: String, reportToPerformance: Boolean) {
        showNotice(replaceTextRes)
        val analytics = IImDmProminenceAnalytics.Companion.getAnalytics()
        if (reportToPerformance) {
            // The third argument is true for a SafeConversationBlockType session. The seventh is
            // true only for the key safe_conversation_block_notice. fromUser is passed only when
            // the session is a B2CRequestBody.
            analytics?.trackNotice(
                replaceTextRes,
                AccountService2.getAccountParams(),
                sessionInfo is SafeConversationBlockType,
                key,
                sessionInfo?.conversationId ?: "",
                sessionInfo?.let { ChatTypeMapper.map(it.chatType) },
                key == "safe_conversation_block_notice",
                if (sessionInfo is B2CRequestBody) (sessionInfo as B2CRequestBody).fromUser else null
            )
        }
        if (replaceTextRes == 3) {
            val conversationId = sessionInfo?.conversationId ?: ""
            val sessionChatCode = sessionInfo?.let { ChatTypeMapper.map(it.chatType) }
            val fromUser = if (sessionInfo is B2CRequestBody) {
                (sessionInfo as B2CRequestBody).fromUser
            } else {
                null
            }
            analytics?.trackNoticeClick(
                fromUser,
                AccountService2.getAccountParams(),
                conversationId,
                sessionChatCode,
                key
            )
        }
    }

    /**
     * 使用当前 notice code 为会话启动通知协程；scope 按开关选择懒加载或手动缓存
     */
    fun showNotice(replaceTextRes: Int) {
        // The label comes from the session's type check, not from chatType.
        val conversationIdType =
            if (sessionInfo is SafeConversationBlockType) "group_chat" else "dm_chat"
        val currentNoticeCode = noticeCode
        val currentConversationId = sessionInfo?.conversationId
        // A null or blank noticeCode launches nothing. The default value is the notice_code
        // constant, so a launch happens unless noticeCode is changed.
        if (currentNoticeCode.isNullOrBlank()) return
        // Both branches build the same kind of scope: the dispatcher plus a supervisor job. They
        // differ only in where it is cached.
        val targetScope: BaseCoroutineScope = if (flag < 0) {
            lazyScope!!.value
        } else {
            scope ?: CoroutineScopeFactory.create(
                Dispatchers2.dispatcher + SupervisorJobFactory.supervisorJob()
            ).also { scope = it }
        }
        // The code and id are read into locals first, so the coroutine gets the values as they
        // were at call time.
        CoroutineLauncher.launch(
            targetScope, lazyContext, null,
            NoticeCoroutine(replaceTextRes, currentNoticeCode, conversationIdType, currentConversationId, null),
            2
        )
    }

    var noticeCode: String? = NOTICE_KEY_KEY

    /**
     * flag is declared above, so it is already set when this initializer runs.
     */
    val lazyScope: Lazy<BaseCoroutineScope>? = if (flag < 0) {
        lazy {
            CoroutineScopeFactory.create(
                Dispatchers2.dispatcher + SupervisorJobFactory.supervisorJob()
            )
        }
    } else {
        null
    }
}
