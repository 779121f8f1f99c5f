/*
 * Checks whether the current user holds one admin permission: the user must be flagged as admin,
 * and the permission's entry in the admin permission map must equal exactly 1.
 */
package app.ui;

import com.bytedance.android.livesdk.model.UserAttr;

import java.util.Map;

public final class AdminPermissionUtils {
    public static final int NONE = 0;

    public static boolean hasAdminPermission(int permission) {
        Map<Integer, Integer> map;
        UserAttr userAttr = UserUtils.getUserAttr();
        if (ViewUtils4.isTrue(userAttr != null ? Boolean.valueOf(userAttr.isAdmin) : null)) {
            UserAttr userAttr2 = UserUtils.getUserAttr();
            if (userAttr2 != null && (map = userAttr2.adminPermissions) != null) {
                Integer num = map.get(Integer.valueOf(permission));
                // Any other value, such as 0 or 2, or a missing key, denies the permission.
                if (num != null && num.intValue() == 1) {
                    return true;
                }
            }
        }
        return false;
    }
}
