package app.ui

/** Counts the uses of each location channel, by cert. */
object ApiUsageTracker {
    @JvmStatic
    fun record(certToken: String?, type: String, locateType: String?, permissionLevel: String) =
        Telemetry.event("api_usage", "cert_token" to certToken, "type" to type, "locate_type" to locateType,
            "permission" to permissionLevel)
}
