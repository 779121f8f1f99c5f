/*
 * Tags a GraphTask as a StrategyMarker by holding it in a final field.
 */
package app.ui;

public final class TaskMarker implements StrategyMarker {
    public final GraphTask task;

    public TaskMarker(GraphTask task) {
        this.task = task;
    }
}
