/*
 * Singleton subclass of the abstract preview state, reached through its shared instance.
 */
package app.ui;

public final class ErrorState23 extends PreviewState9 {
    public static final ErrorState23 INSTANCE = new ErrorState23();
}
