/*
 * Immutable wrapper around one Class object supplied at construction.
 */
package app.ui;

public final class ClassHolder2 {
    public final Class<Object> clazz;

    public ClassHolder2(Class<Object> clazz) {
        this.clazz = clazz;
    }
}
