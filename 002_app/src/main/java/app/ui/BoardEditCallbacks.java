/*
 * Ways an edit flow ends: finish, or report a boolean result.
 */
package app.ui;

public interface BoardEditCallbacks {
    void finish();
    void onResult(boolean z);
}
