/*
 * Predicate that accepts only StickerTagEvent instances; null and every other type give false.
 */
package app.ui;

public final class ResultTypeFilter<T> implements Predicate2<Object> {
    public static final ResultTypeFilter INSTANCE = new ResultTypeFilter<>();

    @Override
    public final boolean test(Object obj) {
        return obj instanceof StickerTagEvent;
    }
}
