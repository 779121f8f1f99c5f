/*
 * Stream predicate on Pair items that passes only when the pair's Boolean second value is false.
 */
package app.ui;

import kotlin.Pair;

public final class NotVisibleFilter<T> implements Predicate2 {
    public static final NotVisibleFilter INSTANCE = new NotVisibleFilter<>();

    @Override
    public final boolean test(Object item) {
        Pair pair = (Pair) item;
        pair.getFirst();
        return !(Boolean) pair.getSecond();
    }
}
