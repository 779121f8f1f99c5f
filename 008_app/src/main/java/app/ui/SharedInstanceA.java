package app.ui;

public final class SharedInstanceA {
    /**
     * The one shared instance, created when the class is initialised.
     */
    public static final SharedInstanceA INSTANCE = new SharedInstanceA();
}
