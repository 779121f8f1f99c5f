/*
 * Shared mapper that wraps each input value with MaybeValue.of and returns that wrapper.
 */
package app.ui;

public final class OptionalWrapper1<T, R> implements ValueMapper {
    public static final OptionalWrapper1 INSTANCE = new OptionalWrapper1<>();

    @Override
    public final Object apply(Object value) {
        return MaybeValue.of(value);
    }
}
