/*
 * Contract for producing floating help posts and for gating whether they are enabled.
 */
package app.ui;

public interface FloatingHelpPostFactory {
    FloatingHelpPost create();

    boolean isEnabled();
}
