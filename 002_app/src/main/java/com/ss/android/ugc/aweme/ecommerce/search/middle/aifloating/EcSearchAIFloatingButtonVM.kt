/*
 * Holds the floating button's visible and y state, both null by default. visibleScenes and
 * currentPageState are plain fields that the Assem reads and updates.
 */
package com.ss.android.ugc.aweme.ecommerce.search.middle.aifloating

import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.EcSearchPageState
import app.ui.FloatingButtonState
import com.bytedance.assem.arch.viewModel.AssemViewModel

internal class EcSearchAIFloatingButtonVM : AssemViewModel<FloatingButtonState>() {

    override fun defaultState(): FloatingButtonState = FloatingButtonState(null, null)

    /**
     * 可见场景：在 SUGGEST/SUG 状态展示。
     */
    val visibleScenes: List<EcSearchPageState> = listOf(
        EcSearchPageState.SUGGEST,
        EcSearchPageState.SUG,
    )

    /**
     * 当前页面状态，由 Assem 同步。
     */
    var currentPageState: EcSearchPageState? = null

    /**
     * y = BUTTON_SIZE - BUTTON_MARGIN - bottomPadding, clamped to at most 0 so the button only
     * moves up. If size minus margin were 200, a padding of 500 gives -300, while a padding of 100
     * gives 100, which becomes 0.
     */
    fun updateBottomOffset(bottomPadding: Int) {
        setStateImmediate {
            copy(y = (BUTTON_SIZE - BUTTON_MARGIN - bottomPadding).let { if (it > 0) 0 else it })
        }
    }

    private companion object {
        val BUTTON_MARGIN = DensityUtils.px(DimensionUtils.dp(12))
        val BUTTON_SIZE = DensityUtils.px(DimensionUtils.dp(80))
    }
}
