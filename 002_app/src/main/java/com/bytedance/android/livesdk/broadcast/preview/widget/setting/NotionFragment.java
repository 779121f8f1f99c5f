/*
 * Bottom dialog that fills the screen, inflated from hva. onViewCreated looks up a container view
 * and an icon once, caches them in fields and attaches separate click handlers to each.
 * onDestroyView clears the cache, so a recreated view looks them up again.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.setting;

import app.ui.ViewUtils;
import app.ui.DialogParams2;

import adapters.ClickListener;

import android.os.Bundle;
import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.LiveDialogFragment;

import online.lihon.tiktok.R;

public final class NotionFragment extends LiveDialogFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4HELIOSZz8hLTMlLDh9PywoLionZjYpPTs6JiJiByAnISoiDz0yLygpJzs=";
    public View containerView;
    public LiveIconView closeIcon;

    @Override
    public final DialogParams2 createParams() {
        DialogParams2 dialogParams2 = new DialogParams2(R.layout.hva);
        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT for both height and width, so the dialog
        // covers the whole screen.
        dialogParams2.gravity = 80;
        dialogParams2.height = -1;
        dialogParams2.width = -1;
        return dialogParams2;
    }

    @Override
    public final boolean isSheet() {
        return true;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Without this reset, the next onViewCreated would reuse views from the destroyed
        // hierarchy and attach listeners to views that are no longer shown.
        this.containerView = null;
        this.closeIcon = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View view2 = this.containerView;
        // The view is searched only when nothing is cached; if getView returns null the field
        // stays null.
        if (view2 == null) {
            View view3 = getView();
            view2 = view3 != null ? view3.findViewById(R.id.g_c) : null;
            this.containerView = view2;
        }
        // The container's click goes through ClickListener with 156, and the icon's below with
        // 157, so the two taps are handled apart.
        ViewUtils.setClickListener(new ClickListener(this, 156), view2);
        LiveIconView liveIconView = this.closeIcon;
        if (liveIconView == null) {
            View view4 = getView();
            liveIconView = view4 != null ? (LiveIconView) view4.findViewById(R.id.e_p) : null;
            this.closeIcon = liveIconView;
        }
        ViewUtils.setIconClickListener(liveIconView, new ClickListener(this, 157));
    }
}
