/*
 * Reports the balance cell as always supported and as available only when the live service's
 * wallet info grants wallet permission.
 */
package com.ss.android.ugc.aweme.sidebar.components.action

import com.google.gson.n_2
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.sidebar.spi.IProfileSidebarCellBusinessProvider

class SideBarBalanceCellBusinessProvider : IProfileSidebarCellBusinessProvider {
    override fun getCellKey(): String = "content_section_cell_balance"

    override fun isSupported(): Boolean = true

    /**
     * A missing service or wallet info yields false, and any Throwable becomes a failure Result
     * that getOrDefault turns into false.
     */
    override fun checkAvailable(bean: n_2?): Boolean {
        return try {
            val hasPermission = pluggableSpi(ILiveOuterService::class.java)
                ?.getLiveService()?.getWalletInfo()?.hasWalletPermission() == true
            Result.success(hasPermission)
        } catch (t: Throwable) {
            Result.failure<Boolean>(t)
        }.getOrDefault(false)
    }
}
