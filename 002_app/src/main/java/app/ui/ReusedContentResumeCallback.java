/*
 * Kotlin no-argument callback that calls onResume on the stored content assem and then returns
 * Unit.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The assem is fixed at construction, so one instance always resumes the same assem.
 */
public final class ReusedContentResumeCallback implements Function0 {
    public final ReusedUIContentAssem assem;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.assem.onResume();
        return Unit.INSTANCE;
    }

    public ReusedContentResumeCallback(ReusedUIContentAssem reusedUIContentAssem) {
        this.assem = reusedUIContentAssem;
    }
}
