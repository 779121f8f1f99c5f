/*
 * Invoking it calls onStart on the stored slot assem and returns Unit, so it can be handed to code
 * expecting a Kotlin no-argument callback.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReusedSlotResumeCallback implements Function0 {
    public final ReusedUISlotAssem assem;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ReusedUISlotAssem reusedUISlotAssem = this.assem;
        LazyValue<Boolean> lazyValue = ReusedUISlotAssem.asyncLifecycleFlag;
        // The start hook is the only call made on the assem here.
        reusedUISlotAssem.onStart();
        return Unit.INSTANCE;
    }

    public ReusedSlotResumeCallback(ReusedUISlotAssem reusedUISlotAssem) {
        this.assem = reusedUISlotAssem;
    }
}
