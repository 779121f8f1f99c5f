/*
 * When the status moves into AVAILABLE from any other status or from null, posts an
 * AwS538S0100000_35_I1 for the ViewHostState owner to MainHandler; otherwise does nothing.
 */
package app.ui

import kotlin.jvm.internal.AwS538S0100000_35_I1

class TopBarAvailableListener(val owner: ViewHostState) : AvailabilityListener {
    override fun onChange(lastStatus: ServiceStatus?, currentStatus: ServiceStatus) {
        when (currentStatus) {
            ServiceStatus.AVAILABLE -> {
                if (lastStatus != ServiceStatus.AVAILABLE) {
                    MainHandler.postDelayed(0L, AwS538S0100000_35_I1(owner, 24))
                }
            }
            else -> {}
        }
    }
}
