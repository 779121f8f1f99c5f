/*
 * Supplies primary and fallback task settings, as DefaultResultState does.
 */
package app.ui;

public interface ResultProvider2 {
    TaskFields getResult();
    TaskFields getFallbackResult();
}
