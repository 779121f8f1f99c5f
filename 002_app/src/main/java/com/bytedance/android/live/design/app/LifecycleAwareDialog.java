/*
 * Dialog that can tie itself to a LifecycleOwner taken from a LifecycleHost and then dismisses and
 * releases itself when that owner is destroyed. The host constructor registers the dialog as an
 * observer, onStateChanged routes ON_DESTROY to onDestroy, and onStop unregisters it. show does
 * nothing once the owner is destroyed. Otherwise it passes the call through an interceptor that
 * may block it or supply a different receiver, and the base show then runs through callSuperShow.
 */
package com.bytedance.android.live.design.app;

import common.BaseDialog;
import app.ui.DialogUtils;
import common.EncodedText;
import app.ui.HookCallBuilder;
import app.ui.HookConfig;
import app.ui.HookResult;
import common.LifecycleHost;

import android.content.Context;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public abstract class LifecycleAwareDialog extends BaseDialog implements GenericLifecycleObserver {
    public LifecycleOwner lifecycleOwner;

    public LifecycleAwareDialog(Context context) {
        super(context);
    }

    public LifecycleAwareDialog(Context context, LifecycleHost<?> lifecycleHost) {
        super(context);
        // A null host, or a host without an owner, leaves lifecycleOwner null, so the dialog
        // behaves like a plain dialog and show is never held back by a lifecycle.
        if (lifecycleHost != null) {
            LifecycleOwner lifecycleOwner = lifecycleHost.lifecycleOwner;
            LifecycleOwner lifecycleOwner2 = this.lifecycleOwner;
            if (lifecycleOwner2 != null) {
                lifecycleOwner2.getLifecycle().removeObserver(this);
            }
            this.lifecycleOwner = lifecycleOwner;
            if (lifecycleOwner != null) {
                lifecycleOwner.getLifecycle().addObserver(this);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        // The dialog is dismissed before DialogUtils.release runs on it.
        dismiss();
        DialogUtils.release(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // After onStop the dialog gets no further lifecycle events, so a later destroy of the
        // owner will not dismiss or release it.
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }

    public LifecycleAwareDialog(Context context, int i) {
        super(context, i);
    }

    /**
     * The second int is ignored; only the first is passed to BaseDialog.
     */
    public LifecycleAwareDialog(Context context, int i, int i2) {
        super(context, i);
    }

    @Override
    public void show() {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        // A null owner lets the show proceed. Only a DESTROYED owner silently skips it.
        if (lifecycleOwner == null || lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            EncodedText encodedText = new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYGJ544i2jfZ33D0K1VNkm7CKW1cV0Zi0Z9ekLAemOCK+hgBRaJIf65A==", null);
            HookResult hookResult = new HookCallBuilder().intercept(300000, "com/bytedance/android/live/design/app/LiveControllableAppCompatDialog", "show", this, new Object[0], "void", new HookConfig(false, "()V", encodedText));
            // When the call is intercepted, the base show is skipped entirely.
            if (!hookResult.intercepted) {
                // The hook may hand back a different receiver to show on
                Object[] objArr = hookResult.values;
                BaseDialog baseDialog = this;
                // Falls back to this dialog when values is null or its first element is null. A
                // replacement receiver must be a LifecycleAwareDialog, or the cast below throws.
                if (objArr != null) {
                    Object obj = objArr[0];
                    if (obj != null) {
                        baseDialog = (BaseDialog) obj;
                    }
                }
                ((LifecycleAwareDialog) baseDialog).callSuperShow();
            }
        }
    }

    /**
     * A private helper lets show reach BaseDialog.show on another instance, which super.show
     * cannot do for a different receiver.
     */
    private void callSuperShow() {
        super.show();
    }
}
