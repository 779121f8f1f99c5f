/*
 * Medium cover card that binds the crop cover of the cell's merged item, installs attach-state and
 * click handlers bound to this assem, and does not change its layout params.
 */
package com.ss.android.ugc.aweme.poi.albummix.cell

import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import app.ui.TopVideosCellData
import app.ui.click.CapturedAction

import android.view.View

import com.bytedance.lighten.loader.SmartImageView

import kotlin.jvm.internal.AwS559S0100000_25_I1

import online.lihon.tiktok.R

/**
 * 分类封面中图样式 Assem
 *
 * 布局 id: R.layout.e4_
 */
class PoiAlbumMixAccCategoryMediumAssem : BasePoiAlbumMixCardAssem() {
    @JvmField
    var coverImage: SmartImageView? = null

    override fun getLayoutId() = R.layout.e4_

    override fun onViewCreated(contentView: View) {
        coverImage = contentView.findViewById(R.id.m1a)
        ViewListenerUtils.setAttachStateListener(contentView, AwS559S0100000_25_I1(this, 118))
        ViewUtils.bindClickListener(CapturedAction(this, 2, 42), contentView)
    }

    /**
     * Data of any type other than TopVideosCellData makes this cast throw.
     */
    override fun onBind(data: Any) {
        val cellData = data as TopVideosCellData
        val imageData = cellData.mergedItem
        setPoiAlbumMixCoverImage(coverImage, imageData.cropAwemeCover)
    }
}
