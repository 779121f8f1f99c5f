/*
 * A callback that receives a permission request together with its permissions and grant results.
 */
package app.ui;

public interface PermissionResultCallback {
    void onRequestPermissionsResult(PermissionRequest3 permissionRequest, String[] permissions, int[] grantResults);
}
