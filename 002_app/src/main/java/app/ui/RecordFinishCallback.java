package app.ui;

/**
 * Marks the record flow as finished and closes the activity.
 */
public final class RecordFinishCallback implements DismissListener4 {

    public final RecordArgs taskState;

    public RecordFinishCallback(RecordArgs taskState) {
        this.taskState = taskState;
    }

    @Override
    public final void onDismiss() {
        RecordArgs state = taskState;
        // The flag is set before finish(), so anything that checks it from then on sees true.
        state.finished = true;
        state.activity.finish();
    }
}
