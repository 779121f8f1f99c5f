/*
 * Function1 that treats its argument as a DescTarget, calls bind on it and returns Unit; an
 * argument of another type throws ClassCastException.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReusedSlotBindCallback implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DescTarget target = (DescTarget) obj;
        LazyValue<Boolean> lazyValue = ReusedUISlotAssem.asyncLifecycleFlag;
        target.bind();
        return Unit.INSTANCE;
    }
}
