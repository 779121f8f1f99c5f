/*
 * Implements RecordControl with empty bodies, giving callers a recorder that does nothing: every
 * action is ignored and both state queries report false.
 */
package app.ui;

/** No-op implementation. */
public final class NoOpRecordControl implements RecordControl {

    @Override
    public final boolean isRecording() {
        // Reports idle even after startRecord, since no state is kept.
        return false;
    }

    @Override
    public final void prepare() {}

    @Override
    public final void startRecord() {}

    @Override
    public final void abortRecord() {}

    @Override
    public final boolean isRecordingPaused() {
        return false;
    }

    @Override
    public final void pauseRecord() {}

    @Override
    public final void resumeRecord() {}

    @Override
    public final void endRecord() {}

    @Override
    public final void setCountDown(CountDownType countDownType) {}

    @Override
    public final void setZoom(float zoom) {}
}
