/*
 * Singleton event type named ListFpsPerformanceEvent whose parameters are
 * ListFpsPerformanceParams.
 */
package app.ui;

public final class ListFpsPerformanceEvent extends EventBase<ListFpsPerformanceParams> {
    public static final ListFpsPerformanceEvent INSTANCE = new ListFpsPerformanceEvent();

    @Override
    public final String getEventName() {
        return "ListFpsPerformanceEvent";
    }
}
