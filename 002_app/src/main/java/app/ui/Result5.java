/*
 * Immutable result carrying a value, any SendError reported with it, and the event params for
 * analytics. GroupDetailCallback reads only the params.
 */
package app.ui;

public final class Result5<T> {
    public final T value;
    public final SendError errorInfo;
    public final EventParams eventParams;

    public Result5(T value, SendError errorInfo, EventParams eventParams) {
        this.value = value;
        this.errorInfo = errorInfo;
        this.eventParams = eventParams;
    }
}
