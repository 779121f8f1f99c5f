/*
 * Animates an app bar behavior's offset from its current value to the negated target over the
 * given duration, and suspends the caller until the animation finishes. A per-frame update
 * listener applies each value to the behavior and fragment. Trace markers bracket the whole run.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import com.ss.android.ugc.aweme.ecommerce.mix.view.ECBaseMixContainerFragment
import kotlin.jvm.internal.AwS561S0100000_27_I1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import Y.AUListenerS230S0200000_27_I1

private suspend fun CoroutineScope.smoothScroll(
    behavior: AppBarLayoutHost.Behavior,
    topAndBottomOffset: Int,
    duration: Long,
    fragment: ECBaseMixContainerFragment<StoreMixParams>
) {
    TraceLogger.begin("ECBaseMixContainerFragment@e0ba.smoothScroll\$1")
    // The target is negated: a topAndBottomOffset of 200 animates from the current offset toward
    // -200.
    ValueAnimator.ofInt(behavior.topAndBottomOffset, -topAndBottomOffset).apply {
        setDuration(duration)
        interpolator = DecelerateInterpolator()
        addUpdateListener(AUListenerS230S0200000_27_I1(behavior, fragment, 0))
        // The end listener and the cancellation hook are both attached before start(), so no
        // animator event is missed.
        suspendCancellableCoroutine<Unit> { continuation ->
            addListener(ScrollAnimatorListener(this@smoothScroll, continuation, this))
            continuation.invokeOnCancellation(AwS561S0100000_27_I1(this, 10))
            start()
        }
    }
    TraceLogger.end("ECBaseMixContainerFragment@e0ba.smoothScroll\$1")
}
