/*
 * Card cell that fills a whole row with the cover of the cell's merged item. On creation it sets
 * its layout params to full span when they support it, then installs attach-state and click
 * handlers that route back to this assem. Each bind casts the data to TopVideosCellData and hands
 * the crop cover to the shared cover setter.
 */
package com.ss.android.ugc.aweme.poi.albummix.cell

import app.ui.FullSpanLayoutParams
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import app.ui.TopVideosCellData
import app.ui.click.CapturedAction

import android.view.View

import com.bytedance.lighten.loader.SmartImageView

import kotlin.jvm.internal.AwS559S0100000_25_I1

import online.lihon.tiktok.R

/**
 * 分类封面大图样式 Assem
 *
 * 布局 id: R.layout.e49
 *
 * 展示整行宽度的封面大图
 */
class PoiAlbumMixAccCategoryLargeAssem : BasePoiAlbumMixCardAssem() {
    @JvmField
    var coverImage: SmartImageView? = null

    override fun getLayoutId() = R.layout.e49

    override fun onViewCreated(contentView: View) {
        coverImage = contentView.findViewById(R.id.m1a)
        val lp = contentView.layoutParams
        // Only FullSpanLayoutParams can span the row; any other layout params are left as they
        // are.
        if (lp is FullSpanLayoutParams) {
            lp.isFullSpan = true
        }

        ViewListenerUtils.setAttachStateListener(contentView, AwS559S0100000_25_I1(this, 117))
        ViewUtils.bindClickListener(CapturedAction(this, 1, 42), contentView)
    }

    override fun onBind(data: Any) {
        val cellData = data as TopVideosCellData
        val imageData = cellData.mergedItem
        setPoiAlbumMixCoverImage(coverImage, imageData.cropAwemeCover)
    }
}
