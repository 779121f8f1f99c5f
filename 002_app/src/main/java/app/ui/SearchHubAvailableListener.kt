/*
 * Queues an AwS538S0100000_35_I1 for its LifecycleHost2 owner on MainHandler once per move into
 * AVAILABLE, including a move from a null previous status; every other change is ignored.
 */
package app.ui

import kotlin.jvm.internal.AwS538S0100000_35_I1

class SearchHubAvailableListener(val owner: LifecycleHost2) : AvailabilityListener {
    override fun onChange(lastStatus: ServiceStatus?, currentStatus: ServiceStatus) {
        when (currentStatus) {
            ServiceStatus.AVAILABLE -> {
                if (lastStatus != ServiceStatus.AVAILABLE) {
                    MainHandler.postDelayed(0L, AwS538S0100000_35_I1(owner, 693))
                }
            }
            else -> {}
        }
    }
}
