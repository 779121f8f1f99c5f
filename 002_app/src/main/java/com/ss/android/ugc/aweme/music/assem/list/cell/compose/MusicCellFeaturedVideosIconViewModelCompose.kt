/*
 * Listens on the default EventBus from onPrepared until onCleared. Each FeaturedAwemeEvent with
 * isFeatured set replaces the state with an UpdateFeaturedStateChange wrapping that event.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.compose

import app.ui.FeaturedAwemeEvent
import app.ui.FeaturedVideoState
import app.ui.FeaturedVideosDefaultState
import app.ui.Subscribe
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

class MusicCellFeaturedVideosIconViewModelCompose : AssemViewModel() {

    val featureEnabledCache = HashMap<String, FeaturedVideoState>()

    override fun defaultState(): ViewState = FeaturedVideosDefaultState(0)

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    override fun onPrepared() {
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onUpdateFeaturedAwemeEvent(event: FeaturedAwemeEvent) {
        // Events with isFeatured false are dropped and leave the state as it was.
        if (event.isFeatured) setState {
            UpdateFeaturedStateChange(event)
        }
    }
}
