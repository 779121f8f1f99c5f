package app.ui;

public final class SharedInstanceC {
    /**
     * The one shared instance, created when the class is initialised.
     */
    public static final SharedInstanceC INSTANCE = new SharedInstanceC();
}
