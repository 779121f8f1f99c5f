/*
 * A function object bound to a PlaybookConditionBase that behaves the same as TaskAddHandler:
 * invoking it forwards the session to onTaskUpdate. release builds one to unregister the
 * condition.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskRemoveHandler extends FunctionReferenceBase implements Function1 {
    public TaskRemoveHandler(Object obj) {
        super(1, obj, PlaybookConditionBase.class, "onPlaybookTaskUpdate", "onPlaybookTaskUpdate(Lcom/bytedance/android/livesdk/entity/PlaybookTask;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        CoHostSession task = (CoHostSession) obj;
        ((PlaybookConditionBase) this.receiver).onTaskUpdate(task);
        return Unit.INSTANCE;
    }
}
