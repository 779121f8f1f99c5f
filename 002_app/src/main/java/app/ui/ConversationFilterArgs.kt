/*
 * Arguments ConversationFilter2 requires; any other MessageRequestArgs makes it accept every
 * wrapper.
 */
package app.ui

internal data class ConversationFilterArgs(
    override val key: ChatListSession,
    override val identifier: ConversationFilterIdentifier,
    override val filterFullDataWhenUpdate: Boolean = false,
) : MessageRequestArgs
