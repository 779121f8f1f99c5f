/*
 * Records the live permission answer for the polymerization dialog in its data channel under
 * UserHasLivePermission, storing false on failure or on a null result. It then refreshes the
 * dialog's list adapter, even when the dialog has no data channel.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.UserHasLivePermission;
import com.bytedance.android.livesdkapi.user.ApplyLivePermission;
import com.bytedance.android.livesdkapi.user.DetailLivePermission;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class PlaybookPolymerizationPermissionCallback implements LivePermissionListener {
    
    public PlaybookPolymerizationPermissionCallback(PlaybookPolymerizationDialog dialog) {
        this.dialog = dialog;
    }
    
    public final PlaybookPolymerizationDialog dialog;

    @Override
    public final boolean onFastShow(Boolean bool, Boolean bool2) {
        return false;
    }

    @Override
    public final void onFailed(Throwable th) {
        // With no data channel, nothing is stored, but the adapter is still refreshed.
        DataChannel dataChannel = this.dialog.dataChannel;
        if (dataChannel != null) {
            dataChannel.put(UserHasLivePermission.class, Boolean.FALSE);
        }
        this.dialog.getListAdapter().notifyDataSetChanged();
    }

    @Override
    public final void onPermissionResult(Boolean bool, DetailLivePermission detailLivePermission, ApplyLivePermission applyLivePermission, Boolean bool2, PermissionSource permissionSource, Map<String, String> map) {
        boolean z;
        DataChannel dataChannel = this.dialog.dataChannel;
        if (dataChannel != null) {
            // Null maps to false, so after this call the channel holds a definite Boolean.
            if (bool != null) {
                z = bool.booleanValue();
            } else {
                z = false;
            }
            dataChannel.put(UserHasLivePermission.class, Boolean.valueOf(z));
        }
        // All rows are rebound after the value is stored, so any bind that reads it sees the new
        // answer.
        this.dialog.getListAdapter().notifyDataSetChanged();
    }
}
