/*
 * Wraps a ReusedUIContentAssem in a Function0 callback, but invoking it leaves the assem
 * untouched, unlike ContentAssemStopAction, which calls onStop.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentAssemSyncAction implements Function0 {
    public final ReusedUIContentAssem $this_apply;

    public ContentAssemSyncAction(ReusedUIContentAssem reusedUIContentAssem) {
        this.$this_apply = reusedUIContentAssem;
    }

    @Override
    public final Object invoke() {
        // Nothing to run for this event.
        return Unit.INSTANCE;
    }
}
