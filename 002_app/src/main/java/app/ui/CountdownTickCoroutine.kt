/*
 * Runs a one-second countdown on a CountdownButton, reporting each remaining value before waiting.
 * It then resets the button's state, animator and job, and reports completion.
 */
package app.ui

/** Nested coroutine for startCountdown — ticks every second, updates countdown
 *  remaining, and resets when complete */
private suspend fun CountdownButton.countdownTick() {
  TraceLogger.beginSection("CountdownLoadingButton@2f7c.startCountdown\$1")
  // Starting from 3, this calls onTick with 3, 2 and 1, one second apart; a start of 0 or less
  // skips straight to the cleanup below.
  while (true) {
      val remainingSeconds = this.remainingSeconds
      if (remainingSeconds <= 0) {
         break
      }

      this.countdownListener?.onTick(remainingSeconds)
      SuspendDelay.delay(1000L)

      this.remainingSeconds--
  }

  this.isCountingDown = false
  this.progress = 0.0f
  this.setButtonVariant(0)

  val valueAnimator = this.animator
  if (valueAnimator != null) {
    valueAnimator.cancel()
    this.animator = null
  }

  val job = this.countdownJob
  if (job != null) {
    CoroutineScopeFactory.cancel(job, null)
    this.countdownJob = null
  }

  this.countdownListener?.onFinish()
  this.invalidate()

  TraceLogger.endSection("CountdownLoadingButton@2f7c.startCountdown\$1")
}
