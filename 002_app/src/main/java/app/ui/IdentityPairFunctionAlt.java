/*
 * Stateless bi-function that keeps only its first argument; one shared instance serves every
 * caller.
 */
package app.ui;

public final class IdentityPairFunctionAlt<T1, T2, R> implements RxBiFunction {
    public static final IdentityPairFunctionAlt instance = new IdentityPairFunctionAlt<>();

    @Override
    public final Object apply(Object t1, Object t2) {
        return t1;
    }
}
