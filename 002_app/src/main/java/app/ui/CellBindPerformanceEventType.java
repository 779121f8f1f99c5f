/*
 * Singleton event type whose events are named "CellBindPerformanceEvent"; use INSTANCE rather than
 * creating new objects.
 */
package app.ui;

public final class CellBindPerformanceEventType
        extends PerformanceEventBase<PerformanceEventData> {
    public static final CellBindPerformanceEventType INSTANCE =
            new CellBindPerformanceEventType();

    @Override
    public final String getEventName() {
        return "CellBindPerformanceEvent";
    }
}
