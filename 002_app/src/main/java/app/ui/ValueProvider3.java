/*
 * Supplies a value of type T on demand through get.
 */
package app.ui;

public interface ValueProvider3<T> {
    public T get();
}
