/*
 * Callback for permission results, item updates and index changes.
 */
package app.ui;

public interface PermissionCallback2 {

    void onPermissionsResult(String[] permissions);

    void onItemUpdated(int index, int count, ActionData actionData, boolean isSelected);

    void onIndexChanged(IndexOffsetHolder holder);
}
