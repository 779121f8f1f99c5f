/*
 * Binds a local icon with an optional title into the R.layout.cgp item. An empty title hides the
 * title views and pads the icon, while a present title is shown and the padding is removed.
 */
package com.ss.android.ugc.aweme.im.actionbar.api.protocol;

import app.ui.DimenUtils;
import app.ui.DpConverter;
import common.IconParams;
import app.ui.LocalIconAndTitleModel;
import app.ui.RtlUtils;
import app.ui.TitleModel;
import common.ViewUtils;

import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.im.actionbar.api.list.ActionBarCell;

import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class LocalIconAndTitleCell<T extends LocalIconAndTitleModel> extends ActionBarCell<T> {
    @Override
    public final void onBindItemView(T model) {
        super.onBindItemView(model);
        TitleModel title = model.title;
        String text = title.text;

        // A null or empty title hides both a3u and wwa (8 is View.GONE).
        if (text == null || text.length() == 0) {
            ViewUtils.setVisibility(8, itemView.findViewById(R.id.wwa));
            ViewUtils.setVisibility(8, itemView.findViewById(R.id.a3u));
            // Puts a 4dp value in two of the icon's margin slots and null in the other two.
            RtlUtils.setMargins(itemView.findViewById(R.id.a3d), DimenUtils.dpToPx(DpConverter.dpToValue(4)), null, DimenUtils.dpToPx(DpConverter.dpToValue(4)), null, false, 26);
        } else {
            TextView textView = (TextView) itemView.findViewById(R.id.a3u);

            // With no a3u view the text is skipped, but the icon margins below are still reset.
            if (textView != null) {
                ViewUtils.setVisibility(0, itemView.findViewById(R.id.wwa));
                ViewUtils.setVisibility(0, itemView.findViewById(R.id.a3u));
                // onBind runs after the text is set, so it can restyle the finished view.
                textView.setText(title.text);
                ((Function1) title.onBind).invoke(textView);
            }
            // Sets the same two margin slots back to 0, because a recycled view may still carry
            // the 4dp.
            RtlUtils.setMargins(itemView.findViewById(R.id.a3d), Integer.valueOf(0), null, Integer.valueOf(0), null, false, 26);
        }

        IconParams icon = model.icon;

        TuxIconView iconView = (TuxIconView) itemView.findViewById(R.id.a3d);

        // The icon is set and shown in both branches.
        iconView.setTuxIcon(icon);
        ViewUtils.setVisibility(0, iconView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cgp;
    }
}
