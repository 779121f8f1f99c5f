/*
 * Each function turns its arguments into one named Telemetry event and pairs each argument with a
 * fixed key. Nullable arguments are passed on unchanged.
 */
package app.ui

/** The location client's request, result, upload and load events, reported through Telemetry. */
object LocationEventReporter {

    @JvmStatic
    fun reportRequest(certToken: String?, type: String, permissionLevel: String) =
        Telemetry.event("location_request", "cert_token" to certToken, "type" to type, "permission" to permissionLevel)

    /**
     * locate_type can carry a value such as LocationRequest.locateType(), which gives "GPS",
     * "GPS_cache" or "GPS_system_cache" depending on maxAgeMs.
     */
    @JvmStatic
    fun reportLocateStart(certToken: String?, type: String, locateType: String?, permissionLevel: String) =
        Telemetry.event("locate_start", "cert_token" to certToken, "type" to type, "locate_type" to locateType,
            "permission" to permissionLevel)

    /**
     * Carries the outcome: err_code, status and err_msg describe it, is_cache marks an answer
     * served from a cache, and duration travels with it.
     */
    @JvmStatic
    fun reportResult(duration: Long, certToken: String?, type: String, locateType: String?, permissionLevel: String,
                     errCode: Int, status: String, isCache: Boolean, errMsg: String?) =
        Telemetry.event("location_result", "duration" to duration, "cert_token" to certToken, "type" to type,
            "locate_type" to locateType, "permission" to permissionLevel, "err_code" to errCode, "status" to status,
            "is_cache" to isCache, "err_msg" to errMsg)

    /**
     * Unlike the other events, the permission level may be null here. This event also carries the
     * requested accuracy and its own timestamp.
     */
    @JvmStatic
    fun reportUpload(certToken: String?, type: String, locateType: String?, permissionLevel: String?,
                     requestAccuracy: String?, status: String?, timestamp: Long, duration: Long, errCode: Int,
                     errMsg: String?) =
        Telemetry.event("location_upload", "cert_token" to certToken, "type" to type, "locate_type" to locateType,
            "permission" to permissionLevel, "request_accuracy" to requestAccuracy, "status" to status,
            "timestamp" to timestamp, "duration" to duration, "err_code" to errCode, "err_msg" to errMsg)

    /**
     * Sends the cold start time and the previous load's timestamp under cold_start_time and
     * last_load, tagged by load_type.
     */
    @JvmStatic
    fun reportLoad(coldStartTime: Long, lastLoadTimestamp: Long, loadType: String, certToken: String?) =
        Telemetry.event("location_load", "cold_start_time" to coldStartTime, "last_load" to lastLoadTimestamp,
            "load_type" to loadType, "cert_token" to certToken)

}
