/*
 * Renders one point-of-interest card as a cell in a vertical list. Child views are looked up once
 * when the view is created, and the click handler and layout-direction strategy are attached at
 * the same time. Each bind then fills those views from the item's card. Binding first calls
 * resetItem to clear state left by the previously bound item, since the cell is reused. It then
 * loads the header image, picks one of three score layouts, hands hotel and other cards to
 * different detail binders along with the width left for text, and finally sets the distance or
 * address line.
 */
package com.ss.android.ugc.aweme.poi.detail.ymal.vertical

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.AttrResolver
import app.ui.DiggCountFormatter
import app.ui.ErrorCategory
import app.ui.ErrorReporter
import app.ui.GradientDrawableBuilder
import app.ui.ImageBorder
import app.ui.ImageBorderConfig
import app.ui.ImageLoadRequest
import app.ui.ImageTrackParams
import app.ui.PoiCategory
import app.ui.PoiDetailParams
import app.ui.PoiPageContexts
import app.ui.PoiYmalVerticalListItem
import app.ui.ScreenUtils
import app.ui.TuxIconParams
import app.ui.ViewInflater
import app.ui.YmalDetailViews
import app.ui.click
import app.ui.dp
import app.ui.hide
import app.ui.hostFragmentOf
import app.ui.isNotNullOrEmpty
import app.ui.isRtlLayout
import app.ui.layerOf
import app.ui.layoutDirectionLazy
import app.ui.show
import app.ui.updatePaddingIfLayoutDirectionResolved
import app.ui.withAlpha
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.localservice.experiment.SlashComponentUIPreloadExp
import kotlin.math.roundToInt
import online.lihon.tiktok.R

/**
 * cell for limited ymal
 */
class VerticalYmalCell : PowerCell<PoiYmalVerticalListItem>() {
    /**
     * These views are looked up once in onItemViewCreated and stay null until then, so every use
     * goes through a safe call.
     */
    private var clickableView: View? = null
    private var detailView: YmalDetailViews? = null
    private var scoreText: TuxTextView? = null
    private var poiImage: SmartImageView? = null
    private var footerView: View? = null

    /**
     * Set at the start of each bind; the click listener reads it when the click happens, so a
     * click acts on the card bound at that moment.
     */
    private var poiItem: PoiYmalVerticalListItem? = null
    /**
     * Null when no host fragment is found or its holder has no value; the click listener then does
     * nothing.
     */
    private var fragmentCell: PoiDetailParams? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        // Both branches inflate the same layout, and the experiment scope only selects which
        // inflater is used. The LayoutInflater path passes false so the view gets the parent's
        // layout params without being attached here.
        return if (SlashComponentUIPreloadExp.scopeEnable("poi_vertical_limited_ymal")) {
            ViewInflater.inflate(parent.context, R.layout.e72, parent)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.e72, parent, false)
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        clickableView = itemView.findViewById(R.id.nhh)
        poiImage = itemView.findViewById(R.id.fes)
        detailView = itemView.findViewById(R.id.dn8)
        scoreText = itemView.findViewById(R.id.g_w)
        footerView = itemView.findViewById(R.id.f5_)
        clickableView?.click {
            // Nothing happens when the card or its poi id is null. A missing rank id or tracker
            // info is passed as an empty string.
            poiItem?.card?.poiId?.let { id ->
                fragmentCell?.selectPoiStruct(
                    null, MapPoiEntrySceneEnum.CONTENT_NEARBY,
                    id, poiItem?.card?.pageRankId ?: "",
                    null, poiItem?.card?.trackerInfo ?: "", "", poiItem?.card?.poiTypeLevel1
                )
            }
        }

        // 从所在 Fragment 取 POI 详情参数
        val fragment: Fragment? = hostFragmentOf(parent)
        // Resolved once when the view is created, not on every bind.
        fragmentCell = fragment?.let { PoiPageContexts.of(it) }?.detailParamsHolder()?.value as PoiDetailParams?

        itemView.layoutDirectionLazy {
            // The callback's flag picks MIRROR when true and AVOID_MIRROR otherwise. The detail
            // views, image and score text all get the same strategy, so they flip together.
            val rtlStrategy = if (it) {
                AsyncLayoutInflateRtlStrategy.MIRROR.strategy
            } else {
                AsyncLayoutInflateRtlStrategy.AVOID_MIRROR.strategy
            }

            detailView?.rtlStrategy = rtlStrategy
            poiImage?.let { image ->
                image.setRtlStrategy(rtlStrategy)

                // The scene and tag are the same strings passed to ImageLoadRequest in
                // onBindItemView.
                image.scene = "poi_detail"
                image.bizTag = "poi_vertical_ymal_img"
                image.alwaysDrawableCallback = true
                image.alwaysDrawableCallback = true
                image.throttleReuse = true
            }
            scoreText?.setRtlStrategy(rtlStrategy)
        }
    }

    override fun onBindItemView(item: PoiYmalVerticalListItem, payloads: MutableList<Any>) {
        // Stored before the reset and the rest of binding, so clicks target the new item even if
        // binding later fails.
        poiItem = item
        resetItem()
        item.card?.run {
            poiImage?.let { image ->
                AttrResolver.resolveColor(R.attr.a0p, itemView.context)?.let { placeholderColor ->
                    // 占位色；加载失败时显示圆角底色上的图钉图标；外加半透明描边
                    val request = ImageLoadRequest("poi_detail", "poi_vertical_ymal_img", null)
                    // Uses the cell's own item property rather than poiItem, with an empty string
                    // when no poi id is present.
                    request.trackParams = ImageTrackParams(this@VerticalYmalCell.item?.card?.poiId ?: "")
                    // A null header URL is passed as an empty string rather than skipping the
                    // load.
                    val builder = request.load(this.poiHeaderImg ?: "")
                    builder.options.placeholder = ColorDrawable(placeholderColor)
                    val iconParams = TuxIconParams()
                    iconParams.iconRes = R.raw.icon_map_pin_fill
                    iconParams.tintColorAttr = R.attr.ev
                    iconParams.width = 42.dp.roundToInt()
                    iconParams.height = 42.dp.roundToInt()
                    val pinIcon: TuxIconDrawable = iconParams.build(itemView.context)
                    val backgroundBuilder = GradientDrawableBuilder()
                    backgroundBuilder.colorAttr = R.attr.a0d
                    backgroundBuilder.cornerRadius = 8.dp
                    // The 116 dp size matches the image width subtracted in reuseToViewSpace.
                    backgroundBuilder.width = 116.dp.roundToInt()
                    backgroundBuilder.height = 116.dp.roundToInt()
                    val errorDrawable: LayerDrawable = layerOf(pinIcon, backgroundBuilder.build(itemView.context))
                    builder.options.setErrorDrawable(errorDrawable)
                    val borderConfig = ImageBorderConfig()
                    borderConfig.cornerRadius = 8.dp
                    // Uses the same color attribute as the placeholder, with alpha value 30
                    // applied through withAlpha; 0 is the fallback if the attribute fails to
                    // resolve.
                    val borderColor = withAlpha(AttrResolver.resolveColor(R.attr.a0p, itemView.context) ?: 0, 30)
                    val borderWidth = 0.5.dp
                    borderConfig.borderColor = borderColor
                    borderConfig.borderWidth = borderWidth
                    builder.options.border = ImageBorder(borderConfig)
                    // The target is set before display starts the load.
                    builder.into(image)
                    builder.display()
                }
            }
            // Width left for text is the screen width minus 16 + 16 + 10 dp of spacing and the 116
            // dp image, each rounded separately. For example, a 720 px screen at density 2 gives
            // 720 - 32 - 32 - 20 - 232 = 404 px.
            val reuseToViewSpace = ScreenUtils.getScreenWidth(itemView.context) - 16.dp.roundToInt() -
                16.dp.roundToInt() - 10.dp.roundToInt() - 116.dp.roundToInt()
            detailView?.let { views ->
                try {
                    views.nameText?.text = this.poiName ?: ""
                    // A score is only shown when both score and count are present. Otherwise
                    // display text is shown if there is any, and if not, the icon, rating and text
                    // are all hidden.
                    if (this.reviewScore != null && this.reviewCount != null) {
                        // The rating bar parses the score with the protector, while the text
                        // parses it again and falls back to 0.0 on unparseable input.
                        views.ratingView?.value = CastFloatProtector.parseFloat(this.reviewScore).toFloat()
                        val score = this.reviewScore?.toDoubleOrNull() ?: 0.0
                        val scoreStr = DiggCountFormatter.formatScore(score, null)
                        var countLong = 0L
                        val count = this.reviewCount?.let {
                            countLong = CastLongProtector.parseLong(it)
                            // When the count is zero or negative, the count string is empty and
                            // the text ends in empty parentheses.
                            if (countLong > 0) DiggCountFormatter.formatDiggCounts(countLong) else ""
                        } ?: ""

                        // In a right-to-left layout with at least 10000 reviews, the count goes
                        // first, as "(count) score". Below 10000 the score stays first even in
                        // right-to-left layouts.
                        if (isRtlLayout() && countLong >= 10000)
                            views.scoreText?.text = "($count) $scoreStr"
                        else
                            views.scoreText?.text = "$scoreStr ($count)"
                        // A 4 dp start padding separates the text from the rating bar; the
                        // display-text branch resets the padding to zero because no rating bar is
                        // shown.
                        views.scoreText?.updatePaddingIfLayoutDirectionResolved(4.dp.roundToInt(), 0, 0, 0)
                        views.imageView.show()
                        views.ratingView.show()
                        views.scoreText.show()
                    } else if (this.poiDisplay.isNotNullOrEmpty()) {
                        views.scoreText?.text = this.poiDisplay
                        views.scoreText?.updatePaddingIfLayoutDirectionResolved(0, 0, 0, 0)
                        views.imageView.show()
                        views.scoreText.show()
                        views.ratingView.hide()
                    } else {
                        views.imageView.hide()
                        views.ratingView.hide()
                        views.scoreText.hide()
                    }

                    // Hotel cards and all other categories are laid out by different binders, and
                    // both receive the same available width.
                    if (this.keyCategory == PoiCategory.HOTEL.category) {
                        views.bindHotelPoi(this, reuseToViewSpace)
                    } else {
                        views.bindCommonPoi(this, reuseToViewSpace)
                    }
                } catch (e: Exception) {
                    ErrorReporter.reportError(ErrorCategory.YMAL_ERR, e)
                }
            }

            // 有距中心点的距离时显示距离，否则显示地址
            scoreText?.text = when {
                // An empty distance falls through to the address, and a non-null address is shown
                // even when it is empty.
                this.poiDistanceFromCenter.isNotNullOrEmpty() -> this.poiDistanceFromCenter
                this.formattedAddress != null -> this.formattedAddress
                else -> ""
            }
        }
    }
    
    /**
     * Clears only the detail views and shows the footer again. The image and the distance or
     * address line are not cleared here and depend on the bind overwriting them.
     */
    private fun resetItem() {
        detailView?.let { views ->
            views.nameText?.text = ""
            views.imageView?.hide()
            views.ratingView?.value = 0f
            views.scoreText?.text = ""
            // Both containers lose their child views, so nothing from the previously bound item
            // remains in them.
            views.footerView?.removeAllViews()
            views.fragmentCell?.removeAllViews()
        }
        footerView?.show()
    }
}
