/*
 * Component API with retry, start and stop callbacks.
 */
package app.ui;

public interface PortraitStateView extends ApiComponent {
    void onRetry();

    void onStart();

    void onStop();
}
