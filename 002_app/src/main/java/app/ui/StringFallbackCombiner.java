/*
 * Returns t2 cast to String unless it is empty, in which case t1 is returned; t2 must be a
 * non-null String.
 */
package app.ui;

public final class StringFallbackCombiner<T1, T2, R> implements RxBiFunction<T1, T2, R> {
    @Override
    public final R apply(T1 t1, T2 t2) {
        String it = (String) t2;
        if (it.length() == 0) {
            return (R) t1;
        }
        return (R) it;
    }
}
