/*
 * Title bar slot for the recharge panel, which also carries the quick charge entrance. When its
 * view is created it looks up its views, wires the back icon and red dot icon to their click
 * listeners, and subscribes to the title bar slot property. On bind it registers itself in the
 * enclosing WalletRechargePanelScope as RechargePanelHeaderAssemAbility, and on unbind it removes
 * itself, so other code in that scope can push extra params and list result extras to it.
 * onListResultExtra stores the quick charge config and sets the icon and divider visibility from
 * that config and a stored per-id flag. It shows the slot and reports only when a config exists.
 */
package com.bytedance.android.live.walletclean.presentation.assem.header.view

import android.view.View
import app.ui.AbilityBindingAware
import app.ui.AbilityHost
import app.ui.KeyValueStores
import app.ui.QuickChargeClickListener
import app.ui.QuickChargeReporter
import app.ui.RechargeFaqClickListener
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SubscribeHelper
import app.ui.TitleBarSlotProperty
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.android.live.walletclean.presentation.assem.WalletRechargePanelScope
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS587S0100000_22_I1
import online.lihon.tiktok.R
import webcast.api.profit.IapListResult

/**
 * RechargePanelTitleBarAssem - Title bar header slot
 *
 * Provides the panel title bar and the quick charge entrance with its red dot.
 */
class RechargePanelTitleBarAssem : BaseRechargePanelHeaderSlotAssem(),
    RechargePanelHeaderAssemAbility, AbilityBindingAware, ScopeProvider {

    var titleBarView: View? = null
    var titleText: TuxTextView? = null
    var backIcon: TuxIconView? = null
    var redDotIcon: TuxIconView? = null
    var dividerView: View? = null

    /**
     * This is the last config passed through onListResultExtra. It becomes null whenever the extra
     * or its config is missing.
     */
    var quickChargeConfig: IapListResult.QuickChargeConfig? = null

    var isVisible: Boolean = false

    var extraParams: Map<String, String>? = null

    /**
     * The same instance is passed on bind and on unbind, so the scope removes exactly what it
     * registered.
     */
    val owner: RechargePanelTitleBarAssem = this

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(WalletRechargePanelScope::class.java)
    }

    override fun onUnbindAbility(ti: AbilityHost) {
        ScopeChecker.findScope(ti, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
            .unbindAbility(owner, RechargePanelHeaderAssemAbility::class.java)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        titleBarView = view.findViewById(R.id.tx5)
        titleText = view.findViewById(R.id.tx6)
        backIcon = view.findViewById(R.id.tx2)
        redDotIcon = view.findViewById(R.id.tx3)
        dividerView = view.findViewById(R.id.tx4)

        backIcon?.let { ViewUtils.setIconClickListener(it, RechargeFaqClickListener(this)) }
        redDotIcon?.let { ViewUtils.setIconClickListener(it, QuickChargeClickListener(this)) }

        SubscribeHelper.selectSubscribe(this, vm.value, TitleBarSlotProperty.INSTANCE, null, AwS587S0100000_22_I1(this, 49), 6)
    }

    /**
     * Each call replaces both stored values, so passing null clears extraParams.
     */
    override fun updateExtraParams(extraParams: Map<String, String>?, isVisible: Boolean) {
        this.isVisible = isVisible
        this.extraParams = extraParams
    }

    override fun layoutId(): Int = R.layout.hbs

    override fun onBindAbility(ti: AbilityHost) {
        ScopeChecker.findScope(ti, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
            .bindAbility(owner, RechargePanelHeaderAssemAbility::class.java)
    }

    override fun onListResultExtra(panelConfig: IapListResult.ListResultExtra?) {
        val config = panelConfig?.quickChargeConfig
        quickChargeConfig = config
        var hasConfig = false
        var shouldShowRedDot = false

        if (config != null) {
            hasConfig = true
            // Without a context, hasConfig stays true but shouldShowRedDot stays false.
            val context = containerView().context
            if (context != null) {
                val storage = KeyValueStores.of(context)
                val dedupId = config.redDotDedupId ?: ""
                // Red dot only while the stored flag for this dedup id is not true
                val shouldShowForUser = storage.get(
                    String.format("live_wallet_quick_charge_notification_%s", dedupId)
                ) != true

                if (config.showRedDot && shouldShowForUser) {
                    shouldShowRedDot = true
                }
            }
        }

        // Example with a config that has showRedDot true: if the stored flag is absent, the icon
        // and divider are visible; if the flag is true, the icon is visible and the divider is
        // gone. With no config, both are gone.
        redDotIcon?.let { ViewVisibility.setVisible(it, hasConfig) }
        dividerView?.let { ViewVisibility.setVisible(it, hasConfig && shouldShowRedDot) }

        // Without a config the slot is not hidden here; it only skips showing and reporting.
        if (hasConfig) {
            showSlot()
            QuickChargeReporter.reportShow()
        }
    }
}
