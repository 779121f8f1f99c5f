/*
 * A function object bound to a PlaybookConditionBase. It forwards each session update it receives
 * to that condition's onTaskUpdate and returns Unit; attachTask registers it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskAddHandler extends FunctionReferenceBase implements Function1 {
    public TaskAddHandler(Object obj) {
        super(1, obj, PlaybookConditionBase.class, "onPlaybookTaskUpdate", "onPlaybookTaskUpdate(Lcom/bytedance/android/livesdk/entity/PlaybookTask;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        CoHostSession task = (CoHostSession) obj;
        ((PlaybookConditionBase) this.receiver).onTaskUpdate(task);
        return Unit.INSTANCE;
    }
}
