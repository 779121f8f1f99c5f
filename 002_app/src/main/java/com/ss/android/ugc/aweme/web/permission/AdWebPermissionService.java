/*
 * Maps the camera permission state to an int code: it checks the grant against the app context
 * first, and only when it is missing looks up the current tracked activity to ask whether a
 * rationale should be shown (2) or not (1).
 */
package com.ss.android.ugc.aweme.web.permission;

import X.ActivityHolder;
import X.ActivityTracker;
import X.AppContextHolder3;
import X.ContextUtils;
import X.PermissionHelper;

import android.app.Activity;
import android.content.Context;

public final class AdWebPermissionService implements IAdWebPermissionService {
    // 3 when the camera permission is already granted, 0 when no activity is available to ask from.
    @Override
    public final int getCameraPermissionStatus() {
        Context context = AppContextHolder3.getContext();
        if (PermissionHelper.hasPermission(context, "android.permission.CAMERA")) {
            return 3;
        }
        // The rationale check is given an Activity, so codes 1 and 2 need one; a null holder,
        // activity or resolved activity each fall through to the final return.
        ActivityHolder holder = ActivityTracker.getCurrent();
        if (holder != null) {
            Activity activity = holder.getActivity();
            if (activity != null) {
                Activity validActivity = ContextUtils.findActivity(activity);
                if (validActivity != null) {
                    if (PermissionHelper.shouldShowRequestPermissionRationale(validActivity, "android.permission.CAMERA", true)) {
                        return 2;
                    }
                    return 1;
                }
            }
        }
        return 0;
    }
}
