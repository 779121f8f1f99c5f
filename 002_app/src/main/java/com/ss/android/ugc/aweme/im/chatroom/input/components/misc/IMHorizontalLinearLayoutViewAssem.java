/*
 * Builds the row container of the input area as a LinearLayout with a fixed id, and hands it to
 * any layout callback once it exists. createView throws IllegalArgumentException when no Context
 * is available.
 */
package com.ss.android.ugc.aweme.im.chatroom.input.components.misc;

import app.ui.LayoutCallbackProvider;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.im.marshal.UiStateViewAssem;

import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class IMHorizontalLinearLayoutViewAssem extends UiStateViewAssem {
    @Override
    public final View createView() {
        Context context = getContext();
        if (context != null) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setId(R.id.le3);
            // 0 is LinearLayout.HORIZONTAL; below, -1 and -2 are MATCH_PARENT width and
            // WRAP_CONTENT height, and gravity 80 is Gravity.BOTTOM, so children line up along the
            // bottom edge.
            linearLayout.setOrientation(0);
            ViewUtils.setLinearLayoutParams(linearLayout, new LinearLayout.LayoutParams(-1, -2));
            linearLayout.setGravity(80);
            return linearLayout;
        }
        "Required value was null.".toString();
        throw new IllegalArgumentException("Required value was null.");
    }

    @Override
    public final void onActualViewCreated(View view) {
        Function2 function2 = LayoutCallbackProvider.getActualViewCreated(this);
        if (function2 != null) {
            function2.invoke(this, view);
        }
    }
}
