/*
 * Gives the cell a translucent vertical gradient background with square corners once its view
 * exists, then registers a binding through AssemUtils; bound data is ignored.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live

import android.view.View
import app.ui.AssemUtils
import app.ui.BackgroundDrawableBuilder
import app.ui.GradientOrientation
import app.ui.ListUtils
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellContentAssem
import kotlin.jvm.internal.AwS560S0100000_26_I1
import online.lihon.tiktok.R

class FriendsV3LiveAudioBarAssem : BaseFriendsV3CellContentAssem() {

    override fun onViewCreated(view: View) {
        view.background = BackgroundDrawableBuilder().apply {
            colorAttr = R.attr.ed
            // A zero radius keeps the corners square.
            cornerRadius = 0F
            alpha = 0.3F
            orientation = GradientOrientation.VERTICAL
        }.build(view.context)
        AssemUtils.bind(this, null, AwS560S0100000_26_I1(this, 161))
    }

    /**
     * Left empty, so each item's data never changes how the bar looks.
     */
    override fun onBind(data: Any?) {}

    override fun hasItems(list: List<Any>?) = !ListUtils.isNullOrEmpty(list)
}
