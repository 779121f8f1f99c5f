/*
 * Exposes the callback-based member info update task as a suspend call that returns its result.
 */
package app.ui

suspend fun DefaultConversationMemberManager.updateMemberInfo(
    conversationId: String,
    version: Long,
    params: MemberUpdateParams
): ApiResult<ConversationMember> = scopedIO {
    awaitCallback {
        MemberInfoUpdateTask(this@updateMemberInfo, conversationId, version, params)
    }
}
