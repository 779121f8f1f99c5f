/*
 * Two-call contract for making a page state's loading view appear or disappear.
 */
package app.ui;

public interface PageStateVisibility {
    void show();

    void hide();
}
