/*
 * Base dialog fragment that reports each create and destroy to a shared holder and falls back to a
 * state-loss dismissal on cancel. It adds an extra flag to the saved state and installs a key
 * listener on the dialog after the view is created. Its lifecycle overrides are final, and several
 * only call the superclass.
 */
package com.bytedance.android.live.core.widget;

import app.ui.BaseDialogKeyListener;
import app.ui.GlobalLiveDataHolder;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.bytedance.android.live.BaseDialogFragmentV2;

public abstract class BaseDialogFragment extends BaseDialogFragmentV2 {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // dismiss() throws IllegalStateException once the fragment state has been saved; the
        // state-loss variant still closes the dialog in that case.
        try {
            dismiss();
        } catch (IllegalStateException e) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with onDialogDestroyed in onDestroy, so the holder sees one create and one
        // destroy per fragment instance.
        GlobalLiveDataHolder.getInstance().onDialogCreated();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        GlobalLiveDataHolder.getInstance().onDialogDestroyed();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // A null bundle is skipped. The flag is written before super so it becomes part of the
        // saved state.
        if (bundle != null) {
            bundle.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The key listener is given this fragment, and it replaces any key listener already set on
        // the dialog.
        getDialog().setOnKeyListener(new BaseDialogKeyListener(this));
    }
}
