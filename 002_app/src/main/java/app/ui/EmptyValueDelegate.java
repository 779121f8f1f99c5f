/*
 * Property delegate whose getValue always throws, because throw null raises NullPointerException.
 */
package app.ui;

public final class EmptyValueDelegate implements PropertyDelegate {

    @Override
    public final Object getValue(Object thisRef, KProperty kProperty) {
        throw null;
    }

}
