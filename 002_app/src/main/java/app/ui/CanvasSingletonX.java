package app.ui;

/**
 * Holds only a shared INSTANCE; the class declares no other members.
 */
public final class CanvasSingletonX {
    public static final CanvasSingletonX INSTANCE = new CanvasSingletonX();
}
