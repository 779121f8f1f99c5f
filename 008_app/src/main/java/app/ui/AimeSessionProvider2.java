/*
 * Each invoke wraps the captured module's store in a new AimeGenerationState. The module must be
 * non-null, because getStore() is called on it directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEModuleImpl;

import kotlin.jvm.functions.Function0;

public final class AimeSessionProvider2 extends LambdaBase implements Function0 {
    public final AIMEModuleImpl module;

    @Override
    public final Object invoke() {
        return new AimeGenerationState(module.getStore());
    }

    public AimeSessionProvider2(AIMEModuleImpl module) {
        super(0);
        this.module = module;
    }
}
