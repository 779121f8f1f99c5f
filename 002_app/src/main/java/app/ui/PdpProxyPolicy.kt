/*
 * Decides whether a protocol_type 2 request must go through the server proxy, using the lazily
 * read config flag first and a debug preference as fallback.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.core.settings.PdpNewUcpApiConfigModel

/**
 * protocol_type 为 2 时判断是否需要走服务端代理：配置开启，或调试开关强制开启。
 */
object DemoPdpProxyPolicy {
    private val config: PdpNewUcpApiConfigModel = PdpNewUcpApiConfigModel(true, 1, 3)

    private val lazyConfig: Lazy<PdpNewUcpApiConfigModel> = lazy { config }

    fun isServerProxyRequired(protocolType: Int?): Boolean {
        if (protocolType != 2) return false
        if (lazyConfig.value.enable) return true
        // Only the exact string "true" forces the proxy.
        return DebugPrefs.getService().getString("ucp_demo.pdp_force_server_proxy", "false") == "true"
    }
}
