/*
 * Slot assem that inflates layout e7b and styles its action button. It sets the text and font, a
 * rounded background and text color resolved from a themed context, and a shared indexed click
 * listener. Each style value comes from the y1 theme, not from the host's theme.
 */
package com.ss.android.ugc.aweme.poi.collect.detailfeed;

import app.ui.ActionButton2;
import app.ui.AttrResolver;
import app.ui.DpConverter;
import app.ui.GradientDrawableBuilder;
import app.ui.ViewUtils;

import listeners.IndexedClickListener;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.bytedance.assem.arch.view.UISlotAssem;

import online.lihon.tiktok.R;

public final class PoiFeedBottomViewMoreAssem extends UISlotAssem {

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        View contentView2 = view;
        // The root view is used as the button when it is one; otherwise the button is looked up by
        // id sde.
        ActionButton2 actionButton2 = (contentView2 instanceof ActionButton2) ? (ActionButton2) contentView2 : null;
        if (actionButton2 == null) {
            actionButton2 = (ActionButton2) view.findViewById(R.id.sde);
        }
        ActionButton2 actionButton22 = actionButton2;
        actionButton22.setText(2131859284);
        actionButton22.setTuxFont(52);
        // Colors are resolved against the y1 style wrapped over the button's context, so the
        // background and text follow that theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(actionButton22.getContext(), R.style.y1);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.colorAttr = R.attr.a0q;
        // The radius is given in dp and converted to pixels for the current screen density.
        gradientDrawableBuilder.cornerRadius = DpConverter.dpToPx(200);
        actionButton22.setBackground(gradientDrawableBuilder.build(contextThemeWrapper));
        Integer textColor = AttrResolver.resolveColor(R.attr.a2a, contextThemeWrapper);
        // If the attribute does not resolve, the text keeps whatever color the layout gave it.
        if (textColor != null) {
            actionButton22.setTextColor(textColor.intValue());
        }
        // The index selects which click handler the shared listener runs
        ViewUtils.setOnClickListener(actionButton22, new IndexedClickListener(this, 29));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.e7b;
    }
}
