/*
 * Fragment base that reports visibility changes through onVisibilityChanged. Visible means
 * visibilityEnabled is set and the user-visible hint is true. Changes are reported on resume and
 * when the hint flips while resumed. A view destroyed while shown is reported as hidden, and
 * disposables are cleared in onDestroy.
 */
package com.bytedance.android.live.rank.impl.list.fragment.list;

import app.ui.DisposableBag;
import app.ui.EncodedText;
import app.ui.HookCallBuilder;
import app.ui.HookConfig;
import app.ui.HookResult;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public class VisibilityFragment extends Fragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiOy49I2slJD8/ZiHELIOSklOjt9LjctLiI2JjFiJSYgPGsaIDw6KiwgIDsqDjctLiI2JjE=";
    public final DisposableBag disposables = new DisposableBag();
    /**
     * Turning this off makes isShown false and stops hint changes from being reported.
     */
    public boolean visibilityEnabled = true;

    public final boolean isShown() {
        return this.visibilityEnabled && getUserVisibleHint();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.disposables.clear();
    }

    @Override
    public void onDestroyView() {
        // Lets subclasses release view-bound work before the view goes away. Nothing is sent if
        // the fragment was not shown.
        if (isShown()) {
            onVisibilityChanged(false);
        }
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isShown()) {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        // The hook may skip the call or replace its argument.
        HookResult hookResult = new HookCallBuilder().call(10502, "com/bytedance/android/live/rank/impl/list/fragment/list/VisibilityFragment", "setUserVisibleHint", this, new Object[]{Boolean.valueOf(z)}, "void", new HookConfig(false, "(Z)V", new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYDppl4GSl8P5Bz7n26I/p8sVgQxPiOzGbCX3KETrVSQK2ujPVHR5g69nX/Iyh0/WPY0SszfUhHnUSsZ3k06UJsLUY7eeSPBY=", null)));
        if (!hookResult.skip) {
            boolean z2 = true;
            Object[] args = hookResult.args;
            if (args != null) {
                Object arg = args[0];
                if (arg != null) {
                    z = (Boolean) arg;
                }
            }
            // The change flag must be taken before super stores the new hint. For example, a false
            // hint set to true counts as a change, while true set to true does not.
            if (z == getUserVisibleHint()) {
                z2 = false;
            }
            super.setUserVisibleHint(z);
            // Reported only while resumed; before that, onResume does the reporting.
            if (isResumed() && z2 && this.visibilityEnabled) {
                onVisibilityChanged(getUserVisibleHint());
            }
        }
    }

    public void onVisibilityChanged(boolean z) {
    }
}
