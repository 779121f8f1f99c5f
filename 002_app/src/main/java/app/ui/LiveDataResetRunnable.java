package app.ui;

/**
 * Task that resets the state's liveData to Boolean.FALSE.
 */
public final class LiveDataResetRunnable implements ActionTask {
    public final GuestRecordingState state;

    public LiveDataResetRunnable(GuestRecordingState guestRecordingState) {
        this.state = guestRecordingState;
    }

    @Override
    public final void run() {
        // Always writes FALSE, never null, whatever the current value.
        this.state.liveData.setValue(Boolean.FALSE);
    }
}
