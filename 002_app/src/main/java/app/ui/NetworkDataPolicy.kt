/*
 * Rewrites the queries, headers and cookies of a retried network API call, based on rule-engine
 * matches and the local strategies in the data config. It runs only before the call and ignores
 * calls already flagged isFirstCall. It also needs an API event whose code is a retry code or
 * 400000 and whose tracking is not locked. The engine receives the source, the host and the path
 * with trailing slashes trimmed, and each matched rule's action picks the delete lists or the
 * update lists. Separately, when JSB recognition is on, a tt_1st event with a hybrid origin URL
 * gets its x-tt-referer header replaced by that URL.
 */
package app.ui

import com.bytedance.helios.network.NetworkComponent
import com.google.gson.JsonObject
import java.util.Collections
import java.util.Locale

/**
 * 网络数据策略插件。
 *
 * 关键行为：
 * 1. 命中错误码（重试码/400000）时触发本插件。
 * 2. dataConfig 开启时，基于规则引擎求值，得到命中规则的 delete/update 动作。
 * 3. 再根据本地 `queryStrategy/headerStrategy/cookieStrategy` 执行替换与删除。
 * 4. 对 tt_1st 域名按需修正 x-tt-referer。
 */
class NetworkDataPolicy : HookPlugin {
    override fun intercept(context: CallContext) {
        if (context.phase != CallHookPhase.BEFORE_CALL) return
        // When isFirstCall is set, as the allow filter does for a delay-window result, this plugin
        // leaves the call alone.
        if (context.isFirstCall) return

        val networkEvent = context.execution.ref.event

        val code = networkEvent.baseEvent.data.code
        /**
         * 对于重试错误码以及 400000 触发处理逻辑
         */
        if (networkEvent !is NetworkApiEvent || !RetryErrorCodes.codes.contains(code) && 400000 != code) return
        val httpEvent = networkEvent

        if (networkEvent.baseEvent.lazyTrackOps.locked) {
            return
        }

        val dataConfig = NetworkComponent.networkConfigOrNull()?.dataConfig
        if (dataConfig != null && dataConfig.enabled) {
            val params = mutableMapOf<String, Any?>()
            params["source"] = "network_data"
            params["domain"] = httpEvent.host
            params["path"] = httpEvent.path?.let {
                var p = it
                // Strips every trailing slash, so "/a/b//" becomes "/a/b" and "/" becomes an empty
                // string.
                while (p.endsWith("/")) p = p.substring(0, p.length - 1)
                p
            }
            val ruleEngine = NetworkComponent.policyEngine()

            if (ruleEngine != null) {
                val context = ruleEngine.evaluate(params)
                val rules = context?.rules
                var action: String? = null
                rules?.size
                rules?.forEach { rule ->
                    action = (rule.model?.conf as? JsonObject)?.get("action")?.asString
                    if ("delete" == action) {
                        if (dataConfig.queryStrategy.delete.isNotEmpty()) {
                            httpEvent.service?.removeQueries(
                                httpEvent,
                                dataConfig.queryStrategy.delete.toList(),
                                firstOnly = true
                            )
                        }
                        if (dataConfig.headerStrategy.delete.isNotEmpty()) {
                            httpEvent.service?.removeHeaders(
                                httpEvent,
                                dataConfig.headerStrategy.delete.toList(),
                                firstOnly = true
                            )
                        }

                        if (dataConfig.cookieStrategy.delete.isNotEmpty()) {
                            httpEvent.service?.removeCookies(
                                httpEvent,
                                dataConfig.cookieStrategy.delete.toList(),
                                firstOnly = true
                            )
                        }

                    } else if ("update" == action) {
                        if (dataConfig.queryStrategy.update.isNotEmpty()) {
                            // The update strings are parsed into a name-to-value map before they
                            // are handed to the service.
                            val map = HeaderUpdateParser.parse(dataConfig.queryStrategy.update)
                            httpEvent.service?.replaceQueries(
                                httpEvent,
                                map,
                                firstOnly = true
                            )
                        }
                        if (dataConfig.headerStrategy.update.isNotEmpty()) {
                            val map = HeaderUpdateParser.parse(dataConfig.headerStrategy.update)
                            httpEvent.service?.replaceHeaders(
                                httpEvent,
                                map,
                                firstOnly = true
                            )
                        }


                        if (dataConfig.cookieStrategy.update.isNotEmpty()) {
                            val map = HeaderUpdateParser.parse(dataConfig.cookieStrategy.update)
                            httpEvent.service?.replaceCookies(
                                httpEvent,
                                map,
                                firstOnly = true
                            )
                        }
                    }
                }

            }
        }
        // 针对TT域名
        if (NetworkComponent.networkConfigOrNull()?.jsbRecognitionEnable ?: false) {
            if (httpEvent.domainType == "tt_1st" && httpEvent.hybridOriginUrl != null) {
                // we modify header "x-tt-referer" here, first delete one and then add again. always make only one "x-tt-referer" in all.
                for (headerName in httpEvent.headers?.keys.orEmpty()) {
                    // Each header name that equals x-tt-referer, ignoring case, triggers one
                    // removal call. So a single "X-TT-Referer" key gives one removal before the
                    // add below.
                    if (headerName.lowercase(Locale.ROOT) == "x-tt-referer") {
                        httpEvent.service?.removeHeaders(
                            httpEvent,
                            Collections.singletonList("x-tt-referer"),
                            true,
                        )
                    }
                }
                // The header is added even when none was present before, and it carries the hybrid
                // origin URL checked as non-null above.
                httpEvent.service?.addHeaders(
                    httpEvent,
                    mapOf(
                        Pair(
                            "x-tt-referer",
                            httpEvent.hybridOriginUrl!!
                        )
                    ),
                )
            }
        }
    }
}
