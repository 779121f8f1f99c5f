/*
 * Renders the collected composables in ascending order of their angle and skips any whose flag is
 * currently false. Each entry's content lambda is called with that same entry.
 */
package com.ss.android.ugc.aweme.tako.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.toImmutableList
import shared.FeedTakoComposable
import shared.TakoComposeState
import tiktok.compose.assem.UiComposableAssem

class TakoComposeAssem : UiComposableAssem<TakoComposeState>() {

    @Composable
    override fun renderContent(
        state: TakoComposeState,
    ) {
        // Sorted again only when the item map changes
        val sortedItems = remember(state.items) {
            state.items.values.sortedWith(compareBy<FeedTakoComposable> { it.angle }).toImmutableList()
        }
        sortedItems.forEach {
            // Reading the flag's state value during composition makes this recompose when the flag
            // flips.
            if (it.flag.value) {
                it.content.invoke(it)
            }
        }
    }
}
