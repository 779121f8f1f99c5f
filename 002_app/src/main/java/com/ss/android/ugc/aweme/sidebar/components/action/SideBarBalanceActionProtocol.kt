package com.ss.android.ugc.aweme.sidebar.components.action

import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.sidebar.components.protocol.ISideBarComponentActionProtocol
import common.EventLogger2
import common.EventParams3
import common.FeatureFlags9
import common.LazyFactory
import common.LazyValue
import common.SidebarCellItem
import app.ui.SpannedItem
import app.ui.WalletInfo
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS131S0000000_11_I1
import kotlin.jvm.internal.AwS438S0200000_11_I1

class SideBarBalanceActionProtocol : ISideBarComponentActionProtocol {

    val serviceMode = FeatureFlags9.serviceMode

    val walletLazy: LazyValue? =
        if (serviceMode >= 0) null
        else LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(43))

    var cachedWallet: WalletInfo? = null

    override fun getCellKey(): String = "content_section_cell_balance"

    fun getWalletInfo(): WalletInfo? {
        if (serviceMode < 0) return walletLazy?.getValue() as WalletInfo?
        val cached = cachedWallet
        if (cached != null) return cached
        val info = pluggableSpi(ILiveOuterService::class.java)?.getLiveService()?.getWalletInfo()
        cachedWallet = info
        return info
    }

    override fun createBinder(itemView: View, data: Any?): Function2<*, *, *>? {
        if (data !is SidebarCellItem) return null
        return AwS438S0200000_11_I1(itemView, this, 6)
    }

    override fun createPayloadHandler(data: Any?): Function2<*, *, *>? = null

    override fun reportShow(itemView: Map<*, *>?, model: SpannedItem?, isRegister: Boolean) {
        if (!isRegister) return
        val cell = model as? SidebarCellItem ?: return

        val hasNew = cell.redDotShown || cell.redDotEnabled == true

        val params = EventParams3()
        params.appendParam("entrance", "setting_panel")
        params.appendParam("has_income_before", if (getWalletInfo()?.hasIncomeBefore() == true) "1" else "0")
        params.appendParam("display_balance", if (getWalletInfo()?.shouldDisplayBalance() == true) "1" else "0")
        params.appendParam("show_red_point", if (hasNew) "1" else "0")
        EventLogger2.logEvent("livesdk_wallet_entrance_show", params.paramMap)
    }
}
