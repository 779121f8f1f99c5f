/*
 * Binds one coupon guide row. It picks a color attribute from the highlight flag, resolves an
 * optional icon from the item's resource token and shows the action title only when an icon was
 * found. It then tints the icon and sets the title text and color. When context is null, no color
 * or icon is resolved: the action title is hidden and neither tint nor text color is changed.
 */
package com.ss.android.ugc.aweme.poi.osp.component

import android.view.View
import app.ui.AttrResolver
import app.ui.CellViewBindingDelegate
import app.ui.IconResolver
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.poi.osp.repo.model.CouponGuildCellData
import com.ss.android.ugc.tiktok.poi.databinding.PoiOrderSubmitCouponGuildeSubitemBinding
import online.lihon.tiktok.R

class PoiOrderSubmitCouponGuideCell : PowerCell<CouponGuildCellData>() {
    val binding: PoiOrderSubmitCouponGuildeSubitemBinding by CellViewBindingDelegate {
        PoiOrderSubmitCouponGuildeSubitemBinding.bind(itemView)
    }

    override fun getLayoutId(): Int = R.layout.eax

    override fun onBindItemView(item: CouponGuildCellData) {
        super.onBindItemView(item)
        val context = context
        val color = context?.let {
            AttrResolver.resolveColor(
                if (item.highlight == true) {
                    R.attr.a2l
                } else {
                    R.attr.a2a
                },
                it
            )
        }
        // An icon is resolved only when both the token and the context are present.
        val iconRes = item.iconResToken?.let { resToken ->
            context?.let { IconResolver.resolve(it, resToken) }
        }
        // INVISIBLE rather than GONE keeps the action title's space in the row layout.
        ViewUtils.setVisibility(if (iconRes == null) View.INVISIBLE else View.VISIBLE, binding.tvActionTitle)
        iconRes?.let {
            binding.tvActionTitle.setIconRes(it.iconRes)
        }

        // The icon's own tint wins over the highlight color
        (iconRes?.tintColor ?: color)?.let {
            binding.tvActionTitle.setTintColor(it)
        }

        binding.tvTitle.text = item.content

        // When color is null the text color is not reset, so a reused cell keeps whatever color it
        // was given before.
        color?.let {
            binding.tvTitle.setTextColor(it)
        }
    }
}
