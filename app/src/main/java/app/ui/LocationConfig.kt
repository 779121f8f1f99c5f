package app.ui

/**
 * The location cache: whether the server's TTL replaces the request's max age, the random cache
 * time range in seconds, and whether it is persisted off the caller's thread.
 */
class LocationConfig(
    @JvmField val useResetTime: Boolean,
    @JvmField val minResetSeconds: Long,
    @JvmField val maxResetSeconds: Long,
    @JvmField val asyncPersist: Boolean,
) {
    /** Before Android 12, fuzz whenever precise permission is missing. */
    @JvmField
    var legacyFuzzEnabled: Boolean = false
}
