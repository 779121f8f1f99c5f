/*
 * Info sheet with a fixed layout whose one action button gets a click listener. It has no data to
 * observe or load, and it passes true to the base constructor.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog;

import app.ui.ActionButton3;
import app.ui.ViewUtils;

import Y.ACListenerS145S0100000_18_I1;

import android.view.View;

import online.lihon.tiktok.R;

public final class AigcWallpaperInfoDialog extends AbsAigcBottomDialog {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+HELIOSKSwiZz8/KTxiPi4/JDUtOSohZjMlLDh9LCwtJSA0ZgQlLiwEKSkgOS4jLTcFJyk8DCwtJSA0";

    @Override
    public final int getLayoutId() {
        return R.layout.hkt;
    }

    @Override
    public final void bindViews(View view) {
        ActionButton3 guideTextView = (ActionButton3) view.findViewById(R.id.aun);
        ViewUtils.bindListener(guideTextView, new ACListenerS145S0100000_18_I1(this, 83));
    }

    @Override
    public final void observeData() {
    }

    @Override
    public final void initData() {
    }

    public AigcWallpaperInfoDialog() {
        super(true);
    }
}
