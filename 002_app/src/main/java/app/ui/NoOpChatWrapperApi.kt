/*
 * Fallback IMChatWrapperApi that finds no candidates and answers every refresh immediately with a
 * null result.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatwrapper.api.IMChatWrapperApi

// 未注册 IMChatWrapperApi 实现时使用的空实现
class NoOpChatWrapperApi : IMChatWrapperApi {
    override fun refreshCandidate(uid: String, conversationId: String, callBack: (ChatPeerInfo?) -> Unit) {
        callBack(null)
    }

    override fun findCandidate(uid: String, conversationId: String): ChatItem? = null
}
