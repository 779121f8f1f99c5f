/*
 * Binds one mutual-user row of a list. The row layout is inflated, then each bind loads the user's
 * avatar into the view held by avatarView, fills the nickname and username text, and sets avatar
 * size, margins and padding from dp values converted to whole pixels. onCreateItemView must have
 * produced itemView before onBindItemView runs, since binding looks views up inside it.
 */
package com.ss.android.ugc.aweme.relation.label.popup

import app.ui.AvatarView3
import app.ui.DimenUtils
import app.ui.DpConverter
import common.ImageLoader
import app.ui.ImageScaleType
import common.LayoutParamsUtils
import common.LazyFactory
import app.ui.MutualUserItem
import app.ui.RtlUtils
import app.ui.UrlModelConverter
import common.ViewUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R

class MutualRelationPopupUserCell : PowerCell<MutualUserItem>() {
    val avatarView = LazyFactory.create(AwS518S0100000_15_I1(this, 899))

    override fun onCreateItemView(parent: ViewGroup): View? {
        return ViewUtils.inflate(ViewUtils.inflaterFrom(parent.context), R.layout.dxh, parent, false)
    }

    public override fun onBindItemView(item: MutualUserItem) {
        super.onBindItemView(item)
        // Prefers the medium avatar, then the thumbnail, then an empty UrlModel, so the request is
        // never built from null.
        val userModel = item.user.avatarMedium ?: item.user.avatarThumb ?: UrlModel()
        val request = ImageLoader.load(UrlModelConverter.convert(userModel))
        request.setTarget(avatarView.value as SmartImageView)
        request.setPlaceholder(R.drawable.bi0)
        request.scaleType = ImageScaleType.SMALL
        ViewUtils.display(request)

        // Null names become empty strings, so a reused row does not keep the previous user's text.
        itemView.findViewById<TextView>(R.id.pzz).text = item.user.nickname ?: ""
        itemView.findViewById<TextView>(R.id.username_view).text = item.user.username ?: ""

        val avatarSize = DimenUtils.roundToInt(DpConverter.dpToPx(56))
        (avatarView.value as AvatarView3).setSize(avatarSize)

        LayoutParamsUtils.setMarginStart(itemView.findViewById<View>(R.id.x4d), DimenUtils.roundToInt(DpConverter.dpToPx(16)), null)
        // Only top and bottom get 8 dp here; start and end are set to 0.
        RtlUtils.setPaddingRelative(itemView, 0, DimenUtils.roundToInt(DpConverter.dpToPx(8)), 0, DimenUtils.roundToInt(DpConverter.dpToPx(8)))
        RtlUtils.setPaddingRelative(itemView.findViewById<View>(R.id.p2u), DimenUtils.roundToInt(DpConverter.dpToPx(12)))
        LayoutParamsUtils.setMarginStart(itemView.findViewById<View>(R.id.hir), DimenUtils.roundToInt(DpConverter.dpToPx(16)), null)
    }
}
