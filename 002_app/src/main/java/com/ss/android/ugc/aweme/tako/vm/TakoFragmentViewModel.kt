/*
 * Updates the Tako fragment's gallery state through setState. Turning off selection or sync while
 * in full screen first clears showFullScreen.
 */
package com.ss.android.ugc.aweme.tako.vm

import com.bytedance.assem.arch.viewModel.AssemViewModel
import app.ui.GalleryAssemState

class TakoFragmentViewModel : AssemViewModel<GalleryAssemState>() {
    override fun defaultState(): GalleryAssemState = GalleryAssemState()

    fun setIndex(i: Int) {
        setState { copy(index = i) }
    }

    fun setSelectedFlag(flag: Boolean) {
        // When full screen is on and the flag goes false, two separate updates run: showFullScreen
        // is cleared, then isSelected is written.
        if (state.isFullScreen.value == true && !flag) {
            setState { copy(showFullScreen = false) }
        }
        setState { copy(isSelected = flag) }
    }

    fun setPublishEnabled(enabled: Boolean) {
        setState { copy(isPublishEnabled = enabled) }
    }

    fun setSyncEnabled(enabled: Boolean) {
        if (state.isFullScreen.value == true && !enabled) {
            setState { copy(showFullScreen = false) }
        }
        setState { copy(isSyncEnabled = enabled) }
    }

    fun observeChecked(function: (Boolean) -> Unit) {
        // Calls the given function with each new isKeyboarding value from the state.
        selectSubscribe(GalleryAssemState::isKeyboarding) {
            function(it)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
