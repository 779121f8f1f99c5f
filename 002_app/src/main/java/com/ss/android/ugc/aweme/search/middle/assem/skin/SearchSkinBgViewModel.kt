/*
 * Holds SearchSkinState starting from its default. updateState applies a copy-transform
 * immediately or through setState, as ViewModelFlags.IMMEDIATE_STATE_ENABLED decides.
 */
package com.ss.android.ugc.aweme.search.middle.assem.skin

import common.SearchSkinState
import common.ViewModelFlags

import com.bytedance.assem.arch.viewModel.AssemViewModel

class SearchSkinBgViewModel : AssemViewModel<SearchSkinState>() {

    override fun defaultState(): SearchSkinState = SearchSkinState()

    fun updateState(block: SearchSkinState.() -> SearchSkinState) {
        if (ViewModelFlags.IMMEDIATE_STATE_ENABLED.value as Boolean) {
            setStateImmediate(block)
        } else {
            setState(block)
        }
    }
}
