package com.ss.android.ugc.aweme.ecommerce.base.delivery.vh

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.CommonParams2
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DiscountEntry
import app.ui.DpConverter
import app.ui.EventTracker4
import app.ui.TagItem
import app.ui.TagStyle
import app.ui.TagUiConfig
import app.ui.TagView
import app.ui.ViewEnabler2
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS40S1000000_16_I1
import online.lihon.tiktok.R

class ShipCouponHolder(group: ViewGroup) : ECJediViewHolder(
    ViewUtils.inflate(ViewUtils.layoutInflater(group.context), R.layout.amn, group, false)
) {
    override fun onBind(item: Any?) {
        val entry = item as DiscountEntry
        entry.couponId?.let {
            EventTracker4.track("tiktokec_coupon_show", CommonParams2.commonParams, AwS40S1000000_16_I1(it, 4))
        }
        val wrapper = itemView.findViewById<LinearLayout>(R.id.myv)
        if (wrapper.childCount > 0) {
            ViewUtils.removeAllViews(wrapper)
        }
        entry.coupons.forEachIndexed { index, coupon ->
            val couponView = TuxTextView(itemView.context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            if (index != 0) {
                layoutParams.topMargin = DimenUtils.pxToDimen(DpConverter.dpToPx(1))
            }
            ViewUtils.setLayoutParams(couponView, layoutParams)
            couponView.setTextColor(DarkModeChecker.resolveColor(R.attr.a2c, itemView.context))
            couponView.setTuxFont(61)
            couponView.text = coupon
            wrapper.addView(couponView)
        }
    }

    override fun onCreate() {
        ViewEnabler2.setEnabled(itemView, true)
        val tagView = itemView.findViewById<TagView>(R.id.y8h)
        AFwS179S0000000_16_I1.`get$arr$`(14).invoke(tagView)
        tagView.setTagUi(
            TagUiConfig(
                TagItem(
                    0, startDecorationStyle = TagStyle(
                        DimenUtils.pxToDimen(DpConverter.dpToPx(16)),
                        DimenUtils.pxToDimen(DpConverter.dpToPx(16)),
                        R.drawable.c8k
                    )
                ),
                TagItem(4),
                TagItem(2, tagView.context.getString(R.string.unw)),
            )
        )
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
