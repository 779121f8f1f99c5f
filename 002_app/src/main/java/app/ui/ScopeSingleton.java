/*
 * Holds one shared SceneryModeListener, created when the class is first initialized.
 */
package app.ui;

public final class ScopeSingleton implements SceneryModeListener {
    public static final ScopeSingleton INSTANCE;

    static {
        ScopeSingleton scopeSingleton = new ScopeSingleton();
        INSTANCE = scopeSingleton;
    }
}
