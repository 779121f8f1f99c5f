/*
 * Scans through WifiManager on each request, filters by the keywords of the rule last given to
 * updateRule, and reports through WifiScanListener with the list, two timestamps and a result
 * type.
 */
package app.ui

import android.content.Context
import android.net.wifi.WifiManager

/**
 * Reads the nearby Wi-Fi networks from the system and keeps those that the current rule names
 * (all of them when the rule lists none); each is sent as "bssid|ssid".
 */
class WifiClient(val context: Context) {
    /**
     * Volatile so a rule set on one thread is seen by scans on another.
     */
    @Volatile
    private var rule: SubmitLimiter? = null

    fun updateRule(config: ConfigProvider2, rule: SubmitLimiter) {
        Logger7.d("WifiClient", "updateRule: $rule debug=${config.isDebug}")
        this.rule = rule
    }

    fun lastWifiSubmitRule(): SubmitLimiter? = rule

    fun requestWifiLocation(country: Long, state: Long, city: Long, certToken: String?, listener: WifiScanListener) {
        val scanStart = System.currentTimeMillis()
        val results = runCatching {
            (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).scanResults
        }.onFailure { Logger7.e("WifiClient", "scan for $certToken in $country/$state/$city", it) }.getOrNull()
        val matchStart = System.currentTimeMillis()
        if (results == null) {
            listener.onWifiScanResult(null, scanStart, matchStart, WifiScanResultType.FAILED)
            return
        }
        // Each conf's keywords are comma-split, trimmed and blanks dropped: e.g. " home, ,Cafe"
        // gives home and Cafe; matching is a case-insensitive substring test on the SSID.
        val keywords = rule?.confList?.flatMap { it.keywords.split(',') }?.map { it.trim() }?.filter { it.isNotEmpty() }
        val list = results
            .filter { result -> keywords.isNullOrEmpty() || keywords.any { result.SSID.orEmpty().contains(it, true) } }
            .map { "${it.BSSID}|${it.SSID}" }
        listener.onWifiScanResult(list, scanStart, matchStart, if (list.isEmpty()) WifiScanResultType.EMPTY else WifiScanResultType.SCAN)
    }
}
