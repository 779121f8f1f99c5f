/*
 * Passes the given state to the delegate's state handler between begin and end trace calls.
 */
package app.ui

internal suspend fun SearchAdDelegate.searchAdPlayerSetStateCoroutine(
    state: SearchAdPlayerState
) {
    TraceLogger.begin("SearchAdPlayerModule@3d3c.setState\$1")
    stateHandler.handle(state)
    TraceLogger.end("SearchAdPlayerModule@3d3c.setState\$1")
}
