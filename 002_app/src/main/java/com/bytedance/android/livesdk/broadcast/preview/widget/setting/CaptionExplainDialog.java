/*
 * Bottom sheet dialog that inflates the gf9 layout and wires one icon to a click handler.
 * onCreateDialog sets the window: no title, closes on an outside tap, pinned to the bottom, full
 * width, content height and no dimming. The decor view is also tagged with this fragment.
 * onCreateView then inflates the content and attaches the view-tree owners so views inside can
 * resolve the lifecycle and view model store.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.setting;

import app.ui.ActivityBinder;
import app.ui.ActivityHelper2;
import app.ui.ActivityHost;
import app.ui.HostActivity;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ViewUtils;

import adapters.ClickListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.android.live.BaseDialogFragmentV2;
import com.bytedance.android.live.design.view.icon.LiveIconView;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class CaptionExplainDialog extends BaseDialogFragmentV2 {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4Zz8hHELIOSLTMlLDh9PywoLionZjYpPTs6JiJiCi4jPCwjJworOCktICEXISQgJig=";

    @Override
    public final boolean isSheet() {
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, applied with the ahe theme before the dialog
        // is built.
        setStyle(1, R.style.ahe);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE, so no title bar is shown.
        onCreateDialog.requestWindowFeature(1);
        onCreateDialog.setCanceledOnTouchOutside(true);
        Window window = onCreateDialog.getWindow();
        // The window can be null, and then the layout attributes are skipped and the dialog keeps
        // its default placement.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 80 is Gravity.BOTTOM, -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans
            // the screen width at the bottom and is as tall as its content. A dimAmount of 0
            // leaves the screen behind it undimmed.
            attributes.gravity = 80;
            attributes.width = -1;
            attributes.height = -2;
            attributes.dimAmount = 0.0f;
            window.setAttributes(attributes);
        }
        Window window2 = onCreateDialog.getWindow();
        View decorView2;
        if (!(window2 == null || (decorView2 = window2.getDecorView()) == null)) {
            // Tagging the decor view lets code that holds only that view find this fragment
            // through the tux_business_dialog_fragment id.
            decorView2.setTag(R.id.tux_business_dialog_fragment, this);
        }
        ActivityHelper2.setUpDialog(onCreateDialog);
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = ViewUtils.inflateLayout(R.layout.gf9, layoutInflater, viewGroup);
        // The icon's click is routed through a ClickListener bound to this dialog with the value
        // 154.
        ViewUtils.setIconClickListener((LiveIconView) view.findViewById(R.id.dkn), new ClickListener(this, 154));
        // Attach the view-tree owners; failures are swallowed and the view is still returned
        try {
            ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
            ViewTreeViewModelStoreOwner.set(view, this);
            view.setTag(R.id.view_tree_saved_state_registry_owner, this);
            HostActivity activity = getActivity();
            // The binder gets null when the activity is not an ActivityHost, and also when
            // getActivity returns null.
            ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            Result2.constructor_impl(Unit.INSTANCE);
            return view;
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
            return view;
        }
    }
}
