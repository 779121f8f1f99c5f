/*
 * Signals that the command list changed by emitting Unit on the holder's event channel.
 */
package app.ui

suspend fun notifyCommandListChangedSuspend(behaviour: ScopedStateHolder) {
    behaviour.eventChannel.emit(Unit)
}
