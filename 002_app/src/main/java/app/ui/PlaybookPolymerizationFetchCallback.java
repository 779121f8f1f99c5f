/*
 * Handles the list fetch of the polymerization dialog. On failure it logs the message and passes
 * an empty list to the dialog's updateList. On success it logs and then requests live permission,
 * whose answer PlaybookPolymerizationPermissionCallback handles.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;
import com.bytedance.android.livesdkapi.host.IHostUser;

import kotlin.collections.CollectionsKt;

public final class PlaybookPolymerizationFetchCallback implements ActionCallback {
    
    public PlaybookPolymerizationFetchCallback(PlaybookPolymerizationDialog dialog) {
        this.dialog = dialog;
    }
    
    public final PlaybookPolymerizationDialog dialog;

    @Override
    public final void onFailed(Throwable th) {
        // th may be null, and the log then shows null as the message.
        EventReporter.log(12, LogTagFactory.create(0, this.dialog.logTag), StringBuilderPool.release(StringBuilderPool.obtain().append("fetchList onFailed t:").append(th != null ? th.getMessage() : null)), null, null);
        // The reason string tags the caller for updateList; an empty list is passed instead of
        // keeping the previous items.
        this.dialog.updateList("fetchList_onFailed", CollectionsKt.emptyList());
    }

    @Override
    public final void onSuccess(Object obj) {
        EventReporter.log(12, LogTagFactory.create(0, this.dialog.logTag), "fetchList success", null, null);
        // The success path does not touch the list here; it only requests permission.
        ServiceLocator.getService(IHostUser.class).requestLivePermission(new PlaybookPolymerizationPermissionCallback(this.dialog), "playbook_recommend_list");
    }
}
