/*
 * Forwards to the content assem's onBeforeResume hook and returns Unit, so that hook can be passed
 * around as a no-argument Kotlin callback.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReusedContentRefreshCallback implements Function0 {
    public final ReusedUIContentAssem assem;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.assem.onBeforeResume();
        return Unit.INSTANCE;
    }

    public ReusedContentRefreshCallback(ReusedUIContentAssem reusedUIContentAssem) {
        this.assem = reusedUIContentAssem;
    }
}
