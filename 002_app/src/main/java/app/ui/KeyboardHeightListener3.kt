/*
 * Copies soft keyboard height events into the fragment's view model state, so softKeyBoardHeight
 * follows changed and settled heights and drops to 0 on dismissal.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.ui.input.FriendsTextPublishKeyboardFragment

class KeyboardHeightListener3(
    private val fragment: FriendsTextPublishKeyboardFragment
) : KeyboardHeightListener {

    override fun onKeyboardHeightChanged(height: Int) {
        fragment.viewModel.setState { copy(softKeyBoardHeight = height) }
    }

    override fun onKeyboardDismissed() {
        // A dismissal while the fragment is paused keeps the last height.
        if (!fragment.isPaused) {
            fragment.viewModel.setState { copy(softKeyBoardHeight = 0) }
        }
    }

    override fun onKeyboardHeightSettled(height: Int) {
        fragment.viewModel.setState { copy(softKeyBoardHeight = height) }
    }
}
