/*
 * When the assem's view is a ViewGroup, adds a StatusView that fills it; for any other view,
 * nothing is added.
 */
package com.ss.android.ugc.aweme.slash.component;

import app.ui.AttrResolver;
import app.ui.StatusView;
import app.ui.StatusViewAttachListener;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.view.UIContentAssem;

import online.lihon.tiktok.R;

public final class SlashLoadingAssem extends UIContentAssem {
    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)view;
            if (viewGroup != null) {
                StatusView statusView = new StatusView(viewGroup.getContext(), null, 6);
                // The background comes from a theme attribute. If the attribute doesn't resolve,
                // the StatusView keeps its own background.
                Integer colorValue = AttrResolver.resolveAttr(R.attr.a0b, view.getContext());
                if (colorValue != null) {
                    statusView.setBackgroundColor(colorValue.intValue());
                }
                // The StatusView is refreshed and given its attach listener before it is added to
                // the parent.
                statusView.refresh();
                statusView.addOnAttachStateChangeListener(new StatusViewAttachListener(statusView));
                // -1 by -1 is MATCH_PARENT in both directions.
                viewGroup.addView(statusView, new ViewGroup.LayoutParams(-1, -1));
                return;
            }
        }
    }
}
