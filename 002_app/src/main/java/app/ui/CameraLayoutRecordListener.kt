/*
 * Forwards recorder callbacks to the presenter's event subjects. A photo tap emits a click
 * countdown and takes a photo; start, finish and end events and zoom and countdown-type changes
 * are re-emitted; long press is reported as disabled.
 */
package app.ui

class CameraLayoutRecordListener(val presenter: CameraLayoutRecordPresenter) : RecordCallbacks {
    override fun onPrepare() = Unit

    override fun onTakePhoto(isLongPress: Boolean) {
        // Long-press photos are ignored here, matching isLongPressEnabled returning false.
        if (isLongPress) {
            Logger40.info("CameraLayoutRecordLayoutPresenter", "onTakePhoto isLongPress")
            return
        }
        presenter.countDownSubject.onNext(Pair(true, CountDownConfig(CountDownType.CLICK)))
        presenter.takePhoto(false)
    }

    override fun onRecordFinished(isSuccess: Boolean) {
        presenter.recordFinishedSubject.onNext(Unit)
    }

    override fun onRelease() {

    }

    override fun onRecordStart() {
        // Start is emitted only if the recorder's current recording state is exactly true; null or
        // false emits nothing.
        if (presenter.getRecorder().isRecording().getCurrent() == true) {
            presenter.startRecordSubject.onNext(Unit)
        }
    }

    override fun onReset() {
    }

    override fun onRecordEnded() {
        presenter.recordEndedSubject.onNext(Unit)
    }

    override fun isLongPressEnabled(): Boolean {
        return false
    }

    override fun onCountDownTypeChanged(type: CountDownType) {
        presenter.countDownSubject.onNext(Pair(false, CountDownConfig(type)))
    }

    override fun onZoomChanged(currentZoom: Float, maxZoom: Float) {
        presenter.zoomSubject.onNext(Pair(currentZoom, maxZoom))
    }
}
