/*
 * Combines the input field state and the super emoji box UI state through PreparedStateCombiner,
 * drops consecutive equal results and sends each new one to a BoundaryEmitCollector bound to this
 * view model.
 */
package app.ui

import com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessageInputVM
import common.MappedFlow
import common.PreparedStateCombiner
import kotlinx.coroutines.flow.distinctUntilChanged
import Y.BoundaryEmitCollector

internal suspend fun IMQuickMessageInputVM.`onPrepared$2` () {
    kotlinx.coroutines.flow.combine(
        MappedFlow(inputField.stateFlow, 4),
        MappedFlow(superEmojiBoxVM.superEmojiBoxUiState, 5),
        PreparedStateCombiner(null)
    ).distinctUntilChanged().collect(BoundaryEmitCollector(this, 32))
}
