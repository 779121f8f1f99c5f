/*
 * A preview widget on layout iaa. On every visibility refresh it sets a game-controller icon on a
 * TuxIconView in its view, tinted with a color resolved from a theme attribute. The icon is set
 * after the parent refresh, so it applies to the current view.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.upsell;

import common.AttrResolver;
import app.ui.TuxIconParams;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.broadcast.preview.PreviewWidget;
import com.bytedance.tux.icon.TuxIconView;

import online.lihon.tiktok.R;

public final class GameSimpleModeIntroductionWidget extends PreviewWidget {

    @Override
    public final int getLayoutId() {
        return R.layout.iaa;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }

    @Override
    public final void refreshVisibility() {
        super.refreshVisibility();
        View view = getView();
        // Skipped when the view is not yet inflated; the icon view lookup can also come back null
        // if the layout lacks it.
        if (view != null) {
            TuxIconView tuxIconView = (TuxIconView) view.findViewById(2131402563);
            if (tuxIconView != null) {
                TuxIconParams tuxIconParams = new TuxIconParams();
                tuxIconParams.iconRes = R.raw.icon_game_controller;
                Context context = this.context;
                // With no context the tint stays null instead of a resolved color.
                tuxIconParams.tintColor = context != null ? AttrResolver.resolveColor(R.attr.f2j, context) : null;
                // A new params object is built on each refresh, so repeated refreshes reapply the
                // same icon.
                tuxIconView.setTuxIcon(tuxIconParams);
            }
        }
    }
}
