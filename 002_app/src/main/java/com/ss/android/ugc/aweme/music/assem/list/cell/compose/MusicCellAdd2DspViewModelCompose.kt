/*
 * Maps two global events onto this music cell's state. onPrepared registers the view model on the
 * default EventBus and onCleared unregisters it. In between, an auth event sets the state to
 * Music2DspAuthStateChange and a link-change event sets it to Music2DspLinkStateChange.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.compose

import app.ui.Music2DspAuthEvent
import app.ui.Music2DspDefaultState
import app.ui.Music2DspLinkChangeEvent
import app.ui.Subscribe
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import org.greenrobot.eventbus.EventBus

class MusicCellAdd2DspViewModelCompose : AssemViewModel() {
    override fun defaultState(): ViewState = Music2DspDefaultState(null)

    override fun onCleared() {
        super.onCleared()
        // Unregistering after clear stops the bus from holding this view model and delivering
        // events to it.
        EventBus.getDefault().unregister(this)
    }

    override fun onPrepared() {
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onReceiveMusic2DspAuthEvent(event: Music2DspAuthEvent) {
        // The event's fields are never read; its arrival alone triggers the new state.
        setState {
            Music2DspAuthStateChange()
        }
    }

    @Subscribe
    fun onReceiveMusic2DspLinkChangeEvent(event: Music2DspLinkChangeEvent) {
        setState {
            Music2DspLinkStateChange()
        }
    }
}
