/*
 * Limits recording to thirty seconds: each one-second tick posts the remaining time to the record
 * fragment's tip, and expiry posts finishRecord.
 */
package app.ui

import android.os.CountDownTimer
import com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantCloneRecordFragment

class InstantCloneRecordTimer(private val instantCloneRecordFragment: InstantCloneRecordFragment) : CountDownTimer(30000, 1000) {
    override fun onFinish() {
        MainThreadExecutor.post {
            instantCloneRecordFragment.finishRecord()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // millisUntilFinished falls from about 30000 toward 0, so the tip receives values like
        // 29000, then 28000.
        MainThreadExecutor.post {
            instantCloneRecordFragment.updateTip(millisUntilFinished)
        }
    }
}
