/*
 * Exposes one eagerly built instance through INSTANCE and declares nothing else.
 */
package app.ui;

public final class EmptyHolder34 {
    public static final EmptyHolder34 INSTANCE = new EmptyHolder34();
}
