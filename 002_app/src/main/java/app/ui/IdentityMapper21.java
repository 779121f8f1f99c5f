package app.ui;

/**
 * Identity mapper that passes through the input value unchanged.
 */
public final class IdentityMapper21<T, R> implements Mapper {
    /**
     * Stateless, so one shared instance serves every type pair.
     */
    public static final IdentityMapper21 INSTANCE = new IdentityMapper21();

    @Override
    public final Object apply(Object value) {
        return value;
    }
}
