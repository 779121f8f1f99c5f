/*
 * Combines the input field UI state, the chat fragment's bootstrap view state and the super emoji
 * box state through TextStateCombiner. It then collects the distinct results into a
 * BoundaryEmitCollector for this assem.
 */
package app.ui

import com.ss.android.ugc.aweme.im.quickchat.ui.assem.QuickEmojiPanelAssem
import common.AssemFragments
import app.ui.ChatFragment
import common.MappedFlow
import common.TextStateCombiner
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import Y.BoundaryEmitCollector

internal suspend fun QuickEmojiPanelAssem.`subscribeToTextState$1` () {
    kotlinx.coroutines.flow.combine(
            MappedFlow(inputFieldVMLazy.value.uiState, 6),
            AssemFragments.getFragment(this)?.let { (it as? ChatFragment)?.getBootstrapView() }?.let { MappedFlow(it, 7) }
                ?: flowOf(true),
            MappedFlow(quickMessageInputVMLazy.value.superEmojiBoxVM.superEmojiBoxUiState, 8),
            TextStateCombiner(null)
    ).distinctUntilChanged().collect(BoundaryEmitCollector(this, 35))
}
