package common

/** The pending launch of the kids home: its type and start time, until the first resume reports it. */
object KidsLaunchTracker {
    @JvmField
    var launchType: KidsLaunchType? = null

    @JvmField
    var launchStartTime: Long? = null
}
