/*
 * Builds the session's ack tracker for the lazy delegate: an ackTracker wrapping an
 * AckTrackerDelegate over the conversation holder's imContext.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AckTrackerInitializer extends LambdaBase implements Function0 {
    public final IMCoreSessionImpl processor;

    public AckTrackerInitializer(IMCoreSessionImpl processor) {
        super(0);
        this.processor = processor;
    }

    @Override
    public final Object invoke() {
        return new ackTracker(new AckTrackerDelegate(processor.getProcessor().imContext));
    }
}
