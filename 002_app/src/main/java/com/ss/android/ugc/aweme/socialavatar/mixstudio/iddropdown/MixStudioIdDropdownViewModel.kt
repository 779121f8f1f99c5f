/*
 * Holds the ID dropdown state. Its default is an empty list, a null, a zero and an empty set, and
 * dropdownState stays null until something assigns it.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.iddropdown

import app.ui.DropdownState
import app.ui.IdDropdownUiState
import app.ui.LazyInitConfig
import com.bytedance.assem.arch.viewModel.AssemViewModel

class MixStudioIdDropdownViewModel : AssemViewModel<IdDropdownUiState>() {

    override fun defaultState(): IdDropdownUiState {
        return IdDropdownUiState(emptyList(), null, 0, emptySet())
    }

    private val lazyDefaultValue = if (LazyInitConfig.mode < 0) {
        lazy { DropdownState() }
    } else {
        null
    }

    var dropdownState: DropdownState? = null
}
