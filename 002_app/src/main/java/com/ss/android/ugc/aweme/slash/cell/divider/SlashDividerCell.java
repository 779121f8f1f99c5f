/*
 * Binds a divider model onto one view in the cell's layout, setting the view's height and
 * background color. bind reads the inherited boundModel rather than its cellModel argument, so
 * nothing changes when boundModel is null. getLayoutId names the layout that holds that view.
 */
package com.ss.android.ugc.aweme.slash.cell.divider;

import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.IconResolver;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.TabScrollHelper;

import android.view.View;

import com.ss.android.ugc.aweme.slash.cell.arc.SlashCell;
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel;

import online.lihon.tiktok.R;

public final class SlashDividerCell extends SlashCell<SlashDividerCellModel> {

    @Override
    public final void bind(SlashCellModel cellModel) {
        View line = getContentView().findViewById(R.id.rwn);
        SlashDividerCellModel data = boundModel;
        if (data != null) {
            Integer height = data.height;
            if (height != null) {
                // height is a dp value; it goes through DpConverter and then DimenUtils before it
                // becomes the layout height.
                Integer px = DimenUtils.toPx(DpConverter.toPx(height));
                TabScrollHelper.setLayoutHeight(px, line);
            }
            // This runs after the dp height, so when both fields are set, heightPixel overrides
            // height.
            Integer heightPixel = data.heightPixel;
            if (heightPixel != null) {
                TabScrollHelper.setLayoutHeight(heightPixel, line);
            }
            String colorValue = data.color;
            if (colorValue != null) {
                // Resolve the color safely; a failure leaves the background untouched
                Object result;
                try {
                    result = IconResolver.resolveColor(getContentView().getContext(), colorValue);
                    Result2.constructor_impl(result);
                } catch (Throwable e) {
                    result = new ResultFailure(e);
                    Result2.constructor_impl(result);
                }
                // Any throwable from resolveColor is wrapped in a ResultFailure, and
                // isFailure_impl then turns it into null. Only a successful result is cast to the
                // Integer color.
                Integer color = (Integer) (Result2.isFailure_impl(result) ? null : result);
                if (color != null) {
                    line.setBackgroundColor(color);
                }
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fes;
    }
}
