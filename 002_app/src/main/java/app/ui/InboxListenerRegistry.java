/*
 * Holds one static copy-on-write list of InboxDataListener instances, shared by all callers.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class InboxListenerRegistry {
    public static final CopyOnWriteArrayList<InboxDataListener> listeners = new CopyOnWriteArrayList<>();
}
