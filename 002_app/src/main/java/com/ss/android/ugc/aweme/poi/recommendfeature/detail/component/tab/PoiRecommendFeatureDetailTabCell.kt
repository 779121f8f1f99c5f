/*
 * Renders one tab chip, made of a rounded cover image and a name, from a list item that pairs the
 * tab with its selected flag. A tap is forwarded to the click ability that
 * PoiRecommendFeatureDetailTabAssem registers, passing the cell's adapter position. Each time the
 * chip is exposed on screen, a "change_tab" show event is logged with the tab's id.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.tab

import app.ui.AttrResolver
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.FallbackPlaceholder
import app.ui.ImageDecoration
import app.ui.ImageDisplayConfig
import app.ui.ImageFallback
import app.ui.ImageOptions
import app.ui.ImageRequestOptions
import app.ui.ImageResultType
import app.ui.ImageRoundingConfig
import app.ui.ImageScaleType
import app.ui.ImageUrlConverter
import app.ui.PoiRecommendFeatureDetailTabListItem
import app.ui.ViewExposureUtil
import app.ui.ViewUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class PoiRecommendFeatureDetailTabCell : PowerCell<PoiRecommendFeatureDetailTabListItem>() {

    @JvmField
    var coverView: SmartImageView? = null
    @JvmField
    var nameView: TuxTextView? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        val inflater = ViewUtils.layoutInflater(parent.context)
        return ViewUtils.inflate(inflater, R.layout.ecl, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        coverView = itemView.findViewById(R.id.s7x)
        nameView = itemView.findViewById(R.id.s7y)
        // bindingAdapterPosition is negative when the cell is no longer bound, for example during
        // removal, and such taps are dropped.
        ViewUtils.setOnClickListener(View.OnClickListener {
            val position = bindingAdapterPosition
            if (position >= 0) {
                invokeAbility(PoiRecommendFeatureDetailTabClickAbility::class.java) {
                    selectTab(position)
                }
            }
        }, itemView)

        ViewExposureUtil.observe(itemView) {
            // An exposure before any item is bound logs nothing.
            val tab = item ?: return@observe
            PoiEventLogger(
                "change_tab",
                getPageName(),
                getEntranceInfo()
            ).showPoi(tab.item.id).logEvent()
        }
    }

    override fun onBindItemView(u: PoiRecommendFeatureDetailTabListItem) {
        super.onBindItemView(u)
        // The activated state carries the selected flag computed in refreshTabs.
        itemView.isActivated = u.selected
        val cover = u.item.cover
        coverView?.let { coverView ->
            val borderColor = AttrResolver.getColorResId(R.attr.a0q, itemView.context) ?: 0
            // The same 6dp radius rounds both the loaded image and the fallback placeholder, so
            // the two have matching shapes.
            val cornerRadius = DimensionUtils.toFloat(DensityUtils.dp(6))
            val options = ImageOptions().apply {
                this.cornerRadius = cornerRadius
                overlayMode = ImageResultType.BITMAP_ONLY
                this.borderColor = borderColor
                borderWidth = DimensionUtils.toFloat(DensityUtils.dp(0.5))
            }
            val decoration = ImageDecoration(options)
            val requestOptions = ImageRequestOptions(
                "poi_recommend_feature_detail",
                "poi_recommend_feature_detail_tab",
                FallbackPlaceholder(
                    itemView.context,
                    ImageFallback.FALLBACK_26_PX,
                    ImageRoundingConfig(cornerRadius),
                    null
                )
            )
            requestOptions.displayConfig = ImageDisplayConfig()
            val builder = requestOptions.load(ImageUrlConverter.convert(cover))
            val request = builder.request
            request.decoration = decoration
            request.scaleType = ImageScaleType.CENTER_CROP
            builder.into(coverView)
            builder.display()
        }
        // A null name shows as empty text, so a reused cell never keeps the previous tab's label.
        nameView?.text = u.item.name.orEmpty()
    }
}
