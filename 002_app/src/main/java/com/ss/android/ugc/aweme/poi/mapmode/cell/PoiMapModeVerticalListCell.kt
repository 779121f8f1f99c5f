/*
 * Binds one row of a map-mode POI list: the layout is inflated, child views are looked up once at
 * creation, and each bind either shows the footer block or fills the header image, the secondary
 * card and the distance line from the item's poiCard. Two listeners registered at creation both
 * forward exposure to the card's sendExposeEvent. The header image request runs only when the URL
 * differs from the last one bound, so rebinding the same POI skips reloading. The card width is
 * derived from the screen width minus fixed margins and the image width.
 */
package com.ss.android.ugc.aweme.poi.mapmode.cell

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModePageVM
import helpers.AttrResolver
import helpers.BackgroundBuilder
import helpers.BorderDrawable
import helpers.BorderParams
import helpers.ColorUtils
import helpers.DensityUtils
import helpers.DimensionUtils
import helpers.DrawableUtils
import helpers.ImageConfig
import app.ui.ImageFallback
import app.ui.ImageFeatureFlag
import app.ui.ImageRoundingConfig
import helpers.ImageScene
import helpers.LayoutInflaterUtils
import app.ui.PoiListItem
import helpers.PoiSecondaryCardView
import helpers.PoiUtils
import helpers.ScreenUtils
import helpers.StringUtils
import helpers.TrackParams
import app.ui.TuxIconParams
import helpers.ViewExposureUtil
import helpers.ViewVisibility
import helpers.assemViewModel
import online.lihon.tiktok.R

/**
 * 列表模式
 */
class PoiMapModeVerticalListCell : PowerCell<PoiListItem>() {

    private val pageVM: PoiMapModePageVM by assemViewModel()

    private var headerImage: SmartImageView? = null
    private var headerView: View? = null // 头部
    private var footerView: View? = null // 尾部
    private var cardView: PoiSecondaryCardView? = null // 常规卡片
    private var distanceText: TuxTextView? = null // 距离
    private var exposeView: View? = null // 露出埋点根节点
    /**
     * URL of the last header image handled; null until the first bind, so the first non-footer
     * bind always passes the check, even for an empty URL.
     */
    private var lastHeaderImgUrl: String? = null

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Every lookup is nullable and later uses go through safe calls, so an id missing from the
        // layout just skips that part of binding.
        exposeView = itemView.findViewById(R.id.nhh)
        headerImage = itemView.findViewById(R.id.fes)
        cardView = itemView.findViewById(R.id.dn8)
        distanceText = itemView.findViewById(R.id.g_w)
        headerView = itemView.findViewById(R.id.f5_)
        footerView = itemView.findViewById(R.id.wi6)
        exposeView?.let { view ->
            PoiUtils.setExposeListener(view) {
                cardView?.sendExposeEvent()
            }
        }

        // Fires the card's exposure event each time itemView reports becoming exposed; a false
        // state is ignored.
        ViewExposureUtil.addViewExposureStateListenerChild(itemView) { isExposed ->
            if (isExposed) {
                cardView?.sendExposeEvent()
            }
        }
    }

    override fun onBindItemView(
        item: PoiListItem,
        payloads: MutableList<Any>
    ) {

        // Footer items only toggle the two blocks; the hidden header keeps whatever the previous
        // item bound into it.
        if (item.isFooter) {
            footerView?.let { ViewVisibility.show(it) } // 尾部
            headerView?.let { ViewVisibility.hide(it) }
        } else {

            footerView?.let { ViewVisibility.hide(it) }
            headerView?.let { ViewVisibility.show(it) }

            // With no poiCard the header is shown but none of its contents are rebound.
            item.poiCard?.let { poi ->

                //----------------------图片--------------------------

                val imgUrl = poi.poiHeaderImg ?: ""
                if (imgUrl != lastHeaderImgUrl) {
                    // The URL is cached before the color check, so if the color attribute does not
                    // resolve, no request is made and later binds with the same URL will not
                    // retry.
                    lastHeaderImgUrl = imgUrl

                    val defaultBackgroundColor = AttrResolver.resolveColor(R.attr.a0p, itemView.context)
                    if (defaultBackgroundColor != null) {
                        val request = ImageScene(
                            "poi_map_mode",
                            "poi_map_mode_card_list_img",
                            ImageConfig(
                                itemView.context,
                                ImageFallback.FALLBACK_26_PX,
                                ImageRoundingConfig(DimensionUtils.dp(12)),
                                null
                            )
                        ).load(imgUrl)

                        // With the flag off, the placeholder layers a 42dp pin icon with a 116dp
                        // square background rounded by 12dp, and the resolved color becomes the
                        // background drawable.
                        if (!ImageFeatureFlag.isEnabled()) {
                            val bgColor = ColorDrawable(defaultBackgroundColor)
                            request.options.backgroundDrawable = bgColor
                            val icon: TuxIconDrawable = TuxIconParams().apply {
                                iconRes = R.raw.icon_map_pin_fill
                                tintColorRes = R.attr.ev
                                width = DensityUtils.round(DimensionUtils.dp(42))
                                height = DensityUtils.round(DimensionUtils.dp(42))
                            }.build(itemView.context)
                            val bg = BackgroundBuilder().apply {
                                colorRes = R.attr.a0d
                                cornerRadius = DimensionUtils.dp(12)
                                width = DensityUtils.round(DimensionUtils.dp(116))
                                height = DensityUtils.round(DimensionUtils.dp(116))
                            }.build(itemView.context)
                            val layerDrawable = DrawableUtils.layer(icon, bg)
                            request.placeholder(layerDrawable)
                        }

                        val border = BorderParams().apply {
                            cornerRadius = DimensionUtils.dp(12)
                            val color = AttrResolver.resolveColor(R.attr.a0p, itemView.context) ?: 0
                            // The border color is resolved again with 0 as fallback, then given
                            // alpha 30 and drawn as a 0.5dp overlay with the same 12dp corners.
                            borderColor = ColorUtils.withAlpha(color, 30)
                            borderWidth = DimensionUtils.dp(0.5)
                        }
                        request.options.overlayDrawable = BorderDrawable(border)
                        // The target view is set before display starts the request.
                        request.into(headerImage)
                        request.display()
                    }
                }


                //-------------------------------------------------------
                val widthPx =
                    ScreenUtils.getScreenWidth(itemView.context) - (DensityUtils.round(DimensionUtils.dp(16)) * 2) - DensityUtils.round(
                        DimensionUtils.dp(12)
                    ) - DensityUtils.round(DimensionUtils.dp(116))


                val collectInfo = poi.recommendScore?.collectInfo

                // Width left for the card is screen width minus two 16dp margins, a 12dp gap and
                // the 116dp image; e.g. a 720px screen at density 2 gives 720 − 64 − 24 − 232 =
                // 400px.
                cardView?.let { card ->
                    val collectInfoMap = LinkedHashMap<String, String>()
                    // The parsed entries keep insertion order, and those with empty values are
                    // dropped before building TrackParams.
                    PoiUtils.parseToMap(collectInfo, collectInfoMap)
                    val trackParam = TrackParams(
                        "poi_secondary_map_mode_page",
                        "map_poi_card",
                        collectInfoMap.filterValues { it.isNotEmpty() }
                    )
                    card.bindPoi(
                        poi,
                        true,
                        widthPx,
                        trackParam,
                        poi.poiId?.let {
                            // A null or blank poiId passes null; otherwise it is prefixed, so
                            // "123" becomes "map_vertical_123". The trailing lambda is a no-op.
                            if (it.isBlank()) {
                                null
                            } else {
                                "map_vertical_" + it
                            }
                        },
                        {

                        }
                    )
                }

                // 距离文案
                distanceText?.text = if (StringUtils.hasText(poi.poiDistanceFromCenter)) {
                    // The distance from center is shown when it has text; otherwise the formatted
                    // address, or an empty string when that is null.
                    poi.poiDistanceFromCenter
                } else {
                    poi.formattedAddress ?: ""
                }
            }


        }

    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val layoutInflater = LayoutInflaterUtils.from(parent.context)
        // Inflated without attaching, so the parent only supplies layout params and the list adds
        // the view itself.
        return LayoutInflaterUtils.inflate(layoutInflater, R.layout.ean, parent, false)
    }
}
