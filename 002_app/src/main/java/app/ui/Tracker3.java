/*
 * Event sink that sends IapEvent values and exposes their channel.
 */
package app.ui;

import kotlin.Unit;

public interface Tracker3 {
    EventChannel getEvents();

    Object send(IapEvent event, Continuation<? super Unit> continuation);
}
