package app.ui;

/**
 * Shared singleton ResultCallback that declares no members of its own.
 */
public final class NoOpCallback7 implements ResultCallback {
    public static final NoOpCallback7 INSTANCE = new NoOpCallback7();
}
