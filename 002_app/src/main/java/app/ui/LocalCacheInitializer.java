/*
 * Lazy-delegate initializer that builds a localCache from the conversation holder's imContext;
 * invoking it may create the holder first.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LocalCacheInitializer extends LambdaBase implements Function0 {
    public final IMCoreSessionImpl processor;

    public LocalCacheInitializer(IMCoreSessionImpl processor) {
        super(0);
        this.processor = processor;
    }

    @Override
    public final Object invoke() {
        return new localCache(processor.getProcessor().imContext);
    }
}
