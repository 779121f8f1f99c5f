/*
 * Shows one shared post as a selectable grid tile. When the item view is created, it resolves
 * themed colours for the checkbox and the overlay once. A full bind fills in the cover or a slash
 * placeholder, the play count, the selection state and the click handlers. A bind that carries the
 * selection payload skips the cover and the count. Both paths use updateSelectionState for the
 * checkbox and the overlay.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.chatroom.sharepost

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import X.AttrResolver
import X.CheckableView2
import X.DimenUtils
import X.DpConverter
import X.ImageLoader
import X.NumberFormatter
import X.SharePostAwemeItem
import X.SharePostLongClick
import X.TuxIconParams
import X.ThemeUtils
import X.UrlModelConverter
import X.ViewUtils
import app.ui.click.ChatCardClickListener
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.feed.model.isCommentPostInvisible
import online.lihon.tiktok.R

class BotSharePostAwemeCell : PowerCell<SharePostAwemeItem>() {

    override fun onCreateItemView(parent: ViewGroup): View {
        val itemView = inflateItemView(parent, R.layout.co9)

        // The checkbox colours come from a context wrapped with false, and the overlay's colour
        // from one wrapped with true. A checkbox colour that fails to resolve leaves the view's
        // default in place.
        itemView.findViewById<CheckableView2>(R.id.cfx)?.apply {
            val ctx = ThemeUtils.wrap(itemView.context, false)
            AttrResolver.resolveColor(R.attr.a0p, ctx)?.let { setCheckBoxMaskColor(it) }
            AttrResolver.resolveColor(R.attr.a1j, ctx)?.let { setCheckBoxUncheckedColor(it) }
        }

        itemView.findViewById<View>(R.id.cg4)?.let { mask ->
            val nightCtx = ThemeUtils.wrap(itemView.context, true)
            // An unresolved attribute gives 0, a fully transparent colour, rather than skipping
            // the call.
            mask.setBackgroundColor(
                AttrResolver.resolveColor(R.attr.a0o, nightCtx) ?: 0
            )
        }

        return itemView
    }

    override fun onBindItemView(item: SharePostAwemeItem) {
        val aweme = item.aweme

        itemView.findViewById<SmartImageView>(R.id.cfz)?.let { coverView ->
            if (aweme.isCommentPostInvisible()) {
                val slashIcon = TuxIconParams().apply {
                    iconRes = R.raw.icon_video_slash
                    tintAttr = R.attr.er
                    width = DimenUtils.toPx(DpConverter.dp(32))
                    height = DimenUtils.toPx(DpConverter.dp(32))
                }.build(itemView.context)

                coverView.scaleType = ImageView.ScaleType.CENTER
                coverView.setImageDrawable(slashIcon)

                val mask = AttrResolver.resolveColor(R.attr.ed, itemView.context) ?: 0
                coverView.setBackgroundColor(mask)
            } else {
                // A recycled view may still have CENTER from an earlier placeholder bind, so the
                // scale type is set again before the cover loads.
                coverView.scaleType = ImageView.ScaleType.CENTER_CROP
                val request = ImageLoader.load(UrlModelConverter.convert(aweme.video?.cover)).apply {
                    into(coverView)
                }
                ViewUtils.markLoaded(request)
            }
        }

        // Missing statistics or a missing count shows as a formatted 0.
        itemView.findViewById<TextView>(R.id.cg5)?.let { tv ->
            tv.text = NumberFormatter.format(aweme.statistics?.playCount ?: 0L)
        }

        updateSelectionState(item)

        ViewUtils.bindClickListener(ChatCardClickListener(item, 6), itemView)
        itemView.setOnLongClickListener(SharePostLongClick)
    }

    override fun onBindItemView(item: SharePostAwemeItem, payloads: List<Any>) {
        // A selection payload only refreshes the check state, not the cover and counters.
        if (payloads.contains("payload_selection")) {
            updateSelectionState(item)
            // The listeners are rebuilt around the new item, so clicks after a selection change
            // use it and not the item from the earlier bind.
            ViewUtils.bindClickListener(
                ChatCardClickListener(item, 6), itemView
            )
            itemView.setOnLongClickListener(SharePostLongClick)
            return
        }

        // Empty payloads, or any payload other than the selection one, fall through to the full
        // bind.
        onBindItemView(item)
    }

    fun updateSelectionState(item: SharePostAwemeItem) {
        itemView.findViewById<CheckableView2>(R.id.cfx)?.let {
            // Example: a selected item is checked with its inner mask hidden, and an unselected
            // one is unchecked with the mask shown.
            it.isChecked = item.isSelected
            it.setInnerMaskVisibility(!item.isSelected)
        }

        itemView.findViewById<View>(R.id.cg4)?.let {
            // The cg4 overlay is visible only while selectionVisible is true, and GONE otherwise.
            ViewUtils.setVisibility(
                if (item.selectionVisible) View.VISIBLE else View.GONE, it
            )
        }
    }
}
