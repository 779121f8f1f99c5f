/*
 * Predicate that returns true for every item it gets and holds a ContextHolder alongside.
 */
package app.ui;

public final class ContextCheckPredicate<T> implements Predicate2<Object> {

    @Override
    public final boolean test(Object it) {
        return true;
    }

    public final ContextHolder context;

    public ContextCheckPredicate(ContextHolder context) {
        this.context = context;
    }
}
