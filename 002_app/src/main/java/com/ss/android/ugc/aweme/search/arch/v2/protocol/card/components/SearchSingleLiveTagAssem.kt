/*
 * Configures the single-result live tag, which is built from two background halves plus a live
 * icon, a count icon and text. onViewCreated styles the halves once: RTL-specific drawables,
 * optional hiding of the right half, a minimum height and mirrored corner radii under the size
 * experiment, and a replacement left drawable under the style experiment. onBind then fills the
 * icon and text from the LiveCardItem's tag, swapping both for two tag types, and sets the right
 * half's visibility from config. The icon and text views are fields of SearchCardLiveTagAssem that
 * this class assigns.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components

import app.ui.ConfigProvider
import app.ui.DpConverter
import app.ui.LiveCardItem
import app.ui.LiveFeatureConfig
import app.ui.LiveSizeConfig
import app.ui.LiveTagSizeExperiment
import app.ui.LiveTagStyleExperiment
import app.ui.PixelUtils
import app.ui.RtlUtils
import app.ui.TuxIconParams
import app.ui.ViewShapeUtils
import app.ui.ViewUtils

import android.view.View

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

class SearchSingleLiveTagAssem : SearchCardLiveTagAssem() {
    var leftBackgroundView: View? = null
    var rightBackgroundView: View? = null

    override fun onViewCreated(view: View) {
        liveIcon = view.findViewById<TuxIconView>(R.id.mai)
        liveText = view.findViewById<TuxTextView>(R.id.mam)
        hotLiveIcon = view.findViewById<TuxIconView>(R.id.mal)
        // Under RTL each half gets its own drawable. This runs before the style experiment check
        // below, which may replace the left drawable again.
        if (RtlUtils.isRtl(context)) {
            view.findViewById<View>(R.id.o53).setBackgroundResource(R.drawable.d6k)
            view.findViewById<View>(R.id.o_6).setBackgroundResource(R.drawable.d6m)
        }
        if (LiveFeatureConfig.isEnabled()) {
            view.findViewById<View>(R.id.o_6)?.let { ViewUtils.changeVisibility(View.GONE, it) }
        }
        leftBackgroundView = view.findViewById(R.id.o53)
        view.findViewById<View>(R.id.maj)
        rightBackgroundView = view.findViewById(R.id.o_6)
        // useDynamicSize picks the radius source below: the size config's radius when the
        // experiment is on, otherwise the configured dp radius.
        var useDynamicSize = false
        if (LiveTagSizeExperiment.isEnabled()) {
            useDynamicSize = true
            leftBackgroundView?.setMinimumHeight(LiveSizeConfig.minHeight())
            rightBackgroundView?.setMinimumHeight(LiveSizeConfig.minHeight())
        }
        val configRadius = ConfigProvider.getCornerRadius().takeIf { it > 0 }
        // radius stays null when the experiment is off and the configured radius is zero or
        // negative, and then no corners are changed.
        val radius = if (useDynamicSize) LiveSizeConfig.cornerRadius() else configRadius?.let { DpConverter.dpToPx(it) }
        if (radius != null) {
            // Each half gets the radius in two of the four slots and zero in the others. RTL swaps
            // the slot pairs between the halves, so the rounded side flips with the layout
            // direction.
            if (RtlUtils.isRtl(context)) {
                ViewShapeUtils.setCornerRadii(leftBackgroundView, 0.toFloat(), radius, radius, 0.toFloat())
                ViewShapeUtils.setCornerRadii(rightBackgroundView, radius, 0.toFloat(), 0.toFloat(), radius)
            } else {
                ViewShapeUtils.setCornerRadii(leftBackgroundView, radius, 0.toFloat(), 0.toFloat(), radius)
                ViewShapeUtils.setCornerRadii(rightBackgroundView, 0.toFloat(), radius, radius, 0.toFloat())
            }
        }
        // This runs last in onViewCreated, so its drawable overrides both the layout's default and
        // the RTL drawable set above.
        if (LiveTagStyleExperiment.isEnabled()) {
            view.findViewById<View>(R.id.o53).setBackgroundResource(R.drawable.d6j)
        }
    }

    override fun onBind(data: Any?) {
        val liveInfo = data as LiveCardItem
        // The person icon is set on every bind, so a view reused after a likes tag loses its
        // thumbs-up icon.
        hotLiveIcon?.let {
            ViewUtils.updateVisibility(it, View.VISIBLE)
            it.setTuxIcon(
                TuxIconParams().apply {
                    iconResId = R.raw.icon_person_fill
                    colorAttrId = R.attr.er
                    width = PixelUtils.round(DpConverter.dpToPx(12))
                    height = PixelUtils.round(DpConverter.dpToPx(12))
                }
            )
        }
        // tagText is the default text. The two tag types below replace it with the tag struct's
        // own text.
        liveText?.text = liveInfo.tagText()
        if (liveInfo.tagStruct().type == "ec_live_user_amount") {
            liveText?.text = liveInfo.tagStruct().text
        } else if (liveInfo.tagStruct().type == "live_likes_amount") {
            hotLiveIcon?.let {
                it.setTuxIcon(
                    TuxIconParams().apply {
                        iconResId = R.raw.icon_thumbs_up_fill
                        colorAttrId = R.attr.er
                        width = PixelUtils.round(DpConverter.dpToPx(12))
                        height = PixelUtils.round(DpConverter.dpToPx(12))
                    }
                )
            }
            liveText?.text = liveInfo.tagStruct().text
        }
        liveIcon?.let {
            ViewUtils.updateVisibility(it, if (liveInfo.showLiveIcon()) View.VISIBLE else View.GONE)
        }

        // The right half's visibility is reapplied from config on every bind. The style experiment
        // check after it must stay last so it can force GONE.
        rightBackgroundView?.let { ViewUtils.changeVisibility(LiveFeatureConfig.rightBackgroundVisibility, it) }

        if (LiveTagStyleExperiment.isEnabled()) {
            rightBackgroundView?.let { ViewUtils.changeVisibility(View.GONE, it) }
        }
    }
}
