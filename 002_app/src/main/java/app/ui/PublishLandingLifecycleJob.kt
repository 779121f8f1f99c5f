/*
 * After the configured post-resume delay, claims the shared started flag, disposes the stored
 * Disposable and dispatches, bracketed by trace markers.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun publishLandingLifecycleJob(
    started: AtomicBoolean,
    disposableRef: Ref.ObjectRef<Disposable?>,
    onDispatch: SafePublishLandingCallback,
) {
    TraceLogger.begin(
        "SocialPublishLandingAssem@5578.registerFeedLifecycleSignalIfNeeded\$1\$onFragmentResumed\$2",
    )
    val delayMs = PublishDelaySettings.settings.delayAfterResumePublishMs
    // A non-positive delay returns immediately.
    delay(delayMs)
    if (started.compareAndSet(false, true)) {
        // A null ref skips disposal but still dispatches.
        disposableRef.element?.dispose()
        onDispatch()
    }
    TraceLogger.end(
        "SocialPublishLandingAssem@5578.registerFeedLifecycleSignalIfNeeded\$1\$onFragmentResumed\$2",
    )
}
