/*
 * Wraps one final value of any type, which may be null.
 */
package app.ui;

public final class BitmapHolder3<T> {
    public final T value;

    public BitmapHolder3(T t) {
        this.value = t;
    }
}
