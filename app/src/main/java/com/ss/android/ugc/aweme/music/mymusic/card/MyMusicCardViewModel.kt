/*
 * Holds the card pager's state, starting from a default CardState.
 */
package com.ss.android.ugc.aweme.music.mymusic.card

import com.bytedance.assem.arch.viewModel.AssemViewModel
import app.ui.CardState

/** The card pager's page. */
class MyMusicCardViewModel : AssemViewModel<CardState>() {
    override fun defaultState() = CardState()
}
