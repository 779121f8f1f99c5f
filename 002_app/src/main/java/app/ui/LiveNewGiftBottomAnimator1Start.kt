/*
 * Suspends for 600 ms, then starts the given animator set on the caller's coroutine context.
 */
package app.ui

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

internal suspend fun LiveNewGiftBottomAnimator1Start(animator:AnimatorSet) {
    delay(600)
    animator.start()
}
