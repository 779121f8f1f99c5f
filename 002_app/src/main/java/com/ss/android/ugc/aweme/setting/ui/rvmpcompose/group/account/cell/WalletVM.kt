/*
 * Handles the wallet cell and, on tap, logs several analytics events before launching the wallet.
 * openWallet sends four events in order: enter_wallet_page, a wallet/setting click, wallet_click
 * and livesdk_wallet_entrance_click. Each uses settings_page as the entry point whenever enterFrom
 * is null. Only after that does it resolve an activity from the context, and when none is found it
 * returns having logged everything.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ContextUtils
import app.ui.EventTracker2
import app.ui.ParamBuilder
import app.ui.ViewState
import app.ui.WalletClickAction
import app.ui.WalletCellState
import app.ui.WalletRouter
import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import online.lihon.tiktok.R

class WalletVM : BaseCellSettingsVM<ViewState> {
    constructor() : super()

    override fun defaultState(): ViewState {
        return WalletCellState(
            title = R.string.w3h,
            listener = WalletClickAction(this),
            showBulletUnlockText = this::requestDetailText
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

    fun openWallet(context: Context, enterFrom: String?) {
        val eventParams = mutableMapOf<String, String>().apply {
            put("enter_from", enterFrom ?: "settings_page")
            put("scene_id", "1003")
        }
        EventTracker2.logEvent("enter_wallet_page", eventParams)
        MobClick().setEventName("wallet").setLabelName("setting").let {
            EventTracker2.onEvent(it)
        }

        val trackerParams = ParamBuilder()
            .putEncoded("enter_from", enterFrom ?: "settings_page")
        EventTracker2.logEvent("wallet_click", trackerParams.values)

        val hasIncomeBefore = ServiceManager.get().getService(ILiveOuterService::class.java)
            .getWalletService().getIncomeInfo()?.hasIncome() == true

        val entranceParams = ParamBuilder()
            .putEncoded("entrance", "settings_privacy")
            .putEncoded("has_income_before", if (hasIncomeBefore) "1" else "0")
            .putEncoded("display_balance", null)
            .putEncoded("enter_from", enterFrom ?: "settings_page")
            .putEncoded("show_red_point", "0")
        EventTracker2.logEvent("livesdk_wallet_entrance_click", entranceParams.values)

        val activity = ContextUtils.getActivity(context) ?: return
        // The last argument is true only when enterFrom is exactly profile_center_search, so a
        // null enterFrom gives false.
        WalletRouter.launchWallet(activity, false, enterFrom == "profile_center_search")
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
