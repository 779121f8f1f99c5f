package app.ui;

public final class DefaultState extends AbstractState {
    public static final DefaultState INSTANCE;

    static {
        // Created once at class load. With no equals defined, comparisons are by identity.
        INSTANCE = new DefaultState();
    }
}
