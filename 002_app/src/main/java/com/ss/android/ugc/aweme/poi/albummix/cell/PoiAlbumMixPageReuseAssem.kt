/*
 * Cover card that adds a topic tag, shown only when it fits the available width within two lines,
 * and a live or photo badge chosen from the cell type and the aweme. Each bind sets the visibility
 * of every optional view on both branches, so a reused cell does not keep the previous item's tag
 * or icon.
 */
package com.ss.android.ugc.aweme.poi.albummix.cell

import app.ui.DpConverter
import app.ui.DimenUtils
import app.ui.ViewVisibility2
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import app.ui.TopVideosCellData
import app.ui.click.CapturedAction

import android.text.Layout
import android.text.StaticLayout
import android.view.View

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.isPhotoMode

import kotlin.jvm.internal.AwS559S0100000_25_I1

import online.lihon.tiktok.R

/**
 * Page 风格复用样式 Assem
 *
 * 布局 id: R.layout.e4d
 */
class PoiAlbumMixPageReuseAssem : BasePoiAlbumMixCardAssem() {
    @JvmField
    var coverImage: SmartImageView? = null
    @JvmField
    var topicTagText: TuxTextView? = null
    @JvmField
    var liveIcon: TuxIconView? = null
    @JvmField
    var photoIcon: TuxIconView? = null
    @JvmField
    var topicTagSpacer: View? = null

    override fun getLayoutId() = R.layout.e4d

    override fun onViewCreated(contentView: View) {
        coverImage = contentView.findViewById(R.id.rrg)
        topicTagText = contentView.findViewById(R.id.rrl)
        liveIcon = contentView.findViewById(R.id.rrj)
        photoIcon = contentView.findViewById(R.id.rrk)
        topicTagSpacer = contentView.findViewById(R.id.rri)

        ViewListenerUtils.setAttachStateListener(contentView, AwS559S0100000_25_I1(this, 119))
        ViewUtils.bindClickListener(CapturedAction(this, 3, 42), contentView)
    }

    override fun onBind(data: Any) {
        val cellData = data as TopVideosCellData
        val imageData = cellData.mergedItem
        setPoiAlbumMixCoverImage(coverImage, imageData.cropAwemeCover)

        val awemeTopicTag = imageData.awemeTopicTag
        // With no context, the tag views keep whatever state the previous bind left them in.
        val context = getContext()
        if (context != null) {
            if (!awemeTopicTag.isNullOrBlank()) {
                topicTagText?.let { text ->
                    val screenWidth = DpConverter.screenWidth(context)
                    val leftSpace = DimenUtils.roundToInt(DpConverter.dpToPx(15))
                    // The tag's width is half the screen after the 15dp left space, minus 8dp for
                    // the icon and 8dp for the spacer; for example, with 1080px and dp sizes of
                    // 45, 24 and 24px, that gives (1080-45)/2=517 and maxWidth=469.
                    val containerWidth = (screenWidth - leftSpace) / 2
                    val iconWidth = DimenUtils.roundToInt(DpConverter.dpToPx(8))
                    val spacerWidth = DimenUtils.roundToInt(DpConverter.dpToPx(8))
                    val maxWidth = containerWidth - iconWidth - spacerWidth

                    // With no room left, the tag is hidden instead of being measured.
                    if (maxWidth <= 0) {
                        ViewVisibility2.setGone(text)
                        topicTagSpacer?.let { ViewVisibility2.setGone(it) }
                    } else {
                        // Hide the tag when it would take more than two lines
                        val staticLayout = StaticLayout.Builder.obtain(
                            awemeTopicTag, 0, awemeTopicTag.length, text.paint, maxWidth
                        )
                            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                            .setLineSpacing(0f, 1f)
                            .setIncludePad(false)
                            .build()
                        if (staticLayout.getLineCount() > 2) {
                            ViewVisibility2.setGone(text)
                            topicTagSpacer?.let { ViewVisibility2.setGone(it) }
                        } else {
                            ViewVisibility2.setVisible(text)
                            topicTagSpacer?.let { ViewVisibility2.setVisible(it) }
                            // Text is set only on the visible path; a hidden tag keeps its
                            // previous text.
                            text.setText(awemeTopicTag)
                        }
                    }
                }
            } else {
                topicTagText?.let { ViewVisibility2.setGone(it) }
                topicTagSpacer?.let { ViewVisibility2.setGone(it) }
            }
        }

        // Cell type 53000 always shows the live icon. Otherwise the photo icon appears when the
        // aweme is in photo mode or has awemeType 160 (&& binds tighter than ||), and for anything
        // else both icons are hidden.
        if (cellData.cellType == 53000) {
            liveIcon?.let { ViewVisibility2.setVisible(it) }
            photoIcon?.let { ViewVisibility2.setGone(it) }
        } else {
            val aweme = imageData.aweme
            if (aweme != null && aweme.isPhotoMode() || imageData.aweme?.awemeType == 160) {
                photoIcon?.let { ViewVisibility2.setVisible(it) }
                liveIcon?.let { ViewVisibility2.setGone(it) }
            } else {
                liveIcon?.let { ViewVisibility2.setGone(it) }
                photoIcon?.let { ViewVisibility2.setGone(it) }
            }
        }
    }
}
