/*
 * Suspends while collecting the banner's lifecycle state flow into a LifecycleStateCollector; the
 * finally block ends the trace section even when collection is cancelled or fails.
 */
package app.ui

import app.callbacks.LifecycleStateCollector
import com.ss.android.ugc.aweme.im.messagelist.protocols.AIGroupShotGetStartedBannerAssem

suspend fun AIGroupShotGetStartedBannerAssem.observeLifecycleState() {
    MethodTracer.begin("AIGroupShotGetStartedBannerAssem@6cef.onViewCreated\$4")
    try {
        lifecycle.currentStateFlow.collect(LifecycleStateCollector(this))
    } finally {
        MethodTracer.end("AIGroupShotGetStartedBannerAssem@6cef.onViewCreated\$4")
    }
}
