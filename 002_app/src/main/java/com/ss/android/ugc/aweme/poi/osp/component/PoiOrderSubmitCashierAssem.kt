/*
 * Embeds the cashier view that PoiOrderSubmitCashierAbility's bridge supplies into a reusable
 * slash component. onViewCreated asks the bridge to decorate the item view and adds the returned
 * view as a child, or adds a blank View when no fragment, ability or bridge is found. onBind takes
 * the item view's first child as the container, has the bridge bind the fragment into it, and then
 * applies the thin divider style.
 */
package com.ss.android.ugc.aweme.poi.osp.component

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AttrResolver
import app.ui.ComponentUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.LazyModeConfig
import app.ui.SlashComponents
import app.ui.ThinDividerStyleHelper

import android.view.View
import android.view.ViewGroup

import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitCashierAbility
import com.ss.android.ugc.aweme.poi.osp.repo.model.PaymentInfoData
import com.ss.android.ugc.aweme.slash.component.BaseSlashReusedComponent

import online.lihon.tiktok.R

class PoiOrderSubmitCashierAssem : BaseSlashReusedComponent<PaymentInfoData>() {
    /**
     * Built only when LazyModeConfig.mode is negative; otherwise null. It yields the item view's
     * first child, or null if the item view is not a ViewGroup.
     */
    val cashierViewLazy: Lazy<View?>? =
        if (LazyModeConfig.mode < 0) lazy { (getItemView() as? ViewGroup)?.getChildAt(0) } else null

    override fun onBind(data: PaymentInfoData) {
        super.onBind(data)
        val parentView = getItemView() as? ViewGroup
        // Null when the item view is not a ViewGroup or has no children.
        val container = parentView?.getChildAt(0)
        // Without a context or container the fragment is not bound, but the divider style below is
        // still applied.
        if (context != null && container != null) {
            val fragment = ComponentUtils.getFragment(this)
            if (fragment != null) {
                AbilityLocator.find(
                    AbilityHost.fromFragment(fragment, null),
                    PoiOrderSubmitCashierAbility::class.java,
                    null,
                )
                    ?.getCashierBridge()
                    ?.bindFragment(
                        container,
                        ComponentUtils.getFragment(this),
                    )
            }
        }
        ThinDividerStyleHelper.applyThinDividerStyle(
            getItemView(),
            SlashComponents.getPageHost(this),
            DimenUtils.roundToPx(DpConverter.dp(8)),
            container,
        )
    }

    override fun provideLayoutRes(): Int = R.layout.eat

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Each step of the lookup can yield null; any null ends with a plain View, so the item
        // view always receives exactly one added child here.
        val bridge = ComponentUtils.getFragment(this)
            ?.let {
                AbilityLocator.find(
                    AbilityHost.fromFragment(it, null),
                    PoiOrderSubmitCashierAbility::class.java,
                    null,
                )
            }
            ?.getCashierBridge()
            ?.decorateView(view) ?: View(view.context)

        // The background colour is set only when the attribute resolves to a non-null colour.
        AttrResolver.resolveColor(R.attr.bx, view.context)?.also { bridge.setBackgroundColor(it) }
        (view as? ViewGroup)?.addView(bridge)
    }
}
