/*
 * Event-bus event with no fields, so only its type carries meaning.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class EmptyEventA implements IEvent {
}
