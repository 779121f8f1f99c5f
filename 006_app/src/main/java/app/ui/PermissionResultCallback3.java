/*
 * Adapter that turns an array of permission results into one callback, fired only when every entry
 * equals 0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 权限申请后的回调适配.
 *
 * <p>仅在全部权限都授予时触发外部回调。</p>
 */
public final class PermissionResultCallback3 implements PermissionCallback {
    public final Function0<Unit> callback;

    /**
     * 创建一个权限结果回调适配器.
     *
     * @param callback 权限全部通过后调用
     */
    public PermissionResultCallback3(Function0<Unit> callback) {
        this.callback = callback;
    }

    /**
     * 在权限回调返回后判断是否全部授予.
     *
     * @param grantResults 每个权限对应的系统授权结果
     * @param permissions 本次请求的权限列表
     */
    public final void onPermissionsResult(int[] grantResults, String[] permissions) {
        // A null array is treated as not granted and fires nothing.
        if (grantResults == null) {
            return;
        }
        // An empty array starts as not granted, so the loop is skipped and the callback does not
        // fire.
        boolean allGranted = grantResults.length != 0;
        if (allGranted) {
            for (int result : grantResults) {
                // Any non-zero entry stops the scan; for example, {0, -1} stops at the second
                // entry and suppresses the callback.
                if (result != 0) {
                    allGranted = false;
                    break;
                }
            }
        }
        if (allGranted) {
            this.callback.invoke();
        }
    }
}
