/*
 * Contract with one query that reports whether the view is ready.
 */
package app.ui;

public interface ViewStateCheck {
    boolean isViewReady();
}
