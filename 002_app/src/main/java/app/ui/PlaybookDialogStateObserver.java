/*
 * Observer that discards the new value and triggers a list refresh on the dialog whenever the
 * observed state changes. It behaves the same way as PlaybookDialogFetchObserver, only for a
 * different source.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

public final class PlaybookDialogStateObserver<T> implements Observer {
    public final PlaybookPolymerizationDialog dialog;

    public PlaybookDialogStateObserver(PlaybookPolymerizationDialog playbookPolymerizationDialog) {
        this.dialog = playbookPolymerizationDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.dialog.refreshList();
    }
}
