/*
 * An error handler for a task-action request that keeps every request parameter so it can issue
 * the same request again. When invoked with a positive code, it calls
 * TaskApi.requestTaskActionInternal with identical arguments except retries reduced by one,
 * passing on the same callback and onError. Otherwise it hands the code and the error to onError.
 */
package app.ui;

import com.bytedance.android.livesdk.guide.model.TaskActionResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskActionRetry extends LambdaBase implements Function2 {
    public final String taskId;
    public final int taskType;
    public final String enterFrom;
    /**
     * The boxed fields may be null and are forwarded without checks.
     */
    public final Long parentId;
    public final int limit;
    public final Integer offset;
    public final String wxTxLiveRoomId;
    public final Integer height;
    public final Long liveRoomId;
    public final Long anchorId;
    /**
     * This stored count is passed on, minus one, to the next request; the branch in invoke tests
     * the code argument, not this field.
     */
    public final int retries;
    public final TriFunction<Integer, String, TaskActionResponse.Data, Unit> callback;
    public final Function2<Integer, Throwable, Unit> onError;

    public TaskActionRetry(String taskId,
            int taskType,
            String enterFrom,
            Long parentId,
            int limit,
            Integer offset,
            String wxTxLiveRoomId,
            Integer height,
            Long liveRoomId,
            Long anchorId,
            int retries,
            TriFunction<? super Integer, ? super String, ? super TaskActionResponse.Data, Unit> callback,
            Function2<? super Integer, ? super Throwable, Unit> onError) {
        super(2);
        this.taskId = taskId;
        this.taskType = taskType;
        this.enterFrom = enterFrom;
        this.parentId = parentId;
        this.limit = limit;
        this.offset = offset;
        this.wxTxLiveRoomId = wxTxLiveRoomId;
        this.height = height;
        this.liveRoomId = liveRoomId;
        this.anchorId = anchorId;
        this.retries = retries;
        this.callback = (TriFunction<Integer, String, TaskActionResponse.Data, Unit>) callback;
        this.onError = (Function2<Integer, Throwable, Unit>) onError;
    }

    @Override
    public final Object invoke(Object code, Object error) {
        int c = ((Number) code).intValue();
        // Retry while attempts remain, otherwise report the failure.
        if (c > 0) {
            // For example, code 2 with retries 2 issues a new request carrying retries 1, and the
            // error argument is not used on this path; code 0 or below goes to onError with that
            // code and error instead.
            TaskApi.requestTaskActionInternal(
                    this.taskId,
                    this.taskType,
                    this.enterFrom,
                    this.parentId,
                    this.limit,
                    this.offset,
                    this.wxTxLiveRoomId,
                    this.height,
                    this.liveRoomId,
                    this.anchorId,
                    this.retries - 1,
                    this.callback,
                    this.onError);
        } else {
            ((Function2) this.onError).invoke(Integer.valueOf(c), error);
        }
        return Unit.INSTANCE;
    }
}
