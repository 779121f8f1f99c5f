/*
 * Binds a bulletin comment row by loading the commenter's avatar, setting the comment text and
 * coloring it. The avatar request uses the default avatar icon as both the placeholder and the
 * error image. The text color depends on the item's style and on the creator flag from the base
 * cell.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import android.widget.TextView
import app.ui.BulletinCommentContentItem
import app.ui.FeatureToggles
import app.ui.IconImageLoader
import app.ui.IconModelConverter
import app.ui.ImageLoader
import app.ui.TuxIconParams
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

internal class BulletinCommentContentCell : BulletinCommentBaseCell<BulletinCommentContentItem>() {
    override val layoutId: Int
        get() = R.layout.a7d

    override fun onBindItemView(cellItem: BulletinCommentContentItem) {
        val request = ImageLoader.load(cellItem.avatar?.let { IconModelConverter.convert(itemView.context, it) })
        val placeholderIcon = TuxIconParams()
        placeholderIcon.iconRes = R.raw.icon_color_default_avatar
        request.placeholder(placeholderIcon.toDrawable(itemView.context))
        val errorIcon = TuxIconParams()
        errorIcon.iconRes = R.raw.icon_color_default_avatar
        request.errorImage(errorIcon.toDrawable(itemView.context))
        request.into(itemView.findViewById<SmartImageView>(R.id.ei7))
        request.autoPlayback = true
        // The toggle only picks which call starts the request. Both calls run after the target
        // view and options have been set.
        if (FeatureToggles.isEnabled()) {
            request.load()
        } else {
            ViewUtils.loadImage(request)
        }

        itemView.findViewById<TextView>(R.id.enn)?.text = cellItem.text

        // An explicit style color takes priority. Next, creators on text-styled items get a00, and
        // every other case uses a2a.
        if (cellItem.styleModel?.color != null) {
            itemView.findViewById<TuxTextView>(R.id.enn)?.let {
                IconImageLoader.applyTextColor(it, cellItem.styleModel?.color)
            }
        } else if (isCommonFlagEnabled && cellItem.styleType == "text") {
            itemView.findViewById<TuxTextView>(R.id.enn)?.setTextColorRes(R.attr.a00)
        } else {
            itemView.findViewById<TuxTextView>(R.id.enn)?.setTextColorRes(R.attr.a2a)
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ViewUtils.setOnClickListener({ }, itemView)
        ViewListenerUtils.bindExposure(itemView) { }
    }
}
