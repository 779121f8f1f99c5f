/*
 * Hands the given state to this handler between begin and end trace calls.
 */
package app.ui

internal suspend fun SearchAdStateHandler.searchAdSetStateCoroutine(
    state: SearchAdPlayerState
) {
    TraceLogger.begin("SearchAdModuleExtKt@1f4b.setStateWithCoroutine\$1")
    handle(state)
    TraceLogger.end("SearchAdModuleExtKt@1f4b.setStateWithCoroutine\$1")
}
