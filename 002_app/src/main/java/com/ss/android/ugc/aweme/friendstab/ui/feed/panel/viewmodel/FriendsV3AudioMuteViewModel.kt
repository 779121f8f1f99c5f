/*
 * Keeps the feed panel's mute flag as view-model state. It starts muted when either
 * GeneralSearchLiveReporter.isDefaultMuteEnabled() or SettingHolderEpsilon's value is true.
 * setIsMute writes the flag directly, and onOpenOnMuteEvent copies it from EventBus posts. The bus
 * subscription is made only when SettingHolderEpsilon's value is false at construction, and
 * onCleared checks the same value before unregistering.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel

import app.ui.AudioMuteState
import app.ui.ButtonStyle3
import app.ui.ClickSource2
import app.ui.GeneralSearchLiveReporter
import app.ui.OpenOnMuteEvent
import app.ui.PlaybackFlags
import app.ui.SettingHolderEpsilon
import app.ui.StringBuilderUtils
import app.ui.Subscribe
import com.bytedance.assem.arch.viewModel.AssemViewModel
import org.greenrobot.eventbus.EventBus

public class FriendsV3AudioMuteViewModel : AssemViewModel<AudioMuteState>() {

    public override fun defaultState(): AudioMuteState {
        return AudioMuteState(GeneralSearchLiveReporter.isDefaultMuteEnabled() || SettingHolderEpsilon.value.value, 2)
    }

    public fun setIsMute(isMute: Boolean) {
        StringBuilderUtils.release(StringBuilderUtils.acquire().append("setIsMute: ").append(isMute))
        // Read the old value before setState so that the true-to-false change can still be
        // detected after the write.
        val oldIsMute = state.isMute
        setState { copy(isMute = isMute) }
        // Only an unmute reports: old true with new false reports when PlaybackFlags.enabled and
        // canReport() pass, while muting or repeating the same value does nothing.
        if (oldIsMute && !isMute) {
            if (PlaybackFlags.enabled) {
                // Report that the user turned off the default mute
                if (GeneralSearchLiveReporter.canReport()) {
                    val event = GeneralSearchLiveReporter.buildEvent(null)
                    GeneralSearchLiveReporter.report(event, ClickSource2.CLICK_UNMUTE_BUTTON, ButtonStyle3.STYLE_FOLD_BUTTON)
                    GeneralSearchLiveReporter.markReported()
                }
            }
        }
    }

    init {
        if (!SettingHolderEpsilon.value.value) {
            EventBus.getDefault().register(this)
        }
    }

    public override fun onCleared() {
        super.onCleared()
        if (!SettingHolderEpsilon.value.value) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    public fun onOpenOnMuteEvent(evt: OpenOnMuteEvent) {
        if (PlaybackFlags.enabled) {
            val muteIconState = evt.muteIconState
            // When the event already matches the current flag, setState is not called at all.
            if (state.isMute != muteIconState) {
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("onOpenOnMuteEvent: muteIconState=").append(muteIconState)
                )
                setState { copy(isMute = muteIconState) }
            }
        }
    }
}
