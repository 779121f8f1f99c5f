/*
 * Binds an AI summary ad card in search results: a header with an optional label, a footer, and
 * sections and videos drawn by a SearchAdCardRenderer. onBind skips a card equal to the one
 * already shown. Otherwise it refreshes the header, label and footer, then builds a new renderer
 * and feeds it the lists. onViewCreated registers an attach listener with the host's card ability.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.aisummarycard

import Y.ARunnableS121S0100000_25_I1
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.AISummaryCallback
import app.ui.AISummaryCardType
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.CardAttachListener
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.PowerListView
import app.ui.SearchAdCardRenderer
import app.ui.SearchAdMainServiceDelegate
import app.ui.SlotItem
import app.ui.StringUtils
import app.ui.SummaryCardData
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.search.AIAdCardStruct
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import kotlin.jvm.internal.AwS528S0100000_25_I1
import online.lihon.tiktok.R

class SearchAdAISummaryCardAssem :
    ReusedUISlotAssem<SearchAdAISummaryCardAssem>(),
    AssemBindable {

    var cardRenderer: SearchAdCardRenderer? = null
    var pendingRunnable: ARunnableS121S0100000_25_I1? = null
    var runnableScheduled = false
    /**
     * Compared with == in onBind, so rebinding an equal card leaves the views and the renderer as
     * they are.
     */
    var currentAdCard: AIAdCardStruct? = null

    /**
     * Every use below casts to a nullable view and skips that step when the view is null.
     */
    val sectionContainer: LazyValue = LazyFactory.create(AwS528S0100000_25_I1(this, 1680))
    val cardContainer: LazyValue = LazyFactory.create(AwS528S0100000_25_I1(this, 1678))
    val headerTextView: LazyValue = LazyFactory.create(AwS528S0100000_25_I1(this, 1679))
    val labelContainer: LazyValue = LazyFactory.create(AwS528S0100000_25_I1(this, 1677))
    val bulletinRecyclerView: LazyValue = LazyFactory.create(AwS528S0100000_25_I1(this, 1681))
    val footerTextView: LazyValue = LazyFactory.create(AwS528S0100000_25_I1(this, 1676))

    override fun onViewRecycled() {}

    override fun onPreBind(item: Any?) {}

    override fun isBindable(item: Any?): Boolean = true

    override fun onBindWithPayloads(item: SlotItem, payloads: List<*>) {
        onBind(item)
    }

    override val layoutRes: Int
        get() = R.layout.eze

    override fun onBind(item: Any?) {
        // A feed with no AI ad card leaves the views as the previous bind set them.
        val card = (item as SummaryCardData).feed.aiAdCard ?: return
        if (currentAdCard == card) return

        currentAdCard = card

        // Null entries are removed before this list goes to the renderer as the video list.
        val awemeList = card.awemeList
        if (awemeList != null) {
            ListUtils.removeNulls(awemeList)
        }

        val header = card.header
        val titleText = header?.text ?: ""
        (headerTextView.value as TextView?)?.text = titleText

        val container = labelContainer.value as FrameLayout?
        if (container != null) {
            val labelText = header?.label?.text
            // The container is emptied and hidden first, so it becomes visible only when
            // buildLabel returns a view. A null result leaves the card without a label.
            if (StringUtils.isNotEmpty(labelText)) {
                ViewUtils.clearChildren(container)
                ViewUtils.setVisibility(8, container)
                if (labelText != null) {
                    val labelView = SearchAdMainServiceDelegate.buildLabel(
                        labelText,
                        container,
                        AISummaryCardType.AI_SUMMARY_CARD
                    )
                    if (labelView != null) {
                        // -2 is WRAP_CONTENT, so the label keeps its own size.
                        ViewUtils.setLayoutParams(labelView, FrameLayout.LayoutParams(-2, -2))
                        container.addView(labelView)
                        ViewUtils.setVisibility(0, container)
                        ViewUtils.setVisibility(0, labelView)
                    }
                }
            } else {
                ViewUtils.applyVisibility(8, container)
            }
        }

        val footerText = card.footer?.text
        (footerTextView.value as TextView?)?.text = footerText ?: ""
        (footerTextView.value as View?)?.let {
            // 8 is GONE and 0 is VISIBLE. A null or empty footer such as "" collapses the view,
            // and any other text shows it.
            ViewUtils.setVisibility(if (footerText.isNullOrEmpty()) 8 else 0, it)
        }

        // Each new card gets a new renderer with a fresh callback, replacing the previous one.
        // bind is called before bindSections.
        cardRenderer = SearchAdMainServiceDelegate.createRenderer(
            context,
            currentAdCard,
            AISummaryCallback()
        )
        cardRenderer?.bind()

        // Missing section or video lists become empty lists. The section step is skipped when the
        // list view is absent.
        val sections = card.sectionList ?: emptyList()
        val videos = awemeList ?: emptyList()
        val recyclerView = bulletinRecyclerView.value as PowerListView?
        if (recyclerView != null) {
            cardRenderer?.bindSections(recyclerView, sections, videos)
        }
    }

    override fun onViewCreated(view: View) {
        val contextHost = AbilityLocator.hostOf(this)
        AbilityLocator.locate(contextHost, SearchServiceCenter.CardCommonAbility::class.java)
            .addCardAttachListener(CardAttachListener(this, 6))
    }

    override fun unBind() {}
}
