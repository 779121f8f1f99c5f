package app.ui;

/**
 * Holds mutable load state (LoadState42).
 */
public final class LoadStateHolder2 {
    /**
     * Current load state.
     */
    public LoadState42 state = LoadState42.NONE;
}
