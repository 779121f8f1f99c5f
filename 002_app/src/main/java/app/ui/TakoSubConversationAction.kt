/*
 * An action carrying a session id and a source id. Its companion registers a builder that passes
 * the action's `sourceId` as the state's `sessionSource`.
 */
package app.ui

class TakoSubConversationAction(
    val sessionId: String,
    val sourceId: String
) : DetailAction {

    override fun isLog() {}

    companion object {
        init {
            ServiceLocator.instance.subConversationStateStore().register(TakoSubConversationAction::class) { _, action ->
                TakoSubConversationState(action.sessionId, action.sourceId)
            }
        }
    }
}
