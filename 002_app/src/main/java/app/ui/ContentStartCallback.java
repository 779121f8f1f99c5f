/*
 * Adapts an assem's onStart call to a Kotlin Function0, so it can be passed wherever a no-argument
 * callback returning Unit is expected.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentStartCallback implements Function0 {
    public final ReusedUIContentAssem assem;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.assem.onStart();
        return Unit.INSTANCE;
    }

    public ContentStartCallback(ReusedUIContentAssem reusedUIContentAssem) {
        this.assem = reusedUIContentAssem;
    }
}
