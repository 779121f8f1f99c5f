/*
 * Shows a self-operated shop header from SpotlightVO's selfOperatedSloganInfo: logo, name, slogan
 * text, text and arrow colors, and a background. The background is either an image or a solid
 * color. Light or dark variants are chosen by DarkModeDetector. The header and background views
 * are looked up in the container once and then kept in fields. processColor turns server color
 * strings into ARGB ints and yields null on bad input, and each color step skips its change when
 * it gets null.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.spotlight

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.common.model.CommonColor
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import common.AttrResolver
import common.BackgroundBuilder
import common.CellViewFactory
import common.CornerRadiusParams
import common.DarkModeDetector
import common.DimensionUtils
import common.ErrorLogger
import common.ImageLoaderUrlHelper
import common.LazyFactory
import app.ui.ShopHeaderView
import common.StringUtils
import common.TrackNode
import common.TrackNodeBinder
import common.UrlListUtils
import common.ViewUtils
import online.lihon.tiktok.R

class SpotlightVH(origin: View?, parent: ViewGroup) : AbsFullSpanVH(
    origin ?: CellViewFactory.inflate(parent.context, R.layout.az7, parent, false)
) {
    /**
     * Cached by findShopProfileView after the first lookup.
     */
    var shopProfileView: ShopHeaderView? = null
    /**
     * Assigned on the first background load. Because of `also`, a null lookup result is stored
     * too, and the lookup is retried on the next bind.
     */
    var backgroundImageView: SmartImageView? = null
    /**
     * Yields the bound item's slogan info only when itemVO is a SpotlightVO, and null otherwise.
     */
    val lazyState = LazyFactory.create {
        (itemVO as? SpotlightVO)?.selfOperatedSloganInfo
    }

    /**
     * The whole bind is skipped when selfOperatedSloganInfo is null, so views keep whatever state
     * they had before.
     */
    override fun onBind(item: Any) {
        (item as SpotlightVO).selfOperatedSloganInfo?.let { sloganInfo ->
            findShopProfileView().apply {
                val imageUrl = sloganInfo.logoImage
                val nameText = sloganInfo.title?.text ?: ""
                val infoText = sloganInfo.text?.text ?: ""
                val loader = ImageLoaderUrlHelper.request(imageUrl)
                // The caller id includes the URL's hash code, or 0 when there is no logo URL.
                loader.setCallerId("SimpleShopProfileView ${imageUrl?.hashCode() ?: 0}")
                loader.setTargetView(shopImageFromXml)
                ViewUtils.load(loader)
                shopNameFromXml.text = nameText

                // The slogan row and text are made visible only when infoText has text. They are
                // not hidden here when it is empty.
                if (StringUtils.hasText(infoText)) {
                    ViewUtils.setVisibility(
                        if (StringUtils.hasText(infoText)) View.VISIBLE else View.GONE,
                        llSimpleDetailFromXml
                    )
                    ViewUtils.setVisibility(View.VISIBLE, textSloganFromXml)
                    textSloganFromXml.text = infoText
                }
            }

            findShopProfileView().apply {
                shopNameFromXml.setTuxFont(33)
                applyTextColor(shopNameFromXml, sloganInfo.title?.textRawColor)
                applyTextColor(textSloganFromXml, sloganInfo.text?.textRawColor)
                textSloganFromXml.setTuxFont(71)

                // Rounds the logo's corners to 6dp converted to pixels.
                shopImageFromXml.hierarchy.setRoundingParams(
                    CornerRadiusParams.fromCornersRadius(DimensionUtils.dpToPx(6f))
                )
            }

            val isDarkMode = DarkModeDetector.isDarkMode(itemView.context, null)
            // Light icon urls are checked first, dark ones only as a fallback
            val backgroundImage = sloganInfo.backgroundImage?.icon?.urls
                ?: sloganInfo.backgroundImage?.iconDark?.urls
            val isValidImage = backgroundImage != null && UrlListUtils.isValid(backgroundImage)

            if (isValidImage) {
                val selectedImage = if (isDarkMode) {
                    sloganInfo.backgroundImage?.iconDark
                } else {
                    sloganInfo.backgroundImage?.icon
                }
                val imageLoader = ImageLoaderUrlHelper.request(selectedImage)
                imageLoader.setPlaceholder(AttrResolver.resolveDrawable(R.attr.w8, itemView.context))
                imageLoader.setTargetView(
                    backgroundImageView ?: containerViewOrNull?.findViewById<SmartImageView>(
                        R.id.vs8
                    ).also {
                        backgroundImageView = it
                    }
                )
                ViewUtils.load(imageLoader)
            } else {
                // Used when there is no valid background image. The color for the current mode is
                // parsed, and an unparseable or missing color loads nothing.
                sloganInfo.backgroundColor
                    ?.run { processColor(if (isDarkMode) darkColor else color) }
                    ?.let {
                        // The same drawable serves as placeholder and error image for a request
                        // with no URL, so the solid color is what ends up displayed.
                        val drawable = BackgroundBuilder().also { builder -> builder.color = it }.build(itemView.context)
                        val imageLoader = ImageLoaderUrlHelper.request(null)
                        imageLoader.setPlaceholder(drawable)
                        imageLoader.setErrorImage(drawable)
                        imageLoader.setTargetView(
                            backgroundImageView ?: containerViewOrNull?.findViewById<SmartImageView>(
                                R.id.vs8
                            ).also {
                                backgroundImageView = it
                            }
                        )
                        ViewUtils.load(imageLoader)
                    }
            }

            val arrowColor = if (DarkModeDetector.isDarkMode(itemView.context, null)) {
                sloganInfo.arrowColor?.darkColor
            } else {
                sloganInfo.arrowColor?.color
            }
            // The arrow keeps its existing tint when the color is missing or invalid.
            processColor(arrowColor)?.let {
                findShopProfileView().shopArrowViewFromXml.setTintColor(it)
            }

            // Binds an empty click action and a TrackNode with empty callbacks to the header.
            ViewUtils.bindClickListener({ }, findShopProfileView())
            TrackNodeBinder.bind(findShopProfileView(), TrackNode(), { }, { })
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Returns the cached header or looks it up by vs7 and caches it. It throws a
     * NullPointerException when the container is null or has no such view.
     */
    fun findShopProfileView(): ShopHeaderView {
        return (shopProfileView ?: containerViewOrNull?.findViewById<ShopHeaderView>(R.id.vs7).also {
            shopProfileView = it
        })!!
    }

    /**
     * A missing leading '#' is added: "FF3366" becomes "#FF3366", while "#FF3366" passes through
     * unchanged. Null, empty, or unrecognized strings make parseColor throw, and that is logged
     * and returned as null.
     */
    fun processColor(color: String?): Int? {
        return try {
            // Colors may arrive without the leading '#'
            val rawColor = Color.parseColor(
                if (!color.isNullOrEmpty() && color[0] != '#') {
                    "#$color"
                } else {
                    color
                }
            )
            rawColor
        } catch (e: Exception) {
            ErrorLogger.logError(e, "SpotlightVH processColor error")
            null
        }
    }

    /**
     * Does nothing for a null CommonColor or an unparseable color, so the view keeps its current
     * text color.
     */
    fun applyTextColor(view: TuxTextView, commonColor: CommonColor?) {
        commonColor ?: return
        processColor(
            if (DarkModeDetector.isDarkMode(itemView.context, null)) {
                commonColor.darkColor
            } else {
                commonColor.color
            }
        )?.let {
            view.setTextColor(it)
        }
    }
}
