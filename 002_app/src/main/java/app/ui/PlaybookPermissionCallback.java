/*
 * Receives the live permission result requested by PlaybookFetchListCallback for the interactive
 * polymerization dialog. Both outcomes write UserHasLivePermission into the dialog's data channel:
 * a failure as false, and a result as its Boolean, with null read as false. Each outcome then
 * refreshes whatever adapter the list holder's RecyclerView currently has, so its rows rebind
 * after the value changes.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.UserHasLivePermission;
import com.bytedance.android.livesdkapi.user.ApplyLivePermission;
import com.bytedance.android.livesdkapi.user.DetailLivePermission;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class PlaybookPermissionCallback implements LivePermissionListener {
    
    public PlaybookPermissionCallback(PlaybookInteractivePolymerizationDialog dialog) {
        this.dialog = dialog;
    }
    
    public final PlaybookInteractivePolymerizationDialog dialog;

    @Override
    public final boolean onFastShow(Boolean bool, Boolean bool2) {
        return false;
    }

    @Override
    public final void onFailed(Throwable th) {
        // Stored only when the dialog has a data channel; the refresh below runs regardless.
        DataChannel dataChannel = this.dialog.dataChannel;
        if (dataChannel != null) {
            dataChannel.put(UserHasLivePermission.class, Boolean.FALSE);
        }
        // Any link in the chain from list holder to RecyclerView to adapter may be missing, and a
        // missing link skips the refresh without error.
        PlaybookListHolder listHolder = this.dialog.listHolder;
        if (listHolder != null) {
            RecyclerView recyclerView = listHolder.recyclerView;
            if (recyclerView != null) {
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public final void onPermissionResult(Boolean bool, DetailLivePermission detailLivePermission, ApplyLivePermission applyLivePermission, Boolean bool2, PermissionSource permissionSource, Map<String, String> map) {
        boolean z;
        DataChannel dataChannel = this.dialog.dataChannel;
        if (dataChannel != null) {
            // A null result is stored as false, so readers of the channel see no permission rather
            // than an absent value.
            if (bool != null) {
                z = bool.booleanValue();
            } else {
                z = false;
            }
            dataChannel.put(UserHasLivePermission.class, Boolean.valueOf(z));
        }
        PlaybookListHolder listHolder = this.dialog.listHolder;
        if (listHolder != null) {
            RecyclerView recyclerView = listHolder.recyclerView;
            if (recyclerView != null) {
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    // Rebinds every row of the RecyclerView's current adapter, not only a
                    // particular page.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
