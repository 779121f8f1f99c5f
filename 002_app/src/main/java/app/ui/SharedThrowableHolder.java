package app.ui;

/**
 * Its stack trace records class initialization, not any later throw site.
 */
public final class SharedThrowableHolder {

    /** Pre-allocated shared throwable instance. */
    public static final Throwable sharedThrowable = new Throwable();
}
