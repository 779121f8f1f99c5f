package app.ui;

/**
 * Holds one shared instance, created when the class is first loaded.
 */
public final class SingletonHolder11 {
    public static final SingletonHolder11 INSTANCE = new SingletonHolder11();
}
