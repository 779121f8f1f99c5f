/*
 * Renders a new-user guide. It puts the marked text into the guide sentence in place of a
 * placeholder, colors it, and loads a light or dark image to match the current theme. Nothing is
 * bound unless both the sentence and the marked text are present. The item view is inflated the
 * same way as in the clip cell.
 */
package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.powerlist

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.AttrResolver
import app.ui.DarkModeUtils
import app.ui.FeatureFlags
import app.ui.ImageLoader
import app.ui.ImageViewTarget
import app.ui.LegacyFlags
import app.ui.ListItem
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.HighlightNewUserGuide
import online.lihon.tiktok.R

class NewUserGuideCell : PowerCell() {
    override fun onBindItemView(item: ListItem) {
        item as HighlightNewUserGuide
        val text = item.guideText?.commonText
        val highlight = item.guideText?.markText
        if (text != null && highlight != null) {
            // Every "{%s}" is replaced, but only the first one is colored, since the span start
            // comes from indexOf.
            val content = text.replace("{%s}", highlight)
            val guideText = SpannableString(content)
            AttrResolver.resolveColor(R.attr.a2k, itemView.context)?.let { color ->
                val start = text.indexOf("{%s}")
                guideText.runCatching {
                    setSpan(
                        ForegroundColorSpan(color),
                        start,
                        start + highlight.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            itemView.findViewById<TextView>(R.id.tvGuide).text = guideText

            val context = itemView.context
            // A null context falls back to the light image URL.
            val imageCover = if (context != null && DarkModeUtils.isDarkMode(context)) {
                item.imageDarkUrl
            } else {
                item.imageUrl
            }
            // Without a URL, no request is made and the image view keeps whatever it already
            // showed.
            if (imageCover != null) {
                val request = ImageLoader.request(imageCover)
                request.intoTarget(itemView.findViewById<ImageViewTarget>(R.id.lt9))
                request.submit()
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // Either flag selects plain inflation against the parent without attaching. Otherwise
        // PowerCell's inflateItemView is used.
        return if (FeatureFlags.isEnabled() || LegacyFlags.isEnabled()) {
            LayoutInflater.from(parent.context).inflate(R.layout.bvr, parent, false)
        } else {
            inflateItemView(parent, R.layout.bvr)
        }
    }
}
