/*
 * Holds no state; toString fills both template slots, type and payload, with null.
 */
package app.ui;

public final class Event<T> {
    
    @Override
    public final String toString() {
        String ret = ViewUtils.format("Event{type: %s, payload: %s}", new Object[]{
                null,
                null});
        return ret;
    }
}
