/*
 * Predicate2 that accepts every object, returning true whatever the argument.
 */
package app.ui;

public final class AlwaysTrueFilter implements Predicate2 {
    @Override
    public final boolean test(Object obj) {
        return true;
    }
}
