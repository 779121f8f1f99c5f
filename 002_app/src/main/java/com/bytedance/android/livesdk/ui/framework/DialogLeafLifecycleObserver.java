/*
 * Closes a DialogLeaf's dialog when its host fragment pauses, but only after the leaf's state has
 * reached END. DialogLeaf.createDialog registers it on the fragment lifecycle. onStateChanged
 * routes ON_PAUSE to onPause, which calls dismiss and then DialogUtils.dismissSafely on the leaf's
 * current dialog.
 */
package com.bytedance.android.livesdk.ui.framework;

import app.ui.DialogUtils;
import app.ui.LeafState;

import android.app.Dialog;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public final class DialogLeafLifecycleObserver implements GenericLifecycleObserver {
    public final DialogLeaf leaf;

    public DialogLeafLifecycleObserver(DialogLeaf dialogLeaf) {
        this.leaf = dialogLeaf;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        // leaf.dialog is read at pause time, so a dialog already released by dismissDialog is
        // skipped.
        if (this.leaf.state.status == LeafState.END) {
            Dialog dialogInterface = this.leaf.dialog;
            if (dialogInterface != null) {
                dialogInterface.dismiss();
                DialogUtils.dismissSafely(dialogInterface);
            }
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            onPause();
        }
    }
}
