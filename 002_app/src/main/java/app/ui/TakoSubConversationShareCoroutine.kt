/*
 * Fetches a sub-conversation share message through a new repository's operator flow and returns
 * the last emitted value wrapped in a Result.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.share.api.ShareMessageResponse
import kotlinx.coroutines.flow.catch

/**
 * 拉取子会话的分享消息。
 */
class TakoSubConversationShareCoroutine(
    private val content: String,
    private val status: String,
    private val sessionId: String,
) {

    /**
     * 收集分享消息流，出错时返回失败结果。
     */
    suspend operator fun invoke(): Result<ShareMessageResponse?> {
        return runCatching {
            var result: ShareMessageResponse? = null
            // The fixed arguments include an empty JSON array, a scene tag and a count of 1; catch
            // swallows flow errors, so such a failure still yields success holding the last value
            // or null.
            TakoShareRepository()
                .operator
                .fetchShareMessage(
                    content,
                    "[]",
                    status,
                    "tako_prompts_share_optimize",
                    null,
                    1,
                    null,
                    sessionId,
                    null,
                )
                .catch { }
                .collect { value ->
                    result = value
                }
            // Null is returned if the flow emits nothing.
            result
        }
    }
}
