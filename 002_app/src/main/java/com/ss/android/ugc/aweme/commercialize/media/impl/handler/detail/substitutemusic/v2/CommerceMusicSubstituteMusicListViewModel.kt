/*
 * Holds the list panel's state: the uiState flow that the fragment seeds and updates, and the
 * MusicModel list converted from musicDetail.recommendMusicList, whose indices match the list
 * rows. musicDetail, player and logger are lateinit and must be assigned before getMusicModels or
 * togglePlayback runs. togglePlayback reads the row's current playback state to choose between
 * play and pause.
 */
package com.ss.android.ugc.aweme.commercialize.media.impl.handler.detail.substitutemusic.v2

import androidx.lifecycle.ViewModel
import app.ui.FeatureFlags52
import app.ui.helpers.MusicListState
import app.ui.helpers.PlaybackState
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.media.impl.logging.CommerceMusicLogger
import com.ss.android.ugc.aweme.commercialize.media.impl.utils.ScopedMusicPlayer
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 推荐替换音乐面板ViewModel
 */
class CommerceMusicSubstituteMusicListViewModel : ViewModel() {

    /**
     * Used only when lazyMode is zero or positive, and filled on the first getMusicModels call.
     */
    private var cachedMusicModels: List<MusicModel>? = null
    lateinit var musicDetail: MusicDetail
    lateinit var player: ScopedMusicPlayer
    lateinit var logger: CommerceMusicLogger

    private val lazyMode = FeatureFlags52.lazyMode

    // A negative lazyMode keeps the music models in a lazy holder, otherwise in a plain cache
    private val lazyMusicModels: Lazy<List<MusicModel>>? =
        if (lazyMode < 0) {
            lazy { musicDetail.recommendMusicList?.map { music -> music.convertToMusicModel() } ?: emptyList() }
        } else {
            null
        }

    val lastClickTimes: MutableMap<Int, Long> = LinkedHashMap()

    /**
     * Starts empty with a false flag until the fragment replaces it in onCreate.
     */
    val uiState = MutableStateFlow(MusicListState(emptyList(), "", false))

    fun togglePlayback(index: Int) {
        // An index outside the model list returns without any action.
        val model = getMusicModels().getOrNull(index) ?: return
        // A PAUSED row starts that row's model, a PLAYING row pauses the player, and a LOADING row
        // ignores the tap.
        when (ListProtector.get(uiState.asStateFlow().value.items, index).state) {
            PlaybackState.PAUSED -> {
                player.play(model)
            }

            PlaybackState.PLAYING -> {
                player.pause()
            }

            PlaybackState.LOADING -> {}
        }
    }

    /**
     * The conversion runs once on the first call in either mode, so later changes to musicDetail
     * are not reflected. Calling this before musicDetail is assigned throws.
     */
    fun getMusicModels(): List<MusicModel> {
        if (lazyMode < 0) {
            return lazyMusicModels!!.value
        }
        return cachedMusicModels
            ?: (musicDetail.recommendMusicList?.map { music -> music.convertToMusicModel() } ?: emptyList())
                .also { cachedMusicModels = it }
    }
}
