/*
 * Resolves the event tracker through the holder's record components on each invoke, so the tracker
 * is not fetched until it is first needed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EventTrackerProvider extends LambdaBase implements Function0 {
    public final ComponentHolder7 holder;

    public EventTrackerProvider(ComponentHolder7 componentHolder7) {
        super(0);
        this.holder = componentHolder7;
    }

    @Override
    public final Object invoke() {
        return this.holder.recordComponents.getEventTracker();
    }
}
