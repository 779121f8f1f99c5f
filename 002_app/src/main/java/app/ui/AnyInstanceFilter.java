/*
 * Shared predicate that passes only MatchedItem objects; null and every other type fail.
 */
package app.ui;

public final class AnyInstanceFilter<T> implements Predicate {
    public static final AnyInstanceFilter INSTANCE = new AnyInstanceFilter<>();

    @Override
    public final boolean test(Object it) {
        return it instanceof MatchedItem;
    }
}
