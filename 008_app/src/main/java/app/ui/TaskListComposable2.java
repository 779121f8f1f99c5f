/*
 * Captures the task list data, loading and enabled flags, task id, modifier and TaskStatus9 of one
 * A2UIComponents.TaskList call. That call is repeated each time invoke gets a Composer.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEA2UITaskListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskListComposable2 extends LambdaBase implements Function2 {
    public final int $$changedBits;
    public final int $$defaultBits;
    public final boolean enabled;
    public final Modifier2 modifier;
    public final boolean loading;
    public final Long taskId;
    public final AIGEA2UITaskListData taskListData;
    public final TaskStatus9 taskStatus;

    /**
     * taskId is a boxed Long, so it may be null and is stored and passed on as given. loading and
     * enabled are both booleans and must not be swapped at a call site.
     */
    public TaskListComposable2(AIGEA2UITaskListData taskListData, boolean loading, Long taskId, Modifier2 modifier, TaskStatus9 taskStatus, boolean enabled, int changedBits, int defaultBits) {
        super(2);
        this.taskListData = taskListData;
        this.loading = loading;
        this.taskId = taskId;
        this.modifier = modifier;
        this.taskStatus = taskStatus;
        this.enabled = enabled;
        this.$$changedBits = changedBits;
        this.$$defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // changedBits gets its lowest bit set, so 10 becomes 11, before FlagUtils.toChangedFlags
        // converts it. defaultBits is forwarded unchanged.
        A2UIComponents.TaskList(taskListData, loading, taskId, modifier, taskStatus, enabled, composer, FlagUtils.toChangedFlags(this.$$changedBits | 1), this.$$defaultBits);
        return Unit.INSTANCE;
    }
}
