/*
 * Renders a search query-correction row in a list and reports its show and click events.
 * onBindItemView reads the item's correction info and picks a layout by correctLevel. It binds the
 * corrected query, and for level 2 also the original query, through QueryTextBinder and
 * ClickBinder, then logs a show event if the row ended up visible. Click callbacks go through
 * reportCorrectionClick, which posts a CorrectionEvent and then calls logCorrectionEvent.
 * logCorrectionEvent builds and posts the analytics event, using the request id found from the
 * item view.
 */
package com.ss.android.ugc.aweme.search.pages.result.verticalsearch.nativetab.ui.cell

import android.util.Range
import android.view.View
import android.widget.TextView
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.arch.v2.docker.components.querycorrect.Position
import com.ss.android.ugc.aweme.search.arch.v2.docker.components.querycorrect.QueryCorrectComponentInfo
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.nativetab.ability.ISearchPageListAbility
import common.AbilityHolder
import common.AbilityLocator
import common.ClickBinder
import common.CollectionHelper
import common.CorrectCellItem
import common.CorrectClickAction
import common.CorrectSimpleClickAction
import common.CorrectionEvent
import common.EventBuilder
import app.ui.FullSpanLayoutParams
import common.QueryDescHelper
import common.QueryTextBinder
import common.ReadOnlyList
import common.SearchAbilityFinder
import common.SearchCommonLogHelper
import common.SearchEventBus
import common.gone
import common.visible
import online.lihon.tiktok.R

class SearchQueryCorrectCell : PowerCell<CorrectCellItem>() {
    /**
     * Both views are looked up on first access, so they must not be touched before itemView
     * exists.
     */
    val correctTextView: TuxTextView by lazy { itemView.findViewById<TuxTextView>(R.id.correct_query_tv) }
    val originTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.origin_query_tv) }

    override fun getLayoutId() = R.layout.f2r

    /**
     * The row spans every column of a multi-column list only when its layout params are
     * FullSpanLayoutParams; any other params type is left as it is.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        (itemView.layoutParams as? FullSpanLayoutParams)?.isFullSpan = true
    }

    override fun onBindItemView(item: CorrectCellItem) {
        super.onBindItemView(item)
        // If the info, either query or the "correct" description segments are missing, the method
        // returns before any visibility change or show event, so the row keeps the visibility it
        // had from an earlier binding.
        val info = item.correctInfo ?: return
        val correctQuery = info.correctedQuery ?: return
        val originQuery = info.originalQuery ?: return
        val correctedDesc = QueryDescHelper.buildSegments(info, "correct")
            ?: return
        // Only positions passing shouldHighlight are kept, ordered by begin, so begins 7 and 2
        // become 2 and 7. A null position list gives an empty list, which also makes the highlight
        // flag passed below false.
        val highlightPositions = info.correctHighlightPosition?.positions
            ?.filter { it.shouldHighlight() }
            ?.let { CollectionHelper.sortedWith(compareBy<Position> { position -> position.begin }, it) }
            ?: emptyList()
        when (info.correctLevel) {
            // Level 1 shows only the corrected query and hides the original text view.
            1 -> {
                correctTextView.visible()
                originTextView.gone()
                itemView.visible()
                // The range spans the whole corrected query from 0 to length - 1, so "cats" gives
                // 0..3. A click reports the corrected query with isOrigin false.
                QueryTextBinder.bind(
                    correctTextView,
                    correctedDesc.text,
                    correctQuery,
                    R.attr.bb,
                    correctedDesc.clickable,
                    ReadOnlyList.copyOf(highlightPositions),
                    Range(0, correctQuery.length - 1),
                    highlightPositions.isNotEmpty(),
                    43
                ) { reportCorrectionClick(info, correctQuery, false) }
                ClickBinder.bind(
                    correctTextView,
                    CorrectSimpleClickAction(this, correctedDesc, highlightPositions, correctQuery, info)
                )
            }
            // Level 2 shows the corrected query and also the original query when its segments
            // exist. originTextView is not hidden up front; the check below sets its visibility.
            2 -> {
                correctTextView.visible()
                itemView.visible()
                // The callback is held in a val so that the text binder and CorrectClickAction get
                // the same instance.
                val fetchCorrectQuery: () -> Unit = { reportCorrectionClick(info, correctQuery, false) }
                QueryTextBinder.bind(
                    correctTextView,
                    correctedDesc.text,
                    correctQuery,
                    R.attr.bb,
                    correctedDesc.clickable,
                    ReadOnlyList.copyOf(highlightPositions),
                    Range(0, correctQuery.length - 1),
                    highlightPositions.isNotEmpty(),
                    43,
                    fetchCorrectQuery
                )
                val originDesc = QueryDescHelper.buildSegments(info, "origin")
                if (originDesc != null) {
                    originTextView.visible()
                    // The original line is bound with the highlight flag false and 0 where the
                    // corrected line passes 43. Its click reports the original query with isOrigin
                    // true.
                    QueryTextBinder.bind(
                        originTextView,
                        originDesc.text,
                        originQuery,
                        R.attr.bb,
                        originDesc.clickable,
                        ReadOnlyList.copyOf(highlightPositions),
                        Range(0, correctQuery.length - 1),
                        false,
                        0
                    ) { reportCorrectionClick(info, originQuery, true) }
                } else {
                    originTextView.gone()
                }
                ClickBinder.bind(
                    correctTextView,
                    CorrectClickAction(
                        this,
                        correctedDesc,
                        highlightPositions,
                        correctQuery,
                        fetchCorrectQuery,
                        originDesc,
                        originQuery,
                        info
                    )
                )
            }
            else -> {
                // Any other level hides the whole row, which also suppresses the show event below.
                itemView.gone()
            }
        }
        // The ability is looked up through the item view's holder. When none is found, the page
        // counts as not hidden.
        val listAbility = AbilityLocator.find(
            AbilityHolder.of(itemView, null),
            ISearchPageListAbility::class.java,
            null
        )
        // No show event while the list ability reports the page as hidden
        val isPageHidden = listAbility != null && listAbility.isPageHidden()
        if (itemView.visibility == View.VISIBLE && !isPageHidden) {
            logCorrectionEvent(info.correctLevel, "show", null)
        }
    }

    /**
     * Posts a CorrectionEvent carrying the passed query, then logs a click. click_type comes from
     * the "click_type" entry of the matching segments' eventParam. It falls back to
     * "original_keyword" or "corrected_keyword" when the segments or that entry are missing.
     */
    fun reportCorrectionClick(
        correctInfo: QueryCorrectComponentInfo,
        eventName: String,
        isOrigin: Boolean
    ) {
        SearchEventBus.post(CorrectionEvent(eventName))
        val clickType = kotlin.run {
            val key = if (isOrigin) "origin" else "correct"
            QueryDescHelper.buildSegments(correctInfo, key)?.eventParam?.get("click_type")
        } ?: if (isOrigin) "original_keyword" else "corrected_keyword"
        logCorrectionEvent(correctInfo.correctLevel, "click", clickType)
    }

    /**
     * Every level except 2 is logged as "weak". requestId is null when no search ability is found,
     * and it feeds both log_pb and impr_id. clickType is null for show events.
     */
    fun logCorrectionEvent(correctLevel: Int, actionType: String, clickType: String?) {
        val correctionType = if (correctLevel == 2) "strong" else "weak"
        val requestId = SearchAbilityFinder.find(itemView)?.searchResultParamBroker?.get()?.requestId
        val eventBuilder = EventBuilder()
        eventBuilder.addParam("action_type", actionType)
        eventBuilder.addParam(
            "log_pb",
            SearchCommonLogHelper.getCommonLogParams(requestId)
        )
        eventBuilder.addParam("correction_type", correctionType)
        eventBuilder.addParam("impr_id", requestId)
        eventBuilder.addParam("click_type", clickType)
        eventBuilder.buildAndPost()
    }
}
