/*
 * Shared Mapper that hands back the same object it receives, null included.
 */
package app.ui;

public final class IdentityTransformer<T, R> implements Mapper {
    public static final IdentityTransformer INSTANCE = new IdentityTransformer();

    @Override
    public final Object apply(Object t) {
        return t;
    }
}
