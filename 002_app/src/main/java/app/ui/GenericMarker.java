/*
 * An empty generic class with no state and no behavior.
 */
package app.ui;

public final class GenericMarker<T> {
    public GenericMarker() {
    }
}
