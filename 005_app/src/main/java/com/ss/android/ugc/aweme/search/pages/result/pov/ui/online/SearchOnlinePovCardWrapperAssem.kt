/*
 * Wraps the online POV card so that it renders only in certain card states and stays hidden for a
 * top-1 summary that is not streamed. getAllowedStates always admits DATA_READY, SUCCESS and
 * IN_CACHE. It adds LOADING and STREAMING only when the card data is streaming and either the
 * streaming experiment is on or the card is expanded. onShowCard reads the top-1 summary from the
 * request view model before it defers to the base class, and onViewCreated binds a
 * CardBindCallback after the base setup.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.online

import app.ui.AssemUtils
import app.ui.CardBindCallback
import app.ui.CardState
import app.ui.StreamingCardExperiment
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCard
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCardAttr
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import android.view.View

class SearchOnlinePovCardWrapperAssem : SearchBaseOnlinePovAssem<SearchOnlinePovCardWrapperAssem>() {
    override fun getLayoutId() = 2131566285

    /**
     * Example: experiment on and isStreaming true gives five states. Experiment on and isStreaming
     * false spreads an empty array, which leaves the three base states.
     */
    override fun getAllowedStates() = setOf(
        CardState.DATA_READY,
        CardState.SUCCESS,
        CardState.IN_CACHE,
    ) + if (StreamingCardExperiment.isEnabled() || (cardData?.isExpanded == true)) setOf(
        *if (cardData?.isStreaming == true) arrayOf(
            CardState.LOADING,
            CardState.STREAMING
        ) else emptyArray()
    ) else setOf()

    override fun onShowCard() {
        if (shouldShowCard()) {
            // Assumes the feed result data is a SearchMixFeed.
            val top1SummaryCard: Top1SummaryCard? =
                (requestViewModelLazy.value.state.feedResult.data as SearchMixFeed).top1SummaryCard
            if (top1SummaryCard != null) {
                val summaryAttr: Top1SummaryCardAttr? = top1SummaryCard.summaryAttr
                // a summary that is not streamed is not shown here
                if (summaryAttr != null && summaryAttr.isStream == false) {
                    return
                }
            }
        }
        // Reached when shouldShowCard is false, there is no summary card or attr, or isStream is
        // true or null; a null isStream therefore still shows the card.
        super.onShowCard()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemUtils.bind(this, null, CardBindCallback(this))
    }
}
