/*
 * A memberless class whose only content is its shared INSTANCE.
 */
package app.ui;

public final class EmptySingleton {
    public static final EmptySingleton INSTANCE = new EmptySingleton();
}
