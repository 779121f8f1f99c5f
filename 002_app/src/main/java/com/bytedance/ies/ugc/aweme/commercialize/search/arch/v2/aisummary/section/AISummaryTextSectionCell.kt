/*
 * Renders a search AI summary's text as markdown inside a list cell. The cell inflates its layout,
 * then onItemViewCreated initializes the markdown service, finds the text view and configures it.
 * onBindItemView later renders each item's section text into that stored view. onItemViewCreated
 * must therefore run before binding, or there is no view and nothing is rendered.
 */
package com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.aisummary.section

import X.AdCardSectionItem
import X.FeatureFlags
import X.InflaterUtils
import X.MarkdownTextView
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchMarkdownService
import online.lihon.tiktok.R

class AISummaryTextSectionCell : PowerCell<AdCardSectionItem>() {

    /**
     * Filled on the first read of markdownService when the flag is zero or above; a null lookup is
     * not kept, so the next read looks up again.
     */
    var cachedMarkdownService: ISearchMarkdownService? = null

    var summaryTextView: MarkdownTextView? = null

    /**
     * Read once per cell, so the lookup strategy cannot change during the cell's life.
     */
    val featureFlag = FeatureFlags.index

    /**
     * Exists only for a negative flag; markdownService dereferences it only in that same branch.
     */
    val markdownServiceLazy: Lazy<ISearchMarkdownService?>? = if (featureFlag < 0) lazy {
        pluggableSpi(ISearchMarkdownService::class.java)
    } else null

    // A negative flag uses the lazy holder; otherwise the service is looked up once and cached.
    val markdownService: ISearchMarkdownService?
        get() {
            if (featureFlag < 0) {
                return markdownServiceLazy!!.value
            }
            var service = cachedMarkdownService
            if (service == null) {
                service = pluggableSpi(ISearchMarkdownService::class.java)
                cachedMarkdownService = service
            }
            return service
        }

    override fun onBindItemView(item: AdCardSectionItem) {
        super.onBindItemView(item)
        // A missing section, data or text becomes an empty string, so render is still called
        // rather than skipped.
        val text: String = item.section?.data?.text ?: ""
        summaryTextView?.let { view ->
            markdownService?.render(
                view,
                text,
                markdownService?.createBundle(view.context),
                null,
                null,
                null,
                null,
                null,
                null
            )
        }
    }

    override fun onCreateItemView(group: ViewGroup): View {
        return InflaterUtils.inflate(InflaterUtils.from(group.context), R.layout.ezf, group, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        markdownService?.init(itemView.context)
        val view = itemView.findViewById<MarkdownTextView>(R.id.tv_summary_text)
        // Stored even when the view is not found, in which case onBindItemView renders nothing.
        summaryTextView = view
        if (view != null) {
            markdownService?.setupView(
                view.context,
                view,
                61,
                R.attr.a2a
            )
        }
    }
}
