/*
 * Sizes a transparent top view and hands it to the component host as its header view. onBind
 * stores the module, resolves the host once, computes the height and registers the view. The
 * height is recomputed on each layout change of the view and on each update of the header layout
 * view model. The result is scaled by the host's scroll offset and clamped at zero.
 * onBeforeDestroy removes the layout listener, clears the header view and detaches from the host,
 * in that order.
 */
package com.ss.android.ugc.aweme.slash.common.component.transparent

import android.view.View
import com.ss.android.ugc.aweme.slash.component.BaseSlashReusedComponent
import common.AssemLazyConfig
import common.AssemScopes
import common.AssemViewModelFactory
import common.AssemViewModelProvider
import common.DefaultKeyProvider
import common.DensityUtils
import common.DimensionUtils
import common.FragmentFinder
import common.ModelSelector
import common.ModelValueSelector
import common.SlashComponentHost
import common.StringChecks
import common.SubscribeConfigs
import common.TopInsetUtils
import common.TopView
import common.TransparentHostListener
import online.lihon.tiktok.R

// The constructor argument is ignored; the header mode is always 0.
class TransparentAssem(mode: Int = 0) : BaseSlashReusedComponent<TransparentModule>() {

    /**
     * The host is resolved on the first bind and set back to null in onBeforeDestroy, so a later
     * bind resolves it again and re-adds the listener.
     */
    private var componentHost: SlashComponentHost? = null
    /**
     * Stays null until onBind, so updateViewHeight does nothing when called earlier.
     */
    private var module: TransparentModule? = null
    private var topView: TopView? = null
    private val headerMode = 0

    override fun getLayoutId(): Int {
        return R.layout.ff5
    }

    override fun onViewCreated(itemView: View) {
        super.onViewCreated(itemView)
        topView = itemView.findViewById<TopView>(R.id.zrn)
        topView?.addOnLayoutChangeListener(layoutListener)
        val model = slashHeaderLayoutVm
        // Recomputes the height whenever the header layout view model changes, with subscription
        // behavior chosen by its reused-scene flag.
        selectSubscribe(
            model,
            ModelSelector,
            ModelValueSelector,
            SubscribeConfigs.create(model.usedInReusedScene),
            null
        ) { _, _ ->
            updateViewHeight()
        }
    }

    override fun onBeforeDestroy() {
        super.onBeforeDestroy()
        topView?.removeOnLayoutChangeListener(layoutListener)
        if (headerMode == 0) {
            // Passing null removes the header view that onBind registered.
            componentHost?.addHeaderView(null)
        }
        componentHost?.removeListener(hostListener)
        componentHost = null
    }

    override fun onDetached() {
        super.onDetached()
    }

    override fun onBind(module: TransparentModule) {
        super.onBind(module)
        this.module = module
        // The null check keeps a rebind from adding hostListener a second time.
        if (componentHost == null) {
            componentHost = AssemViewModelProvider.find(this).apply {
                this?.addListener(hostListener)
            }
        }
        updateViewHeight()
        val wtp = topView
        if (headerMode == 0) {
            componentHost?.addHeaderView(wtp)
        }
    }

    fun updateViewHeight() {
        if (headerMode != 0) return
        val view = topView ?: return
        val module = module ?: return
        // A non-empty top_height_style derives the height from screen width; an empty one uses
        // module.height. A null context leaves the current height unchanged.
        val height = if (StringChecks.isNotEmpty(module.topHeightStyle)) {
            val width = DimensionUtils.getScreenWidth(containerView.context ?: return)
            when (module.topHeightStyle) {
                "3" -> {
                    val headerHeight = slashHeaderLayoutVm.headerHeight
                    // Style "3" prefers the measured header height minus the top inset and
                    // estimates only when none is measured yet. Example: on a 1080 px screen with
                    // the two paddings adding up to 80 px, (1080-80)/2.8 gives 357, and 357 times
                    // 1.3384615 gives 477. The 148 unit term is then added, and the inset and
                    // extra height are subtracted.
                    if (headerHeight > 0) {
                        headerHeight - getTopInset()
                    } else {
                        val headerHeightFull = ((width - DensityUtils.toPx(DimensionUtils.toDp(10)) - DensityUtils.toPx(
                            DimensionUtils.toDp(16)
                        )) / 2.8f).toInt()
                        val bannerHeightFull = (headerHeightFull * 1.3384615f).toInt() + DensityUtils.toPx(
                            DimensionUtils.toDp(148)
                        ) - getTopInset()
                        bannerHeightFull - getExtraHeight()
                    }
                }
                else -> {
                    val headerHeight = ((width - DensityUtils.toPx(DimensionUtils.toDp(10)) - DensityUtils.toPx(
                        DimensionUtils.toDp(12)
                    )) / 2.8f).toInt()
                    // Only style "1" is stretched; every other style keeps the base height.
                    val ratio = if (module.topHeightStyle == "1") 1.3384615f else 1.0f
                    val headerTopHeight =
                        DensityUtils.toPx(DimensionUtils.toDp(4)) + DensityUtils.toPx(
                            DimensionUtils.toDp(10)
                        )
                    (headerHeight * ratio).toInt() + headerTopHeight - getExtraHeight()
                }
            }
        } else {
            val moduleHeight = DensityUtils.toPx(DimensionUtils.toDp(module.height))
            val headerHeight = slashHeaderLayoutVm.headerHeight
            val extraHeight = getExtraHeight()
            // The measured header height wins when there is extra content height or when it
            // exceeds the module height. Example: a 200 px module with a 300 px header gives 300
            // minus the inset. With a 150 px header and no extra height, the result is 200 minus
            // the inset.
            if (headerHeight > 0 && (extraHeight > 0 || headerHeight > moduleHeight)) {
                headerHeight - getTopInset()
            } else {
                moduleHeight - getTopInset() - extraHeight
            }
        }
        // With no host, the factor is 1.0. An offset of 0.5 on a 400 px height gives 200 px.
        var currentHeight = (height * (componentHost?.getScrollOffset() ?: 1.0f)).toInt()
        if (currentHeight < 0) currentHeight = 0
        // Skipping an unchanged height matters because requestLayout fires the layout listener,
        // which calls this method again. The loop ends once the height stops changing.
        if (view.layoutParams?.height == currentHeight) return
        view.layoutParams?.height = currentHeight
        view.requestLayout()
    }

    fun getTopInset(): Int {
        // A failed lookup or a missing context counts as 0, and the window inset from the decor
        // view is added to that value.
        val dimension = runCatching {
            getAssemContext()?.resources?.getDimensionPixelSize(R.dimen.b70)
        }.getOrNull() ?: 0
        return dimension + TopInsetUtils.getInset(
            FragmentFinder.findActivity(this)?.window?.decorView,
            containerView.context
        )
    }

    fun getExtraHeight(): Int {
        // The content height minus a 16 unit margin, floored at zero. Example: 100 px of content
        // with a 48 px margin gives 52, while 30 px of content gives 0.
        val extraHeaderHeight =
            slashHeaderLayoutVm.contentHeight - DensityUtils.toPx(DimensionUtils.toDp(16))
        return if (extraHeaderHeight < 0) 0 else extraHeaderHeight
    }

    /**
     * The view model is created lazily on first use and keyed by its class name.
     */
    val slashHeaderLayoutVm: PoiSlashHeaderLayoutViewModel by AssemViewModelFactory.createLazy(
        this,
        AssemViewModelFactory.resolveOwner(this, PoiSlashHeaderLayoutViewModel::class),
        AssemScopes,
        AssemLazyConfig,
        { PoiSlashHeaderLayoutViewModel::class.java.name },
        DefaultKeyProvider,
        null,
        true
    )

    private val hostListener = TransparentHostListener(this)

    private val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        updateViewHeight()
    }
}
