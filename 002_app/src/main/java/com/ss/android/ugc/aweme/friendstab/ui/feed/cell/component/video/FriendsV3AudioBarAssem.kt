/*
 * Gives the audio bar a vertical gradient background taken from a theme colour once its view
 * exists, then subscribes to item updates with a handler bound to this component.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.video

import app.ui.AssemUtils
import app.ui.BackgroundDrawableBuilder
import app.ui.GradientOrientation
import app.ui.ListUtils

import android.view.View

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellContentAssem

import kotlin.jvm.internal.AwS560S0100000_26_I1

import online.lihon.tiktok.R

public class FriendsV3AudioBarAssem : BaseFriendsV3CellContentAssem() {
    override fun onViewCreated(view: View) {
        val backgroundDrawableBuilder: BackgroundDrawableBuilder = BackgroundDrawableBuilder()
        // Alpha runs from 0.0 at the start to 0.3 at the end, so the bar is clear at one edge and
        // slightly tinted at the other.
        backgroundDrawableBuilder.endAlpha = 0.3f
        backgroundDrawableBuilder.startAlpha = 0.0f
        backgroundDrawableBuilder.colorAttr = R.attr.ed
        backgroundDrawableBuilder.orientation = GradientOrientation.VERTICAL
        view.background = backgroundDrawableBuilder.build(view.context)
        AssemUtils.subscribeItem(this, null, AwS560S0100000_26_I1(this, 166))
    }

    override fun onBind(bindObject: Any) {
    }

    override fun hasItems(`object`: List<*>?): Boolean {
        // True only when ListUtils finds the list non-empty.
        return !ListUtils.isEmpty(`object`)
    }

}
