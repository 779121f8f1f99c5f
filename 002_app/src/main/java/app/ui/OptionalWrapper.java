/*
 * Stateless Mapper singleton whose apply wraps its argument with MaybeValue.of.
 */
package app.ui;

public final class OptionalWrapper<T, R> implements Mapper {
    public static final OptionalWrapper INSTANCE = new OptionalWrapper<>();

    @Override
    public final Object apply(Object t) {
        return MaybeValue.of(t);
    }
}
