/*
 * Supplies a CallbackHolder2 of VoiceInputEvent by calling ChannelFactory3.create on every
 * invocation, passing Integer.MAX_VALUE as its first argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TextChannelFactory extends LambdaBase
        implements Function0<CallbackHolder2<VoiceInputEvent>> {
    public TextChannelFactory() {
        super(0);
    }

    @Override
    public final CallbackHolder2<VoiceInputEvent> invoke() {
        return ChannelFactory3.create(Integer.MAX_VALUE, null, 6);
    }
}
