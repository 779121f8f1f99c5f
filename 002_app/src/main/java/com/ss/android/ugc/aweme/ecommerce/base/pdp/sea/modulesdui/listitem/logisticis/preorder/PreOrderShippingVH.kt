/*
 * Turns a ShippingInfoModel into a full-width pre-order shipping row backed by a ShippingInfoView.
 * onBind casts the model and sets the row to match the parent's width. It hands over the shipping
 * info when there is any, then restyles the view: outer margins, tag and text tint, a clock icon,
 * inner margins for the back button and the shipping text, and rounded corners. An extra bottom
 * margin is added only when an experiment flag is on. The styling is applied again on every bind
 * rather than once at creation.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.logisticis.preorder

import X.CornerUtils
import X.DimenUtils
import X.MarginUtils
import X.PdpExperimentSettings
import X.PixelUtils
import X.ShippingInfoModel
import X.ShippingInfoView
import X.ViewProxy

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH

import online.lihon.tiktok.R

/**
 * Pre-order shipping info item.
 */
class PreOrderShippingVH(group: ViewGroup) :
    AbsFullSpanVH(ShippingInfoView(group.context)) {

    override fun onBind(model: Any?) {
        // A null model or one of another type throws here, so the adapter must route only
        // ShippingInfoModel items to this holder.
        val preShreshippingInfoVo = model as ShippingInfoModel
        // Sets width to MATCH_PARENT and height to WRAP_CONTENT on each bind; the margin calls
        // that follow come after it, so they are set on top of these parameters.
        ViewProxy.updateLayoutParams(
            itemView,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
        (itemView as? ShippingInfoView)?.let { reminderView ->
            preShreshippingInfoVo.shippingInfo?.let {
                // When shippingInfo is null this is skipped and the view keeps whatever content it
                // showed before.
                reminderView.setShippingInfo(it)
            }
        }
        // The row is inset 16dp from the top and start; end and bottom margins are not set here.
        MarginUtils.setMarginTop(PixelUtils.toPixelSize(DimenUtils.dp(16)), itemView)
        MarginUtils.setMarginStart(PixelUtils.toPixelSize(DimenUtils.dp(16)), itemView)
        (itemView as? ShippingInfoView)?.let { reminderView ->
            reminderView.setTagTintColor(R.attr.a2b)
            reminderView.setTextColor(R.attr.a2b)
            reminderView.setTagIcon(R.raw.icon_clock)

            // The back button gets 8dp on all four sides; each null check skips a side whose pixel
            // conversion returned null.
            val backTop = PixelUtils.toPixelSize(DimenUtils.dp(8))
            val backBottom = PixelUtils.toPixelSize(DimenUtils.dp(8))
            val backStart = PixelUtils.toPixelSize(DimenUtils.dp(8))
            val backEnd = PixelUtils.toPixelSize(DimenUtils.dp(8))
            if (backTop != null) {
                MarginUtils.setMarginTop(backTop, reminderView.backBtnFromXml)
            }
            if (backBottom != null) {
                MarginUtils.setMarginBottom(backBottom, reminderView.backBtnFromXml)
            }
            if (backStart != null) {
                MarginUtils.setMarginStart(backStart, reminderView.backBtnFromXml)
            }
            if (backEnd != null) {
                MarginUtils.setMarginEnd(backEnd, reminderView.backBtnFromXml)
            }

            // The shipping text gets 0dp above and 8dp on the bottom, start and end, with the same
            // per-side null skipping.
            val shippingTop = PixelUtils.toPixelSize(DimenUtils.dp(0))
            val shippingBottom = PixelUtils.toPixelSize(DimenUtils.dp(8))
            val shippingStart = PixelUtils.toPixelSize(DimenUtils.dp(8))
            val shippingEnd = PixelUtils.toPixelSize(DimenUtils.dp(8))
            if (shippingTop != null) {
                MarginUtils.setMarginTop(shippingTop, reminderView.shippingTextFromXml)
            }
            if (shippingBottom != null) {
                MarginUtils.setMarginBottom(shippingBottom, reminderView.shippingTextFromXml)
            }
            if (shippingStart != null) {
                MarginUtils.setMarginStart(shippingStart, reminderView.shippingTextFromXml)
            }
            if (shippingEnd != null) {
                MarginUtils.setMarginEnd(shippingEnd, reminderView.shippingTextFromXml)
            }
        }
        // Corner radius is 8dp, passed as a dp value rather than converted to pixels like the
        // margins above.
        CornerUtils.applyImageCornerDrawableWithRadius(itemView, DimenUtils.dp(8))
        // Comparing with true treats a null flag the same as false; only an explicit true adds the
        // 12dp bottom margin.
        if (PdpExperimentSettings.getSettings().logisticsModuleTopDividerExpand == true) {
            (itemView as? ShippingInfoView)?.let { reminderView ->
                MarginUtils.setMarginBottom(PixelUtils.toPixelSize(DimenUtils.dp(12)), reminderView)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
