/*
 * Shared error consumer that logs a throwable's message as a warning under a fixed tag, between
 * trace begin and end markers, without rethrowing.
 */
package app.ui;

public final class RecordingStatusErrorConsumer<T> implements Consumer2<Throwable> {
    public static final RecordingStatusErrorConsumer INSTANCE = new RecordingStatusErrorConsumer<>();

    @Override
    public final void accept(Throwable e) {
        TraceLogger.begin("MultiLiveAsAnchorListDialogV2@77b0.getRecordingToGuestsStatus$2");
        // String.valueOf turns a null message into the text "null" rather than failing.
        Logger13.warn("MultiLiveAnchorSettingDialog", String.valueOf(e.getMessage()));
        TraceLogger.end("MultiLiveAsAnchorListDialogV2@77b0.getRecordingToGuestsStatus$2");
    }
}
