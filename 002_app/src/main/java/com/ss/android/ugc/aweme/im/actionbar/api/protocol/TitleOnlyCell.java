/*
 * Binds only a title into the R.layout.cgs item: the text is set on a3u, then the model's onBind
 * callback gets the view.
 */
package com.ss.android.ugc.aweme.im.actionbar.api.protocol;

import app.ui.TitleModel;
import app.ui.TitleOnlyModel;

import android.widget.TextView;

import com.ss.android.ugc.aweme.im.actionbar.api.list.ActionBarCell;

import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class TitleOnlyCell<T extends TitleOnlyModel> extends ActionBarCell<T> {
    @Override
    public final void onBindItemView(T model) {
        super.onBindItemView(model);
        TitleModel titleModel = model.title;
        TextView textView = (TextView) itemView.findViewById(R.id.a3u);

        // With no a3u view nothing is bound, and onBind is not called. The text is set even when
        // null or empty, because this cell has no hide branch.
        if (textView != null) {
            textView.setText(titleModel.text);
            ((Function1) titleModel.onBind).invoke(textView);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cgs;
    }
}
