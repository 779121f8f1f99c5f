/*
 * Holds the edit page's AlbumState, starting from AlbumState(0), and lets callers replace
 * editAction, which the screen slot observes to deactivate playback.
 */
package com.ss.android.ugc.aweme.pcs.course.videoeditpage.vm

import app.ui.AbilityHost
import app.ui.AlbumState
import app.ui.TrackAction
import com.bytedance.assem.arch.viewModel.AssemViewModel

class PcsVideoEditVM : AssemViewModel<AlbumState>() {

    lateinit var dataRepository: AbilityHost

    override fun defaultState(): AlbumState {
        return AlbumState(0)
    }

    fun updateEditAction(action: TrackAction) {
        setState { copy(editAction = action) }
    }
}
