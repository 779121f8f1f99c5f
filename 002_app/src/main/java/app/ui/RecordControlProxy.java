/*
 * Wraps another RecordControl and forwards each call to it, adding event tracking and debug
 * logging around start and end. Start and end are gated by the recording flag on the shared
 * RetakeView. This class sets that flag to true after a forwarded start and to false after a
 * forwarded end, so repeated starts or ends reach the delegate once.
 */
package app.ui;

public final class RecordControlProxy implements RecordControl {

    /**
     * Receives every call; isRecording reports the delegate's own state, not the view flag.
     */
    public final RecordControl delegate;
    public final RetakeView retakeView;

    public RecordControlProxy(RetakeView retakeView, RecordControl delegate) {
        this.retakeView = retakeView;
        this.delegate = delegate;
    }

    @Override
    public final boolean isRecording() {
        return delegate.isRecording();
    }

    @Override
    public final void prepare() {
        delegate.prepare();
    }

    @Override
    public final void startRecord() {
        // Tracked before the guard, so a repeated start is still counted even though it is not
        // forwarded.
        RecordTracker.track(RecordEvent.START_RECORD);
        Logger.debug(
                StringBuilderUtils.release(
                        StringBuilderUtils.acquire()
                                .append("RecordLayout onRecordStart isRecording: ")
                                .append(retakeView.recording)
                )
        );
        // Only forward the start once while the view is not yet recording
        if (!retakeView.recording) {
            delegate.startRecord();
            retakeView.recording = true;
        }
    }

    @Override
    public final void abortRecord() {
        delegate.abortRecord();
    }

    @Override
    public final boolean isRecordingPaused() {
        return delegate.isRecordingPaused();
    }

    @Override
    public final void pauseRecord() {
        delegate.pauseRecord();
    }

    @Override
    public final void resumeRecord() {
        delegate.resumeRecord();
    }

    @Override
    public final void endRecord() {
        Logger.debug(
                StringBuilderUtils.release(
                        StringBuilderUtils.acquire()
                                .append("RecordLayout onRecordEnd isRecording: ")
                                .append(retakeView.recording)
                )
        );
        // Ending without a prior forwarded start, or ending twice, is ignored and leaves the
        // delegate untouched.
        if (retakeView.recording) {
            delegate.endRecord();
            retakeView.recording = false;
        }
    }

    @Override
    public final void setCountDown(CountDownType countDownType) {
        delegate.setCountDown(countDownType);
    }

    @Override
    public final void setZoom(float zoom) {
        delegate.setZoom(zoom);
    }
}
