/*
 * Picks the current wifi rule, persists it, and asks the shared wifi client for a wifi-based
 * location within the response's country, state and city. The last rule is loaded from the
 * wifi_rule preference at construction. A usable rule from the response model replaces it, and the
 * result is written back whenever it changes. The stage runs only when the config enables it and
 * the channel filter allows WIFI for the request's cert token and signals. Every path returns a
 * pass result.
 */
package app.ui

import org.json.JSONArray
import org.json.JSONObject

/**
 * WiFi rule fetching and caching.
 */
class WifiStrategy(
    val storage: app.ui.CacheManager5,
    val configProvider: app.ui.ConfigProvider2,
    val geoCache: app.ui.GeoCache,
    val channelFilterProvider: () -> app.ui.ChannelFilter,
) : LocationStrategy2 {

    var lastRule: app.ui.SubmitLimiter? = null

    override fun priority() = 0
    override fun name() = "wifi"

    init {
        // A missing preference is read as an empty string and handed to WifiRuleParser as is.
        val ruleJson = storage.prefs.getString("wifi_rule", "") ?: ""
        Logger7.debug(TAG, "lastWifiRule: $ruleJson")
        lastRule = WifiRuleParser.parse(ruleJson)
    }

    override fun shouldApply(ctx: LocationContext): Boolean {
        // Checked first, so the channel filter is not fetched when wifi is disabled.
        if (!configProvider.isEnabled()) return false
        return channelFilterProvider.invoke().isAllowed(
            LocationType.WIFI,
            ctx.request?.certInfo?.cert?.certToken(),
            ctx.request?.allowedSignals,
        )
    }

    override fun process(ctx: LocationContext): StrategyResult2 {
        val parsedFromResponse = ctx.model?.wifiRule?.let {
            Logger7.info(TAG, "process: wifi rule: $it")
            WifiRuleParser.parse(it)
        }

        // Once a rule is known, a response rule without a version does not replace it
        val usable = parsedFromResponse != null && (lastRule == null ||
            (parsedFromResponse.version.isNotEmpty() && parsedFromResponse.version != "0"))
        if (parsedFromResponse == null) {
            Logger7.info(TAG, "process: wifi rule: null")
            app.ui.Telemetry.reportWifiGate(null, null, "rule", "null")
        }
        // With no stored rule, any parsed response rule is taken. With a stored rule, a response
        // version of "0" or an empty version keeps lastRule, while a version such as "3" replaces
        // it.
        val rule = if (usable) parsedFromResponse else lastRule

        // Without any wifi rule, debug configs fall back to a stub rule
        val effectiveRule: app.ui.SubmitLimiter = rule ?: run {
            // Outside debug, having no rule ends the stage before anything is persisted or
            // requested.
            if (!configProvider.isDebug) return StrategyResults.pass(ctx)
            Logger7.info(TAG, "process: no wifi rule available, using debug stub rule")
            // The stub uses zero ids, an empty conf list and version "debug".
            app.ui.SubmitLimiter(0L, 0L, 0L, emptyList(), "debug")
        }

        // Persists only when the chosen rule differs from lastRule, then updates lastRule so later
        // calls compare against it.
        if (!WifiRuleParser.isSame(rule, lastRule)) {
            val ruleJson = PerformanceLoggers.toJsonString(JSONObject().apply {
                put("l0_id", effectiveRule.l0Id)
                put("l1_id", effectiveRule.l1Id)
                put("l2_id", effectiveRule.l2Id)
                put("version", effectiveRule.version)
                put("conf_list", JSONArray().apply {
                    effectiveRule.confList.forEach { item ->
                        put(JSONObject().apply {
                            put("keywords", item.keywords)
                            put("name", item.name)
                            put("priority", item.priority)
                            put("rule", item.rule)
                        })
                    }
                })
            })
            // apply() writes the preference asynchronously.
            storage.prefs.edit().putString("wifi_rule", ruleJson).apply()
            lastRule = effectiveRule
        }

        // A country id is required. Missing state or city ids default to 0 instead of stopping the
        // stage.
        val country = ctx.model?.address?.country?.geoNameId ?: return StrategyResults.pass(ctx)
        val state = ctx.model?.address?.adminArea?.geoNameId ?: 0L
        val city = ctx.model?.address?.city?.geoNameId ?: 0L

        val wifiClient = LocationClientHolder.wifiClient
        // The shared wifi client gets the effective rule before every request.
        wifiClient.updateRule(configProvider, effectiveRule)

        // WifiSubmitter carries the rule, the region ids and the context to handle the request's
        // outcome.
        wifiClient.requestWifiLocation(country, state, city,
            ctx.request?.certInfo?.cert?.certToken(), app.ui.WifiSubmitter(this, effectiveRule, country, state, city, ctx))

        return StrategyResults.pass(ctx)
    }

    companion object {
        private const val TAG = "WifiStrategy"

        @JvmStatic
        fun reportUpload(
            strategy: WifiStrategy,
            request: LocationRequest?,
            status: String?,
            timestamp: Long,
            duration: Long,
            errorCode: Int,
            errorMessage: String?,
        ) {
            // A request without a cert reports "no_cert". Both accuracy fields are fixed to
            // "precise", and the source is null.
            val certToken = request?.certInfo?.cert?.certToken() ?: "no_cert"
            LocationEventReporter.reportUpload(certToken, "Wifi", null, "precise", "precise", status, timestamp, duration, errorCode, errorMessage)
        }
    }
}
