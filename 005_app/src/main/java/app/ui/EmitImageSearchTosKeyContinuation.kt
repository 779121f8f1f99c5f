/*
 * Emits a tos key on the session's image search tos key channel.
 */
package app.ui

@Suppress("RedundantSuspendModifier")
private suspend fun VisualSearchStreamEmitter.emitImageSearchTosKey(
    session: VisualSearchSession2,
    tosKey: String
) {
    emit(session.responseMapper.imageSearchTosKeyChannel, tosKey, session)
}
