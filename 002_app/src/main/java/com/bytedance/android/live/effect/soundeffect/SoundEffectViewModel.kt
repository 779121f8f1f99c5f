/*
 * Holds the sound-effect list state and keeps downloaded sound files in line with what the remote
 * side offers. On creation it prepares the broadcast service's sound player, if one exists, and
 * starts a preload coroutine in viewModelScope. downloadEffect also launches its work as a
 * coroutine in that scope. updateDownloadedEffects compares the first remote group with the first
 * current group by version, deletes stale local files and, depending on a live setting, downloads
 * effects again. onCleared drops every pending message on the shared handler.
 */
package com.bytedance.android.live.effect.soundeffect

import androidx.lifecycle.viewModelScope

import app.ui.CoroutineLauncher
import app.ui.DownloadEffectCoroutine
import app.ui.EffectItem
import app.ui.LiveStreamSoundPlayer
import app.ui.LocalFile
import app.ui.PreloadSoundsCoroutine
import app.ui.ServiceLocator
import app.ui.SoundEffectFiles
import app.ui.SoundEffectRepository
import app.ui.SoundEffectSync

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.api.soundeffect.SoundEffect
import com.bytedance.android.live.effect.datastore.base.BaseEffectViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastEffectManagerOpt
import com.bytedance.mt.protector.impl.collections.ListProtector

class SoundEffectViewModel(
    val handlerHolder: SoundEffectSync,
    val soundRepository: SoundEffectRepository,
) : BaseEffectViewModel<SoundEffect>(
    handlerHolder,
    soundRepository,
) {
    var pendingDownloadCount = 0
    /**
     * The service may return no player, so every use of it is null-safe.
     */
    val soundPlayer: LiveStreamSoundPlayer? =
        ServiceLocator.getService(IBroadcastService::class.java).liveStreamSoundPlayer
    val cacheDurationMillis = 86400000
    var firstLoad = true

    init {
        soundPlayer?.prepare()
        CoroutineLauncher.launch(viewModelScope, null, null, PreloadSoundsCoroutine(this, null), 3)
    }

    override fun onCleared() {
        super.onCleared()
        // A null token removes every callback and message, so nothing posted for this model runs
        // after it is cleared.
        handlerHolder.handler.value.removeCallbacksAndMessages(null)
    }

    fun downloadEffect(effect: SoundEffect) {
        CoroutineLauncher.launch(viewModelScope, null, null, DownloadEffectCoroutine(effect, this, null), 3)
    }

    fun updateDownloadedEffects(
        currentState: List<EffectItem<SoundEffect>>,
        remoteState: List<EffectItem<SoundEffect>>,
    ) {
        // Only the first remote group is used, and an empty list or an empty first group ends the
        // sync with no change.
        if (remoteState.isEmpty() || ListProtector.get(remoteState, 0).items.isEmpty()) return

        val downloaded = ListProtector.get(remoteState, 0).items
        // With no current group every remote effect is unmatched, so find yields null for each
        // one.
        val currentList = currentState.firstOrNull()?.items.orEmpty()

        downloaded.forEach { effect ->
            val current = currentList.find { existing -> existing == effect }
            // With the optimised setting, only files of known effects whose remote version is
            // higher are deleted, and nothing is downloaded here. For example, local v1 against
            // remote v2 deletes the file, and a new effect is left alone.
            if (LiveBroadcastEffectManagerOpt.enableOptSoundDownload()) {
                // Only drop the outdated local file; the new version is fetched later.
                if (current != null && effect.version > current.version) {
                    if (SoundEffectRepository.isDownloaded(effect)) {
                        LocalFile(SoundEffectFiles.getFile(effect)).delete()
                    }
                }
            } else if (current == null || effect.version > current.version) {
                if (SoundEffectRepository.isDownloaded(effect)) {
                    LocalFile(SoundEffectFiles.getFile(effect)).delete()
                }
                // The completion result is ignored.
                soundRepository.download(effect) { effect, success -> }
            }
        }
    }
}
