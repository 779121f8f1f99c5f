/*
 * Waits 100 milliseconds, then has the delegate apply the given transState.
 */
package app.ui

import kotlinx.coroutines.delay

internal suspend fun VideoDescTransStateLambda(delegate: NewVideoDescDelegate, transState: VideoDescTransState) {
    delay(100)
    delegate.applyTransState(transState)
}
