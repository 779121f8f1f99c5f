/*
 * Immutable holder for one arbitrary object set at construction.
 */
package app.ui;

public final class ValueHolder18 {
    public final Object value;

    public ValueHolder18(Object obj) {
        this.value = obj;
    }

}
