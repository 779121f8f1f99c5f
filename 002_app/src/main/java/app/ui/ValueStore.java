/*
 * A generic contract for reading and writing one value of type T.
 */
package app.ui;

public interface ValueStore<T> {
    void set(T t);

    T get();
}
