/*
 * A LiveData observer that discards whatever value arrives and calls the interactive
 * polymerization dialog's refresh each time the observed data changes.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;

/**
 * T is used by no member; any emitted Object, including null, triggers the refresh.
 */
public final class PolymerizationRefreshObserver2<T> implements Observer<Object> {
    
    public PolymerizationRefreshObserver2(PlaybookInteractivePolymerizationDialog dialog) {
        this.dialog = dialog;
    }
    
    public final PlaybookInteractivePolymerizationDialog dialog;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.dialog.refresh();
    }
}
