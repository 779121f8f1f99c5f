/*
 * Routes a tos key through updateFlow rather than emit, targeting the same channel as
 * emitImageSearchTosKey.
 */
package app.ui

@Suppress("RedundantSuspendModifier")
private suspend fun VisualSearchOperatorHandler.updateImageSearchTosKey(
    session: VisualSearchSession2,
    tosKey: String
) {
    updateFlow(session.responseMapper.imageSearchTosKeyChannel, tosKey)
}
