/*
 * Shows the frozen-coin slot's title and optional subtitle, and handles its confirmation. On
 * confirm it skips disabled data and any confirm made while the shared view model is already
 * loading. Otherwise it sets loading to true and then forwards a channel tracking event. That
 * event uses the source and recharge params held in bodyParamsHolder. The holder obtains a
 * WalletBottomState from the parent by a fixed key.
 */
package com.bytedance.android.live.walletclean.presentation.assem.bottom.frozencoin.view

import app.ui.AnimatedTextView
import app.ui.FrozenCoinData
import ui.ParamsLazy
import ui.ParamsProvider
import app.ui.ScopeChecker
import app.ui.SlotComponentType
import ui.ViewUtils
import app.ui.WalletBottomState

import android.view.View

import com.bytedance.android.live.walletclean.presentation.assem.WalletRechargePanelScope
import com.bytedance.android.live.walletclean.presentation.assem.bottom.view.BaseWalletBottomFixedSlotAssem

import online.lihon.tiktok.R

/**
 * 冻结币器材组件
 */
class RechargePanelFrozenCoinAssem : BaseWalletBottomFixedSlotAssem<FrozenCoinData>() {

    /**
     * 器材主标题视图
     */
    var titleView: AnimatedTextView? = null

    /**
     * 器材副标题视图
     */
    var subtitleView: AnimatedTextView? = null

    /**
     * 固定区参数，按 key 从上层获取
     */
    val bodyParamsHolder = ParamsLazy<WalletBottomState>(
        checkSupervisorPrepared(),
        ParamsProvider(this, WalletBottomState::class.java, "wallet_recharge_panel_bottom_fixed_body_params")
    )

    override val slotType: SlotComponentType
        get() = SlotComponentType.FROZEN_COIN

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
    }

    override fun getParentScopes() = ArrayList(super.getParentScopes()).apply {
        add(WalletRechargePanelScope::class.java)
    }

    override fun bindViews(view: View) {
        titleView = view.findViewById(R.id.j4f)
        subtitleView = view.findViewById(R.id.j4e)
    }

    override fun ur(): Int {
        return R.layout.guf
    }

    override fun onConfirm(data: FrozenCoinData) {
        // Disabled data never starts a confirm.
        if (!data.disabled) {
            val viewModel = assemVM
            if (!viewModel.state.internalState.loading) {
                // Loading is set before tracking runs, so a second confirm arriving in the
                // meantime fails the check above and does nothing.
                viewModel.setState { copy(internalState = internalState.copy(loading = true)) }
                // Any exception from reading the params or sending tracking is discarded, and
                // loading stays true.
                runCatching {
                    // If the params are absent, both arguments are passed as null.
                    tracking.forwardChannelEvent(bodyParamsHolder.value?.source,
                        bodyParamsHolder.value?.requestPayParams?.rechargeParams)
                }
            }
        }
    }

    override fun render(data: FrozenCoinData) {
        // The title is set even when the data is disabled.
        titleView?.text = data.title
        val subtitle = data.subtitle
        // For example, a subtitle of "x" with disabled = true still hides the subtitle view.
        if (subtitle != null && !data.disabled) {
            subtitleView?.run {
                this.text = subtitle
                ViewUtils.setVisibility(this, View.VISIBLE)
            }
        } else {
            subtitleView?.let { ViewUtils.setVisibility(it, View.GONE) }
        }
    }

}
