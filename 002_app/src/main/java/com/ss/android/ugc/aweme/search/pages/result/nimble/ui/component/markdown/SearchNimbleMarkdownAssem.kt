/*
 * Renders a card's markdown text into a FoldTextView and times inflation, view creation and
 * binding through one NimbleCardMonitor. getCardData picks the string from the item's nimble data
 * by this section's index, falling back through several fields. onBind binds only when that string
 * is non-empty. The monitor comes either from a lazy or from a cached field, chosen by a feature
 * flag read once when the instance is built.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.markdown

import android.view.View
import app.ui.CachedSpans
import app.ui.CampaignLookup
import app.ui.FeatureFlags52
import app.ui.FoldTextView
import app.ui.LayoutAssemContract
import app.ui.NimbleCardMonitor
import app.ui.StringUtils4
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.base.SearchNimbleBaseAssem
import online.lihon.tiktok.R

class SearchNimbleMarkdownAssem : SearchNimbleBaseAssem() {

    private var monitor: NimbleCardMonitor? = null

    private var bindAction: FoldTextView? = null

    private var cachedSpans: CachedSpans? = null

    /**
     * The flag is read once per instance, so monitorLazy's initializer and getCostMonitor always
     * take the same branch for the life of this object.
     */
    private val monitorFlag = FeatureFlags52.`val`

    // A negative flag makes the monitor come from this lazy instead of the cached field
    private val monitorLazy: Lazy<NimbleCardMonitor>? = if (monitorFlag < 0) lazy {
        NimbleCardMonitor("component_nimble_markdown_v1")
    } else {
        null
    }

    private val monitorFallbackLazy = lazy {
        monitor ?: NimbleCardMonitor("component_nimble_markdown_v1").also {
            monitor = it
        }
    }

    override fun hasContent(cardData: Any?): Boolean {
        return StringUtils4.isNotEmpty(cardData as String?)
    }

    override fun inflateView() {
        getCostMonitor().cost("inflate_cost") {
            super.inflateView()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.f5m
    }

    override fun getCardData(): String {
        // A valid item uses the summary at this index, or processedSummary when that lookup is
        // null. An invalid item tries the snippet at the index, then the summary at the index,
        // skipping empty strings, then processedSummary. Any null at the end becomes "". For
        // example, an invalid item whose snippet at the index is "" moves on to the summaries.
        return (if (isItemValid()) {
            val summaries = (itemParams?.item as LayoutAssemContract).nimbleData().summaries
            summaries?.let { CampaignLookup.getOrNull(index, it) as String? }
                ?: (itemParams?.item as LayoutAssemContract).nimbleData().processedSummary
        } else {
            val snippets = (itemParams?.item as LayoutAssemContract).nimbleData().snippets
            snippets?.let { CampaignLookup.getOrNull(index, it) as String? }?.takeIf { StringUtils4.isNotEmpty(it) }
                ?: (itemParams?.item as LayoutAssemContract).nimbleData().summaries
                    ?.let { CampaignLookup.getOrNull(index, it) as String? }?.takeIf { StringUtils4.isNotEmpty(it) }
                ?: (itemParams?.item as LayoutAssemContract).nimbleData().processedSummary
        }) ?: ""
    }

    /**
     * When the flag is negative, monitorLazy is non-null, so the !! holds. Otherwise the monitor
     * field is created on the first call and reused on later calls.
     */
    fun getCostMonitor(): NimbleCardMonitor {
        if (monitorFlag < 0) {
            return monitorLazy!!.value
        }
        return monitor ?: NimbleCardMonitor("component_nimble_markdown_v1").also {
            monitor = it
        }
    }

    override fun onViewCreated(contentView: View) {
        getCostMonitor().cost("view_created_cost") {
            bindAction = contentView as? FoldTextView
        }
    }

    override fun onBind(item: LayoutAssemContract) {
        super.onBind(item)
        // Nothing is bound when onViewCreated found no FoldTextView or the chosen text is empty.
        // getCardData is evaluated again for the actual bind.
        bindAction?.takeIf { StringUtils4.isNotEmpty(getCardData()) }?.let { fold ->
            getCostMonitor().cost("bind_cost") {
                fold.bindMarkdown(getCardData(), cachedSpans, item)
            }
        }
    }
}
