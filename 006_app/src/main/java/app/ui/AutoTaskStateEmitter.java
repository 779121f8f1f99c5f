/*
 * Collects workflow create states for one AI Theater auto task. Every emitted value is logged
 * together with its scene. A Failed state makes the service mark the task with the stored ID as
 * server-failed.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState;
import com.ss.android.ugc.aweme.theater.service.AITheaterAutoTaskServiceImpl;

import kotlin.Unit;

public final class AutoTaskStateEmitter<T> implements FlowCollector {
    public final String scene;
    public final AITheaterAutoTaskServiceImpl service;
    public final String taskId;

    public AutoTaskStateEmitter(String scene, AITheaterAutoTaskServiceImpl service, String taskId) {
        this.scene = scene;
        this.service = service;
        this.taskId = taskId;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        String message = StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("scene=")
                .append(scene)
                .append(", observeWorkflowState, ")
                .append(value));
        AIGCLogger.INSTANCE.log("AITheaterAutoTaskServiceImpl", message, null);

        // Only Failed states trigger an action. Every other state is logged and otherwise ignored.
        // Both paths return Unit.
        if (value instanceof CreateState.Failed) {
            service.markServerFailed(taskId);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
