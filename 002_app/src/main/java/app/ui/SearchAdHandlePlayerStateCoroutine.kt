/*
 * Runs the player's state handling with the given state-to-action map while the owner is at least
 * STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlin.Unit

internal suspend fun LifecycleOwner.searchAdHandlePlayerStateCoroutine(
    player: AnchorPlayer,
    actions: Map<SearchAdPlayerState, () -> Unit>
) {
    TraceLogger.begin("SearchAdModuleExtKt@1f4b.handlePlayerState\$1")
    val state = Lifecycle.State.STARTED
    repeatOnLifecycle(state) { player.handlePlayerStateBlock(actions) }
    // Reached only after the lifecycle is destroyed.
    TraceLogger.end("SearchAdModuleExtKt@1f4b.handlePlayerState\$1")
}
