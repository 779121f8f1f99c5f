package app.ui;

/**
 * Every method body is empty, so calls through it have no effect.
 */
public final class NoOpLogger implements Logger23 {
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public final void d() {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void w() {
    }
}
