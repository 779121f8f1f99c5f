/*
 * Shared mapper that wraps each input value with MaybeValue.of and returns that wrapper.
 */
package app.ui;

public final class OptionalWrapper3<T, R> implements ValueMapper {
    public static final OptionalWrapper3 INSTANCE = new OptionalWrapper3<>();

    @Override
    public final Object apply(Object value) {
        return MaybeValue.of(value);
    }
}
