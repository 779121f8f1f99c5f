/*
 * Builds a back-arrow button entirely in code and installs it as the assem's content view, so no
 * layout resource is used. With no context, nothing is created.
 */
package com.ss.android.ugc.aweme.template.assem;

import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.RtlUtils;
import app.ui.TuxIconParams;
import app.ui.ViewAlphaUtils;
import app.ViewUtils;

import Y.ACListenerS142S0100000_15_I1;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.assem.arch.dynamic.DynamicAssem;
import com.bytedance.tux.icon.TuxIconView;

import online.lihon.tiktok.R;

public final class TemplateLoadingBackBtnAssem extends DynamicAssem {
    @Override
    public final void onCreateContent() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The four trailing arguments pass the view's default constructor values through to
        // TuxIconView.
        TuxIconView view = new TuxIconView(context, null, 0, 6, null);
        // The view is a 40dp square; after 8dp horizontal and 6dp vertical padding, it leaves room
        // for the 24dp arrow icon.
        ViewUtils.setLayoutParams(view, new ViewGroup.MarginLayoutParams(DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(40))), DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(40)))));
        RtlUtils.updatePaddingRelative(view, DimenUtils.roundToInt(DpConverter.dpToPx(8)), DimenUtils.roundToInt(DpConverter.dpToPx(6)), DimenUtils.roundToInt(DpConverter.dpToPx(8)), DimenUtils.roundToInt(DpConverter.dpToPx(6)), false, 16);
        TuxIconParams iconParams = new TuxIconParams();
        iconParams.iconRes = R.raw.icon_arrow_left_ltr;
        iconParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(24));
        iconParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(24));
        view.setTuxIcon(iconParams);
        // Adds a pressed-state alpha change as touch feedback.
        ViewAlphaUtils.setPressedAlpha(view, null);
        ViewUtils.setOnClickListener(view, new ACListenerS142S0100000_15_I1(this, 121));
        // The content view is set before the superclass hook runs.
        setContentView(view);
        super.onCreateContent();
    }

    @Override
    public final int getLayoutId() {
        // Returns 0 because the content view comes from onCreateContent rather than from a layout
        // resource.
        return 0;
    }
}
