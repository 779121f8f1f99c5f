/*
 * Tracks where a search card's media player is playing: the state starts as STOPPED, and the two
 * setters replace the status through setState copies; no shown method sets it back to STOPPED.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.viewmodel

import com.bytedance.assem.arch.viewModel.AssemViewModel
import common.PlayerStatus
import app.ui.SearchMediaPlayStateWrapper

internal class SearchMediaPlayStateVM : AssemViewModel<SearchMediaPlayStateWrapper>() {

    override fun defaultState(): SearchMediaPlayStateWrapper {
        return SearchMediaPlayStateWrapper(PlayerStatus.STOPPED)
    }

    fun setStatePrimary() {
        setState {
            copy(PlayerStatus.PLAYING_IN_PRIMARY)
        }
    }

    fun setStateSecondary() {
        setState {
            copy(PlayerStatus.PLAYING_IN_SECONDARY)
        }
    }
}
