package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEModuleImpl;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke wraps the captured module's store in a new AimeTaskState. The module must be
 * non-null, because getStore() is called on it directly.
 */
public final class AimeSessionStoreProvider extends LambdaBase implements Function0 {
    public final AIMEModuleImpl module;

    @Override
    public final Object invoke() {
        return new AimeTaskState(module.getStore());
    }

    public AimeSessionStoreProvider(AIMEModuleImpl module) {
        super(0);
        this.module = module;
    }
}
