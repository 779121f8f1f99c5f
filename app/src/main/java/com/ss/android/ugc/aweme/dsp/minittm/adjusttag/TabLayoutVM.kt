package com.ss.android.ugc.aweme.dsp.minittm.adjusttag

import com.bytedance.assem.arch.viewModel.AssemViewModel

/** The DSP page's tabs: whether the tab layout shows, and the selected tab. */
data class TabLayoutState(val visible: Boolean = true, val selectedTab: String? = null)

class TabLayoutVM : AssemViewModel<TabLayoutState>() {
    override fun defaultState() = TabLayoutState()

    val tabName: String?
        get() = state.selectedTab

    fun selectTab(name: String) = setState { copy(selectedTab = name) }

    fun setVisible(visible: Boolean) = setState { copy(visible = visible) }
}
