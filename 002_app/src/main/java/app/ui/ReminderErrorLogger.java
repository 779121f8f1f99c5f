/*
 * Shared error consumer that logs a Throwable's message as a warning under the list dialog tag,
 * bracketed by trace begin and end markers carrying the same label.
 */
package app.ui;

public final class ReminderErrorLogger<T> implements Consumer2 {
    public static final ReminderErrorLogger INSTANCE = new ReminderErrorLogger<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("MultiLiveAsAnchorListDialogV2@77b0.onReminderCall$2");
        Throwable th = (Throwable) obj;
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("error: ");
        sb.append(th.getMessage());
        Logger7.warn("MultiLiveAsAnchorListDialogV2", StringBuilderUtils.release(sb));
        TraceLogger.end("MultiLiveAsAnchorListDialogV2@77b0.onReminderCall$2");
    }
}
