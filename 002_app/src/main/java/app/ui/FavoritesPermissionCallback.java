/*
 * Receives the result of the live permission request made by FavoritesListObserver. It records the
 * result in the dialog's data channel under UserHasLivePermission, then refreshes the favorites
 * pager so its pages are rebuilt with the new value. A failure is stored as no permission.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListV2Dialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.UserHasLivePermission;
import com.bytedance.android.livesdkapi.user.ApplyLivePermission;
import com.bytedance.android.livesdkapi.user.DetailLivePermission;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class FavoritesPermissionCallback implements LivePermissionListener {
    public final PlaybookFavoritesListV2Dialog dialog;
    public final FavoritesPagerAdapter pagerAdapter;
    
    public FavoritesPermissionCallback(PlaybookFavoritesListV2Dialog dialog, FavoritesPagerAdapter favoritesPagerAdapter) {
        this.dialog = dialog;
        this.pagerAdapter = favoritesPagerAdapter;
    }

    @Override
    public final boolean onFastShow(Boolean bool, Boolean bool2) {
        return false;
    }

    @Override
    public final void onFailed(Throwable th) {
        // If the dialog has no data channel, nothing is stored, but the pager is still refreshed.
        DataChannel dataChannel = this.dialog.dataChannel;
        if (dataChannel != null) {
            dataChannel.put(UserHasLivePermission.class, Boolean.FALSE);
        }
        this.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onPermissionResult(Boolean bool, DetailLivePermission detailLivePermission, ApplyLivePermission applyLivePermission, Boolean bool2, PermissionSource permissionSource, Map<String, String> map) {
        boolean z;
        DataChannel dataChannel = this.dialog.dataChannel;
        if (dataChannel != null) {
            // A null result counts as no permission, so the stored value is always a definite
            // Boolean.
            if (bool != null) {
                z = bool.booleanValue();
            } else {
                z = false;
            }
            dataChannel.put(UserHasLivePermission.class, Boolean.valueOf(z));
        }
        // Runs whether or not a value was stored, so the pages are rebuilt after every answer.
        this.pagerAdapter.notifyDataSetChanged();
    }
}
