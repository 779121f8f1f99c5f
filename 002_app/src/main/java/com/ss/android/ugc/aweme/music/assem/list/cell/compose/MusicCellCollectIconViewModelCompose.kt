/*
 * Keeps a music cell's collect icon state in step with collect events and with text supplied by a
 * CollectHolder. onPrepared makes this object the holder's listener and registers it with
 * EventBusRegistry. Collect events, run on a background thread, update state only when a music
 * id's collected flag changes. onCollectText copies non-null text into state.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.compose

import app.ui.CellUserInfo
import app.ui.CollectEventListener
import app.ui.CollectHolder
import app.ui.CollectIconState
import app.ui.CollectMusicEvent
import app.ui.ErrorReporter
import app.ui.EventBusRegistry
import app.ui.Subscribe
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import org.greenrobot.eventbus.ThreadMode

class MusicCellCollectIconViewModelCompose : AssemViewModel(), CollectEventListener {
    /**
     * Last known collected flag per music id. An id not seen yet reads as null, so its first event
     * always counts as a change.
     */
    val collectStates = hashMapOf<String, Boolean>()
    var cellUserInfo: CellUserInfo? = null
    val collectHolder = CollectHolder()

    override fun onCleared() {
        super.onCleared()
        EventBusRegistry.unregister(this)
    }

    override fun defaultState(): ViewState = CollectIconState(0)

    override fun onReset() {
    }

    override fun onPrepared() {
        collectHolder.listener = this
        EventBusRegistry.register(this)
    }

    override fun onError(e: Exception) {
        ErrorReporter.report(e)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onCollectMusicEvent(event: CollectMusicEvent) {
        // Only status 1 means collected; any other value, such as 0 or 2, gives false.
        val isMusicCollected = event.collectStatus == 1
        // Example: two events with status 1 for the same id push state once, and a later status 0
        // pushes it again.
        if (collectStates[event.musicId] != isMusicCollected) {
            collectStates[event.musicId] = isMusicCollected
            setState {
                this.copy(
                    event = event,
                    isMusicCollected = isMusicCollected
                )
            }
        }
    }

    override fun onCollectText(str: String?) {
        // Null text is ignored, so the previous collectedStr stays in state.
        str ?: return
        setState {
            this.copy(
                collectedStr = str
            )
        }
    }
}
