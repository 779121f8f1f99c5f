/*
 * Clears the header assem's cachedData when a container refresh is requested through onRefresh;
 * the finished, failed and started callbacks do nothing.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.abilities.ContainerEventDispatcher

class PoiDetailHeaderRefreshCallback(
    val assem: PoiDetailHeaderAssem
) : ContainerEventDispatcher.RefreshActionCallBackAbilityAdapter {

    override fun onRefresh(from: String) {
        assem.cachedData = null
    }

    override fun onRefreshFinished() {
    }

    override fun onRefreshFailed(e: Throwable) {
    }

    override fun onRefreshStarted() {
    }
}
