/*
 * Builds the interest-list page by asking the pluggable InterestListPageService for a view. The
 * view is built from the current style, the inherited interestList, the configured selection and a
 * subtitle. Page callbacks route back to nextStep, onDataUpdate and setRailButtonState on the base
 * fragment. If no service is found, an empty FrameLayout stands in. The page counts as primary
 * only when InterestRegistry reports no enabled entry.
 */
package com.ss.android.ugc.aweme.journey.step.interestlist

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.refactor.business.interest.KmpInterestSelectionFragment
import com.tiktok.kmp.nuj.InterestListPageService
import app.ui.AspectGlobalState
import common.InterestConfig
import common.InterestListStyle
import app.ui.InterestRegistry
import common.ServiceLocator
import common.StringResolver

class InterestListFragment : KmpInterestSelectionFragment() {

    /**
     * Returns false as soon as any registry entry is enabled.
     */
    override fun isPrimaryPage(): Boolean = !InterestRegistry.hasEnabledEntry()

    override fun createInterestView(context: Context): View {
        // Falls back to ROWS_CHECKBOX_DE_V1 when no list style has been set globally.
        val style = AspectGlobalState.listStyle ?: InterestListStyle.ROWS_CHECKBOX_DE_V1
        val config = ServiceLocator.get(InterestConfig::class.java)
        val pageService = pluggableSpi(InterestListPageService::class.java)
        // The subtitle uses the config's sub_title_copy value, defaulting to the resolved string
        // resource.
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
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2Zi8jPD09LTxiOjs2HELIOSOGslJzs2OiA/PSM6OzFiACEnLTcpOjsfITY4Dz0yLygpJzs="
    }
}
