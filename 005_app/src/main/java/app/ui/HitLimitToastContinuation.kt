/*
 * Emits the given toast text on the session's hit-limit toast channel.
 */
package app.ui

@Suppress("RedundantSuspendModifier")
private suspend fun VisualSearchStreamEmitter.emitHitLimitToastIfNeeded(
    session: VisualSearchSession2,
    toastText: String
) {
    emit(session.responseMapper.hitLimitToastChannel, toastText, session)
}
