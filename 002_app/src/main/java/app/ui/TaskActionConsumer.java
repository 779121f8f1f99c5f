/*
 * Forwards each network response to a two-argument callback, passing retries minus one as the
 * first argument.
 */
package app.ui;

import com.bytedance.android.livesdk.guide.model.TaskActionResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskActionConsumer<T> implements ResponseConsumer {
    public final Function2<Integer, ApiResponse<TaskActionResponse.Data>, Unit> callback;
    /**
     * accept passes this value minus one: with 3 the callback receives 2, and with 0 it receives
     * -1, since no lower bound is applied.
     */
    public final int retries;

    public TaskActionConsumer(int retries,
            TaskActionResultHandler callback) {
        this.callback = callback;
        this.retries = retries;
    }

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("TaskApiUtilsKt@ac6a.requestTaskActionInternal$1");
        ((Function2) this.callback).invoke(this.retries - 1, response);
        TraceLogger.end("TaskApiUtilsKt@ac6a.requestTaskActionInternal$1");
    }
}
