/*
 * A session state whose default `sourceId` is a fresh UUID, so two default-built states never
 * compare equal.
 */
package app.ui

import java.util.UUID

data class TakoSubConversationState(
    val sessionId: String?,
    val sessionSource: String?,
    val sourceId: String = UUID.randomUUID().toString()
) : ParamHolder<TakoSubConversationState>
