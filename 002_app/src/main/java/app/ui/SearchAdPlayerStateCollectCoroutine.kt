/*
 * Collects the player's state flow with a collector given the action map; the end trace runs only
 * if that flow completes.
 */
package app.ui

import Y.TopGuestGamePlayAction

import kotlin.Unit

internal suspend fun AnchorPlayer.searchAdPlayerStateCollectCoroutine(
    actions: Map<SearchAdPlayerState, () -> Unit>
) {
    TraceLogger.begin("SearchAdModuleExtKt@1f4b.handlePlayerState\$1\$1\$1")
    val flow = playerStateFlow()
    flow.collect(TopGuestGamePlayAction(actions, 6))
    TraceLogger.end("SearchAdModuleExtKt@1f4b.handlePlayerState\$1\$1\$1")
}
