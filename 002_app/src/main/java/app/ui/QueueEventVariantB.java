/*
 * A concrete BaseQueueEvent that passes its type and map straight to the base class.
 */
package app.ui;

import java.util.Map;

public final class QueueEventVariantB extends BaseQueueEvent {
    public QueueEventVariantB(QueueEventType type, Map map) {
        super(type, map);
    }
}
