/*
 * Builds the mix studio home error page in code: a fixed-height panel with a close icon in the
 * top-end corner and a centered status view showing an icon, a title and a subtitle.
 * onCreateContent does all of the construction and needs the supervisor's context; without one it
 * only defers to the parent. Every size comes from a dp value passed through DpConverter.dpToPx
 * and DensityUtils.roundPx. Sizes are read from lazy holders when cacheMode is negative, and
 * otherwise computed once into the matching Cache field. The close icon calls onBackPressed, and
 * pausing clears the selection held by the base view model's status repository.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.AttrResolver
import app.ui.DensityUtils
import app.ui.DrawableBuilder
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PageType
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioPageAssem
import online.lihon.tiktok.R

/**
 * Mix studio home error page
 */
class MixStudioHomeErrorPageAssem() : MixStudioPageAssem() {
    /**
     * Per-dimension caches for the non-negative cacheMode path. Each stays null until its getter
     * first runs; after that the getter returns the stored pixel value.
     */
    private var rootPaddingBottomCache: Int? = null
    private var closeIconSizeCache: Int? = null
    private var contentPaddingTopCache: Int? = null
    private var closeIconMarginEndCache: Int? = null
    private var contentPaddingBottomCache: Int? = null
    private var closeIconTopMarginCache: Int? = null
    private var layoutHeightCache: Int? = null

    // A negative mode reads the lazy holders; otherwise values are cached in fields.
    private val cacheMode = FeatureFlags52.globalCacheMode
    /**
     * Each holder is created only when cacheMode is negative and is null otherwise. The getters
     * test the same cacheMode, so their !! never meets a null holder.
     */
    private val layoutHeightLazy: LazyValue<Int>? =
        if (cacheMode < 0) LazyFactory.create { DensityUtils.roundPx(DpConverter.dpToPx(465)) } else null
    private val rootPaddingBottomLazy: LazyValue<Int>? =
        if (cacheMode < 0) LazyFactory.create { DensityUtils.roundPx(DpConverter.dpToPx(93)) } else null
    private val closeIconSizeLazy: LazyValue<Int>? =
        if (cacheMode < 0) LazyFactory.create { DensityUtils.roundPx(DpConverter.dpToPx(24)) } else null
    private val closeIconTopMarginLazy: LazyValue<Int>? =
        if (cacheMode < 0) LazyFactory.create { DensityUtils.roundPx(DpConverter.dpToPx(14)) } else null
    private val closeIconMarginEndLazy: LazyValue<Int>? =
        if (cacheMode < 0) LazyFactory.create { DensityUtils.roundPx(DpConverter.dpToPx(18)) } else null
    private val contentPaddingBottomLazy: LazyValue<Int>? =
        if (cacheMode < 0) LazyFactory.create { DensityUtils.roundPx(DpConverter.dpToPx(96)) } else null
    private val contentPaddingTopLazy: LazyValue<Int>? =
        if (cacheMode < 0) LazyFactory.create { DensityUtils.roundPx(DpConverter.dpToPx(130)) } else null

    /**
     * Root panel height, computed from 465. It is used as the explicit height in the root's layout
     * params instead of filling the parent.
     */
    private val layoutHeight: Int
        get() {
            if (cacheMode < 0) {
                return layoutHeightLazy!!.value
            }
            var value = layoutHeightCache
            if (value == null) {
                value = DensityUtils.roundPx(DpConverter.dpToPx(465))
                layoutHeightCache = value
            }
            return value
        }

    /**
     * Bottom padding of 93 on the root, which shrinks the area in which the match-parent status
     * view is laid out.
     */
    private val rootPaddingBottom: Int
        get() {
            if (cacheMode < 0) {
                return rootPaddingBottomLazy!!.value
            }
            var value = rootPaddingBottomCache
            if (value == null) {
                value = DensityUtils.roundPx(DpConverter.dpToPx(93))
                rootPaddingBottomCache = value
            }
            return value
        }

    /**
     * Used both for the icon's drawn width and height and for its layout params, so the view's box
     * matches the glyph size.
     */
    val closeIconSize: Int
        get() {
            if (cacheMode < 0) {
                return closeIconSizeLazy!!.value
            }
            var value = closeIconSizeCache
            if (value == null) {
                value = DensityUtils.roundPx(DpConverter.dpToPx(24))
                closeIconSizeCache = value
            }
            return value
        }

    /**
     * The top margin of 14 and the end margin of 18 set the icon inward from the top-end corner.
     */
    private val closeIconTopMargin: Int
        get() {
            if (cacheMode < 0) {
                return closeIconTopMarginLazy!!.value
            }
            var value = closeIconTopMarginCache
            if (value == null) {
                value = DensityUtils.roundPx(DpConverter.dpToPx(14))
                closeIconTopMarginCache = value
            }
            return value
        }

    private val closeIconMarginEnd: Int
        get() {
            if (cacheMode < 0) {
                return closeIconMarginEndLazy!!.value
            }
            var value = closeIconMarginEndCache
            if (value == null) {
                value = DensityUtils.roundPx(DpConverter.dpToPx(18))
                closeIconMarginEndCache = value
            }
            return value
        }

    /**
     * Passed into the StatusModel rather than set on a view, so StatusView decides how the padding
     * is applied.
     */
    private val contentPaddingTop: Int
        get() {
            if (cacheMode < 0) {
                return contentPaddingTopLazy!!.value
            }
            var value = contentPaddingTopCache
            if (value == null) {
                value = DensityUtils.roundPx(DpConverter.dpToPx(130))
                contentPaddingTopCache = value
            }
            return value
        }

    private val contentPaddingBottom: Int
        get() {
            if (cacheMode < 0) {
                return contentPaddingBottomLazy!!.value
            }
            var value = contentPaddingBottomCache
            if (value == null) {
                value = DensityUtils.roundPx(DpConverter.dpToPx(96))
                contentPaddingBottomCache = value
            }
            return value
        }

    /**
     * Reports HOME_ERROR as this page's type.
     */
    override fun getPageType(): PageType {
        return PageType.HOME_ERROR
    }

    override fun onCreateContent() {
        val context = supervisor.context
        // No views can be built without a context, so the parent's onCreateContent runs alone and
        // the page stays empty.
        if (context == null) {
            super.onCreateContent()
            return
        }
        val rootView = FrameLayout(context).apply {
            ViewUtils.applyLayoutParams(
                this,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    layoutHeight
                )
            )
            // The background is set only when the attribute R.attr.a25 resolves to a color;
            // otherwise the frame keeps its default background.
            AttrResolver.resolveColor(R.attr.a25, context)?.let { setBackgroundColor(it) }
            setPadding(0, 0, 0, rootPaddingBottom)
        }
        // The root is attached first, and the children are then added to rootView directly.
        attachView(rootView)

        val closeIcon = TuxIconView(context).apply {
            setIconRes(R.raw.icon_x_mark_small)
            setIconWidth(closeIconSize)
            setIconHeight(closeIconSize)
            setTintColorRes(R.attr.a2a)
            // Tapping the close icon runs this page's onBackPressed.
            ViewUtils.setIconClick(this) { onBackPressed() }
        }
        // A square box of closeIconSize anchored with TOP or END gravity. END gravity and
        // setMarginEnd both follow the layout direction, so the icon moves to the left corner in
        // right-to-left layouts.
        val closeLp = FrameLayout.LayoutParams(
            closeIconSize,
            closeIconSize,
            Gravity.TOP or Gravity.END
        )
        closeLp.setMarginEnd(closeIconMarginEnd)
        closeLp.topMargin = closeIconTopMargin

        rootView.addView(closeIcon, closeLp)

        val statusView = StatusView(
            context
        ).apply {
            setStatus(
                StatusModel().apply {
                    // statusType, the drawable R.drawable.ns and the two string ids choose what is
                    // shown. The top and bottom padding come from this class's getters.
                    statusType = 2
                    icon = DrawableBuilder().apply {
                        resId = R.drawable.ns
                    }.build(context)
                    title = context.getString(2131836755)
                    subtitle = context.getString(2131836754)
                    paddingTop = contentPaddingTop
                    paddingBottom = contentPaddingBottom
                }
            )
        }
        // Added after the close icon, so it comes later in the FrameLayout's child order and is
        // drawn over the same area.
        rootView.addView(
            statusView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )

        // The parent's onCreateContent runs only after the whole view tree has been attached and
        // filled.
        super.onCreateContent()
    }

    /**
     * Zero, because no layout resource is inflated; onCreateContent builds the views itself.
     */
    override fun getLayoutRes(): Int {
        return 0
    }

    /**
     * Clears the status repository's selection when the page pauses; if baseVM has no repository,
     * nothing happens.
     */
    override fun onPagePause() {
        baseVM.statusRepository?.clearSelection()
    }
}
