/*
 * Edits request headers just before a hooked network call, choosing the edits by the invoke
 * context id of the network event. Ids 400_001 and 400_101 strip fixed headers, and 400_101 keeps
 * x-tt-dataflow-id when its hook config has workWithSandbox set to true. Id 400_203 may add a PBA
 * header for the tt_1st or bd_1st domain types. It may also set the event's isolation zone to
 * 2_auto and add a bypass header for bd_3rd hosts or CDN host/path pairs.
 */
package app.ui

import com.bytedance.helios.network.NetworkComponent
import com.bytedance.helios.network.pipeline.recognize.NetworkDomainRecognize
import com.bytedance.helios.network.strategy.NetworkPbaEncodeABConfig
import java.util.Collections

class NetworkHeaderInterceptor : Interceptor2 {
    override fun intercept(context: AspectContext) {
        // Headers are edited only in the BEFORE_CALL phase, and calls without a network event are
        // ignored.
        if (context.phase != CallHookPhase.BEFORE_CALL) return
        val event = context.networkEvent ?: return

        when (event.baseEvent.invokeContext.id) {
            400_001 -> HeaderEditor.removeHeaders(
                context.headerEditor,
                ListUtils.listOf("x-tt-dataflow-id", "x-metasec-third-party-net-standard-api")
            )
            400_101 -> {
                // The cast throws if extraInfo is not a HookConfig. A missing or non-true
                // workWithSandbox value takes the else branch and removes both headers.
                val extra = event.baseEvent.invokeContext.extraInfo as HookConfig
                val useSandbox = extra.values["workWithSandbox"]
                if (useSandbox == true) {
                    HeaderEditor.removeHeaders(
                        context.headerEditor,
                        Collections.singletonList("x-metasec-third-party-net-standard-api")
                    )
                } else {
                    HeaderEditor.removeHeaders(
                        context.headerEditor,
                        ListUtils.listOf("x-tt-dataflow-id", "x-metasec-third-party-net-standard-api")
                    )
                }
            }
            400_203 -> {
                // Without a network config, none of the three header additions run.
                val config = NetworkComponent.networkConfigOrNull() ?: return
                val host = event.host
                val path = event.path
                val pbaConfig = NetworkPbaEncodeABConfig.pbaConfig.value

                if (pbaConfig.enableOldPbaHeader && config.addPbaHeader) {
                    if (event.domainType == "tt_1st" || event.domainType == "bd_1st") {
                        context.headerEditor.addHeaders(MapUtils.fromPair(Pair("x-tt-pba-enable", "1")))
                    }
                }

                // This check runs first, so with autoIsolateForAll3rd it can overwrite a zone that
                // was already set. The CDN check below only fills a null zone.
                if (
                    config.autoIsolateFor3rd &&
                    (event.isolationZone == null || config.autoIsolateForAll3rd) &&
                    host != null &&
                    NetworkDomainRecognize.domainIdentityRecognize(host) == "bd_3rd"
                ) {
                    event.isolationZone = "2_auto"
                    context.headerEditor.addHeaders(MapUtils.fromPair(Pair("x-metasec-bypass-ttnet-features", "1")))
                }

                // Skipped when the block above has just set 2_auto, so these two checks add the
                // bypass header at most once.
                if (
                    config.autoIsolateFor1stCDN &&
                    event.isolationZone == null &&
                    host != null &&
                    path != null &&
                    NetworkDomainRecognize.isCdn(host, path)
                ) {
                    event.isolationZone = "2_auto"
                    context.headerEditor.addHeaders(MapUtils.fromPair(Pair("x-metasec-bypass-ttnet-features", "1")))
                }
            }
        }
    }
}
