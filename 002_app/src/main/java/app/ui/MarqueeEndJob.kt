/*
 * Waits the view's marquee end delay, reports progress, then finishes the marquee.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun marqueeEnd(
    jobView: AnimationProcessor,
    animationCallback: AnimationCallback?,
    deltaLocation: Int
) {
    delay(jobView.marqueeEndDelay)
    animationCallback?.onProgress(deltaLocation)
    jobView.finishMarquee()
}
