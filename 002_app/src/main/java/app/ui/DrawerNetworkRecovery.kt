/*
 * Runs recoverDrawer for the drawer view through ContextSwitcher on IoDispatcher.io, inside a
 * trace section.
 */
package app.ui

suspend fun bindDrawerNetworkRecoveryIfNeeded(drawerView: ConversationDrawerView) {
    TraceLogger.begin("TakoSubConversationDrawerView@c860.bindDrawerNetworkRecoveryIfNeeded$1")
    ContextSwitcher.runWith(IoDispatcher.io) {
        recoverDrawer(drawerView)
    }
    TraceLogger.end("TakoSubConversationDrawerView@c860.bindDrawerNetworkRecoveryIfNeeded$1")
}
