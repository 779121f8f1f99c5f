/*
 * Builds a LiveAdminSettingDialog and fills its arguments Bundle with the initial page, the dim
 * flag and, when one is given, the entrance string, then attaches that Bundle.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingDialog;

public final class AdminSettingDialogFactory {
    public static LiveAdminSettingDialog newInstance(BroadcastDialogPage broadcastDialogPage, String str, boolean z) {
        LiveAdminSettingDialog liveAdminSettingDialog = new LiveAdminSettingDialog();
        Bundle bundle = new Bundle();
        ViewUtils.putValue(bundle, "argument_initial_page", broadcastDialogPage);
        ViewUtils.putBoolean(bundle, "argument_dim", z);
        // A null entrance leaves the "argument_entrance" key out of the Bundle instead of storing
        // null.
        if (str != null) {
            ViewUtils.putString("argument_entrance", str, bundle);
        }
        liveAdminSettingDialog.setArguments(bundle);
        return liveAdminSettingDialog;
    }
}
