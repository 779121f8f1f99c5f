/*
 * Shows the recharge button in the wallet recharge panel's fixed bottom slot and sends its taps to
 * onConfirmRecharge. bindViews reads LiveRechargeDebounceClickEnabledSetting to choose one of two
 * ways of wiring the click. render applies the text and enabled state from RechargeButtonData each
 * time data arrives. onConfirm reports a show event with the button's mapped state. chargeAbility
 * looks up the BalanceAbility from the WalletRechargePanelScope on first use and caches it, along
 * with the scope provider and bound scope it finds along the way.
 */
package com.bytedance.android.live.walletclean.presentation.assem.bottom.charge.view

import android.view.View
import androidx.annotation.LayoutRes
import app.listener.ClickActionListener
import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.ActionButton3
import app.ui.BalanceAbility
import app.ui.ButtonStateMapper
import app.ui.DebounceClickListener
import app.ui.DiamondStatusReporter
import app.ui.RechargeButtonData
import app.ui.ScopeChecker
import app.ui.SlotComponentType
import app.ui.ViewUtils
import com.bytedance.android.live.walletclean.presentation.assem.WalletRechargePanelScope
import com.bytedance.android.live.walletclean.presentation.assem.bottom.view.BaseWalletBottomFixedSlotAssem
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeDebounceClickEnabledSetting
import online.lihon.tiktok.R
import org.json.JSONObject

class RechargePanelRechargeButtonAssem : BaseWalletBottomFixedSlotAssem<RechargeButtonData>() {

    /**
     * Marked volatile because the getter reads it outside the lock. A value written inside
     * synchronized is then seen by those unlocked reads.
     */
    @Volatile
    private var cachedAbility: BalanceAbility? = null
    private var scopeProvider: AbilityHost? = null
    private var abilityScope: AbilityHost2? = null

    private var button: ActionButton3? = null
    private var buttonEnabled: Boolean = true

    /**
     * Double-checked locking: once cached, the unlocked read returns at once. Inside
     * synchronized(this) the field is read again, so two threads racing on first access bind the
     * scope only once. If the scope has no BalanceAbility, null is stored, and the next call asks
     * the already bound scope again instead of rebinding.
     */
    val chargeAbility: BalanceAbility?
        get() {
            var result = cachedAbility
            if (result != null) return result
            synchronized(this) {
                result = cachedAbility
                if (result != null) return result
                var scope = abilityScope
                if (scope == null) {
                    // The provider is searched for once and kept, so later lookups skip
                    // ScopeChecker.findScopeProvider.
                    val provider = scopeProvider ?: run {
                        val found = ScopeChecker.findScopeProvider(this)
                        scopeProvider = found
                        found
                    }
                    scope = ScopeChecker.bindScopeWithDependencies(
                        provider,
                        WalletRechargePanelScope::class.java,
                    ).also {
                        // Storing the bound scope lets a later call that got a null ability reuse
                        // this binding.
                        abilityScope = it
                    }
                }
                result = scope?.getAbility(BalanceAbility::class.java)
                cachedAbility = result
                return result
            }
        }

    override fun checkParentScope() {
        ScopeChecker.check(this, WalletRechargePanelScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        // The copy keeps the list returned by super unchanged while this slot adds
        // WalletRechargePanelScope as an extra parent.
        val parents = super.getParentScopes().toMutableList()
        parents.add(WalletRechargePanelScope::class.java)
        return parents
    }

    override fun getSlotType(): SlotComponentType {
        return SlotComponentType.RECHARGE_BUTTON
    }

    override fun bindViews(view: View) {
        button = view.findViewById(R.id.twy)
        button?.setAllowClickWhenDisabledCompat(true)  // 禁用状态时也允许 touch 事件穿透
        val clickHandler = this::onConfirmRecharge

        // ★ 决定使用哪种模式
        val debounceEnabled = LiveRechargeDebounceClickEnabledSetting.isEnabled()

        // The setting is read only here, at bind time, so a later change takes effect only when
        // the views are bound again. Debounce mode passes clickHandler through a listener keyed by
        // R.id.twy with the configured interval. The other mode attaches it as a touch listener.
        if (debounceEnabled) {
            // 模式1：防抖模式
            button?.let {
                val debounceTimeMs = LiveRechargeDebounceClickEnabledSetting.debounceTimeMs()
                ViewUtils.bindClickListener(
                    listener = DebounceClickListener(
                        id = R.id.twy,
                        debounceTimeMs = debounceTimeMs,
                        onDebounceClick = clickHandler
                    ),
                    target = it
                )
            }
        } else {
            // 模式2：普通点击模式
            val touchListener = ClickActionListener(action = clickHandler)
            button?.let {
                ViewUtils.bindTouchListener(
                    view = it,
                    touchListener = touchListener
                )
            }
        }
    }

    override fun render(data: RechargeButtonData) {
        button?.text = data.text
        // The last enabled flag is also kept in a field, so it can be read without going through
        // the view.
        buttonEnabled = data.enabled
        button?.isEnabled = data.enabled
    }

    /**
     * Reports the show event with a state mapped from data.enabled, no extra string argument and
     * an empty JSON payload.
     */
    override fun onConfirm(data: RechargeButtonData) {
        DiamondStatusReporter.report(
            "ttlive_wallet_recharge_button_show",
            ButtonStateMapper.mapButtonState(data.enabled),
            null,
            JSONObject(),
        )
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.hu6
    }
}
