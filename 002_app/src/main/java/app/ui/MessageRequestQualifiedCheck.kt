/*
 * Queries qualified filters for one conversation through the core proxy's social IM session,
 * walking proxy, session, processor holder, flow source and conversation API in order.
 */
package app.ui

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService

class MessageRequestQualifiedCheck(
        private val conversation: Conversation,
        private val filters: List<String>
) {
    suspend fun run(): ApiResult<Map<String, Map<String, String>>> {
        // Any null link ends the check with an empty success, not an error.
        val proxy = IIMCoreProxyService.service() ?: return ResultFactory.success(emptyMap())
        val session = proxy.getSession(ImBizType.TIKTOK_SOCIAL_IM) ?: return ResultFactory.success(emptyMap())
        val processorHolder = session.getProcessorHolder() ?: return ResultFactory.success(emptyMap())
        val source = processorHolder.getConversationFlowSource() ?: return ResultFactory.success(emptyMap())
        val conversationApi = source.getConversationApi() ?: return ResultFactory.success(emptyMap())
        // A null API result is mapped to the same empty success.
        return conversationApi.queryQualifiedFilters(
                        conversationIds = listOf(conversation.conversationId),
                        filters = filters
                ) ?: ResultFactory.success(emptyMap())
    }
}
