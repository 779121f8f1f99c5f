/*
 * Returns the mode-based limit minus the total recorded time. By default the limit is 15000 when
 * mCurrentDurationMode is true, otherwise 60000; for example, 60000 − 42000 gives 18000.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel

class RecordDurationCalculator(val durationFunction: (Boolean) -> Long = { isMV ->
        if (isMV) 15_000L else 60_000L
    }): DurationCalculator {
    override fun getRemainingDuration(model: CameraComponentModel): Long {
        val currentDuration = model.mCurrentDurationMode
        val maxDuration = durationFunction(currentDuration)
        return maxDuration - model.mTotalRecordingTime
    }

}
