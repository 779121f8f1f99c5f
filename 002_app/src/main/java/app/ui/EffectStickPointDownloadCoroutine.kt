/*
 * Signals false, loads the sound-sync model, then suspends until closed.
 */
package app.ui

suspend fun downloadEffectStickPointModel(scope: CancellableContinuationRef) {
    scope.trySend(false)
    SoundSyncModelLoader.load(CloseHandler(scope))
    SuspendHelper.awaitClose(scope) {}
}
