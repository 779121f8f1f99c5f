/*
 * Header view model: it starts from an empty-section state and, in loadSections, replaces the
 * sections with the header cards taken from the page data source.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.header

import com.bytedance.assem.arch.viewModel.AssemViewModel
import shared.HeaderCard
import shared.HeaderViewState
import shared.PageDataAbility

class PdpHeaderVM(val dataSource: PageDataAbility?) : AssemViewModel<HeaderViewState>() {
    override fun defaultState(): HeaderViewState {
        return HeaderViewState(0)
    }

    /**
     * 从页面数据收集头部卡片并更新状态
     */
    fun loadSections() {
        // A fresh list on each call; a null at any step of the data chain sets an empty list,
        // clearing earlier sections.
        val sections = arrayListOf<HeaderCard>()
        dataSource?.getPdpData()?.product?.header?.cards?.let {
            sections.addAll(it)
        }

        setState {
            copy(sections = sections)
        }
    }
}
