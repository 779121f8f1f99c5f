/*
 * Builds a fresh LangExecutionBuilderService on every invoke; nothing is cached here, so a holder
 * must keep one instance if it needs to be shared.
 */
package app.ui;

import com.ugc.android.clientai.lang.service.LangExecutionBuilderService;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class LangExecutionBuilderFactory extends _02pH implements Function0<LangExecutionBuilderService> {

    public LangExecutionBuilderFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final LangExecutionBuilderService invoke() {
        return new LangExecutionBuilderService();
    }
}
