/*
 * Creates the "Hybrid" preferences in mode 0, the private mode, from the context in
 * AppDependencies; HybridLoggerHolder passes this factory to LazyFactory.lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HybridLoggerFactory extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LazyValue<HybridEnvironment> lazyInstance = HybridEnvironment.lazyInstance;
        return SharedPreferencesFactory.create(AppDependencies.getInstance().getContext(), 0, "Hybrid");
    }

    public HybridLoggerFactory() {
        super(0);
    }
}
