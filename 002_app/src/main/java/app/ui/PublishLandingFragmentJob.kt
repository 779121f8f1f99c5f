/*
 * After the configured post-destroy delay, claims the shared started flag, unregisters the stored
 * fragment callback and dispatches, bracketed by trace markers.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun publishLandingFragmentJob(
    started: AtomicBoolean,
    callbackRef: Ref.ObjectRef<FragmentLifecycleCallbacks?>,
    onDispatch: SafePublishLandingCallback,
    activity: HostActivity,
) {
    TraceLogger.begin("SocialPublishLandingAssem@5578.registerFeedLifecycleSignalIfNeeded\$2\$1")
    val delayMs = PublishDelaySettings.settings.delayAfterPublishActivityDestoryMs
    delay(delayMs)
    // Only the job that flips the flag from false to true dispatches, and another job sharing it
    // then skips.
    if (started.compareAndSet(false, true)) {
        callbackRef.element?.let(activity.getSupportFragmentManager()::unregisterFragmentLifecycleCallbacks)
        onDispatch()
    }
    TraceLogger.end("SocialPublishLandingAssem@5578.registerFeedLifecycleSignalIfNeeded\$2\$1")
}
