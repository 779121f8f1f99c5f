/*
 * Holds the status-bar state for the landscape top bar in a PlayerParams. The default state
 * records the current time and network type when it is first requested. A network change event
 * works out the type again and pushes it with setState. The companion's getNetworkType reduces the
 * device connection to WIFI, MOBILE or NONE.
 */
package com.ss.android.ugc.aweme.feed.landscape.cell.assem.top

import app.ui.NetworkChangeEvent
import app.ui.NetworkListener
import app.ui.NetworkType
import app.ui.NetworkUtils
import app.ui.PlayerParams
import app.ui.SnapshotParams
import app.ui.StateListener
import app.ui.Subscribe
import app.ui.WifiStatus
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel
import kotlin.jvm.internal.AwS574S0100000_40_I1

class TopStatusBarVM : FeedBaseViewModel<PlayerParams>() {
    val networkListener = NetworkListener(this)

    val stateListener = StateListener(this)

    override fun defaultState(): PlayerParams {
        val currentTimeMillis = System.currentTimeMillis()
        val networkType = getNetworkType()
        // The last two fields start as false and 0; only the network type and time are taken from
        // the device here.
        return PlayerParams(networkType, currentTimeMillis, false, 0)
    }

    @Subscribe
    fun onNetworkChangeEvent(event: NetworkChangeEvent) {
        // The type is queried fresh rather than read from the event.
        val networkType = getNetworkType()
        setState(AwS574S0100000_40_I1(networkType, 246))
    }

    companion object {
        @JvmStatic
        fun getNetworkType(): SnapshotParams {
            if (NetworkUtils.isNetworkAvailable()) {
                return if (WifiStatus.INSTANCE.isWifiConnected()) {
                    SnapshotParams.WIFI
                } else {
                    val networkType = NetworkUtils.getNetworkType()

                    if ((networkType == NetworkType.MOBILE) || (networkType == NetworkType.MOBILE_2G) || (networkType == NetworkType.MOBILE_3G) || (networkType == NetworkType.MOBILE_4G)) {
                        SnapshotParams.MOBILE
                    } else {
                        SnapshotParams.NONE
                    }
                }
            }

            return SnapshotParams.NONE
        }
    }
}
