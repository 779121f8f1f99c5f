/*
 * Lazy-delegate initializer that builds a CheckpointStore from the conversation holder's
 * imContext; invoking it may create the holder first.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CheckpointStoreInitializer extends LambdaBase implements Function0 {
    public final IMCoreSessionImpl processor;

    public CheckpointStoreInitializer(IMCoreSessionImpl processor) {
        super(0);
        this.processor = processor;
    }

    @Override
    public final Object invoke() {
        return new CheckpointStore(processor.getProcessor().imContext);
    }
}
