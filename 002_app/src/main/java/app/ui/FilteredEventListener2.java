/*
 * Wraps a Kotlin callback as an event listener. It forwards each payload only while its render
 * session is not marked destroyed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilteredEventListener2 implements EventListener3 {
    public final RenderSession2 config;
    public final Function1<EventPayload2, Unit> listener;

    public FilteredEventListener2(RenderSession2 renderConfig, Function1<? super EventPayload2, Unit> listener) {
        this.config = renderConfig;
        this.listener = (Function1<EventPayload2, Unit>) listener;
    }

    @Override
    public final void onEvent(EventPayload2 payload) {
        // Events that arrive after the session is destroyed are dropped silently, without reaching
        // the callback.
        if (!this.config.destroyed) {
            this.listener.invoke(payload);
        }
    }
}
