/*
 * Sends IapEvent values into one EventChannel, and getEvents returns that same channel, so senders
 * and listeners share it.
 */
package app.ui;

import kotlin.Unit;

public final class EventSenderImpl implements Tracker3 {
    public final EventChannel events = ChannelFactory.create(0, 10, null, 5);
    public final EventChannel publicEvents = this.events;

    @Override
    public final EventChannel getEvents() {
        return this.publicEvents;
    }

    @Override
    public final Object send(IapEvent event, Continuation<? super Unit> continuation) {
        Object emit = this.events.emit(event, continuation);
        // Passes the suspension marker through so the caller waits; otherwise emit has already
        // finished and Unit is returned.
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}
