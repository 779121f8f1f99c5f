/*
 * Marker event type for the event bus, with a default type constant of 0.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class DefaultEventType implements IEvent {
    public static final int DEFAULT_TYPE = 0;
}
