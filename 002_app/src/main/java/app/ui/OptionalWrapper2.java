/*
 * Shared mapper that wraps each input value with MaybeValue.of and returns that wrapper.
 */
package app.ui;

public final class OptionalWrapper2<T, R> implements ValueMapper {
    public static final OptionalWrapper2 INSTANCE = new OptionalWrapper2<>();

    @Override
    public final Object apply(Object value) {
        return MaybeValue.of(value);
    }
}
