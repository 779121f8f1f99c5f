/*
 * Adapts a Kotlin function into an EventListener4: each AudienceEvent received is passed to the
 * function, and its Unit result is discarded.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlotEventWrapper implements EventListener4 {
    public final Function1<AudienceEvent, Unit> callback;

    public SlotEventWrapper(Function1<? super AudienceEvent, Unit> function1) {
        this.callback = (Function1<AudienceEvent, Unit>) function1;
    }

    @Override
    public final void onEvent(AudienceEvent audienceEvent) {
        this.callback.invoke(audienceEvent);
    }
}
