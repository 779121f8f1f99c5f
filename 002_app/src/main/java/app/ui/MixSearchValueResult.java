/*
 * Variant of MixSearchResult2 that holds a value of type T that is already available.
 */
package app.ui;

public final class MixSearchValueResult<T> extends MixSearchResult2<T> {
    public final T value;

    public MixSearchValueResult(T value) {
        this.value = value;
    }
}
