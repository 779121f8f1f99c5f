package app.ui;

/**
 * A no-operation implementation of the Releasable3 interface,
 * shared through a single instance.
 */
public final class NoOpReleasable implements Releasable3 {
    public static final NoOpReleasable INSTANCE = new NoOpReleasable();

    @Override
    public final void release() {
    }
}
