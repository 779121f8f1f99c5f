/*
 * Small card that shows the merged item's crop cover and, when present, its topic tag next to a
 * spacer. On creation it installs attach-state and click handlers bound to this assem. Each bind
 * sets the tag and the spacer to the same visibility.
 */
package com.ss.android.ugc.aweme.poi.albummix.cell

import app.ui.ViewVisibility2
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import app.ui.TopVideosCellData
import app.ui.click.CapturedAction

import android.view.View

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView

import kotlin.jvm.internal.AwS559S0100000_25_I1

import online.lihon.tiktok.R

/**
 * 小图横排样式 Assem
 *
 * 布局 id: R.layout.e4g
 */
class PoiAlbumMixSmallHorizontalAssem : BasePoiAlbumMixCardAssem() {
    @JvmField
    var coverImage: SmartImageView? = null
    @JvmField
    var topicTagText: TuxTextView? = null
    @JvmField
    var topicTagSpacer: View? = null

    override fun getLayoutId() = R.layout.e4g

    override fun onViewCreated(contentView: View) {
        coverImage = contentView.findViewById(R.id.m1a)
        topicTagText = contentView.findViewById(R.id.tv_topic_tag)
        topicTagSpacer = contentView.findViewById(R.id.frh)

        ViewListenerUtils.setAttachStateListener(contentView, AwS559S0100000_25_I1(this, 120))
        ViewUtils.bindClickListener(CapturedAction(this, 4, 42), contentView)
    }

    override fun onBind(data: Any) {
        val imageData = (data as TopVideosCellData).mergedItem
        setPoiAlbumMixCoverImage(coverImage, imageData.cropAwemeCover)

        val awemeTopicTag = imageData.awemeTopicTag
        // Unlike the width-checked tag elsewhere, this tag is shown whenever it is not blank, with
        // no measuring.
        if (!awemeTopicTag.isNullOrBlank()) {
            topicTagText?.let { ViewVisibility2.setVisible(it) }
            topicTagSpacer?.let { ViewVisibility2.setVisible(it) }
            topicTagText?.setText(awemeTopicTag)
        } else {
            // A null or blank tag hides both views, but the old text stays in the hidden view
            // until a later bind replaces it.
            topicTagText?.let { ViewVisibility2.setGone(it) }
            topicTagSpacer?.let { ViewVisibility2.setGone(it) }
        }
    }
}
