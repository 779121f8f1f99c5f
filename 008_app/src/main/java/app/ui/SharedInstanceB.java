package app.ui;

public final class SharedInstanceB {
    /**
     * The one shared instance, created when the class is initialised.
     */
    public static final SharedInstanceB INSTANCE = new SharedInstanceB();
}
