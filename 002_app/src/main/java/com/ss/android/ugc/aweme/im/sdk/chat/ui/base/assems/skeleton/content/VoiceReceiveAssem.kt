/*
 * Styles and binds the voice-message bubble for received messages. bindBubble cancels the previous
 * bind job and, when a bubble service is present, stores the job returned by bindReceiveBubble.
 * getExpandedStyle and getCollapsedStyle each build a nine-color BubbleStyle. They use the
 * resource's BubbleColors only when the view in tagTarget carries that resource's id under
 * R.id.bty, and theme attributes resolved through cssId otherwise. applyStyle then draws the play
 * and pause backgrounds from the style, and treats a playIconColor of 0 as a switch to
 * theme-tinted icons.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.content

import helpers.AutoCutJob
import app.ui.BubbleColors
import app.ui.BubbleMessageItem
import app.ui.BubbleServiceProvider
import helpers.BubbleStyle
import helpers.ColorUtils
import app.ui.DefaultBubbleCallback
import helpers.DensityUtils
import helpers.DimensionUtils
import helpers.DrawableUtils
import helpers.IconDrawableBuilder
import app.ui.LayeredDrawable
import helpers.MessageHolder
import app.ui.ResourceBubbleContent
import helpers.RoundedRectDrawable

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.im.messagelist.api.ui.IIMMessageBubbleService

import online.lihon.tiktok.R

class VoiceReceiveAssem : VoiceAssem() {
    override fun bindBubble(messageItem: BubbleMessageItem, force: Boolean) {
        super.bindBubble(messageItem, force)
        // Example: force = true with a StaticColorContent gives autoChange = true. force = true
        // with a ResourceBubbleContent gives false. force = false always gives false.
        val autoChange = force && messageItem.bubbleContent !is ResourceBubbleContent
        // The old job is cancelled before a new one is requested, so a rebind never leaves the
        // previous job running alongside the new one.
        bindJob?.cancel(null)
        var job: AutoCutJob? = null
        val service: IIMMessageBubbleService? = BubbleServiceProvider.getService()
        if (service != null) {
            val holder = editModel.value ?: return
            val view = holder.view ?: return
            // Visibility and canChangeBubbleStyle are passed as lambdas, so the service reads them
            // when it calls them rather than at bind time.
            job = service.bindReceiveBubble(
                    view,
                    messageItem,
                    autoChange,
                    lifecycleScope,
                    { isVisible },
                    { item -> clientConfig.canChangeBubbleStyle(item) },
                    DefaultBubbleCallback
            )
        }
        // With no bubble service, bindJob becomes null after the old job is cancelled.
        bindJob = job
    }

    override fun getExpandedStyle(): BubbleStyle {
        var c: BubbleColors? = null
        val content = (apiComponent?.item as MessageHolder).messageItem.bubbleContent
        // Resource colors only apply when the tagged view still shows this resource
        if (content is ResourceBubbleContent) {
            val tag = tagTarget.value?.getTag(R.id.bty)
            // A missing tag, or a tag holding a different resource id, leaves c null, and every
            // color below falls back to theme attributes.
            if (tag == content.content.resourceId) {
                c = content.content.colors
            }
        }
        val backColor: Int
        val titleColor: Int
        val iconColor: Int
        // With resource colors, the background and icon share primaryColor, while the title uses
        // secondaryColor.
        if (c != null) {
            backColor = c.primaryColor
            titleColor = c.secondaryColor
            iconColor = c.primaryColor
        } else {
            backColor = cssId(R.attr.a2c)
            // The title is not a raw attribute color: it mixes a2c and a0b using ColorUtils.blend
            // with factor 0.75.
            titleColor = ColorUtils.blend(0.75f, cssId(R.attr.a2c), cssId(R.attr.a0b))
            iconColor = cssId(R.attr.a2c)
        }
        val playIconColor: Int
        val playBackgroundColor: Int
        if (c != null) {
            playIconColor = c.primaryColor
            playBackgroundColor = c.accentColor
        } else {
            playIconColor = cssId(R.attr.a2a)
            playBackgroundColor = cssId(R.attr.a08)
        }
        val waveformBackColor: Int
        val waveformPlayedColor: Int
        if (c != null) {
            waveformBackColor = c.accentColor
            waveformPlayedColor = c.highlightColor
        } else {
            waveformBackColor = cssId(R.attr.a0q)
            waveformPlayedColor = cssId(R.attr.a2c)
        }
        // In both branches the process text uses the same color as the waveform background, either
        // accentColor or a0q.
        val processTextColor = if (c != null) c.accentColor else cssId(R.attr.a0q)
        val durationColor = if (c != null) c.primaryColor else cssId(R.attr.a2a)
        return BubbleStyle(
                backColor,
                titleColor,
                iconColor,
                playIconColor,
                playBackgroundColor,
                waveformBackColor,
                waveformPlayedColor,
                processTextColor,
                durationColor
        )
    }

    /**
     * Differs from getExpandedStyle in its fallbacks: back, icon, play background and duration use
     * a2a, and the title blends a2a with a0b. When resource colors apply, playIconColor is set to
     * 0.
     */
    override fun getCollapsedStyle(): BubbleStyle {
        var c: BubbleColors? = null
        val content = (apiComponent?.item as MessageHolder).messageItem.bubbleContent
        if (content is ResourceBubbleContent) {
            val tag = tagTarget.value?.getTag(R.id.bty)
            if (tag == content.content.resourceId) {
                c = content.content.colors
            }
        }
        val backColor = if (c != null) c.primaryColor else cssId(R.attr.a2a)
        val titleColor: Int
        val iconColor: Int
        val playIconColor: Int
        if (c != null) {
            titleColor = c.secondaryColor
            iconColor = c.primaryColor
            playIconColor = 0
        } else {
            titleColor = ColorUtils.blend(0.75f, cssId(R.attr.a2a), cssId(R.attr.a0b))
            iconColor = cssId(R.attr.a2a)
            playIconColor = cssId(R.attr.a0b)
        }
        val playBackgroundColor = if (c != null) c.primaryColor else cssId(R.attr.a2a)
        val waveformBackColor: Int
        val waveformPlayedColor: Int
        val processTextColor: Int
        if (c != null) {
            waveformBackColor = c.accentColor
            waveformPlayedColor = c.highlightColor
            processTextColor = c.accentColor
        } else {
            waveformBackColor = cssId(R.attr.a0q)
            waveformPlayedColor = cssId(R.attr.a2c)
            processTextColor = cssId(R.attr.a0q)
        }
        val durationColor = if (c != null) c.primaryColor else cssId(R.attr.a2a)
        return BubbleStyle(
                backColor,
                titleColor,
                iconColor,
                playIconColor,
                playBackgroundColor,
                waveformBackColor,
                waveformPlayedColor,
                processTextColor,
                durationColor
        )
    }

    /**
     * The same 12 dp value sets the corner radius of the background and the width and height of
     * each icon.
     */
    override fun applyStyle(style: BubbleStyle) {
        val rounded = 12.0f
        // Any style whose playIconColor is exactly 0 takes this branch, including a fallback theme
        // color that happens to resolve to 0. The icons are then tinted through colorAttr a2a and
        // layered over a rounded rect filled with playBackgroundColor.
        if (style.playIconColor == 0) {
            val playView: View = playTarget.value
            val playIcon: TuxIconDrawable = IconDrawableBuilder().apply {
                icon = R.raw.icon_play_fill
                width = DimensionUtils.roundToPx(DensityUtils.dpToPx(rounded))
                height = DimensionUtils.roundToPx(DensityUtils.dpToPx(rounded))
                colorAttr = R.attr.a2a
            }.build(getContentView().context)
            playView.background = LayeredDrawable(
                    RoundedRectDrawable(DensityUtils.dpToPx(rounded), style.playBackgroundColor, 1.0f),
                    playIcon
            )
            // The pause icon is drawn on the view held by viewPager, which mirrors the play view
            // setup.
            val pauseView: View = viewPager.value
            val pauseBackground = RoundedRectDrawable(DensityUtils.dpToPx(rounded), style.playBackgroundColor, 1.0f)
            val pauseIcon: TuxIconDrawable = IconDrawableBuilder().apply {
                icon = R.raw.icon_pause_fill
                width = DimensionUtils.roundToPx(DensityUtils.dpToPx(rounded))
                height = DimensionUtils.roundToPx(DensityUtils.dpToPx(rounded))
                colorAttr = R.attr.a2a
            }.build(getContentView().context)
            pauseView.background = LayeredDrawable(pauseBackground, pauseIcon)
            return
        }
        // Otherwise the icons are tinted directly with style.playIconColor.
        // DrawableUtils.withBackground receives the icon first and the rounded background second.
        val playView: View = playTarget.value
        playView.background = DrawableUtils.withBackground(
                IconDrawableBuilder().apply {
                    icon = R.raw.icon_play_fill
                    width = DimensionUtils.roundToPx(DensityUtils.dpToPx(rounded))
                    height = DimensionUtils.roundToPx(DensityUtils.dpToPx(rounded))
                    color = style.playIconColor
                }.build(getContentView().context),
                RoundedRectDrawable(DensityUtils.dpToPx(rounded), style.playBackgroundColor, 1.0f)
        )
        val pauseView: View = viewPager.value
        pauseView.background = DrawableUtils.withBackground(
                IconDrawableBuilder().apply {
                    icon = R.raw.icon_pause_fill
                    width = DimensionUtils.roundToPx(DensityUtils.dpToPx(rounded))
                    height = DimensionUtils.roundToPx(DensityUtils.dpToPx(rounded))
                    color = style.playIconColor
                }.build(getContentView().context),
                RoundedRectDrawable(DensityUtils.dpToPx(rounded), style.playBackgroundColor, 1.0f)
        )
    }

}
