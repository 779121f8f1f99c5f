/*
 * Sends the header search id through updateFlow on the header search id channel.
 */
package app.ui

@Suppress("RedundantSuspendModifier")
private suspend fun VisualSearchOperatorHandler.updateHeaderSearchId(
    session: VisualSearchSession2,
    searchId: String
) {
    updateFlow(session.responseMapper.headerSearchIdChannel, searchId)
}
