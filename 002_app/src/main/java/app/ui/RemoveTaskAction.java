/*
 * Completion step for a queued channel task. It calls the optional onDone hook, then removes the
 * task from the channel's pending tasks and notifies the task watcher.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveTaskAction extends Lambda implements Function0<Unit> {
    public final Function0<Unit> onDone;
    public final LinkListChannel controller;
    public final TaskRecord<Object> task;

    public RemoveTaskAction(Function0<Unit> onDone, LinkListChannel linkListChannel, TaskRecord<Object> taskRecord) {
        super(0);
        this.onDone = onDone;
        this.controller = linkListChannel;
        this.task = taskRecord;
    }

    @Override
    public final Unit invoke() {
        Function0<Unit> callback = this.onDone;
        if (callback != null) {
            // Runs before removal, so the hook still sees the task as pending.
            callback.invoke();
        }
        LinkListChannel linkListChannel = this.controller;
        TaskRecord<Object> taskRecord = this.task;
        try {
            linkListChannel.pendingTasks.remove(taskRecord);
            ConfigFetch.constructor_impl(linkListChannel.taskWatcher.onTaskDone(taskRecord));
        } catch (Throwable e) {
            // Failures in removal or in the watcher are wrapped in LdCompletion and not rethrown;
            // failures in the hook itself are not caught.
            ConfigFetch.constructor_impl(new LdCompletion(e));
        }
        return Unit.INSTANCE;
    }
}
