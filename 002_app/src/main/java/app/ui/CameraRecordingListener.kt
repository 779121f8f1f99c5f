/*
 * Forwards recorder events to the subjects of a CameraRecordingViewModel. Count-down requests and
 * record clicks become (Boolean, CountDownConfig) pairs on recordResultSubject, while count-down
 * end and record start become Unit events. Auto start emits a stop event only when the record
 * control reports that it is recording. Zoom, pause, cancel and reset are ignored, and isRecording
 * is always false.
 */
package app.ui

import kotlin.Unit

class CameraRecordingListener(val viewModel: CameraRecordingViewModel) : RecordEventListener {
    override val isRecording: Boolean
        get() = false

    override fun onCountDownRequested(type: CountDownType) {
        // The false flag marks a requested count-down, set apart from a record click, which pushes
        // true with a CLICK config.
        viewModel.recordResultSubject.onNext(
                false to CountDownConfig(type)
        )
    }

    override fun onCountDownEnd() {
        viewModel.countDownEndSubject.onNext(Unit)
    }

    override fun onZoomChanged(from: Float, to: Float) {
    }

    override fun onRecordClicked(isOnline: Boolean) {
        // Online clicks emit nothing; offline clicks push the result pair before the start event.
        if (isOnline) return
        viewModel.recordResultSubject.onNext(true to CountDownConfig(CountDownType.CLICK))
        viewModel.recordStartSubject.onNext(Unit)
    }

    override fun onRecordingAutoStart(isOnline: Boolean) {
        // Resolve the record control the same way the view model was set up to
        val recordControlApi = if (viewModel.lazyRecorderFlag < 0) {
            viewModel.recordControlLazy!!.getValue()
        } else {
            viewModel.recordControlApi ?: viewModel.recordControlProvider.invoke().also {
                viewModel.recordControlApi = it
            }
        }
        // Comparing with true keeps a null current value from counting as recording.
        if (recordControlApi.isRecording().currentValue() == true) {
            viewModel.recordStopSubject.onNext(Unit)
        }
    }

    override fun onRecordPause() {
    }

    override fun onRecordCancel() {
    }

    override fun onRecordReset() {
    }
}
