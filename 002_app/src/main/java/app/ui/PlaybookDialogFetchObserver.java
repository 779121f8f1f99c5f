/*
 * LiveData observer that discards the emitted value and asks the dialog to refresh its list. Every
 * change to the observed data therefore rebuilds the list, whatever the new value is.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

public final class PlaybookDialogFetchObserver<T> implements Observer {
    public final PlaybookPolymerizationDialog dialog;

    public PlaybookDialogFetchObserver(PlaybookPolymerizationDialog playbookPolymerizationDialog) {
        this.dialog = playbookPolymerizationDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.dialog.refreshList();
    }
}
