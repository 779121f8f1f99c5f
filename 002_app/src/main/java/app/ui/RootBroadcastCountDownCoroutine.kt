/*
 * Each step sets and redraws the number, resets the layout, starts a one-second fade together with
 * a half-second scale from 0.7, stores that animator on the layout and then suspends for one
 * second. If the coroutine is cancelled during a delay, neither the callback nor the trace end
 * runs.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import kotlinx.coroutines.delay

// Counts down from 3, one animated step per second, then fires the callback.
suspend fun startCountDown(countDownLayout: CountDownLayout) {
    TraceLogger.begin("RootBroadcastCountDownAnimView@d173.startCountDown\$2")
    for (i in 0 until 3) {
        // An i of 0, 1, 2 gives displayed values of 3, 2, 1.
        val time = 3 - i
        countDownLayout.countDownView.countValue = time
        countDownLayout.countDownView.invalidate()
        countDownLayout.reset()
        val drawAni = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(countDownLayout.countDownView, View.ALPHA, 1f, 0f)
                    .setDuration(1000L),
                ObjectAnimator.ofFloat(countDownLayout.countDownView, View.SCALE_X, 0.7f, 1f)
                    .setDuration(500L),
                ObjectAnimator.ofFloat(countDownLayout.countDownView, View.SCALE_Y, 0.7f, 1f)
                    .setDuration(500L),
            )
        }
        drawAni.start()
        countDownLayout.animator = drawAni
        delay(1000L)
    }
    countDownLayout.reset()
    countDownLayout.countDownCallback?.invoke()
    TraceLogger.end("RootBroadcastCountDownAnimView@d173.startCountDown\$2")
}
