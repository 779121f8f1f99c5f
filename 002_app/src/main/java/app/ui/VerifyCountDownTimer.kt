/*
 * Wraps a CountDownTimer that ignores ticks and invokes the supplied callback once the countdown
 * finishes.
 */
package app.ui

import android.os.CountDownTimer

class VerifyCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    val onFinishAction: () -> Unit,
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        onFinishAction()
    }
}
