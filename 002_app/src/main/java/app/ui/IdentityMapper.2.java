/*
 * Shared Mapper that returns its input unchanged, including null.
 */
package app.ui;

public final class IdentityMapper<T, R> implements Mapper {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    @Override
    public final Object apply(Object t) {
        return t;
    }
}
