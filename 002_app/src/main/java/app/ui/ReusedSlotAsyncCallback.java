/*
 * Runs an action at once, then wraps a follow-up in a LifecycleTask and hands it to the slot
 * assem's static postTask.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReusedSlotAsyncCallback implements Function0 {
    public final Function0 action;
    public final ReusedUISlotAssem assem;
    public final Function0 followUp;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LazyValue<Boolean> lazyValue = ReusedUISlotAssem.asyncLifecycleFlag;
        // The action runs first, so if it throws, the follow-up is never posted.
        this.action.invoke();
        LifecycleTask task = new LifecycleTask(this.followUp);
        ReusedUISlotAssem.postTask(task);
        return Unit.INSTANCE;
    }

    public ReusedSlotAsyncCallback(Function0 function0, ReusedUISlotAssem reusedUISlotAssem, Function0 followUpFunction) {
        this.action = function0;
        this.assem = reusedUISlotAssem;
        this.followUp = followUpFunction;
    }
}
