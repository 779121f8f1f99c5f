/*
 * Builds the studio's loading page: a full-width frame of fixed 465 dp height with a themed
 * background and a 36 dp loading indicator in its centre. The indicator animates only while the
 * page is visible. The base class decides visibility from the view model's page stack and calls
 * onPageShow and onPagePause.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.framework

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.AttrResolver
import app.ui.CaptionLoadingPanel
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.LazyOptimization
import app.ui.PageType
import app.ui.ViewUtils

class MixStudioLoadingPageAssem : MixStudioPageAssem() {

    /**
     * Pixel size cached on first use when lazyMode is not negative, so the conversion runs once
     * per instance.
     */
    var cachedIndicatorSize: Int? = null

    /**
     * Same single-computation cache for the root height, used only when lazyMode is not negative.
     */
    var cachedHeight: Int? = null

    /**
     * Null until onCreateView builds it, so show and pause calls made before then do nothing.
     */
    var loadingView: CaptionLoadingPanel? = null

    val lazyMode: Int = LazyOptimization.mode

    val heightLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy {
            DimensionUtils.toPx(DensityUtils.dp(465))
        } else null

    val indicatorSizeLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy {
            DimensionUtils.toPx(DensityUtils.dp(36))
        } else null

    override val pageType: PageType = PageType.LOADING

    override fun onCreateView() {
        // Without a context, no view is built and creation is left to the base class.
        val lvContext = getSupervisor().LLJJJJ ?: return super.onCreateView()
        val rootView = FrameLayout(lvContext)
        val height = if (lazyMode < 0) {
            heightLazy!!.value
        } else {
            cachedHeight ?: DimensionUtils.toPx(DensityUtils.dp(465)).also { cachedHeight = it }
        }
        ViewUtils.setLayoutParams(
            rootView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        )
        AttrResolver.getColor(online.lihon.tiktok.R.attr.a25, lvContext)?.let { rootView.setBackgroundColor(it) }

        bs(rootView)

        // The indicator is square, with both sides taken from getIndicatorSize, and is centred in
        // the root frame.
        loadingView = CaptionLoadingPanel(lvContext, null, 6).also { panel ->
            rootView.addView(
                panel, FrameLayout.LayoutParams(
                    getIndicatorSize(),
                    getIndicatorSize(),
                    Gravity.CENTER
                )
            )
        }
        super.onCreateView()
    }

    override fun onPageShow() {
        loadingView?.start()
    }

    override fun onPagePause() {
        loadingView?.stop()
    }

    /**
     * Uses the same two caching paths as the height: a lazy delegate when lazyMode is negative,
     * otherwise the cachedIndicatorSize field.
     */
    fun getIndicatorSize(): Int {
        if (lazyMode < 0) {
            return indicatorSizeLazy!!.value
        }
        return cachedIndicatorSize ?: DimensionUtils.toPx(DensityUtils.dp(36)).also { cachedIndicatorSize = it }
    }

    override fun ur(): Int = 0
}
