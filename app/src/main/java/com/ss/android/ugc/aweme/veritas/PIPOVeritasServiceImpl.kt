package com.ss.android.ugc.aweme.veritas

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner
import com.ss.android.ugc.aweme.pipo.veritas.IPIPOVeritasService
import com.ss.android.ugc.aweme.veritas.veritas.api.VeritasNetworkMonitorHandler

class PIPOVeritasServiceImpl : IPIPOVeritasService {
    private val networkMonitor = VeritasNetworkMonitorHandler()

    /** Starts reporting the outcome of each of the app's requests. */
    override fun init() {
        NetworkPartner.addBystander(networkMonitor)
    }
}
