/*
 * Supplies a scroll ability configuration through a single getter.
 */
package app.ui;

public interface ScrollToBottomProvider {
    ScrollAbilityConfig get();
}
