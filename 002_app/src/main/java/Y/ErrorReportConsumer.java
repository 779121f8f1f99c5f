/*
 * Routes each accepted event to one of three static error handlers, chosen by the kind fixed at
 * construction; kinds outside 0–2 drop the event. Each handler wraps its work in a begin/end trace
 * section with one label: kind 0 logs the throwable's message as an error event, kind 1 shows a
 * toast only for a PromptException, and kind 2 records the trace section alone.
 */
package Y;

import app.ui.Consumer2;
import app.ui.ErrorLogger2;
import app.ui.PromptException;
import app.ui.TraceLogger;
import app.ui.ToastUtils;

import java.util.HashMap;

/**
 * Shared error consumer whose handler is picked by {@code kind}.
 */
public class ErrorReportConsumer implements Consumer2 {
    public final int kind;

    public ErrorReportConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object event1) {
        switch (this.kind) {
            case 0:
                onTaskReportError(this, event1);
                return;
            case 1:
                onFilterMessageError(this, event1);
                return;
            case 2:
                onMemberMessageError(this, event1);
                return;
            default:
                return;
        }
    }

    public static final void onTaskReportError(ErrorReportConsumer it2, Object it) {
        // The event must be a Throwable. The cast runs before the trace section opens, so an event
        // of the wrong type throws before any section is begun.
        Throwable error = (Throwable) it;
        TraceLogger.beginSection("RoomTaskController@30d2.onCreate$1$accept$2L");
        HashMap errMap = new HashMap<>();
        errMap.put("error_msg", error.getMessage());
        ErrorLogger2.logEvent(1, "ttlive_audience_task_report", errMap);
        TraceLogger.endSection("RoomTaskController@30d2.onCreate$1$accept$2L");
    }

    public static final void onFilterMessageError(ErrorReportConsumer it4, Object it) {
        Throwable error = (Throwable) it;
        TraceLogger.beginSection("PublicScreenPresenter@c5a7.updateFilterMessage$2L");
        if (error instanceof PromptException) {
            ToastUtils.show(((PromptException) error).getPrompt());
        }

        TraceLogger.endSection("PublicScreenPresenter@c5a7.updateFilterMessage$2L");
    }

    public static final void onMemberMessageError(ErrorReportConsumer it, Object it7) {
        TraceLogger.beginSection("MemberMessageModel@4074.onConsume$1L$2L");
        TraceLogger.endSection("MemberMessageModel@4074.onConsume$1L$2L");
    }
}
