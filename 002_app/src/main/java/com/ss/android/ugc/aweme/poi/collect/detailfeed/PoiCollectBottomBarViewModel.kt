/*
 * Holds the bottom bar state, starting as BottomBarState(null), and bindAweme replaces only the
 * aweme by copying the current state.
 */
package com.ss.android.ugc.aweme.poi.collect.detailfeed

import app.ui.AmusementBannerController
import app.ui.BottomBarState
import app.ui.ViewModelState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme

class PoiCollectBottomBarViewModel : AssemViewModel(), AmusementBannerController {
    override fun bindAweme(aweme: Aweme?) {
        setState { copy(aweme = aweme) }
    }

    override fun defaultState(): ViewModelState {
        return BottomBarState(null)
    }
}
