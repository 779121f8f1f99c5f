/*
 * Accepts an ActivityHolder only when its value is an ImageContentItem; a null value fails the
 * test.
 */
package app.ui;

public final class TypeFilterPredicate<T> implements Predicate2 {
    public static final TypeFilterPredicate INSTANCE = new TypeFilterPredicate<>();

    @Override
    public final boolean test(Object obj) {
        return ((ActivityHolder) obj).value instanceof ImageContentItem;
    }
}
