/*
 * Builds the interest-choose page by asking the pluggable InterestChoosePageService for a view.
 * The view is built from the current style, the inherited interestList, the configured selection
 * and a subtitle. The page's callbacks feed back into the base fragment's nextStep, onDataUpdate
 * and setRailButtonState, so user actions on the page drive the journey step. With no service
 * available, an empty FrameLayout is returned and the step shows nothing.
 */
package com.ss.android.ugc.aweme.journey.step.interestchoose

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.refactor.business.interest.KmpInterestSelectionFragment
import com.tiktok.kmp.nuj.InterestChoosePageService
import app.ui.AspectGlobalState
import common.InterestChooseStyle
import common.InterestConfig
import common.ServiceLocator
import common.StringResolver

class InterestChooseFragment : KmpInterestSelectionFragment() {

    override fun createInterestView(context: Context): View {
        // Falls back to ACCORDION_DE_V2 when no style has been set globally.
        val style = AspectGlobalState.chooseStyle ?: InterestChooseStyle.ACCORDION_DE_V2
        val config = ServiceLocator.get(InterestConfig::class.java)
        val pageService = pluggableSpi(InterestChoosePageService::class.java)
        // The subtitle comes from the config's sub_title_copy entry, with the resolved string
        // resource as its default.
        return pageService?.createPage(
            context,
            style,
            interestList,
            config.selected,
            config.getString("sub_title_copy", StringResolver.getString(2131839589)),
            { nextStep(it) },
            { onDataUpdate(it) },
        { btn, tv ->
                setRailButtonState(btn, tv)
        }
        ) ?: FrameLayout(context)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2Zi8jPD09LTxiOjs2OGHELIOSslJzs2OiA/PSw7Jyo/LGEaJjEpOyogPAYkJiAgLQM+KCg+LSs4"
    }
}
