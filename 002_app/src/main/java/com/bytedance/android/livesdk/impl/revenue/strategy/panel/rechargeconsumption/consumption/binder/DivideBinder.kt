/*
 * Renders a divider cell inside the campaign panel scope, taking its background and height from
 * the cell data. The binder uses itself as the ability host, and its view-model store owner comes
 * from the enclosing fragment, found on first use.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.consumption.binder

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.host.AbilityHosts
import app.ui.AbilityHost
import app.ui.DensityUtils4
import app.ui.DimenUtils
import app.ui.DrawableLoader
import app.ui.FeatureFlags52
import app.ui.FragmentScopes
import app.ui.LayoutInflaterHelper
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.ui.TouchPointCellData
import app.ui.ViewUtils
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.CampaignPanelScope
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

class DivideBinder :
    PowerCell<TouchPointCellData>(),
    ScopedCell,
    ScopeProvider {
    var store: ViewModelStore? = null
    val featureFlag: Int = FeatureFlags52.value
    val parentScopesLazy: Lazy<List<Class<*>>>? = if (featureFlag < 0) {
        lazy { listOf<Class<*>>(CampaignPanelScope::class.java) }
    } else {
        null
    }
    /**
     * Looked up the first time getStoreOwner is called and reused after that.
     */
    private val ownerScope by lazy {
        FragmentScopes.of(this).requireFragment()
    }

    override fun getAbilityHost(): AbilityHost {
        return AbilityHosts.of(this)
    }

    override fun getStoreOwner(): ViewModelStoreOwner {
        return ownerScope
    }

    /**
     * Declares CampaignPanelScope as the only allowed parent, the same single class that
     * getParentScopes returns.
     */
    public override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(CampaignPanelScope::class.java))
    }

    public override fun getParentScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(CampaignPanelScope::class.java)
    }

    public override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        val inflater = LayoutInflaterHelper.wrap(ViewUtils.asContext(context))
        return ViewUtils.inflate(
            inflater,
            R.layout.g_i,
            parent,
            false
        )
    }

    override fun onBindItemView(item: TouchPointCellData) {
        val view = itemView.findViewById<View>(R.id.byb)
        // The background is replaced only when a light colour is given and its drawable loads.
        // Otherwise a recycled view keeps its earlier background.
        item.color?.let {
            it.light?.let { light ->
                val drawable = DrawableLoader.loadDrawable(light)
                drawable?.let { background ->
                    view.background = background
                }
            }
        }
        val height = item.height
        // A height of zero or less leaves the current layout height in place. A positive value is
        // converted through DensityUtils4 and then to pixels.
        if (height > 0.0) {
            view.layoutParams.height = DimenUtils.toPixels(DensityUtils4.convert(height))
        }
    }
}
