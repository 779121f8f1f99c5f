/*
 * Binds an incentive banner item into a list row: the icon is shown only when the item has an icon
 * URL, and the text is the item's content with an optional call-to-action appended and tinted from
 * a theme attribute. onCreateItemView inflates the row first, and the lazily looked-up views are
 * resolved on the first bind. Each bind also sets a row-wide CellClickListener and stores the item
 * as the view's tag.
 */
package com.ss.android.ugc.aweme.comment.viewerlist.adapter

import app.listener.CellClickListener
import app.ui.AttrResolver
import app.ui.ImageLoader
import app.ui.LsIncentiveItem
import app.ui.ViewUtils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView

import online.lihon.tiktok.R

class LsIncentiveCell : PowerCell<LsIncentiveItem>() {
    private val iconView: SmartImageView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById(R.id.iv_real_email_popup_icon) as SmartImageView }
    private val textView: TextView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById(R.id.tv_real_email_popup_main_text) as TextView }

    override fun onBindItemView(item: LsIncentiveItem) {
        super.onBindItemView(item)
        val iconUrl = item.incentiveData.iconUrl
        if (!iconUrl.isNullOrEmpty()) {
            // Visibility 0 is View.VISIBLE and the else branch uses 8, View.GONE, so a reused row
            // never keeps the icon of a previously bound item.
            ViewUtils.setVisibility(0, iconView)
            val request = ImageLoader.load(iconUrl)
            request.into(iconView)
            ViewUtils.display(request)
        } else {
            ViewUtils.setVisibility(8, iconView)
        }
        val data = item.incentiveData
        // A null content becomes empty, so a call-to-action alone still renders.
        var content: CharSequence = data.content ?: ""
        val cta = data.ctaText
        if (!cta.isNullOrEmpty()) {
            val builder = SpannableStringBuilder(content)
            // The start is taken before appending, so the span covers only the call-to-action:
            // content "Post now" (8 chars) plus "Go" gives a span over 8..10.
            val spanStart = builder.length
            builder.append(cta)
            val color = AttrResolver.resolveColor(R.attr.a2g, itemView.context)
            // If the theme lacks the attribute, the call-to-action is still appended, just
            // untinted.
            if (color != null) {
                val span = ForegroundColorSpan(color)
                val spanEnd = builder.length
                // A failing span only loses the highlight, the text is still shown
                try {
                    builder.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }
            }
            content = builder
        }
        this.textView.text = content
        ViewUtils.setOnClickListener(CellClickListener(item, this, 48), this.itemView)
        this.itemView.setTag(item)
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return ViewUtils.inflate(ViewUtils.getInflater(parent.context), R.layout.a27, parent, false)
    }
}
