/*
 * Counts down ten seconds in one-second ticks, then posts a call to the finish fragment to set its
 * listen text view; the ticks themselves do nothing.
 */
package app.ui

import android.os.CountDownTimer
import com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantCloneFinishFragment

class InstantCloneFinishTimer(private val instantCloneFinishFragment: InstantCloneFinishFragment) : CountDownTimer(10000, 1000) {
    override fun onFinish() {
        MainThreadExecutor.post {
            instantCloneFinishFragment.setListenVopTextView()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
    }
}
