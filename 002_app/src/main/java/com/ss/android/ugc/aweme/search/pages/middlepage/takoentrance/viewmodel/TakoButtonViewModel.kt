package com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.viewmodel

import app.ui.TakoButtonState
import app.ui.TakoToolTipGate
import app.ui.ViewState

import com.bytedance.assem.arch.viewModel.AssemViewModel

import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS10S0000001_33_I1
import kotlin.jvm.internal.AwS31S0010000_33_I1

class TakoButtonViewModel : AssemViewModel<ViewState>() {

    override fun defaultState(): ViewState = TakoButtonState(0)

    @JvmField var buttonWidth: Int = 0
    @JvmField var buttonHeight: Int = 0
    @JvmField var bottomPadding: Int = 0
    @JvmField var startAlpha: Float = 0f
    @JvmField var endAlpha: Float = 0f
    @JvmField var lastAlpha: Float = -1f
    @JvmField var scale: Float = 0f
    @JvmField var state: Int = -2
    @JvmField var expanded: Boolean = false
    @JvmField var animating: Boolean = false
    @JvmField var pendingExpand: Boolean = false

    fun setButtonLayout(width: Int, height: Int, offsetX: Int, bottomPadding: Int) {
        if (!TakoToolTipGate.isTakoEnabled()) setExpanded(true)
        setStateImmediate(AwS10S0000001_33_I1(width, 4))
        setStateImmediate(AwS10S0000001_33_I1(offsetX, 3))
        this.bottomPadding = bottomPadding
        this.buttonHeight = height
        this.buttonWidth = width
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    fun setState(loading: Int) {
        val changed = state != loading
        state = loading
        if (changed && (state == 1 || state == 2)) updateVisibility(false)
    }

    fun updateVisibility(visible: Boolean) {
        if (!expanded) return
        if (state == 1 || state == 2) setStateImmediate(AwS31S0010000_33_I1(visible, 1))
    }

    fun setExpanded(expand: Boolean) {
        val changed = expanded != expand
        expanded = expand
        if (expand) setStateImmediate(AFwS207S0000000_33_I1.`get$arr$`(182))
        else setStateImmediate(AFwS207S0000000_33_I1.`get$arr$`(183))
        if (changed && expand) updateVisibility(false)
    }
}
