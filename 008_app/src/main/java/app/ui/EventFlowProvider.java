/*
 * Makes a new channel for voice input events on each call, created with Integer.MAX_VALUE as its
 * first argument, so every caller gets its own channel.
 */
package app.ui;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class EventFlowProvider extends _02pH implements Function0<ResultChannel2<VoiceInputEvent>> {

    public EventFlowProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ResultChannel2<VoiceInputEvent> invoke() {
        return ChannelFactory2.create(Integer.MAX_VALUE, null, 6);
    }
}
