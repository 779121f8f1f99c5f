/*
 * Returns each input unchanged; INSTANCE is one shared instance, since the mapper keeps no state.
 */
package app.ui;

/**
 * Identity mapper for alternative type.
 */
public final class IdentityMapperAlt<T, R> implements Mapper {
    public static final IdentityMapperAlt INSTANCE = new IdentityMapperAlt();

    @Override
    public final Object apply(Object value) {
        return value;
    }
}
