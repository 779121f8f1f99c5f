/*
 * Holds the list state for the substitute-music video list and converts recommended awemes into
 * MusicModel objects on demand. uiState is a flow of the current list state, which the fragment
 * seeds and observes. updatePlayingState toggles the clicked item and pauses any other item that
 * is playing, so a paused item that is clicked becomes the only one PLAYING. musicDetail must be
 * set before getMusicModel is first called, because both conversion paths dereference it with !!.
 */
package com.ss.android.ugc.aweme.commercialize.media.impl.handler.detail.substitutemusic.v1

import app.ui.FeatureFlags9
import app.ui.LaneHolder
import app.ui.PlayState

import androidx.lifecycle.ViewModel

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CommerceMusicSubstituteMusicVideoViewModel : ViewModel() {
  internal var musicModels: List<MusicModel>? = null
  internal var musicDetail: MusicDetail? = null
  // A negative mode makes the music models come from a lazy holder instead of the cached field
  private val viewModelMode = FeatureFlags9.mode
  private val musicModelsLazy: Lazy<List<MusicModel>>? =
    if (viewModelMode < 0) {
      lazy {
        // Awemes with no music are skipped by mapNotNull. A missing list gives an empty result.
        musicDetail!!.aiRecommendVideoList?.mapNotNull {
          it.music?.convertToMusicModel()
        } ?: emptyList()
      }
    } else {
      null
    }
  internal val uiState = MutableStateFlow(LaneHolder(items = emptyList(), musicName = ""))

  fun updatePlayingState(position: Int) {
    val state = uiState.asStateFlow().value
    // Positions out of range, such as -1 or items.size, leave the state unchanged.
    if (position <= state.items.lastIndex && position >= 0) {
      val clickedMusicId = ListProtector.get(state.items, position).aweme.aid
      when (ListProtector.get(state.items, position).state) {
        PlayState.PLAYING -> {
          uiState.value = state.copy(
            items = state.items.map {
              // Items are matched by aid, so every item with the clicked aid changes together.
              if (it.aweme.aid == clickedMusicId) {
                it.copy(state = PlayState.PAUSED)
              } else {
                it
              }
            }
          )
        }
        // Example: clicking B in [A PLAYING, B INITIAL] gives [A PAUSED, B PLAYING]. Items that
        // are not playing keep their state.
        PlayState.PAUSED, PlayState.INITIAL -> {
          uiState.value = state.copy(
            items = state.items.map {
              when (it.aweme.aid) {
                clickedMusicId -> it.copy(state = PlayState.PLAYING)
                else -> {
                  when (it.state) {
                    PlayState.PLAYING -> it.copy(state = PlayState.PAUSED)
                    else -> it.copy(state = it.state)
                  }
                }
              }
            }
          )
        }
      }
    }
  }

  /**
   * getOrNull returns null past the end of the converted list. In the non-negative mode the list
   * is built once and cached in musicModels.
   */
  internal fun getMusicModel(position: Int): MusicModel? =
    (if (viewModelMode < 0) {
      musicModelsLazy!!.value
    } else {
      musicModels ?: (musicDetail!!.aiRecommendVideoList?.mapNotNull {
        it.music?.convertToMusicModel()
      } ?: emptyList()).also { musicModels = it }
    }).getOrNull(position)
}
