/*
 * Binds a text model onto one TuxTextView: its text, an optional color, an optional font and a
 * line limit. bind reads boundModel rather than its argument. A null model still clears the text
 * and sets the limit to 2 lines.
 */
package com.ss.android.ugc.aweme.slash.cell.summary;

import app.ui.IconResolver;
import app.ui.Result2;
import app.ui.ResultFailure;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCell;
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel;

import online.lihon.tiktok.R;

public final class SlashTextCell extends SlashCell<SlashTextCellModel> {

    @Override
    public final void bind(SlashCellModel cellModel) {
        SlashTextCellModel textCellModel = boundModel;
        TuxTextView view = getContentView().findViewById(R.id.xuv);
        CharSequence text = textCellModel != null ? textCellModel.text : null;
        // The text is set before the null check, so a missing model clears text left by a previous
        // bind.
        view.setText(text);
        if (textCellModel != null) {
            String textColor = textCellModel.textColor;
            if (textColor != null) {
                // Resolve the color safely; a failure leaves the text color untouched
                Object result;
                try {
                    result = IconResolver.resolveColor(view.getContext(), textColor);
                    Result2.constructor_impl(result);
                } catch (Throwable e) {
                    result = new ResultFailure(e);
                    Result2.constructor_impl(result);
                }
                // A throwable from resolveColor becomes a ResultFailure, which maps to null, so
                // the color step is skipped.
                Integer color = (Integer) (Result2.isFailure_impl(result) ? null : result);
                if (color != null) {
                    view.setTextColor(color.intValue());
                }
            }
            String fontValue = textCellModel.font;
            if (fontValue != null) {
                // resolveFont yields a font id or null; a null result leaves the current font in
                // place.
                Integer fontRes = IconResolver.resolveFont(fontValue);
                if (fontRes != null) {
                    view.setTuxFont(fontRes.intValue());
                }
            }
        }
        // The model's maxLine applies as given; the fallback of 2 is used only when there is no
        // model.
        view.setMaxLines(textCellModel != null ? textCellModel.maxLine : 2);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ff3;
    }
}
