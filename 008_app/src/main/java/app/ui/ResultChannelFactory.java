/*
 * Supplies a CallbackHolder2 of DetectionResult by calling ChannelFactory3.create on every
 * invocation, passing Integer.MAX_VALUE as its first argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ResultChannelFactory extends LambdaBase
        implements Function0<CallbackHolder2<DetectionResult>> {
    public ResultChannelFactory() {
        super(0);
    }

    @Override
    public final CallbackHolder2<DetectionResult> invoke() {
        return ChannelFactory3.create(Integer.MAX_VALUE, null, 6);
    }
}
