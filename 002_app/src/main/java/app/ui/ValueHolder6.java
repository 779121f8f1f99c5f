/*
 * A mutable box around one object, set at construction and reassignable afterwards.
 */
package app.ui;

public final class ValueHolder6 {
    public Object value;

    public ValueHolder6(Object obj) {
        this.value = obj;
    }
}
