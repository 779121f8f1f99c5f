/*
 * Base class for the AIGC wallpaper sheets. createParams builds the window parameters from the
 * subclass layout id, using a flag read from the data channel to pick either a full-width bottom
 * sheet or an end-aligned panel. onViewCreated wires an optional close view and then calls
 * bindViews, observeData and initData in that order, so the data hooks can rely on views found in
 * bindViews. It finally makes the dialog non-cancelable, so a subclass that wants cancel must set
 * it after calling super.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog;

import app.ui.ChatEnabledKey;
import app.ui.DialogParams2;
import app.ui.ScreenUtils9;
import app.ui.ViewUtils;

import Y.ACListenerS145S0100000_18_I1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperManageDialog;
import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public abstract class AbsAigcBottomDialog extends LiveDialogFragment {
    /**
     * Set only by the constructors: the no-argument constructor passes false.
     */
    public final boolean featureEnabledCache;
    public abstract int getLayoutId();

    @Override
    public final boolean isSheet() {
        return true;
    }

    public abstract void bindViews(View view);

    public abstract void observeData();

    public abstract void initData();

    @Override
    public final DialogParams2 createParams() {
        Context context = getContext();
        int bottomInset = context != null ? ScreenUtils9.getBottomInset(context) : 0;
        DialogParams2 params = new DialogParams2(getLayoutId());
        DataChannel dataChannel2 = this.dataChannel;
        Boolean chatEnabled = dataChannel2 != null ? (Boolean) dataChannel2.get(ChatEnabledKey.class) : null;
        // A missing channel or value counts as enabled: full-width bottom sheet
        boolean isXt = chatEnabled == null || chatEnabled;
        // 80 is Gravity.BOTTOM and 8388629 is Gravity.END | CENTER_VERTICAL, so the panel variant
        // sits on the end edge, vertically centred.
        params.gravity = isXt ? 80 : 8388629;
        params.dimAmount = 0.5f;
        int i = -1;
        // -1 is MATCH_PARENT; in the panel variant both width and height take the bottom inset,
        // which is 0 when there is no context.
        params.width = isXt ? -1 : bottomInset;
        if (!isXt) {
            i = bottomInset;
        }
        params.height = i;
        params.styleRes = isXt ? R.style.aju : R.style.ajv;
        return params;
    }

    public AbsAigcBottomDialog() {
        this(false);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false only for the manage dialog; every other subclass gets true unless it
        // overrides this.
        return !(this instanceof AigcWallpaperManageDialog);
    }

    public AbsAigcBottomDialog(boolean featureEnabled) {
        featureEnabledCache = featureEnabled;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View closeGuideView = view.findViewById(R.id.zo7);
        if (closeGuideView != null) {
            ViewUtils.bindClickListener(new ACListenerS145S0100000_18_I1(this, 82), closeGuideView);
        }
        // The hooks run after the close view is bound and before cancel is turned off.
        bindViews(view);
        observeData();
        initData();
        setCancelable(false);
    }
}
