package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import kotlin.jvm.internal.AFwS236S0000000_21_I1
import shared.InboxModeCellState
import app.ui.ViewState

class SwitchInboxModeVM : BaseCellSettingsVM() {
    override fun defaultState(): ViewState {
        return InboxModeCellState(
            AFwS236S0000000_21_I1.`get$arr$`(34)
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

    companion object {
        const val DEFAULT_MODE = 0
    }
}
