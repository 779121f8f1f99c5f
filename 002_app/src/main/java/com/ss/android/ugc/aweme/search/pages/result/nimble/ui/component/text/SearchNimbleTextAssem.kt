/*
 * Shows a text section in a TuxTextView, styled once from the section config and filled on each
 * bind. The text is the entry of the item's texts returned for this section's index, or subTitle
 * when that entry is null or empty. bindView receives the same lookup for the WORD event type.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.text

import android.view.View
import app.ui.CampaignLookup
import app.ui.ColorUtils2
import app.ui.EventType5
import app.ui.LayoutAssemContract
import app.ui.StringUtils4
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.base.SearchNimbleBaseAssem
import online.lihon.tiktok.R

class SearchNimbleTextAssem : SearchNimbleBaseAssem() {

    private var textView: TuxTextView? = null

    override fun hasContent(cardData: Any?): Boolean {
        return StringUtils4.isNotEmpty(cardData as String?)
    }

    override fun onBind(item: LayoutAssemContract) {
        super.onBind(item)
        textView?.text = getCardData()
    }

    override fun getCardData(): String? {
        val texts = (itemParams?.item as LayoutAssemContract).nimbleData().texts
        // When the looked-up entry is null or empty, subTitle is returned instead, and subTitle
        // may itself be null.
        return (CampaignLookup.getOrNull(index, texts) as String?)?.takeIf { StringUtils4.isNotEmpty(it) }
            ?: (itemParams?.item as LayoutAssemContract).nimbleData().subTitle
    }

    override fun getLayoutId(): Int {
        return R.layout.f5p
    }

    override fun onViewCreated(contentView: View) {
        this.textView = (contentView.findViewById<TuxTextView>(R.id.tv_nimble_text)?.apply {
            getConfig()?.let { config ->
                ColorUtils2.parseColor(config.textColor, null)?.let {
                    setTextColor(it)
                }
                config.lineLimit?.let {
                    maxLines = it
                }
                // The font key joins the class and weight names with an underscore; for example,
                // "H1" and "Bold" give "H1_Bold".
                setTuxFont(ColorUtils2.toTuxFont("${config.fontClassName}_${config.fontWeightName}"))
            }
        })
        bindView(contentView, EventType5.WORD, { getCardData() })
    }
}
