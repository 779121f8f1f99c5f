/*
 * Dialog fragment whose show paths are gated by a shared ListenerRegistry, with which it stays
 * registered from onStart until onDestroyView. onStart also sets this fragment as the lifecycle,
 * ViewModel store and saved-state registry owner on the dialog's decor view, so views inside the
 * dialog can look these up from the view tree. The FragmentManager show overloads record the popup
 * with a monitor even when the show was blocked.
 */
package com.bytedance.android.live.design.app;

import common.FragmentTransaction;
import common.ListenerRegistry;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.android.live.design.resource.theme.LiveThemeAwareDialogFragment;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;

import online.lihon.tiktok.R;

public abstract class LiveControllableDialogFragment extends LiveThemeAwareDialogFragment {
    @Override
    public void onDestroyView() {
        // Unregistering before super removes this fragment from the registry before the view
        // teardown runs.
        ListenerRegistry.INSTANCE.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        ListenerRegistry.INSTANCE.register(this);
        // Each null check skips the view-tree wiring when the dialog, its window or its decor view
        // is absent.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    ViewTreeLifecycleOwner.set(decorView, this);
                    ViewTreeViewModelStoreOwner.set(decorView, this);
                    decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
                }
            }
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        if (!ListenerRegistry.INSTANCE.shouldBlockShow()) {
            super.show(fragmentManager, str);
        }
        // The popup is recorded whether or not the registry blocked the show above.
        PopupMonitorServiceImpl.INSTANCE.getClass();
        PopupMonitorServiceImpl.recordPopup(this);
    }

    @Override
    public final void showNow(FragmentManager fragmentManager, String str) {
        if (!ListenerRegistry.INSTANCE.shouldBlockShow()) {
            super.showNow(fragmentManager, str);
        }
        PopupMonitorServiceImpl.INSTANCE.getClass();
        PopupMonitorServiceImpl.recordPopup(this);
    }

    @Override
    public final int show(FragmentTransaction fragmentTransaction, String str) {
        if (!ListenerRegistry.INSTANCE.shouldBlockShow()) {
            return super.show(fragmentTransaction, str);
        }
        // -1 is returned in place of a commit id when the registry blocks the show. Unlike the
        // other overloads, this path records no popup.
        return -1;
    }
}
