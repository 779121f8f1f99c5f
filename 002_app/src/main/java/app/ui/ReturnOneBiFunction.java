/*
 * Bi-function that ignores both arguments and returns the boxed Integer 1. INSTANCE is the shared
 * instance.
 */
package app.ui;

/**
 * BiFunction that always returns 1
 */
public final class ReturnOneBiFunction<T1, T2, R> implements RxBiFunction {

    public static final ReturnOneBiFunction INSTANCE = new ReturnOneBiFunction<>();

    @Override
    public Object apply(Object t1, Object t2) {
        return 1;
    }
}
