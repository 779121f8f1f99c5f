/*
 * Tracks whether one piece of music is marked as collected and exposes that flag to subscribers
 * through view state. The view model registers on the event bus when prepared and unregisters when
 * cleared. onViewInit copies the music id from state into currentMusicId. Both event handlers then
 * write the event's state into collected only when the event names that same id.
 */
package com.ss.android.ugc.aweme.music.v2.viewmodel

import app.CollectMusicEvent
import app.ui.EventBusRegistry
import app.EventHandler
import app.FeatureGate12
import app.MusicCollectEvent
import app.MusicCollectState
import app.MusicCollectTracker
import app.SuccessResult
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.prefab.ability.FavoriteAbility
import org.greenrobot.eventbus.ThreadMode

class MusicCollectViewModel : AssemViewModel(), FavoriteAbility {
    var currentMusicId: String? = null

    override fun defaultState(): ViewState = MusicCollectState(SuccessResult(0))

    override fun onPrepared() {
        super.onPrepared()

        EventBusRegistry.register(this)
    }

    override fun onCleared() {
        super.onCleared()

        EventBusRegistry.unregister(this)
    }

    override fun onViewInit() {
        withState {
            // Until this runs, currentMusicId is null, so events carrying a non-null id are
            // ignored.
            currentMusicId = it.musicId
        }

        if (FeatureGate12.isEnabled()) {
            MusicCollectTracker.track()
        }
    }

    override fun observeCollectState(subscriber: (Boolean) -> Unit) {
        // The subscriber is called with each new value of the collected field.
        selectSubscribe(MusicCollectState::collected) { subscriber(it) }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onMusicCollectEvent(event: MusicCollectEvent) {
        val musicId = event.music.musicId
        val state = event.state

        if (musicId == currentMusicId) {
            setState {
                copy(collected = state)
            }
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onReceiveCollectMusicEvent(event: CollectMusicEvent) {
        // Events whose isCollected is false are dropped before the id is checked.
        if (!event.isCollected) {
            return
        }

        val musicId = event.musicId
        val state = event.state

        if (musicId == currentMusicId) {
            setState {
                copy(collected = state)
            }
        }
    }
}
