/*
 * Styles and binds the voice-message bubble for sent messages. bindBubble mirrors the receiving
 * side but asks the service to bindSendBubble. Both expanded and collapsed states return the
 * single style from buildStyle. buildStyle derives a bubble color from the content type and, for
 * resource content, uses the resource's BubbleColors only when tagTarget's R.id.bty tag matches
 * the resource id. applyStyle reads only playBackgroundColor from the style.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.content

import helpers.AutoCutJob
import app.ui.BubbleColors
import app.ui.BubbleMessageItem
import app.ui.BubbleServiceProvider
import helpers.BubbleStyle
import helpers.ColorUtils
import app.ui.ContextColorContent
import app.ui.DefaultBubbleCallback
import app.ui.DefaultColorContent
import helpers.DensityUtils
import helpers.DimensionUtils
import helpers.IconDrawableBuilder
import app.ui.LayeredDrawable
import helpers.MessageHolder
import helpers.NoWhenBranchError
import app.ui.ResourceBubbleContent
import helpers.RoundedRectDrawable
import app.ui.StaticColorContent

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.im.messagelist.api.ui.IIMMessageBubbleService

import online.lihon.tiktok.R

class VoiceSendAssem : VoiceAssem() {
    /**
     * As on the receiving side, autoChange is false for resource content. The old job is cancelled
     * before rebinding, and a missing holder or view returns early without reassigning bindJob.
     */
    override fun bindBubble(messageItem: BubbleMessageItem, force: Boolean) {
        super.bindBubble(messageItem, force)
        val autoChange = force && messageItem.bubbleContent !is ResourceBubbleContent
        bindJob?.cancel(null)
        var job: AutoCutJob? = null
        val service: IIMMessageBubbleService? = BubbleServiceProvider.getService()
        if (service != null) {
            val holder = editModel.value ?: return
            val view = holder.view ?: return
            job = service.bindSendBubble(
                    view,
                    messageItem,
                    autoChange,
                    lifecycleScope,
                    { isVisible },
                    { item -> clientConfig.canChangeBubbleStyle(item) },
                    DefaultBubbleCallback
            )
        }
        bindJob = job
    }

    /**
     * Both states share one style, so expanding or collapsing a sent bubble does not change its
     * colors.
     */
    override fun getExpandedStyle(): BubbleStyle = buildStyle()
    override fun getCollapsedStyle(): BubbleStyle = buildStyle()
    /**
     * playIconColor is not read here: both icons are always tinted through colorAttr a2a.
     */
    override fun applyStyle(style: BubbleStyle) {
        val playView: View = playTarget.value
        val rounded = 12.0f
        val playBackground = RoundedRectDrawable(DensityUtils.dpToPx(rounded), style.playBackgroundColor, 1.0f)
        val playIcon: TuxIconDrawable = IconDrawableBuilder().apply {
            icon = R.raw.icon_play_fill
            width = DimensionUtils.roundToPx(DensityUtils.dpToPx(rounded))
            height = DimensionUtils.roundToPx(DensityUtils.dpToPx(rounded))
            colorAttr = R.attr.a2a
        }.build(getContentView().context)
        playView.background = LayeredDrawable(playBackground, playIcon)
        val pauseView: View = viewPager.value
        val pauseBackground = RoundedRectDrawable(DensityUtils.dpToPx(rounded), style.playBackgroundColor, 1.0f)
        val pauseIcon: TuxIconDrawable = IconDrawableBuilder().apply {
            icon = R.raw.icon_pause_fill
            width = DimensionUtils.roundToPx(DensityUtils.dpToPx(rounded))
            height = DimensionUtils.roundToPx(DensityUtils.dpToPx(rounded))
            colorAttr = R.attr.a2a
        }.build(getContentView().context)
        pauseView.background = LayeredDrawable(pauseBackground, pauseIcon)
    }

    fun buildStyle(): BubbleStyle {
        var c: BubbleColors? = null
        val content = (apiComponent?.item as MessageHolder).messageItem.bubbleContent
        var bubbleColor: Int
        // Handles four content types. Any other type throws NoWhenBranchError.
        if (content is StaticColorContent) {
            getView4().context
            bubbleColor = content.color
        } else if (content is ContextColorContent) {
            bubbleColor = content.getColor(getView4().context)
        } else if (content is DefaultColorContent) {
            bubbleColor = cssId(R.attr.to)
        } else {
            if (content !is ResourceBubbleContent) {
                throw NoWhenBranchError()
            }
            // Resource colors only apply when the tagged view still shows this resource
            val tag = tagTarget.value?.getTag(R.id.bty)
            // Example: if the tag equals resourceId, c holds the resource colors and bubbleColor
            // is 0. If it does not match, bubbleColor falls back to the attribute `to` and c stays
            // null.
            if (tag == content.content.resourceId) {
                c = content.content.colors
                bubbleColor = 0
            } else {
                bubbleColor = cssId(R.attr.to)
            }
        }
        var titleColor = ColorUtils.blend(0.5f, cssId(R.attr.a00), bubbleColor)
        val backColor = if (c != null) c.primaryColor else cssId(R.attr.a00)
        if (c != null) {
            titleColor = c.secondaryColor
        }
        val iconColor = if (c != null) c.primaryColor else cssId(R.attr.a00)
        val playBackgroundColor: Int
        if (c == null) {
            playBackgroundColor = cssId(R.attr.a00)
        } else {
            bubbleColor = 0
            playBackgroundColor = c.primaryColor
        }
        val waveformBackColor = if (c != null) c.accentColor else cssId(R.attr.a01)
        val waveformPlayedColor = if (c != null) c.highlightColor else cssId(R.attr.a03)
        val processTextColor = if (c != null) c.accentColor else cssId(R.attr.a01)
        val durationColor = if (c != null) c.primaryColor else cssId(R.attr.a00)
        // bubbleColor is passed in the fourth slot, the one the receiving side fills with
        // playIconColor. It is 0 whenever resource colors apply.
        return BubbleStyle(
                backColor,
                titleColor,
                iconColor,
                bubbleColor,
                playBackgroundColor,
                waveformBackColor,
                waveformPlayedColor,
                processTextColor,
                durationColor
        )
    }

}
