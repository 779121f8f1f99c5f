/*
 * Predicate that calls actual.equals(expected), so a null tested value throws
 * NullPointerException.
 */
package app.ui;

public final class EqualsPredicate implements Predicate2 {
    public final Object expected;
    @Override
    public final boolean test(Object actual) {
        return actual.equals(expected);
    }
    public EqualsPredicate(Object expected) {
        super();
        this.expected = expected;
    }
}
