package app.ui

/** Which certs may use a channel: mode 0 all, 1 only the listed certs, anything else none. */
class RuleConfig @JvmOverloads constructor(val mode: Int, val certTokens: Set<String> = emptySet()) {
    fun allows(certToken: String?): Boolean = when (mode) {
        0 -> true
        1 -> certToken != null && certToken in certTokens
        else -> false
    }
}

/**
 * Decides whether a request may use the Wi-Fi, cell or sensor signals. A request that names its
 * allowed signals is held to them; otherwise the channel's rule decides. Off, it allows all.
 */
class ChannelFilter(val enabled: Boolean, val wifi: RuleConfig, val cell: RuleConfig, val sensor: RuleConfig) {
    fun isAllowed(type: LocationType, certToken: String?, channels: List<String>?): Boolean {
        if (!enabled) return true
        if (channels != null) return channels.any { it.equals(type.name, ignoreCase = true) }
        return when (type) {
            LocationType.WIFI -> wifi.allows(certToken)
            LocationType.CELL -> cell.allows(certToken)
            LocationType.SENSOR -> sensor.allows(certToken)
            LocationType.GPS -> true
        }
    }
}
