/*
 * Wraps a ReusedUIContentAssem in a Function0 that calls its onStop and returns Unit, so the stop
 * can be passed wherever a no-argument callback is expected.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentAssemStopAction implements Function0 {
    public final ReusedUIContentAssem $this_apply;

    public ContentAssemStopAction(ReusedUIContentAssem reusedUIContentAssem) {
        this.$this_apply = reusedUIContentAssem;
    }

    @Override
    public final Object invoke() {
        this.$this_apply.onStop();
        return Unit.INSTANCE;
    }
}
