/*
 * Queues AwS538S0100000_35_I1 for owner on MainHandler only when the status turns AVAILABLE from
 * another status or from null; repeated AVAILABLE reports and other statuses do nothing.
 */
package app.ui

import kotlin.jvm.internal.AwS538S0100000_35_I1

class FeedAvailableListener(val owner: CoverageParent) : AvailabilityListener {
    override fun onChange(lastStatus: ServiceStatus?, currentStatus: ServiceStatus) {
        when (currentStatus) {
            ServiceStatus.AVAILABLE -> {
                if (lastStatus != ServiceStatus.AVAILABLE) {
                    MainHandler.postDelayed(0L, AwS538S0100000_35_I1(owner, 687))
                }
            }
            else -> {}
        }
    }
}
