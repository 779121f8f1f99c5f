package app.ui

/**
 * Actions the AI chat room hands to its scenes.
 */
class AiChatRoomActions(
    val callback: () -> Unit
)
