/*
 * Lazy-delegate initializer that returns the SDK puller from the holder's componentProvider;
 * unlike the other initializers, it builds nothing itself.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SdkPullerInitializer extends LambdaBase implements Function0 {
    public final IMCoreSessionImpl processor;

    public SdkPullerInitializer(IMCoreSessionImpl processor) {
        super(0);
        this.processor = processor;
    }

    @Override
    public final Object invoke() {
        return this.processor.getProcessor().componentProvider.getSdkPuller();
    }
}
