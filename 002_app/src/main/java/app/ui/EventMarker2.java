/*
 * An IEvent implementation with no fields, so an instance conveys only its type.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class EventMarker2 implements IEvent {
}
