/*
 * Callbacks that a preview scene uses to tell its host that it has loaded or been dismissed.
 */
package app.ui;

public interface PreviewHost4 extends ApiComponent {
    void onLoaded();
    void onDismiss();
}
