/*
 * Builds a template cover card from the dynamic config map. It first sizes the content view from
 * dp values in the map. It then either shows the skeleton placeholder or binds the cover image.
 * The skeleton path is taken only when is_loading is true and the skeleton setting is enabled. In
 * every other case bindCoverImage runs at once, hides the placeholder and reads the scale type,
 * image URL and corner radius from the same map.
 */
package com.ss.android.ugc.aweme.template.assem

import android.view.View
import android.view.ViewGroup
import app.ui.CornerRadiusParams
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ImageLoader
import app.ui.ScaleType2
import app.ui.SkeletonLoadingSetting
import app.ui.SkeletonView
import app.ui.ViewUtils
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.skeleton.TuxSkeletonLayout
import online.lihon.tiktok.R

open class TemplateCoverAssem : DynamicAssem() {
    private var skeletonLayout: TuxSkeletonLayout? = null
    private var loadingView: SkeletonView? = null

    override fun getLayoutId(): Int = R.layout.g2a

    override fun onViewCreated(view: View) {
        initAssemView()
        loadingView = view.findViewById(R.id.bos)
        skeletonLayout = view.findViewById(R.id.uui)
        // Only Int values count for the size keys, so a missing entry or one of another type
        // leaves that dimension as the layout defined it.
        val config = config.ext
        val contentView = contentView
        val layoutParams = contentView.layoutParams as ViewGroup.LayoutParams
        (config["width_dp"] as? Int)?.let {
            layoutParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(it))
        }
        (config["height_dp"] as? Int)?.let {
            layoutParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(it))
        }
        ViewUtils.setLayoutParams(contentView, layoutParams)
        // Comparing with true means only a Boolean true counts, and a missing key or any other
        // value goes straight to the image.
        if (config["is_loading"] == true) {
            if (SkeletonLoadingSetting.isEnabled()) {
                loadingView?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
                skeletonLayout?.setLoading(true)
            } else {
                bindCoverImage()
            }

        } else {
            bindCoverImage()
        }
    }

    private fun bindCoverImage() {
        loadingView?.let { ViewUtils.setVisibility(it, View.GONE) }
        skeletonLayout?.setLoading(false)
        // Any exception is swallowed, such as ScaleType2.valueOf rejecting an unknown name, and
        // the steps after it are then not applied. The return below leaves bindCoverImage when the
        // cover view is missing.
        runCatching {
            val contentView = contentView
            val cover = contentView.findViewById<View>(R.id.blf) as? SmartImageView ?: return
            val config = config.ext
            (config["scale_type"] as? String)?.let {
                cover.setActualImageScaleType(ScaleType2.valueOf(it))
            }
            (config["img_url"] as? String)?.let {
                cover.bind(ImageLoader.load(it).build())
            }
            ( config["rounded_corner_radius"] as? Int)?.let {
                val hierarchy = cover.hierarchy
                val params = CornerRadiusParams()
                params.setCornerRadius(DpConverter.dpToPx(it))
                hierarchy.applyCornerParams(params)
            }
        }
    }
}
