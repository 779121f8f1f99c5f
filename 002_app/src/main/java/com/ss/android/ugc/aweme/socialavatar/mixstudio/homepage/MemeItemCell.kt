/*
 * Shows one meme image in a PowerCell list, and tapping the image inserts that meme's item into
 * the input. onCreateItemView creates a padded MemeImageView and stores it. onBindItemView builds
 * an ImageLoader request for the item's imageUri that targets that view, adds a rounded
 * placeholder, submits the request and sets the click handler. The padding comes from 2 passed
 * through DpConverter.dpToPx and DensityUtils.roundPx, and is held lazily or in a field depending
 * on cacheMode.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ViewUtils
import app.ui.DpConverter
import app.ui.DensityUtils
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.MemeControlDelegate
import app.ui.MemeImageView
import app.ui.MemeItemData
import app.ui.ScaleType2
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

/**
 * Meme item cell
 */
class MemeItemCell : PowerCell<MemeItemData>() {

    private var paddingCache: Int? = null
    private var imageView: MemeImageView? = null

    // A negative mode reads the lazy holder; otherwise the value is cached in a field.
    private val cacheMode = FeatureFlags52.globalCacheMode
    private val control: MemeItemControl by MemeControlDelegate(this)
    /**
     * Non-null exactly when cacheMode is negative, which matches the check in padding before its
     * !! dereference.
     */
    private val paddingLazy: LazyValue<Int>? =
        if (cacheMode < 0) LazyFactory.create { DensityUtils.roundPx(DpConverter.dpToPx(2)) } else null

    /**
     * Applied on all four sides, so the image is inset by twice this value in each dimension.
     */
    val padding: Int
        get() {
            if (cacheMode < 0) {
                return paddingLazy!!.value
            }
            var value = paddingCache
            if (value == null) {
                value = DensityUtils.roundPx(DpConverter.dpToPx(2))
                paddingCache = value
            }
            return value
        }

    override fun onBindItemView(itemData: MemeItemData) {
        val request = ImageLoader.load(itemData.data.imageUri).apply {
            into(imageView)
            // RGB_565 stores two bytes per pixel and has no alpha channel, which halves memory
            // compared with ARGB_8888.
            config = Bitmap.Config.RGB_565
            scaleType = ScaleType2.CENTER_CROP
            autoRotate = true
            // The placeholder needs a Context, so it is set only once the view exists. Its color
            // comes from the attribute R.attr.bq, and its corners are rounded by 8 through dpToPx.
            imageView?.let {
                it.context?.let { context ->
                    val builder = GradientDrawableBuilder()
                    builder.colorAttr = R.attr.bq
                    builder.cornerRadius = DpConverter.dpToPx(8)
                    setPlaceholder(builder.build(context))
                }
            }
        }
        // Submitted only after every option above has been set on the request.
        ViewUtils.submitRequest(request)
        imageView?.let {
            // Skipped while imageView is null, that is, before onCreateItemView has run.
            ViewUtils.setImageClick(it) {
                control.insertToInput(itemData)
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val imageView = MemeImageView(parent.context).apply {
            setPadding(padding, padding, padding, padding)
            // adjustViewBounds lets the view resize itself to keep the drawable's aspect ratio.
            adjustViewBounds = true
        }
        this.imageView = imageView
        return imageView
    }
}
