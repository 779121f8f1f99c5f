/*
 * Abstract Assem that builds the skylight area at the top of a feed once its view exists, and
 * keeps that area's top offset in line with the tool bar and status bar. onViewCreated chooses a
 * shader or plain background from config, finds the header, background, bottom tabs and entry
 * container, and inflates one of two content layouts depending on SkylightStyleSetting. It then
 * stores these views in skylightBinding and subscribes to the view model's props. updateTopOffset
 * is the shared recompute step: it runs once at setup, then again on tab-strip layout changes,
 * binding callbacks and scroll events. Both methods cast this to SeriesSkyLightAssem, so any
 * subclass that is not that type fails with a ClassCastException.
 */
package com.ss.android.ugc.aweme.minidrama.common.component.topfeed.skylight

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.series.feed.tab.common.ab.SeriesFeedTabConfig
import com.ss.android.ugc.aweme.series.feed.tab.skylight.SeriesSkyLightAssem
import com.ss.android.ugc.aweme.series.feed.tab.skylight.SeriesSkyLightVM
import online.lihon.tiktok.R
import app.ui.AbilityUtils
import shared.AttrResolver
import shared.CollectionListEnabledProp
import shared.CollectionPreloadProp
import shared.ColorResolver
import shared.ComponentVisibilityProp
import app.ui.DimenUtils
import app.ui.DpConverter
import shared.FragmentUtils
import shared.PageConfigHolder
import shared.PageScrollStateProp
import app.ui.RoundedCornerView
import shared.ScreenUtils
import shared.ShaderBackgroundView
import app.ui.ShaderType
import app.ui.SkylightBindingHolder
import shared.SkylightEntryClickListener
import shared.SkylightGroupEnabledProp
import shared.SkylightHeaderListener
import app.ui.SkylightHeaderView
import shared.SkylightScrollObserver
import shared.SkylightStyleSetting
import app.ui.SkylightViews
import app.ui.TabStateHolder
import shared.TextVisibilityProp
import app.ui.ThemeUtils
import shared.ViewUtils
import shared.subscribe

abstract class BaseSkylightAssem : UIContentAssem() {

    /**
     * Its views and callback are set only near the end of onViewCreated, so an updateTopOffset
     * call made earlier skips the entry container.
     */
    val skylightBinding = SkylightBindingHolder()

    val tabState = TabStateHolder()

    /**
     * Holds the inflated content layout rather than the R.id.iqc container, and receives the top
     * padding in updateTopOffset.
     */
    var contentContainer: ViewGroup? = null

    abstract fun getSkylightViewModel(): SeriesSkyLightVM

    // Applies the current top offset (tool bar plus status bar) to the content and the entry container.
    fun updateTopOffset() {
        val assem = this as SeriesSkyLightAssem
        val tabView = assem.tabStrip.value?.tabView()
        // A tab view that exists but is hidden uses 16 converted; otherwise the tool bar height is
        // used, falling back to DEFAULT_TOOLBAR_HEIGHT. Example: 16 converts to 32 px and the
        // status bar is 24 px, so topOffset is 56 and the content top padding becomes 8 + 56 = 64.
        val toolBarHeight = if (tabView != null && !tabView.isShown) {
            DpConverter.roundToInt(DimenUtils.dpToPx(16))
        } else {
            assem.toolBarAbility.value?.toolBarHeight() ?: DEFAULT_TOOLBAR_HEIGHT
        }
        val ctx = assem.context
        // A null context adds nothing for the status bar.
        val topOffset = toolBarHeight + (if (ctx != null) ScreenUtils.getStatusBarHeight(ctx) else 0)
        contentContainer?.let { container ->
            val top = DpConverter.roundToInt(DimenUtils.dpToPx(4)) + topOffset
            // Only the top padding changes, and the content sits 4 converted below the entry
            // container's margin.
            container.setPadding(container.paddingLeft, top, container.paddingRight, container.paddingBottom)
        }
        skylightBinding.views?.entryContainer?.let { entry ->
            val params = entry.layoutParams as? ViewGroup.MarginLayoutParams
            params?.topMargin = topOffset
            ViewUtils.updateLayoutParams(params, entry)
        }
    }

    override fun onViewCreated(view: View) {
        val assem = this as SeriesSkyLightAssem

        // Comparing with true treats a null flag as false.
        if (SeriesFeedTabConfig.config.value.useSkylightShaderBg == true) {
            val shaderBackground = view.findViewById<ShaderBackgroundView>(R.id.tux_series_skylight_bg)!!
            shaderBackground.setShader(ShaderType.SpinDiffuse, SeriesSkyLightAssem.createShaderConfig(null, null))
            shaderBackground.setZOrderMediaOverlay(false)
            shaderBackground.startRendering()
            assem.shaderBackgroundView = shaderBackground
        } else {
            assem.backgroundContainer = view.findViewById<ViewGroup>(R.id.im1)
        }

        // Both the background and the bottom tabs depend on the same style setting.
        val background = if (SkylightStyleSetting.isEnabled()) {
            view.findViewById<RoundedCornerView>(R.id.wfk)
        } else {
            view.findViewById<RoundedCornerView>(R.id.usl)
        }

        val bottomTabs = if (SkylightStyleSetting.isEnabled()) {
            view.findViewById<View>(R.id.i_q)
        } else {
            view.findViewById<View>(R.id.usl)
        }
        // Tab visibility is one input to the offset, so every relayout of the tab view recomputes
        // it.
        assem.tabStrip.value?.tabView()?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            assem.updateTopOffset()
        }

        // This local hides the field of the same name, which is assigned from the inflated layout
        // further down.
        val contentContainer: ViewGroup? = view.findViewById(R.id.iqc)
        val skylightHeader: SkylightHeaderView? = view.findViewById(R.id.wfk)
        // The container is attached to the ability only when a fragment is found for this assem.
        val entryContainer: ViewGroup? = view.findViewById<ViewGroup>(R.id.iqd)?.also { container ->
            FragmentUtils.findFragment(assem)?.let {
                AbilityUtils.getCleanAbility(it)
            }?.attach(container)
        }
        val views = SkylightViews(
            contentContainer = contentContainer,
            header = skylightHeader,
            background = background,
            bottomTabs = bottomTabs,
            entryContainer = entryContainer,
        )

        if (contentContainer != null) {
            // Clearing first leaves only the newly inflated layout in the container.
            ViewUtils.clearChildren(contentContainer)

            val inflated = if (SkylightStyleSetting.isEnabled()) {
                ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.fau, contentContainer, true)
            } else {
                ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.fav, contentContainer, false).also {
                    contentContainer.addView(it)
                }
            }
            if (inflated is ViewGroup) {
                // An unresolved attribute gives 0, a transparent color, for every direct child.
                val backgroundColor =
                    AttrResolver.resolveColor(R.attr.a0q, ThemeUtils.resolveTheme(inflated.context, true)) ?: 0
                (0 until inflated.childCount).forEach { index ->
                    inflated.getChildAt(index).setBackgroundColor(backgroundColor)
                }
                this.contentContainer = inflated
            }
        }

        views.header?.setListener(SkylightHeaderListener(this))

        views.entryContainer?.let { entry ->
            entry.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = DpConverter.roundToInt(DimenUtils.dpToPx(200)).toFloat()
                setColor(ColorResolver.getColor(entry.context, R.attr.oz))
                setStroke(
                    DpConverter.roundToInt(DimenUtils.dpToPx(0.5)),
                    ColorResolver.getColor(entry.context, R.attr.ea),
                )
            }
            ViewUtils.setOnClickListener(SkylightEntryClickListener(this), entry)
        }

        // The views must be stored before the updateTopOffset call below, or the entry container's
        // margin would not be set.
        skylightBinding.views = views

        skylightBinding.callback = {
            updateTopOffset()
        }

        // Applies the offset once, before any listener or subscription fires.
        updateTopOffset()

        assem.getSkylightViewModel().also { vm ->
            subscribe(vm, SkylightGroupEnabledProp) {
                skylightBinding.setSkylightGroupEnabled(it.enabled)
            }

            subscribe(vm, CollectionListEnabledProp) {
                skylightBinding.setCollectionListGroupEnabled(it.enabled)
            }

            // Preloading starts on each emission that has enabled set to true.
            subscribe(vm, CollectionPreloadProp) {
                if (it.enabled) {
                    getSkylightViewModel().startCollectionPreload()
                }
            }
        }

        assem.getSkylightViewModel().also { vm ->
            subscribe(vm, ComponentVisibilityProp) {
                skylightBinding.resetComponentVisibility()
            }

            subscribe(vm, TextVisibilityProp) {
            }

            subscribe(vm, PageScrollStateProp) {
                skylightBinding.updateControllerBarMargin(it.pageScrollStateIdle)
            }

            // Scrolling can change the header's layout, so the observer recomputes the offset;
            // pageBinder must hold a PageConfigHolder or the cast throws.
            vm.addScrollObserver(
                SkylightScrollObserver(
                    featureEnabledCache = (assem.pageBinder.value as PageConfigHolder).featureEnabledCache,
                ) {
                    updateTopOffset()
                },
            )
        }
    }

    companion object {
        /**
         * Converted once, when the companion object is initialized.
         */
        @JvmField
        val DEFAULT_TOOLBAR_HEIGHT = DpConverter.roundToInt(DimenUtils.dpToPx(58))
    }
}
