/*
 * Styles and wires the round map button of the map detail page. onViewCreated finds the button and
 * gives it a rounded background that depends on the theme, merged with a second layer. It then
 * attaches a click handler and subscribes to the page view model's visibility and scrolling props
 * as a pair. The background and click steps are skipped when the button view is absent.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.assem

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM
import common.AssemScopes
import common.AssemVMFactories
import common.AssemVMLazyFactory
import common.AttrResolver
import common.BackgroundBuilder
import common.ClickUtils
import app.ui.DarkModeChecker
import common.DefaultVMStore
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import common.MapButtonScrollingProp
import common.MapButtonSelector
import common.MapButtonVisibleProp
import app.ui.RtlUtils
import common.ViewUtils
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS620S0100000_25_I1
import lambdas.ViewModelClassBinder
import online.lihon.tiktok.R

class PoiMapDetailMapButtonAssem : UIContentAssem() {
    /**
     * Button view, null if the layout has no such view; then neither the background nor the click
     * handler is set.
     */
    var mapButtonView: View? = null

    private val pageVM: PoiMapDetailPageVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.defaultOwner(this, PoiMapDetailPageVM::class),
        DefaultVMStore.INSTANCE,
        AssemVMFactories.DEFAULT,
        ViewModelClassBinder(PoiMapDetailPageVM::class, 244),
        MapButtonSelector.INSTANCE,
        null,
        true
    )

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val buttonView: View? = view.findViewById(R.id.op4)
        mapButtonView = buttonView
        if (buttonView != null) {
            val gradientBuilder = GradientDrawableBuilder()
            // The button fill gets 22dp corners.
            gradientBuilder.cornerRadius = DpConverter.dpToPx(22)
            val currentView = mapButtonView
            val context: Context? = currentView?.context
            // Dark mode gets its own fill plus a thin stroke
            if (context != null && DarkModeChecker.isDarkMode(context)) {
                gradientBuilder.colorAttr = R.attr.a0d
                // The stroke is 1dip wide; its colour is read from attribute a0q and stays null if
                // the view has no context.
                gradientBuilder.strokeWidth = ViewUtils.dip(1).toInt()
                val strokeView = mapButtonView
                val strokeContext: Context? = strokeView?.context
                val strokeColor: Int? = if (strokeContext != null) {
                    AttrResolver.getColor(R.attr.a0q, strokeContext)
                } else {
                    null
                }
                gradientBuilder.strokeColor = strokeColor
            } else {
                // In light mode only the fill attribute a0b is set, with no stroke.
                gradientBuilder.colorAttr = R.attr.a0b
            }
            val drawable: Drawable = gradientBuilder.build(view.context)
            val backgroundBuilder = BackgroundBuilder()
            // Second layer: 50dp tall with a 200dp radius, a bottom-left corner of 0 and fill from
            // attribute pf; RtlUtils.mergeDrawables combines it with the fill as the button
            // background.
            backgroundBuilder.bottomLeftRadius = DpConverter.dpToPx(0)
            backgroundBuilder.height = DpConverter.dpToPx(50)
            backgroundBuilder.radius = DpConverter.dpToPx(200)
            backgroundBuilder.colorAttr = R.attr.pf
            buttonView.background = RtlUtils.mergeDrawables(drawable, backgroundBuilder.build(view.context))
        }

        val clickTarget = mapButtonView
        if (clickTarget != null) {
            ClickUtils.setOnClick(clickTarget, AwS559S0100000_25_I1(this, 309))
        }

        val value = pageVM
        // Visibility and scrolling are selected together so the callback sees both at once; the
        // scope follows the page view model's reused-scene flag.
        selectSubscribe(
            value,
            MapButtonVisibleProp.INSTANCE,
            MapButtonScrollingProp.INSTANCE,
            AssemScopes.fromReusedScene(value.usedInReusedScene),
            null,
            AwS620S0100000_25_I1(this, 37)
        )
    }
}
