/*
 * Binds a DispatchFrom item to a "ship from" bar with an optional warehouse tag. A global display
 * gate picks between two sets of icon and arrow views: it toggles their visibility, and each image
 * load targets the matching view. The warehouse name is built by filling the tag's template with
 * its arguments and then bolding each substituted value. Icons are resolved to image models and
 * loaded with a shared placeholder and FIT_XY scaling.
 */
package com.ss.android.ugc.aweme.ecommerce.base.delivery.vh

import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ImageLoader18
import app.ui.ImageResolver
import app.ui.LogisticDisplayGate
import app.ui.ScaleType2
import app.ui.SpanHelper
import app.ui.ViewHider3
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.DispatchFrom
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import online.lihon.tiktok.R

open class ShipFromBarHolder(
    group: ViewGroup
) : ECJediViewHolder(ViewUtils.inflate(ViewUtils.layoutInflater(group.context), R.layout.amo, group, false)) {
    final override fun onBind(item: Any?) {
        val from = item as DispatchFrom
        // With the gate off, nothing is toggled here, so these views keep the visibility they
        // already had.
        if (LogisticDisplayGate.isEnabled()) {
            ViewHider3.hide(itemView.findViewById<View>(R.id.m98))
            ViewHider3.show(itemView.findViewById<View>(R.id.lbe))
            itemView.findViewById<TextView>(R.id.tv_ship_from_title).text = from.title
            ViewHider3.show(itemView.findViewById<View>(R.id.tv_ship_from_title))
            ViewHider3.show(itemView.findViewById<View>(R.id.mbb))
            ViewHider3.hide(itemView.findViewById<View>(R.id.lvt))
        }
        // This view is shown on every bind, whether the gate is on or off.
        ViewHider3.show(itemView.findViewById<View>(R.id.pxk))
        // warehouse tag
        val rowView = itemView
        val warehouseTag = from.warehouseTag
        // Without a warehouse tag, the whole tag area is hidden and its name and icon are left
        // unchanged.
        if (warehouseTag == null) {
            ViewHider3.hide(rowView.findViewById<View>(R.id.m_s))
        } else {
            ViewHider3.show(rowView.findViewById<View>(R.id.m_s))
            val nameView = rowView.findViewById<TextView>(R.id.tv_warehouse_name)
            val template = warehouseTag.template
            val arguments = warehouseTag.arguments
            // Fixed to true, so the bolding pass always runs.
            val boldArguments: Boolean? = true
            val spannable: SpannableStringBuilder?
            if (template != null && arguments != null) {
                val text = StringBuilder(template)
                val values = ArrayList<String>()
                // Arguments with null values are skipped, so they are neither substituted nor
                // bolded.
                for (key in arguments.keys) {
                    val value = arguments[key]
                    if (value != null) {
                        values.add(value)
                        SpanHelper.replacePlaceholder(text, key, value)
                    }
                }
                spannable = SpannableStringBuilder(text)
                if (boldArguments == true) {
                    for (value in values) {
                        // indexOf finds only the first occurrence of a value. For example, in
                        // "From Austin to Austin" the value "Austin" gives start 5 and end 11, so
                        // only the first one is bolded.
                        val start = text.indexOf(value)
                        val end = value.length + start
                        if (start >= 0 && end <= text.length) {
                            // StyleSpan(1) is Typeface.BOLD. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                            val span = StyleSpan(1)
                            try {
                                // A failed span skips only that value, and the remaining values
                                // are still bolded.
                                spannable.setSpan(span, start, end, 17)
                            } catch (e: Throwable) {
                                // a span that cannot be applied is skipped
                            }
                        }
                    }
                }
            } else {
                // If the template or the arguments are missing, the name view's text is set to
                // null and it shows nothing.
                spannable = null
            }
            nameView.text = spannable
            val image = ImageResolver.resolve(rowView.context, warehouseTag.icon)
            val request = ImageLoader18.load(image?.toThumbFirstImageUrlModel())
            request.placeholder(R.drawable.b7b)
            request.scaleType = ScaleType2.FIT_XY
            request.into(rowView.findViewById<ImageView>(R.id.kfp))
            ViewUtils.display(request)
        }
        // The ship-from text is set on every bind, even when it is null.
        itemView.findViewById<TextView>(R.id.tv_ship_from).text = from.text
        // If the icon cannot be resolved, no request is made and the image view keeps its earlier
        // content.
        ImageResolver.resolve(itemView.context, from.icon)?.toThumbFirstImageUrlModel()?.let {
            val request = ImageLoader18.load(it)
            request.placeholder(R.drawable.b7b)
            request.scaleType = ScaleType2.FIT_XY
            // The target follows the gate, matching the visibility swap at the top of onBind.
            request.into(
                if (LogisticDisplayGate.isEnabled()) itemView.findViewById<ImageView>(R.id.lbe)
                else itemView.findViewById<ImageView>(R.id.m98)
            )
            ViewUtils.display(request)
        }
        // arrow
        ImageResolver.resolve(itemView.context, from.arrow)?.toThumbFirstImageUrlModel()?.let {
            val request = ImageLoader18.load(it)
            request.placeholder(R.drawable.b7b)
            request.scaleType = ScaleType2.FIT_XY
            request.into(
                if (LogisticDisplayGate.isEnabled()) itemView.findViewById<ImageView>(R.id.mbb)
                else itemView.findViewById<ImageView>(R.id.lvt)
            )
            ViewUtils.display(request)
        }
    }

    /**
     * Only delegates to the base class.
     */
    final override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
