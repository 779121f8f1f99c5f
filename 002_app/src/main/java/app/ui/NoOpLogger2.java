package app.ui;

/**
 * Shared logger that drops every message and throwable it receives.
 */
public final class NoOpLogger2 implements Logger12 {
    public static final NoOpLogger2 INSTANCE = new NoOpLogger2();

    @Override
    public final void log(String str, String str2, Throwable th) {
    }
}
