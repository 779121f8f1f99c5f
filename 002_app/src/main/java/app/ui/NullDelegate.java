/*
 * Property delegate whose getValue always throws, because throw null raises NullPointerException.
 */
package app.ui;

public final class NullDelegate implements PropertyDelegate {
    @Override
    public final Object getValue(Object thisRef, _02qL property) {
        throw null;
    }
}
