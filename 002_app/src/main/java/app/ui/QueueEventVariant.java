/*
 * A concrete BaseQueueEvent that passes its type and parameters straight to the base class.
 */
package app.ui;

import java.util.Map;

public final class QueueEventVariant extends BaseQueueEvent {
    public QueueEventVariant(QueueEventType type, Map<String, String> params) {
        super(type, params);
    }
}
