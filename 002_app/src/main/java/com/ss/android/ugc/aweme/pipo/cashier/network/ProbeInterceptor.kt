package com.ss.android.ugc.aweme.pipo.cashier.network

import app.ui.Chain
import app.ui.RealChain
import app.ui.RequestHeaders
import app.ui.RequestInterceptor
import app.ui.ResponseWrapper
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.probe.IProbeService

/**
 * Interceptor that attaches the probe id header ("rpc-persist-probe-id") to each request.
 */
class ProbeInterceptor : RequestInterceptor {
    override fun intercept(chain: Chain): ResponseWrapper<*>? {
        var request = (chain as RealChain).requestWrapper
        if (request != null) {
            try {
                // If the probe service is unavailable, the header is still sent with an empty
                // value. If adding headers throws, the original request proceeds unchanged.
                val newRequest = RequestHeaders.withHeaders(
                    request,
                    mapOf("rpc-persist-probe-id" to (pluggableSpi(IProbeService::class.java)?.getProbeId() ?: ""))
                )
                try {
                    // Rebuild the request with the original url; fall back to the header-only request on failure.
                    request = newRequest.newBuilder()?.apply {
                        url(request!!.url)
                    }?.build()
                } catch (e: Throwable) {
                    request = newRequest
                }
            } catch (e: Throwable) {
            }
        }
        // Any Exception from the rest of the chain is swallowed, and callers get null instead of a
        // response.
        return try {
            (chain as RealChain).proceed(request)
        } catch (e: Exception) {
            null
        }
    }
}
