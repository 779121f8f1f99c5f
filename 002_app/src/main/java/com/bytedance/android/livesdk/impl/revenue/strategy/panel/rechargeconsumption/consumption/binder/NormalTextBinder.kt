/*
 * Renders a text cell in the campaign panel. The clickable's text is formatted into a TextView,
 * its alignment sets the gravity of the surrounding FrameLayout, and taps on the text are passed
 * back to the cell data. Scope and store-owner wiring match the other campaign panel binders, with
 * the store owner taken from the ability host's fragment on first use.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.consumption.binder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.host.AbilityHosts
import app.ui.AbilityHost
import app.ui.BindingHelper2
import app.ui.FeatureFlags52
import app.ui.LayoutInflaterHelper
import app.ui.NoticeBoardFormatter
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.ui.TextCellData
import app.ui.ViewUtils
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.CampaignPanelScope
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

class NormalTextBinder : PowerCell<TextCellData>(), ScopedCell, ScopeProvider {
    var store: ViewModelStore? = null
    val featureFlag: Int = FeatureFlags52.value
    val parentScopesLazy: Lazy<List<Class<*>>>? = if (featureFlag < 0) {
        lazy { listOf<Class<*>>(CampaignPanelScope::class.java) }
    } else {
        null
    }
    private val scope by lazy {
        getAbilityHost().requireFragment()
    }

    override fun getAbilityHost(): AbilityHost = AbilityHosts.of(this)

    override fun getStoreOwner(): ViewModelStoreOwner = scope

    override fun checkParentScope() = ScopeChecker.check(this, arrayOf<Class<*>>(CampaignPanelScope::class.java))

    override fun getParentScopes(): List<Class<*>> = arrayListOf<Class<*>>(CampaignPanelScope::class.java)

    override fun onCreateItemView(parent: ViewGroup): View =
        ViewUtils.inflate(LayoutInflaterHelper.wrap(ViewUtils.asContext(parent.context)), R.layout.g_j, parent, false)

    override fun onBindItemView(textCell: TextCellData) {
        val textview = itemView.findViewById<TextView>(R.id.q3_)
        // A missing clickable or text yields null, which clears any text left from a previous
        // bind.
        val text = textCell.clickable?.text?.let { NoticeBoardFormatter.format(it) }
        textview.text = text
        val layout = itemView.findViewById<FrameLayout>(R.id.q3a)
        (layout.layoutParams as? FrameLayout.LayoutParams)?.let { layoutParams ->
            layoutParams.gravity = textCell.clickable?.alignment?.let { alignment ->
                when (alignment) {
                    0 -> Gravity.START
                    1 -> Gravity.END
                    else -> Gravity.CENTER
                }
            } ?: Gravity.CENTER
            // The edited params are handed back to the layout so the gravity change is applied.
            ViewUtils.setLayoutParams(layout, layoutParams)
        }

        // The listener passes the whole item view, not just the text view, to the cell's click
        // handler.
        ViewUtils.setOnClickListener(textview) { textCell.click(itemView) }
        BindingHelper2.bind(itemView.findViewById<View>(R.id.q3a), textCell.binding)
    }
}
